// Stand-in for androidx.compose.material3.TextKt under its obfuscated name.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit

object wg7 {
    /** Text--4IGK_g(String, ...) with the library's defaults for the arguments the mask omits. */
    @JvmStatic
    fun b(
        text: String, modifier: xh4?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: cp2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: nd7?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: mi7?, composer: p31, changed: Int, changed1: Int,
        mask: Int
    ) {
        val a = Args(mask, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, 16)
        composer.compose {
            Text(text, modifier = a.modifier, color = a.color, fontSize = a.fontSize, fontStyle = a.fontStyle,
                fontWeight = a.fontWeight, fontFamily = a.fontFamily, letterSpacing = a.letterSpacing,
                textDecoration = a.textDecoration, textAlign = a.textAlign, lineHeight = a.lineHeight,
                overflow = a.overflow, softWrap = a.softWrap, maxLines = a.maxLines, minLines = a.minLines,
                onTextLayout = a.onTextLayout, style = a.style ?: LocalTextStyle.current)
        }
    }

    /** Text-IbK3jfQ(AnnotatedString, ...) with the library's defaults for the arguments the mask omits. */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: xh4?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: cp2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: nd7?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: mi7?,
        composer: p31, changed: Int, changed1: Int, mask: Int
    ) {
        // The mask has one more slot (inlineContent) before onTextLayout and style.
        val shifted = (mask and 0x7FFF) or ((mask shr 1) and 0x18000)
        val a = Args(shifted, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, 16)
        composer.compose {
            Text(text, modifier = a.modifier, color = a.color, fontSize = a.fontSize, fontStyle = a.fontStyle,
                fontWeight = a.fontWeight, fontFamily = a.fontFamily, letterSpacing = a.letterSpacing,
                textDecoration = a.textDecoration, textAlign = a.textAlign, lineHeight = a.lineHeight,
                overflow = a.overflow, softWrap = a.softWrap, maxLines = a.maxLines, minLines = a.minLines,
                onTextLayout = a.onTextLayout ?: {}, style = a.style ?: LocalTextStyle.current)
        }
    }

    /** Text-IbK3jfQ with the annotated string that an fk holds. */
    @JvmStatic
    fun c(
        text: fk, modifier: xh4?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: cp2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: nd7?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: mi7?,
        composer: p31, changed: Int, changed1: Int, mask: Int
    ) = c(text.text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, mask)

    /** The arguments as the library takes them; an omitted one gets the library's default. */
    @Suppress("UNCHECKED_CAST")
    private class Args(
        m: Int, modifier: xh4?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: cp2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: nd7?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: mi7?, styleBit: Int
    ) {
        private val mask = m
        private fun given(bit: Int) = mask and (1 shl bit) == 0

        val modifier: Modifier = if (given(1) && modifier != null) modifier else Modifier
        val color = if (given(2)) Raw.color(color) else Color.Unspecified
        val fontSize = if (given(3)) Raw.textUnit(fontSize) else TextUnit.Unspecified
        val fontStyle = if (given(4)) fontStyle as FontStyle? else null
        val fontWeight = if (given(5)) fontWeight?.weight else null
        val fontFamily = if (given(6)) fontFamily as FontFamily? else null
        val letterSpacing = if (given(7)) Raw.textUnit(letterSpacing) else TextUnit.Unspecified
        val textDecoration = if (given(8)) textDecoration as TextDecoration? else null
        val textAlign = if (given(9)) textAlign?.align else null
        val lineHeight = if (given(10)) Raw.textUnit(lineHeight) else TextUnit.Unspecified
        val overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip
        val softWrap = if (given(12)) softWrap else true
        val maxLines = if (given(13)) maxLines else Int.MAX_VALUE
        val minLines = if (given(14)) minLines else 1
        val onTextLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null
        val style = if (given(styleBit)) style?.style else null
    }

    private fun overflowOf(raw: Int): TextOverflow =
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis,
            TextOverflow.MiddleEllipsis).firstOrNull { it.hashCode() == raw } ?: TextOverflow.Clip
}
