// Stand-in for androidx.compose.ui.text.TextStyle under its obfuscated name: it holds the library's
// style. The positional members take the library's arguments in its order, with its default masks.
package unnamed

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration

class mi7(@JvmField val style: TextStyle) : unnamed.TextStyle {
    /** The readable TextStyle's view of the held style. */
    override fun textStyle(): TextStyle = style

    /** TextStyle(color, fontSize, fontWeight, ... textMotion, mask, marker): the constructor with defaults. */
    constructor(
        color: Long, fontSize: Long, fontWeight: cp2?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: zn2?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int,
        textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
        lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?
    ) : this(
        copyOf(
            TextStyle.Default, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
            background, textDecoration, shadow, textAlign, lineHeight, mask
        )
    )

    /** merge(TextStyle). */
    fun I(other: mi7?): mi7 = mi7(style.merge(other?.style))

    override fun equals(other: Any?) = other is mi7 && other.style == style

    override fun hashCode() = style.hashCode()

    override fun toString() = style.toString()

    companion object {
        /** copy-p1EtxEg$default: omitted arguments keep the style's own. */
        @JvmStatic
        fun c(
            base: mi7, color: Long, fontSize: Long, fontWeight: cp2?, fontStyle: Any?, fontSynthesis: Any?,
            fontFamily: zn2?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
            textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
            drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
            platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int,
            marker: Any?
        ): mi7 = mi7(
            copyOf(
                base.style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
                background, textDecoration, shadow, textAlign, lineHeight, mask
            )
        )

        /** The arguments the project passes; the others it always omits. */
        private fun copyOf(
            s: TextStyle, color: Long, fontSize: Long, fontWeight: cp2?, fontStyle: Any?, fontFamily: zn2?,
            fontFeatureSettings: String?, letterSpacing: Long, background: Long, textDecoration: Any?, shadow: Any?,
            textAlign: Int, lineHeight: Long, mask: Int
        ): TextStyle {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return s.copy(
                color = if (given(0)) Raw.color(color) else s.color,
                fontSize = if (given(1)) Raw.textUnit(fontSize) else s.fontSize,
                fontWeight = if (given(2)) fontWeight?.weight else s.fontWeight,
                fontStyle = if (given(3)) fontStyle as FontStyle? else s.fontStyle,
                fontFamily = if (given(5)) fontFamily?.family else s.fontFamily,
                fontFeatureSettings = if (given(6)) fontFeatureSettings else s.fontFeatureSettings,
                letterSpacing = if (given(7)) Raw.textUnit(letterSpacing) else s.letterSpacing,
                background = if (given(11)) Raw.color(background) else s.background,
                textDecoration = if (given(12)) textDecoration as TextDecoration? else s.textDecoration,
                shadow = if (given(13)) shadow as Shadow? else s.shadow,
                textAlign = if (given(15)) Raw.textAlign(textAlign) else s.textAlign,
                lineHeight = if (given(17)) Raw.textUnit(lineHeight) else s.lineHeight
            )
        }
    }
}
