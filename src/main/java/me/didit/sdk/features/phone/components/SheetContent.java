/*
 * Lays out the body of the country picker sheet as a column of four parts: a drag handle, a header
 * with a close button and the title, the search field, and the list of filtered countries. It
 * receives the search holder and the already filtered list from PhoneCountryPicker and does no
 * filtering itself. Typed text flows through SearchTextChangeHandler into the holder, closing goes
 * through onDismiss, and row taps reach onSelect via CountryListContent. Each nested layout
 * repeats the same composer call pattern, and every opening call has a matching close further
 * down.
 */
package me.didit.sdk.features.phone.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.List;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f30;
import unnamed.f83;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hx0;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.mv0;
import unnamed.nx6;
import unnamed.op7;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.xr3;
import unnamed.yp3;
import unnamed.z50;
import unnamed.zu0;

final class SheetContent extends yp3 implements ks2 {
    final sr2<dt7> onDismiss;
    final wm4<String> searchText;
    final List<op7<String, String, String>> filtered;
    final String selectedAlpha2;
    /**
     * Stored as ur2<String, dt7> through an unchecked cast. Along the path that reaches it, it is
     * only called with a row's alpha2 string.
     */
    final ur2<String, dt7> onSelect;

    public SheetContent(sr2<dt7> onDismiss, wm4<String> searchText, List<op7<String, String, String>> filtered, String selectedAlpha2, ur2<? super String, dt7> onSelect) {
        super(3);
        this.onDismiss = onDismiss;
        this.searchText = searchText;
        this.filtered = filtered;
        this.selectedAlpha2 = selectedAlpha2;
        this.onSelect = (ur2<String, dt7>) onSelect;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((iz0) obj, (p31) obj2, ((Number) obj3).intValue());
        return dt7.a;
    }

    public final void invoke(iz0 columnScope, p31 composer, int changed) {
        columnScope.getClass();
        // Skipping happens only when (changed & 81) == 16 and composer.h() is true. With changed =
        // 0, 0 & 81 = 0, so the whole body is drawn.
        if ((changed & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1080343893, changed, -1, "me.didit.sdk.features.phone.components.PhoneCountryPicker.<anonymous> (PhoneCountryPicker.kt:92)");
        }
        xh4.a companion = xh4.a_4;
        xh4 columnModifier = f.f(companion, 0.0f, 1, null);
        sr2<dt7> onDismiss = this.onDismiss;
        wm4<String> searchText = this.searchText;
        List<op7<String, String, String>> filtered = this.filtered;
        String selectedAlpha2 = this.selectedAlpha2;
        ur2<String, dt7> onSelect = this.onSelect;
        // Opens the outer column. Its groups A(-483455358) and A(-1323940314) and its node are
        // closed by the last four composer calls of this method, after the list.
        composer.A(-483455358);
        ip arrangement = ip.a;
        ip.m top = arrangement.g();
        e9.a alignment = e9.a_4;
        g74 columnPolicy = gz0.a(top, alignment.k(), composer, 0);
        composer.A(-1323940314);
        int columnKeyHash = s21.a(composer, 0);
        i51 columnLocals = composer.p();
        l31.a node = l31.u;
        sr2<l31> columnFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> columnMaterializer = wq3.a(columnModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(columnFactory);
        } else {
            composer.q();
        }
        p31 columnUpdater = du7.a(composer);
        du7.b(columnUpdater, columnPolicy, node.c());
        du7.b(columnUpdater, columnLocals, node.e());
        is2 columnSetKeyHash = node.b();
        // The key hash is rewritten only on first insertion or when it differs from the stored
        // value; the same check repeats for every nested layout below.
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.r(Integer.valueOf(columnKeyHash));
            columnUpdater.w(Integer.valueOf(columnKeyHash), columnSetKeyHash);
        }
        columnMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 columnScopeInstance = jz0.a;

        // Drag handle
        xh4 handleAreaModifier = e.m(f.h(companion, 0.0f, 1, null), 0.0f, jv1.s(8.0f), 0.0f, jv1.s(4.0f), 5, null);
        e9 handleAlignment = alignment.e();
        composer.A(733328855);
        g74 handlePolicy = x50.j(handleAlignment, false, composer, 6);
        composer.A(-1323940314);
        int handleKeyHash = s21.a(composer, 0);
        i51 handleLocals = composer.p();
        sr2<l31> handleFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> handleMaterializer = wq3.a(handleAreaModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(handleFactory);
        } else {
            composer.q();
        }
        p31 handleUpdater = du7.a(composer);
        du7.b(handleUpdater, handlePolicy, node.c());
        du7.b(handleUpdater, handleLocals, node.e());
        is2 handleSetKeyHash = node.b();
        if (handleUpdater.e() || !tj3.a(handleUpdater.B(), Integer.valueOf(handleKeyHash))) {
            handleUpdater.r(Integer.valueOf(handleKeyHash));
            handleUpdater.w(Integer.valueOf(handleKeyHash), handleSetKeyHash);
        }
        handleMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        z50 boxScope = b.a;
        // The handle is a jv1.s(36.0f) by jv1.s(5.0f) shape clipped by ra6.a(50) and filled with
        // the fixed hx0.d color rather than a ThemeManager color.
        x50.a(a.d(zu0.a(f.t(companion, jv1.s(36.0f), jv1.s(5.0f)), ra6.a(50)), hx0.d(4291809231L), null, 2, null), composer, 0);
        // These calls close the handle box in reverse order: the A(2058660585) group, the node,
        // then A(-1323940314) and A(733328855).
        composer.S();
        composer.u();
        composer.S();
        composer.S();

        // Header with close button and title
        xh4 headerBase = f.h(companion, 0.0f, 1, null);
        float headerStart = jv1.s(20.0f);
        float headerEnd = jv1.s(20.0f);
        float headerTop = jv1.s(4.0f);
        DiditDimensions dimensions = DiditDimensions.INSTANCE;
        xh4 headerModifier = e.l(headerBase, headerStart, headerTop, headerEnd, dimensions.getSpacingMD_D9Ej5fM());
        composer.A(733328855);
        g74 headerPolicy = x50.j(alignment.o(), false, composer, 0);
        composer.A(-1323940314);
        int headerKeyHash = s21.a(composer, 0);
        i51 headerLocals = composer.p();
        sr2<l31> headerFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> headerMaterializer = wq3.a(headerModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(headerFactory);
        } else {
            composer.q();
        }
        p31 headerUpdater = du7.a(composer);
        du7.b(headerUpdater, headerPolicy, node.c());
        du7.b(headerUpdater, headerLocals, node.e());
        is2 headerSetKeyHash = node.b();
        if (headerUpdater.e() || !tj3.a(headerUpdater.B(), Integer.valueOf(headerKeyHash))) {
            headerUpdater.r(Integer.valueOf(headerKeyHash));
            headerUpdater.w(Integer.valueOf(headerKeyHash), headerSetKeyHash);
        }
        headerMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        // The close button is a jv1.s(32.0f) box placed with alignment.h() inside the header,
        // clipped by ra6.a(50) and filled with surface2.
        xh4 closeBase = zu0.a(f.r(boxScope.f(companion, alignment.h()), jv1.s(32.0f)), ra6.a(50));
        ThemeManager themeManager = ThemeManager.INSTANCE;
        xh4 closeBackground = a.d(closeBase, themeManager.getSurface2_0d7_KjU(), null, 2, null);
        composer.A(1080491956);
        // DismissSheetAction is rebuilt only when D(onDismiss) reports a change or nothing is
        // stored yet, so clicks go to the onDismiss of the latest pass.
        boolean dismissChanged = composer.D(onDismiss);
        Object dismissAction = composer.B();
        if (dismissChanged || dismissAction == p31.a_4.a()) {
            dismissAction = new DismissSheetAction(onDismiss);
            composer.r(dismissAction);
        }
        sr2 onClose = (sr2) dismissAction;
        composer.S();
        xh4 closeModifier = androidx.compose.foundation.b.d(closeBackground, false, null, null, onClose, 7, null);
        e9 closeAlignment = alignment.e();
        composer.A(733328855);
        g74 closePolicy = x50.j(closeAlignment, false, composer, 6);
        composer.A(-1323940314);
        int closeKeyHash = s21.a(composer, 0);
        i51 closeLocals = composer.p();
        sr2<l31> closeFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> closeMaterializer = wq3.a(closeModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(closeFactory);
        } else {
            composer.q();
        }
        p31 closeUpdater = du7.a(composer);
        du7.b(closeUpdater, closePolicy, node.c());
        du7.b(closeUpdater, closeLocals, node.e());
        is2 closeSetKeyHash = node.b();
        if (closeUpdater.e() || !tj3.a(closeUpdater.B(), Integer.valueOf(closeKeyHash))) {
            closeUpdater.r(Integer.valueOf(closeKeyHash));
            closeUpdater.w(Integer.valueOf(closeKeyHash), closeSetKeyHash);
        }
        closeMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        ec3 closeIcon = mv0.a(h83.a_4.a());
        long pillTextColor = themeManager.getPillText_0d7_KjU();
        // The icon uses the literal content description "Close" rather than a string resource, and
        // is sized jv1.s(16.0f) inside the 32 box.
        f83.a(closeIcon, "Close", f.r(companion, jv1.s(16.0f)), pillTextColor, composer, 432, 0);
        // These calls close the close button box. The header box stays open for the title and the
        // trailing box.
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        // The title comes from R.string.questionnaire_country_select_title and uses the headline
        // style in the primary color, placed with alignment.e().
        String title = m47.a(me.didit.sdk.R.string.questionnaire_country_select_title, composer, 0);
        DiditTypography typography = DiditTypography.INSTANCE;
        mi7 headline = typography.getHeadline();
        long primaryColor = themeManager.getPrimary_0d7_KjU();
        wg7.b(title, boxScope.f(companion, alignment.e()), primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 0, 0, 65528);
        // by6.a is given the same jv1.s(32.0f) size as the close button and is placed with
        // alignment.f().
        by6.a(f.r(boxScope.f(companion, alignment.f()), jv1.s(32.0f)), composer, 0);
        // These calls close the header box opened with A(733328855).
        composer.S();
        composer.u();
        composer.S();
        composer.S();

        // Search field
        qa6 searchShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
        // The field's value is read from the holder on each pass. Edits come back through
        // onValueChange, and the field shows them once the holder is read again.
        String query = PhoneCountryPickerKt.searchTextValue(searchText);
        // The style starts from an mi7 that carries only the pill text color and is then merged
        // with the body typography through I.
        mi7 searchStyle = new mi7(themeManager.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).I(typography.getBody());
        nx6 cursorBrush = new nx6(themeManager.getPanel_0d7_KjU(), null);
        xh4 searchModifier = e.m(e.k(f.h(companion, 0.0f, 1, null), dimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, dimensions.getSpacingMD_D9Ej5fM(), 7, null);
        composer.A(905669719);
        Object changeHandler = composer.B();
        // SearchTextChangeHandler is made once per slot with no key, which is enough because it
        // captures only searchText.
        if (changeHandler == p31.a_4.a()) {
            changeHandler = new SearchTextChangeHandler(searchText);
            composer.r(changeHandler);
        }
        ur2 onValueChange = (ur2) changeHandler;
        composer.S();
        // i21.b wraps SearchFieldContent under key -481624277, the key SearchFieldContent reports
        // to a41.V. It receives the same searchShape and searchText.
        f30.b(query, onValueChange, searchModifier, false, false, searchStyle, null, null, true, 0, 0, null, null, null, cursorBrush, (ks2) i21.b(composer, -481624277, true, new SearchFieldContent(searchShape, searchText)), composer, 100663728, 196608, 16088);

        // Country list
        qa6 listShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
        // The list box is built from iz0.b on the column scope with 1.0f, then gets spacingLG
        // padding through e.k, and is clipped and filled with surface2 in listShape.
        xh4 listModifier = a.c(zu0.a(e.k(iz0.b(columnScopeInstance, companion, 1.0f, false, 2, null), dimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), listShape), themeManager.getSurface2_0d7_KjU(), listShape);
        composer.A(733328855);
        g74 listPolicy = x50.j(alignment.o(), false, composer, 0);
        composer.A(-1323940314);
        int listKeyHash = s21.a(composer, 0);
        i51 listLocals = composer.p();
        sr2<l31> listFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> listMaterializer = wq3.a(listModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(listFactory);
        } else {
            composer.q();
        }
        p31 listUpdater = du7.a(composer);
        du7.b(listUpdater, listPolicy, node.c());
        du7.b(listUpdater, listLocals, node.e());
        is2 listSetKeyHash = node.b();
        if (listUpdater.e() || !tj3.a(listUpdater.B(), Integer.valueOf(listKeyHash))) {
            listUpdater.r(Integer.valueOf(listKeyHash));
            listUpdater.w(Integer.valueOf(listKeyHash), listSetKeyHash);
        }
        listMaterializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        // A new CountryListContent is created on every pass with the current filtered,
        // selectedAlpha2, onSelect and onDismiss, so the list draws from this pass's filter
        // result. Spacing comes from arrangement.n with spacingXS.
        xr3.a(e.i(f.f(companion, 0.0f, 1, null), dimensions.getSpacingMD_D9Ej5fM()), null, null, false, arrangement.n(dimensions.getSpacingXS_D9Ej5fM()), null, null, false, new CountryListContent(filtered, selectedAlpha2, onSelect, onDismiss), composer, 24582, 238);
        // The first four calls close the list box, and the next four close the outer column opened
        // near the top of this method.
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
    }
}
