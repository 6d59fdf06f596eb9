// Stand-in for androidx.compose.ui.text.SpanStyle under its obfuscated name: it holds the library's
// span style.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit

class dy6(@JvmField val span: SpanStyle) {
    /**
     * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
     * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
     * shadow, platformStyle, drawStyle, mask, marker): the colour, size, weight, letter spacing and
     * background as given; what the mask omits, and the others, the library's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        color: Long, fontSize: Long, fontWeight: cp2?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?,
        mask: Int, marker: Any?
    ) : this(
        SpanStyle(
            color = if (mask and 1 == 0) Raw.color(color) else Color.Unspecified,
            fontSize = if (mask and 2 == 0) Raw.textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (mask and 4 == 0) fontWeight?.weight else null,
            letterSpacing = if (mask and 128 == 0) Raw.textUnit(letterSpacing) else TextUnit.Unspecified,
            background = if (mask and 2048 == 0) Raw.color(background) else Color.Unspecified,
        )
    )
}
