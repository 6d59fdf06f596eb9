// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap_androidKt under its obfuscated name:
// an Android bitmap (the Android host's) becomes the library's image through its pixels.
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

object pf {
    /** asImageBitmap. */
    @JvmStatic
    fun c(bitmap: Bitmap): l93 {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val bytes = ByteArray(pixels.size * 4)
        pixels.forEachIndexed { i, argb ->
            bytes[i * 4] = (argb and 0xFF).toByte()
            bytes[i * 4 + 1] = (argb shr 8 and 0xFF).toByte()
            bytes[i * 4 + 2] = (argb shr 16 and 0xFF).toByte()
            bytes[i * 4 + 3] = (argb ushr 24).toByte()
        }
        val skia = org.jetbrains.skia.Bitmap()
        skia.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
        skia.installPixels(bytes)
        return l93(skia.asComposeImageBitmap())
    }
}
