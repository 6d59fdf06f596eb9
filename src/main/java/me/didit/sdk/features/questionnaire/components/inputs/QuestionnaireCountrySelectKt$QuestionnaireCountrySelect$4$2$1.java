/*
 * Selection handler passed to CountrySheet. It first forwards the chosen code to onCountryChange
 * and only then sets showSheet to false, so the caller has the new value before the sheet is
 * hidden. If onCountryChange throws, the second step never runs and the sheet stays open. The
 * sheet content rebuilds it whenever composer.D reports a different onCountryChange.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.ur2;
import unnamed.wm4;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$2$1 extends yp3 implements ur2 {
    final ur2<String, dt7> $onCountryChange;
    final wm4<Boolean> $showSheet$delegate;

    public QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$2$1(ur2<? super String, dt7> onCountryChange, wm4<Boolean> showSheet) {
        super(1);
        this.$onCountryChange = (ur2<String, dt7>) onCountryChange;
        this.$showSheet$delegate = showSheet;
    }

    public final void invoke(String alpha2) {
        this.$onCountryChange.invoke(alpha2);
        QuestionnaireCountrySelectKt.QuestionnaireCountrySelect$lambda$2(this.$showSheet$delegate, false);
    }

    @Override
    public Object invoke(Object alpha2) {
        invoke((String) alpha2);
        return dt7.a;
    }
}
