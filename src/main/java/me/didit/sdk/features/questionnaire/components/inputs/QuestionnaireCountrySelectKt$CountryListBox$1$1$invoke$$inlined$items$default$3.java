/*
 * Turns the per-item content-type function into a function of an index. invoke(index) fetches
 * items.get(index) and passes it to contentType. It shares the captured list with the key adapter,
 * so both read the same pair for each position; with the singleton content type the result is null
 * for every index.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$3 extends yp3
        implements ur2 {
    final ur2 $contentType;
    final List $items;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$3(ur2 contentType, List items) {
        super(1);
        this.$contentType = contentType;
        this.$items = items;
    }

    public final Object invoke(int index) {
        return this.$contentType.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
