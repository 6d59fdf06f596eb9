/*
 * Adapts a per-item content-type function to an index by fetching $items.get(i) and applying
 * $contentType. Used with ItemsNoTypeSelector, every index gives null.
 */
package me.didit.sdk.features.document.components;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class ItemContentTypeSelector extends yp3 implements ur2 {
    final ur2 $contentType;
    final List $items;

    public ItemContentTypeSelector(ur2 ur2Var, List list) {
        super(1);
        $contentType = ur2Var;
        $items = list;
    }

    public final Object invoke(int i) {
        return this.$contentType.invoke(this.$items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
