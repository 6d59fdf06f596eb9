/*
 * Answers the core NFC support query by reporting whether the device has an NFC adapter, whether
 * or not it is switched on.
 */
package me.didit.sdk.features.nfc;

import android.content.Context;

import me.didit.sdk.core.nfc.NfcSupportProvider;

/**
 * Default [NfcSupportProvider] implementation. Delegates the check to [NfcAvailability].
 */
public final class DefaultNfcSupportProvider implements NfcSupportProvider {
    public static final int $stable = 0;

    @Override
    public boolean isAvailable(Context context) {
        return NfcAvailability.INSTANCE.isAvailable(context);
    }
}
