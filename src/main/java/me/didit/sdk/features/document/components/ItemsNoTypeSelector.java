/*
 * Content-type selector that returns null for every item, so all main rows report the same type.
 */
package me.didit.sdk.features.document.components;

import unnamed.ur2;
import unnamed.yp3;

public final class ItemsNoTypeSelector extends yp3 implements ur2 {
    public static final ItemsNoTypeSelector INSTANCE = new ItemsNoTypeSelector();

    public ItemsNoTypeSelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
