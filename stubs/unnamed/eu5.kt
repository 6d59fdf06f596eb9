// Stand-in for androidx.compose.material3.ProgressIndicatorKt under its obfuscated name.
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object eu5 {
    /** CircularProgressIndicator-LxG7B9w(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate. */
    @JvmStatic
    fun a(modifier: xh4?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: p31, changed: Int, mask: Int) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.compose {
            CircularProgressIndicator(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                color = if (given(1)) Raw.color(color) else ProgressIndicatorDefaults.circularColor,
                strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
                trackColor = if (given(3)) Raw.color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                strokeCap = if (given(4)) Raw.strokeCap(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            )
        }
    }
}
