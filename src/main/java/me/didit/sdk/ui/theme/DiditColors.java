/*
 * Holds a fixed colour palette as static values, each built once from a raw number through hx0.d
 * when the class initializes and then handed out unchanged by getters on the singleton INSTANCE.
 * Nothing here changes a value after initialization. DiditTheme reads only error and buttonText1
 * from this class; its other colours come from ThemeManager.
 */
package me.didit.sdk.ui.theme;

import unnamed.hx0;

public final class DiditColors {
    public static final int $stable = 0;
    /**
     * Only instance, because the constructor is private; the getters are instance methods but
     * return static fields, so every caller sees the same values.
     */
    public static final DiditColors INSTANCE = new DiditColors();
    /**
     * Each raw number goes through hx0.d exactly once, during class initialization; the getters
     * return the stored result and never call hx0.d again.
     */
    private static final long background = hx0.d(4294901502L);
    private static final long onBackground = hx0.d(4279834905L);
    private static final long primary = hx0.d(4279900698L);
    private static final long secondary = hx0.d(4288520609L);
    /**
     * Some fields share one source number: button1 with panel, onBackground with panel10, primary
     * with buttonText2, and button2 with onPanel2; editing one of a pair leaves its partner
     * unchanged.
     */
    private static final long button1 = hx0.d(4280707071L);
    private static final long button2 = hx0.d(4294506744L);
    private static final long buttonText1 = hx0.d(4294967295L);
    private static final long buttonText2 = hx0.d(4279900698L);
    private static final long panel = hx0.d(4280707071L);
    private static final long panel10 = hx0.d(4279834905L);
    private static final long onPanel1 = hx0.d(4285427315L);
    private static final long onPanel2 = hx0.d(4294506744L);
    private static final long pillText = hx0.d(4279310375L);
    private static final long gray200 = hx0.d(4293257195L);
    private static final long gray400 = hx0.d(4288455599L);
    private static final long gray500 = hx0.d(4285231744L);
    private static final long success = hx0.d(4282505599L);
    /**
     * DiditTheme takes error straight from here, both as is and at 0.1 alpha through fx0.m, so
     * changes to ThemeManager do not affect it.
     */
    private static final long error = hx0.d(4294918465L);
    private static final long warning = hx0.d(4294931494L);

    private DiditColors() {
    }

    public final long getBackground_0d7_KjU() {
        return background;
    }

    public final long getButton1_0d7_KjU() {
        return button1;
    }

    public final long getButton2_0d7_KjU() {
        return button2;
    }

    public final long getButtonText1_0d7_KjU() {
        return buttonText1;
    }

    public final long getButtonText2_0d7_KjU() {
        return buttonText2;
    }

    public final long getError_0d7_KjU() {
        return error;
    }

    public final long getGray200_0d7_KjU() {
        return gray200;
    }

    public final long getGray400_0d7_KjU() {
        return gray400;
    }

    public final long getGray500_0d7_KjU() {
        return gray500;
    }

    public final long getOnBackground_0d7_KjU() {
        return onBackground;
    }

    public final long getOnPanel1_0d7_KjU() {
        return onPanel1;
    }

    public final long getOnPanel2_0d7_KjU() {
        return onPanel2;
    }

    public final long getPanel_0d7_KjU() {
        return panel;
    }

    public final long getPanel10_0d7_KjU() {
        return panel10;
    }

    public final long getPillText_0d7_KjU() {
        return pillText;
    }

    public final long getPrimary_0d7_KjU() {
        return primary;
    }

    public final long getSecondary_0d7_KjU() {
        return secondary;
    }

    public final long getSuccess_0d7_KjU() {
        return success;
    }

    public final long getWarning_0d7_KjU() {
        return warning;
    }
}
