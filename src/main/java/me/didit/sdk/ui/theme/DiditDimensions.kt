package me.didit.sdk.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Fixed sizes for the SDK screens. The spacing scale is 2, 4, 8, 12, 16, 24, 32, 48 and the icon
 * scale is 16, 20, 24, 32, 48. Java callers read each size as a float through the getter names they
 * were compiled against.
 */
object DiditDimensions {
    /** A ratio, not a size: width divided by height, so a frame 300 wide is about 189 high. */
    const val documentFrameAspectRatio = 1.586f

    @get:JvmName("getSpacingXXS_D9Ej5fM") val spacingXXS = 2.dp
    @get:JvmName("getSpacingXS_D9Ej5fM") val spacingXS = 4.dp
    @get:JvmName("getSpacingSM_D9Ej5fM") val spacingSM = 8.dp
    @get:JvmName("getSpacingMD_D9Ej5fM") val spacingMD = 12.dp
    @get:JvmName("getSpacingLG_D9Ej5fM") val spacingLG = 16.dp
    @get:JvmName("getSpacingXL_D9Ej5fM") val spacingXL = 24.dp
    @get:JvmName("getSpacingXXL_D9Ej5fM") val spacingXXL = 32.dp
    @get:JvmName("getSpacingXXXL_D9Ej5fM") val spacingXXXL = 48.dp
    @get:JvmName("getRadiusButton_D9Ej5fM") val radiusButton = 12.dp
    @get:JvmName("getRadiusMedium_D9Ej5fM") val radiusMedium = 16.dp
    @get:JvmName("getRadiusLarge_D9Ej5fM") val radiusLarge = 20.dp
    @get:JvmName("getRadiusExtraLarge_D9Ej5fM") val radiusExtraLarge = 24.dp
    @get:JvmName("getRadiusPanel_D9Ej5fM") val radiusPanel = 10.dp
    @get:JvmName("getRadiusFull_D9Ej5fM") val radiusFull = 9999.dp
    @get:JvmName("getButtonHeight_D9Ej5fM") val buttonHeight = 44.dp
    @get:JvmName("getButtonHeightMin_D9Ej5fM") val buttonHeightMin = 36.dp
    @get:JvmName("getButtonHeightMax_D9Ej5fM") val buttonHeightMax = 48.dp
    @get:JvmName("getButtonPaddingHorizontal_D9Ej5fM") val buttonPaddingHorizontal = 24.dp
    @get:JvmName("getButtonIconSize_D9Ej5fM") val buttonIconSize = 24.dp
    @get:JvmName("getProgressBarWidth_D9Ej5fM") val progressBarWidth = 8.dp
    @get:JvmName("getProgressBarHeight_D9Ej5fM") val progressBarHeight = 200.dp
    @get:JvmName("getHorizontalProgressBarHeight_D9Ej5fM") val horizontalProgressBarHeight = 4.dp
    @get:JvmName("getLogoHeight_D9Ej5fM") val logoHeight = 24.dp
    @get:JvmName("getLogoHeightSmall_D9Ej5fM") val logoHeightSmall = 26.dp
    @get:JvmName("getLogoHeightMax_D9Ej5fM") val logoHeightMax = 41.dp
    @get:JvmName("getLogoHeightLarge_D9Ej5fM") val logoHeightLarge = 32.dp
    @get:JvmName("getIconSmall_D9Ej5fM") val iconSmall = 16.dp
    @get:JvmName("getIconMedium_D9Ej5fM") val iconMedium = 20.dp
    @get:JvmName("getIconLarge_D9Ej5fM") val iconLarge = 24.dp
    @get:JvmName("getIconExtraLarge_D9Ej5fM") val iconExtraLarge = 32.dp
    @get:JvmName("getIconHuge_D9Ej5fM") val iconHuge = 48.dp
    @get:JvmName("getCardMaxWidth_D9Ej5fM") val cardMaxWidth = 586.dp
    @get:JvmName("getCardMaxHeight_D9Ej5fM") val cardMaxHeight = 750.dp
    @get:JvmName("getCardPadding_D9Ej5fM") val cardPadding = 24.dp
    @get:JvmName("getCardPaddingLarge_D9Ej5fM") val cardPaddingLarge = 32.dp
    @get:JvmName("getDocumentCardHeight_D9Ej5fM") val documentCardHeight = 64.dp
    @get:JvmName("getDocumentIconSize_D9Ej5fM") val documentIconSize = 40.dp
    @get:JvmName("getFaceCircleDiameter_D9Ej5fM") val faceCircleDiameter = 280.dp
    @get:JvmName("getCaptureButtonSize_D9Ej5fM") val captureButtonSize = 72.dp
}
