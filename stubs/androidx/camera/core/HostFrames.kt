// Part of the CameraX stand-in (no CameraX counterpart): reads a host camera's image file into the
// RGBA_8888 pixels of its frames and the JPEG bytes of its photos, with javax.imageio.
package androidx.camera.core

import java.io.ByteArrayOutputStream
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

internal object HostFrames {
    class Pixels(val rgba: ByteArray, val width: Int, val height: Int)
    class Jpeg(val bytes: ByteArray, val width: Int, val height: Int)

    private val cache = java.util.concurrent.ConcurrentHashMap<String, Pixels>()

    private fun read(file: File): BufferedImage = ImageIO.read(file) ?: error("not an image: $file")

    /** The frame pixels of [file] (read again when the file changes). */
    fun pixels(file: File): Pixels = cache.getOrPut("${file.absolutePath}:${file.lastModified()}:${file.length()}") {
        val image = read(file)
        val w = image.width
        val h = image.height
        val argb = image.getRGB(0, 0, w, h, null, 0, w)
        val rgba = ByteArray(w * h * 4)
        for (i in argb.indices) {
            val p = argb[i]
            rgba[i * 4] = (p shr 16).toByte()
            rgba[i * 4 + 1] = (p shr 8).toByte()
            rgba[i * 4 + 2] = p.toByte()
            rgba[i * 4 + 3] = (p ushr 24).toByte()
        }
        Pixels(rgba, w, h)
    }

    /** The photo of [file] as JPEG. */
    fun jpeg(file: File): Jpeg {
        val image = read(file)
        val rgb = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        rgb.createGraphics().apply { drawImage(image, 0, 0, null) }.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(rgb, "jpg", out)
        return Jpeg(out.toByteArray(), image.width, image.height)
    }
}
