/*
 * Adapts an item-level function to an index-level one: for an index it fetches items.get(index)
 * and returns contentType applied to that element. An index outside the list fails in List.get.
 */
package me.didit.sdk.features.phone.components;

import java.util.List;

import unnamed.ur2;
import unnamed.yp3;

public final class IndexedContentTypeProvider extends yp3 implements ur2 {
    final ur2 contentType;
    final List items;

    public IndexedContentTypeProvider(ur2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }
}
