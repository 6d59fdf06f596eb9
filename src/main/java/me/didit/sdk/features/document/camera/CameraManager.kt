/*
 * Runs a CameraX session that binds three use cases to a lifecycle owner: a preview shown in a
 * view, a still capture that returns upright bitmaps, and a per-frame analysis stream passed to
 * frameHandler as bitmaps. setupAndStartSession waits for the provider future, and bindCamera then
 * builds the use cases and binds them, setting the initialized flag and then the first-frame flag
 * once the preview streams. capturePhoto and toggleTorch work only after a bind succeeds, because
 * they read the stored capture use case and camera. stopSession resets the three state flows, and
 * cleanup also shuts the executor down for good. The companion checks the camera permission and
 * lists the cameras the device offers as CameraOption values.
 */
package me.didit.sdk.features.document.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import me.didit.sdk.core.utils.SdkLogger
import unnamed.b17
import unnamed.b91
import unnamed.bh0
import unnamed.d93
import unnamed.dr5
import unnamed.hx3
import unnamed.il0
import unnamed.qj2
import unnamed.qv7
import unnamed.rr5
import unnamed.ss5
import unnamed.tg0
import unnamed.u93
import unnamed.xj0
import unnamed.xy3
import unnamed.y93
import unnamed.ye0
import unnamed.z07

/**
 * isFrontCamera is derived from the selector by default, and processFrame uses it only to decide
 * whether to mirror analysis frames.
 */
class CameraManager(
    private val context: Context,
    private val cameraSelector: il0 = il0.d,
    private val isFrontCamera: Boolean = cameraSelector == il0.c,
    private val physicalCameraId: String? = null
) {
    // Camera executor
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    // CameraX components
    private var cameraProvider: ss5? = null
    private var preview: dr5? = null
    private var imageCapture: u93? = null
    private var imageAnalysis: d93? = null
    private var camera: bh0? = null

    // Frame handling
    var frameHandler: ((Bitmap, Long, Float, Float, Int) -> Unit)? = null
    var isFrameProcessingEnabled: Boolean = false

    // State
    private val _isFlashEnabled = b17.a(false)
    val isFlashEnabled: z07<Boolean> = qj2.a(_isFlashEnabled)

    private val _isInitialized = b17.a(false)
    val isInitialized: z07<Boolean> = qj2.a(_isInitialized)

    private val _isFirstFrameReceived = b17.a(false)
    val isFirstFrameReceived: z07<Boolean> = qj2.a(_isFirstFrameReceived)

    /**
     * Set up the preview, capture and analysis use cases and bind them to [owner]
     * once the camera provider is available.
     */
    fun setupAndStartSession(
        owner: hx3,
        previewView: rr5,
        onError: (Exception) -> Unit = {}
    ) {
        // The future completes asynchronously; binding happens in its listener, which runs on the
        // executor from b91.g(context).
        val cameraProviderFuture = ss5.b.c(context)

        cameraProviderFuture.f({
            bindCamera(cameraProviderFuture, previewView, owner, onError)
        }, b91.g(context))
    }

    private fun bindCamera(
        providerFuture: xy3<ss5>,
        previewView: rr5,
        owner: hx3,
        onError: (Exception) -> Unit
    ) {
        try {
            // get() does not block here because the listener runs only after the future has
            // completed, and any failure it rethrows goes to onError.
            cameraProvider = providerFuture.get()

            // Preview
            val preview = dr5.a()
                .also { applyPhysicalCameraId(it) }
                .e()
                .also { it.t0(previewView.surfaceProvider) }
            this.preview = preview

            // Photo capture
            val imageCapture = u93.b()
                .h(0)
                .also { applyPhysicalCameraId(it) }
                .e()
            this.imageCapture = imageCapture

            // Frame analysis (real-time)
            val imageAnalysis = d93.c()
                .h(0)
                .l(2)
                .also { applyPhysicalCameraId(it) }
                .e()
                .also {
                    // The analyzer runs on the single-thread cameraExecutor, so frames are
                    // processed one at a time, off the listener's executor.
                    it.x0(cameraExecutor) { imageProxy ->
                        processFrame(imageProxy)
                    }
                }
            this.imageAnalysis = imageAnalysis

            val selector = cameraSelector
            // The same provider call made in stopSession is issued before every bind.
            cameraProvider?.j()

            // Bind with a ViewPort when the preview view provides one
            val viewPort = previewView.viewPort
            // Both branches bind the same three use cases; the only difference is whether
            // previewView supplies a viewPort to group them under.
            camera = if (viewPort != null) {
                val useCaseGroup = qv7.a()
                    .d(viewPort)
                    .a(preview)
                    .a(imageCapture)
                    .a(imageAnalysis)
                    .b()
                cameraProvider?.c(
                    owner,
                    selector,
                    useCaseGroup
                )
            } else {
                // Bind without a ViewPort
                cameraProvider?.d(
                    owner,
                    selector,
                    preview,
                    imageCapture,
                    imageAnalysis
                )
            }

            // This is reached only when no earlier step threw, so on failure the flag stays false
            // and only onError is notified.
            _isInitialized.value = true

            // Detect the first preview frame through the preview stream state.
            previewView.previewStreamState.h(owner) { state ->
                if (state == rr5.e.STREAMING && !_isFirstFrameReceived.value) {
                    _isFirstFrameReceived.value = true
                    if (SdkLogger.isEnabled) Log.d("DiditSDK", "[CameraManager] First preview frame received")
                }
            }

            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[CameraManager] Camera initialized successfully")
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Failed to initialize camera: ${e.message}")
            // The callback receives any exception from provider retrieval, use-case building or
            // binding.
            onError(e)
        }
    }

    // MARK: - Preview Configuration

    /** Inject physical camera ID into CameraX builder (API 28+) */
    private fun <T> applyPhysicalCameraId(builder: T) {
        // When there is no ID, or the API level is below 28, the builders are left untouched and
        // the default camera for the selector is used.
        if (physicalCameraId == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        // Only the three builder types used in bindCamera are handled; any other type is silently
        // ignored.
        when (builder) {
            is dr5.a -> {
                tg0(builder)
                    .b(physicalCameraId)
            }
            is u93.b -> {
                tg0(builder)
                    .b(physicalCameraId)
            }
            is d93.c -> {
                tg0(builder)
                    .b(physicalCameraId)
            }
        }
    }

    // MARK: - Photo Capture

    /**
     * Capture a photo and return it as a Bitmap via callback.
     */
    fun capturePhoto(onCaptured: (Bitmap?) -> Unit) {
        // The field stays null until bindCamera succeeds, so calling this earlier reports null
        // right away.
        val imageCapture = imageCapture ?: run {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] ImageCapture not initialized")
            onCaptured(null)
            return
        }

        imageCapture.W0(
            cameraExecutor,
            object : u93.f() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The conversion reads the plane buffer, so it has to finish before the image
                    // is closed.
                    val bitmap = imageProxyToBitmap(image)
                    image.close()
                    // Both outcomes are delivered on the b91.g(context) executor instead of
                    // cameraExecutor, so callers never run on the camera thread.
                    b91.g(context).execute {
                        onCaptured(bitmap)
                    }
                }

                override fun onError(exception: y93) {
                    if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Photo capture failed: ${exception.message}")
                    b91.g(context).execute {
                        onCaptured(null)
                    }
                }
            }
        )
    }

    // MARK: - Flash Toggle

    fun toggleTorch() {
        val camera = camera ?: return
        // The torch is toggled only when this check on camera.c() passes; otherwise the call
        // returns with no state change.
        if (!camera.c().m()) return

        val newState = !_isFlashEnabled.value
        camera.a().l(newState)
        // The flow is updated after the camera call, so observers see the new value only once it
        // has been requested.
        _isFlashEnabled.value = newState

        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[CameraManager] Torch ${if (newState) "enabled" else "disabled"}")
    }

    // MARK: - Cleanup

    fun stopSession() {
        try {
            cameraProvider?.j()
            // Resetting these flags lets a later bind detect its first frame again and start with
            // the flash shown as off.
            _isInitialized.value = false
            _isFirstFrameReceived.value = false
            _isFlashEnabled.value = false
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[CameraManager] Camera session stopped")
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Error stopping camera: ${e.message}")
        }
    }

    fun cleanup() {
        stopSession()
        // The executor is created once per instance, so after cleanup the analyzer has no live
        // executor for a new session.
        cameraExecutor.shutdown()
    }

    // MARK: - Private Helpers

    /**
     * Convert ImageProxy to Bitmap, applying the rotation CameraX reports
     * in [ImageProxy.getImageInfo] so the bitmap is the right way up.
     */
    private fun imageProxyToBitmap(imageProxy: ImageProxy): Bitmap? {
        return try {
            // Plane 0 is treated as one whole encoded image. If decoding fails, rawBitmap is null:
            // it is returned as-is for 0° or makes createBitmap throw, so the result is null
            // either way.
            val buffer = imageProxy.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            val rawBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val matrix = Matrix()
            // For example, a 4000×3000 capture reported at 90° becomes a 3000×4000 bitmap; at 0°
            // the matrix stays the identity.
            if (rotationDegrees != 0) {
                matrix.postRotate(rotationDegrees.toFloat())
            }
            // Captured photos are not mirrored, unlike analysis frames.
            if (matrix.isIdentity) {
                rawBitmap
            } else {
                Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Failed to convert image: ${e.message}")
            null
        }
    }

    companion object {
        fun isAuthorized(context: Context): Boolean {
            // Returns true only when the result equals PERMISSION_GRANTED for CAMERA.
            return b91.a(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Suspends until the provider future's listener fires; any failure while enumerating
         * resumes the call with an empty list rather than throwing.
         */
        suspend fun availableCameraOptions(context: Context): List<CameraOption> = suspendCancellableCoroutine { cont ->
            val appContext = context.applicationContext
            val future = ss5.b.c(appContext)
            future.f({
                val options = try {
                    // The original context is passed on, because buildCameraOptions needs it to
                    // look up the camera2 system service.
                    buildCameraOptions(context, future.get().e())
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Failed to enumerate cameras: ${e.message}")
                    emptyList()
                }
                cont.resume(options)
            }, b91.g(context))
        }

        /**
         * Filter [cameraInfos] down to the subset whose [ye0.a]
         * camera ID equals [cameraId].
         */
        internal fun filterByCameraId(cameraId: String, cameraInfos: List<xj0>): List<xj0> =
            cameraInfos.filter { ye0.a(it).c() == cameraId }

        /**
         * Walks the camera2 ID list in order, keeping only IDs that also appear among cameraInfos;
         * each kept ID gets a selector that narrows to that one camera.
         */
        internal fun buildCameraOptions(context: Context, cameraInfos: List<xj0>): List<CameraOption> {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
            val cameraIds = cameraManager.cameraIdList

            // Counters are kept per facing. For IDs 0 (back), 1 (front) and 2 (back), the labels
            // are "Back camera 1", "Front camera 1" and "Back camera 2".
            var backCount = 0
            var frontCount = 0
            val cameras = cameraIds.mapNotNull { cameraId ->
                try {
                    val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                    // A missing LENS_FACING value compares unequal to FRONT, so that camera is
                    // labeled as a back camera.
                    val isFront = characteristics.get(
                        CameraCharacteristics.LENS_FACING
                    ) == CameraCharacteristics.LENS_FACING_FRONT

                    val selector = il0.a()
                        .a { cameraInfos -> filterByCameraId(cameraId, cameraInfos) }
                        .b()

                    // This check runs before the counters change, so skipped IDs use up no label
                    // number.
                    if (cameraInfos.none { ye0.a(it).c() == cameraId }) return@mapNotNull null

                    val label = if (isFront) {
                        frontCount++
                        "Front camera $frontCount"
                    } else {
                        backCount++
                        "Back camera $backCount"
                    }
                    // physicalCameraId is left at its default of null for every option built here.
                    CameraOption(id = cameraId, label = label, selector = selector, isFront = isFront)
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) Log.e("DiditSDK", "[CameraManager] Failed to build camera option: ${e.message}")
                    // A camera whose characteristics cannot be read is dropped and the rest are
                    // still listed.
                    null
                }
            }

            return cameras
        }
    }

    // MARK: - Frame Processing

    /** Process a camera frame — convert to Bitmap and forward to [frameHandler]. */
    private fun processFrame(imageProxy: ImageProxy) {
        // Skip the conversion when frame processing is disabled or no handler is registered.
        if (!isFrameProcessingEnabled || frameHandler == null) {
            // Each frame must be closed even when it is skipped; otherwise the analysis stream
            // stops delivering new ones.
            imageProxy.close()
            return
        }

        try {
            // copyPixelsFromBuffer throws if the plane holds fewer than width × height × 4 bytes,
            // and the catch below then drops the frame.
            val nonNullBitmap = Bitmap.createBitmap(imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888)
            // Copy the single plane straight into the bitmap, releasing the frame afterwards.
            imageProxy.use {
                nonNullBitmap.copyPixelsFromBuffer(it.planes[0].buffer)
            }

            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val matrix = Matrix().apply {
                if (rotationDegrees != 0) postRotate(rotationDegrees.toFloat())
                // Mirroring is applied after rotation, so a front frame at 0° still has a
                // non-identity matrix and gets copied.
                if (isFrontCamera) postScale(-1f, 1f)
            }
            val bitmap = if (matrix.isIdentity) nonNullBitmap else {
                Bitmap.createBitmap(nonNullBitmap, 0, 0, nonNullBitmap.width, nonNullBitmap.height, matrix, false)
            }

            // Use rotated bitmap dimensions.
            val rotatedWidth = bitmap.width.toFloat()
            // For example, a 640×480 frame at 90° is reported as 480 wide and 640 high.
            val rotatedHeight = bitmap.height.toFloat()
            val timestamp = SystemClock.uptimeMillis()
            // The handler is read once into a local, so a concurrent change between the check and
            // the call cannot matter.
            val handler = frameHandler

            // The last argument is always 0, and the timestamp is uptime taken at delivery, not
            // the frame's own capture time.
            handler?.invoke(bitmap, timestamp, rotatedWidth, rotatedHeight, 0)
        } catch (e: Exception) {
            // The frame is dropped.
        }
        imageProxy.close()
    }
}
