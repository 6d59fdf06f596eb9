// Stand-in for coil 2's coil.compose.AsyncImagePainter under its obfuscated name: only its State
// classes, which the ct6 stand-in hands to the loading, success and error slots.
package unnamed

import androidx.compose.ui.graphics.painter.Painter

class tq private constructor() {
    /** AsyncImagePainter.State. */
    sealed class c(@JvmField val painter: Painter?) {
        /** State.Empty. */
        class a : c(null)

        /** State.Error: the image could not be loaded. */
        class b(@JvmField val throwable: Throwable) : c(null)

        /** State.Loading. */
        class c_2 : c(null)

        /** State.Success: [painter] draws the image. */
        class d(painter: Painter) : c(painter)
    }
}
