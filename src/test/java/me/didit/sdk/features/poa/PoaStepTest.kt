package me.didit.sdk.features.poa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import host.ScreenDriver
import host.SystemPickers
import java.awt.image.BufferedImage
import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.R
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.poa.ui.PoaStepViewKt
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn
import server.PdfDocumentCheck
import server.ProofOfAddress
import unnamed.dt7
import unnamed.p31
import unnamed.sr2

/**
 * The proof-of-address step: PoaStepView with its coordinator in the Compose host, against the backend
 * stand-in (POST /v2/poa/ocr/), the system pickers and the PDF renderer stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PoaStepTest {
    @get:Rule val backend = BackendRule()
    private var completed: SessionCurrentStep? = null
    private lateinit var coordinator: PoaCoordinator

    @Before
    fun start() {
        BackendStandIn.country = "ES"
    }

    @After
    fun end() {
        BackendStandIn.offline = false
        ProofOfAddress.readerAvailable = true
        BackendStandIn.country = "ES"
    }

    private fun rule(ageMonths: Int? = null) = mapOf("enabled" to true, "age_months" to ageMonths)

    private val spainAndFrance = mapOf(
        "ESP" to mapOf("UTILITY_BILL" to rule(), "BANK_STATEMENT" to rule(), "GOVERNMENT_ISSUED_DOCUMENT" to rule()),
        "FRA" to mapOf("UTILITY_BILL" to rule(), "BANK_STATEMENT" to mapOf("enabled" to false)),
    )
    private val onlySpanishBills = mapOf("ESP" to mapOf("UTILITY_BILL" to rule(2)))

    private fun startSession(
        rules: Map<String, Map<String, Map<String, Any?>>>,
        languages: Map<String, Boolean>? = null,
        countryExpected: String? = null,
    ): BackendStandIn.Session {
        BackendStandIn.addWorkflow("poa", listOf("PROOF_OF_ADDRESS", "LIVENESS"), countryExpected = countryExpected,
            poaDocumentsAllowed = rules, poaLanguagesAllowed = languages)
        val session = BackendStandIn.createSession("poa")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return session
    }

    /** The step view with its coordinator, which reports the step's end as the flow would hear it. */
    @Composable
    private fun PoaStep() {
        coordinator = viewModel {
            PoaCoordinator().apply {
                start()
                setOnResponse { completed = it.nextStepEnum }
                setOnComplete { completed = it }
            }
        }
        PoaStepViewKt.PoaStepView(coordinator, 2, 0, null, sr2 { dt7.a }, p31.of(currentComposer), 0, 8)
    }

    private fun showPoaStep() = ScreenDriver(showScreen { PoaStep() })

    private fun ScreenDriver.awaitText(text: String) = awaitTrue("\"$text\" on screen, not in ${texts()}") { frames(); texts().any { it.contains(text) } }

    private fun ScreenDriver.awaitCompleted() = awaitTrue("the step completes") { frames(); completed != null }

    /** Opens the picker dialog from the upload button and picks [file] with the named picker. */
    private fun ScreenDriver.pick(picker: String, file: File) {
        tap("Upload document")
        awaitText(picker)
        tap(picker)
        awaitTrue("a picker opens") { SystemPickers.pending != null }
        SystemPickers.choose(file)
        frames(100)
    }

    private fun image(name: String): File = File("target/picker-files", name).apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(1000, 1400, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { fillRect(60, 60, 880, 300) }.dispose()
        }, "png", this)
    }

    /**
     * A one-page PDF whose page shows [lines]; with a [password], encrypted with it as the user password
     * (standard handler, revision 2: the page's content stream under its object key).
     */
    private fun pdf(name: String, vararg lines: String, password: String? = null): File {
        val hex = { b: ByteArray -> b.joinToString("") { "%02X".format(it) } }
        val id = ByteArray(16) { (it * 5 + 1).toByte() }
        val padded = { p: String -> (p.toByteArray(Charsets.ISO_8859_1) + PdfDocumentCheck.PAD).copyOf(32) }
        val owner = password?.let { PdfDocumentCheck.rc4(MessageDigest.getInstance("MD5").digest(padded("owner")).copyOf(5), padded(it)) }
        val fileKey = password?.let { PdfDocumentCheck.fileKey(it.toByteArray(Charsets.ISO_8859_1), owner!!, -4, id) }
        // One text object a line
        val shown = lines.mapIndexed { i, line -> "BT /F1 12 Tf 72 ${720 - 20 * i} Td (${line.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
        val plain = shown.joinToString("\n").toByteArray(Charsets.ISO_8859_1)
        val content = fileKey?.let { PdfDocumentCheck.rc4(PdfDocumentCheck.objectKey(it, 4, 0), plain) } ?: plain
        val encrypt = fileKey?.let {
            "5 0 obj << /Filter /Standard /V 1 /R 2 /O <${hex(owner!!)}> /U <${hex(PdfDocumentCheck.rc4(it, PdfDocumentCheck.PAD))}> /P -4 >> endobj\n"
        }
        val text = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R >> endobj\n" +
            "4 0 obj << /Length ${content.size} >>\nstream\n${String(content, Charsets.ISO_8859_1)}\nendstream\nendobj\n" + (encrypt ?: "") +
            "trailer << /Root 1 0 R ${if (encrypt != null) "/Encrypt 5 0 R " else ""}/ID [<${hex(id)}><${hex(id)}>] >>\n%%EOF\n"
        return File("target/picker-files", name).apply { parentFile.mkdirs(); writeBytes(text.toByteArray(Charsets.ISO_8859_1)) }
    }

    private fun monthsAgo(months: Long) = LocalDate.now().minusMonths(months).toString()

    @Test
    fun theCountryAndDocumentAreChosenAndContinueOpensTheUpload() {
        val session = startSession(spainAndFrance, countryExpected = "ESP")
        val screen = showPoaStep()
        screen.awaitText("Spain")
        listOf("Utility bill", "Bank statement", "Government-issued document").forEach { screen.awaitText(it) }
        screen.shot(File("target/screenshots/poa-select.png"))
        screen.tap("Bank statement")
        screen.tap("Continue")
        screen.awaitText("Upload your proof of address")
        assertEquals(POADocumentType.BANK_STATEMENT, coordinator.selectedDocumentType.value)
        assertEquals("ESP", coordinator.selectedCountryCode.value)
        awaitTrue("the selection event") {
            session.events.any {
                it["step"] == "POA_SELECT_DOCUMENT_AND_COUNTRY" &&
                    it["metadata"] == mapOf("button_action" to "Continue", "poa_document_type" to "BANK_STATEMENT", "country_code" to "ESP")
            }
        }
        // Back returns to the selection, as there is more than one option
        assertTrue(coordinator.canGoBack)
        coordinator.goBack()
        screen.awaitText("Bank statement")
    }

    @Test
    fun theDetectedCountryIsPreselectedAndChangingItShowsItsDocuments() {
        BackendStandIn.country = "FR"
        startSession(spainAndFrance)
        val screen = showPoaStep()
        screen.awaitText("France")
        screen.awaitText("Utility bill")
        assertTrue(screen.texts().toString(), screen.texts().none { it.contains("Bank statement") })
        screen.tap("France")
        screen.awaitText("Search country")
        screen.tap("Spain")
        screen.back()
        screen.frames(500)
        screen.awaitText("Bank statement")
        screen.tap("Continue")
        screen.awaitText("Upload your proof of address")
        assertEquals("ESP", coordinator.selectedCountryCode.value)
        assertEquals(POADocumentType.UTILITY_BILL, coordinator.selectedDocumentType.value)
    }

    @Test
    fun theAcceptedLanguagesShowInShortAndInTheirModal() {
        startSession(spainAndFrance, languages = mapOf("es" to true, "en" to true, "fr" to true, "de" to true, "it" to false))
        val screen = showPoaStep()
        screen.awaitText("Languages: German, English, Spanish,...")
        screen.tap("See all")
        screen.awaitText("Accepted languages")
        screen.frames(500) // the sheet slides in
        screen.shot(File("target/screenshots/poa-languages.png"))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("English", "French", "German", "Spanish")))
        assertFalse(screen.texts().contains("Italian"))
    }

    @Test
    fun oneCountryWithOneDocumentSkipsTheSelection() {
        startSession(onlySpanishBills)
        val screen = showPoaStep()
        screen.awaitText("Upload your proof of address")
        assertEquals(POADocumentType.UTILITY_BILL, coordinator.selectedDocumentType.value)
        assertEquals("ESP", coordinator.selectedCountryCode.value)
        assertFalse(coordinator.canGoBack)
    }

    @Test
    fun noCountriesIsAConfigurationError() {
        startSession(emptyMap())
        val screen = showPoaStep()
        screen.awaitText("No countries are set up for proof of address")
        assertTrue(screen.texts().none { it == "Continue" })
    }

    @Test
    fun anImageFromThePhotoPickerFinishesTheStep() {
        val session = startSession(onlySpanishBills)
        val screen = showPoaStep()
        screen.awaitText("Upload your proof of address")
        screen.pick("Images", image("bill.png"))
        screen.awaitText("Confirm")
        screen.shot(File("target/screenshots/poa-upload-image.png"))
        screen.tap("Confirm")
        screen.awaitCompleted()
        assertEquals(SessionCurrentStep.LIVENESS, completed)
        assertEquals("LIVENESS", session.currentStep)
        assertEquals("image/jpeg", ProofOfAddress.uploads.getValue(session.id).single()["mime_type"])
        awaitTrue("the upload event") { session.events.any { it["event_type"] == "FILE_UPLOADED" && it["step"] == "DOCUMENT_POA_UPLOAD" } }
    }

    @Test
    fun aPdfBillFromTheDocumentsPickerFinishesTheStep() {
        val session = startSession(onlySpanishBills)
        val screen = showPoaStep()
        screen.awaitText("Upload your proof of address")
        screen.pick("Images and PDF", pdf("bill.pdf", "Electricity bill", "Issued ${monthsAgo(1)}"))
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        screen.awaitCompleted()
        val upload = ProofOfAddress.uploads.getValue(session.id).single()
        assertEquals("UTILITY_BILL", upload["kind"])
        assertEquals("pdf", upload["read"])
    }

    @Test
    fun aProtectedPdfAsksForItsPasswordAndAWrongOneAsksAgain() {
        val session = startSession(onlySpanishBills)
        val screen = showPoaStep()
        screen.awaitText("Upload your proof of address")
        screen.pick("Images and PDF", pdf("locked.pdf", "Water bill", "Issued ${monthsAgo(1)}", password = "secret"))
        screen.awaitText("Password protected PDF")
        screen.type("wrong")
        screen.tap("Continue")
        screen.frames(500) // the closed dialog's layer leaves the scene
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        // The backend refuses the password: the dialog asks again and says so
        screen.awaitText("Incorrect password")
        screen.frames(300)
        screen.shot(File("target/screenshots/poa-pdf-password.png"))
        assertTrue(ProofOfAddress.uploads[session.id].isNullOrEmpty())
        screen.type("secret")
        screen.tap("Continue")
        screen.awaitCompleted()
        assertEquals("pdf (decrypted)", ProofOfAddress.uploads.getValue(session.id).single()["read"])
    }

    @Test
    fun anExpiredDocumentSaysHowRecentItMustBeAndTryAgainClearsIt() {
        startSession(onlySpanishBills)
        val screen = showPoaStep()
        screen.awaitText("Upload your proof of address")
        screen.pick("Images and PDF", pdf("old.pdf", "Gas bill", "Issued ${monthsAgo(3)}"))
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        screen.awaitText("The document is too old. It must be from the last 2 months.")
        screen.shot(File("target/screenshots/poa-expired.png"))
        screen.tap("Try again")
        screen.awaitText("Upload document")
        assertTrue(screen.texts().none { it.contains("too old") })
    }

    // The upload manager's outcomes, each from the backend stand-in's answer

    private fun upload(file: File, mimeType: String = "application/pdf"): UploadStatusState {
        val manager = PoaUploadManager(RuntimeEnvironment.getApplication())
        runBlocking { manager.uploadDocument(file.readBytes(), mimeType) }
        return manager.uploadStatus.value
    }

    @Test
    fun documentsTheReaderCannotAcceptReadAsItsReason() {
        startSession(onlySpanishBills)
        val notSupported = UploadStatusState.Error("Proof of address document not supported")
        assertEquals(notSupported, upload(pdf("gym.pdf", "Gym membership", "Issued ${monthsAgo(1)}")))
        assertEquals(notSupported, upload(pdf("bank.pdf", "Bank statement", "Issued ${monthsAgo(1)}")))
        assertEquals(UploadStatusState.Error("Unable to extract issue date"), upload(pdf("undated.pdf", "Electricity bill")))
        assertEquals(UploadStatusState.Error("Could not recognize document"), upload(pdf("x.pdf").also { it.writeText("not a document") }, "image/png"))
    }

    @Test
    fun anExpiredSessionIsUnauthorized() {
        val session = startSession(onlySpanishBills)
        session.expired = true
        assertEquals(UploadStatusState.Error("Your session is not authorized"), upload(pdf("bill.pdf", "Electricity bill", "Issued ${monthsAgo(1)}")))
    }

    @Test
    fun aServerErrorRecoversTheStepAsAnErrorOrAsAdvanced() {
        val session = startSession(onlySpanishBills)
        val bill = pdf("bill.pdf", "Electricity bill", "Issued ${monthsAgo(1)}")
        ProofOfAddress.readerAvailable = false
        val error = upload(bill) as UploadStatusState.Error
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upload_error_unknown), error.message)
        assertEquals("PROOF_OF_ADDRESS", session.currentStep)

        BackendStandIn.offline = true
        val advanced = Thread { Thread.sleep(1500); BackendStandIn.advance(session); BackendStandIn.offline = false }.apply { start() }
        val state = upload(bill)
        advanced.join()
        assertEquals(UploadStatusState.Advanced(SessionCurrentStep.LIVENESS), state)
    }
}
