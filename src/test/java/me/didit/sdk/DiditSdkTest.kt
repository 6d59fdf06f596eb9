package me.didit.sdk

import android.os.Looper
import androidx.compose.ui.graphics.Color
import me.didit.sdk.core.network.SessionStatusMonitor
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.theme.ThemeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiditSdkTest {
    @get:Rule val backend = BackendRule()
    private val results = mutableListOf<VerificationResult>()

    @Before
    fun start() {
        BackendStandIn.offline = false
        BackendStandIn.addWorkflow(
            "kyc", listOf("EMAIL_VERIFICATION", "LIVENESS"),
            whiteLabel = mapOf("is_active" to true, "color_primary" to "#FF0000", "app_name" to "Acme")
        )
        initializeSdkAfresh()
        DiditSdk.dismissError()
    }

    @After
    fun end() {
        BackendStandIn.offline = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitState(expected: (DiditSdkState) -> Boolean) = awaitSdkState(expected)

    private fun awaitResult(): VerificationResult {
        repeat(1000) {
            idle()
            if (countryDetectionSettled()) results.firstOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result; state ${DiditSdk.state.value}")
    }

    @Test
    fun aSecondInitializeChangesNothing() {
        val context = DiditSdk.getApplicationContext()
        val service = DiditSdk.apiService
        DiditSdk.initialize(RuntimeEnvironment.getApplication())
        assertTrue(DiditSdk.isInitialized)
        assertTrue(context === DiditSdk.getApplicationContext() && service === DiditSdk.apiService)
    }

    @Test
    fun aStartBeforeInitializeFailsWithNotInitialized() {
        DiditSdk::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
        DiditSdk.startVerification(sessionToken = "any") { results.add(it) }
        assertEquals(VerificationResult.Failed(VerificationError.NotInitialized, null), results.single())
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
    }

    @Test
    fun aSessionTokenLoadsTheStepAndItsWhiteLabel() {
        val session = BackendStandIn.createSession("kyc")
        DiditSdk.startVerification(sessionToken = session.token) { results.add(it) }
        assertEquals(DiditSdkState.Loading, DiditSdk.state.value)
        awaitState { it == DiditSdkState.Ready }
        assertEquals(session.id, DiditSdk.getSessionId())
        assertEquals(SessionCurrentStep.EMAIL_VERIFICATION, DiditSdk.sessionStepData?.currentStep)
        assertEquals(Color.Red, ThemeManager.primary)
        assertEquals("Acme", ThemeManager.appName)
    }

    @Test
    fun anUnknownTokenEndsInAnExpiredSession() {
        DiditSdk.startVerification(sessionToken = "unknown") { results.add(it) }
        assertEquals(DiditSdkState.Error("Session expired"), awaitState { it is DiditSdkState.Error })
        DiditSdk.dismissError()
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
    }

    @Test
    fun aWorkflowCreatesASessionThenFetchesItsStep() {
        DiditSdk.startVerification(workflowId = "kyc") { results.add(it) }
        assertEquals(DiditSdkState.CreatingSession, DiditSdk.state.value)
        awaitState { it == DiditSdkState.Ready }
        val session = BackendStandIn.session(DiditSdk.sessionToken!!)!!
        assertEquals(1, session.stepFetches)
        DiditSdk.dismissError()
        assertEquals(DiditSdkState.Ready, DiditSdk.state.value)
    }

    @Test
    fun aStepInTheCreateResponseIsUsedAsItIs() {
        BackendStandIn.addWorkflow("quick", listOf("LIVENESS"), stepInCreateResponse = true)
        DiditSdk.startVerification(workflowId = "quick") { results.add(it) }
        awaitState { it == DiditSdkState.Ready }
        assertEquals(0, BackendStandIn.session(DiditSdk.sessionToken!!)!!.stepFetches)
        assertEquals(SessionCurrentStep.LIVENESS, DiditSdk.sessionStepData?.currentStep)
    }

    @Test
    fun aDeviceOutOfAttemptsIsRetryBlocked() {
        BackendStandIn.addWorkflow("once", listOf("LIVENESS"), maxAttempts = 1)
        DiditSdk.startVerification(workflowId = "once") { results.add(it) }
        awaitState { it == DiditSdkState.Ready }
        val session = BackendStandIn.session(DiditSdk.sessionToken!!)!!
        BackendStandIn.decide(session, "Declined")
        DiditSdk.cancelVerification()
        results.clear()

        DiditSdk.startVerification(workflowId = "once") { results.add(it) }
        val expected = VerificationResult.Failed(VerificationError.RetryBlocked, SessionData(session.id, VerificationStatus.DECLINED))
        assertEquals(expected, awaitResult())
        assertNull(DiditSdk.sessionToken)
    }

    @Test
    fun createFailuresShowTheBackendsMessageOrTheNetworkError() {
        DiditSdk.startVerification(workflowId = "missing") { results.add(it) }
        assertEquals(DiditSdkState.Error("Workflow not found."), awaitState { it is DiditSdkState.Error })
        DiditSdk.dismissError()

        BackendStandIn.addWorkflow("paused", listOf("LIVENESS"), active = false)
        DiditSdk.startVerification(workflowId = "paused") { results.add(it) }
        assertEquals(DiditSdkState.Error("Workflow is not active."), awaitState { it is DiditSdkState.Error })
        DiditSdk.dismissError()

        BackendStandIn.offline = true
        DiditSdk.startVerification(workflowId = "kyc") { results.add(it) }
        awaitState { it is DiditSdkState.Error }
        assertEquals(VerificationResult.Failed(VerificationError.NetworkError, null), awaitResult())
    }

    @Test
    fun cancellingReportsTheSessionAndClearsIt() {
        val session = BackendStandIn.createSession("kyc")
        DiditSdk.startVerification(sessionToken = session.token) { results.add(it) }
        awaitState { it == DiditSdkState.Ready }
        DiditSdk.cancelVerification()
        assertEquals(VerificationResult.Cancelled(SessionData(session.id, VerificationStatus.PENDING)), results.single())
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
        assertNull(DiditSdk.sessionToken)
        DiditSdk.cancelVerification()
        assertEquals(1, results.size)
    }

    @Test
    fun aVerificationStartedFromTheCallbackReportsItsOwnResult() {
        val first = BackendStandIn.createSession("kyc")
        val second = BackendStandIn.createSession("kyc")
        DiditSdk.startVerification(sessionToken = first.token) {
            DiditSdk.startVerification(sessionToken = second.token) { results.add(it) }
        }
        awaitState { it == DiditSdkState.Ready }
        DiditSdk.cancelVerification()
        awaitState { it == DiditSdkState.Ready }
        DiditSdk.cancelVerification()
        assertEquals(VerificationResult.Cancelled(SessionData(second.id, VerificationStatus.PENDING)), results.single())
    }

    @Test
    fun theStatusMonitorReportsStepChangesAndReconnects() {
        val session = BackendStandIn.createSession("kyc")
        DiditSdk.startVerification(sessionToken = session.token) { results.add(it) }
        awaitState { it == DiditSdkState.Ready }
        val reports = mutableListOf<Pair<Boolean, String?>>()
        val monitor = SessionStatusMonitor()
        monitor.start { processing, step -> reports.add(processing to step) }
        // The looper's clock moves on too, so the reconnect that waits its backoff comes due.
        fun awaitReports(count: Int) {
            repeat(1000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (reports.size >= count) return
                Thread.sleep(10)
            }
            throw AssertionError("reports: $reports")
        }
        awaitReports(1)
        assertEquals(false to "EMAIL_VERIFICATION", reports[0])

        BackendStandIn.advance(session)
        awaitReports(3)
        assertEquals(listOf(true to "EMAIL_VERIFICATION", false to "LIVENESS"), reports.subList(1, 3))

        BackendStandIn.restart()
        awaitReports(4)
        assertEquals(false to "LIVENESS", reports[3])
        monitor.stop()
    }
}
