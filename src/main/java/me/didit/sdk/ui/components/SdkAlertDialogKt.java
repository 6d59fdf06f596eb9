/*
 * Shows a dialog whose body is a shaped, padded container holding an optional title, optional text
 * and a row with an optional dismiss action followed by the required confirm action.
 * SdkAlertDialog_88mDfTA folds `changed` and `defaults` into a dirty bitmask with three bits per
 * argument. From that mask it either skips, or fills in defaulted arguments and passes
 * onDismissRequest and a DialogContent instance to we.a. DialogContent keeps the resolved
 * arguments and lays them out when invoked. On both paths, a non-null result from j() gets a
 * SdkAlertDialogRestart that calls the function again with the same arguments.
 */
package me.didit.sdk.ui.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fp6;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jp6;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.ns1;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.we;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.zu0;

public final class SdkAlertDialogKt {
    /**
     * Argument slots in `changed` and the dirty mask are three bits wide, starting at bit 1 in
     * parameter order: onDismissRequest 0xe, confirmButton 0x70, modifier 0x380, dismissButton
     * 0x1c00, title 0xe000, text 0x70000, shape 0x380000 and containerColor 0x1c00000. Bit 0 is
     * the flag the restart wrapper sets. `defaults` has one bit per parameter in the same order,
     * from 1 for onDismissRequest to 0x80 for containerColor.
     */
    public static final void SdkAlertDialog_88mDfTA(sr2<dt7> onDismissRequest,
            is2<? super p31, ? super Integer, dt7> confirmButton, xh4 modifier,
            is2<? super p31, ? super Integer, dt7> dismissButton, is2<? super p31, ? super Integer, dt7> title,
            is2<? super p31, ? super Integer, dt7> text, jp6 shape, long containerColor, p31 composer, int changed,
            int defaults) {
        // onDismissRequest and confirmButton must not be null: getClass() throws
        // NullPointerException here before any composer call, while the other lambdas may be null.
        onDismissRequest.getClass();
        confirmButton.getClass();
        p31 startRestartGroup = composer.g(-573336345);
        int dirty;
        // Each slot follows one rule: a defaulted parameter gets the lower two bits of its slot (6
        // here, then 0x30, 0x180 and so on). A slot the caller left at 0 gets its middle bit when
        // D or T reports the value as different and its lowest bit otherwise, e.g. 4 or 2 for this
        // slot. A slot the caller already filled is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.D(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.D(confirmButton) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        xh4 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= startRestartGroup.T(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int dismissButtonDefault = defaults & 8;
        is2 currentDismissButton;
        if (dismissButtonDefault != 0) {
            dirty |= 0xc00;
            currentDismissButton = dismissButton;
        } else if ((changed & 0x1c00) == 0) {
            currentDismissButton = dismissButton;
            dirty |= startRestartGroup.D(dismissButton) ? 2048 : 1024;
        } else {
            currentDismissButton = dismissButton;
        }
        int titleDefault = defaults & 0x10;
        is2 currentTitle;
        if (titleDefault != 0) {
            dirty |= 0x6000;
            currentTitle = title;
        } else if ((0xe000 & changed) == 0) {
            currentTitle = title;
            dirty |= startRestartGroup.D(title) ? 16384 : 8192;
        } else {
            currentTitle = title;
        }
        int textDefault = defaults & 0x20;
        is2 currentText;
        if (textDefault != 0) {
            dirty |= 0x30000;
            currentText = text;
        } else if ((0x70000 & changed) == 0) {
            currentText = text;
            dirty |= startRestartGroup.D(text) ? 131072 : 65536;
        } else {
            currentText = text;
        }
        jp6 currentShape;
        // Shape breaks the pattern: when defaulted it gets only bit 19 (524288, the same value as
        // an unchanged explicit shape), not both lower bits. An explicit shape that T reports as
        // different gets 1048576.
        if ((0x380000 & changed) == 0) {
            int shapeBits;
            if ((defaults & 0x40) == 0) {
                currentShape = shape;
                if (startRestartGroup.T(shape)) {
                    shapeBits = 1048576;
                } else {
                    shapeBits = 524288;
                }
            } else {
                currentShape = shape;
                shapeBits = 524288;
            }
            dirty |= shapeBits;
        } else {
            currentShape = shape;
        }
        // containerColor is handled the same way in slot bits 22 to 24: 4194304 when defaulted or
        // when d reports no change, and 8388608 when d reports a change. A slot the caller already
        // filled passes through unchanged.
        int resolvedDirty = (changed & 0x1c00000) == 0
                ? dirty | ((defaults & 0x80) == 0 && startRestartGroup.d(containerColor) ? 8388608 : 4194304)
                : dirty;
        // The mask keeps bit 0 plus the lowest and highest bit of all eight slots, and 4793490
        // (0x492492) requires exactly the lowest bit in each. For example, every slot holding 2
        // (unchanged) or 6 (defaulted) with bit 0 clear passes, so the body is skipped when h() is
        // true. A single slot holding 4 (changed), or bit 0 set, forces the body to run.
        if ((resolvedDirty & 0x16db6db) == 4793490 && startRestartGroup.h()) {
            startRestartGroup.K();
        } else {
            startRestartGroup.F();
            // When bit 0 of `changed` is set and N() is false, no defaults are filled in and the
            // values passed in are used as they are. The restart wrapper sets bit 0 and passes
            // values captured after earlier resolution.
            if ((changed & 1) != 0 && !startRestartGroup.N()) {
                startRestartGroup.K();
                if ((defaults & 0x40) != 0) {
                    // Shape and colour slots are zeroed whenever their default bit is set, so the
                    // caller's same or different bits no longer claim anything about a value this
                    // function chose.
                    resolvedDirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    resolvedDirty &= 0xfe3fffff;
                }
            } else {
                // Defaults: modifier becomes xh4.a_4, the three optional lambdas become null, and
                // the shape is built by ra6.c from jv1.s(16.0F).
                if (modifierDefault != 0) {
                    currentModifier = xh4.a_4;
                }
                if (dismissButtonDefault != 0) {
                    currentDismissButton = null;
                }
                if (titleDefault != 0) {
                    currentTitle = null;
                }
                if (textDefault != 0) {
                    currentText = null;
                }
                if ((defaults & 0x40) != 0) {
                    currentShape = ra6.c(jv1.s(16.0F));
                    resolvedDirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    // The default colour is read from ThemeManager each time defaults are
                    // resolved, so a theme change shows up on the next run that resolves defaults.
                    containerColor = ThemeManager.INSTANCE.getBackground_0d7_KjU();
                    resolvedDirty &= 0xfe3fffff;
                }
            }
            startRestartGroup.v();
            if (a41.N()) {
                a41.V(-573336345, resolvedDirty, -1,
                        "me.didit.sdk.ui.components.SdkAlertDialog (SdkAlertDialog.kt:55)");
            }
            // Dialog body: a box holding a column with optional title and text, followed by a row of buttons
            final class DialogContent extends yp3 implements is2 {
                /**
                 * Set once in the constructor; new dialog inputs take a new DialogContent, which
                 * the we.a call below builds on every run that is not skipped.
                 */
                final xh4 $modifier;
                final jp6 $shape;
                final long $containerColor;
                final is2<p31, Integer, dt7> $title;
                final is2<p31, Integer, dt7> $text;
                final is2<p31, Integer, dt7> $dismissButton;
                final is2<p31, Integer, dt7> $confirmButton;

                public DialogContent(xh4 modifierArg, jp6 shapeArg, long containerColorArg,
                        is2<? super p31, ? super Integer, dt7> titleArg,
                        is2<? super p31, ? super Integer, dt7> textArg,
                        is2<? super p31, ? super Integer, dt7> dismissButtonArg,
                        is2<? super p31, ? super Integer, dt7> confirmButtonArg) {
                    super(2);
                    $modifier = modifierArg;
                    $shape = shapeArg;
                    $containerColor = containerColorArg;
                    $title = (is2<p31, Integer, dt7>) titleArg;
                    $text = (is2<p31, Integer, dt7>) textArg;
                    $dismissButton = (is2<p31, Integer, dt7>) dismissButtonArg;
                    $confirmButton = (is2<p31, Integer, dt7>) confirmButtonArg;
                }

                public final void invoke(p31 composer, int changed) {
                    Integer zero = 0;
                    // 0xb keeps bit 0 and the lowest and highest bits of the composer slot; only
                    // the value 2 with h() true returns early. For example, changed = 3 (bit 0
                    // set) always draws.
                    if ((changed & 0xb) == 2 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(1772258416, changed, -1,
                                "me.didit.sdk.ui.components.SdkAlertDialog.<anonymous> (SdkAlertDialog.kt:60)");
                    }
                    // The caller's modifier is wrapped innermost, followed by f.x with 280 and
                    // 560, fp6.b with 6 and the shape, zu0.a with the shape, a.d with the
                    // container colour, and finally e.i with 24. Reordering these calls changes
                    // which one applies to which result.
                    xh4 boxModifier = e.i(a.d(zu0.a(fp6.b(f.x($modifier, jv1.s(280.0F), jv1.s(560.0F)),
                            jv1.s(6.0F), $shape, false, 0L, 0L, 28, null), $shape), $containerColor, null, 2, null),
                            jv1.s(24.0F));
                    is2<p31, Integer, dt7> titleContent = $title;
                    is2<p31, Integer, dt7> textContent = $text;
                    is2<p31, Integer, dt7> dismissContent = $dismissButton;
                    is2<p31, Integer, dt7> confirmContent = $confirmButton;
                    composer.A(733328855);
                    e9.a alignment = e9.a_4;
                    g74 boxMeasurePolicy = x50.j(alignment.o(), false, composer, 0);
                    composer.A(-1323940314);
                    int boxKeyHash = s21.a(composer, 0);
                    i51 boxLocalMap = composer.p();
                    l31.a uiNode = l31.u;
                    sr2<l31> boxConstructor = uiNode.a();
                    ks2<rt6<l31>, p31, Integer, dt7> boxMaterializer = wq3.a(boxModifier);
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
                    du7.b(boxUpdater, boxMeasurePolicy, uiNode.c());
                    du7.b(boxUpdater, boxLocalMap, uiNode.e());
                    is2 boxSetKeyHash = uiNode.b();
                    // The key hash is written again only when e() is true or the stored B()
                    // differs from the fresh value; the column and row below repeat this check.
                    if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
                        boxUpdater.r(boxKeyHash);
                        boxUpdater.w(boxKeyHash, boxSetKeyHash);
                    }
                    boxMaterializer.invoke(rt6.a(rt6.b(composer)), composer, zero);
                    composer.A(2058660585);
                    b boxScope = b.a;
                    xh4.a modifierCompanion = xh4.a_4;
                    xh4 columnModifier = f.h(modifierCompanion, 0.0F, 1, null);
                    composer.A(-483455358);
                    ip arrangement = ip.a;
                    g74 columnMeasurePolicy = gz0.a(arrangement.g(), alignment.k(), composer, 0);
                    composer.A(-1323940314);
                    int columnKeyHash = s21.a(composer, 0);
                    i51 columnLocalMap = composer.p();
                    sr2<l31> columnConstructor = uiNode.a();
                    ks2<rt6<l31>, p31, Integer, dt7> columnMaterializer = wq3.a(columnModifier);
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
                    du7.b(columnUpdater, columnMeasurePolicy, uiNode.c());
                    du7.b(columnUpdater, columnLocalMap, uiNode.e());
                    is2 columnSetKeyHash = uiNode.b();
                    if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
                        columnUpdater.r(columnKeyHash);
                        columnUpdater.w(columnKeyHash, columnSetKeyHash);
                    }
                    columnMaterializer.invoke(rt6.a(rt6.b(composer)), composer, zero);
                    composer.A(2058660585);
                    jz0 columnScope = jz0.a;
                    composer.A(-1141198764);
                    // The 16 spacer is emitted only together with a title, so a dialog without a
                    // title starts directly with its text or buttons.
                    if (titleContent != null) {
                        titleContent.invoke(composer, zero);
                        by6.a(f.i(modifierCompanion, jv1.s(16.0F)), composer, 6);
                    }
                    composer.S();
                    composer.A(-1141198587);
                    // The text is likewise followed by a 24 spacer only when present; with neither
                    // title nor text, the column holds just the button row.
                    if (textContent != null) {
                        textContent.invoke(composer, zero);
                        by6.a(f.i(modifierCompanion, jv1.s(24.0F)), composer, 6);
                    }
                    composer.S();
                    xh4 rowModifier = f.h(modifierCompanion, 0.0F, 1, null);
                    ip.e rowArrangement = arrangement.c();
                    e9.c verticalAlignment = alignment.i();
                    composer.A(693286680);
                    // 54 is 0b110110: the lower two bits of slots 1 and 2, the same marking this
                    // file uses for defaulted arguments.
                    g74 rowMeasurePolicy = xa6.b(rowArrangement, verticalAlignment, composer, 54);
                    composer.A(-1323940314);
                    int rowKeyHash = s21.a(composer, 0);
                    i51 rowLocalMap = composer.p();
                    sr2<l31> rowConstructor = uiNode.a();
                    ks2<rt6<l31>, p31, Integer, dt7> rowMaterializer = wq3.a(rowModifier);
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
                    du7.b(rowUpdater, rowMeasurePolicy, uiNode.c());
                    du7.b(rowUpdater, rowLocalMap, uiNode.e());
                    is2 rowSetKeyHash = uiNode.b();
                    if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
                        rowUpdater.r(rowKeyHash);
                        rowUpdater.w(rowKeyHash, rowSetKeyHash);
                    }
                    rowMaterializer.invoke(rt6.a(rt6.b(composer)), composer, zero);
                    composer.A(2058660585);
                    bb6 rowScope = bb6.a;
                    composer.A(525125994);
                    // A null dismissButton leaves only the confirm action in the row.
                    // confirmButton is invoked unconditionally because the entry check already
                    // rejects null.
                    if (dismissContent != null) {
                        dismissContent.invoke(composer, zero);
                    }
                    composer.S();
                    confirmContent.invoke(composer, zero);
                    // These calls close, in reverse order, what was opened for the row, then the
                    // column, then the box. Adding or removing a layout level means keeping this
                    // sequence mirrored against the opening calls above.
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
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

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((p31) composer, ((Number) changed).intValue());
                    return dt7.a;
                }
            }
            // resolvedDirty & 0xe forwards onDismissRequest's slot unchanged, since it is also the
            // first argument of we.a. 0x1b0 gives the next two slots the value 0b11 (bits 4, 5, 7
            // and 8), the same pattern this function uses for defaulted arguments.
            we.a(onDismissRequest, new ns1(false, false, null, 7, null),
                    (is2) i21.b(startRestartGroup, 1772258416, true, new DialogContent(currentModifier, currentShape,
                            containerColor, currentTitle, currentText, currentDismissButton, confirmButton)),
                    startRestartGroup, resolvedDirty & 0xe | 0x1b0, 0);
            if (a41.N()) {
                a41.U();
            }
        }
        // j() may return null, and then nothing is registered; otherwise the wrapper receives the
        // values resolved on this run.
        hi6 endRestartGroup = startRestartGroup.j();
        if (endRestartGroup != null) {
            // Re-invokes the dialog on recomposition with the same arguments
            final class SdkAlertDialogRestart extends yp3 implements is2 {
                /**
                 * Holds the original `changed` and `defaults` rather than resolvedDirty, so each
                 * rerun recomputes the dirty mask from the caller's flags.
                 */
                final sr2<dt7> $onDismissRequest;
                final is2<p31, Integer, dt7> $confirmButton;
                final xh4 $modifier;
                final is2<p31, Integer, dt7> $dismissButton;
                final is2<p31, Integer, dt7> $title;
                final is2<p31, Integer, dt7> $text;
                final jp6 $shape;
                final long $containerColor;
                final int $$changed;
                final int $$default;

                public SdkAlertDialogRestart(sr2<dt7> onDismissRequestArg,
                        is2<? super p31, ? super Integer, dt7> confirmButtonArg, xh4 modifierArg,
                        is2<? super p31, ? super Integer, dt7> dismissButtonArg,
                        is2<? super p31, ? super Integer, dt7> titleArg,
                        is2<? super p31, ? super Integer, dt7> textArg, jp6 shapeArg, long containerColorArg,
                        int changedArg, int defaultArg) {
                    super(2);
                    $onDismissRequest = onDismissRequestArg;
                    $confirmButton = (is2<p31, Integer, dt7>) confirmButtonArg;
                    $modifier = modifierArg;
                    $dismissButton = (is2<p31, Integer, dt7>) dismissButtonArg;
                    $title = (is2<p31, Integer, dt7>) titleArg;
                    $text = (is2<p31, Integer, dt7>) textArg;
                    $shape = shapeArg;
                    $containerColor = containerColorArg;
                    $$changed = changedArg;
                    $$default = defaultArg;
                }

                public final void invoke(p31 composer, int changed) {
                    // b16.a($$changed | 1) sets bit 0, which makes the skip test at the top fail
                    // for this call and lets the (changed & 1) branch keep the captured values.
                    SdkAlertDialogKt.SdkAlertDialog_88mDfTA($onDismissRequest, $confirmButton, $modifier,
                            $dismissButton, $title, $text, $shape, $containerColor, composer,
                            b16.a($$changed | 1), $$default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((p31) composer, ((Number) changed).intValue());
                    return dt7.a;
                }
            }
            endRestartGroup.a(new SdkAlertDialogRestart(onDismissRequest, confirmButton, currentModifier,
                    currentDismissButton, currentTitle, currentText, currentShape, containerColor, changed, defaults));
        }
    }
}
