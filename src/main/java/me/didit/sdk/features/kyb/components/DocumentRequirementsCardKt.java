/*
 * Draws a card listing the fields a KYB document must match, or draws nothing when that list is
 * empty. DocumentRequirementsCard reads mustMatch from the requirements and builds one annotated
 * line per entry. Each line has a label, taken from REQUIREMENT_FIELD_LABELS or built from the
 * field key, followed by the value when there is one. The layout nests an outer column, a box for
 * the card, an inner column holding a title and the rows, and a spacer below the card. Both exit
 * paths register a restart block that calls the function again with the same arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.models.kyb.KybDocumentMatchField;
import me.didit.sdk.models.kyb.KybDocumentRequirements;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.cp2;
import unnamed.dt7;
import unnamed.du7;
import unnamed.dy6;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f83;
import unnamed.fk;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.ss0;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y44;
import unnamed.yp3;
import unnamed.z47;
import unnamed.za6;
import unnamed.zu0;

public final class DocumentRequirementsCardKt {
    /**
     * Holds string resource ids for seven field keys. Any other key makes get return null, so that
     * row builds its label from the key instead.
     */
    private static final Map<String, Integer> REQUIREMENT_FIELD_LABELS = y44.l(fq7.a("company_name", me.didit.sdk.R.string.kyb_documents_requirements_field_company_name), fq7.a("company_type", me.didit.sdk.R.string.kyb_documents_requirements_field_company_type), fq7.a("incorporation_date", me.didit.sdk.R.string.kyb_documents_requirements_field_incorporation_date), fq7.a("location_of_registration", me.didit.sdk.R.string.kyb_documents_requirements_field_location_of_registration), fq7.a("registered_address", me.didit.sdk.R.string.kyb_documents_requirements_field_registered_address), fq7.a("registration_number", me.didit.sdk.R.string.kyb_documents_requirements_field_registration_number), fq7.a("tax_number", me.didit.sdk.R.string.kyb_documents_requirements_field_tax_number));

    /**
     * Bit 2 of defaults means no modifier was supplied. A null requirements, or a null mustMatch,
     * falls back to ww0.o() rather than failing.
     */
    public static final void DocumentRequirementsCard(KybDocumentRequirements requirements, xh4 modifier, p31 parentComposer, final int changed, final int defaults) {
        p31 composer = parentComposer.g(994013057);
        // Example: with defaults 2 the card uses xh4.a_4. With defaults 0 the caller's modifier is
        // kept as given.
        xh4 resolvedModifier = (defaults & 2) != 0 ? xh4.a_4 : modifier;
        // The key 994013057 is the same one passed to g. Each exit path checks a41.N() again
        // before calling U.
        if (a41.N()) {
            a41.V(994013057, changed, -1, "me.didit.sdk.features.kyb.components.DocumentRequirementsCard (DocumentRequirementsCard.kt:49)");
        }
        List<KybDocumentMatchField> mustMatch = requirements != null ? requirements.getMustMatch() : null;
        if (mustMatch == null) {
            mustMatch = ww0.o();
        }
        List<KybDocumentMatchField> list = mustMatch;
        // This path returns before any layout call, so no card, title or bottom spacer appears. A
        // restart block is still registered here.
        if (list.isEmpty()) {
            if (a41.N()) {
                a41.U();
            }
            hi6 scope = composer.j();
            // When j() returns null, no restart block is registered.
            if (scope != null) {
                // Re-invokes this composable when the scope is recomposed
                final class EmptyRestartBlock extends yp3 implements is2 {
                    final KybDocumentRequirements requirements;
                    final xh4 modifier;
                    final int changed;
                    final int defaults;

                    EmptyRestartBlock(KybDocumentRequirements requirements, xh4 modifier, int changed, int defaults) {
                        super(2);
                        this.requirements = requirements;
                        this.modifier = modifier;
                        this.changed = changed;
                        this.defaults = defaults;
                    }

                    public final void invoke(p31 composer, int ignored) {
                        // Passes the captured arguments back in, with bit 1 forced on in changed
                        // before b16.a.
                        DocumentRequirementsCardKt.DocumentRequirementsCard(requirements, modifier, composer, b16.a(changed | 1), defaults);
                    }

                    @Override
                    public Object invoke(Object composer, Object ignored) {
                        invoke((p31) composer, ((Number) ignored).intValue());
                        return dt7.a;
                    }
                }

                scope.a(new EmptyRestartBlock(requirements, resolvedModifier, changed, defaults));
            }
            return;
        } else {
            String label;
            // The outer column fills the width of the caller's modifier. Its two children are the
            // card box and the spacer added after the card closes.
            xh4 fillWidth = f.h(resolvedModifier, 0.0f, 1, null);
            composer.A(-483455358);
            ip arrangement = ip.a;
            g74 columnPolicy = gz0.a(arrangement.g(), e9.a_4.k(), composer, 0);
            composer.A(-1323940314);
            int columnKey = s21.a(composer, 0);
            i51 columnLocals = composer.p();
            l31.a nodeFactory = l31.u;
            sr2 columnConstructor = nodeFactory.a();
            ks2 columnContent = wq3.a(fillWidth);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(columnConstructor);
            } else {
                composer.q();
            }
            p31 columnUpdater = du7.a(composer);
            du7.b(columnUpdater, columnPolicy, nodeFactory.c());
            du7.b(columnUpdater, columnLocals, nodeFactory.e());
            is2 columnSetKey = nodeFactory.b();
            // The key is written only when e() is true or the stored value differs from columnKey,
            // so an unchanged key skips the write.
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKey)) {
                columnUpdater.r(columnKey);
                columnUpdater.w(columnKey, columnSetKey);
            }
            columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            xh4 fullWidth = f.h(xh4.a_4, 0.0f, 1, null);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The same 16.0f value feeds the shape passed to ra6.c, the border shape and the final
            // argument to e.i.
            xh4 background = a.d(zu0.a(fullWidth, ra6.c(jv1.s(16.0f))), fx0.m(themeManager.getSurface2_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            xh4 cardModifier = e.i(b50.f(background, jv1.s(1.0f), fx0.m(pillText_0d7_KjU, 0.15f, 0.0f, 0.0f, 0.0f, 14, null), ra6.c(jv1.s(16.0f))), jv1.s(16.0f));
            composer.A(733328855);
            g74 boxPolicy = x50.j(e9.a_4.o(), false, composer, 0);
            composer.A(-1323940314);
            int boxKey = s21.a(composer, 0);
            i51 boxLocals = composer.p();
            sr2 boxConstructor = nodeFactory.a();
            ks2 boxContent = wq3.a(cardModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(boxConstructor);
            } else {
                composer.q();
            }
            p31 boxUpdater = du7.a(composer);
            du7.b(boxUpdater, boxPolicy, nodeFactory.c());
            du7.b(boxUpdater, boxLocals, nodeFactory.e());
            is2 boxSetKey = nodeFactory.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKey)) {
                boxUpdater.r(boxKey);
                boxUpdater.w(boxKey, boxSetKey);
            }
            boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            b boxScope = b.a;
            // The 8.0f gap separates the title from the first row and each row from the next.
            ip.f spacing = arrangement.n(jv1.s(8.0f));
            composer.A(-483455358);
            g74 innerPolicy = gz0.a(spacing, e9.a_4.k(), composer, 6);
            composer.A(-1323940314);
            int innerKey = s21.a(composer, 0);
            i51 innerLocals = composer.p();
            sr2 innerConstructor = nodeFactory.a();
            ks2 innerContent = wq3.a(xh4.a_4);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(innerConstructor);
            } else {
                composer.q();
            }
            p31 innerUpdater = du7.a(composer);
            du7.b(innerUpdater, innerPolicy, nodeFactory.c());
            du7.b(innerUpdater, innerLocals, nodeFactory.e());
            is2 innerSetKey = nodeFactory.b();
            if (innerUpdater.e() || !tj3.a(innerUpdater.B(), innerKey)) {
                innerUpdater.r(innerKey);
                innerUpdater.w(innerKey, innerSetKey);
            }
            innerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            // Title text comes from a string resource and is drawn in the primary theme color at
            // size 13.
            wg7.b(m47.a(me.didit.sdk.R.string.kyb_documents_requirements_title, composer, 0), null, themeManager.getPrimary_0d7_KjU(), si7.f(13), null, cp2.b.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // This group wraps the whole loop and is closed by the first S after the loop,
            // whatever the number of rows.
            composer.A(549546724);
            for (KybDocumentMatchField field : list) {
                Integer labelRes = REQUIREMENT_FIELD_LABELS.get(field.getField());
                // Both branches of the lookup sit inside this group, which is closed at once, so
                // every field issues the same group calls.
                composer.A(480496501);
                if (labelRes == null) {
                    label = null;
                } else {
                    label = m47.a(labelRes.intValue(), composer, 0);
                }
                composer.S();
                // Without a label resource, show the field key with spaces and a capital first letter
                if (label == null) {
                    label = z47.E(field.getField(), '_', ' ', false, 4, null);
                    // The length check keeps an empty key from failing at charAt(0). Example:
                    // "share_capital" becomes "share capital", then "Share capital". Locale.ROOT
                    // keeps the upper-casing independent of the device locale.
                    if (label.length() > 0) {
                        String first = String.valueOf(label.charAt(0));
                        String upperCase = first.toUpperCase(Locale.ROOT);
                        label = upperCase + label.substring(1);
                    }
                }
                fk.b builder = new fk.b(0, 1, null);
                // The label segment uses the secondary color passed through fx0.m with 0.7f.
                int labelStyle = builder.k(new dy6(fx0.m(ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));
                // The finally hands the int from k back to i on every path, so the label's style
                // call is always paired even if appending fails.
                try {
                    builder.g(label);
                } finally {
                    builder.i(labelStyle);
                }
                String value = field.getValue();
                // A null or empty value adds nothing after the label. Example: label "Registration
                // number" with value "12345" gives "Registration number — 12345", and the value
                // part uses the primary color.
                if (value != null && value.length() != 0) {
                    int valueStyle = builder.k(new dy6(themeManager.getPrimary_0d7_KjU(), 0L, cp2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65530, null));
                    try {
                        builder.g(" — " + value);
                    } finally {
                        builder.i(valueStyle);
                    }
                }
                fk text = builder.l();
                // Each row puts an icon before its text with a 10.0f gap between them.
                ip.f rowSpacing = ip.a.n(jv1.s(10.0f));
                e9.c rowAlignment = e9.a_4.l();
                composer.A(693286680);
                g74 rowPolicy = xa6.b(rowSpacing, rowAlignment, composer, 54);
                composer.A(-1323940314);
                int rowKey = s21.a(composer, 0);
                i51 rowLocals = composer.p();
                sr2 rowConstructor = nodeFactory.a();
                ks2 rowContent = wq3.a(xh4.a_4);
                if (composer.i() == null) {
                    s21.d();
                }
                composer.H();
                if (composer.e()) {
                    composer.E(rowConstructor);
                } else {
                    composer.q();
                }
                p31 rowUpdater = du7.a(composer);
                du7.b(rowUpdater, rowPolicy, nodeFactory.c());
                du7.b(rowUpdater, rowLocals, nodeFactory.e());
                is2 rowSetKey = nodeFactory.b();
                if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKey)) {
                    rowUpdater.r(rowKey);
                    rowUpdater.w(rowKey, rowSetKey);
                }
                rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                composer.A(2058660585);
                bb6 rowScope = bb6.a;
                // The icon does not depend on the field, so every row shows the same one, tinted
                // with the button1 color.
                ec3 icon = ss0.a(h83.a_4.a());
                long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
                f83.a(icon, null, f.r(xh4.a_4, jv1.s(16.0f)), button1_0d7_KjU, composer, 432, 0);
                long fontSize = si7.f(13);
                long lineHeight = si7.f(18);
                // The row text uses font size 13 and line height 18 from si7.f.
                wg7.c(text, za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), 0L, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, null, composer, 3072, 6, 261108);
                // These four calls close, in reverse order, what this row opened. Dropping or
                // reordering one would unbalance every later row.
                composer.S();
                composer.u();
                composer.S();
                composer.S();
            }
            // Closes the loop group, then the inner column, then the box, in the reverse of the
            // order they were opened.
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            // The spacer is added after the box closes, so it sits below the card inside the outer
            // column and uses the XL spacing.
            by6.a(f.i(xh4.a_4, DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM()), composer, 6);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
            hi6 scope = composer.j();
            if (scope != null) {
                // Re-invokes this composable when the scope is recomposed
                final class CardRestartBlock extends yp3 implements is2 {
                    final KybDocumentRequirements requirements;
                    final xh4 modifier;
                    final int changed;
                    final int defaults;

                    CardRestartBlock(KybDocumentRequirements requirements, xh4 modifier, int changed, int defaults) {
                        super(2);
                        this.requirements = requirements;
                        this.modifier = modifier;
                        this.changed = changed;
                        this.defaults = defaults;
                    }

                    public final void invoke(p31 composer, int ignored) {
                        DocumentRequirementsCardKt.DocumentRequirementsCard(requirements, modifier, composer, b16.a(changed | 1), defaults);
                    }

                    @Override
                    public Object invoke(Object composer, Object ignored) {
                        invoke((p31) composer, ((Number) ignored).intValue());
                        return dt7.a;
                    }
                }

                // The block captures resolvedModifier. Since defaults keeps bit 2, a restart
                // resolves it to xh4.a_4 again.
                scope.a(new CardRestartBlock(requirements, resolvedModifier, changed, defaults));
            }
        }
    }
}
