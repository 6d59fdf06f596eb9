package me.didit.sdk.features.email

import android.os.Looper
import host.ScreenDriver
import java.io.File
import java.time.Duration
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.await
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitText
import me.didit.sdk.awaitTrue
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class EmailStepTest {
    @get:Rule val backend = BackendRule()
    private val completed = mutableListOf<SessionCurrentStep>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var screen: ScreenDriver

    /** A session at its email step (then liveness), set up by [setUp] before the SDK reads it, and the step on screen. */
    private fun showEmailStep(
        setUp: (BackendStandIn.Session) -> Unit = {},
        onResponse: ((NextStepResponse) -> Unit)? = null
    ) {
        BackendStandIn.addWorkflow("email", listOf("EMAIL", "LIVENESS"))
        session = BackendStandIn.createSession("email").also(setUp)
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        screen = ScreenDriver(showScreen {
            EmailStepView(2, 0, onComplete = { completed += it }, onResponse = onResponse, onBack = {})
        })
    }


    private fun sendCodeTo(email: String) {
        screen.type(email)
        screen.tap("Send code")
        screen.awaitText("Enter the 6-digit code")
    }

    private fun codeFor(email: String) = session.emailCodes.getValue(email.lowercase()).code

    private fun clicks(step: String) = session.events.filter { it["event_type"] == "BUTTON_CLICKED" && it["step"] == step }

    @Test
    fun aCodeSentToTheAddressVerifiesItAndTheStepCompletesWithTheNextStep() {
        showEmailStep()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Verify your email", "Send code")))
        screen.shot(File("target/screenshots/email-address.png"))

        sendCodeTo("jane.doe@example.com")
        awaitTrue("the send click reaches the backend") { clicks("EMAIL_ENTER_CODE").isNotEmpty() }
        assertEquals("Send code", (clicks("EMAIL_ENTER_CODE").single()["metadata"] as Map<*, *>)["button_action"])
        assertTrue(screen.texts().toString(), "jane.doe@example.com" in screen.texts())
        screen.shot(File("target/screenshots/email-code.png"))

        screen.type(codeFor("jane.doe@example.com"))
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("LIVENESS", session.currentStep)
        awaitTrue("the verify click reaches the backend") { clicks("EMAIL_VERIFY_CODE").isNotEmpty() }
    }

    @Test
    fun theSessionsEmailIsOfferedAsItIs() {
        showEmailStep(setUp = { it.email = "known@example.com" })
        screen.awaitText("known@example.com")
        assertFalse("a pre-filled address cannot be cleared", "Clear" in screen.texts())
        screen.tap("Send code")
        screen.awaitText("Enter the 6-digit code")
        assertTrue(session.emailCodes.containsKey("known@example.com"))
    }

    @Test
    fun aSessionEmailOfFourCharactersOrFewerIsNotOffered() {
        showEmailStep(setUp = { it.email = "a@bc" })
        assertFalse(screen.texts().toString(), "a@bc" in screen.texts())
        screen.type("x@example.com")
        assertTrue("a typed address can be cleared", "Clear" in screen.texts())
        screen.tap("Clear")
        assertFalse("x@example.com" in screen.texts())
    }

    @Test
    fun theCodeHasTheSessionsCodeSize() {
        showEmailStep(setUp = { it.codeSize = 4 })
        screen.type("four@example.com")
        screen.tap("Send code")
        screen.awaitText("Enter the 4-digit code")
        assertEquals(4, codeFor("four@example.com").length)
        screen.type(codeFor("four@example.com"))
        screen.await("the step completes") { completed.isNotEmpty() }
    }

    @Test
    fun resendOpensAfterTheCountdownAndSendsANewCode() {
        showEmailStep()
        sendCodeTo("again@example.com")
        screen.awaitText("Resend code in 01:00")
        val first = session.emailCodes.getValue("again@example.com")
        screen.tap("Resend code in")
        assertEquals(1, clicks("EMAIL_ENTER_CODE").size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        screen.await("resend opens") { "Resend code" in screen.texts() }
        screen.tap("Resend code")
        screen.await("a new code is sent") { session.emailCodes.getValue("again@example.com") !== first }
        awaitTrue("the resend click reaches the backend") {
            clicks("EMAIL_ENTER_CODE").any { (it["metadata"] as Map<*, *>)["button_action"] == "Resend" && it["component"] == "SecondaryButton" }
        }
        screen.awaitText("Resend code in 01:00")
        screen.type(codeFor("again@example.com"))
        screen.await("the new code completes the step") { completed == listOf(SessionCurrentStep.LIVENESS) }
    }

    @Test
    fun aWrongCodeShowsTheInvalidCodeMessageAndTryAgainClearsIt() {
        showEmailStep()
        sendCodeTo("wrong@example.com")
        val wrong = codeFor("wrong@example.com").map { if (it == '9') '0' else it + 1 }.joinToString("")
        screen.type(wrong)
        screen.awaitText("The code is not correct.")
        assertTrue("Verification error" in screen.texts())
        screen.frames(1000)
        screen.shot(File("target/screenshots/email-wrong-code.png"))
        screen.tap("Try again")
        screen.await("the dialog closes") { "Verification error" !in screen.texts() }
        assertEquals("EMAIL", session.currentStep)
        assertTrue(completed.isEmpty())

        screen.type(codeFor("wrong@example.com"))
        screen.await("the right code completes the step") { completed.isNotEmpty() }
    }

    @Test
    fun anExpiredCodeShowsTheExpiredMessage() {
        showEmailStep(setUp = { it.codeLifetimeMs = 0 })
        sendCodeTo("late@example.com")
        Thread.sleep(5)
        screen.type(codeFor("late@example.com"))
        screen.awaitText("The code has expired. Request a new one.")
    }

    @Test
    fun anInvalidAddressShowsTheInvalidEmailMessageUnderTheField() {
        showEmailStep()
        screen.type("someone@mail..com")
        screen.tap("Send code")
        screen.awaitText("This email address is not valid.")
        assertTrue(session.emailCodes.isEmpty())
        screen.shot(File("target/screenshots/email-invalid.png"))

        screen.type("x")
        assertFalse("typing clears the message", "This email address is not valid." in screen.texts())
    }

    @Test
    fun anUndeliverableAddressShowsItsMessage() {
        showEmailStep()
        screen.type("someone@mail.invalid")
        screen.tap("Send code")
        screen.awaitText("We could not deliver a code to this email address.")
    }

    @Test
    fun anAddressTheClientRejectsCannotBeSent() {
        showEmailStep()
        screen.type("not-an-address")
        screen.tap("Send code")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicks("EMAIL_ENTER_CODE").isEmpty())
        assertTrue("Send code" in screen.texts())
    }

    @Test
    fun anExpiredSessionShowsTheSessionExpiredMessage() {
        showEmailStep()
        session.expired = true
        screen.type("jane@example.com")
        screen.tap("Send code")
        screen.awaitText("Your session has expired.")
        assertTrue(completed.isEmpty())
    }

    @Test
    fun anAlreadyVerifiedAddressGoesToTheNextStepAtOnce() {
        showEmailStep(setUp = { it.verifiedEmail = "done@example.com" })
        screen.type("done@example.com")
        screen.tap("Send code")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertTrue(session.emailCodes.isEmpty())
    }

    @Test
    fun withOnResponseTheVerifiedResponseIsForwardedAsItIs() {
        val responses = mutableListOf<NextStepResponse>()
        showEmailStep(onResponse = { responses += it })
        sendCodeTo("raw@example.com")
        screen.type(codeFor("raw@example.com"))
        screen.await("the response is forwarded") { responses.isNotEmpty() }
        assertTrue(responses.single().valid)
        assertEquals(SessionCurrentStep.LIVENESS, responses.single().nextStepEnum)
        assertTrue("onComplete is not called", completed.isEmpty())
    }

    @Test
    fun changeEmailGoesBackToTheAddress() {
        showEmailStep()
        sendCodeTo("first@example.com")
        screen.tap("Change email")
        screen.awaitText("Send code in")
        assertTrue(screen.texts().toString(), "first@example.com" in screen.texts())
    }
}
