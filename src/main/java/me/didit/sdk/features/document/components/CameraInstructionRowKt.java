/*
 * Builds a block of three camera tips and gives each tip an icon, an element sized from
 * DiditDimensions and a caption text. CameraInstructionsSection opens a row and then a column
 * inside it, and the column calls the private CameraInstructionRow once per tip. Each tip has a
 * fixed drawable and a localized recommendation string, in a fixed order. Both functions take a
 * composer together with changed and defaults bit masks. They fill a local dirty mask from those
 * masks, run their body unless the skip test passes, and at the end pass a restart object to the
 * hi6 from composer.j() when one exists.
 */
package me.didit.sdk.features.document.components;

import androidx.compose.foundation.layout.f;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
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
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y05;
import unnamed.yp3;

public final class CameraInstructionRowKt {
    /**
     * defaults bits 1, 2 and 4 mark iconResId, text and modifier as not supplied. changed holds
     * one three-bit slot per parameter, at masks 14, 112 and 896. A defaulted parameter gets its
     * slot forced to 6, 48 or 384. An empty slot (zero) is filled from c or T on the composer: 4,
     * 32 or 256 when that returns true, otherwise 2, 16 or 128.
     */
    private static final void CameraInstructionRow(int iconResId, String text, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        int dirty;
        p31 composer;
        p31 started = parentComposer.g(-1796763539);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (started.c(iconResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= started.T(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            composer = started;
        } else if ((changed & 896) == 0) {
            composer = started;
            dirty |= composer.T(modifier) ? 256 : 128;
        } else {
            composer = started;
        }
        // 731 is 0b1011011011, which keeps bit 1 and the two outer bits of each slot, and 146 is
        // 2+16+128. Example: slots 2, 16 and 128 give 146, so K() replaces the body if h() is also
        // true. A slot of 32 gives 0 in its place and fails. A forced 48 gives 16 and passes. Any
        // odd dirty can never match.
        if ((dirty & 731) == 146 && composer.h()) {
            composer.K();
        } else {
            if ((defaults & 4) != 0) {
                // The default is set only after the skip test. The restart at the end captures
                // this reassigned modifier, and defaults still carries bit 4.
                modifier = xh4.a_4;
            }
            // The a41.V call here and a41.U at the end are both guarded by a41.N(), so they run as
            // a pair for the same call.
            if (a41.N()) {
                a41.V(-1796763539, dirty, -1, "me.didit.sdk.features.document.components.CameraInstructionRow (CameraInstructionRow.kt:69)");
            }
            e9.c verticalAlignment = e9.a_4.i();
            // This A call is one of four opening calls: three A calls and H. They are matched, in
            // reverse, by the four closing calls S, u, S, S after the content. Adding or removing
            // one needs its partner changed too.
            composer.A(693286680);
            g74 measurePolicy = xa6.b(ip.a.f(), verticalAlignment, composer, 48);
            composer.A(-1323940314);
            int compositeKeyHash = s21.a(composer, 0);
            i51 localMap = composer.p();
            l31.a node = l31.u;
            sr2 factory = node.a();
            ks2 content = wq3.a(modifier);
            // When composer.i() returns null, s21.d() is called before the layout continues.
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            // E(factory) runs when e() is true; otherwise q() runs. The same pattern repeats for
            // every layout in this document.
            if (composer.e()) {
                composer.E(factory);
            } else {
                composer.q();
            }
            p31 updater = du7.a(composer);
            du7.b(updater, measurePolicy, node.c());
            du7.b(updater, localMap, node.e());
            is2 setCompositeKeyHash = node.b();
            // The key hash is written through r and w only when e() is true or the value from B()
            // differs (tj3.a false). An unchanged hash is not written again.
            if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
                updater.r(Integer.valueOf(compositeKeyHash));
                updater.w(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            content.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // dirty & 14 passes on only the iconResId slot.
            y05 painter = a15.c(iconResId, composer, dirty & 14);
            long iconColor = fx0.b.g();
            xh4 baseModifier = xh4.a_4;
            f83.b(painter, null, f.r(baseModifier, jv1.s(20.0F)), iconColor, composer, 3512, 0);
            by6.a(f.w(baseModifier, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()), composer, 6);
            // The text slot sits at mask 112. Shifting right by 3 and masking with 14 moves it
            // into the first slot, because text is wg7.b's first argument. Example: a text slot of
            // 32 becomes 4, and 384 is then ORed in.
            wg7.b(text, null, fx0.b.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getCaption(), composer, ((dirty >> 3) & 14) | 384, 0, 65530);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 scope = composer.j();
        // With no hi6 scope, no restart object is passed on and the call just ends.
        if (scope == null) {
            return;
        }
        // The restart keeps the caller's original changed and defaults, not dirty, so the next run
        // rebuilds dirty from scratch.
        scope.a(new CameraInstructionRowRestart(iconResId, text, modifier, changed, defaults));
    }

    /**
     * modifier is the only parameter, so defaults bit 1 and changed mask 14 describe it alone. The
     * skip test below uses mask 11 (bits 1, 2 and 8). A slot of 2 or a forced 6 gives 2 and may
     * skip. A slot of 4 gives 0 and runs the body.
     */
    public static final void CameraInstructionsSection(xh4 modifier, p31 parentComposer, int changed, int defaults) {
        int dirty;
        xh4 resolvedModifier;
        p31 composer = parentComposer.g(815676115);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            dirty = changed | (composer.T(resolvedModifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((dirty & 11) == 2 && composer.h()) {
            composer.K();
        } else {
            if ((defaults & 1) != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(815676115, dirty, -1, "me.didit.sdk.features.document.components.CameraInstructionsSection (CameraInstructionRow.kt:32)");
            }
            ip arrangement = ip.a;
            ip.f horizontalArrangement = arrangement.b();
            e9.a alignment = e9.a_4;
            composer.A(693286680);
            g74 rowMeasurePolicy = xa6.b(horizontalArrangement, alignment.l(), composer, 6);
            composer.A(-1323940314);
            int rowKeyHash = s21.a(composer, 0);
            i51 rowLocalMap = composer.p();
            l31.a node = l31.u;
            sr2 rowFactory = node.a();
            // Only the outer row receives the caller's modifier; the inner column is given the
            // plain xh4.a_4.
            ks2 rowContent = wq3.a(resolvedModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowMeasurePolicy, node.c());
            du7.b(rowUpdater, rowLocalMap, node.e());
            is2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.r(Integer.valueOf(rowKeyHash));
                rowUpdater.w(Integer.valueOf(rowKeyHash), rowSetKeyHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // The column takes its arrangement from arrangement.n with the spacingXS value. The
            // outer row uses arrangement.b().
            ip.f verticalArrangement = arrangement.n(DiditDimensions.INSTANCE.getSpacingXS_D9Ej5fM());
            e9.b horizontalAlignment = alignment.k();
            composer.A(-483455358);
            xh4.a baseModifier = xh4.a_4;
            g74 columnMeasurePolicy = gz0.a(verticalArrangement, horizontalAlignment, composer, 54);
            composer.A(-1323940314);
            int columnKeyHash = s21.a(composer, 0);
            i51 columnLocalMap = composer.p();
            sr2 columnFactory = node.a();
            ks2 columnContent = wq3.a(baseModifier);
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
            du7.b(columnUpdater, columnMeasurePolicy, node.c());
            du7.b(columnUpdater, columnLocalMap, node.e());
            is2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.r(Integer.valueOf(columnKeyHash));
                columnUpdater.w(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            // Each tip passes a null modifier with defaults 4, so CameraInstructionRow replaces it
            // with xh4.a_4. changed 0 leaves every slot empty, so each argument is checked against
            // the composer. The string lookups take the same composer, in tip order 1, 2, 3.
            CameraInstructionRow(R.drawable.ic_sun_max, m47.a(R.string.document_camera_recommendation_1, composer, 0), null, composer, 0, 4);
            CameraInstructionRow(R.drawable.ic_eye, m47.a(R.string.document_camera_recommendation_2, composer, 0), null, composer, 0, 4);
            CameraInstructionRow(R.drawable.ic_nosign, m47.a(R.string.document_camera_recommendation_3, composer, 0), null, composer, 0, 4);
            // Eight closing calls undo the column's four openings first, then the row's four. The
            // column's group is the S, u, S, S pair set before the row's.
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
        hi6 scope = composer.j();
        if (scope == null) {
            return;
        }
        // The restart captures resolvedModifier, which is already xh4.a_4 when defaults bit 1 was
        // set.
        scope.a(new CameraInstructionsSectionRestart(resolvedModifier, changed, defaults));
    }

    // Re-runs CameraInstructionRow when its recompose scope is invalidated.
    private static final class CameraInstructionRowRestart extends yp3 implements is2<p31, Integer, dt7> {
        private final int iconResId;
        private final String text;
        private final xh4 modifier;
        private final int changed;
        private final int defaults;

        CameraInstructionRowRestart(int iconResId, String text, xh4 modifier, int changed, int defaults) {
            super(2);
            this.iconResId = iconResId;
            this.text = text;
            this.modifier = modifier;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public dt7 invoke(p31 composer, Integer force) {
            // The boxed argument is only unboxed; the call always returns dt7.a.
            invoke(composer, force.intValue());
            return dt7.a;
        }

        public final void invoke(p31 composer, int force) {
            // The force argument is not read. changed is passed on as b16.a applied to the stored
            // changed with bit 1 set.
            CameraInstructionRowKt.CameraInstructionRow(iconResId, text, modifier, composer, b16.a(changed | 1), defaults);
        }
    }

    // Re-runs CameraInstructionsSection when its recompose scope is invalidated.
    private static final class CameraInstructionsSectionRestart extends yp3 implements is2<p31, Integer, dt7> {
        private final xh4 modifier;
        private final int changed;
        private final int defaults;

        CameraInstructionsSectionRestart(xh4 modifier, int changed, int defaults) {
            super(2);
            this.modifier = modifier;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public dt7 invoke(p31 composer, Integer force) {
            // Unboxes force and returns dt7.a after the typed invoke.
            invoke(composer, force.intValue());
            return dt7.a;
        }

        public final void invoke(p31 composer, int force) {
            // As in the row restart, force is ignored and b16.a receives changed | 1.
            CameraInstructionRowKt.CameraInstructionsSection(modifier, composer, b16.a(changed | 1), defaults);
        }
    }
}
