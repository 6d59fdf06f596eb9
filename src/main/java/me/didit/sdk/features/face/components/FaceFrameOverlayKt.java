/*
 * Draws a face-capture overlay: a full-size layer with an oval drawn over a faint fill, a coloured
 * oval border whose tint follows an alignment value, and a bottom column with an instruction text,
 * an optional camera-switch slot and a capture button. FaceFrameOverlay applies default arguments
 * from the defaults bit mask. It skips the body when the composer reports every tracked argument
 * unchanged, and otherwise lays out a container whose content lambda uses the available size to
 * place the oval. The draw lambdas and the click handler are cached in composer slots, keyed on
 * the values they capture. At the end a restart lambda is registered that calls FaceFrameOverlay
 * again with the resolved arguments.
 */
package me.didit.sdk.features.face.components;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.draw.a;
import androidx.compose.ui.graphics.c;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.a60;
import unnamed.b16;
import unnamed.b60;
import unnamed.bb6;
import unnamed.bj;
import unnamed.by6;
import unnamed.c81;
import unnamed.c83;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fp6;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h57;
import unnamed.hi6;
import unnamed.ht6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.k51;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.nd7;
import unnamed.p31;
import unnamed.pw1;
import unnamed.qq1;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sb8;
import unnamed.sj;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y07;
import unnamed.yp3;
import unnamed.yu4;
import unnamed.za6;
import unnamed.zu0;

public final class FaceFrameOverlayKt {

    /**
     * changed carries three bits per argument from the caller, and defaults carries one bit per
     * argument that should take its default (1 instruction, 2 score, 4 success, 8 button, 16
     * privacy, 32 switch, 64 capture); both are passed back by the restart lambda.
     */
    public static final void FaceFrameOverlay(final String instruction, float alignmentScore, boolean isSuccess,
            boolean showCameraButton, boolean privacyModeEnabled,
            is2<? super p31, ? super Integer, dt7> cameraSwitchContent, sr2<dt7> onCapture, p31 parentComposer,
            final int changed, final int defaults) {
        p31 composer = parentComposer.g(-259669445);
        // dirty starts from changed and gains, for each argument, a 4 or 2 code shifted three bits
        // per position, or the pattern 6 when that argument is defaulted; for example, score sits
        // in bits 16 to 64, so a defaulted score adds 48.
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // Only asked when the caller left this slot empty (changed & 14 is 0), so a caller
            // that already knows the state saves a comparison.
            dirty |= composer.T(instruction) ? 4 : 2;
        }
        int defaultScore = defaults & 2;
        if (defaultScore != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.b(alignmentScore) ? 32 : 16;
        }
        int defaultSuccess = defaults & 4;
        if (defaultSuccess != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.a(isSuccess) ? 256 : 128;
        }
        int defaultShowButton = defaults & 8;
        if (defaultShowButton != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.a(showCameraButton) ? 2048 : 1024;
        }
        // Slot 57344, for the fifth argument, is not filled, so the next checks use defaults bit
        // 32 and the changed mask 458752.
        int defaultSwitchContent = defaults & 32;
        if (defaultSwitchContent != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.D(cameraSwitchContent) ? 131072 : 65536;
        }
        int defaultCapture = defaults & 64;
        if (defaultCapture != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composer.D(onCapture) ? 1048576 : 524288;
        }
        // 590994 is the sum of the lower codes 2, 16, 128, 1024, 65536 and 524288, set when each
        // composer check returned false; the body is skipped only when every masked slot holds
        // that code and composer.h() allows it.
        if ((2954971 & dirty) == 590994 && composer.h()) {
            // Skipping keeps the previous output, and the arguments stay as passed, so the restart
            // lambda receives the caller's values.
            composer.K();
        } else {
            // Defaults: score 0, success false, camera button shown, privacy mode off, and no
            // switch content or capture callback.
            float score = defaultScore != 0 ? 0.0f : alignmentScore;
            final boolean success = defaultSuccess != 0 ? false : isSuccess;
            final boolean showButton = defaultShowButton != 0 ? true : showCameraButton;
            boolean privacyMode = (defaults & 16) != 0 ? false : privacyModeEnabled;
            final is2<? super p31, ? super Integer, dt7> switchContent = defaultSwitchContent != 0 ? null : cameraSwitchContent;
            final sr2<dt7> capture = defaultCapture != 0 ? null : onCapture;
            if (a41.N()) {
                a41.V(-259669445, dirty, -1, "me.didit.sdk.features.face.components.FaceFrameOverlay (FaceFrameOverlay.kt:73)");
            }
            // alignment is a Float state built from score with a spec made from 200 and the label
            // "alignment"; the colour chain reads its current value through alignmentValue, not
            // score. ((dirty >> 3) & 14) moves score's bits from 16..64 into the first slot of
            // this call.
            y07<Float> alignment = bj.d(score, sj.l(200, 0, null, 6, null), 0.0f, "alignment", null, composer, ((dirty >> 3) & 14) | 3120, 20);
            // Checked in order: success gives the plain button colour; otherwise a value of at
            // least 0.67 gives the button colour with factor 0.8, at least 0.33 gives factor 0.5,
            // and anything lower uses the background colour with 0.6. For example, 0.5 fails the
            // first test and passes the second, so it gets factor 0.5.
            final long borderColor = success ? ThemeManager.INSTANCE.getButton1_0d7_KjU()
                    : alignmentValue(alignment) >= 0.67f
                    ? fx0.m(ThemeManager.INSTANCE.getButton1_0d7_KjU(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null)
                    : alignmentValue(alignment) >= 0.33f
                    ? fx0.m(ThemeManager.INSTANCE.getButton1_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    : fx0.m(ThemeManager.INSTANCE.getBackground_0d7_KjU(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
            // Ten units wide; it is converted to pixels inside the content lambda together with
            // the oval geometry.
            final float borderWidth = jv1.s(10);

            // Content of the full-size container; its scope's c() and g() give the maximum width
            // and height, so the oval is sized from the space actually offered.
            final class OverlayContent extends yp3 implements ks2<b60, p31, Integer, dt7> {
                OverlayContent() {
                    super(3);
                }

                @Override
                public dt7 invoke(b60 scope, p31 composer, Integer flags) {
                    invoke(scope, composer, flags.intValue());
                    return dt7.a;
                }

                public final void invoke(b60 scope, p31 composer, int flags) {
                    if ((flags & 14) == 0) {
                        flags |= composer.T(scope) ? 4 : 2;
                    }
                    // Skips the body when the masked flags equal 18 and the composer allows
                    // skipping.
                    if ((flags & 91) == 18 && composer.h()) {
                        composer.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(988511377, flags, -1, "me.didit.sdk.features.face.components.FaceFrameOverlay.<anonymous> (FaceFrameOverlay.kt:91)");
                    }
                    float maxWidth = scope.c();
                    float maxHeight = scope.g();
                    float ovalWidth;
                    float ovalHeight;
                    // Taller than wide: size the oval from the width, otherwise from the height
                    if (jv1.r(maxHeight, maxWidth) > 0) {
                        // For a 400 by 800 area: width 0.64 × 400 = 256, height 256 / 0.79 ≈ 324.
                        ovalWidth = jv1.s(0.64f * maxWidth);
                        ovalHeight = jv1.s(ovalWidth / 0.79f);
                    } else {
                        // Equal sides also land here; for 800 by 400: height 0.64 × 400 = 256,
                        // width 0.74 × 256 ≈ 189.4.
                        ovalHeight = jv1.s(0.64f * maxHeight);
                        ovalWidth = jv1.s(0.74f * ovalHeight);
                    }
                    // With a height of 800 the centre is 400 − 32 = 368.
                    float raise = jv1.s(32);
                    float centerX = jv1.s(maxWidth / 2.0f);
                    // The oval sits slightly above the vertical centre
                    float centerY = jv1.s(jv1.s(maxHeight / 2.0f) - raise);
                    // The value read from the composer turns each unit size into pixels with K1;
                    // the draw lambdas capture these pixel values.
                    qq1 density = (qq1) composer.l(k51.d());
                    final float ovalWidthPx = density.K1(ovalWidth);
                    final float ovalHeightPx = density.K1(ovalHeight);
                    final float ovalCenterXPx = density.K1(centerX);
                    final float ovalCenterYPx = density.K1(centerY);
                    final float borderWidthPx = density.K1(borderWidth);
                    xh4.a companion = xh4.a_4;
                    // The full-size dim layer gets OffscreenLayer's setting before the cutout
                    // drawing is attached to it.
                    xh4 dimModifier = androidx.compose.ui.graphics.f.a(f.f(companion, 0.0f, 1, null), OffscreenLayer.INSTANCE);
                    composer.A(-963261453);
                    // The cutout lambda is rebuilt only when one of the four oval pixel values
                    // differs from the last pass, or on the first pass, when the slot holds the
                    // empty marker from p31.a_4.a(); otherwise the stored lambda is reused.
                    boolean cutoutChanged = composer.b(ovalCenterXPx) | composer.b(ovalWidthPx) | composer.b(ovalCenterYPx) | composer.b(ovalHeightPx);
                    Object cutout = composer.B();
                    if (cutoutChanged || cutout == p31.a_4.a()) {
                        final class OvalCutout extends yp3 implements ur2<c81, dt7> {
                            OvalCutout() {
                                super(1);
                            }

                            @Override
                            public dt7 invoke(c81 drawScope) {
                                draw(drawScope);
                                return dt7.a;
                            }

                            // Dimmed backdrop, then the oval drawn over it with the cutout blend mode
                            private void draw(c81 drawScope) {
                                fx0.a colors = fx0.b;
                                pw1.f1(drawScope, fx0.m(colors.a(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, 0.0f, null, null, 0, 126, null);
                                // The top-left is the centre minus half the size; centre 200,368
                                // and size 256 by 324 put it at 72,206.
                                pw1.p0(drawScope, colors.a(), yu4.a(ovalCenterXPx - ovalWidthPx / 2.0f, ovalCenterYPx - ovalHeightPx / 2.0f), ht6.a(ovalWidthPx, ovalHeightPx), 0.0f, null, null, c.a.a(), 56, null);
                            }
                        }
                        cutout = new OvalCutout();
                        composer.r(cutout);
                    }
                    // Closes the group opened with key -963261453; every A must be matched by one
                    // S in the same nesting order, or the slot table goes out of step.
                    composer.S();
                    x50.a(a.d(dimModifier, (ur2) cutout), composer, 0);
                    xh4 borderModifier = f.f(companion, 0.0f, 1, null);
                    composer.A(-963260736);
                    // Adds borderColor and borderWidthPx to the keys, so a colour change from the
                    // alignment value rebuilds only this lambda and leaves the cutout lambda in
                    // its slot.
                    boolean borderChanged = composer.d(borderColor) | composer.b(ovalCenterXPx) | composer.b(ovalWidthPx) | composer.b(ovalCenterYPx) | composer.b(ovalHeightPx) | composer.b(borderWidthPx);
                    Object border = composer.B();
                    if (borderChanged || border == p31.a_4.a()) {
                        final class OvalBorder extends yp3 implements ur2<c81, dt7> {
                            OvalBorder() {
                                super(1);
                            }

                            @Override
                            public dt7 invoke(c81 drawScope) {
                                draw(drawScope);
                                return dt7.a;
                            }

                            private void draw(c81 drawScope) {
                                // Uses the same rectangle as the cutout with an h57 built from
                                // borderWidthPx, so the border traces the oval.
                                pw1.p0(drawScope, borderColor, yu4.a(ovalCenterXPx - ovalWidthPx / 2.0f, ovalCenterYPx - ovalHeightPx / 2.0f), ht6.a(ovalWidthPx, ovalHeightPx), 0.0f, new h57(borderWidthPx, 0.0f, 0, 0, null, 30, null), null, 0, 104, null);
                            }
                        }
                        border = new OvalBorder();
                        composer.r(border);
                    }
                    composer.S();
                    x50.a(a.d(borderModifier, (ur2) border), composer, 0);
                    // The column fills the area and pads only its bottom edge by spacingMD; mask 7
                    // leaves the first three padding values at their defaults.
                    xh4 barsModifier = sb8.b(f.f(companion, 0.0f, 1, null));
                    DiditDimensions dimensions = DiditDimensions.INSTANCE;
                    xh4 columnModifier = e.m(barsModifier, 0.0f, 0.0f, 0.0f, dimensions.getSpacingMD_D9Ej5fM(), 7, null);
                    e9.a alignments = e9.a_4;
                    e9.b columnAlignment = alignments.g();
                    ip arrangements = ip.a;
                    ip.m columnArrangement = arrangements.a();
                    composer.A(-483455358);
                    g74 columnPolicy = gz0.a(columnArrangement, columnAlignment, composer, 54);
                    composer.A(-1323940314);
                    int columnHash = s21.a(composer, 0);
                    i51 columnLocals = composer.p();
                    l31.a node = l31.u;
                    sr2<l31> columnFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> columnSkippable = wq3.a(columnModifier);
                    // Node emission: s21.d() is called when the composer has no applier; a new
                    // node is then built from the factory while inserting, or the current one is
                    // reused. The layout policy and locals are then written, and the hash is
                    // stored only when inserting or when it differs.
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
                    is2 columnSetHash = node.b();
                    if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnHash))) {
                        columnUpdater.r(Integer.valueOf(columnHash));
                        columnUpdater.w(Integer.valueOf(columnHash), columnSetHash);
                    }
                    columnSkippable.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    jz0 columnScope = jz0.a;
                    composer.A(-993834530);
                    // The instruction bubble shows only before success: horizontal padding
                    // spacingXL, a backdrop with factor 0.1 and corner 12, then inner padding
                    // spacingXL by spacingMD around centred headline text.
                    if (!success) {
                        mi7 headline = DiditTypography.INSTANCE.getHeadline();
                        fx0.a colors = fx0.b;
                        long textColor = colors.g();
                        int textAlign = nd7.b.a();
                        wg7.b(instruction, e.j(androidx.compose.foundation.a.c(e.k(companion, dimensions.getSpacingXL_D9Ej5fM(), 0.0f, 2, null), fx0.m(colors.a(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), ra6.c(jv1.s(12))), dimensions.getSpacingXL_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM()), textColor, 0L, null, null, null, 0L, null, nd7.h(textAlign), 0L, 0, false, 0, 0, null, headline, composer, 384, 0, 65016);
                    }
                    composer.S();
                    // A spacingLG gap between the text and the control row; it is emitted even
                    // when the text is hidden.
                    by6.a(f.i(companion, dimensions.getSpacingLG_D9Ej5fM()), composer, 6);
                    xh4 rowModifier = e.k(f.h(companion, 0.0f, 1, null), dimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null);
                    e9.c rowAlignment = alignments.i();
                    composer.A(693286680);
                    g74 rowPolicy = xa6.b(arrangements.f(), rowAlignment, composer, 48);
                    composer.A(-1323940314);
                    int rowHash = s21.a(composer, 0);
                    i51 rowLocals = composer.p();
                    sr2<l31> rowFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> rowSkippable = wq3.a(rowModifier);
                    // Same emission steps as the column, for the full-width row padded by
                    // spacingLG on each side.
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
                    du7.b(rowUpdater, rowPolicy, node.c());
                    du7.b(rowUpdater, rowLocals, node.e());
                    is2 rowSetHash = node.b();
                    if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(rowHash))) {
                        rowUpdater.r(Integer.valueOf(rowHash));
                        rowUpdater.w(Integer.valueOf(rowHash), rowSetHash);
                    }
                    rowSkippable.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    bb6 rowScope = bb6.a;
                    // A 44-unit box for the camera-switch slot; it keeps its size when
                    // switchContent is null, so the row does not shift.
                    xh4 switchModifier = f.r(companion, jv1.s(44));
                    e9 switchAlignment = alignments.e();
                    composer.A(733328855);
                    g74 switchPolicy = x50.j(switchAlignment, false, composer, 6);
                    composer.A(-1323940314);
                    int switchHash = s21.a(composer, 0);
                    i51 switchLocals = composer.p();
                    sr2<l31> switchFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> switchSkippable = wq3.a(switchModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(switchFactory);
                    } else {
                        composer.q();
                    }
                    p31 switchUpdater = du7.a(composer);
                    du7.b(switchUpdater, switchPolicy, node.c());
                    du7.b(switchUpdater, switchLocals, node.e());
                    is2 switchSetHash = node.b();
                    if (switchUpdater.e() || !tj3.a(switchUpdater.B(), Integer.valueOf(switchHash))) {
                        switchUpdater.r(Integer.valueOf(switchHash));
                        switchUpdater.w(Integer.valueOf(switchHash), switchSetHash);
                    }
                    switchSkippable.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    b boxScope = b.a;
                    composer.A(-807576414);
                    if (switchContent != null) {
                        switchContent.invoke(composer, 0);
                    }
                    // Closes the box's inner groups, ends its node with u(), then the outer
                    // groups, the reverse of the opening order.
                    composer.S();
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    // A spacer with weight 1; together with its twin after the button it splits
                    // the spare width evenly, placing the button midway.
                    by6.a(za6.b(rowScope, companion, 1.0f, false, 2, null), composer, 0);
                    // The button is left out when success is true or showButton is false; the
                    // 64-unit spacer in the else branch keeps the same width, so the neighbours do
                    // not move.
                    if (showButton && !success) {
                        composer.A(-807576237);
                        composer.A(-807576169);
                        // The click handler is cached like the draw lambdas, keyed only on
                        // capture.
                        boolean captureChanged = composer.D(capture);
                        Object click = composer.B();
                        if (captureChanged || click == p31.a_4.a()) {
                            final class CaptureClick extends yp3 implements sr2<dt7> {
                                CaptureClick() {
                                    super(0);
                                }

                                @Override
                                public dt7 invoke() {
                                    sr2<dt7> callback = capture;
                                    // A null capture makes the click do nothing, while the button
                                    // is still shown.
                                    if (callback != null) {
                                        callback.invoke();
                                    }
                                    return dt7.a;
                                }
                            }
                            click = new CaptureClick();
                            composer.r(click);
                        }
                        composer.S();
                        // 64 units in size, passed through fp6.b with 8 and the ra6.f() shape,
                        // then clipped and filled with the same shape; its content comes from
                        // ComposableSingletons.
                        c83.a((sr2) click, androidx.compose.foundation.a.d(zu0.a(fp6.b(f.r(companion, jv1.s(64)), jv1.s(8), ra6.f(), false, 0L, 0L, 28, null), ra6.f()), fx0.b.g(), null, 2, null), false, null, null, ComposableSingletons$FaceFrameOverlayKt.INSTANCE.getLambda_1$sdk_core_release(), composer, 196608, 28);
                        composer.S();
                    } else {
                        composer.A(-807575510);
                        by6.a(f.r(companion, jv1.s(64)), composer, 6);
                        composer.S();
                    }
                    by6.a(za6.b(rowScope, companion, 1.0f, false, 2, null), composer, 0);
                    // Matches the 44-unit switch box on the left, so the two weighted spacers get
                    // equal widths.
                    by6.a(f.w(companion, jv1.s(44)), composer, 6);
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    // A 50-unit gap below the row, added to the column's bottom padding.
                    by6.a(f.i(companion, jv1.s(50)), composer, 6);
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    if (a41.N()) {
                        a41.U();
                    }
                }
            }
            // The content lambda is wrapped by i21.b under key 988511377, the same key the content
            // traces with.
            a60.a(f.f(xh4.a_4, 0.0f, 1, null), null, false, (ks2) i21.b(composer, 988511377, true, new OverlayContent()), composer, 3078, 6);
            if (a41.N()) {
                a41.U();
            }
            // Writes the resolved values back into the arguments, so the restart lambda passes
            // them with defaults already applied.
            alignmentScore = score;
            isSuccess = success;
            showCameraButton = showButton;
            privacyModeEnabled = privacyMode;
            cameraSwitchContent = switchContent;
            onCapture = capture;
        }
        // A null scope means no recomposition can be requested for this call, so no restart lambda
        // is registered.
        hi6 restartScope = composer.j();
        if (restartScope == null) {
            return;
        }
        // Final copies, since the local class can capture only effectively final values.
        final float restartScore = alignmentScore;
        final boolean restartSuccess = isSuccess;
        final boolean restartShowButton = showCameraButton;
        final boolean restartPrivacyMode = privacyModeEnabled;
        final is2<? super p31, ? super Integer, dt7> restartSwitchContent = cameraSwitchContent;
        final sr2<dt7> restartCapture = onCapture;

        final class Restart extends yp3 implements is2<p31, Integer, dt7> {
            Restart() {
                super(2);
            }

            @Override
            public dt7 invoke(p31 composer, Integer flags) {
                invoke(composer, flags.intValue());
                return dt7.a;
            }

            public final void invoke(p31 composer, int flags) {
                // Calls again with the same defaults mask, so a defaulted argument takes its
                // default again; b16.a(changed | 1) sets the low bit of changed.
                FaceFrameOverlayKt.FaceFrameOverlay(instruction, restartScore, restartSuccess, restartShowButton, restartPrivacyMode, restartSwitchContent, restartCapture, composer, b16.a(changed | 1), defaults);
            }
        }
        restartScope.a(new Restart());
    }

    /**
     * Reads the state's current Float; the colour chain calls it up to twice per pass, once per
     * threshold.
     */
    private static final float alignmentValue(y07<Float> alignment) {
        return alignment.getValue().floatValue();
    }

    /**
     * Shared single instance passed to androidx.compose.ui.graphics.f.a for the dim layer; its
     * only action sets k0 on the layer to androidx.compose.ui.graphics.e.a.c().
     */
    private static final class OffscreenLayer extends yp3 implements ur2<androidx.compose.ui.graphics.g, dt7> {
        static final OffscreenLayer INSTANCE = new OffscreenLayer();

        OffscreenLayer() {
            super(1);
        }

        @Override
        public dt7 invoke(androidx.compose.ui.graphics.g layer) {
            layer.k0(androidx.compose.ui.graphics.e.a.c());
            return dt7.a;
        }
    }
}
