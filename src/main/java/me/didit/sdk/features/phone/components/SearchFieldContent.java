/*
 * Draws the frame around the search input. The frame holds an icon, a box that stacks a
 * placeholder under the passed-in content, and a clear button. The placeholder appears only while
 * the search text is empty and the clear button only while it is not, so exactly one of the two
 * shows at a time. searchShape and searchText come from SheetContent, and the content lambda is
 * invoked inside the box.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.bb6;
import unnamed.c83;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f83;
import unnamed.g74;
import unnamed.h83;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.pj6;
import unnamed.qa6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

final class SearchFieldContent extends yp3 implements ks2 {
    final qa6 searchShape;
    final wm4<String> searchText;

    public SearchFieldContent(qa6 searchShape, wm4<String> searchText) {
        super(3);
        this.searchShape = searchShape;
        this.searchText = searchText;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((is2) obj, (p31) obj2, ((Number) obj3).intValue());
        return dt7.a;
    }

    /**
     * content is the inner field passed in by the caller. getClass() throws on null before any
     * composer call.
     */
    public final void invoke(is2<? super p31, ? super Integer, dt7> content, p31 composer, int changed) {
        int $dirty;
        content.getClass();
        $dirty = changed;
        // Only content has a slot here. If changed leaves its low field empty, D(content) fills it
        // with 4 when changed or 2 when not.
        if ((changed & 14) == 0) {
            $dirty |= composer.D(content) ? 4 : 2;
        }
        // Skipping needs ($dirty & 91) == 18 and composer.h() true. With changed = 0 and content
        // unchanged, $dirty is 2 and 2 & 91 = 2, so the frame is drawn. A caller passing 18 allows
        // the skip.
        if (($dirty & 91) != 18 || !composer.h()) {
            if (a41.N()) {
                a41.V(-481624277, $dirty, -1, "me.didit.sdk.features.phone.components.PhoneCountryPicker.<anonymous>.<anonymous>.<anonymous> (PhoneCountryPicker.kt:153)");
            }
            xh4.a a_4 = xh4.a_4;
            qa6 searchShape = this.searchShape;
            wm4<String> searchText = this.searchText;
            xh4 searchFieldModifier = zu0.a(f.h(a_4, 0.0f, 1, null), searchShape);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            xh4 searchFieldModifier2 = a.c(searchFieldModifier, themeManager.getSurface2_0d7_KjU(), searchShape);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            xh4 fieldContentModifier = e.j(searchFieldModifier2, diditDimensions.getSpacingLG_D9Ej5fM(), diditDimensions.getSpacingMD_D9Ej5fM());
            e9.a alignment = e9.a_4;
            e9.c centerVertically = alignment.i();
            ip.f spacedBy = ip.a.n(diditDimensions.getSpacingMD_D9Ej5fM());
            composer.A(693286680);
            g74 measurePolicy = xa6.b(spacedBy, centerVertically, composer, 54);
            composer.A(-1323940314);
            int compoundKeyHash = s21.a(composer, 0);
            i51 currentCompositionLocalMap = composer.p();
            l31.a node = l31.u;
            sr2<l31> factory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> materializer = wq3.a(fieldContentModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.q();
            }
            p31 updater = du7.a(composer);
            du7.b(updater, measurePolicy, node.c());
            du7.b(updater, currentCompositionLocalMap, node.e());
            is2 setCompositeKeyHash = node.b();
            // The key hash is rewritten only on first insertion or when it no longer matches the
            // stored value; the same check repeats for the inner box.
            if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compoundKeyHash))) {
                updater.r(Integer.valueOf(compoundKeyHash));
                updater.w(Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            materializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            ec3 searchIcon = pj6.a(h83.a_4.a());
            long placeholderColor = themeManager.getPlaceholder_0d7_KjU();
            // The icon is drawn at jv1.s(23.0f) in the placeholder color, with a null content
            // description.
            f83.a(searchIcon, null, f.r(a_4, jv1.s(23.0f)), placeholderColor, composer, 432, 0);
            xh4 inputBoxModifier = za6.b(rowScope, a_4, 1.0f, false, 2, null);
            composer.A(733328855);
            g74 boxPolicy = x50.j(alignment.o(), false, composer, 0);
            composer.A(-1323940314);
            int boxKeyHash = s21.a(composer, 0);
            i51 boxLocals = composer.p();
            sr2<l31> boxFactory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> boxMaterializer = wq3.a(inputBoxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(boxFactory);
            } else {
                composer.q();
            }
            p31 boxUpdater = du7.a(composer);
            du7.b(boxUpdater, boxPolicy, node.c());
            du7.b(boxUpdater, boxLocals, node.e());
            is2 boxSetKeyHash = node.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.r(Integer.valueOf(boxKeyHash));
                boxUpdater.w(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            boxMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            b boxScope = b.a;
            // The conditional placeholder sits in its own group (616971206), so it can appear or
            // vanish without shifting the slots of the content that follows.
            composer.A(616971206);
            // This is read on every pass, so typing the first character removes the placeholder
            // and clearing the text brings it back.
            if (PhoneCountryPickerKt.searchTextValue(searchText).length() == 0) {
                // The text comes from R.string.common_search and is emitted before content in the
                // same box.
                String placeholder = m47.a(me.didit.sdk.R.string.common_search, composer, 0);
                mi7 bodyStyle = DiditTypography.INSTANCE.getBody();
                wg7.b(placeholder, null, themeManager.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            }
            composer.S();
            // $dirty & 14 hands down content's own flag (4 or 2), so the inner field can skip in
            // turn.
            content.invoke(composer, Integer.valueOf($dirty & 14));
            // These four calls close the box in reverse order: its A(2058660585) group, its node,
            // and its A(-1323940314) and A(733328855) groups.
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            composer.A(1080494783);
            // The clear button exists only while text is present. With "" the A(1080494783) group
            // stays empty.
            if (PhoneCountryPickerKt.searchTextValue(searchText).length() > 0) {
                composer.A(1267677521);
                Object rememberedClear = composer.B();
                // ClearSearchAction is created once per slot with no change check. That is enough
                // because it captures only searchText, and PhoneCountryPicker creates that holder
                // only once.
                if (rememberedClear == p31.a_4.a()) {
                    rememberedClear = new ClearSearchAction(searchText);
                    composer.r(rememberedClear);
                }
                sr2 clearAction = (sr2) rememberedClear;
                composer.S();
                // c83.a gets clearAction, a jv1.s(24.0f) size, and the shared lambda from
                // ComposableSingletons$PhoneCountryPickerKt as its content.
                c83.a(clearAction, f.r(a_4, jv1.s(24.0f)), false, null, null, ComposableSingletons$PhoneCountryPickerKt.INSTANCE.getLambda_1$sdk_core_release(), composer, 196662, 28);
            }
            // The closing order mirrors the opening one: first the conditional group, then the
            // outer A(2058660585) group, its node, and the A(-1323940314) and A(693286680) groups.
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
                return;
            }
            return;
        }
        composer.K();
    }
}
