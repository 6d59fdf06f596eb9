/*
 * Shows the result screen of a verification session for a given SessionStatus and hands control
 * back through onDone. VerificationDoneScreen fills a ScreenContainer with the app logo, a box
 * holding StatusIndicator, and BottomSection, emitted in that order. StatusIndicator picks a title
 * and description by status and draws ScanFrameWithIcon above them. ScanFrameWithIcon tints a
 * frame and an icon with the status's result color, and getIconRes picks the icon. Each composable
 * packs per-argument change bits, skips its body when every argument reports unchanged and the
 * composer allows skipping, and registers a RestartLambda that calls it again with the original
 * arguments.
 */
package me.didit.sdk.ui.screens;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.SessionStatus;
import me.didit.sdk.ui.components.AppLogoKt;
import me.didit.sdk.ui.components.ButtonSeparatorKt;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.c15;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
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
import unnamed.n;
import unnamed.nd7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Holds only static composables and one helper. No state is shared between them beyond the
 * arguments each passes down, so any of them can be recomposed alone.
 */
public final class VerificationDoneScreenKt {

    // region Composable

    public static final void VerificationDoneScreen(
            SessionStatus status,
            sr2<dt7> onDone,
            xh4 modifier,
            p31 composer, int i, int i2) {
        // Both calls throw NullPointerException for a null status or onDone before any composer
        // work starts; modifier is not checked because it may be defaulted.
        status.getClass();
        onDone.getClass();
        xh4 modifier2;
        int i3;
        // The returned composer, not the argument, is the one used for every call below and for
        // fetching the restart scope at the end.
        p31 $composer = composer.g(2018626644);
        // i packs change bits per parameter in slots of mask 14 (status), 112 (onDone) and 896
        // (modifier); i2 bit 0 set means status is treated as static (6), otherwise when the
        // caller left the slot empty the composer compares it: 4 if changed, 2 if not.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 14) == 0) {
            i3 = (($composer.T(status) ? 4 : 2) | i);
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        // The onDone slot is filled the same way, but through D() instead of T(); it gets 48 when
        // i2 bit 1 is set, and 32 or 16 otherwise.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= $composer.D(onDone) ? 32 : 16;
        }
        // i2 bit 2 marks modifier as omitted; 384 then lands in the slot, and of it only 128 falls
        // inside the skip mask, so an omitted modifier reads as unchanged.
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= $composer.T(modifier2) ? 256 : 128;
        }
        int i4 = i3;
        // 146 is 2 + 16 + 128, the unchanged value of all three slots under mask 731. Example:
        // status changed, onDone same, modifier omitted gives 4 | 16 | 384 = 404, and 404 & 731 =
        // 144, so the body runs.
        if ((i4 & 731) != 146 || !$composer.h()) {
            // The omitted case is resolved here, so the body and the restart both work with a
            // concrete value.
            xh4 modifier3 = (i2 & 4) != 0 ? xh4.a_4 : modifier2;
            // Trace start and the a41.U() after the body are both gated on a41.N(); they must stay
            // paired.
            if (a41.N()) {
                a41.V(2018626644, i4, -1, "me.didit.sdk.ui.screens.VerificationDoneScreen (VerificationDoneScreen.kt:46)");
            }

            // Content of the screen container: logo, centered status and the bottom actions.
            final class ContentLambda extends yp3 implements ks2 {
                /**
                 * Captured at construction so the content sees the same onDone and status as the
                 * enclosing call.
                 */
                private final sr2<dt7> onDone;
                private final SessionStatus status;

                /**
                 * Arity 3 matches the receiver, composer and flags that the generic invoke
                 * unboxes.
                 */
                ContentLambda(sr2<dt7> onDone, SessionStatus status) {
                    super(3);
                    this.onDone = onDone;
                    this.status = status;
                }

                /**
                 * Generic entry point: casts and unboxes the three values, runs the typed body and
                 * returns dt7.a.
                 */
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((iz0) o, (p31) o1, ((Number) o2).intValue());
                    return dt7.a;
                }

                /**
                 * Typed body run by ScreenContainer with its scope as receiver; it reuses the
                 * captured arguments rather than new ones.
                 */
                public final void invoke(iz0 ScreenContainer, p31 $composer2, int i5) {
                    ScreenContainer.getClass();
                    // Same slot scheme as the outer function, applied to the receiver: 4 if it
                    // changed, 2 if not.
                    if ((i5 & 14) == 0) {
                        i5 |= $composer2.T(ScreenContainer) ? 4 : 2;
                    }
                    // 91 masks the receiver slot plus the caller's bits; 18 means the receiver
                    // reported 2 and the caller set 16, and only then with h() true is the content
                    // skipped via K().
                    if ((i5 & 91) == 18 && $composer2.h()) {
                        $composer2.K();
                        return;
                    }
                    if (a41.N()) {
                        a41.V(1476928557, i5, -1, "me.didit.sdk.ui.screens.VerificationDoneScreen.<anonymous> (VerificationDoneScreen.kt:51)");
                    }
                    AppLogoKt.AppLogo_rAjV9yQ(e.m(ScreenContainer.c(xh4.a_4, e9.a_4.g()), 0.0f, DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM(), 0.0f, 0.0f, 13, null), DiditDimensions.INSTANCE.getLogoHeightLarge_D9Ej5fM(), $composer2, 48, 0);
                    xh4.a $this$iterate$iv = xh4.a_4;
                    // This modifier is derived from the container receiver, so the status box is
                    // laid out relative to the container between the logo above and the bottom
                    // section after it.
                    xh4 modifier4 = f.h(iz0.b(ScreenContainer, $this$iterate$iv, 1.0f, false, 2, null), 0.0f, 1, null);
                    final SessionStatus status2 = status;
                    e9 contentAlignment = e9.a_4.e();
                    // Each A(...) opened here is closed in reverse order after the child is drawn
                    // (A(2058660585), H, A(-1323940314), A(733328855) by S, u, S, S); adding or
                    // removing one without its partner unbalances the groups.
                    $composer2.A(733328855);
                    g74 measurePolicy = x50.j(contentAlignment, false, $composer2, 6);
                    $composer2.A(-1323940314);
                    int compoundKeyHash$iv = s21.a($composer2, 0);
                    i51 currentCompositionLocalMap = $composer2.p();
                    l31.a a_a = l31.u;
                    final sr2<l31> factory$iv$iv = a_a.a();
                    final ks2<rt6<l31>, p31, Integer, dt7> materializerOf = wq3.a(modifier4);
                    // s21.d() is reached only when i() returns null, before any node is created.
                    if ($composer2.i() == null) {
                        s21.d();
                    }
                    $composer2.H();
                    // When e() is true the node is built through the factory from l31.u; otherwise
                    // q() is called instead, so the factory runs only on that branch.
                    if ($composer2.e()) {
                        $composer2.E(factory$iv$iv);
                    } else {
                        $composer2.q();
                    }
                    // The measure policy and the current composition local map are written into
                    // the node through the setters from a_a.c() and a_a.e().
                    p31 composer3 = du7.a($composer2);
                    du7.b(composer3, measurePolicy, a_a.c());
                    du7.b(composer3, currentCompositionLocalMap, a_a.e());
                    final is2 block$iv$iv = a_a.b();
                    // The compound key is written only on the e() branch or when the stored B()
                    // value differs from compoundKeyHash$iv, so the block is not rerun on every
                    // recomposition.
                    if (composer3.e() || !tj3.a(composer3.B(), compoundKeyHash$iv)) {
                        composer3.r(compoundKeyHash$iv);
                        composer3.w(compoundKeyHash$iv, block$iv$iv);
                    }
                    // Applies modifier4 to the new node; it must come after the node is created or
                    // reused above.
                    materializerOf.invoke(rt6.a(rt6.b($composer2)), $composer2, 0);
                    $composer2.A(2058660585);
                    b boxScope = b.a;
                    // Flags 0 leave every slot empty, so StatusIndicator compares status itself.
                    VerificationDoneScreenKt.StatusIndicator(status2, $composer2, 0);
                    $composer2.S();
                    $composer2.u();
                    $composer2.S();
                    $composer2.S();
                    // Called after all four groups close, so the bottom section sits outside the
                    // status box.
                    VerificationDoneScreenKt.BottomSection(onDone, $composer2, 0);
                    if (a41.N()) {
                        a41.U();
                    }
                }
            }

            // (i4 >> 6 & 14) moves the modifier slot down to ScreenContainer's first slot, e.g.
            // 256 (changed) becomes 4; 48 fills the content slot. The content lambda is wrapped by
            // i21.b with the same key the lambda traces with.
            ScreenContainerKt.ScreenContainer(
                    modifier3,
                    (ks2) i21.b($composer, 1476928557, true, new ContentLambda(onDone, status)),
                    $composer, (i4 >> 6 & 14) | 48, 0);
            if (a41.N()) {
                a41.U();
            }
            // The restart receives the resolved modifier, while the original defaults bits still
            // travel with it.
            modifier2 = modifier3;
        } else {
            // Skipped branch: nothing is emitted and the previous content is kept.
            $composer.K();
        }
        xh4 xh4Var = modifier2;
        // A null scope means no restart can be registered, so the function returns without one.
        hi6 scope = $composer.j();
        if (scope == null) {
            return;
        }

        // Recomposes this screen with the same arguments.
        final class RestartLambda extends yp3 implements is2 {
            /**
             * changed and defaults hold the caller's original i and i2, not the computed bits, so
             * the restart recomputes the slots.
             */
            private final SessionStatus status;
            private final sr2<dt7> onDone;
            private final xh4 modifier;
            private final int changed;
            private final int defaults;

            /**
             * Arity 2 matches the composer and flags passed on restart.
             */
            RestartLambda(SessionStatus status, sr2<dt7> onDone, xh4 modifier, int changed, int defaults) {
                super(2);
                this.status = status;
                this.onDone = onDone;
                this.modifier = modifier;
                this.changed = changed;
                this.defaults = defaults;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((p31) o, ((Number) o1).intValue());
                return dt7.a;
            }

            public final void invoke(p31 $composer2, int i5) {
                // Bit 0 of the original flags is set before it passes through b16.a, and the
                // defaults mask is passed back unchanged.
                VerificationDoneScreenKt.VerificationDoneScreen(status, onDone, modifier, $composer2, b16.a(changed | 1), defaults);
            }
        }
        // Registers the restart so the scope can call this function again with the same arguments.
        scope.a(new RestartLambda(status, onDone, xh4Var, i, i2));
    }

    // endregion

    // region Private

    private static final void StatusIndicator(
            SessionStatus status,
            p31 composer, int i) {
        int i2;
        p31 $composer = composer.g(1215266275);
        // One slot only: mask 14 for status, 4 if it changed and 2 if not, when the caller left it
        // empty.
        if ((i & 14) == 0) {
            i2 = i | (($composer.T(status) ? 4 : 2));
        } else {
            i2 = i;
        }
        // With mask 11 the value 2 means status unchanged. Example: i = 0 and status same gives i2
        // = 2, so with h() true the body is skipped.
        if ((i2 & 11) != 2 || !$composer.h()) {
            if (a41.N()) {
                a41.V(1215266275, i2, -1, "me.didit.sdk.ui.screens.StatusIndicator (VerificationDoneScreen.kt:81)");
            }
            c15<String, String> text;
            // APPROVED and DECLINED get their own texts, EXPIRED, ABANDONED and KYC_EXPIRED share
            // the expired texts, and every other status falls to the pending texts.
            switch (status) {
                case APPROVED:
                    // Each branch opens its own group with a distinct key and closes it before the
                    // break, so switching status replaces the branch's content instead of mixing
                    // it.
                    $composer.A(1905728055);
                    text = new c15<>(m47.a(me.didit.sdk.R.string.done_approved_title, $composer, 0), m47.a(me.didit.sdk.R.string.done_approved_description, $composer, 0));
                    $composer.S();
                    break;
                case DECLINED:
                    $composer.A(1905728226);
                    text = new c15<>(m47.a(me.didit.sdk.R.string.done_declined_title, $composer, 0), m47.a(me.didit.sdk.R.string.done_declined_description, $composer, 0));
                    $composer.S();
                    break;
                case EXPIRED:
                case ABANDONED:
                case KYC_EXPIRED:
                    $composer.A(1905728448);
                    text = new c15<>(m47.a(me.didit.sdk.R.string.done_expired_title, $composer, 0), m47.a(me.didit.sdk.R.string.done_expired_description, $composer, 0));
                    $composer.S();
                    break;
                default:
                    $composer.A(1905728599);
                    text = new c15<>(m47.a(me.didit.sdk.R.string.done_pending_title, $composer, 0), m47.a(me.didit.sdk.R.string.done_pending_description, $composer, 0));
                    $composer.S();
                    break;
            }
            // The pair's a() is the title and b() the description; both are read before the column
            // starts.
            c15<String, String> c15Var = text;
            final String titleText = c15Var.a();
            String descriptionText = c15Var.b();
            final SessionStatus sessionStatus = status;
            final String str = descriptionText;
            e9.b centerHorizontally = e9.a_4.g();
            // Children of the column are centered horizontally and spaced by SpacingXL.
            ip.f verticalArrangement$iv = ip.a.n(DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM());
            $composer.A(-483455358);
            xh4.a $this$iterate$iv = xh4.a_4;
            g74 measurePolicy$iv = gz0.a(verticalArrangement$iv, centerHorizontally, $composer, 54);
            $composer.A(-1323940314);
            int compoundKeyHash$iv = s21.a($composer, 0);
            i51 currentCompositionLocalMap$iv = $composer.p();
            l31.a a_a = l31.u;
            final sr2<l31> factory$iv$iv = a_a.a();
            final ks2<rt6<l31>, p31, Integer, dt7> materializerOf$iv = wq3.a($this$iterate$iv);
            // Same node creation sequence as in the screen's box: check, create or reuse, set
            // policy and locals, then update the key.
            if ($composer.i() == null) {
                s21.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.E(factory$iv$iv);
            } else {
                $composer.q();
            }
            p31 composer2 = du7.a($composer);
            p31 composer3 = composer2;
            du7.b(composer3, measurePolicy$iv, a_a.c());
            du7.b(composer3, currentCompositionLocalMap$iv, a_a.e());
            final is2 block$iv$iv = a_a.b();
            if (composer2.e() || !tj3.a(composer2.B(), compoundKeyHash$iv)) {
                composer2.r(compoundKeyHash$iv);
                composer2.w(compoundKeyHash$iv, block$iv$iv);
            }
            materializerOf$iv.invoke(rt6.a(rt6.b($composer)), $composer, 0);
            $composer.A(2058660585);
            final jz0 columnScope = jz0.a;
            // i2 & 14 forwards the status slot, so an unchanged status (2) lets the child skip
            // without comparing again.
            ScanFrameWithIcon(sessionStatus, $composer, i2 & 14);
            // Title uses the primary color and Title typography and takes no modifier.
            wg7.b(titleText, null, ThemeManager.INSTANCE.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getTitle(), $composer, 0, 0, 65018);
            // Description uses the secondary color and Body typography and is the only text given
            // a modifier, built with SpacingMD; 48 in its flags covers that modifier argument.
            wg7.b(str, e.k(xh4.a_4, DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM(), 0.0f, 2, null), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), $composer, 48, 0, 65016);
            // Closes the column's groups in reverse order of opening.
            $composer.S();
            $composer.u();
            $composer.S();
            $composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            // Skipped branch when status is unchanged and skipping is allowed.
            $composer.K();
        }
        hi6 scope = $composer.j();
        if (scope == null) {
            return;
        }

        // Recomposes the status indicator with the same arguments.
        final class RestartLambda extends yp3 implements is2 {
            /**
             * Only status and the original flags are kept; the restart recomputes i2 from them.
             */
            private final SessionStatus status;
            private final int changed;

            RestartLambda(SessionStatus status, int changed) {
                super(2);
                this.status = status;
                this.changed = changed;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((p31) o, ((Number) o1).intValue());
                return dt7.a;
            }

            public final void invoke(p31 $composer2, int i3) {
                // Bit 0 of the original flags is set before it passes through b16.a.
                VerificationDoneScreenKt.StatusIndicator(status, $composer2, b16.a(changed | 1));
            }
        }
        // Registers the restart with the caller's original flags, not i2.
        scope.a(new RestartLambda(status, i));
    }

    private static final void ScanFrameWithIcon(SessionStatus status, p31 composer, int i) {
        int i2;
        p31 $composer = composer.g(-1678913771);
        // Same one-slot scheme as StatusIndicator, 4 for a changed status and 2 otherwise.
        if ((i & 14) == 0) {
            i2 = i | (($composer.T(status) ? 4 : 2));
        } else {
            i2 = i;
        }
        if ((i2 & 11) != 2 || !$composer.h()) {
            if (a41.N()) {
                a41.V(-1678913771, i2, -1, "me.didit.sdk.ui.screens.ScanFrameWithIcon (VerificationDoneScreen.kt:133)");
            }
            // Read once so the frame and the icon share the same tint.
            final long statusColor = status.getResultColor_0d7_KjU();
            e9.a this_$iv = e9.a_4;
            e9 contentAlignment$iv = this_$iv.e();
            // The box is fixed at 100.0f through jv1.s, matching the frame image drawn inside it.
            xh4 modifier$iv = f.r(xh4.a_4, jv1.s(100.0f));
            $composer.A(733328855);
            g74 measurePolicy$iv = x50.j(contentAlignment$iv, false, $composer, 6);
            $composer.A(-1323940314);
            int compoundKeyHash$iv = s21.a($composer, 0);
            i51 currentCompositionLocalMap$iv = $composer.p();
            l31.a a_a = l31.u;
            final sr2<l31> factory$iv$iv = a_a.a();
            final ks2<rt6<l31>, p31, Integer, dt7> materializerOf$iv = wq3.a(modifier$iv);
            if ($composer.i() == null) {
                s21.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.E(factory$iv$iv);
            } else {
                $composer.q();
            }
            p31 composer2 = du7.a($composer);
            p31 composer$iv$iv = composer2;
            du7.b(composer$iv$iv, measurePolicy$iv, a_a.c());
            du7.b(composer$iv$iv, currentCompositionLocalMap$iv, a_a.e());
            final is2 block$iv$iv = a_a.b();
            if (composer2.e() || !tj3.a(composer2.B(), compoundKeyHash$iv)) {
                composer2.r(compoundKeyHash$iv);
                composer2.w(compoundKeyHash$iv, block$iv$iv);
            }
            materializerOf$iv.invoke(rt6.a(rt6.b($composer)), $composer, 0);
            $composer.A(2058660585);
            final b boxScope = b.a;
            // The frame is drawn first, so the icon drawn next appears above it; the frame has a
            // null content description.
            f83.b(a15.c(me.didit.sdk.R.drawable.ic_scan_frame, $composer, 0), null, f.r(xh4.a_4, jv1.s(100.0f)), statusColor, $composer, 440, 0);
            // getIconRes picks the drawable from status; statuses it does not list reach n.a()
            // there.
            int iconRes = getIconRes(status);
            final SessionStatus sessionStatus = status;
            // The icon is half the frame's size, 50.0f, and takes its content description from
            // getDisplayText().
            f83.b(a15.c(iconRes, $composer, 0), sessionStatus.getDisplayText(), f.r(xh4.a_4, jv1.s(50.0f)), statusColor, $composer, 392, 0);
            // Closes the box's groups in reverse order of opening.
            $composer.S();
            $composer.u();
            $composer.S();
            $composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            $composer.K();
        }
        hi6 scope = $composer.j();
        if (scope == null) {
            return;
        }

        // Recomposes the scan frame with the same arguments.
        final class RestartLambda extends yp3 implements is2 {
            /**
             * Only status and the original flags are kept; the restart recomputes i2 from them.
             */
            private final SessionStatus status;
            private final int changed;

            RestartLambda(SessionStatus status, int changed) {
                super(2);
                this.status = status;
                this.changed = changed;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((p31) o, ((Number) o1).intValue());
                return dt7.a;
            }

            public final void invoke(p31 $composer2, int i4) {
                // Bit 0 of the original flags is set before it passes through b16.a.
                VerificationDoneScreenKt.ScanFrameWithIcon(status, $composer2, b16.a(changed | 1));
            }
        }
        scope.a(new RestartLambda(status, i));
    }

    private static final void BottomSection(
            sr2<dt7> onDone,
            p31 composer, int i) {
        int $dirty;
        p31 $composer = composer.g(2130333392);
        // onDone is compared through D(), as in VerificationDoneScreen, with 4 for changed and 2
        // otherwise.
        if ((i & 14) == 0) {
            $dirty = i | (($composer.D(onDone) ? 4 : 2));
        } else {
            $dirty = i;
        }
        // Mask 11 equal to 2 means onDone reported unchanged; with h() true the section is
        // skipped.
        if (($dirty & 11) != 2 || !$composer.h()) {
            if (a41.N()) {
                a41.V(2130333392, $dirty, -1, "me.didit.sdk.ui.screens.BottomSection (VerificationDoneScreen.kt:162)");
            }
            xh4 modifier$iv = f.h(xh4.a_4, 0.0f, 1, null);
            // Mask 7 marks the first three float arguments as defaults, so only the fourth,
            // SpacingLG, is passed there; the inner call adds SpacingLG as its first value.
            xh4 modifier = e.m(e.k(modifier$iv, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM(), 7, null);
            e9.b horizontalAlignment$iv = e9.a_4.g();
            // Separator, button and powered-by view are stacked in this order, centered and spaced
            // by SpacingMD.
            ip.f verticalArrangement$iv = ip.a.n(DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM());
            $composer.A(-483455358);
            g74 measurePolicy$iv = gz0.a(verticalArrangement$iv, horizontalAlignment$iv, $composer, 54);
            $composer.A(-1323940314);
            int compoundKeyHash$iv = s21.a($composer, 0);
            i51 currentCompositionLocalMap$iv = $composer.p();
            l31.a a_a = l31.u;
            final sr2<l31> factory$iv$iv = a_a.a();
            final ks2<rt6<l31>, p31, Integer, dt7> materializerOf$iv = wq3.a(modifier);
            if ($composer.i() == null) {
                s21.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.E(factory$iv$iv);
            } else {
                $composer.q();
            }
            p31 composer2 = du7.a($composer);
            p31 composer3 = composer2;
            du7.b(composer3, measurePolicy$iv, a_a.c());
            du7.b(composer3, currentCompositionLocalMap$iv, a_a.e());
            final is2 block$iv$iv = a_a.b();
            if (composer2.e() || !tj3.a(composer2.B(), compoundKeyHash$iv)) {
                composer2.r(compoundKeyHash$iv);
                composer2.w(compoundKeyHash$iv, block$iv$iv);
            }
            materializerOf$iv.invoke(rt6.a(rt6.b($composer)), $composer, 0);
            $composer.A(2058660585);
            final jz0 columnScope = jz0.a;
            ButtonSeparatorKt.ButtonSeparator($composer, 0);
            // ($dirty << 3) & 112 moves onDone's slot to the button's second slot, e.g. 4 becomes
            // 32; 28 (4 + 8 + 16) marks the last three arguments as defaults.
            PrimaryButtonKt.PrimaryButton(m47.a(me.didit.sdk.R.string.done_continue, $composer, 0), onDone, null, false, false, $composer, ($dirty << 3) & 112, 28);
            // Mask 1 marks the first argument as default, so the null passed is not used.
            PoweredByViewKt.PoweredByView(null, $composer, 0, 1);
            // Closes the column's groups in reverse order of opening.
            $composer.S();
            $composer.u();
            $composer.S();
            $composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            $composer.K();
        }
        hi6 scope = $composer.j();
        if (scope == null) {
            return;
        }

        // Recomposes the bottom section with the same arguments.
        final class RestartLambda extends yp3 implements is2 {
            /**
             * onDone and the caller's original flags are all the restart needs.
             */
            private final sr2<dt7> onDone;
            private final int changed;

            RestartLambda(sr2<dt7> onDone, int changed) {
                super(2);
                this.onDone = onDone;
                this.changed = changed;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((p31) o, ((Number) o1).intValue());
                return dt7.a;
            }

            public final void invoke(p31 $composer2, int i2) {
                // Bit 0 of the original flags is set before it passes through b16.a.
                VerificationDoneScreenKt.BottomSection(onDone, $composer2, b16.a(changed | 1));
            }
        }
        // Registers the restart with the caller's original flags, not $dirty.
        scope.a(new RestartLambda(onDone, i));
    }

    // endregion

    // region Helpers

    private static final int getIconRes(SessionStatus status) {
        // APPROVED maps to the check icon, DECLINED and the three expired-like statuses to the
        // close icon, and the six pending statuses to the clock icon.
        switch (status) {
            case APPROVED:
                return me.didit.sdk.R.drawable.ic_check;
            case DECLINED:
            case EXPIRED:
            case ABANDONED:
            case KYC_EXPIRED:
                return me.didit.sdk.R.drawable.ic_close;
            case IN_REVIEW:
            case PRE_REVIEW:
            case IN_PROGRESS:
            case NOT_STARTED:
            case RESUBMITTED:
            case AWAITING_USER:
                return me.didit.sdk.R.drawable.ic_clock;
            default:
                // Any status not listed reaches n.a(); the 0 after it is returned only if that
                // call returns.
                n.a();
                return 0;
        }
    }

    // endregion
}
