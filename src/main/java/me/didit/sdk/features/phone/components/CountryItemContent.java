/*
 * Draws one row of the filtered country list. It takes the entry at index from items, unpacks
 * alpha2, name and calling code, and decides isSelected with tj3.a against selectedAlpha2. It then
 * passes PhoneCountryRow a cached CountrySelectAction as the click handler.
 */
package me.didit.sdk.features.phone.components;

import java.util.List;

import unnamed.a41;
import unnamed.dt7;
import unnamed.kt3;
import unnamed.ms2;
import unnamed.op7;
import unnamed.p31;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.yp3;

public final class CountryItemContent extends yp3 implements ms2 {
    final List items;
    final String selectedAlpha2;
    final ur2 onSelect;
    final sr2 onDismiss;

    public CountryItemContent(List items, String selectedAlpha2, ur2 onSelect, sr2 onDismiss) {
        super(4);
        this.items = items;
        this.selectedAlpha2 = selectedAlpha2;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((kt3) obj, ((Number) obj2).intValue(), (p31) obj3, ((Number) obj4).intValue());
        return dt7.a;
    }

    public final void invoke(kt3 itemScope, int index, p31 composer, int changed) {
        int $dirty;
        $dirty = changed;
        // A zero field in changed means the caller did not know, so the composer is asked
        // directly: 4 or 2 for the item scope, and 32 or 16 for the index, mean changed or
        // unchanged.
        if ((changed & 14) == 0) {
            $dirty |= composer.T(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            $dirty |= composer.c(index) ? 32 : 16;
        }
        // Skipping needs ($dirty & 731) == 146 and composer.h() true. With changed = 0 and both
        // inputs unchanged, $dirty = 2 | 16 = 18, which is not 146, so the row is still drawn.
        if (($dirty & 731) != 146 || !composer.h()) {
            if (a41.N()) {
                a41.V(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            op7 country = (op7) this.items.get(index);
            String alpha2 = (String) country.a();
            String name = (String) country.b();
            String callingCode = (String) country.c();
            boolean isSelected = tj3.a(alpha2, this.selectedAlpha2);
            composer.A(616973616);
            // Bitwise | runs all three checks on every pass, so the composer sees the same call
            // sequence whichever input changed.
            boolean inputsChanged = composer.D(this.onSelect) | composer.T(alpha2) | composer.D(this.onDismiss);
            Object rememberedClick = composer.B();
            if (inputsChanged || rememberedClick == p31.a_4.a()) {
                rememberedClick = new CountrySelectAction(this.onSelect, alpha2, this.onDismiss);
                composer.r(rememberedClick);
            }
            sr2 onClick = (sr2) rememberedClick;
            composer.S();
            PhoneCountryPickerKt.PhoneCountryRow(alpha2, name, callingCode, isSelected, onClick, composer, 0);
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
