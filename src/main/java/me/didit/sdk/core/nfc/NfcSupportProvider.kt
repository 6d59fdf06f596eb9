package me.didit.sdk.core.nfc

import android.content.Context

/** Says whether the device can read an NFC chip; the NFC module provides one, NfcStepRegistry loads it by name. */
interface NfcSupportProvider {
    fun isAvailable(context: Context): Boolean
}
