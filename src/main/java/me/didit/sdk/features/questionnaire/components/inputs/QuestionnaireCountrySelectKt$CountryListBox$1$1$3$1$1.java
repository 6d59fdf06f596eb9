/*
 * Click handler for one row of the country list. Invoking it calls onCountrySelected with the
 * captured alpha2 and returns dt7.a. The row content lambda makes one per row and reuses it while
 * the callback and the code stay the same.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$CountryListBox$1$1$3$1$1 extends yp3 implements sr2 {
    final ur2<String, dt7> $onCountrySelected;
    final String $alpha2;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$3$1$1(ur2<? super String, dt7> onCountrySelected, String alpha2) {
        super(0);
        this.$onCountrySelected = (ur2<String, dt7>) onCountrySelected;
        this.$alpha2 = alpha2;
    }

    public final void invoke_2() {
        this.$onCountrySelected.invoke(this.$alpha2);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return dt7.a;
    }
}
