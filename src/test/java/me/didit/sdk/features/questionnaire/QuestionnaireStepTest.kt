package me.didit.sdk.features.questionnaire

import android.os.Looper
import host.ScreenDriver
import java.io.File
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.features.questionnaire.ui.QuestionnaireStepView
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class QuestionnaireStepTest {
    private val completed = mutableListOf<SessionCurrentStep>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var screen: ScreenDriver

    @Before
    fun start() {
        BackendStandIn.start()
    }

    @After
    fun end() {
        if (DiditSdk.state.value == DiditSdkState.Ready) DiditSdk.cancelVerification()
    }

    /** A session at its questionnaire step (then liveness) asking [questionnaire], and the step on screen. */
    private fun showQuestionnaire(questionnaire: Map<String, Any?>) {
        BackendStandIn.addWorkflow("questionnaire", listOf("QUESTIONNAIRE", "LIVENESS"), questionnaire = questionnaire)
        session = BackendStandIn.createSession("questionnaire")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        screen = ScreenDriver(showScreen {
            QuestionnaireStepView(questionnaire["questionnaire_id"] as String, 2, 0, onComplete = { completed += it })
        })
    }

    /** Runs the main looper, where the coordinator works, and draws until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.frames()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what; on screen: ${screen.texts()}")
    }

    private fun awaitText(text: String) = await("\"$text\" on screen") { screen.texts().any { it.contains(text) } }

    /** Types [text] into the field that shows [placeholder]. */
    private fun fill(placeholder: String, text: String) {
        screen.tap(placeholder)
        screen.type(text)
    }

    private fun answer(id: String) = session.questionnaireAnswers?.get(id)

    @Test
    fun textAnswersAreSubmittedAndTheStepCompletesWithTheNextStep() {
        showQuestionnaire(questionnaire(section("About you", question("name", "SHORT_TEXT", "Full name", required = true),
            question("mail", "EMAIL", "Email", required = true), question("bio", "LONG_TEXT", "About you"))))
        awaitText("FULL NAME *")
        screen.shot(File("target/screenshots/questionnaire-text.png"))
        fill("Short answer", "Jane Doe")
        fill("name@example.com", "jane@example.com")
        fill("Long answer", "Likes forms")
        screen.tap("Submit")
        await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("""{"value":"Jane Doe"}""", answer("name"))
        assertEquals("""{"value":"jane@example.com"}""", answer("mail"))
        assertEquals("""{"value":"Likes forms"}""", answer("bio"))
    }

    companion object {
        fun questionnaire(vararg sections: Map<String, Any?>, graph: Map<String, Any?>? = null) =
            mapOf("questionnaire_id" to "q-1", "title" to "Tell us about you", "sections" to sections.toList(), "graph" to graph)

        fun section(title: String, vararg questions: Map<String, Any?>, condition: Map<String, Any?>? = null) =
            mapOf("id" to title, "title" to title, "questions" to questions.toList(), "condition" to condition)

        fun question(
            id: String, type: String, title: String, required: Boolean = false, vararg extra: Pair<String, Any?>
        ): Map<String, Any?> = mapOf("uuid" to id, "type" to type, "title" to title, "required" to required) + extra
    }
}
