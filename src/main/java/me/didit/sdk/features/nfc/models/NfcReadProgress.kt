package me.didit.sdk.features.nfc.models

/** Where a chip read stands: its phase, the group being read and the share of groups read so far. */
data class NfcReadProgress(
    val progress: Float = 0f,
    val currentDataGroup: String? = null,
    val phase: NfcReadPhase = NfcReadPhase.WAITING,
) {
    /** The share of the whole read done, 0 to 1: nothing before reading, everything once read. */
    val overallProgress: Float
        get() = when (phase) {
            NfcReadPhase.WAITING, NfcReadPhase.AUTHENTICATING -> 0f
            NfcReadPhase.SUCCESS -> 1f
            else -> progress.coerceIn(0f, 1f)
        }
}
