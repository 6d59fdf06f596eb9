// Stand-in for coil 2's AsyncImage (coil.compose.SingletonAsyncImageKt): it reads the model's bytes (a
// content or file uri, a file or a byte array) through the app's content resolver and draws the
// decoded image; what cannot be read or decoded draws nothing.
package coil.compose

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val image = produceState<ImageBitmap?>(null, model) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val bytes = when (model) {
                    is ByteArray -> model
                    is File -> model.readBytes()
                    is Uri -> context.contentResolver.openInputStream(model)?.use { it.readBytes() }
                    is String -> File(model).readBytes()
                    else -> null
                }
                bytes?.let { org.jetbrains.skia.Image.makeFromEncoded(it).toComposeImageBitmap() }
            }.getOrNull()
        }
    }.value
    if (image != null) {
        Image(image, contentDescription, modifier, alignment, contentScale)
    } else {
        Box(modifier)
    }
}
