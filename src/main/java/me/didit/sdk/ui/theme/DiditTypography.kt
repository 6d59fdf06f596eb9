package me.didit.sdk.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import unnamed.mi7

/**
 * Shared text styles, all built from the current font family, so a font change rebuilds all eleven.
 * Styles fetched earlier keep the font they were built with. Java callers read the font sizes as
 * longs through the getter names they were compiled against.
 */
object DiditTypography {
    private const val lineHeightTight = 1.1f
    private const val lineHeightNormal = 1.22f
    private const val lineHeightRelaxed = 1.4f

    @get:JvmName("getFontXS_XSAIIZE") val fontXS = 13.sp
    @get:JvmName("getFontSM_XSAIIZE") val fontSM = 15.sp
    @get:JvmName("getFontBase_XSAIIZE") val fontBase = 17.sp
    @get:JvmName("getFontMD_XSAIIZE") val fontMD = 19.sp
    @get:JvmName("getFontLG_XSAIIZE") val fontLG = 21.sp
    @get:JvmName("getFontXL_XSAIIZE") val fontXL = 23.sp
    @get:JvmName("getFontXXL_XSAIIZE") val fontXXL = 27.sp
    @get:JvmName("getFontXXXL_XSAIIZE") val fontXXXL = 34.sp

    /** Only stepLabel uses the positive wide spacing, and only largeTitle the tight one. */
    private val letterSpacingTight = (-0.84).sp
    private val letterSpacingNormal = (-0.78).sp
    private val letterSpacingWide = 0.18.sp

    /** Setting it, null meaning the default family, rebuilds every style. */
    var fontFamily: FontFamily? = FontFamily.Default
        set(value) {
            field = value ?: FontFamily.Default
            rebuildStyles()
        }

    @get:JvmName("largeTitleStyle") lateinit var largeTitle: TextStyle; private set
    @get:JvmName("titleStyle") lateinit var title: TextStyle; private set
    @get:JvmName("headlineStyle") lateinit var headline: TextStyle; private set
    @get:JvmName("bodyStyle") lateinit var body: TextStyle; private set
    @get:JvmName("bodyMediumStyle") lateinit var bodyMedium: TextStyle; private set
    @get:JvmName("captionStyle") lateinit var caption: TextStyle; private set
    @get:JvmName("smallCaptionStyle") lateinit var smallCaption: TextStyle; private set
    @get:JvmName("buttonStyle") lateinit var button: TextStyle; private set
    @get:JvmName("stepLabelStyle") lateinit var stepLabel: TextStyle; private set
    @get:JvmName("stepTitleStyle") lateinit var stepTitle: TextStyle; private set
    lateinit var link: TextStyle; private set

    /** Java callers read the styles as the text-style stand-in. */
    fun getLargeTitle() = mi7(largeTitle)
    fun getTitle() = mi7(title)
    fun getHeadline() = mi7(headline)
    fun getBody() = mi7(body)
    fun getBodyMedium() = mi7(bodyMedium)
    fun getCaption() = mi7(caption)
    fun getSmallCaption() = mi7(smallCaption)
    fun getButton() = mi7(button)
    fun getStepLabel() = mi7(stepLabel)
    fun getStepTitle() = mi7(stepTitle)

    init {
        rebuildStyles()
    }

    fun resetFont() {
        fontFamily = FontFamily.Default
    }

    /** Line height is the font size scaled by the factor: largeTitle gets 34 × 1.1 = 37.4. */
    private fun buildStyle(weight: FontWeight, fontSize: TextUnit, lineHeightFactor: Float, letterSpacing: TextUnit) =
        TextStyle(
            fontSize = fontSize,
            fontWeight = weight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = (fontSize.value * lineHeightFactor).sp
        )

    private fun rebuildStyles() {
        largeTitle = buildStyle(FontWeight.SemiBold, fontXXXL, lineHeightTight, letterSpacingTight)
        title = buildStyle(FontWeight.SemiBold, fontXXL, lineHeightNormal, letterSpacingNormal)
        headline = buildStyle(FontWeight.SemiBold, fontLG, lineHeightNormal, letterSpacingNormal)
        body = buildStyle(FontWeight.Normal, fontBase, lineHeightRelaxed, letterSpacingNormal)
        bodyMedium = buildStyle(FontWeight.Medium, fontBase, lineHeightRelaxed, letterSpacingNormal)
        caption = buildStyle(FontWeight.Medium, fontSM, lineHeightRelaxed, letterSpacingNormal)
        smallCaption = buildStyle(FontWeight.Medium, fontXS, lineHeightRelaxed, letterSpacingNormal)
        button = buildStyle(FontWeight.Medium, fontSM, lineHeightNormal, letterSpacingNormal)
        stepLabel = buildStyle(FontWeight.Medium, fontXS, lineHeightNormal, letterSpacingWide)
        stepTitle = buildStyle(FontWeight.SemiBold, fontBase, lineHeightNormal, letterSpacingNormal)
        link = buildStyle(FontWeight.Medium, fontSM, lineHeightRelaxed, letterSpacingNormal)
    }
}
