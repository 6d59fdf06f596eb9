package me.didit.sdk.features.face

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.mediapipe.tasks.core.ModelAssets
import host.Cameras
import host.PermissionDialog
import host.ScreenDriver
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import me.didit.sdk.BackendRule
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.awaitSdkState
import me.didit.sdk.awaitTrue
import me.didit.sdk.features.face.ui.FaceStepView
import me.didit.sdk.initializeSdkAfresh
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn

/**
 * The face step (FaceStepView with its coordinator) in the Compose host, against the backend
 * stand-in, the front camera stand-in (frames from an image file), the face detector stand-in and
 * the web view stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FaceStepTest {
    @get:Rule val backend = BackendRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var coordinator: FaceCoordinator
    private var completed: SessionCurrentStep? = null
    private var transitions = 0
    private val screens = mutableListOf<androidx.activity.ComponentActivity>()

    @Before
    fun start() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
        Cameras.frameIntervalMillis = 40
    }

    @After
    fun end() {
        // The screens leave composition: their cameras, recorders and detectors stop
        screens.forEach { it.setComposeHost(null, null) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Cameras.closeAll()
        BackendStandIn.offline = false
        Cameras.images.clear()
    }

    private fun startSession(method: String? = null, privacy: Boolean? = null, model: ByteArray? = ModelAssets.placeholder("face_detector")): BackendStandIn.Session {
        BackendStandIn.addWorkflow("face", listOf("LIVENESS", "EMAIL"), faceLivenessMethod = method, facePrivacyMode = privacy)
        val session = BackendStandIn.createSession("face")
        initializeSdkAfresh()
        // The face model as a finished earlier download left it
        File(app.filesDir, "didit_models/face_detector.tflite").apply {
            parentFile!!.mkdirs()
            if (model == null) delete() else writeBytes(model)
        }
        DiditSdk.startVerification(sessionToken = session.token) {}
        awaitSdkState { it == DiditSdkState.Ready }
        return session
    }

    @Composable
    private fun FaceStep() {
        coordinator = viewModel {
            FaceCoordinator().apply {
                setOnComplete { completed = it }
                setOnActiveLivenessTransition { transitions++ }
                start()
            }
        }
        FaceStepView(coordinator, currentFeatureIndex = 0, totalFeatures = 2)
    }

    private fun showFaceStep() = ScreenDriver(showScreen { FaceStep() }.also { screens += it })

    private fun ScreenDriver.await(what: String, condition: () -> Boolean) =
        awaitTrue(what) { frames(50); shadowOf(android.os.Looper.getMainLooper()).idle(); condition() }

    /** Lets the camera run for [millis] (its frames reach the detector and the video recorder). */
    private fun ScreenDriver.settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            frames(50)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun ScreenDriver.awaitText(text: String, timeoutMs: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            frames(50)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (texts().any { it.contains(text) }) return
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" on screen, not in ${texts()}")
    }

    /**
     * What the front camera sees: a face-like oval (skin colour, dark eyes and mouth) on a blue-grey
     * wall, [size] of the frame's width, centred at ([cx], [cy]) of the frame, its eyes [eyeShift] of
     * the face's width off centre (a turned head); [light] scales every colour.
     */
    private fun cameraSees(name: String, face: Boolean = true, size: Float = 0.55f, cx: Float = 0.5f, cy: Float = 0.42f,
                           eyeShift: Float = 0f, light: Float = 1f): File {
        val width = 720
        val height = 960
        fun c(r: Int, g: Int, b: Int) = Color((r * light).toInt().coerceIn(0, 255), (g * light).toInt().coerceIn(0, 255), (b * light).toInt().coerceIn(0, 255))
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = c(100, 120, 160); fillRect(0, 0, width, height)
            if (face) {
                val w = (width * size).toInt(); val h = (w * 1.25f).toInt()
                val x = (width * cx).toInt() - w / 2; val y = (height * cy).toInt() - h / 2
                color = c(225, 175, 145); fillOval(x, y, w, h)
                color = c(40, 30, 30)
                val shift = (w * eyeShift).toInt()
                fillOval(x + w * 3 / 10 - w / 16 + shift, y + h * 2 / 5, w / 8, w / 14)
                fillOval(x + w * 7 / 10 - w / 16 + shift, y + h * 2 / 5, w / 8, w / 14)
                color = c(90, 30, 30); fillOval(x + w * 2 / 5, y + h * 3 / 4, w / 5, w / 16)
            }
            dispose()
        }
        return File("target/camera-files", "$name.png").apply { parentFile.mkdirs(); ImageIO.write(image, "png", this) }
    }

    private fun BackendStandIn.Session.hasEvent(type: String, detail: String? = null) =
        events.any { it["event_type"] == type && (detail == null || it.toString().contains(detail)) }

    @Test
    fun aSelfieIsTakenAutomaticallyOnceTheFaceHoldsStillAndUploadedWithItsVideo() {
        val session = startSession()
        val screen = showFaceStep()
        screen.awaitText("Take a selfie")
        screen.shot(File("target/screenshots/face-intro.png"))
        Cameras.images["1"] = cameraSees("centred")
        screen.tap("Start")
        screen.await("the camera permission dialog") { PermissionDialog.asking == listOf(Manifest.permission.CAMERA) }
        PermissionDialog.allow()
        screen.awaitText("Hold on")
        assertTrue(sharpness(screen.awaitPicture("face-capture")) > 60)
        screen.awaitText("Face captured")
        screen.await("the next step") { completed == SessionCurrentStep.EMAIL }
        val upload = session.faceUploads.single()
        assertEquals(true, upload["auto"])
        assertTrue(upload.toString(), (upload["videos"] as List<*>).isNotEmpty())
        assertEquals("EMAIL", session.currentStep)
        awaitTrue("the capture event") { session.hasEvent("FILE_UPLOADED", "FACE_PASSIVE_LIVENESS") }
    }

    /** Waits until the camera's picture of the face shows on screen, and writes the screen to [name].png. */
    private fun ScreenDriver.awaitPicture(name: String): File {
        val file = File("target/screenshots/$name.png")
        await("the camera's picture") { ImageIO.read(shot(file)).getRGB(360, 720).let { (it shr 16 and 0xFF) > (it and 0xFF) + 40 } }
        return file
    }

    /** The steepest change of brightness between neighbouring pixels across the eyes of the picture on screen. */
    private fun sharpness(shot: File): Int {
        val image = ImageIO.read(shot)
        fun luminance(x: Int, y: Int) = image.getRGB(x, y).let { (299 * (it shr 16 and 0xFF) + 587 * (it shr 8 and 0xFF) + 114 * (it and 0xFF)) / 1000 }
        return (560..600).maxOf { y -> (180 until 540).maxOf { x -> kotlin.math.abs(luminance(x + 1, y) - luminance(x, y)) } }
    }

    @Test
    fun privacyModeBlursThePictureWhileTheFaceIsStillDetected() {
        startSession(privacy = true)
        grantCamera()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("private"))
        screen.awaitText("Hold on")
        assertTrue(sharpness(screen.awaitPicture("face-privacy")) < 20)
    }

    private fun grantCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    private fun ScreenDriver.openCamera(sees: File) {
        Cameras.images["1"] = sees
        awaitText("Take a selfie")
        tap("Start")
    }

    @Test
    fun refusingTheCameraIsLoggedAndShowsNoCamera() {
        val session = startSession()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("refused"))
        screen.await("the camera permission dialog") { PermissionDialog.asking != null }
        PermissionDialog.deny()
        awaitTrue("the refusal event") { session.hasEvent("LOG", "NO_PERMISSIONS_GIVEN") }
        screen.frames(200)
        assertEquals(FaceScreen.CAPTURE, coordinator.currentScreen.value)
        assertTrue(session.faceUploads.isEmpty())
    }

    @Test
    fun theInstructionFollowsTheFaceAndTheButtonComesAfterItsDelay() {
        startSession()
        grantCamera()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("small", size = 0.25f))
        screen.awaitText("Move closer")
        Cameras.images["1"] = cameraSees("aside", cx = 0.2f)
        screen.awaitText("Place your head inside the frame")
        Cameras.images["1"] = cameraSees("turned", eyeShift = 0.15f)
        screen.awaitText("Look straight at the camera")
        // No still, centred face: the button comes after its delay
        screen.awaitText("Capture")
        assertEquals(null, completed)
    }

    @Test
    fun withoutAWorkingDetectorTheButtonTakesTheSelfie() {
        val session = startSession(model = "not a model".toByteArray())
        grantCamera()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("manual"))
        screen.awaitText("take a photo")
        awaitTrue("the detector failure event") { session.hasEvent("LOG", "WORKER_SERVICE_ERROR") }
        screen.awaitText("Capture", timeoutMs = 3_000)
        screen.settle()
        screen.tap("Capture")
        screen.await("the next step") { completed == SessionCurrentStep.EMAIL }
        assertEquals(false, session.faceUploads.single()["auto"])
    }

    @Test
    fun aFeedbackCodeShowsItsMessageAndTryAgainReturnsToTheCamera() {
        val session = startSession(model = "not a model".toByteArray())
        grantCamera()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("nobody", face = false))
        screen.awaitText("Capture")
        screen.settle()
        screen.tap("Capture")
        screen.awaitText("No face detected")
        screen.shot(File("target/screenshots/face-feedback.png"))
        Cameras.images["1"] = cameraSees("dark", light = 0.12f)
        screen.tap("Try again")
        screen.awaitText("Capture")
        screen.settle()
        screen.tap("Capture")
        screen.awaitText("Low face luminance")
        assertEquals("LIVENESS", session.currentStep)
        awaitTrue("the failed attempts") { session.events.count { it["event_type"] == "ATTEMPT_FAILED" } == 2 }
    }

    @Test
    fun aLostConnectionRecoversTheStepAsARetryOrAsTheNextStep() {
        val session = startSession(model = "not a model".toByteArray())
        grantCamera()
        val screen = showFaceStep()
        screen.openCamera(cameraSees("offline"))
        screen.awaitText("Capture")
        screen.settle()
        BackendStandIn.offline = true
        Thread { Thread.sleep(1500); BackendStandIn.offline = false }.start()
        screen.tap("Capture")
        screen.awaitText("We could not check your selfie")
        screen.tap("Try again")
        screen.awaitText("Capture")
        screen.settle()
        BackendStandIn.offline = true
        Thread { Thread.sleep(1500); BackendStandIn.advance(session); BackendStandIn.offline = false }.start()
        screen.tap("Capture")
        screen.await("the step the session moved to") { completed == SessionCurrentStep.EMAIL }
        assertTrue(session.faceUploads.isEmpty())
    }

    /** The liveness web view of the step, while it is open. */
    private fun webView(screen: ScreenDriver, activity: androidx.activity.ComponentActivity): WebView? {
        screen.frames()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map(content::getChildAt).filterIsInstance<WebView>().firstOrNull()
    }

    @Test
    fun activeLivenessOpensTheWebAppAndMovesOnWhenItCompletes() {
        val session = startSession(method = "ACTIVE_3D")
        val activity = showScreen { FaceStep() }.also { screens += it }
        val screen = ScreenDriver(activity)
        screen.awaitText("Take a selfie")
        screen.tap("Start")
        screen.await("the camera permission dialog") { PermissionDialog.asking != null }
        PermissionDialog.allow()
        var view: WebView? = null
        awaitTrue("the web view") { view = webView(screen, activity); view != null }
        assertEquals("https://verify.sdk.example/en/session/${session.token}?client=didit-sdk", shadowOf(view).lastLoadedUrl)
        screen.await("the next step") { shadowOf(android.os.Looper.getMainLooper()).idle(); completed == SessionCurrentStep.EMAIL }
        assertEquals(1, transitions)
        assertEquals("EMAIL", session.currentStep)
        assertEquals(null, webView(screen, activity))
    }

    @Test
    fun aRefusedCameraOrAFailedLivenessCheckShowsItsMessageOnTheIntro() {
        val session = startSession(method = "FLASHING")
        session.activeLivenessOutcome = "liveness_failed"
        val screen = showFaceStep()
        screen.awaitText("Take a selfie")
        screen.tap("Start")
        screen.await("the camera permission dialog") { PermissionDialog.asking != null }
        PermissionDialog.deny()
        screen.await("the refusal toast") { shadowOf(android.os.Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Camera access is needed to take your selfie." }
        screen.tap("Start")
        screen.await("the camera permission dialog") { PermissionDialog.asking != null }
        PermissionDialog.allow()
        screen.await("the failure toast") {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "We could not confirm that you were present. Please try again."
        }
        screen.awaitText("Take a selfie")
        assertEquals(FaceScreen.INTRO, coordinator.currentScreen.value)
        assertEquals(false, coordinator.isActiveLivenessInProgress.value)
        assertEquals("LIVENESS", session.currentStep)
        assertEquals(null, completed)
    }
}
