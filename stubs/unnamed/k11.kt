// Stand-in for androidx.activity.compose.ComponentActivityKt under its obfuscated name.
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.currentComposer

object k11 {
    /** setContent$default: the parent composition defaults to none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(activity: f11, parent: CompositionContext?, content: c21, mask: Int, marker: Any?) {
        activity.setContent(if (mask and 1 != 0) null else parent) {
            (content as is2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}
