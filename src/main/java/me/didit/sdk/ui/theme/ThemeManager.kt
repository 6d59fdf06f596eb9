package me.didit.sdk.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import me.didit.sdk.models.session.WhiteLabelConfig

/**
 * Central theme tokens, overridable by a white-label config. Each token is observable state, so the
 * screens that read it follow a change; only applyWhiteLabel and reset change them. Java callers
 * read colours as longs and radii as floats through the getter names they were compiled against.
 */
object ThemeManager {
    @get:JvmName("getBackground_0d7_KjU") var background by mutableStateOf(DiditColors.background); private set
    @get:JvmName("getOnBackground_0d7_KjU") var onBackground by mutableStateOf(DiditColors.onBackground); private set
    @get:JvmName("getPrimary_0d7_KjU") var primary by mutableStateOf(DiditColors.primary); private set
    @get:JvmName("getSecondary_0d7_KjU") var secondary by mutableStateOf(DiditColors.secondary); private set
    @get:JvmName("getButton1_0d7_KjU") var button1 by mutableStateOf(DiditColors.button1); private set
    @get:JvmName("getButton2_0d7_KjU") var button2 by mutableStateOf(DiditColors.button2); private set
    @get:JvmName("getButtonText1_0d7_KjU") var buttonText1 by mutableStateOf(DiditColors.buttonText1); private set
    @get:JvmName("getButtonText2_0d7_KjU") var buttonText2 by mutableStateOf(DiditColors.buttonText2); private set
    @get:JvmName("getPanel_0d7_KjU") var panel by mutableStateOf(DiditColors.panel); private set
    @get:JvmName("getPanel10_0d7_KjU") var panel10 by mutableStateOf(DiditColors.panel10); private set
    @get:JvmName("getOnPanel1_0d7_KjU") var onPanel1 by mutableStateOf(DiditColors.onPanel1); private set
    @get:JvmName("getOnPanel2_0d7_KjU") var onPanel2 by mutableStateOf(DiditColors.onPanel2); private set
    @get:JvmName("getPillText_0d7_KjU") var pillText by mutableStateOf(DiditColors.pillText); private set

    @get:JvmName("getRadiusButton_D9Ej5fM") var radiusButton by mutableStateOf(DiditDimensions.radiusButton); private set
    @get:JvmName("getRadiusPanel_D9Ej5fM") var radiusPanel by mutableStateOf(DiditDimensions.radiusPanel); private set

    /** Null until a config supplies them; reset() returns them to null. */
    var appName by mutableStateOf<String?>(null); private set
    var logoUrl by mutableStateOf<String?>(null); private set
    var privacyPolicyUrl by mutableStateOf<String?>(null); private set
    var skipWelcomeScreen by mutableStateOf(false); private set
    var hideProgressBar by mutableStateOf(false); private set
    var fontFamily by mutableStateOf<String?>("Inter"); private set

    /** Half-transparent pillText, computed on each read so it follows white-label changes. */
    @get:JvmName("getPlaceholder_0d7_KjU") val placeholder: Color get() = pillText.copy(alpha = 0.5f)

    /** Aliases of onPanel1 and onPanel2 with no token of their own. */
    @get:JvmName("getSurface1_0d7_KjU") val surface1: Color get() = onPanel1
    @get:JvmName("getSurface2_0d7_KjU") val surface2: Color get() = onPanel2

    /**
     * Applies a white-label config to every token at once; null goes through reset(). Each colour
     * falls back to its own DiditColors default; radii and the other fields are taken as given.
     */
    fun applyWhiteLabel(config: WhiteLabelConfig?) {
        if (config == null) {
            reset()
            return
        }
        background = config.colorBackground.toColor(DiditColors.background)
        onBackground = config.colorOnBackground.toColor(DiditColors.onBackground)
        primary = config.colorPrimary.toColor(DiditColors.primary)
        secondary = config.colorSecondary.toColor(DiditColors.secondary)
        button1 = config.colorButton1.toColor(DiditColors.button1)
        button2 = config.colorButton2.toColor(DiditColors.button2)
        buttonText1 = config.colorButtonText1.toColor(DiditColors.buttonText1)
        buttonText2 = config.colorButtonText2.toColor(DiditColors.buttonText2)
        panel = config.colorPanel.toColor(DiditColors.panel)
        panel10 = config.colorPanel10.toColor(DiditColors.panel10)
        onPanel1 = config.colorOnPanel1.toColor(DiditColors.onPanel1)
        onPanel2 = config.colorOnPanel2.toColor(DiditColors.onPanel2)
        pillText = config.colorPillText.toColor(DiditColors.pillText)
        radiusButton = Dp(config.borderRadiusButtons)
        radiusPanel = Dp(config.borderRadiusPanel)
        appName = config.appName
        logoUrl = config.logoUrl
        privacyPolicyUrl = config.privacyPolicyUrl
        skipWelcomeScreen = config.skipWelcomeScreen
        hideProgressBar = config.hideProgressBar
        fontFamily = config.fontFamily
    }

    /** Restores every token to its starting value. */
    fun reset() {
        background = DiditColors.background
        onBackground = DiditColors.onBackground
        primary = DiditColors.primary
        secondary = DiditColors.secondary
        button1 = DiditColors.button1
        button2 = DiditColors.button2
        buttonText1 = DiditColors.buttonText1
        buttonText2 = DiditColors.buttonText2
        panel = DiditColors.panel
        panel10 = DiditColors.panel10
        onPanel1 = DiditColors.onPanel1
        onPanel2 = DiditColors.onPanel2
        pillText = DiditColors.pillText
        radiusButton = DiditDimensions.radiusButton
        radiusPanel = DiditDimensions.radiusPanel
        appName = null
        logoUrl = null
        privacyPolicyUrl = null
        skipWelcomeScreen = false
        hideProgressBar = false
        fontFamily = "Inter"
    }
}
