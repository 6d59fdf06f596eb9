// Stand-in for the phone's cameras behind CameraX: the cameras are the ones Camera2's CameraManager
// lists (under Robolectric, those its ShadowCameraManager was given), and each one sees the image
// file the run names for its id (Cameras.images, or the system property standin.camera.<id>). A
// bound camera delivers that image as its analysis frames and as its photos; a camera with no image
// delivers no frames and its photos fail. The torch of a camera with a flash unit follows
// enableTorch.
package host

import java.io.File
import java.util.concurrent.ConcurrentHashMap

object Cameras {
    /** The image each camera sees, by Camera2 id. */
    val images: MutableMap<String, File> = ConcurrentHashMap()

    /** Whether each camera's torch is on, by Camera2 id. */
    val torch: MutableMap<String, Boolean> = ConcurrentHashMap()

    /** The cameras that are bound now (open), by Camera2 id. */
    val open: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** How often a bound camera delivers a frame. */
    @Volatile
    var frameIntervalMillis: Long = 66

    /** The bound cameras' sessions (closing one unbinds it). */
    internal val sessions: MutableSet<AutoCloseable> = ConcurrentHashMap.newKeySet()

    /** Closes every bound camera, as when the phone's camera service restarts (between tests). */
    fun closeAll() {
        sessions.toList().forEach { it.close() }
        sessions.clear()
        open.clear()
    }

    /** The image camera [id] sees, or null. */
    fun image(id: String): File? =
        images[id] ?: System.getProperty("standin.camera.$id")?.let(::File)?.takeIf { it.isFile }
}
