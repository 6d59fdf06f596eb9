// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served): the cameras
// are those of Camera2's CameraManager (lens facing, flash unit); binding use cases to a lifecycle
// owner opens the first camera the selector keeps, and while it is bound a thread of the camera
// delivers its image (host.Cameras) every frame interval to the preview and the analysis. Binding
// again replaces the bound camera's use cases; unbindAll closes them all. A destroyed owner unbinds.
package androidx.camera.lifecycle

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.HostCamera
import androidx.camera.core.HostCameraInfo
import androidx.camera.core.HostFrames
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import host.Cameras
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

open class ProcessCameraProvider protected constructor(internal val context: Context) {
    private inner class Session(val camera: HostCamera, val useCases: List<UseCase>) : Thread("camera ${camera.cameraInfo.cameraId}"), AutoCloseable {
        @Volatile
        var open = true

        init {
            isDaemon = true
        }

        override fun run() {
            while (open) {
                val file = Cameras.image(camera.cameraInfo.cameraId)
                val pixels = try {
                    file?.let { HostFrames.pixels(it) }
                } catch (e: Exception) {
                    null
                }
                if (pixels != null) {
                    for (useCase in useCases) {
                        if (!open) break
                        when (useCase) {
                            is Preview -> useCase.deliver(pixels.rgba, pixels.width, pixels.height)
                            is ImageAnalysis -> useCase.deliver(pixels.rgba, pixels.width, pixels.height)
                        }
                    }
                }
                try {
                    sleep(Cameras.frameIntervalMillis)
                } catch (e: InterruptedException) {
                    return
                }
            }
        }

        override fun start() {
            Cameras.open += camera.cameraInfo.cameraId
            Cameras.sessions += this
            super.start()
        }

        override fun close() {
            if (open) Cameras.open -= camera.cameraInfo.cameraId
            Cameras.sessions -= this
            open = false
            useCases.forEach { it.boundCamera = null }
            interrupt()
        }
    }

    private val sessions = CopyOnWriteArrayList<Session>()

    /** getAvailableCameraInfos: the cameras Camera2 lists. */
    open val availableCameraInfos: List<CameraInfo>
        get() {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
            return manager.cameraIdList.map { id ->
                val characteristics = manager.getCameraCharacteristics(id)
                val facing = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> CameraSelector.LENS_FACING_FRONT
                    CameraCharacteristics.LENS_FACING_EXTERNAL -> CameraSelector.LENS_FACING_EXTERNAL
                    else -> CameraSelector.LENS_FACING_BACK
                }
                HostCameraInfo(id, facing, characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true)
            }
        }

    /** bindToLifecycle(owner, selector, useCaseGroup). */
    open fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, group: UseCaseGroup): Camera =
        bindToLifecycle(owner, selector, *group.useCases.toTypedArray())

    /** bindToLifecycle(owner, selector, useCases...). */
    open fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.")
        }
        val infos = availableCameraInfos
        val physical = useCases.firstNotNullOfOrNull { it.physicalCameraId }
        val info = (physical?.let { id -> infos.filter { (it as HostCameraInfo).cameraId == id } } ?: selector.filter(infos))
            .firstOrNull() as HostCameraInfo?
            ?: throw IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case")
        val camera = HostCamera(info)
        sessions.filter { it.camera.cameraInfo.cameraId == info.cameraId }.forEach {
            it.close()
            sessions.remove(it)
        }
        useCases.forEach { it.boundCamera = camera }
        val session = Session(camera, useCases.toList())
        sessions += session
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                session.close()
                sessions.remove(session)
            }
        })
        session.start()
        return camera
    }

    /** unbindAll. */
    open fun unbindAll() {
        sessions.forEach { it.close() }
        sessions.clear()
    }

    /** ListenableFuture: a future that is already done with [value]. */
    open class DoneFuture<V>(private val value: V) : Future<V> {
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): V = value
        override fun get(timeout: Long, unit: TimeUnit): V = value

        /** addListener(listener, executor): the future is done, so the listener runs on [executor] now. */
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    }

    companion object {
        @Volatile
        private var instance: ProcessCameraProvider? = null

        /** getInstance(context). */
        @JvmStatic
        fun getInstance(context: Context): DoneFuture<ProcessCameraProvider> = synchronized(this) {
            // One provider per process: a new application (a new Robolectric test) gets its own.
            val current = instance?.takeIf { it.context === context.applicationContext }
            DoneFuture(current ?: ProcessCameraProvider(context.applicationContext).also { instance = it })
        }
    }
}
