// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment

object a60 {
    /**
     * BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) with its
     * $default mask; the content gets the scope as a b60 and the composer as a p31.
     */
    @JvmStatic
    fun a(modifier: xh4?, alignment: e9?, propagateMinConstraints: Boolean, content: ks2<b60, p31, Int, dt7>,
          composer: p31, changed: Int, mask: Int) {
        val align = if (mask and 2 == 0 && alignment != null) alignment.alignment else Alignment.TopStart
        val propagate = mask and 4 == 0 && propagateMinConstraints
        composer.compose {
            BoxWithConstraints(modifier ?: androidx.compose.ui.Modifier, align, propagate) {
                content.invoke(b60.of(this), p31.of(currentComposer), 0)
            }
        }
    }
}
