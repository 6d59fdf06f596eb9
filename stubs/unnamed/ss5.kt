// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider under its obfuscated name.
package unnamed

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ss5 private constructor(context: Context) : ProcessCameraProvider(context) {
    /** bindToLifecycle(owner, selector, useCaseGroup). */
    fun c(owner: hx3, selector: il0, group: qv7): bh0 = bindToLifecycle(owner, selector.selector(), group) as bh0

    /** bindToLifecycle(owner, selector, useCases...). */
    fun d(owner: hx3, selector: il0, vararg useCases: UseCase): bh0 = bindToLifecycle(owner, selector.selector(), *useCases) as bh0

    /** getAvailableCameraInfos. */
    @Suppress("UNCHECKED_CAST")
    fun e(): List<xj0> = availableCameraInfos as List<xj0>

    /** unbindAll. */
    fun j() = unbindAll()

    private fun il0.selector() = this as androidx.camera.core.CameraSelector

    /** ProcessCameraProvider.Companion. */
    companion object b {
        @Volatile
        private var instance: ss5? = null

        /** getInstance(context). */
        fun c(context: Context): xy3<ss5> {
            // One provider per process: a new application (a new Robolectric test) gets its own.
            val provider = synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext } ?: ss5(context.applicationContext).also { instance = it }
            }
            return object : ProcessCameraProvider.DoneFuture<ss5>(provider), xy3<ss5> {
                override fun f(listener: Runnable, executor: Executor) = addListener(listener, executor)
                override fun get(): ss5 = provider
                override fun get(timeout: Long, unit: TimeUnit): ss5 = provider
            }
        }
    }
}

