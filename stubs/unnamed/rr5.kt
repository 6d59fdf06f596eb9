// Stand-in for androidx.camera.view.PreviewView under its obfuscated name; CameraPreviewView, its
// readable name in the Java files, is one too.
package unnamed

import android.content.Context
import androidx.camera.view.PreviewView

open class rr5(context: Context) : PreviewView(context) {
    /** PreviewView.StreamState. */
    object e {
        @JvmField
        val IDLE = PreviewView.StreamState.IDLE

        @JvmField
        val STREAMING = PreviewView.StreamState.STREAMING
    }
}
