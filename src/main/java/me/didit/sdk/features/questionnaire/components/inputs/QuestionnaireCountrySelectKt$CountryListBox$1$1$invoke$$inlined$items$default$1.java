/*
 * Content-type function for the country list. It returns null for any item, so every row reports
 * the same null content type. It is a stateless singleton reached through INSTANCE and read by
 * index through items$default$3.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.ur2;
import unnamed.yp3;

public final class QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1 extends yp3
        implements ur2 {
    public static final QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1 INSTANCE = new QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1();

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$1() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
