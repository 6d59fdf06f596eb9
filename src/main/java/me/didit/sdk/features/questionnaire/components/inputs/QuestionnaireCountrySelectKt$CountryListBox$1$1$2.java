/*
 * Key function for the country rows. It maps a pair to "c-" followed by String.valueOf(row.c()),
 * so a null c() yields "c-null". Because of the "c-" prefix, no row key can equal the header's
 * "preselected_header" key.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.c15;
import unnamed.ur2;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$CountryListBox$1$1$2 extends yp3 implements ur2 {
    public static final QuestionnaireCountrySelectKt$CountryListBox$1$1$2 INSTANCE = new QuestionnaireCountrySelectKt$CountryListBox$1$1$2();

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$2() {
        super(1);
    }

    public final Object invoke(c15<String, String> row) {
        return "c-" + String.valueOf(row.c());
    }

    @Override
    public Object invoke(Object row) {
        return invoke((c15) row);
    }
}
