/*
 * Gives each main row its lazy-list key, the country's getCode(). One shared INSTANCE is used
 * because it holds no state.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.Country;

import unnamed.ur2;
import unnamed.yp3;

final class CountryCodeKeySelector extends yp3<Object> implements ur2<Country, Object> {
    public static final CountryCodeKeySelector INSTANCE = new CountryCodeKeySelector();

    public CountryCodeKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Country country) {
        return country.getCode();
    }
}
