/*
 * Renders a questionnaire time answer as a tappable row and opens an Android TimePickerDialog when
 * the row is tapped. The current value arrives as a string, and the dialog starts from the hour
 * and minute read from it. The chosen time is sent back through onTimeChange as a zero-padded
 * "HH:mm" string. The caller must store that string and pass it in again, because the row only
 * shows what timeString holds. The two local classes carry the captured values: one opens the
 * dialog on click, and the other lets a later run of this function repeat itself with the same
 * arguments.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ex0;
import unnamed.f47;
import unnamed.f83;
import unnamed.g74;
import unnamed.hi6;
import unnamed.hx0;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y47;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

public final class QuestionnaireTimePickerKt {
    /**
     * Shows timeString when it is non-empty, otherwise the question placeholder, otherwise the
     * built-in time placeholder, with a clock icon after the text.
     */
    public static final void QuestionnaireTimePicker(QuestionnaireQuestion question, String timeString, ur2<? super String, dt7> onTimeChange, p31 parentComposer, int changed) {
        int initialHour;
        int initialMinute;
        Integer intOrNull;
        Integer intOrNull2;
        // These calls throw NullPointerException on a null argument, so a null question, time or
        // callback fails here before anything is drawn.
        question.getClass();
        timeString.getClass();
        onTimeChange.getClass();
        p31 composer = parentComposer.g(1177765938);
        if (a41.N()) {
            a41.V(1177765938, changed, -1, "me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTimePicker (QuestionnaireTimePicker.kt:46)");
        }
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.g());
        // hasValue depends only on timeString, so a fallback placeholder is still counted as "no
        // value" when the text colour is chosen below.
        boolean hasValue = timeString.length() > 0;
        String displayText = timeString.length() == 0 ? null : timeString;
        // Parse "HH:mm"; missing or invalid parts fall back to 12:00
        String hourPart = (String) ex0.f0(d57.E0(timeString, new String[]{":"}, false, 0, 6, null), 0);
        if (hourPart != null && (intOrNull2 = y47.p(hourPart)) != null) {
            initialHour = intOrNull2.intValue();
        } else {
            initialHour = 12;
        }
        // The minute comes from the second piece with a default of 0, so a value with no minute
        // piece opens the dialog at the parsed hour and minute 0.
        String minutePart = (String) ex0.f0(d57.E0(timeString, new String[]{":"}, false, 0, 6, null), 1);
        if (minutePart != null && (intOrNull = y47.p(minutePart)) != null) {
            initialMinute = intOrNull.intValue();
        } else {
            initialMinute = 0;
        }
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // The theme colours are turned into plain int values here so the dialog, which is a
        // platform view built outside composition, can be styled with them later.
        int bgColor = hx0.j(themeManager.getBackground_0d7_KjU());
        int primaryColor = hx0.j(themeManager.getButton1_0d7_KjU());
        int secondaryColor = hx0.j(themeManager.getSecondary_0d7_KjU());
        qa6 shape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
        xh4.a modifierCompanion = xh4.a_4;
        // Click action for the row. It holds copies of everything the dialog needs, taken when the
        // row was composed, so each tap reopens at the time parsed from the timeString of that
        // run.
        final class _QuestionnaireTimePicker$1 extends yp3 implements sr2 {
            final Context $context;
            final int $initialHour;
            final int $initialMinute;
            final int $bgColor;
            final int $primaryColor;
            final int $secondaryColor;
            final ur2<String, dt7> $onTimeChange;

            public _QuestionnaireTimePicker$1(Context context, int initialHour, int initialMinute, int bgColor, int primaryColor, int secondaryColor, ur2<? super String, dt7> onTimeChange) {
                super(0);
                this.$context = context;
                this.$initialHour = initialHour;
                this.$initialMinute = initialMinute;
                this.$bgColor = bgColor;
                this.$primaryColor = primaryColor;
                this.$secondaryColor = secondaryColor;
                this.$onTimeChange = (ur2<String, dt7>) onTimeChange;
            }

            /**
             * Formats the picked time with two digits per field, for example hour 9 and minute 5
             * become "09:05" and hour 21 minute 30 stays "21:30".
             */
            public static final void invoke$lambda$0(ur2 onTimeChange, TimePicker timePicker, int hourOfDay, int minute) {
                f47 stringCompanion = f47.a;
                onTimeChange.invoke(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2)));
            }

            /**
             * A new dialog is built on every tap, in 24-hour mode because the last argument is
             * true. The theme helper runs before show() so the dialog is styled before it appears.
             */
            public final void invoke_2() {
                Context dialogContext = this.$context;
                ur2<String, dt7> onTimeChange = this.$onTimeChange;
                TimePickerDialog dialog = new TimePickerDialog(dialogContext, (view, hourOfDay, minute) -> invoke$lambda$0(onTimeChange, view, hourOfDay, minute), this.$initialHour, this.$initialMinute, true);
                QuestionnaireDatePickerKt.applySdkThemeToDialog(dialog, this.$bgColor, this.$primaryColor, this.$secondaryColor);
                dialog.show();
            }

            @Override // unnamed.sr2
            public Object invoke() {
                invoke_2();
                return dt7.a;
            }
        }

        // The click action object is the final argument here, so the whole row area opens the
        // dialog rather than only the icon.
        xh4 clickableModifier = b.d(b50.f(a.d(zu0.a(f.h(modifierCompanion, 0.0f, 1, null), shape), themeManager.getSurface2_0d7_KjU(), null, 2, null), jv1.s(2.0f), themeManager.getSurface2_0d7_KjU(), shape), false, null, null, new _QuestionnaireTimePicker$1(context, initialHour, initialMinute, bgColor, primaryColor, secondaryColor, onTimeChange), 7, null);
        DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
        xh4 rowModifier = e.j(clickableModifier, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingLG_D9Ej5fM());
        e9.c verticalAlignment = e9.a_4.i();
        composer.A(693286680);
        g74 measurePolicy = xa6.b(ip.a.f(), verticalAlignment, composer, 48);
        composer.A(-1323940314);
        int compositeKeyHash = s21.a(composer, 0);
        i51 localMap = composer.p();
        l31.a nodeCompanion = l31.u;
        sr2<l31> nodeFactory = nodeCompanion.a();
        ks2<rt6<l31>, p31, Integer, dt7> skippableContent = wq3.a(rowModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(nodeFactory);
        } else {
            composer.q();
        }
        p31 updater = du7.a(composer);
        du7.b(updater, measurePolicy, nodeCompanion.c());
        du7.b(updater, localMap, nodeCompanion.e());
        is2 setKeyHash = nodeCompanion.b();
        if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
            updater.r(Integer.valueOf(compositeKeyHash));
            updater.w(Integer.valueOf(compositeKeyHash), setKeyHash);
        }
        skippableContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        bb6 rowScope = bb6.a;
        // Placeholder fallback chain: the question's own placeholder is used first, and the string
        // resource questionnaire_placeholder_time only when that is null as well.
        if (displayText == null) {
            displayText = question.getPlaceholder();
        }
        composer.A(-1623068115);
        if (displayText == null) {
            displayText = m47.a(me.didit.sdk.R.string.questionnaire_placeholder_time, composer, 0);
        }
        composer.S();
        // An entered time uses the pillText colour and a placeholder uses the placeholder colour.
        // Example: for "" the placeholder text is drawn in the placeholder colour.
        wg7.b(displayText, za6.b(rowScope, modifierCompanion, 1.0f, false, 2, null), hasValue ? themeManager.getPillText_0d7_KjU() : themeManager.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), composer, 0, 0, 65528);
        by6.a(f.w(modifierCompanion, diditDimensions.getSpacingSM_D9Ej5fM()), composer, 6);
        // The ic_clock drawable is tinted with the same pillText colour as an entered time,
        // whether or not a value is set.
        f83.b(a15.c(me.didit.sdk.R.drawable.ic_clock, composer, 0), null, f.r(modifierCompanion, jv1.s(20.0f)), themeManager.getPillText_0d7_KjU(), composer, 440, 0);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
        // When a scope is returned, it is given a callback that runs this function again with the
        // same question, time string and callback. When it is null, nothing is registered.
        hi6 scope = composer.j();
        if (scope != null) {
            final class _QuestionnaireTimePicker$3 extends yp3 implements is2 {
                final QuestionnaireQuestion $question;
                final String $timeString;
                final ur2<String, dt7> $onTimeChange;
                final int $changed;

                public _QuestionnaireTimePicker$3(QuestionnaireQuestion question2, String timeString2, ur2<? super String, dt7> onTimeChange, int changed) {
                    super(2);
                    this.$question = question2;
                    this.$timeString = timeString2;
                    this.$onTimeChange = (ur2<String, dt7>) onTimeChange;
                    this.$changed = changed;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                /**
                 * Re-enters QuestionnaireTimePicker with the captured arguments and ignores the
                 * second argument it receives.
                 */
                public final void invoke(p31 restartComposer, int ignoredChanged) {
                    QuestionnaireTimePickerKt.QuestionnaireTimePicker(this.$question, this.$timeString, this.$onTimeChange, restartComposer, b16.a(this.$changed | 1));
                }
            }
            scope.a(new _QuestionnaireTimePicker$3(question, timeString, onTimeChange, changed));
        }
    }
}
