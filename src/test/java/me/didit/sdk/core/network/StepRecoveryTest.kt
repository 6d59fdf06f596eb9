package me.didit.sdk.core.network

import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class StepRecoveryTest {
    @Test
    fun onlyFailuresTheBackendMayHaveTakenAreRecovered() {
        assertTrue(StepRecovery.shouldRecoverAfterPostFailure(SocketTimeoutException()))
        assertTrue(StepRecovery.shouldRecoverAfterPostFailure(ApiException(502, "Bad gateway")))
        assertFalse(StepRecovery.shouldRecoverAfterPostFailure(ApiException(400, "Invalid code")))
        assertFalse(StepRecovery.shouldRecoverAfterPostFailure(IllegalStateException()))
    }

    @Test
    fun theStepIsFetchedUntilTheBackendAnswers() {
        BackendStandIn.start()
        BackendStandIn.addWorkflow("recover", listOf("EMAIL_VERIFICATION", "LIVENESS"))
        val session = BackendStandIn.createSession("recover")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }

        BackendStandIn.advance(session)
        BackendStandIn.offline = true
        Thread { Thread.sleep(300); BackendStandIn.offline = false }.start()
        val step = runBlocking { StepRecovery.refreshCurrentStepUntilSuccess("test") }
        assertEquals(SessionCurrentStep.LIVENESS, step.currentStep)
        assertEquals(SessionCurrentStep.LIVENESS, DiditSdk.sessionStepData?.currentStep)

        DiditSdk.cancelVerification()
        assertThrows(ApiException::class.java) { runBlocking { StepRecovery.refreshCurrentStepUntilSuccess("test") } }
    }
}
