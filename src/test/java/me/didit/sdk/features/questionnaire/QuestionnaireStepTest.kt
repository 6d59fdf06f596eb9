package me.didit.sdk.features.questionnaire

import android.os.Looper
import host.ScreenDriver
import java.io.File
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.await
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitText
import me.didit.sdk.features.questionnaire.ui.QuestionnaireStepView
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class QuestionnaireStepTest {
    @get:Rule val backend = BackendRule()
    private val completed = mutableListOf<SessionCurrentStep>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var screen: ScreenDriver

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
        screen.awaitText("FULL NAME *")
        screen.shot(File("target/screenshots/questionnaire-text.png"))
        fill("Short answer", "Jane Doe")
        fill("name@example.com", "jane@example.com")
        fill("Long answer", "Likes forms")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals("""{"value":"Jane Doe"}""", answer("name"))
        assertEquals("""{"value":"jane@example.com"}""", answer("mail"))
        assertEquals("""{"value":"Likes forms"}""", answer("bio"))
    }

    @Test
    fun aMissingRequiredAnswerOrAnInvalidEmailBlocksNextUntilGiven() {
        showQuestionnaire(questionnaire(
            section("About you", question("name", "SHORT_TEXT", "Full name", required = true), question("mail", "EMAIL", "Email")),
            section("More", question("city", "SHORT_TEXT", "City"))
        ))
        fill("name@example.com", "not-an-address")
        screen.tap("Next")
        screen.await("both errors show") { screen.texts().containsAll(listOf("This field is required", "Enter a valid email address")) }
        assertTrue("still the first section", "FULL NAME *" in screen.texts())
        fill("Short answer", "Jane")
        screen.await("the answer clears its error") { "This field is required" !in screen.texts() }
        screen.tap("Next")
        assertTrue(screen.texts().toString(), "Enter a valid email address" in screen.texts())
        screen.tap("not-an-address")
        screen.type("@example.com")
        screen.tap("Next")
        screen.awaitText("CITY")
        assertEquals(null, session.questionnaireAnswers)
    }

    @Test
    fun nextShowsTheNextSectionAndBackKeepsTheAnswers() {
        showQuestionnaire(questionnaire(
            section("About you", question("name", "SHORT_TEXT", "Full name", required = true)),
            section("Where you live", question("city", "SHORT_TEXT", "City", required = true))
        ))
        fill("Short answer", "Jane Doe")
        screen.tap("Next")
        screen.awaitText("CITY *")
        fill("Short answer", "Madrid")
        screen.tap("Back")
        screen.awaitText("FULL NAME *")
        assertTrue(screen.texts().toString(), "Jane Doe" in screen.texts())
        screen.tap("Next")
        screen.awaitText("CITY *")
        assertTrue(screen.texts().toString(), "Madrid" in screen.texts())
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"Madrid"}""", answer("city"))
    }

    @Test
    fun conditionsShowAndHideQuestionsAndSections() {
        val employed = mapOf("rules" to listOf(mapOf("field" to "job", "operator" to "equals", "value" to "Yes")), "logic" to "and")
        showQuestionnaire(questionnaire(
            section("Work",
                question("job", "SHORT_TEXT", "Are you employed", required = true),
                question("employer", "SHORT_TEXT", "Employer", true, "condition" to employed, "placeholder" to "Company")),
            section("Your job", question("role", "SHORT_TEXT", "Role", required = true), condition = employed),
            section("Last", question("note", "SHORT_TEXT", "Note"))
        ))
        assertTrue("EMPLOYER *" !in screen.texts())
        fill("Short answer", "Yes")
        screen.awaitText("EMPLOYER *")
        fill("Company", "Acme")
        screen.tap("Next")
        screen.awaitText("ROLE *")
        screen.tap("Back")
        screen.awaitText("EMPLOYER *")
        // Another answer hides the question and skips the section; the hidden answers are not sent.
        screen.tap("Yes")
        screen.type("terday")
        screen.await("the employer question hides") { "EMPLOYER *" !in screen.texts() }
        screen.tap("Next")
        screen.awaitText("NOTE")
        screen.tap("Back")
        screen.awaitText("ARE YOU EMPLOYED *")
        screen.tap("Next")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"Yesterday"}""", answer("job"))
        assertEquals(null, answer("employer"))
    }

    @Test
    fun theGraphBranchesOnAnAnswer() {
        val graph = mapOf(
            "start_node" to "pet",
            "nodes" to mapOf(
                "pet" to mapOf("id" to "pet", "branches" to listOf(
                    mapOf("rules" to listOf(mapOf("field" to "pet", "operator" to "in", "value" to listOf("dog", "cat"))), "goto" to "name")
                ), "next" to "why"),
                "name" to mapOf("id" to "name", "next" to null),
                "why" to mapOf("id" to "why", "next" to null)
            )
        )
        showQuestionnaire(questionnaire(section("Pets",
            question("pet", "SHORT_TEXT", "Pet", true, "node_id" to "pet"),
            question("name", "SHORT_TEXT", "Pet name", true, "node_id" to "name", "placeholder" to "Name"),
            question("why", "SHORT_TEXT", "Why no pet", true, "node_id" to "why", "placeholder" to "Reason")
        ), graph = graph))
        assertTrue(screen.texts().toString(), screen.texts().none { it.startsWith("PET NAME") || it.startsWith("WHY") })
        fill("Short answer", "dog")
        screen.awaitText("PET NAME *")
        assertTrue("WHY NO PET *" !in screen.texts())
        screen.type("go")
        screen.await("another answer takes the other branch") { "WHY NO PET *" in screen.texts() && "PET NAME *" !in screen.texts() }
        fill("Reason", "Allergies")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"Allergies"}""", answer("why"))
    }

    @Test
    fun requiredIfMakesAnAnswerRequiredWhenItsRulesHold() {
        val other = mapOf("rules" to listOf(mapOf("field" to "source", "operator" to "equals", "value" to "other")))
        showQuestionnaire(questionnaire(section("Funds",
            question("source", "SHORT_TEXT", "Source of funds", required = true),
            question("detail", "SHORT_TEXT", "Details", false, "required_if" to other, "placeholder" to "Explain")
        )))
        assertTrue("DETAILS" in screen.texts())
        fill("Short answer", "other")
        screen.awaitText("DETAILS *")
        screen.tap("Submit")
        screen.awaitText("This field is required")
        fill("Explain", "Inheritance")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
    }

    @Test
    fun aServerErrorShowsAndKeepsTheAnswers() {
        showQuestionnaire(questionnaire(section("About you", question("name", "SHORT_TEXT", "Full name", required = true))))
        fill("Short answer", "Jane Doe")
        session.expired = true
        screen.tap("Submit")
        screen.awaitText("Invalid session token.")
        screen.shot(File("target/screenshots/questionnaire-error.png"))
        assertTrue("Jane Doe" in screen.texts())
        assertTrue(completed.isEmpty())
        session.expired = false
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"Jane Doe"}""", answer("name"))
    }

    private fun choices(vararg labels: String, other: String? = null) = "choices" to (labels.map {
        mapOf("value" to it.lowercase(), "label" to it)
    } + listOfNotNull(other?.let { mapOf("value" to it.lowercase(), "label" to it, "requires_text_input" to true) }))

    @Test
    fun choiceInputsTakeTheirAnswersAndExtraText() {
        showQuestionnaire(questionnaire(section("Choices",
            question("size", "DROPDOWN", "Size", true, choices("Small", "Large")),
            question("colour", "SINGLE_CHOICE", "Favourite colour", true, choices("Red", "Blue", other = "Other colour"))
        ), section("More choices", question("fruit", "MULTIPLE_CHOICE", "Fruit", true, choices("Apple", "Pear", other = "Other fruit")))))
        screen.shot(File("target/screenshots/questionnaire-choices.png"))
        screen.tap("Select an option")
        screen.awaitText("Large")
        screen.shot(File("target/screenshots/questionnaire-dropdown.png"))
        screen.tap("Large")
        screen.await("the dropdown closes") { "Small" !in screen.texts() }
        screen.tap("Other colour")
        screen.awaitText("Please provide details")
        screen.tap("Please provide details")
        screen.type("Teal")
        screen.tap("Next")
        screen.awaitText("FRUIT *")
        screen.tap("Apple")
        screen.tap("Other fruit")
        screen.awaitText("Please provide details")
        screen.tap("Please provide details")
        screen.type("Kiwi")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"other colour","extra_text":"Teal"}""", answer("colour"))
        assertEquals("""{"value":["apple","other fruit"],"extra_text":"Kiwi"}""", answer("fruit"))
        assertEquals("""{"value":"large"}""", answer("size"))
    }

    @Test
    fun numberConsentHeadingSeparatorAndParagraphShowAndAnswer() {
        showQuestionnaire(questionnaire(section("Details",
            question("h", "HEADING", "Your details"),
            question("p", "PARAGRAPH", "Answer as you can."),
            question("s", "SEPARATOR", ""),
            question("age", "NUMBER", "Age", required = true),
            question("ok", "CONSENT", "I agree to the terms", required = true)
        )))
        screen.shot(File("target/screenshots/questionnaire-details.png"))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Your details", "Answer as you can.", "AGE *")))
        screen.tap("Submit")
        screen.await("the consent is required") { screen.texts().count { it == "This field is required" } == 2 }
        fill("Enter a number", "42")
        screen.tap("I agree to the terms")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":42.0}""", answer("age"))
        assertEquals("""{"value":true}""", answer("ok"))
    }

    @Test
    fun phoneAndCountryAnswersAreSentWithTheirCodes() {
        showQuestionnaire(questionnaire(section("Contact",
            question("phone", "PHONE", "Phone", required = true),
            question("country", "COUNTRY", "Country of birth", required = true)
        )))
        screen.shot(File("target/screenshots/questionnaire-phone-country.png"))
        fill("Phone number", "2025550123")
        screen.tap("Select a country")
        screen.awaitText("Search country")
        screen.tap("Search country")
        screen.type("Spain")
        screen.awaitText("Spain")
        screen.shot(File("target/screenshots/questionnaire-country-sheet.png"))
        screen.tap("Spain")
        screen.await("the sheet closes") { "Select a country" !in screen.texts() }
        screen.frames(1000)
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":{"countryCode":"US","callingCode":"1","number":"2025550123"}}""", answer("phone"))
        assertEquals("""{"value":"ESP"}""", answer("country"))
    }

    @Test
    fun anAddressIsSentByItsFields() {
        showQuestionnaire(questionnaire(section("Home", question("home", "ADDRESS", "Address", required = true))))
        screen.shot(File("target/screenshots/questionnaire-address.png"))
        fill("Street", "Gran Via 1")
        fill("City", "Madrid")
        fill("Postal code", "28013")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        val value = (com.google.gson.Gson().fromJson(answer("home") as String, Map::class.java)["value"]) as Map<*, *>
        assertEquals("Gran Via 1", value["street"])
        assertEquals("Madrid", value["city"])
        assertEquals("28013", value["postalCode"])
    }

    @Test
    fun dateAndTimeComeFromTheSystemPickers() {
        showQuestionnaire(questionnaire(section("When",
            question("day", "DATE_PICKER", "Date of birth", required = true),
            question("time", "TIME", "Best time to call", required = true)
        )))
        screen.shot(File("target/screenshots/questionnaire-date-time.png"))
        screen.tap("Select a date")
        val datePicker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        datePicker.updateDate(1990, 4, 17)
        datePicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        screen.awaitText("1990-05-17")
        screen.tap("Select a time")
        val timePicker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        timePicker.updateTime(9, 5)
        timePicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        screen.awaitText("09:05")
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("""{"value":"1990-05-17"}""", answer("day"))
        assertEquals("""{"value":"09:05"}""", answer("time"))
    }

    /** A small PNG picture of [name] in a temporary folder. */
    private fun picture(name: String): File = File(kotlin.io.path.createTempDirectory().toFile(), name).also { file ->
        val image = java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(image, "png", file)
    }

    /** Opens the file question's source sheet and takes [source]; [file] is what the picker then chooses. */
    private fun pick(add: String, source: String, file: File) {
        screen.tap(add)
        screen.awaitText(source)
        screen.frames(1000)
        screen.tap(source)
        screen.await("the picker opens") { host.SystemPickers.pending != null }
        host.SystemPickers.choose(file)
        // The sheet's closing animation still covers the screen.
        screen.frames(1000)
    }

    @Test
    fun imagesComeFromTheCameraAndTheGallery() {
        showQuestionnaire(questionnaire(section("Photos",
            question("photo", "IMAGE", "Photos of you", true, "max_files" to 2)
        )))
        screen.shot(File("target/screenshots/questionnaire-image.png"))
        pick("Add image", "Take a photo", picture("selfie.png"))
        screen.await("the camera's picture is listed") { screen.texts().any { it.startsWith("camera_") } }
        pick("Add image", "Choose from gallery", picture("holiday.png"))
        screen.awaitText("holiday.png")
        screen.shot(File("target/screenshots/questionnaire-image-files.png"))
        assertTrue("the list is full", "Add image" !in screen.texts())
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertTrue((answer("photo__0") as Number).toInt() > 0)
        assertEquals("image/jpeg", answer("photo__1_mimetype"))
    }

    @Test
    fun aProtectedDocumentIsSentWithItsPassword() {
        showQuestionnaire(questionnaire(section("Papers", question("doc", "FILE_UPLOAD", "Bank statement", required = true))))
        val pdf = File(kotlin.io.path.createTempDirectory().toFile(), "statement.pdf").apply { writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\ntrailer << /Encrypt 2 0 R >>\n%%EOF\n") }
        pick("Add file", "Choose a document", pdf)
        screen.awaitText("Password protected file")
        assertTrue("This PDF is protected. Enter its password to continue." in screen.texts())
        screen.shot(File("target/screenshots/questionnaire-file-password.png"))
        screen.tap("Password")
        screen.type("s3cret")
        screen.tap("Submit")
        screen.awaitText("statement.pdf")
        screen.frames(1000)
        screen.tap("Submit")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals("application/pdf", answer("doc__0_mimetype"))
        assertEquals("s3cret", answer("doc__0_password"))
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
