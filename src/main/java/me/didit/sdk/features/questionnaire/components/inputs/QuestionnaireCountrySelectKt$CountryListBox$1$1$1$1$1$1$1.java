/*
 * Click handler for the preselected-country header row. Invoking it passes the captured
 * preselectedCode to the captured onCountrySelected callback and returns dt7.a. The header item
 * keeps it in composer state and rebuilds it only when the callback or the code changes.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$CountryListBox$1$1$1$1$1$1$1 extends yp3 implements sr2 {
    final ur2<String, dt7> $onCountrySelected;
    final String $preselectedCode;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$1$1$1$1$1(ur2<? super String, dt7> onCountrySelected, String preselectedCode) {
        super(0);
        this.$onCountrySelected = (ur2<String, dt7>) onCountrySelected;
        this.$preselectedCode = preselectedCode;
    }

    public final void invoke_2() {
        this.$onCountrySelected.invoke(this.$preselectedCode);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return dt7.a;
    }
}
