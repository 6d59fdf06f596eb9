// Stand-in for Compose Android's painterResource(Int): reads the drawable from the app's Android
// resources. A bitmap (PNG, JPEG, WebP) becomes a BitmapPainter; a drawable that is no bitmap (a shape
// or vector in XML) becomes a plain painter of its solid colour, grey when it has none.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.Image

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(context, id) { loadPainter(context.resources, context.theme, id) }
}

private fun loadPainter(resources: Resources, theme: Resources.Theme?, id: Int): Painter {
    val bytes = try {
        resources.openRawResource(id).use { it.readBytes() }
    } catch (e: Resources.NotFoundException) {
        null
    }
    if (bytes != null) {
        val image = runCatching { Image.makeFromEncoded(bytes) }.getOrNull()
        if (image != null) {
            return BitmapPainter(image.toComposeImageBitmap())
        }
    }
    val drawable = runCatching { resources.getDrawable(id, theme) }.getOrNull()
    val color = when (drawable) {
        is ColorDrawable -> drawable.color
        is GradientDrawable -> drawable.color?.defaultColor
        else -> null
    }
    return ColorPainter(if (color != null) Color(color) else Color.Gray)
}
