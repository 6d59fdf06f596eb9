package me.didit.sdk.features.phone

import android.content.Context
import host.ScreenDriver
import java.io.File
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn

/** The phone step composed in the Compose host with its coordinator, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneStepTest {
    @get:Rule val backend = BackendRule()
    private var completed: SessionCurrentStep? = null

    @Before
    fun start() {
        BackendStandIn.country = "ES"
    }

    @After
    fun end() {
        BackendStandIn.country = "ES"
    }

    /** Starts the SDK on a new session whose first step is the phone step. */
    private fun startSession(
        phoneAllowedChannels: Map<String, Map<String, Any?>>? = null,
        phoneNumber: String? = null
    ): BackendStandIn.Session {
        BackendStandIn.addWorkflow("phone", listOf("PHONE", "LIVENESS"), phoneAllowedChannels = phoneAllowedChannels, phoneNumber = phoneNumber)
        val session = BackendStandIn.createSession("phone")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return session
    }

    private fun showPhoneStep(): ScreenDriver =
        ScreenDriver(showScreen { PhoneStepView(totalFeatures = 2, currentFeatureIndex = 0, onComplete = { completed = it }, onBack = {}) })

    /** A closed sheet's layer leaves the scene over a few frames; taps wait for it. */
    private fun ScreenDriver.afterSheet() = frames(500)

    private fun ScreenDriver.awaitText(text: String) = awaitTrue("\"$text\" on screen") { texts().any { it.contains(text) } }

    @Test
    fun aCodeSentToTheNumberAndEnteredFinishesThePhoneStep() {
        val session = startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        screen.type("612345678")
        screen.tap("Send code via WhatsApp")
        screen.awaitText("Enter the 6-digit code we sent to your phone.")
        assertTrue(screen.texts().toString(), "+34 612 34 56 78" in screen.texts())
        screen.shot(File("target/screenshots/phone-code.png"))
        val sent = session.phoneCode!!
        assertEquals("+34612345678", sent.phoneNumber)
        assertEquals("whatsapp", sent.channel)

        screen.type(sent.code)
        awaitTrue("the step completes") { completed != null }
        assertEquals(SessionCurrentStep.LIVENESS, completed)
        assertEquals("LIVENESS", session.currentStep)
        assertTrue(session.events.any { it["event_type"] == "BUTTON_CLICKED" && it["step"] == "PHONE_VERIFY_CODE" })
    }

    @Test
    fun theCountryComesFromGeolocation() {
        BackendStandIn.country = "DE"
        startSession()
        val screen = showPhoneStep()
        screen.awaitText("+49")
        assertTrue(screen.texts().toString(), "Flag of de" in screen.texts())
    }

    @Test
    fun aPrefilledNumberSetsItsCountryAndCannotBeEdited() {
        val session = startSession(phoneNumber = "+447911123456")
        val screen = showPhoneStep()
        screen.awaitText("+44")
        assertTrue(screen.texts().toString(), "7911123456" in screen.texts())
        Thread.sleep(500)
        assertTrue("geolocation does not replace the prefilled country", "+44" in screen.texts())
        screen.tap("Select country")
        assertFalse("the picker stays closed", "Select a country" in screen.texts())
        screen.tap("Send code via WhatsApp")
        awaitTrue("a code is sent") { session.phoneCode != null }
        assertEquals("+447911123456", session.phoneCode!!.phoneNumber)
    }

    @Test
    fun anotherCountryIsPickedBySearchingThePicker() {
        startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        screen.tap("Select country")
        screen.awaitText("Select a country")
        assertTrue("Afghanistan (+93)" in screen.texts())
        screen.shot(File("target/screenshots/phone-picker.png"))
        screen.tap("Search")
        screen.type("franc")
        val texts = screen.texts()
        assertTrue(texts.toString(), "France (+33)" in texts)
        assertFalse(texts.toString(), "Afghanistan (+93)" in texts)
        screen.tap("France (+33)")
        screen.awaitText("+33")
        screen.afterSheet()
        assertFalse("Select a country" in screen.texts())
        assertTrue("Flag of fr" in screen.texts())
    }

    @Test
    fun eachCountryOffersItsChannelsWithItsDefaultFirst() {
        val session = startSession(
            phoneAllowedChannels = mapOf(
                "ES" to mapOf("channels" to listOf("sms", "telegram"), "default_channel" to "telegram"),
                "PT" to mapOf("channels" to listOf("sms"))
            )
        )
        val screen = showPhoneStep()
        screen.awaitText("Send code via Telegram")
        screen.type("612345678")
        screen.tap("Choose another method")
        screen.awaitText("Choose a method")
        val texts = screen.texts()
        assertTrue(texts.toString(), "Telegram" in texts && "SMS" in texts && "WhatsApp" !in texts)
        screen.shot(File("target/screenshots/phone-channels.png"))
        screen.tap("SMS")
        screen.awaitText("Send code via SMS")
        screen.afterSheet()
        screen.tap("Send code via SMS")
        awaitTrue("a code is sent by SMS") { session.phoneCode?.channel == "sms" }

        screen.tap("Edit phone number")
        screen.tap("Select country")
        screen.awaitText("Select a country")
        assertTrue(screen.texts().toString(), "Portugal (+351)" in screen.texts())
        screen.tap("Portugal (+351)")
        screen.awaitText("+351")
        screen.afterSheet()
        assertFalse("one channel offers no other method", "Choose another method" in screen.texts())
    }

    @Test
    fun aCountryThatIsNotAllowedCannotBeUsed() {
        BackendStandIn.country = "FR"
        val session = startSession(phoneAllowedChannels = mapOf("ES" to mapOf("channels" to listOf("sms"))))
        val screen = showPhoneStep()
        Thread.sleep(500)
        assertFalse("the detected country is not taken", screen.texts().any { it == "+33" })
        screen.tap("Select country")
        screen.awaitText("Select a country")
        val countries = screen.texts().filter { it.contains("(+") }
        assertEquals(listOf("Spain (+34)"), countries)
        screen.tap("Close")
        screen.afterSheet()
        assertFalse("Select a country" in screen.texts())

        // A number of another country is refused by the backend, and its message is shown.
        screen.type("2015550123")
        screen.tap("Send code via WhatsApp")
        screen.awaitText("Phone numbers of this country are not accepted.")
        assertNull(session.phoneCode)
    }

    @Test
    fun theResendWaitIsKeptWhenTheStepIsShownAgain() {
        startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        screen.type("612345678")
        screen.tap("Send code via WhatsApp")
        screen.awaitText("Resend code in 01:00")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
        assertTrue(prefs.getLong("lastSendPhoneCodeAt", 0L) > 0L)

        // Shown again (a new coordinator), the step waits out the rest of the minute before sending again.
        prefs.edit().putLong("lastSendPhoneCodeAt", System.currentTimeMillis() - 30_000).commit()
        val again = showPhoneStep()
        again.awaitText("Send code via WhatsApp in 00:")
        val label = again.texts().first { it.startsWith("Send code via WhatsApp in 00:") }
        val seconds = label.substringAfterLast(":").toInt()
        assertTrue(label, seconds in 20..30)
    }

    @Test
    fun aResendWaitThatHasRunOutIsNotRestored() {
        startSession()
        RuntimeEnvironment.getApplication().getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE).edit()
            .putLong("lastSendPhoneCodeAt", System.currentTimeMillis() - 61_000).commit()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        assertTrue(screen.texts().toString(), "Send code via WhatsApp" in screen.texts())
    }

    @Test
    fun anInvalidNumberCannotBeSent() {
        val session = startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        screen.type("12345")
        screen.tap("Send code via WhatsApp")
        Thread.sleep(300)
        assertNull(session.phoneCode)
        assertFalse(screen.texts().any { it.startsWith("Enter the") })
    }

    @Test
    fun aWrongCodeShowsItsMessageAndTheStepStays() {
        val session = startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        screen.type("612345678")
        screen.tap("Send code via WhatsApp")
        screen.awaitText("Enter the 6-digit code")
        val wrong = session.phoneCode!!.code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        screen.type(wrong)
        screen.awaitText("The code is not correct.")
        assertTrue(screen.texts().toString(), "Error" in screen.texts())
        screen.tap("OK")
        assertFalse("The code is not correct." in screen.texts())
        assertNull(completed)
        assertEquals("PHONE", session.currentStep)

        screen.type(session.phoneCode!!.code)
        awaitTrue("the right code still completes the step") { completed == SessionCurrentStep.LIVENESS }
    }

    @Test
    fun anExpiredSessionSaysSo() {
        val session = startSession()
        val screen = showPhoneStep()
        screen.awaitText("+34")
        session.expired = true
        screen.type("612345678")
        screen.tap("Send code via WhatsApp")
        screen.awaitText("Your session has expired")
        assertNull(session.phoneCode)
    }
}
