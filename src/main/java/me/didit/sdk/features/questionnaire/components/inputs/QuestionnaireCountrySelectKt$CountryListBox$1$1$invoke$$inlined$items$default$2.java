/*
 * Turns the per-item key function into a function of an index. invoke(index) fetches
 * items.get(index) and passes that pair to key. The captured list is the same one whose size went
 * to listScope.a, so indices 0 to size-1 resolve, and any other index fails inside List.get.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$2 extends yp3
        implements ur2 {
    final ur2 $key;
    final List $items;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$2(ur2 key, List items) {
        super(1);
        this.$key = key;
        this.$items = items;
    }

    public final Object invoke(int index) {
        return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
