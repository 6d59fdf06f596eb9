/*
 * Dismiss handler built inside the bottom sheet content. It sets the shared showSheet state to
 * false through QuestionnaireCountrySelect$lambda$2 and returns dt7.a. CountrySheet receives it as
 * onDismiss. It captures only the state object, so one instance is built when the slot is empty
 * and reused afterwards.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.wm4;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$1$1 extends yp3 implements sr2 {
    final wm4<Boolean> $showSheet$delegate;

    public QuestionnaireCountrySelectKt$QuestionnaireCountrySelect$4$1$1(wm4<Boolean> showSheet) {
        super(0);
        this.$showSheet$delegate = showSheet;
    }

    public final void invoke_2() {
        QuestionnaireCountrySelectKt.QuestionnaireCountrySelect$lambda$2(this.$showSheet$delegate, false);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return dt7.a;
    }
}
