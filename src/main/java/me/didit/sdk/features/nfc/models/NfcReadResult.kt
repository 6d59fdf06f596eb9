package me.didit.sdk.features.nfc.models

/**
 * What was read from the chip: each data group's bytes as hex by its name (DG1, DG2 ...) and the
 * Document Security Object as hex, when it could be read.
 */
data class NfcReadResult(
    val rawDataGroups: Map<String, String>,
    val rawSOD: String?,
) {
    val dgs: Map<String, String> get() = rawDataGroups
    val sod: String? get() = rawSOD
}

/** The bytes as lower-case hex, two digits each. */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it.toInt() and 0xFF) }
