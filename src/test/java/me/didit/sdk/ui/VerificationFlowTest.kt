package me.didit.sdk.ui

import android.content.pm.PackageManager
import android.os.Looper
import host.ScreenDriver
import java.io.File
import java.util.Locale
import me.didit.sdk.BackendRule
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.VerificationResult
import me.didit.sdk.VerificationStatus
import me.didit.sdk.await
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitText
import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.launchVerificationUI
import me.didit.sdk.ui.theme.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/**
 * The whole verification from DiditSdk.startVerification: the host opens the verification UI once
 * the SDK is ready, and the screen driver works it to its result.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationFlowTest {
    @get:Rule val backend = BackendRule()
    private val results = mutableListOf<VerificationResult>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var activity: VerificationActivity
    private lateinit var screen: ScreenDriver

    /** Starts a session of [steps], set up by [setUp] before the SDK reads it, and opens the verification UI. */
    private fun open(
        steps: List<String>,
        configuration: Configuration? = null,
        whiteLabel: Map<String, Any?>? = null,
        allowNfcSkip: Boolean = false,
        setUp: (BackendStandIn.Session) -> Unit = {}
    ) {
        BackendStandIn.addWorkflow("flow", steps, whiteLabel = whiteLabel, allowNfcSkip = allowNfcSkip)
        launch(configuration, setUp)
    }

    /** Starts a session of the workflow "flow" and opens the verification UI, as the host app does. */
    private fun launch(configuration: Configuration? = null, setUp: (BackendStandIn.Session) -> Unit = {}) {
        session = BackendStandIn.createSession("flow").also(setUp)
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token, configuration = configuration) { results += it }
        awaitSdkState { it == DiditSdkState.Ready }
        activity = launchVerificationUI()
        screen = ScreenDriver(activity)
    }


    /** Verifies [email] through the email step on screen. */
    private fun verifyEmail(email: String) {
        screen.awaitText("Verify your email")
        screen.type(email)
        screen.tap("Send code")
        screen.awaitText("Enter the 6-digit code")
        screen.type(session.emailCodes.getValue(email).code)
    }

    private fun awaitResult(): VerificationResult {
        screen.await("the flow ends") { results.isNotEmpty() }
        assertTrue("the activity closes", activity.isFinishing)
        assertEquals(DiditSdkState.Idle, DiditSdk.state.value)
        return results.single()
    }

    @Test
    fun fromTheStartScreenThroughTheStepToTheDoneScreenAndItsResult() {
        open(listOf("EMAIL_VERIFICATION", "AML"))
        screen.awaitText("Verify your identity")
        assertTrue(screen.texts().toString(), "Email verification" in screen.texts())
        screen.shot(File("target/screenshots/flow-start.png"))
        screen.tap("Continue")

        BackendStandIn.decide(session, "Approved")
        verifyEmail("jane.doe@example.com")
        screen.awaitText("Verification approved")
        screen.shot(File("target/screenshots/flow-done.png"))
        assertTrue(results.isEmpty())
        screen.tap("Done")
        val result = awaitResult() as VerificationResult.Completed
        assertEquals(session.id, result.sessionData.sessionId)
        assertEquals(VerificationStatus.APPROVED, result.sessionData.status)
    }

    @Test
    fun eachStepOpensItsOwnScreen() {
        val firstScreens = mapOf(
            "OCR" to "Select your document", "PHONE_VERIFICATION" to "Verify your phone number",
            "EMAIL_VERIFICATION" to "Verify your email", "NFC" to "Scan your document's chip",
            "PROOF_OF_ADDRESS" to "Upload your proof of address", "DOCUMENT_AI" to "Upload your documents",
            "QUESTIONNAIRE" to "Submit", "LIVENESS" to "Take a selfie", "KYB_REGISTRY" to "Find your company",
            "AML" to "Verification submitted"
        )
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        for ((step, title) in firstScreens) {
            BackendStandIn.addWorkflow(
                "flow", listOf(step), whiteLabel = mapOf("is_active" to true, "skip_welcome_screen" to true),
                documentsAllowed = mapOf("ESP" to mapOf("passport" to true, "id_card" to true)), mrzKey = "L898902C<369080619406236",
                poaDocumentsAllowed = mapOf("ESP" to mapOf("UTILITY_BILL" to mapOf("enabled" to true)))
            )
            launch()
            screen.awaitText(title)
            if (step == "AML") {
                // A step of the backend's own shows the done screen
                screen.tap("Done")
                assertTrue(awaitResult() is VerificationResult.Completed)
            } else {
                screen.tap("Close")
                screen.tap("Exit")
                assertTrue("$step: ${results.last()}", awaitResult() is VerificationResult.Cancelled)
            }
            results.clear()
        }
    }

    @Test
    fun aResubmittedSessionOpensOnItsReasonsThenTheStartScreen() {
        open(listOf("EMAIL_VERIFICATION")) {
            it.decision = "Resubmitted"
            it.resubmitReasons = mapOf("email" to mapOf("feature" to "EMAIL", "reason" to "BREACHED_EMAIL_DETECTED"))
        }
        screen.awaitText("Some information needs to be resubmitted")
        assertTrue("Breached email detected" in screen.texts())
        screen.tap("Continue")
        screen.awaitText("Verify your identity")
        screen.tap("Continue")
        screen.awaitText("Verify your email")
    }

    @Test
    fun theWhiteLabelBrandsTheFlowAndCanSkipTheWelcome() {
        open(listOf("EMAIL_VERIFICATION"), whiteLabel = mapOf(
            "is_active" to true, "skip_welcome_screen" to true, "app_name" to "Acme", "color_background" to "#102030"
        ))
        screen.awaitText("Verify your email")
        assertEquals("Acme", ThemeManager.appName)
        assertEquals(0xFF102030.toInt(), screen.colourAt("Verify your email") or 0xFF000000.toInt())
    }

    @Test
    fun aFeatureMetAgainIsIntroducedByItsTransitionScreen() {
        // On a device without NFC each NFC step may skip itself, as the session allows.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, false)
        open(listOf("NFC", "NFC"), allowNfcSkip = true)
        screen.tap("Continue")
        screen.awaitText("2nd NFC chip reading")
        screen.shot(File("target/screenshots/flow-transition.png"))
        assertEquals("the first NFC step was skipped", "NFC", session.currentStep)
        screen.tap("Continue")
        screen.awaitText("Verification submitted")
        assertEquals("FINISHED", session.currentStep)
    }

    @Test
    fun theStatusSocketCoversTheFlowWhileTheBackendProcesses() {
        open(listOf("EMAIL_VERIFICATION", "QUESTIONNAIRE"))
        screen.tap("Continue")
        screen.awaitText("Verify your email")
        screen.await("the status socket connects") { session.sockets.isNotEmpty() }
        session.stepsDone++
        BackendStandIn.push(session, "EMAIL_VERIFICATION")
        screen.awaitText("Processing")
        screen.shot(File("target/screenshots/flow-processing.png"))
        BackendStandIn.push(session, "QUESTIONNAIRE")
        screen.await("the overlay goes") { "Processing" !in screen.texts() }
    }

    @Test
    fun aFinishedSessionEndsAtOnceWithCloseOnComplete() {
        open(listOf("EMAIL_VERIFICATION"), Configuration(closeOnComplete = true)) {
            it.stepsDone = 1
            BackendStandIn.decide(it, "Declined")
        }
        val result = awaitResult() as VerificationResult.Completed
        assertEquals(VerificationStatus.DECLINED, result.sessionData.status)
    }

    @Test
    fun anExpiredSessionShowsTheErrorScreenWhoseCancelEndsTheFlow() {
        open(listOf("EMAIL_VERIFICATION")) { BackendStandIn.decide(it, "Expired") }
        screen.awaitText("Session expired")
        assertFalse("an expired session cannot be retried", "Try Again" in screen.texts())
        screen.tap("Cancel")
        assertTrue(awaitResult() is VerificationResult.Cancelled)
    }

    @Test
    fun backAsksBeforeLeavingAndLeavingCancels() {
        open(listOf("EMAIL_VERIFICATION"))
        screen.tap("Continue")
        screen.awaitText("Verify your email")
        screen.back()
        screen.awaitText("Leave verification?")
        screen.tap("Stay")
        assertFalse("Leave verification?" in screen.texts())
        assertTrue(results.isEmpty())
        screen.back()
        screen.tap("Exit")
        val result = awaitResult() as VerificationResult.Cancelled
        assertEquals(session.id, result.sessionData?.sessionId)
    }

    @Test
    fun withoutExitConfirmationCloseCancelsAtOnce() {
        open(listOf("EMAIL_VERIFICATION"), Configuration(showExitConfirmation = false))
        screen.awaitText("Verify your identity")
        screen.tap("Close")
        assertTrue(awaitResult() is VerificationResult.Cancelled)
    }

    @Test
    fun theActivityTakesTheConfiguredLanguage() {
        open(listOf("EMAIL_VERIFICATION"), Configuration(languageLocale = SupportedLanguage.PORTUGUESE_BRAZIL))
        assertEquals(Locale("pt", "BR"), activity.resources.configuration.locales[0])
    }
}
