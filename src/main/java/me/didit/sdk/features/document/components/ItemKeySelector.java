/*
 * Adapts a per-item key function to an index: invoke(i) fetches $items.get(i) and applies $key to
 * it. Index 3 gives the key of the fourth item.
 */
package me.didit.sdk.features.document.components;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class ItemKeySelector extends yp3 implements ur2 {
    final ur2 $key;
    final List $items;

    public ItemKeySelector(ur2 ur2Var, List list) {
        super(1);
        $key = ur2Var;
        $items = list;
    }

    public final Object invoke(int i) {
        return this.$key.invoke(this.$items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
