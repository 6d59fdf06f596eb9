// Stand-in for androidx.camera.view.PreviewView (CameraX is not served): a view whose surface provider
// takes the bound camera's frames; its stream state turns STREAMING (on the main thread) with the
// first frame and IDLE when a new surface is asked for. It keeps the last frame as a bitmap.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.core.ViewPort
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.nio.ByteBuffer

open class PreviewView(context: Context) : FrameLayout(context) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }
    enum class StreamState { IDLE, STREAMING }

    private val main = Handler(Looper.getMainLooper())
    private val streamState = MutableLiveData<StreamState>().apply { setValue(StreamState.IDLE) }

    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE
    var scaleType: ScaleType = ScaleType.FILL_CENTER

    /** The last frame the camera showed, or null. */
    @Volatile
    var frame: Bitmap? = null
        private set

    /** getPreviewStreamState. */
    open val previewStreamState: LiveData<StreamState>
        get() = streamState

    /** getSurfaceProvider. */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { request ->
        main.post { if (streamState.value != StreamState.IDLE) streamState.setValue(StreamState.IDLE) }
        var first = true
        request.setFrameListener { rgba, width, height ->
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { copyPixelsFromBuffer(ByteBuffer.wrap(rgba)) }
            if (first) {
                first = false
                main.post { streamState.setValue(StreamState.STREAMING) }
            }
        }
    }

    /** getViewPort: null until the view has a size. */
    open val viewPort: ViewPort?
        get() = if (width > 0 && height > 0) ViewPort(Rational(width, height), 0) else null
}
