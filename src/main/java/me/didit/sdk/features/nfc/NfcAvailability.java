/*
 * Probes the NFC hardware on demand. Every check goes back to getAdapter, which asks the system
 * NFC service for its default adapter. Nothing is cached, so each answer reflects the moment of
 * the call. Availability means an adapter exists, and enablement also needs it switched on.
 * getAntennaPosition maps the reported antenna location onto three height bands and uses MIDDLE
 * whenever data is missing.
 */
package me.didit.sdk.features.nfc;

import android.content.Context;
import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAdapter;
import android.nfc.NfcAntennaInfo;
import android.nfc.NfcManager;
import android.os.Build;

import java.util.List;

import me.didit.sdk.features.nfc.models.NfcAntennaPosition;

import unnamed.ex0;

/**
 * Snapshot-in-time NFC probe helpers.
 *
 * Split into discrete probes ( adapter availability, adapter enablement, and antenna position )
 * so each piece can be checked independently; [isPassportReadingAvailable] combines availability
 * and enablement.
 */
public final class NfcAvailability {
    public static final int $stable = 0;
    /**
     * Single shared instance that DefaultNfcSupportProvider calls through; the private constructor
     * keeps it the only one.
     */
    public static final NfcAvailability INSTANCE = new NfcAvailability();

    /**
     * Returns the adapter for [context], or `null` if the device does not ship with NFC hardware
     * or the system has not exposed the [NfcManager] service.
     */
    public NfcAdapter getAdapter(Context context) {
        // The instanceof test also turns a null service into null, so a missing service and an
        // unexpected type both yield no adapter.
        Object managerService = context.getSystemService(Context.NFC_SERVICE);
        if (!(managerService instanceof NfcManager)) {
            managerService = null;
        }

        NfcManager manager = (NfcManager) managerService;
        if (manager == null) {
            return null;
        }
        return manager.getDefaultAdapter();
    }

    /** `true` if this device has an NFC adapter - independent of whether NFC is currently enabled. */
    public boolean isAvailable(Context context) {
        return getAdapter(context) != null;
    }

    /** `true` if the user has the NFC adapter toggled on. Implies [isAvailable]. */
    public boolean isEnabled(Context context) {
        NfcAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** `true` if the device has an NFC adapter and it is enabled. */
    public boolean isPassportReadingAvailable(Context context) {
        // Each operand calls getAdapter again, so the adapter is looked up twice per call.
        return isAvailable(context) && isEnabled(context);
    }

    /**
     * Position of the device's NFC antenna along its height. Falls back to
     * [NfcAntennaPosition.MIDDLE] when the platform does not report antenna information.
     */
    public NfcAntennaPosition getAntennaPosition(Context context) {
        // NfcAntennaInfo only exists from API 34, so older releases always get the MIDDLE default.
        if (Build.VERSION.SDK_INT < 34) {
            return NfcAntennaPosition.MIDDLE;
        }

        NfcAdapter adapter = getAdapter(context);
        if (adapter == null) {
            return NfcAntennaPosition.MIDDLE;
        }

        NfcAntennaInfo info = adapter.getNfcAntennaInfo();
        if (info == null) {
            return NfcAntennaPosition.MIDDLE;
        }

        int deviceHeight = info.getDeviceHeight();
        // A zero or negative height would make the ratio below infinite or negative, so it also
        // falls back to MIDDLE.
        if (deviceHeight <= 0) {
            return NfcAntennaPosition.MIDDLE;
        }

        List<AvailableNfcAntenna> antennas = info.getAvailableNfcAntennas();
        // Only one antenna from the list is used; when none comes back the default applies.
        AvailableNfcAntenna antenna = ex0.e0(antennas);
        if (antenna == null) {
            return NfcAntennaPosition.MIDDLE;
        }

        // Bucket the antenna's vertical location into thirds of the device height.
        float ratio = (float) antenna.getLocationY() / deviceHeight;
        // The cast above forces float division. For example, locationY 300 over height 1000 gives
        // 0.3, which is TOP; 500 gives 0.5, MIDDLE; 700 gives 0.7, BOTTOM. A ratio equal to 0.33f
        // lands in MIDDLE and one equal to 0.66f in BOTTOM.
        if (ratio < 0.33f) return NfcAntennaPosition.TOP;
        if (ratio < 0.66f) return NfcAntennaPosition.MIDDLE;
        return NfcAntennaPosition.BOTTOM;
    }

    private NfcAvailability() { }
}
