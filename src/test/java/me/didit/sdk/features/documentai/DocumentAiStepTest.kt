package me.didit.sdk.features.documentai

import android.os.Looper
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import host.ScreenDriver
import host.SystemPickers
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.await
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitText
import me.didit.sdk.awaitTrue
import me.didit.sdk.features.documentai.ui.DocumentAiStepView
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
import server.DocumentAi

/**
 * The Document AI step composed in the Compose host with its upload manager (as VerificationFlow
 * wires them), against the backend stand-in and the system pickers.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentAiStepTest {
    @get:Rule val backend = BackendRule()
    private val completed = CopyOnWriteArrayList<SessionCurrentStep>()
    private lateinit var session: BackendStandIn.Session
    private lateinit var screen: ScreenDriver

    private val invoice = mapOf(
        "document_key" to "invoice", "title" to "Invoice", "description" to "A supplier invoice from this year",
        "fields" to listOf("invoice_number", "total_amount"), "allowed_file_types" to listOf("pdf")
    )
    private val payslip = mapOf(
        "document_key" to "payslip", "title" to "Payslip", "description" to "Your latest payslip",
        "fields" to listOf("employer_name"), "allowed_file_types" to listOf("application/pdf", "jpg", "png")
    )

    /** A session at its Document AI step (then liveness) asking for [documents], and the step on screen. */
    private fun showStep(vararg documents: Map<String, Any?>) {
        BackendStandIn.addWorkflow("document-ai", listOf("DOCUMENT_AI", "LIVENESS"), documentAiDocuments = documents.toList())
        session = BackendStandIn.createSession("document-ai")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        screen = ScreenDriver(showScreen {
            val context = LocalContext.current
            val manager = remember { DocumentAiUploadManager(context).apply { onComplete = { completed += it } } }
            DocumentAiStepView(manager, DiditSdk.sessionStepData?.documentAiDocuments.orEmpty(), totalFeatures = 2, currentFeatureIndex = 0)
        })
    }


    /** Opens the picker dialog and picks [file] with the named picker. */
    private fun pick(picker: String, file: File) {
        screen.tap("Upload document")
        screen.await("the picker dialog") { screen.texts().count { it == "Upload document" } == 3 }
        screen.tap(picker)
        awaitTrue("a picker opens") { SystemPickers.pending != null }
        SystemPickers.choose(file)
        screen.frames(100)
    }

    private val photos = "Upload document"
    private val files = "Choose a file from your device"

    /** Picks [file] and confirms its upload. */
    private fun upload(picker: String, file: File) {
        pick(picker, file)
        screen.awaitText("Confirm")
        screen.tap("Confirm")
    }

    private fun image(name: String): File = File("target/picker-files", name).apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { fillRect(50, 50, 700, 500) }.dispose()
        }, "png", this)
    }

    /** A PDF of [pages] pages, the first drawing [lines] of text, padded with a comment of [padding] bytes. */
    private fun pdf(name: String, vararg lines: String, pages: Int = 1, padding: Int = 0): File {
        val content = "BT /F1 12 Tf 20 180 Td " + lines.joinToString(" 0 -14 Td ") { "($it) Tj" } + " ET"
        val kids = (0 until pages).joinToString(" ") { "${5 + it} 0 R" }
        val text = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [$kids] /Count $pages >> endobj\n" +
            "3 0 obj << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> endobj\n" +
            "4 0 obj << /Length ${content.length} >> stream\n$content\nendstream endobj\n" +
            (0 until pages).joinToString("") {
                "${5 + it} 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << /Font << /F1 3 0 R >> >>" +
                    (if (it == 0) " /Contents 4 0 R" else "") + " >> endobj\n"
            } +
            "%" + "x".repeat(padding) + "\ntrailer << /Root 1 0 R >>\n%%EOF\n"
        return File("target/picker-files", name).apply { parentFile.mkdirs(); writeBytes(text.toByteArray(Charsets.ISO_8859_1)) }
    }

    private val fullInvoice get() = pdf("invoice.pdf", "Invoice number: 2026-0042", "Total amount: 120.00 EUR")

    @Test
    fun eachDocumentIsUploadedInTurnFromPhotosAndFilesThenTheStepCompletes() {
        showStep(payslip, invoice)
        screen.awaitText("Documents to upload: 2.")
        val first = screen.texts()
        assertTrue(first.toString(), first.containsAll(listOf("Payslip", "Your latest payslip", "Invoice", "A supplier invoice from this year",
            "Required now", "Next", "1 / 2", "Information we read: employer name", "Upload your Payslip", "PDF, JPEG, PNG · Max. 10 MB")))
        screen.shot(File("target/screenshots/document-ai-first.png"))

        upload(photos, image("payslip.png"))
        screen.awaitText("2 / 2")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Uploaded", "Upload your Invoice", "PDF · Max. 10 MB",
            "Information we read: invoice number, total amount")))
        assertEquals(setOf("payslip"), DocumentAi.uploads[session.id]?.keys)
        assertEquals("image/jpeg", DocumentAi.uploads.getValue(session.id).getValue("payslip")["type"])
        assertTrue(completed.isEmpty())

        pick(files, fullInvoice)
        screen.awaitText("Confirm")
        screen.shot(File("target/screenshots/document-ai-selected.png"))
        screen.tap("Confirm")
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertEquals(setOf("payslip", "invoice"), DocumentAi.uploads.getValue(session.id).keys)
        assertEquals(SessionCurrentStep.LIVENESS, DiditSdk.sessionStepData?.currentStep)
    }

    @Test
    fun anUnsupportedOrUnreadableFileShowsWhyAndTheAttemptsLeftUntilNoneIsLeft() {
        showStep(invoice)
        screen.awaitText("Upload your Invoice")
        // A file that is neither an image nor a PDF is not taken as the selection
        pick(files, File("target/picker-files", "notes.txt").apply { parentFile.mkdirs(); writeText("invoice number") })
        assertTrue(screen.texts().none { it == "Confirm" })

        upload(photos, image("photo.png"))
        screen.awaitText("This file type is not accepted for this document. 2 attempts left.")
        screen.shot(File("target/screenshots/document-ai-rejected.png"))
        screen.tap("Try again")
        screen.await("the rejection clears") { screen.texts().none { it.startsWith("This file type") } }

        upload(files, pdf("empty.pdf", pages = 0))
        screen.awaitText("The document could not be read. Upload a clear, complete copy. 1 attempt left.")
        screen.tap("Try again")
        upload(files, pdf("scan.pdf"))
        screen.awaitText("Some required information is missing: invoice_number, total_amount.")
        assertTrue(screen.texts().none { it.contains("attempt") })
        assertTrue(DocumentAi.uploads[session.id].isNullOrEmpty())
        assertTrue(completed.isEmpty())
    }

    @Test
    fun missingFieldsAreNamedAndAnUploadWithThemAllCompletesTheStep() {
        showStep(invoice)
        screen.awaitText("Upload your Invoice")
        upload(files, pdf("partial.pdf", "Invoice number: 2026-0042"))
        screen.awaitText("Some required information is missing: total_amount. 2 attempts left.")
        screen.tap("Try again")
        upload(files, fullInvoice)
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
    }

    @Test
    fun aServerErrorReReadsTheStepAndGoesOnWhereTheSessionHasMovedOn() {
        showStep(invoice)
        screen.awaitText("Upload your Invoice")
        // Over the size limit the backend answers an error: the step is still Document AI
        upload(files, pdf("large.pdf", "Invoice number: 1", "Total amount: 1", padding = DocumentAi.MAX_FILE_BYTES))
        screen.awaitText("The document could not be uploaded. Please try again.")
        assertTrue(completed.isEmpty())
        val fetches = session.stepFetches

        // The step was finished elsewhere meanwhile: the refused upload finds the session moved on
        screen.tap("Try again")
        BackendStandIn.advance(session)
        upload(files, fullInvoice)
        screen.await("the step completes") { completed.isNotEmpty() }
        assertEquals(listOf(SessionCurrentStep.LIVENESS), completed)
        assertTrue(session.stepFetches > fetches)
        assertTrue(DocumentAi.uploads[session.id].isNullOrEmpty())
    }
}
