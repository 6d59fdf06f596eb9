/*
 * Turns a per-item key function into a per-index one by applying key to items.get(index), so each
 * index gets the key of the entry now at that position in the list.
 */
package me.didit.sdk.features.phone.components;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class IndexedKeyProvider extends yp3 implements ur2 {
    final ur2 key;
    final List items;

    public IndexedKeyProvider(ur2 key, List items) {
        super(1);
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int index) {
        return this.key.invoke(this.items.get(index));
    }
}
