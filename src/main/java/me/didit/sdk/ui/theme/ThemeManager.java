/*
 * Holds the current theme values in one shared instance: thirteen colors, two corner radii and six
 * branding or behavior settings, each kept in a wm4 holder that is read through getValue and
 * written through setValue. Each holder starts at a default taken from DiditColors,
 * DiditDimensions, null, false or "Inter". Public getters unwrap the stored value, while the
 * setters are private, so only applyWhiteLabel and reset can change anything. applyWhiteLabel
 * overwrites every token from a config, or falls back to reset when the config is null. reset
 * writes back the same defaults the fields were created with.
 */
package me.didit.sdk.ui.theme;

import me.didit.sdk.models.session.WhiteLabelConfig;

import unnamed.bw6;
import unnamed.fx0;
import unnamed.jv1;
import unnamed.wm4;

/**
 * Central theme tokens, overridable by a white-label config.
 */
public final class ThemeManager {
    public static final int $stable = 0;
    /**
     * The constructor is private, so callers reach the tokens only through this instance.
     */
    public static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    /**
     * Each color starts at its matching DiditColors value, wrapped with fx0.i. reset restores
     * exactly these values, so a new default changed here must also be changed there.
     */
    private static final wm4 background = bw6.j(fx0.i(DiditColors.INSTANCE.getBackground_0d7_KjU()), null, 2, null);
    private static final wm4 onBackground = bw6.j(fx0.i(DiditColors.INSTANCE.getOnBackground_0d7_KjU()), null, 2, null);
    private static final wm4 primary = bw6.j(fx0.i(DiditColors.INSTANCE.getPrimary_0d7_KjU()), null, 2, null);
    private static final wm4 secondary = bw6.j(fx0.i(DiditColors.INSTANCE.getSecondary_0d7_KjU()), null, 2, null);
    private static final wm4 button1 = bw6.j(fx0.i(DiditColors.INSTANCE.getButton1_0d7_KjU()), null, 2, null);
    private static final wm4 button2 = bw6.j(fx0.i(DiditColors.INSTANCE.getButton2_0d7_KjU()), null, 2, null);
    private static final wm4 buttonText1 = bw6.j(fx0.i(DiditColors.INSTANCE.getButtonText1_0d7_KjU()), null, 2, null);
    private static final wm4 buttonText2 = bw6.j(fx0.i(DiditColors.INSTANCE.getButtonText2_0d7_KjU()), null, 2, null);
    private static final wm4 panel = bw6.j(fx0.i(DiditColors.INSTANCE.getPanel_0d7_KjU()), null, 2, null);
    private static final wm4 panel10 = bw6.j(fx0.i(DiditColors.INSTANCE.getPanel10_0d7_KjU()), null, 2, null);
    private static final wm4 onPanel1 = bw6.j(fx0.i(DiditColors.INSTANCE.getOnPanel1_0d7_KjU()), null, 2, null);
    private static final wm4 onPanel2 = bw6.j(fx0.i(DiditColors.INSTANCE.getOnPanel2_0d7_KjU()), null, 2, null);
    private static final wm4 pillText = bw6.j(fx0.i(DiditColors.INSTANCE.getPillText_0d7_KjU()), null, 2, null);

    /**
     * The radii are wrapped with jv1.l when stored, and their getters unwrap them with B().
     */
    private static final wm4 radiusButton = bw6.j(jv1.l(DiditDimensions.INSTANCE.getRadiusButton_D9Ej5fM()), null, 2, null);
    private static final wm4 radiusPanel = bw6.j(jv1.l(DiditDimensions.INSTANCE.getRadiusPanel_D9Ej5fM()), null, 2, null);

    /**
     * These three start as null, so their getters return null until a non-null config value is
     * applied, and callers must handle that case.
     */
    private static final wm4 appName = bw6.j(null, null, 2, null);
    private static final wm4 logoUrl = bw6.j(null, null, 2, null);
    private static final wm4 privacyPolicyUrl = bw6.j(null, null, 2, null);
    /**
     * Both flags start as false, which is the same value reset writes back.
     */
    private static final wm4 skipWelcomeScreen = bw6.j(Boolean.FALSE, null, 2, null);
    private static final wm4 hideProgressBar = bw6.j(Boolean.FALSE, null, 2, null);
    /**
     * The "Inter" default is repeated in reset, so the two must be kept in step.
     */
    private static final wm4 fontFamily = bw6.j("Inter", null, 2, null);

    /**
     * Each color getter casts the held value to fx0 and calls w(). The cast holds because the only
     * writers, the private setters, always wrap the raw long with fx0.i before storing it.
     */
    public final long getBackground_0d7_KjU() { return ((fx0) background.getValue()).w(); }
    private void setBackground_8_81llA(long value) { background.setValue(fx0.i(value)); }
    public final long getOnBackground_0d7_KjU() { return ((fx0) onBackground.getValue()).w(); }
    private void setOnBackground_8_81llA(long value) { onBackground.setValue(fx0.i(value)); }
    public final long getPrimary_0d7_KjU() { return ((fx0) primary.getValue()).w(); }
    private void setPrimary_8_81llA(long value) { primary.setValue(fx0.i(value)); }
    public final long getSecondary_0d7_KjU() { return ((fx0) secondary.getValue()).w(); }
    private void setSecondary_8_81llA(long value) { secondary.setValue(fx0.i(value)); }
    public final long getButton1_0d7_KjU() { return ((fx0) button1.getValue()).w(); }
    private void setButton1_8_81llA(long value) { button1.setValue(fx0.i(value)); }
    public final long getButton2_0d7_KjU() { return ((fx0) button2.getValue()).w(); }
    private void setButton2_8_81llA(long value) { button2.setValue(fx0.i(value)); }
    public final long getButtonText1_0d7_KjU() { return ((fx0) buttonText1.getValue()).w(); }
    private void setButtonText1_8_81llA(long value) { buttonText1.setValue(fx0.i(value)); }
    public final long getButtonText2_0d7_KjU() { return ((fx0) buttonText2.getValue()).w(); }
    private void setButtonText2_8_81llA(long value) { buttonText2.setValue(fx0.i(value)); }
    public final long getPanel_0d7_KjU() { return ((fx0) panel.getValue()).w(); }
    private void setPanel_8_81llA(long value) { panel.setValue(fx0.i(value)); }
    public final long getPanel10_0d7_KjU() { return ((fx0) panel10.getValue()).w(); }
    private void setPanel10_8_81llA(long value) { panel10.setValue(fx0.i(value)); }
    public final long getOnPanel1_0d7_KjU() { return ((fx0) onPanel1.getValue()).w(); }
    private void setOnPanel1_8_81llA(long value) { onPanel1.setValue(fx0.i(value)); }
    public final long getOnPanel2_0d7_KjU() { return ((fx0) onPanel2.getValue()).w(); }
    private void setOnPanel2_8_81llA(long value) { onPanel2.setValue(fx0.i(value)); }
    public final long getPillText_0d7_KjU() { return ((fx0) pillText.getValue()).w(); }
    private void setPillText_8_81llA(long value) { pillText.setValue(fx0.i(value)); }

    /**
     * Radius getters cast the held value to jv1 and call B(); their setters always store jv1.l of
     * the float, which keeps that cast valid.
     */
    public final float getRadiusButton_D9Ej5fM() { return ((jv1) radiusButton.getValue()).B(); }
    private void setRadiusButton_0680j_4(float value) { radiusButton.setValue(jv1.l(value)); }
    public final float getRadiusPanel_D9Ej5fM() { return ((jv1) radiusPanel.getValue()).B(); }
    private void setRadiusPanel_0680j_4(float value) { radiusPanel.setValue(jv1.l(value)); }

    /**
     * String getters cast the held value directly. Only the private String setters write to these
     * holders, so the cast cannot fail, though the result may be null.
     */
    public final String getAppName() { return (String) appName.getValue(); }
    private void setAppName(String value) { appName.setValue(value); }
    public final String getLogoUrl() { return (String) logoUrl.getValue(); }
    private void setLogoUrl(String value) { logoUrl.setValue(value); }
    public final String getPrivacyPolicyUrl() { return (String) privacyPolicyUrl.getValue(); }
    private void setPrivacyPolicyUrl(String value) { privacyPolicyUrl.setValue(value); }
    /**
     * The Boolean cast is auto-unboxed on return. This relies on the holder never holding null,
     * which is true because it is written only at creation and by the boolean setter.
     */
    public final boolean getSkipWelcomeScreen() { return (Boolean) skipWelcomeScreen.getValue(); }
    private void setSkipWelcomeScreen(boolean value) { skipWelcomeScreen.setValue(value); }
    public final boolean getHideProgressBar() { return (Boolean) hideProgressBar.getValue(); }
    private void setHideProgressBar(boolean value) { hideProgressBar.setValue(value); }
    public final String getFontFamily() { return (String) fontFamily.getValue(); }
    private void setFontFamily(String value) { fontFamily.setValue(value); }

    /**
     * The result is computed on every call from the current pill text color, with 0.5f as one
     * argument to fx0.m, so it follows any white-label change without needing a stored field of
     * its own.
     */
    public final long getPlaceholder_0d7_KjU() {
        return fx0.m(getPillText_0d7_KjU(), 0.5f, 0f, 0f, 0f, 14, null);
    }

    /**
     * This aliases the on-panel-1 color, so changing that token changes surface 1 too.
     */
    public final long getSurface1_0d7_KjU() {
        return getOnPanel1_0d7_KjU();
    }

    /**
     * This aliases the on-panel-2 color, the same way surface 1 follows on-panel-1.
     */
    public final long getSurface2_0d7_KjU() {
        return getOnPanel2_0d7_KjU();
    }

    /**
     * Every token is written on each call, so no value from an earlier config survives. A null
     * config restores all defaults through reset.
     */
    public final void applyWhiteLabel(WhiteLabelConfig config) {
        if (config == null) {
            reset();
            return;
        }
        // Each config color is passed to toColor_4WTKRHQ together with the matching DiditColors
        // default, not the current value. This ties the outcome to the built-in theme rather than
        // to any earlier white label.
        setBackground_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorBackground(), DiditColors.INSTANCE.getBackground_0d7_KjU()));
        setOnBackground_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorOnBackground(), DiditColors.INSTANCE.getOnBackground_0d7_KjU()));
        setPrimary_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorPrimary(), DiditColors.INSTANCE.getPrimary_0d7_KjU()));
        setSecondary_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorSecondary(), DiditColors.INSTANCE.getSecondary_0d7_KjU()));
        setButton1_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorButton1(), DiditColors.INSTANCE.getButton1_0d7_KjU()));
        setButton2_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorButton2(), DiditColors.INSTANCE.getButton2_0d7_KjU()));
        setButtonText1_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorButtonText1(), DiditColors.INSTANCE.getButtonText1_0d7_KjU()));
        setButtonText2_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorButtonText2(), DiditColors.INSTANCE.getButtonText2_0d7_KjU()));
        setPanel_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorPanel(), DiditColors.INSTANCE.getPanel_0d7_KjU()));
        setPanel10_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorPanel10(), DiditColors.INSTANCE.getPanel10_0d7_KjU()));
        setOnPanel1_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorOnPanel1(), DiditColors.INSTANCE.getOnPanel1_0d7_KjU()));
        setOnPanel2_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorOnPanel2(), DiditColors.INSTANCE.getOnPanel2_0d7_KjU()));
        setPillText_8_81llA(ColorKt.toColor_4WTKRHQ(config.getColorPillText(), DiditColors.INSTANCE.getPillText_0d7_KjU()));
        // The radii are converted with jv1.s and, unlike the colors, are given no DiditDimensions
        // value to pair with.
        setRadiusButton_0680j_4(jv1.s(config.getBorderRadiusButtons()));
        setRadiusPanel_0680j_4(jv1.s(config.getBorderRadiusPanel()));
        // The strings and flags are copied as they are. A null app name, logo or privacy link in
        // the config clears any value set by an earlier config.
        setAppName(config.getAppName());
        setLogoUrl(config.getLogoUrl());
        setPrivacyPolicyUrl(config.getPrivacyPolicyUrl());
        setSkipWelcomeScreen(config.getSkipWelcomeScreen());
        setHideProgressBar(config.getHideProgressBar());
        setFontFamily(config.getFontFamily());
    }

    /**
     * This writes the same defaults used by the field initializers above. Adding a token means
     * adding its field, its getter and setter, a line in applyWhiteLabel and a line here.
     */
    public final void reset() {
        setBackground_8_81llA(DiditColors.INSTANCE.getBackground_0d7_KjU());
        setOnBackground_8_81llA(DiditColors.INSTANCE.getOnBackground_0d7_KjU());
        setPrimary_8_81llA(DiditColors.INSTANCE.getPrimary_0d7_KjU());
        setSecondary_8_81llA(DiditColors.INSTANCE.getSecondary_0d7_KjU());
        setButton1_8_81llA(DiditColors.INSTANCE.getButton1_0d7_KjU());
        setButton2_8_81llA(DiditColors.INSTANCE.getButton2_0d7_KjU());
        setButtonText1_8_81llA(DiditColors.INSTANCE.getButtonText1_0d7_KjU());
        setButtonText2_8_81llA(DiditColors.INSTANCE.getButtonText2_0d7_KjU());
        setPanel_8_81llA(DiditColors.INSTANCE.getPanel_0d7_KjU());
        setPanel10_8_81llA(DiditColors.INSTANCE.getPanel10_0d7_KjU());
        setOnPanel1_8_81llA(DiditColors.INSTANCE.getOnPanel1_0d7_KjU());
        setOnPanel2_8_81llA(DiditColors.INSTANCE.getOnPanel2_0d7_KjU());
        setPillText_8_81llA(DiditColors.INSTANCE.getPillText_0d7_KjU());
        setRadiusButton_0680j_4(DiditDimensions.INSTANCE.getRadiusButton_D9Ej5fM());
        setRadiusPanel_0680j_4(DiditDimensions.INSTANCE.getRadiusPanel_D9Ej5fM());
        // The branding strings go back to null, which is their starting state, so getters return
        // null again after a reset.
        setAppName(null);
        setLogoUrl(null);
        setPrivacyPolicyUrl(null);
        setSkipWelcomeScreen(false);
        setHideProgressBar(false);
        setFontFamily("Inter");
    }
}
