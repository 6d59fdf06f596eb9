// Stand-in for androidx.compose.material3.DividerKt under its obfuscated name.
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object wu1 {
    /** HorizontalDivider(modifier, thickness, color), with the library's defaults for omitted ones. */
    @JvmStatic
    fun a(modifier: xh4?, thickness: Float, color: Long, composer: p31, changed: Int, mask: Int) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.compose {
            HorizontalDivider(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                thickness = if (given(1)) thickness.dp else DividerDefaults.Thickness,
                color = if (given(2)) Raw.color(color) else DividerDefaults.color
            )
        }
    }
}
