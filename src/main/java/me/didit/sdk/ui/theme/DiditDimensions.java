/*
 * Holds fixed layout sizes as static values on a singleton: spacing, corner radii, button, icon,
 * logo, card, progress bar and capture sizes. Every size except documentFrameAspectRatio is passed
 * through jv1.s once while the class initializes, and getters return the stored result. Nothing in
 * the class changes these values later. Declaration order is not size order for several groups, so
 * callers should pick a getter by its value rather than by where it sits.
 */
package me.didit.sdk.ui.theme;

import unnamed.jv1;

public final class DiditDimensions {
    public static final int $stable = 0;
    /**
     * Public raw float, not passed through jv1.s like every other size here; it is a ratio, so one
     * side is 1.586 times the other, as in a 1586 by 1000 frame.
     */
    public static final float documentFrameAspectRatio = 1.586f;
    public static final DiditDimensions INSTANCE = new DiditDimensions();
    /**
     * Spacing steps, in declaration order, are 2, 4, 8, 12, 16, 24, 32 and 48, each passed through
     * jv1.s once at class initialization.
     */
    private static final float spacingXXS = jv1.s(2.0f);
    private static final float spacingXS = jv1.s(4.0f);
    private static final float spacingSM = jv1.s(8.0f);
    private static final float spacingMD = jv1.s(12.0f);
    private static final float spacingLG = jv1.s(16.0f);
    private static final float spacingXL = jv1.s(24.0f);
    private static final float spacingXXL = jv1.s(32.0f);
    private static final float spacingXXXL = jv1.s(48.0f);
    /**
     * In size order the radii run panel 10, button 12, medium 16, large 20 and extra large 24,
     * with radiusFull at 9999; radiusPanel is the smallest even though it is declared last among
     * the five.
     */
    private static final float radiusButton = jv1.s(12.0f);
    private static final float radiusMedium = jv1.s(16.0f);
    private static final float radiusLarge = jv1.s(20.0f);
    private static final float radiusExtraLarge = jv1.s(24.0f);
    private static final float radiusPanel = jv1.s(10.0f);
    private static final float radiusFull = jv1.s(9999.0f);
    /**
     * The default buttonHeight of 44 lies between buttonHeightMin at 36 and buttonHeightMax at 48,
     * but nothing in this class clamps a height to that range.
     */
    private static final float buttonHeight = jv1.s(44.0f);
    private static final float buttonHeightMin = jv1.s(36.0f);
    private static final float buttonHeightMax = jv1.s(48.0f);
    private static final float buttonPaddingHorizontal = jv1.s(24.0f);
    private static final float buttonIconSize = jv1.s(24.0f);
    /**
     * The vertical progress bar is 8 wide and 200 tall; the horizontal one is only given a height
     * of 4.
     */
    private static final float progressBarWidth = jv1.s(8.0f);
    private static final float progressBarHeight = jv1.s(200.0f);
    private static final float horizontalProgressBarHeight = jv1.s(4.0f);
    /**
     * In size order the logo heights are logoHeight 24, logoHeightSmall 26, logoHeightLarge 32 and
     * logoHeightMax 41, so the "Small" height is taller than the plain one.
     */
    private static final float logoHeight = jv1.s(24.0f);
    private static final float logoHeightSmall = jv1.s(26.0f);
    private static final float logoHeightMax = jv1.s(41.0f);
    private static final float logoHeightLarge = jv1.s(32.0f);
    /**
     * Icon sizes step through 16, 20, 24, 32 and 48; iconLarge at 24 matches buttonIconSize,
     * logoHeight, cardPadding and spacingXL.
     */
    private static final float iconSmall = jv1.s(16.0f);
    private static final float iconMedium = jv1.s(20.0f);
    private static final float iconLarge = jv1.s(24.0f);
    private static final float iconExtraLarge = jv1.s(32.0f);
    private static final float iconHuge = jv1.s(48.0f);
    /**
     * Card limits are 586 wide by 750 high; cardPadding is 24 and cardPaddingLarge is 32, matching
     * spacingXL and spacingXXL.
     */
    private static final float cardMaxWidth = jv1.s(586.0f);
    private static final float cardMaxHeight = jv1.s(750.0f);
    private static final float cardPadding = jv1.s(24.0f);
    private static final float cardPaddingLarge = jv1.s(32.0f);
    private static final float documentCardHeight = jv1.s(64.0f);
    private static final float documentIconSize = jv1.s(40.0f);
    /**
     * The face circle is 280 across and the capture button 72, both fixed, with no scaling by
     * screen size here.
     */
    private static final float faceCircleDiameter = jv1.s(280.0f);
    private static final float captureButtonSize = jv1.s(72.0f);

    /**
     * Private constructor, so INSTANCE is the only object; every getter reads a static field.
     */
    private DiditDimensions() {
    }

    public final float getButtonHeight_D9Ej5fM() {
        return buttonHeight;
    }

    public final float getButtonHeightMax_D9Ej5fM() {
        return buttonHeightMax;
    }

    public final float getButtonHeightMin_D9Ej5fM() {
        return buttonHeightMin;
    }

    public final float getButtonIconSize_D9Ej5fM() {
        return buttonIconSize;
    }

    public final float getButtonPaddingHorizontal_D9Ej5fM() {
        return buttonPaddingHorizontal;
    }

    public final float getCaptureButtonSize_D9Ej5fM() {
        return captureButtonSize;
    }

    public final float getCardMaxHeight_D9Ej5fM() {
        return cardMaxHeight;
    }

    public final float getCardMaxWidth_D9Ej5fM() {
        return cardMaxWidth;
    }

    public final float getCardPadding_D9Ej5fM() {
        return cardPadding;
    }

    public final float getCardPaddingLarge_D9Ej5fM() {
        return cardPaddingLarge;
    }

    public final float getDocumentCardHeight_D9Ej5fM() {
        return documentCardHeight;
    }

    public final float getDocumentIconSize_D9Ej5fM() {
        return documentIconSize;
    }

    public final float getFaceCircleDiameter_D9Ej5fM() {
        return faceCircleDiameter;
    }

    public final float getHorizontalProgressBarHeight_D9Ej5fM() {
        return horizontalProgressBarHeight;
    }

    public final float getIconExtraLarge_D9Ej5fM() {
        return iconExtraLarge;
    }

    public final float getIconHuge_D9Ej5fM() {
        return iconHuge;
    }

    public final float getIconLarge_D9Ej5fM() {
        return iconLarge;
    }

    public final float getIconMedium_D9Ej5fM() {
        return iconMedium;
    }

    public final float getIconSmall_D9Ej5fM() {
        return iconSmall;
    }

    public final float getLogoHeight_D9Ej5fM() {
        return logoHeight;
    }

    public final float getLogoHeightLarge_D9Ej5fM() {
        return logoHeightLarge;
    }

    public final float getLogoHeightMax_D9Ej5fM() {
        return logoHeightMax;
    }

    public final float getLogoHeightSmall_D9Ej5fM() {
        return logoHeightSmall;
    }

    public final float getProgressBarHeight_D9Ej5fM() {
        return progressBarHeight;
    }

    public final float getProgressBarWidth_D9Ej5fM() {
        return progressBarWidth;
    }

    public final float getRadiusButton_D9Ej5fM() {
        return radiusButton;
    }

    public final float getRadiusExtraLarge_D9Ej5fM() {
        return radiusExtraLarge;
    }

    public final float getRadiusFull_D9Ej5fM() {
        return radiusFull;
    }

    public final float getRadiusLarge_D9Ej5fM() {
        return radiusLarge;
    }

    public final float getRadiusMedium_D9Ej5fM() {
        return radiusMedium;
    }

    public final float getRadiusPanel_D9Ej5fM() {
        return radiusPanel;
    }

    public final float getSpacingLG_D9Ej5fM() {
        return spacingLG;
    }

    public final float getSpacingMD_D9Ej5fM() {
        return spacingMD;
    }

    public final float getSpacingSM_D9Ej5fM() {
        return spacingSM;
    }

    public final float getSpacingXL_D9Ej5fM() {
        return spacingXL;
    }

    public final float getSpacingXS_D9Ej5fM() {
        return spacingXS;
    }

    public final float getSpacingXXL_D9Ej5fM() {
        return spacingXXL;
    }

    public final float getSpacingXXS_D9Ej5fM() {
        return spacingXXS;
    }

    public final float getSpacingXXXL_D9Ej5fM() {
        return spacingXXXL;
    }
}
