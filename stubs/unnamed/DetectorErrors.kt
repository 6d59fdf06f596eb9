// Stand-in for the unidentified error reporter the face detector names under its readable name: it
// writes the error to the log and never throws.
package unnamed

import android.util.Log

object DetectorErrors {
    /** Reports a detector error. */
    @JvmStatic
    fun report(message: String) {
        Log.e("DiditSDK", "[Detector] $message")
    }
}
