/*
 * Renders one KybKeyPersonInput as a card. An outer row holds a weighted details column and an
 * actions row, and the column stacks a title row, an info row and an optional ownership line.
 * Display name, subtitle, position, nationality and ownership are derived from the person, then
 * emitted in a fixed nested order, with each layout group opened under its own key and closed in
 * reverse. onEdit is passed only into the title row's modifier and onRemove only into the remove
 * box's modifier. When comp.j() yields a scope, the same arguments are handed to it so the card
 * can be run again.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.Locale;

import me.didit.sdk.models.kyb.KybKeyPersonInput;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.hx0;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mv0;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y12;
import unnamed.yp3;
import unnamed.z47;
import unnamed.za6;
import unnamed.zu0;

public final class KeyPersonCardKt {
    /**
     * changed and defaults are bitmasks supplied by the caller. A set defaults bit 8 discards the
     * passed invalid in favour of false, and a set bit 0x10 replaces modifier with xh4.a_4, so a
     * caller leaving those arguments out must set the matching bits.
     */
    public static final void KeyPersonCard(KybKeyPersonInput person, sr2<dt7> onEdit, sr2<dt7> onRemove,
            boolean invalid, xh4 modifier, p31 composer, int changed, int defaults) {
        p31 comp = composer.g(-391348542);
        if ((defaults & 8) != 0) {
            invalid = false;
        }
        xh4 cardModifier;
        if ((defaults & 0x10) != 0) {
            cardModifier = xh4.a_4;
        } else {
            cardModifier = modifier;
        }
        if (a41.N()) {
            a41.V(-391348542, changed, -1, "me.didit.sdk.features.kyb.components.KeyPersonCard (KeyPersonCard.kt:40)");
        }
        // The entity type is compared with "company" through tj3.a, and this one flag chooses the
        // name source, the subtitle, the badge text and the badge colours.
        boolean isCompany = tj3.a(person.getEntityType(), "company");
        String subtitle = "";
        // Display name: company name, then full name, then "first last", else "Untitled"
        String displayName;
        String companyName = person.getCompanyName();
        // companyName is used only for company entities. A company whose name is null or fails
        // d57.f0 falls through to fullName and then to the first and last names, exactly like a
        // person.
        if (isCompany && companyName != null && !d57.f0(companyName)) {
            displayName = person.getCompanyName();
        } else {
            String fullName = person.getFullName();
            if (fullName != null && !d57.f0(fullName)) {
                displayName = person.getFullName();
            } else {
                String firstName = person.getFirstName();
                String lastName = person.getLastName();
                // "Untitled" is used only when both first and last names are null or fail d57.f0.
                // If one is present, for example first "Ana" and last null, the string "Ana " is
                // built and then passed through d57.Z0.
                if ((firstName == null || d57.f0(firstName)) && (lastName == null || d57.f0(lastName))) {
                    displayName = "Untitled";
                } else {
                    String first = firstName == null ? "" : firstName;
                    String last = lastName == null ? "" : lastName;
                    displayName = d57.Z0(new StringBuilder(first).append(" ").append(last).toString()).toString();
                }
            }
        }
        ThemeManager themeManager = ThemeManager.INSTANCE;
        long mutedColor = fx0.m(themeManager.getPillText_0d7_KjU(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
        // The border colour depends on invalid alone; the surface and muted text colours come from
        // ThemeManager whatever the input.
        long borderColor = invalid ? hx0.d(4293213758L) : fx0.b.e();
        long surfaceColor = themeManager.getSurface2_0d7_KjU();
        // rowModifier starts from the resolved cardModifier and adds calls that take the theme
        // button radius twice, the surface colour, a 1.0 width with borderColor, and 12.0. It is
        // applied only to the outer row.
        xh4 rowModifier = e.i(b50.f(a.d(zu0.a(f.h(cardModifier, 0.0F, 1, null),
                ra6.c(themeManager.getRadiusButton_D9Ej5fM())), surfaceColor, null, 2, null), jv1.s(1.0F),
                borderColor, ra6.c(themeManager.getRadiusButton_D9Ej5fM())), jv1.s(12.0F));
        ip arrangement = ip.a;
        ip.f rowSpacing = arrangement.n(jv1.s(12.0F));
        e9.a alignment = e9.a_4;
        e9.c rowAlignment = alignment.l();

        // Outer row
        comp.A(693286680);
        // Every layout group below repeats the same steps: open keyed groups, build the measure
        // policy, read the current hash and locals, then create the node through its factory when
        // comp.e() is true or take the comp.q() path otherwise, and finally write policy, locals
        // and hash through the updater.
        g74 rowPolicy = xa6.b(rowSpacing, rowAlignment, comp, 54);
        comp.A(-1323940314);
        int rowHash = s21.a(comp, 0);
        i51 rowLocals = comp.p();
        l31.a node = l31.u;
        sr2<l31> rowFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(rowFactory);
        } else {
            comp.q();
        }
        p31 rowUpdater = du7.a(comp);
        du7.b(rowUpdater, rowPolicy, node.c());
        du7.b(rowUpdater, rowLocals, node.e());
        is2 rowSetHash = node.b();
        // The hash is written only for a fresh updater or when the stored value differs from
        // rowHash, so a pass with an unchanged hash makes neither the r nor the w call.
        if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
            rowUpdater.r(rowHash);
            rowUpdater.w(rowHash, rowSetHash);
        }
        rowContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        za6 rowScope = bb6.a;
        xh4 empty = xh4.a_4;
        xh4 columnModifier = za6.b(rowScope, empty, 1.0F, false, 2, null);

        // Details column
        comp.A(-483455358);
        g74 columnPolicy = gz0.a(arrangement.g(), alignment.k(), comp, 0);
        comp.A(-1323940314);
        int columnHash = s21.a(comp, 0);
        i51 columnLocals = comp.p();
        sr2<l31> columnFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(columnFactory);
        } else {
            comp.q();
        }
        p31 columnUpdater = du7.a(comp);
        du7.b(columnUpdater, columnPolicy, node.c());
        du7.b(columnUpdater, columnLocals, node.e());
        is2 columnSetHash = node.b();
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
            columnUpdater.r(columnHash);
            columnUpdater.w(columnHash, columnSetHash);
        }
        columnContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        jz0 columnScope = jz0.a;
        // onEdit goes into this modifier only, so the name text and the icon in the title row
        // share it, while the info and ownership lines never receive it.
        xh4 titleModifier = b.d(f.h(empty, 0.0F, 1, null), false, null, null, onEdit, 7, null);
        e9.c titleAlignment = alignment.i();
        ip.f titleSpacing = arrangement.n(jv1.s(8.0F));

        // Clickable title row
        comp.A(693286680);
        g74 titlePolicy = xa6.b(titleSpacing, titleAlignment, comp, 54);
        comp.A(-1323940314);
        int titleHash = s21.a(comp, 0);
        i51 titleLocals = comp.p();
        sr2<l31> titleFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> titleContent = wq3.a(titleModifier);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(titleFactory);
        } else {
            comp.q();
        }
        p31 titleUpdater = du7.a(comp);
        du7.b(titleUpdater, titlePolicy, node.c());
        du7.b(titleUpdater, titleLocals, node.e());
        is2 titleSetHash = node.b();
        if (titleUpdater.e() || !tj3.a(titleUpdater.B(), titleHash)) {
            titleUpdater.r(titleHash);
            titleUpdater.w(titleHash, titleSetHash);
        }
        titleContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        String title = displayName != null ? displayName : "Untitled";
        long titleSize = si7.f(15);
        cp2.a fontWeights = cp2.b;
        cp2 titleWeight = fontWeights.b();
        long titleColor = themeManager.getPillText_0d7_KjU();
        long letterSpacing = si7.d(-0.78);
        wg7.b(title, rowScope.a(empty, 1.0F, false), titleColor, titleSize, null, titleWeight, null, letterSpacing,
                null, null, 0L, 0, false, 1, 0, null, null, comp, 12782592, 3072, 122704);
        h83 icons = h83.a_4;
        f83.a(y12.a(icons.a()), null, f.r(empty, jv1.s(16.0F)), mutedColor, comp, 432, 0);
        // S, u, S, S closes the three A calls and the H call that opened the title row. Every
        // group here closes with the same sequence, so adding or removing a group means adding or
        // removing both its opening and its closing calls.
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        by6.a(f.i(empty, jv1.s(4.0F)), comp, 6);
        // Company entities always get the fixed label and ignore role. For others, a null role
        // leaves subtitle as it was initialised.
        if (isCompany) {
            subtitle = "Corporate shareholder";
        } else {
            String role = person.getRole();
            if (role != null) {
                // Capitalize first letter, then turn underscores into spaces
                if (role.length() > 0) {
                    String first = String.valueOf(role.charAt(0));
                    String upper = first.toUpperCase(Locale.ROOT);
                    role = upper + role.substring(1);
                }
                // The capitalised role is passed to z47.E with '_' and ' '; any non-null result
                // becomes the subtitle.
                String readableRole = z47.E(role, '_', ' ', false, 4, null);
                if (readableRole != null) {
                    subtitle = readableRole;
                }
            }
        }
        e9.c infoAlignment = alignment.i();
        ip.f infoSpacing = arrangement.n(jv1.s(6.0F));

        // Position / role / nationality row
        comp.A(693286680);
        g74 infoPolicy = xa6.b(infoSpacing, infoAlignment, comp, 54);
        comp.A(-1323940314);
        int infoHash = s21.a(comp, 0);
        i51 infoLocals = comp.p();
        sr2<l31> infoFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> infoContent = wq3.a(empty);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(infoFactory);
        } else {
            comp.q();
        }
        p31 infoUpdater = du7.a(comp);
        du7.b(infoUpdater, infoPolicy, node.c());
        du7.b(infoUpdater, infoLocals, node.e());
        is2 infoSetHash = node.b();
        if (infoUpdater.e() || !tj3.a(infoUpdater.B(), infoHash)) {
            infoUpdater.r(infoHash);
            infoUpdater.w(infoHash, infoSetHash);
        }
        infoContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        String position = person.getPosition();
        // A blank or null position is set to null, so both the position text and its trailing "·"
        // separator are skipped.
        if (position == null || d57.f0(position)) {
            position = null;
        }
        // This keyed group is opened and closed whether or not the position is emitted, so the
        // group sequence is the same in both cases.
        comp.A(425179007);
        if (position != null) {
            wg7.b(position, null, mutedColor, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, comp, 3072, 3072, 122866);
            wg7.b("\u00b7", null, mutedColor, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, comp, 3078, 0, 131058);
            dt7 unit = dt7.a;
        }
        comp.S();
        comp.A(425179209);
        // The subtitle text is emitted only when d57.f0 rejects it, the same test used on the
        // names.
        if (!d57.f0(subtitle)) {
            wg7.b(subtitle, null, mutedColor, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, comp, 3072, 3072, 122866);
        }
        comp.S();
        String nationality = person.getNationality();
        // A blank or null nationality is set to null, which skips the leading separator, the flag
        // and the code together.
        if (nationality == null || d57.f0(nationality)) {
            nationality = null;
        }
        comp.A(461902962);
        if (nationality != null) {
            wg7.b("\u00b7", null, mutedColor, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, comp, 3078, 0, 131058);
            Locale locale = Locale.ROOT;
            // The same value feeds both outputs in different cases. For example, "de" loads the
            // flag with "de" and displays "DE", both mapped with Locale.ROOT.
            String flagCode = nationality.toLowerCase(locale);
            RemoteFlagViewKt.RemoteFlagView_uFdPcIQ(flagCode, jv1.s(14.0F), null, comp, 48, 4);
            String countryCode = nationality.toUpperCase(locale);
            wg7.b(countryCode, null, mutedColor, si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, comp, 3072, 3072, 122866);
            dt7 unit = dt7.a;
        }
        comp.S();
        // The first S closes the nationality group; S, u, S, S then close the info row.
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        Double ownershipPercent = person.getOwnershipPercent();
        comp.A(1138182095);
        // Zero, negative or null ownership hides both the spacer and the line. Math.rint rounds
        // halves to even, so 33.4 shows "33% · Ownership", 24.5 shows "24%" and 25.5 shows "26%".
        if (ownershipPercent != null && ownershipPercent > 0.0) {
            by6.a(f.i(empty, jv1.s(4.0F)), comp, 6);
            wg7.b((int) Math.rint(ownershipPercent) + "% \u00b7 Ownership", null, mutedColor, si7.f(12), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058);
        }
        comp.S();
        // S, u, S, S close the details column, so everything after this point belongs to the outer
        // row.
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        e9.c actionsAlignment = alignment.i();
        ip.f actionsSpacing = arrangement.n(jv1.s(8.0F));

        // Badge and remove button row
        comp.A(693286680);
        g74 actionsPolicy = xa6.b(actionsSpacing, actionsAlignment, comp, 54);
        comp.A(-1323940314);
        int actionsHash = s21.a(comp, 0);
        i51 actionsLocals = comp.p();
        sr2<l31> actionsFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> actionsContent = wq3.a(empty);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(actionsFactory);
        } else {
            comp.q();
        }
        p31 actionsUpdater = du7.a(comp);
        du7.b(actionsUpdater, actionsPolicy, node.c());
        du7.b(actionsUpdater, actionsLocals, node.e());
        is2 actionsSetHash = node.b();
        if (actionsUpdater.e() || !tj3.a(actionsUpdater.B(), actionsHash)) {
            actionsUpdater.r(actionsHash);
            actionsUpdater.w(actionsHash, actionsSetHash);
        }
        actionsContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        // Companies get "KYB" and the other entity types "KYC". The badge background and text
        // colour switch on the same flag, and the non-company text colour comes from the theme.
        String badge = isCompany ? "KYB" : "KYC";
        long badgeBackground = hx0.d(isCompany ? 4293911805L : 4293521406L);
        long badgeColor = isCompany ? hx0.d(4286524376L) : themeManager.getButton1_0d7_KjU();
        long badgeSize = si7.f(10);
        cp2 badgeWeight = fontWeights.d();
        long badgeLineHeight = si7.f(10);
        wg7.b(badge, e.j(a.d(zu0.a(empty, ra6.a(50)), badgeBackground, null, 2, null), jv1.s(8.0F), jv1.s(4.0F)),
                badgeColor, badgeSize, null, badgeWeight, null, 0L, null, null, badgeLineHeight, 0, false, 0, 0, null,
                null, comp, 199680, 6, 130000);
        // onRemove is attached only to this 24-unit box, which holds a 16-unit icon in the muted
        // colour.
        xh4 removeModifier = b.d(zu0.a(f.r(empty, jv1.s(24.0F)), ra6.f()), false, null, null, onRemove, 7, null);
        e9 center = alignment.e();

        // Remove button box
        comp.A(733328855);
        g74 boxPolicy = x50.j(center, false, comp, 6);
        comp.A(-1323940314);
        int boxHash = s21.a(comp, 0);
        i51 boxLocals = comp.p();
        sr2<l31> boxFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(removeModifier);
        if (comp.i() == null) {
            s21.d();
        }
        comp.H();
        if (comp.e()) {
            comp.E(boxFactory);
        } else {
            comp.q();
        }
        p31 boxUpdater = du7.a(comp);
        du7.b(boxUpdater, boxPolicy, node.c());
        du7.b(boxUpdater, boxLocals, node.e());
        is2 boxSetHash = node.b();
        if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxHash)) {
            boxUpdater.r(boxHash);
            boxUpdater.w(boxHash, boxSetHash);
        }
        boxContent.invoke(rt6.a(rt6.b(comp)), comp, 0);
        comp.A(2058660585);
        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
        f83.a(mv0.a(icons.a()), null, f.r(empty, jv1.s(16.0F)), mutedColor, comp, 432, 0);
        // Twelve closing calls follow, in three runs of S, u, S, S, unwinding the remove box, the
        // actions row and the outer row in that order.
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        comp.S();
        comp.u();
        comp.S();
        comp.S();
        if (a41.N()) {
            a41.U();
        }
        // comp.j() can return null, in which case nothing is registered and the card is not set up
        // to run again.
        hi6 scope = comp.j();
        if (scope != null) {
            // Restarts this composable on recomposition
            final class KeyPersonCardUpdate extends yp3 implements is2 {
                final KybKeyPersonInput person;
                final sr2<dt7> onEdit;
                final sr2<dt7> onRemove;
                final boolean invalid;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public KeyPersonCardUpdate(KybKeyPersonInput person, sr2<dt7> onEdit, sr2<dt7> onRemove,
                        boolean invalid, xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.person = person;
                    this.onEdit = onEdit;
                    this.onRemove = onRemove;
                    this.invalid = invalid;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                /**
                 * Calls KeyPersonCard again with the captured values, passing changed | 1 through
                 * b16.a and the same defaults. Because defaults is unchanged, a stored
                 * cardModifier that came from xh4.a_4 is replaced by xh4.a_4 again.
                 */
                public final void invoke(p31 composer, int ignored) {
                    KeyPersonCardKt.KeyPersonCard(person, onEdit, onRemove, invalid, modifier, composer,
                            b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object ignored) {
                    invoke((p31) composer, ((Number) ignored).intValue());
                    return dt7.a;
                }
            }
            scope.a(new KeyPersonCardUpdate(person, onEdit, onRemove, invalid, cardModifier, changed, defaults));
        }
    }
}
