/*
 * Draws the country row at a given position of the list. It reads the pair at index from the
 * captured items, taking a() as the code and b() as the display name. It then renders CountryRow
 * with a click handler that reports that code through onCountrySelected. The handler is kept in
 * composer state per row.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import java.util.List;

import unnamed.a41;
import unnamed.c15;
import unnamed.dt7;
import unnamed.kt3;
import unnamed.ms2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

public final class QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$4 extends yp3
        implements ms2 {
    final List $items;
    final ur2 $onCountrySelected$inlined;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$invoke$$inlined$items$default$4(List items, ur2 onCountrySelected) {
        super(4);
        this.$items = items;
        this.$onCountrySelected$inlined = onCountrySelected;
    }

    public final void invoke(kt3 itemScope, int index, p31 composer, int changed) {
        int dirty;
        // Each argument gets a 3-bit flag slot. itemScope's slot (0xe) is set to 4 or 2 by
        // composer.T, and index's slot (0x70) to 32 or 16 by composer.c. This happens only when
        // the caller left the slot at zero.
        if ((changed & 0xe) == 0) {
            dirty = (composer.T(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // 146 = 2 + 16 + 128 under mask 0x2db. Both argument slots must hold their "not reported"
        // values, together with the caller's bits in the third slot, and composer.h() must be
        // true; then the row is skipped via composer.K().
        if ((dirty & 0x2db) == 146 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // The casts assume every element is a c15 whose a() and b() are Strings. Another element
        // type fails with ClassCastException here.
        c15 row = (c15) this.$items.get(index);
        String alpha2 = (String) row.a();
        String name = (String) row.b();
        composer.A(1862087942);
        // The key covers both the callback and alpha2, so a reused position that now shows another
        // country gets a fresh handler instead of reporting the old code.
        boolean callbackChanged = composer.D(this.$onCountrySelected$inlined) | composer.T(alpha2);
        Object onClickState = composer.B();
        if (callbackChanged || onClickState == p31.a_4.a()) {
            onClickState = new QuestionnaireCountrySelectKt$CountryListBox$1$1$3$1$1(this.$onCountrySelected$inlined, alpha2);
            composer.r(onClickState);
        }
        sr2 onClick = (sr2) onClickState;
        composer.S();
        QuestionnaireCountrySelectKt.CountryRow(alpha2, name, onClick, composer, 0);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        invoke((kt3) itemScope, ((Number) index).intValue(), (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
