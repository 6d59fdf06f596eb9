// Stand-in for androidx.camera.view.PreviewView under its readable name in the Java files: an rr5.
package unnamed

import android.content.Context

class CameraPreviewView(context: Context) : rr5(context)
