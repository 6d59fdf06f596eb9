/*
 * Callback that appends a copy of the given person to the end of keyPeople, built by
 * clonePartyForSection for REPRESENTATIVE; nothing is removed.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPersonInput

private class CopyToRepresentative(private val keyPeople: SnapshotStateList<KybKeyPersonInput>) : Function1<KybKeyPersonInput, Unit> {
    override fun invoke(input: KybKeyPersonInput) { keyPeople.add(input.clonePartyForSection(PartySection.REPRESENTATIVE)) }
}
