package me.didit.sdk.ui.screens

import android.content.Intent
import android.widget.VideoView
import host.ScreenDriver
import java.io.File
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.R
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import me.didit.sdk.ui.components.ExitConfirmationDialog
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.theme.ThemeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class FlowScreensTest {
    @get:Rule val backend = BackendRule()
    private val calls = mutableListOf<String>()
    private val featureTypes: FeatureType.Companion = FeatureType.Companion

    @Before
    fun start() {
        ThemeManager.reset()
    }

    @After
    fun end() {
        ThemeManager.reset()
    }

    /** Starts the SDK on a new session of a workflow with these steps and branding. */
    private fun startSession(steps: List<String>, whiteLabel: Map<String, Any?>? = null): BackendStandIn.Session {
        BackendStandIn.addWorkflow("screens", steps, whiteLabel)
        val session = BackendStandIn.createSession("screens")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return session
    }

    private fun sessionFeatures() = featureTypes.parseFeatures(DiditSdk.sessionStepData!!.features)

    @Test
    fun theStartScreenListsTheSessionsFeaturesAndContinueIsRecorded() {
        val session = startSession(listOf("OCR", "LIVENESS"))
        val activity = showScreen { StartKYCScreen(sessionFeatures(), 0, onContinue = { calls += "continue" }) }
        val screen = ScreenDriver(activity)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Verify your identity", "ID verification", "Face verification")))
        screen.shot(File("target/screenshots/start.png"))

        screen.tap("Continue")
        assertEquals(listOf("continue"), calls)
        awaitTrue("the click event reaches the backend") {
            session.events.any { it["event_type"] == "BUTTON_CLICKED" && it["step"] == "START_KYC" }
        }
    }

    @Test
    fun aBusinessSessionGetsItsOwnTitleAndNoCloseWithoutOnClose() {
        val screen = ScreenDriver(showScreen { StartKYCScreen(listOf(FeatureType.KYB_REGISTRY), 0, onContinue = {}) })
        val texts = screen.texts()
        assertTrue(texts.toString(), "Verify your business" in texts)
        assertFalse("Close" in texts)

        val closable = ScreenDriver(showScreen { StartKYCScreen(listOf(FeatureType.ID_VERIFICATION), 0, {}, onClose = { calls += "close" }) })
        closable.tap("Close")
        assertEquals(listOf("close"), calls)
    }

    @Test
    fun theLegalLinksOpenTheBrowser() {
        val activity = showScreen { StartKYCScreen(listOf(FeatureType.ID_VERIFICATION), 0, onContinue = {}) }
        val screen = ScreenDriver(activity)
        screen.tap("Terms of Service")
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://sdk-vendor.example/terms/identity-verification", terms.dataString)

        screen.tap("Privacy Notice")
        assertEquals("https://sdk-vendor.example/terms/verification-privacy-notice", shadowOf(activity).nextStartedActivity.dataString)
        screen.tap("By continuing")
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theWhiteLabelBrandsTheScreens() {
        startSession(
            listOf("OCR"),
            mapOf(
                "is_active" to true, "app_name" to "Acme", "color_button_1" to "#FF00AA00",
                "privacy_policy_url" to "https://acme.example/privacy"
            )
        )
        val activity = showScreen { StartKYCScreen(sessionFeatures(), 0, onContinue = {}) }
        val screen = ScreenDriver(activity)
        assertTrue(screen.texts().toString(), "Verify your identity with Acme" in screen.texts())
        assertTrue(screen.texts().any { it.contains("that Acme processes your data") })
        assertEquals(0xFF00AA00.toInt(), screen.colourAt("Continue"))
        screen.tap("Privacy Notice")
        assertEquals("https://acme.example/privacy", shadowOf(activity).nextStartedActivity.dataString)
        screen.shot(File("target/screenshots/start-white-label.png"))

        ThemeManager.reset()
        assertEquals(0xFF2667FF.toInt(), screen.colourAt("Continue"))
        assertTrue("Verify your identity" in screen.texts())
    }

    @Test
    fun theResubmitScreenListsTheReasonsForTheirCodes() {
        BackendStandIn.addWorkflow("resubmit", listOf("OCR", "LIVENESS"))
        val session = BackendStandIn.createSession("resubmit")
        session.resubmitReasons = mapOf(
            "b" to mapOf("feature" to "LIVENESS", "reason" to "LOW_LIVENESS_SCORE"),
            "a" to mapOf("feature" to "OCR", "reason" to "document expired"),
            "c" to mapOf("feature" to "video_call", "reason" to "NEW_REASON_CODE")
        )
        BackendStandIn.decide(session, "Resubmitted")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }

        val screen = ScreenDriver(showScreen { ResubmitInfoScreen(onContinue = { calls += "continue" }) })
        val texts = screen.texts()
        val shown = listOf("ID Verification", "Document expired", "Face Verification", "Low liveness score", "Video call", "New reason code")
        assertEquals(texts.toString(), shown, texts.filter { it in shown })
        screen.shot(File("target/screenshots/resubmit.png"))
        screen.tap("Continue")
        assertEquals(listOf("continue"), calls)
    }

    @Test
    fun withoutReasonsTheResubmitScreenHasNoReasonsCard() {
        startSession(listOf("OCR"))
        val screen = ScreenDriver(showScreen { ResubmitInfoScreen(onContinue = {}) })
        assertTrue(screen.texts().toString(), "Some information needs to be resubmitted" in screen.texts())
        assertFalse("Reasons" in screen.texts())
    }

    @Test
    fun theTransitionScreenPlaysItsClipAndContinues() {
        val activity = showScreen {
            FeatureTransitionScreen(SessionCurrentStep.LIVENESS, 2, 1, 3, onClose = { calls += "close" }, onContinue = { calls += "continue" })
        }
        val screen = ScreenDriver(activity)
        assertTrue(screen.texts().toString(), "2nd Face verification" in screen.texts())
        val clip = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as VideoView
        assertEquals("android.resource://${activity.packageName}/${R.raw.face_scan}", shadowOf(clip).videoURIString)
        screen.shot(File("target/screenshots/transition.png"))
        screen.tap("Continue")
        screen.tap("Close")
        assertEquals(listOf("continue", "close"), calls)
    }

    @Test
    fun theDoneScreenShowsEachOutcome() {
        val outcomes = mapOf(
            SessionStatus.APPROVED to "Verification approved",
            SessionStatus.DECLINED to "Verification declined",
            SessionStatus.IN_REVIEW to "Verification submitted",
            SessionStatus.EXPIRED to "Verification expired"
        )
        for ((status, title) in outcomes) {
            val screen = ScreenDriver(showScreen { VerificationDoneScreen(status, onDone = { calls += status.name }) })
            assertTrue(screen.texts().toString(), title in screen.texts())
            screen.shot(File("target/screenshots/done-${status.name.lowercase()}.png"))
            screen.tap("Done")
        }
        assertEquals(listOf("APPROVED", "DECLINED", "IN_REVIEW", "EXPIRED"), calls)
    }

    @Test
    fun theErrorScreenOffersTryAgainOnlyWhenItCanBeRetried() {
        val screen = ScreenDriver(showScreen { VerificationErrorScreen(ErrorConfig.DEFAULT, { calls += "retry" }, { calls += "exit" }) })
        assertTrue(screen.texts().toString(), "Something went wrong" in screen.texts())
        screen.shot(File("target/screenshots/error.png"))
        screen.tap("Try Again")
        screen.tap("Cancel")
        assertEquals(listOf("retry", "exit"), calls)

        val expired = ScreenDriver(showScreen { VerificationErrorScreen(ErrorConfig.SESSION_EXPIRED, { calls += "retry" }, { calls += "exit" }) })
        assertTrue("Session expired" in expired.texts())
        assertFalse("Try Again" in expired.texts())
    }

    @Test
    fun aLoadingOrDisabledButtonRefusesTaps() {
        val screen = ScreenDriver(
            showScreen {
                androidx.compose.foundation.layout.Column {
                    PrimaryButton("Send", onClick = { calls += "send" }, isLoading = true)
                    PrimaryButton("Verify", onClick = { calls += "verify" }, enabled = false)
                    PrimaryButton("Resend", onClick = { calls += "resend" })
                }
            }
        )
        assertFalse("Send" in screen.texts())
        screen.tap("Verify")
        screen.tap("Resend")
        assertEquals(listOf("resend"), calls)
    }

    @Test
    fun theExitDialogExitsOrStays() {
        val screen = ScreenDriver(showScreen { ExitConfirmationDialog(onExit = { calls += "exit" }, onStay = { calls += "stay" }) })
        assertTrue(screen.texts().toString(), "Leave verification?" in screen.texts())
        screen.frames(1000)
        screen.shot(File("target/screenshots/exit-dialog.png"))
        screen.tap("Stay")
        screen.tap("Exit")
        assertEquals(listOf("stay", "exit"), calls)
    }
}
