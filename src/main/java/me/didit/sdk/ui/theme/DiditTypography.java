/*
 * Builds eleven mi7 text styles from fixed font sizes, line-height factors, letter spacings,
 * weights from cp2.b, and one shared, replaceable font family. The styles live in mutable static
 * fields. They are created in the static initializer and created again by rebuildStyles whenever
 * setFontFamily or resetFont replaces currentFontFamily. Getters return whichever mi7 object is
 * current at call time, so a style fetched before a font change keeps the old font. DiditTheme
 * reads ten of these styles on every run.
 */
package me.didit.sdk.ui.theme;

import unnamed.cp2;
import unnamed.mi7;
import unnamed.ri7;
import unnamed.si7;
import unnamed.zn2;

public final class DiditTypography {
    public static final DiditTypography INSTANCE;
    private static final float lineHeightLoose = 1.5f;
    private static final float lineHeightNormal = 1.22f;
    private static final float lineHeightRelaxed = 1.4f;
    private static final float lineHeightTight = 1.1f;
    /**
     * These initializers run before the static block below because static initialization follows
     * textual order, so buildStyle there already sees the sizes and spacings.
     */
    private static final long fontXS = si7.f(13);
    private static final long fontSM = si7.f(15);
    private static final long fontBase = si7.f(17);
    private static final long fontMD = si7.f(19);
    private static final long fontLG = si7.f(21);
    private static final long fontXL = si7.f(23);
    private static final long fontXXL = si7.f(27);
    private static final long fontXXXL = si7.f(34);
    /**
     * Only largeTitle uses the tight spacing of -0.84, and only stepLabel uses the wide spacing of
     * 0.18; every other style uses -0.78.
     */
    private static final long letterSpacingTight = si7.d(-0.84);
    private static final long letterSpacingNormal = si7.d(-0.78);
    private static final long letterSpacingWide = si7.d(0.18);
    /**
     * Read by every buildStyle call, so it must be assigned before the first style is built.
     */
    private static zn2 currentFontFamily;
    private static mi7 largeTitle;
    private static mi7 title;
    private static mi7 headline;
    private static mi7 body;
    private static mi7 bodyMedium;
    private static mi7 caption;
    private static mi7 smallCaption;
    private static mi7 button;
    private static mi7 stepLabel;
    private static mi7 stepTitle;
    private static mi7 link;
    public static final int $stable;

    static {
        DiditTypography typography = new DiditTypography();
        INSTANCE = typography;
        // Must precede the buildStyle calls below; if it were moved after them, those styles would
        // be built with a null family.
        currentFontFamily = zn2.b.a();

        cp2.a companion = cp2.b;
        // Weight d() is used by largeTitle, title, headline and stepTitle, c() only by body, and
        // b() by the rest; this list mirrors rebuildStyles and must be kept in step with it.
        largeTitle = INSTANCE.buildStyle(companion.d(), fontXXXL, lineHeightTight, letterSpacingTight);
        title = INSTANCE.buildStyle(companion.d(), fontXXL, lineHeightNormal, letterSpacingNormal);
        headline = INSTANCE.buildStyle(companion.d(), fontLG, lineHeightNormal, letterSpacingNormal);
        body = INSTANCE.buildStyle(companion.c(), fontBase, lineHeightRelaxed, letterSpacingNormal);
        bodyMedium = INSTANCE.buildStyle(companion.b(), fontBase, lineHeightRelaxed, letterSpacingNormal);
        caption = INSTANCE.buildStyle(companion.b(), fontSM, lineHeightRelaxed, letterSpacingNormal);
        smallCaption = INSTANCE.buildStyle(companion.b(), fontXS, lineHeightRelaxed, letterSpacingNormal);
        button = INSTANCE.buildStyle(companion.b(), fontSM, lineHeightNormal, letterSpacingNormal);
        stepLabel = INSTANCE.buildStyle(companion.b(), fontXS, lineHeightNormal, letterSpacingWide);
        stepTitle = INSTANCE.buildStyle(companion.d(), fontBase, lineHeightNormal, letterSpacingNormal);
        link = INSTANCE.buildStyle(companion.b(), fontSM, lineHeightRelaxed, letterSpacingNormal);
        $stable = 8;
    }

    private DiditTypography() {
    }

    /**
     * Puts fontSize, weight, currentFontFamily and letterSpacing into an mi7 and leaves the other
     * arguments null or zero. Line height is the size read back through ri7.h times the factor,
     * passed to si7.e; for example, a size read as 17 with body's factor 1.4 gives 23.8, and 34
     * with largeTitle's factor 1.1 gives 37.4.
     */
    private final mi7 buildStyle(cp2 weight, long fontSize, float lineHeightFactor, long letterSpacing) {
        return new mi7(0L, fontSize, weight, null,
                null, currentFontFamily, null, letterSpacing,
                null, null, null, 0L,
                null, null, null, 0, 0,
                si7.e(ri7.h(fontSize) * lineHeightFactor),
                null, null, null, 0, 0,
                null, 16645977, null);
    }

    /**
     * Replaces all eleven style fields with new objects built from the current currentFontFamily;
     * objects handed out earlier are not updated.
     */
    private final void rebuildStyles() {
        cp2.a companion = cp2.b;
        largeTitle = buildStyle(companion.d(), fontXXXL, lineHeightTight, letterSpacingTight);
        title = buildStyle(companion.d(), fontXXL, lineHeightNormal, letterSpacingNormal);
        headline = buildStyle(companion.d(), fontLG, lineHeightNormal, letterSpacingNormal);
        body = buildStyle(companion.c(), fontBase, lineHeightRelaxed, letterSpacingNormal);
        bodyMedium = buildStyle(companion.b(), fontBase, lineHeightRelaxed, letterSpacingNormal);
        caption = buildStyle(companion.b(), fontSM, lineHeightRelaxed, letterSpacingNormal);
        smallCaption = buildStyle(companion.b(), fontXS, lineHeightRelaxed, letterSpacingNormal);
        button = buildStyle(companion.b(), fontSM, lineHeightNormal, letterSpacingNormal);
        stepLabel = buildStyle(companion.b(), fontXS, lineHeightNormal, letterSpacingWide);
        stepTitle = buildStyle(companion.d(), fontBase, lineHeightNormal, letterSpacingNormal);
        link = buildStyle(companion.b(), fontSM, lineHeightRelaxed, letterSpacingNormal);
    }

    public final mi7 getBody() {
        return body;
    }

    public final mi7 getBodyMedium() {
        return bodyMedium;
    }

    public final mi7 getButton() {
        return button;
    }

    public final mi7 getCaption() {
        return caption;
    }

    public final long getFontBase_XSAIIZE() {
        return fontBase;
    }

    public final long getFontLG_XSAIIZE() {
        return fontLG;
    }

    public final long getFontMD_XSAIIZE() {
        return fontMD;
    }

    public final long getFontSM_XSAIIZE() {
        return fontSM;
    }

    public final long getFontXL_XSAIIZE() {
        return fontXL;
    }

    public final long getFontXS_XSAIIZE() {
        return fontXS;
    }

    public final long getFontXXL_XSAIIZE() {
        return fontXXL;
    }

    public final long getFontXXXL_XSAIIZE() {
        return fontXXXL;
    }

    public final mi7 getHeadline() {
        return headline;
    }

    public final mi7 getLargeTitle() {
        return largeTitle;
    }

    public final mi7 getLink() {
        return link;
    }

    public final mi7 getSmallCaption() {
        return smallCaption;
    }

    public final mi7 getStepLabel() {
        return stepLabel;
    }

    public final mi7 getStepTitle() {
        return stepTitle;
    }

    public final mi7 getTitle() {
        return title;
    }

    /**
     * Restores the family returned by zn2.b.a() and rebuilds every style, exactly as
     * setFontFamily(null) does.
     */
    public final void resetFont() {
        currentFontFamily = zn2.b.a();
        rebuildStyles();
    }

    /**
     * A null argument falls back to zn2.b.a(); in either case the family is stored before
     * rebuildStyles runs, because buildStyle reads it.
     */
    public final void setFontFamily(zn2 fontFamily) {
        if (fontFamily == null) {
            fontFamily = zn2.b.a();
        }

        currentFontFamily = fontFamily;
        rebuildStyles();
    }
}
