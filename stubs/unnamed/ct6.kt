// Stand-in for coil 2's coil.compose.SingletonSubcomposeAsyncImageKt under its obfuscated name (coil 2
// is Android-only): SubcomposeAsyncImage loads the model (a URL) with OkHttp into a skia image and
// shows the loading slot meanwhile, then the success slot (or the image itself) or the error slot.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.skia.Image as SkiaImage
import kotlin.Unit
import kotlin.jvm.functions.Function2

object ct6 {
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build()
    }

    /** Images already loaded, by model, as coil's memory cache keeps them. */
    private val loaded = ConcurrentHashMap<Any, BitmapPainter>()

    /**
     * SubcomposeAsyncImage(model, contentDescription, modifier, loading, success, error, onLoading,
     * onSuccess, onError, alignment, contentScale, alpha, colorFilter, filterQuality); the mask bits
     * of the third defaults word take the library's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        model: Any?, contentDescription: String?, modifier: xh4?,
        loading: ms2<*, *, *, *, *>?, success: ms2<*, *, *, *, *>?, error: ms2<*, *, *, *, *>?,
        onLoading: ur2<*, *>?, onSuccess: ur2<*, *>?, onError: ur2<*, *>?,
        alignment: e9?, contentScale: q81?, alpha: Float, colorFilter: d?, filterQuality: Int,
        composer: p31, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            SubcomposeAsyncImage(
                model, contentDescription,
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                loading, success, error,
                onLoading, onSuccess, onError,
                if (defaults and 512 != 0 || alignment == null) Alignment.Center else alignment.alignment,
                if (defaults and 1024 != 0 || contentScale == null) ContentScale.Fit else contentScale.scale,
                if (defaults and 2048 != 0) DefaultAlpha else alpha,
                if (defaults and 4096 != 0) null else colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun SubcomposeAsyncImage(
        model: Any?, contentDescription: String?, modifier: Modifier,
        loading: ms2<*, *, *, *, *>?, success: ms2<*, *, *, *, *>?, error: ms2<*, *, *, *, *>?,
        onLoading: ur2<*, *>?, onSuccess: ur2<*, *>?, onError: ur2<*, *>?,
        alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: d?,
    ) {
        var state: tq.c by remember(model) {
            mutableStateOf(loaded[model ?: Unit]?.let { tq.c.d(it) } ?: if (model == null) tq.c.a() else tq.c.c_2())
        }
        LaunchedEffect(model) {
            if (state !is tq.c.c_2) return@LaunchedEffect
            (onLoading as ur2<Any?, Any?>?)?.invoke(state)
            state = try {
                val painter = withContext(Dispatchers.IO) { load(model!!) }
                loaded[model!!] = painter
                tq.c.d(painter)
            } catch (e: Exception) {
                tq.c.b(e)
            }
            val current = state
            if (current is tq.c.d) (onSuccess as ur2<Any?, Any?>?)?.invoke(current)
            if (current is tq.c.b) (onError as ur2<Any?, Any?>?)?.invoke(current)
        }
        Box(modifier, contentAlignment = alignment, propagateMinConstraints = true) {
            val current = state
            val scope = u57(this, current.painter, contentDescription, alignment, contentScale, alpha, colorFilter?.filter)
            val slot = when (current) {
                is tq.c.c_2 -> loading
                is tq.c.d -> success
                is tq.c.b -> error
                is tq.c.a -> null
            }
            when {
                slot != null -> JavaContent.invoke(slot, scope, current)
                current is tq.c.d -> Image(
                    current.painter!!, contentDescription, Modifier, alignment, contentScale, alpha, colorFilter?.filter,
                )
            }
        }
    }

    /** Fetches [model] (a URL) and decodes it into a painter. */
    private fun load(model: Any): BitmapPainter {
        val request = Request.Builder().url(model.toString()).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $model")
            val bytes = response.body.bytes()
            val image = SkiaImage.makeFromEncoded(bytes)
            return BitmapPainter(image.toComposeImageBitmap())
        }
    }
}
