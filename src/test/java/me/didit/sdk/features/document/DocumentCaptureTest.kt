package me.didit.sdk.features.document

import android.Manifest
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.viewmodel.compose.viewModel
import host.Cameras
import host.PermissionDialog
import host.ScreenDriver
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.features.document.ui.DocumentStepView
import me.didit.sdk.initializeSdkAfresh
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import server.BackendStandIn

/**
 * The document step's camera scan: DocumentStepView with its coordinator in the Compose host, against
 * the backend stand-in, the camera stand-in (the phone's cameras see image files) and the MediaPipe
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentCaptureTest {
    @get:Rule val backend = BackendRule()
    private var response: NextStepResponse? = null
    private lateinit var session: BackendStandIn.Session

    @Before
    fun start() {
        Cameras.images.clear()
        Cameras.torch.clear()
    }

    @After
    fun end() {
        Cameras.closeAll()
    }

    /** A phone with a back camera (flash) seeing [back] and, when given, a front camera seeing [front]. */
    private fun phone(back: File?, front: File? = null, granted: Boolean = true) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        fun add(id: String, facing: Int, flash: Boolean, image: File?) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
            shadowOf(manager).addCamera(id, characteristics)
            image?.let { Cameras.images[id] = it }
        }
        add("0", CameraCharacteristics.LENS_FACING_BACK, true, back)
        if (front != null) add("1", CameraCharacteristics.LENS_FACING_FRONT, false, front)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun startStep(methods: List<String> = listOf("CAMERA_SCAN"), selfieMatch: Boolean = false): ScreenDriver {
        BackendStandIn.addWorkflow("scan", listOf("OCR", "LIVENESS"), documentsAllowed = mapOf("ESP" to mapOf("id_card" to true)),
            imageCaptureMethods = methods, selfiePortraitMatch = selfieMatch)
        session = BackendStandIn.createSession("scan")
        initializeSdkAfresh()
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return ScreenDriver(showScreen {
            val coordinator = viewModel {
                DocumentCoordinator().apply {
                    start(SessionCurrentStep.OCR)
                    setOnResponse { response = it }
                }
            }
            DocumentStepView(coordinator, totalFeatures = 2, currentFeatureIndex = 0)
        })
    }

    /** Runs the main looper and the screen until [condition] holds. */
    private fun ScreenDriver.await(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            frames(20)
            if (condition()) return
            Thread.sleep(15)
        }
        throw AssertionError("$what; on screen: ${texts()}")
    }

    private fun ScreenDriver.awaitText(text: String, seconds: Int = 30) = await("\"$text\" on screen", seconds) { texts().any { it.contains(text) } }

    private fun events(code: String) = session.events.filter { (it["metadata"] as? Map<*, *>)?.get("error_code") == code }

    /** The round capture button (72 dp), the camera switch (left) and the torch (right) of the bottom row. */
    private fun ScreenDriver.captureButton(): Rect? = unlabelledButtons().firstOrNull { it.width > 120 }
    private fun ScreenDriver.bottomIcons(): List<Rect> = unlabelledButtons().filter { it.width in 60f..100f && it.top > 1000 }

    /**
     * A camera picture, 360 × 760 like the screen: a light card (ID-1 shape) with dark lines on a dark
     * table, placed where the guide frame shows; [card] false shows the table only.
     */
    private fun picture(name: String, card: Boolean = true, lines: Int = 5): File = File("target/camera-images", name).apply {
        parentFile.mkdirs()
        val image = BufferedImage(360, 760, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(0x22, 0x22, 0x22); fillRect(0, 0, 360, 760)
            if (card) {
                color = Color(0xE6, 0xE6, 0xE6); fillRect(30, 285, 300, 189)
                color = Color(0x30, 0x30, 0x50)
                repeat(lines) { fillRect(50, 305 + it * 30, 180 - it * 15, 8) }
                fillRect(250, 300, 60, 75)
            }
        }.dispose()
        ImageIO.write(image, "png", this)
    }

    private fun uploads() = BackendStandIn.documentUploads[session.id].orEmpty()

    @Test
    fun theCameraScansTheFrontByItselfThenTheBackAndTheStepIsDone() {
        phone(picture("front.png"))
        val screen = startStep()
        screen.awaitText("Front of the document")
        screen.await("the document held in the frame") { screen.texts().contains("Hold still") || uploads().isNotEmpty() }
        screen.shot(File("target/screenshots/document-camera-front.png"))
        screen.awaitText("Front side verified")
        val front = uploads().single()
        assertEquals("CAMERA_SCAN", front["method"])
        // The upload is the picture cut to the card's shape
        assertEquals("360x226", front["read"])
        assertTrue(front.toString(), (front["videos"] as Int) >= 1)
        assertTrue("the capture event", session.events.any { it["event_type"] == "FILE_UPLOADED" && it["step"] == "DOCUMENT_CAPTURE_FRONT" })
        screen.frames(1000)
        screen.shot(File("target/screenshots/document-camera-front-verified.png"))

        Cameras.images["0"] = picture("back.png", lines = 3)
        screen.tap("Scan back")
        screen.awaitText("Back of the document")
        screen.await("the back uploaded and the step done", 40) { response != null }
        assertEquals(listOf("front", "back"), uploads().map { it["side"] })
        assertEquals(SessionCurrentStep.LIVENESS, response!!.nextStepEnum)
    }

    @Test
    fun aDeniedCameraOffersTheSettingsAndAskingAgain() {
        phone(picture("front.png"), granted = false)
        val screen = startStep()
        screen.await("the permission dialog") { PermissionDialog.asking == listOf(Manifest.permission.CAMERA) }
        assertTrue(screen.texts().toString(), screen.texts().contains("Camera access is required to scan your document"))
        PermissionDialog.deny()
        screen.awaitText("Open settings")
        screen.shot(File("target/screenshots/document-camera-denied.png"))
        screen.await("the denial event") { events("NO_PERMISSIONS_GIVEN").isNotEmpty() }

        screen.tap("Open settings")
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + RuntimeEnvironment.getApplication().packageName, settings.dataString)

        screen.tap("Try again")
        screen.await("the dialog again") { PermissionDialog.asking != null }
        PermissionDialog.allow()
        screen.awaitText("Front of the document")
        screen.await("the camera open") { "0" in Cameras.open }
    }

    @Test
    fun withoutTheDetectionModelTheCaptureButtonShowsAtOnce() {
        val model = BackendStandIn.models.remove("document_detector.tflite")!!
        try {
            phone(picture("front.png"))
            val screen = startStep()
            screen.await("the manual mode") { screen.captureButton() != null }
            val reported = events("WORKER_SERVICE_ERROR").single()["metadata"] as Map<*, *>
            assertEquals("Document detection model download failed", reported["message"])
            assertTrue(screen.texts().contains("Place the front of your document inside the frame"))
            screen.tapAt(screen.captureButton()!!.center)
            screen.awaitText("Front side verified")
            assertEquals("CAMERA_SCAN", uploads().single()["method"])
        } finally {
            BackendStandIn.models["document_detector.tflite"] = model
        }
    }

    @Test
    fun aPictureTheCameraCannotTakeRestartsTheCamera() {
        val model = BackendStandIn.models.remove("document_detector.tflite")!!
        try {
            phone(picture("front.png"))
            val screen = startStep()
            screen.await("the manual mode") { screen.captureButton() != null }
            // Let the recorder take some frames, then the camera loses its picture
            Thread.sleep(500)
            Cameras.images.remove("0")
            screen.tapAt(screen.captureButton()!!.center)
            screen.await("the failed picture reported") { events("PHOTO_BLOB_NULL").isNotEmpty() }
            screen.await("the camera open again") { "0" in Cameras.open }
            assertTrue(uploads().isEmpty())
        } finally {
            BackendStandIn.models["document_detector.tflite"] = model
        }
    }

    @Test
    fun withNoDocumentInViewTheCaptureButtonComesAfterItsDelay() {
        phone(picture("table.png", card = false))
        val screen = startStep()
        screen.awaitText("Place the front of your document in the frame")
        assertEquals(null, screen.captureButton())
        screen.await("the capture button after the delay", 20) { screen.captureButton() != null }
        assertTrue(uploads().isEmpty())
    }

    @Test
    fun theTorchAndTheOtherCamera() {
        phone(picture("table.png", card = false), front = picture("selfie.png", card = false))
        val screen = startStep()
        screen.await("both camera buttons") { screen.bottomIcons().size == 2 && "0" in Cameras.open }
        screen.tapAt(screen.bottomIcons().last().center)
        assertEquals(true, Cameras.torch["0"])
        screen.tapAt(screen.bottomIcons().first().center)
        screen.awaitText("Front camera 1")
        assertTrue(screen.texts().contains("Back camera 1"))
        screen.tap("Front camera 1")
        screen.await("the front camera open") { Cameras.open == setOf("1") }
        screen.await("the torch button again") { screen.bottomIcons().size == 2 }
        screen.tapAt(screen.bottomIcons().last().center)
        assertEquals(null, Cameras.torch["1"])
    }

    @Test
    fun theSelfieMatchSendsAFrontCameraPictureWithTheScan() {
        phone(picture("front.png"), front = picture("selfie.png", card = false))
        val screen = startStep(selfieMatch = true)
        screen.awaitText("Front side verified")
        assertEquals("360x760", uploads().single()["front_camera"])
    }

    @Test
    fun aRefusedUploadIsScannedAgain() {
        phone(picture("front.png"))
        val screen = startStep()
        screen.await("the camera open") { "0" in Cameras.open }
        session.expired = true
        screen.awaitText("Scan the front")
        screen.frames(1000)
        screen.shot(File("target/screenshots/document-camera-error.png"))
        session.expired = false
        screen.tap("Scan the front")
        screen.awaitText("Front side verified")
        assertEquals(1, uploads().size)
    }

    @Test
    fun aCameraWithoutFramesIsRestarted() {
        phone(null)
        val screen = startStep()
        screen.awaitText("Front of the document")
        screen.await("the camera timeout", 20) { events("CAMERA_TIMEOUT").isNotEmpty() }
        val details = events("CAMERA_TIMEOUT").map { (it["metadata"] as Map<*, *>)["details"] as Map<*, *> }
        assertTrue(details.toString(), details.all { it["max_recovery_attempts"] == 3.0 && it["recovery_attempt"] as Double in 1.0..3.0 })
    }

    @Test
    fun theUploadScreenOffersTheCameraInstead() {
        phone(picture("front.png"))
        val screen = startStep(methods = listOf("UPLOAD", "CAMERA_SCAN"))
        screen.awaitText("Take a photo of the front")
        screen.tap("Take a photo of the front")
        screen.awaitText("Front side verified")
        assertNotNull(uploads().single()["videos"])
    }
}
