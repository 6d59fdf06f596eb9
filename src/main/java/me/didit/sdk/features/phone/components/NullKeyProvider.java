/*
 * A shared function that ignores its argument and returns null; CountryListContent uses it as the
 * per-item content type.
 */
package me.didit.sdk.features.phone.components;

import unnamed.ur2;
import unnamed.yp3;

public final class NullKeyProvider extends yp3 implements ur2 {
    public static final NullKeyProvider INSTANCE = new NullKeyProvider();

    public NullKeyProvider() {
        super(1);
    }

    public final Void invoke(Object obj) {
        return null;
    }
}
