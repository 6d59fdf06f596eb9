/*
 * Trims and lowercases a string so case and padding differences vanish.
 */
package me.didit.sdk.features.kyb.ui

internal object PartyFingerprintNormalizer : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value.trim().lowercase()
}
