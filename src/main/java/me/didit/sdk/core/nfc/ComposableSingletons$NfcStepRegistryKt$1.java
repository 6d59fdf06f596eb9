/*
 * Composable body that shows the localized common_close string as text. CoreOnlyNfcRenderer passes
 * it as the label inside its close button, and it takes a scope, a composer and change flags.
 */
package me.didit.sdk.core.nfc;

import unnamed.a41;
import unnamed.dt7;
import unnamed.ks2;
import unnamed.m47;
import unnamed.p31;
import unnamed.wg7;
import unnamed.yp3;
import unnamed.za6;

/**
 * super(3) declares three arguments: scope, composer and flags.
 */
final class ComposableSingletons$NfcStepRegistryKt$1 extends yp3 implements ks2 {
    public static final ComposableSingletons$NfcStepRegistryKt$1 INSTANCE = new ComposableSingletons$NfcStepRegistryKt$1();

    public ComposableSingletons$NfcStepRegistryKt$1() {
        super(3);
    }

    public final void invoke(za6 scope, p31 composer, int changed) {
        scope.getClass();
        // When the flags masked with 81 equal exactly 16 and composer.h() is true, the text is not
        // drawn and composer.K() skips the group.
        if ((changed & 81) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(-1211915163, changed, -1, "me.didit.sdk.core.nfc.ComposableSingletons$NfcStepRegistryKt.lambda-1.<anonymous> (NfcStepRegistry.kt:128)");
        }
        wg7.b(m47.a(me.didit.sdk.R.string.common_close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The generic three-argument entry unboxes the flags, delegates to the typed invoke and
        // returns dt7.a.
        invoke((za6) scope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
