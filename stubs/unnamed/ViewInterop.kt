// Stand-in for androidx.compose.ui.viewinterop.AndroidView_androidKt under its readable name in the
// Java files: AndroidViews' AndroidView; a camera preview view (PreviewView) is drawn in the scene as
// the last frame its camera showed, cropped to fill (its FILL_CENTER), where AndroidViews draws a
// placeholder.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

object ViewInterop {
    /** AndroidView(factory, modifier, update) with its default mask. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: Callback1<*, *>, modifier: UiModifier?, update: Callback1<*, *>?, composer: p31, changed: Int, mask: Int) {
        val readable = composer as? Composer ?: Composer.of(composer.unwrap())
        val make = factory as kotlin.jvm.functions.Function1<Context, View>
        var preview: PreviewView? = null
        ReadableCompose.run(readable) {
            val context = LocalContext.current
            preview = remember { make.invoke(context) as? PreviewView }
        }
        val view = preview ?: return AndroidViews.androidView(factory, modifier?.let { xh4.of(it) }, update, readable, changed, mask)
        ReadableCompose.run(readable) {
            val context = LocalContext.current
            DisposableEffect(view) {
                val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
                content?.addView(view)
                onDispose { content?.removeView(view) }
            }
            var shown by remember { mutableStateOf<Pair<android.graphics.Bitmap, ImageBitmap>?>(null) }
            LaunchedEffect(view) {
                while (true) {
                    val frame = view.frame
                    if (frame != null && frame !== shown?.first) shown = frame to frame.toImageBitmap()
                    delay(100)
                }
            }
            Box((modifier ?: androidx.compose.ui.Modifier).background(Color(0xFF2B2B2B))) {
                shown?.let { Image(it.second, contentDescription = null, contentScale = ContentScale.Crop, modifier = androidx.compose.ui.Modifier.matchParentSize()) }
            }
        }
    }

    private fun android.graphics.Bitmap.toImageBitmap(): ImageBitmap {
        val pixels = java.nio.ByteBuffer.allocate(byteCount).also { copyPixelsToBuffer(it) }.array()
        return Image.makeRaster(ImageInfo(width, height, ColorType.RGBA_8888, ColorAlphaType.UNPREMUL), pixels, width * 4).toComposeImageBitmap()
    }
}
