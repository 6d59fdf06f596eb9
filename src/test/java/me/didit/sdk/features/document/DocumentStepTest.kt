package me.didit.sdk.features.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.lifecycle.viewmodel.compose.viewModel
import host.ScreenDriver
import host.SystemPickers
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.features.document.ui.DocumentSelectionScreen
import me.didit.sdk.features.document.ui.DocumentUploadScreen
import me.didit.sdk.features.document.ui.DocumentUploadSide
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn

/**
 * The document step's selection and upload screens composed in the Compose host with their
 * coordinator (as DocumentStepView wires them), against the backend stand-in and the system pickers.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentStepTest {
    @get:Rule val backend = BackendRule()
    private var completed: Any? = null
    private lateinit var coordinator: DocumentCoordinator

    @Before
    fun start() {
        BackendStandIn.country = "ES"
    }

    @After
    fun end() {
        BackendStandIn.offline = false
        BackendStandIn.country = "ES"
    }

    private fun startSession(
        documents: Map<String, Map<String, Boolean>>,
        methods: List<String>? = listOf("UPLOAD"),
        countryExpected: String? = null,
    ): BackendStandIn.Session {
        BackendStandIn.addWorkflow("document", listOf("OCR", "LIVENESS"), documentsAllowed = documents,
            imageCaptureMethods = methods, countryExpected = countryExpected)
        val session = BackendStandIn.createSession("document")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return session
    }

    /** The step's selection and upload screens, switched by the coordinator as DocumentStepView does. */
    @Composable
    private fun DocumentStep() {
        val coordinator: DocumentCoordinator = viewModel { DocumentCoordinator().apply { start(SessionCurrentStep.OCR) } }
        this.coordinator = coordinator
        val screen by coordinator.currentScreen.collectAsState()
        val countryCode by coordinator.selectedCountryCode.collectAsState()
        val type by coordinator.selectedDocumentType.collectAsState()
        when (screen) {
            DocumentScreen.SELECT -> DocumentSelectionScreen(coordinator, totalFeatures = 2, currentFeatureIndex = 0)
            DocumentScreen.UPLOAD_FRONT, DocumentScreen.UPLOAD_BACK -> key(screen) {
                // Each side is its own group, as in DocumentStepView: the back starts with no selection
                val back = screen == DocumentScreen.UPLOAD_BACK
                DocumentUploadScreen(
                    side = if (back) DocumentUploadSide.BACK else DocumentUploadSide.FRONT,
                    country = countryCode?.let { Country.from(it) }, type = type, manager = coordinator.uploadManager,
                    currentStep = 1, totalSteps = 2, canGoBack = coordinator.canGoBack, includesCameraScan = false,
                    onBack = coordinator::goBack, onScanInstead = coordinator::scanInstead,
                    onUploadComplete = { response: NextStepResponse ->
                        if (!back && response.nextStepEnum == SessionCurrentStep.OCR_BACK) coordinator.navigate(DocumentScreen.UPLOAD_BACK)
                        else { completed = response.nextStepEnum; coordinator.complete(response) }
                    },
                    onAdvanced = { step ->
                        if (!back && step == SessionCurrentStep.OCR_BACK) coordinator.navigate(DocumentScreen.UPLOAD_BACK)
                        else { completed = step; coordinator.complete(step) }
                    },
                    onNeedBack = { coordinator.navigate(DocumentScreen.UPLOAD_BACK) },
                )
            }
            else -> {}
        }
    }

    private fun showDocumentStep() = ScreenDriver(showScreen { DocumentStep() })

    private fun ScreenDriver.awaitText(text: String) = awaitTrue("\"$text\" on screen, not in ${texts()}") { texts().any { it.contains(text) } }

    private fun image(name: String, width: Int = 1000, height: Int = 700, format: String = "png"): File =
        File("target/picker-files", name).apply {
            parentFile.mkdirs()
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { fillRect(50, 50, width - 100, height - 100) }.dispose()
            }, format, this)
        }

    private val spainAndGermany = mapOf("ESP" to mapOf("id_card" to true, "passport" to true), "DEU" to mapOf("passport" to true))

    @Test
    fun theSessionsExpectedCountryIsPreselectedAndContinueOpensTheUpload() {
        val session = startSession(spainAndGermany, countryExpected = "DEU")
        val screen = showDocumentStep()
        screen.awaitText("Germany")
        screen.shot(File("target/screenshots/document-select.png"))
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("Passport") })
        screen.tap("Continue")
        screen.awaitText("Upload the front of your document")
        assertEquals(DocumentType.PASSPORT, coordinator.selectedDocumentType.value)
        assertEquals("DEU", DiditSdk.selectedDocumentCountry)
        awaitTrue("the selection event") {
            session.events.any { it["step"] == "DOCUMENT_SELECT_DOCUMENT_AND_COUNTRY" && (it["metadata"] as? Map<*, *>)?.get("country_code") == "DEU" }
        }
    }

    @Test
    fun theDetectedCountryIsPreselectedThenTheFirst() {
        BackendStandIn.country = "DE"
        startSession(spainAndGermany)
        val screen = showDocumentStep()
        screen.awaitText("Germany")
    }

    @Test
    fun withoutASessionOrDetectedCountryTheFirstIsPreselected() {
        BackendStandIn.country = "FR"
        startSession(spainAndGermany)
        val screen = showDocumentStep()
        screen.awaitText("Spain")
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("ID card") })
    }

    @Test
    fun theCountryIsChangedInTheModalWithSearch() {
        startSession(spainAndGermany + ("FRA" to mapOf("driver_license" to true)))
        val screen = showDocumentStep()
        screen.awaitText("Spain")
        screen.tap("Spain")
        screen.awaitText("Search country")
        screen.type("fra")
        screen.awaitText("France")
        awaitTrue("Germany filtered out") { screen.texts().none { it == "Germany" } }
        screen.shot(File("target/screenshots/document-country-modal.png"))
        screen.tap("France")
        screen.back()
        screen.frames(500)
        screen.awaitText("Driver's license")
        screen.tap("Continue")
        screen.awaitText("Upload the front of your document")
        assertEquals("FRA", coordinator.selectedCountryCode.value)
        assertEquals(DocumentType.DRIVERS_LICENSE, coordinator.selectedDocumentType.value)
    }

    @Test
    fun aDocumentTypeIsChosen() {
        startSession(spainAndGermany)
        val screen = showDocumentStep()
        screen.awaitText("ID card")
        screen.tap("Passport")
        screen.tap("Continue")
        screen.awaitText("Upload the front of your document")
        assertEquals(DocumentType.PASSPORT, coordinator.selectedDocumentType.value)
    }

    @Test
    fun oneCountryWithOneDocumentSkipsTheSelection() {
        startSession(mapOf("ESP" to mapOf("passport" to true, "id_card" to false)))
        val screen = showDocumentStep()
        screen.awaitText("Upload the front of your document")
        assertEquals(DocumentType.PASSPORT, coordinator.selectedDocumentType.value)
        assertEquals("ESP", coordinator.selectedCountryCode.value)
    }

    /** Opens the picker dialog on the upload screen and picks [file] with the named picker. */
    private fun ScreenDriver.pick(picker: String, file: File) {
        tap("Choose a file from your device")
        awaitText(picker)
        tap(picker)
        awaitTrue("a picker opens") { SystemPickers.pending != null }
        SystemPickers.choose(file)
        frames(100)
    }

    @Test
    fun theFrontFromThePhotoPickerAndTheBackFromTheDocumentPickerFinishTheStep() {
        val session = startSession(mapOf("ESP" to mapOf("id_card" to true)))
        val screen = showDocumentStep()
        screen.awaitText("Upload the front of your document")
        screen.pick("Photo from gallery", image("front.png"))
        screen.awaitText("Confirm")
        screen.shot(File("target/screenshots/document-upload-front.png"))
        screen.tap("Confirm")
        screen.awaitText("Upload the back of your document")
        assertEquals("OCR_BACK", session.currentStep)

        screen.pick("Choose from files", image("back.jpg", format = "jpg"))
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        awaitTrue("the step completes") { screen.frames(); completed != null }
        assertEquals(SessionCurrentStep.LIVENESS, completed)
        val sides = BackendStandIn.documentUploads.getValue(session.id)
        assertEquals(listOf("front", "back"), sides.map { it["side"] })
        assertEquals(setOf("UPLOAD"), sides.map { it["method"] }.toSet())
        assertTrue(session.events.any { it["event_type"] == "FILE_UPLOADED" })
    }

    @Test
    fun anImageBelowThreeHundredPixelsIsRefused() {
        startSession(mapOf("ESP" to mapOf("passport" to true)))
        val screen = showDocumentStep()
        screen.awaitText("Upload the front of your document")
        screen.pick("Photo from gallery", image("small.png", 200, 200))
        screen.awaitText("The image is too small")
    }

    // The upload manager's outcomes, each from the backend stand-in's answer

    private fun manager() = DocumentUploadManager(RuntimeEnvironment.getApplication())

    private fun upload(manager: DocumentUploadManager, file: File, type: DocumentType = DocumentType.ID_CARD, country: String = "ESP", back: Boolean = false) =
        runBlocking { manager.uploadDocument(file.readBytes(), "image/png", type, country, ImageCaptureMethod.UPLOAD, back) }

    @Test
    fun aTwoSidedFrontNeedsTheBackAndTheSameSideAgainIsTheWrongSide() {
        startSession(mapOf("ESP" to mapOf("id_card" to true)))
        val manager = manager()
        val front = image("front.png")
        upload(manager, front)
        assertEquals(UploadStatusState.NeedBack, manager.uploadStatus.value)
        upload(manager, front, back = true)
        val state = manager.uploadStatus.value as UploadStatusState.Error
        assertTrue(state.wrongSide)
        assertEquals("Wrong side detected. Please upload the other side.", state.message)
    }

    @Test
    fun aDocumentTheRulesDoNotAllowIsRefused() {
        startSession(mapOf("ESP" to mapOf("passport" to true)))
        val manager = manager()
        upload(manager, image("front.png"), DocumentType.ID_CARD)
        val state = manager.uploadStatus.value as UploadStatusState.DocumentNotAllowedError
        assertEquals("Id Card from Spain is not supported", state.message)
        assertEquals("ES", state.countryCode)
    }

    @Test
    fun anExpiredSessionIsUnauthorized() {
        val session = startSession(mapOf("ESP" to mapOf("passport" to true)))
        session.expired = true
        val manager = manager()
        upload(manager, image("front.png"), DocumentType.PASSPORT)
        assertEquals(UploadStatusState.Error("Your session is not authorized"), manager.uploadStatus.value)
    }

    @Test
    fun anImageThatDoesNotDecodeReadsAsTheBackendsReason() {
        startSession(mapOf("ESP" to mapOf("passport" to true)))
        val manager = manager()
        val broken = File("target/picker-files/broken.png").apply { parentFile.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }
        upload(manager, broken, DocumentType.PASSPORT)
        assertEquals(UploadStatusState.Error("Could not recognize document"), manager.uploadStatus.value)
    }

    @Test
    fun aLostConnectionRecoversTheStepAsAnErrorOrAsAdvanced() {
        val session = startSession(mapOf("ESP" to mapOf("passport" to true)))
        val manager = manager()
        BackendStandIn.offline = true
        val recovered = Thread { Thread.sleep(1500); BackendStandIn.offline = false }.apply { start() }
        upload(manager, image("front.png"), DocumentType.PASSPORT)
        recovered.join()
        assertEquals(UploadStatusState.Error("Something went wrong"), manager.uploadStatus.value)

        BackendStandIn.offline = true
        val advanced = Thread { Thread.sleep(1500); BackendStandIn.advance(session); BackendStandIn.offline = false }.apply { start() }
        upload(manager, image("front.png"), DocumentType.PASSPORT)
        advanced.join()
        assertEquals(UploadStatusState.Advanced(SessionCurrentStep.LIVENESS), manager.uploadStatus.value)
    }

    /** A one-page PDF; with a [password], encrypted with it as the user password (standard handler, revision 2). */
    private fun pdf(name: String, password: String? = null): File {
        val hex = { b: ByteArray -> b.joinToString("") { "%02X".format(it) } }
        val id = ByteArray(16) { (it * 7 + 3).toByte() }
        val encryption = password?.let {
            val pad = { p: String -> (p.toByteArray(Charsets.ISO_8859_1).take(32) + server.PdfDocumentCheck.PAD.take(32 - minOf(32, p.length))).toByteArray() }
            val ownerKey = java.security.MessageDigest.getInstance("MD5").digest(pad("owner")).copyOf(5)
            val owner = server.PdfDocumentCheck.rc4(ownerKey, pad(it))
            val key = server.PdfDocumentCheck.fileKey(it.toByteArray(Charsets.ISO_8859_1), owner, -4, id)
            val user = server.PdfDocumentCheck.rc4(key, server.PdfDocumentCheck.PAD)
            "4 0 obj << /Filter /Standard /V 1 /R 2 /O <${hex(owner)}> /U <${hex(user)}> /P -4 >> endobj\n"
        }
        val text = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >> endobj\n" + (encryption ?: "") +
            "trailer << /Root 1 0 R ${if (encryption != null) "/Encrypt 4 0 R " else ""}/ID [<${hex(id)}><${hex(id)}>] >>\n%%EOF\n"
        return File("target/picker-files", name).apply { parentFile.mkdirs(); writeBytes(text.toByteArray(Charsets.ISO_8859_1)) }
    }

    @Test
    fun aPasswordProtectedPdfAsksForItsPasswordAndAWrongOneAsksAgain() {
        val session = startSession(mapOf("ESP" to mapOf("passport" to true)))
        val screen = showDocumentStep()
        screen.awaitText("Upload the front of your document")
        screen.pick("Choose from files", pdf("locked.pdf", password = "secret"))
        screen.awaitText("Password protected PDF")
        screen.shot(File("target/screenshots/document-pdf-password.png"))
        screen.type("wrong")
        screen.tap("Continue")
        screen.frames(500) // the closed dialog's layer leaves the scene
        screen.awaitText("Confirm")
        assertTrue(screen.texts().none { it.contains("Password protected PDF") })
        screen.tap("Confirm")
        // The backend refuses the password: the dialog asks again, its field empty, and says why
        screen.awaitText("Password protected PDF")
        screen.awaitText("Incorrect password")
        assertTrue(BackendStandIn.documentUploads[session.id].isNullOrEmpty())
        screen.type("secret")
        screen.tap("Continue")
        screen.frames(500)
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        awaitTrue("the step completes") { screen.frames(); completed != null }
        assertEquals(SessionCurrentStep.LIVENESS, completed)
        assertEquals("pdf (decrypted)", BackendStandIn.documentUploads.getValue(session.id).single()["read"])
    }

    @Test
    fun anUnprotectedPdfIsUploadedAsItIs() {
        val session = startSession(mapOf("ESP" to mapOf("passport" to true)))
        val screen = showDocumentStep()
        screen.awaitText("Upload the front of your document")
        screen.pick("Choose from files", pdf("open.pdf"))
        screen.awaitText("Confirm")
        screen.tap("Confirm")
        awaitTrue("the step completes") { screen.frames(); completed != null }
        assertEquals("pdf", BackendStandIn.documentUploads.getValue(session.id).single()["read"])
    }
}
