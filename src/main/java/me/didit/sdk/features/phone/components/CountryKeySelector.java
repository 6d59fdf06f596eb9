/*
 * A shared, stateless function that maps a country entry to the value returned by its d()
 * accessor; IndexedKeyProvider applies it to give each list item its key.
 */
package me.didit.sdk.features.phone.components;

import unnamed.op7;
import unnamed.ur2;
import unnamed.yp3;

final class CountryKeySelector extends yp3 implements ur2 {
    public static final CountryKeySelector INSTANCE = new CountryKeySelector();

    public CountryKeySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((op7) obj);
    }

    public final Object invoke(op7<String, String, String> country) {
        country.getClass();
        return country.d();
    }
}
