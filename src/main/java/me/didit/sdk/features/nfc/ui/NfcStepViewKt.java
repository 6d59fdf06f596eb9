/*
 * Draws the NFC step as one container whose content follows two values read from the coordinator:
 * the current screen and whether the scanning sheet should show. When the screen is INTRO it emits
 * NfcIntroScreen with the progress counters and callbacks. When the sheet flag is true it then
 * emits NfcScanningSheet after it in the same container. After drawing, it registers a callback
 * that repeats the call with the same arguments.
 */
package me.didit.sdk.features.nfc.ui;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.f;

import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.NfcScreen;

import unnamed.a41;
import unnamed.b16;
import unnamed.bw6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.g74;
import unnamed.hi6;
import unnamed.i51;
import unnamed.is2;
import unnamed.ks2;
import unnamed.l31;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xh4;
import unnamed.y07;

public final class NfcStepViewKt {
    public static final void NfcStepView(
            final NfcCoordinator coordinator,
            final int currentFeatureIndex,
            final int totalFeatures,
            final sr2<dt7> onClose,
            final sr2<dt7> onStartScanning,
            p31 composer,
            final int $changed,
            final int $default
    ) {
        composer = composer.g(-1138927657);
        // Bit 8 of $default marks onClose as omitted. For example, $default 8 makes onCloseOrNull
        // null, while 0 keeps the supplied callback. The result is forwarded to NfcIntroScreen and
        // to the re-invocation.
        final sr2 onCloseOrNull = ($default & 8) != 0 ? null : onClose;
        // Matches the a41.U() call at the end, which sits under the same a41.N() test.
        if (a41.N()) a41.V(-1138927657, $changed, -1, "me.didit.sdk.features.nfc.ui.NfcStepView (NfcStepView.kt:37)");

        // Both values are read from their y07 holders by the helper methods below, so the screen
        // and the sheet flag are taken fresh on each call.
        y07 currentScreen$delegate = bw6.b(coordinator.getCurrentScreen(), null, composer, 8, 1);
        y07 showNfcSheet$delegate = bw6.b(coordinator.getShowNfcSheet(), null, composer, 8, 1);

        xh4 modifier = f.f(xh4.a_4, 0.0f, 1, null);
        composer.A(733328855);
        g74 measurePolicy = x50.j(e9.a_4.o(), false, composer, 0);
        composer.A(-1323940314);
        int compositeKeyHash = s21.a(composer, 0);
        i51 localMap = composer.p();
        l31.a companion = l31.u;
        sr2<l31> constructor = companion.a();
        ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(modifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) composer.E(constructor);
        else composer.q();
        p31 updater = du7.a(composer);
        du7.b(updater, measurePolicy, companion.c());
        du7.b(updater, localMap, companion.e());
        is2 setCompositeKeyHash = companion.b();
        // The hash is written only when updater.e() is true or the stored value differs from
        // compositeKeyHash; an unchanged hash is left alone.
        if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
            updater.r(compositeKeyHash);
            updater.w(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);

        b boxScope = b.a;
        NfcScreen screen = currentScreen$lambda$0(currentScreen$delegate);
        composer.A(34902857);
        // Only INTRO emits content here; any other screen, such as UNAVAILABLE, leaves this part
        // empty.
        if (screen == NfcScreen.INTRO) {
            // The flags keep the $changed bit fields 0x70, 0x380, 0x1C00 and 0xE000 and replace
            // the lowest three bits with 8. For example, $changed 0x1FFF becomes
            // 0x70|0x380|0x1C00|8 = 0x1FF8.
            NfcIntroScreenKt.NfcIntroScreen(coordinator, currentFeatureIndex, totalFeatures, onCloseOrNull, (sr2) onStartScanning, composer, ($changed & 112) | 8 | ($changed & 896) | ($changed & 7168) | ($changed & 57344), 0);
        }

        composer.S();
        composer.A(114157724);
        // Checked independently of the screen, so the sheet can appear whether or not the intro is
        // drawn.
        if (showNfcSheet$lambda$1(showNfcSheet$delegate)) {
            NfcScanningSheetKt.NfcScanningSheet(coordinator, composer, 8);
        }

        composer.S();
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) a41.U();

        hi6 scope = composer.j();
        if (scope != null) {
            // When a scope is returned, the registered callback calls NfcStepView again with the
            // same coordinator, counters, callbacks and $default, passing b16.a($changed | 1).
            // With no scope, nothing is registered.
            scope.a(new is2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((p31) composerArg, ((Number) changedArg).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 innerComposer, int changed) {
                    NfcStepViewKt.NfcStepView(coordinator, currentFeatureIndex, totalFeatures, onCloseOrNull, onStartScanning, innerComposer, b16.a($changed | 1), $default);
                }
            });
        }
    }

    /**
     * Unwraps the current screen from its holder at the moment of the call.
     */
    private static final NfcScreen currentScreen$lambda$0(y07<? extends NfcScreen> stateFlow) {
        return stateFlow.getValue();
    }

    /**
     * Unwraps the boxed sheet flag into a primitive boolean.
     */
    private static final boolean showNfcSheet$lambda$1(y07<Boolean> stateFlow) {
        return stateFlow.getValue().booleanValue();
    }
}
