/*
 * Uppercases a string's first character with the root locale and keeps the rest, returning empty
 * input unchanged. The shared INSTANCE serves as the per-word transform for fallback group labels.
 */
package me.didit.sdk.features.kyb.components;

import java.util.Locale;

import unnamed.ur2;
import unnamed.yp3;

final class CapitalizeFirstLetter extends yp3<CharSequence> implements ur2<String, CharSequence> {
    public static final CapitalizeFirstLetter INSTANCE = new CapitalizeFirstLetter();

    public CapitalizeFirstLetter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String word) {
        if (!(word.length() > 0)) {
            return word;
        }
        String upperCase = String.valueOf(word.charAt(0)).toUpperCase(Locale.ROOT);
        String substring = word.substring(1);
        return upperCase + substring;
    }
}
