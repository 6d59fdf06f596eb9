/*
 * Fallback NFC step screen, used when no NFC-capable renderer can be loaded. It fills the screen
 * with the theme background, pads it by 32, and stacks a centered title, a fixed explanation and,
 * only when onClose is given, a close button. Only onClose affects the output: the feature
 * counters are ignored and onComplete is only null-checked, so this screen never completes the
 * step.
 */
package me.didit.sdk.core.nfc;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i51;
import unnamed.i64;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.nd7;
import unnamed.p31;
import unnamed.r80;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.t80;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Single instance with a private constructor; NfcStepRegistry substitutes it when the reflective
 * renderer load returns null.
 */
final class CoreOnlyNfcRenderer implements NfcStepRenderer {
    public static final CoreOnlyNfcRenderer INSTANCE = new CoreOnlyNfcRenderer();

    private CoreOnlyNfcRenderer() {
    }

    @Override
    public void Render(final int currentFeatureIndex, final int totalFeatures, final sr2<dt7> onClose, ur2<? super SessionCurrentStep, dt7> onComplete, p31 composer, final int changed) {
        int dirty;
        // getClass() here only throws if onComplete is null; the callback itself is never called.
        onComplete.getClass();
        p31 restarted = composer.g(891674468);
        // Only the onClose slot (mask 896) is tracked, since it is the only argument read. If the
        // caller left that slot zero, restarted.D picks 256 when onClose changed and 128 when it
        // is the same.
        if ((changed & 896) == 0) {
            dirty = changed | (restarted.D(onClose) ? 256 : 128);
        } else {
            dirty = changed;
        }
        // 641 covers values 1, 128 and 512, so the result is 128 only when onClose is marked same
        // and value 1 is clear. If restarted.h() is also true, the whole body is skipped.
        if ((dirty & 641) == 128 && restarted.h()) {
            restarted.K();
        } else {
            if (a41.N()) {
                a41.V(891674468, dirty, -1, "me.didit.sdk.core.nfc.CoreOnlyNfcRenderer.Render (NfcStepRegistry.kt:97)");
            }
            xh4.a companion = xh4.a_4;
            xh4 background = a.d(f.f(companion, 0.0f, 1, null), ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 2, null);
            float padding = 32;
            // The background is applied before the padding, so the 32 of padding lies inside the
            // colored area.
            xh4 modifier = e.i(background, jv1.s(padding));
            e9.b horizontalAlignment = e9.a_4.g();
            ip.f verticalArrangement = ip.a.b();
            restarted.A(-483455358);
            g74 measurePolicy = gz0.a(verticalArrangement, horizontalAlignment, restarted, 54);
            restarted.A(-1323940314);
            int compositeKeyHash = s21.a(restarted, 0);
            i51 localMap = restarted.p();
            l31.a node = l31.u;
            sr2<l31> factory = node.a();
            ks2<rt6<l31>, p31, Integer, dt7> content = wq3.a(modifier);
            if (restarted.i() == null) {
                s21.d();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.E(factory);
            } else {
                restarted.q();
            }
            p31 updater = du7.a(restarted);
            du7.b(updater, measurePolicy, node.c());
            du7.b(updater, localMap, node.e());
            is2 setCompositeKeyHash = node.b();
            // The composite key hash is written only on insertion or when the stored value differs
            // from the current one.
            if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
                updater.r(compositeKeyHash);
                updater.w(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(rt6.a(rt6.b(restarted)), restarted, 0);
            restarted.A(2058660585);
            jz0 columnScope = jz0.a;
            String title = m47.a(me.didit.sdk.R.string.nfc_not_supported_title, restarted, 0);
            i64 typography = i64.a;
            int typographyKey = i64.b;
            wg7.b(title, null, ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, typography.c(restarted, typographyKey).i(), restarted, 0, 0, 65018);
            // The body text is a fixed English literal rather than a string resource. It is drawn
            // at 0.7 alpha of the onBackground color with 16 of top padding.
            wg7.b("This SDK build does not include NFC passport reading. Use the full Didit SDK artifact for workflows that require NFC.", e.m(companion, 0.0f, jv1.s(16), 0.0f, 0.0f, 13, null), fx0.m(ThemeManager.INSTANCE.getOnBackground_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, typography.c(restarted, typographyKey).b(), restarted, 54, 0, 65016);
            // This group is opened even when onClose is null, so the closing sequence below stays
            // balanced either way.
            restarted.A(1579222417);
            if (onClose != null) {
                // (dirty >> 6) & 14 moves onClose's flag bits from the 896 slot down to the first
                // slot, because onClose is the button's first argument; for example, 256 becomes
                // 4.
                t80.a(onClose, e.m(companion, 0.0f, jv1.s(24), 0.0f, 0.0f, 13, null), false, null, r80.a.b(ThemeManager.INSTANCE.getButton1_0d7_KjU(), ThemeManager.INSTANCE.getButtonText1_0d7_KjU(), 0L, 0L, restarted, r80.o << 12, 12), null, null, null, null, ComposableSingletons$NfcStepRegistryKt.INSTANCE.getLambda_1$sdk_core_release(), restarted, ((dirty >> 6) & 14) | 805306416, 492);
            }
            // Closes run in reverse order of the opens: S for 1579222417 and 2058660585, u for the
            // node started by H, then S for -1323940314 and -483455358. Any layout change must
            // keep these pairs matched.
            restarted.S();
            restarted.S();
            restarted.u();
            restarted.S();
            restarted.S();
            if (a41.N()) {
                a41.U();
            }
        }
        // When restarted.j() yields a scope, a lambda is attached so the composer can run Render
        // again with the captured arguments.
        hi6 scope = restarted.j();
        if (scope != null) {
            // Recomposes this renderer with the same arguments.
            final class RenderRestart extends yp3 implements is2 {
                RenderRestart() {
                    super(2);
                }

                public final void invoke(p31 nextComposer, int ignored) {
                    // The caller's original flags, not this pass's dirty value, are replayed with
                    // value 1 set through b16.a.
                    CoreOnlyNfcRenderer.this.Render(currentFeatureIndex, totalFeatures, onClose, onComplete, nextComposer, b16.a(changed | 1));
                }

                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    invoke((p31) nextComposer, ((Number) flags).intValue());
                    return dt7.a;
                }
            }
            scope.a(new RenderRestart());
        }
    }
}
