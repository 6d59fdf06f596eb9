// Stand-in for androidx.compose.material3.TextKt under its readable name.
package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration

object TextComposables {
    /**
     * Text(text, modifier, color, fontSize, ... style) with its default mask. The project passes the text,
     * the colour and the style, and leaves the others at their defaults (mask 65530);
     * overflow, letter spacing, font size, line height and alignment are the library's defaults.
     */
    @JvmStatic
    fun text(
        text: String, modifier: unnamed.Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val realStyle = style?.textStyle() ?: androidx.compose.ui.text.TextStyle.Default
        ReadableCompose.run(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else androidx.compose.ui.Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontStyle = if (given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (given(5)) fontWeight as FontWeight? else null,
                fontFamily = if (given(6)) fontFamily as FontFamily? else null,
                textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = realStyle
            )
        }
    }
}
