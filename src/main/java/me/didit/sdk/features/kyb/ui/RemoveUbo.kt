/*
 * Remove handler for a UBO that passes the shared key-people list, the removedPartySections map
 * and the invalid-party index to handleRemove with PartySection.UBO.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPersonInput

private class RemoveUbo(
    private val keyPeople: SnapshotStateList<KybKeyPersonInput>,
    private val removedPartySections: SnapshotStateMap<String, Set<PartySection>>,
    private val invalidPartyIndex: MutableState<Int>,
) : Function1<KybKeyPersonInput, Unit> {
    /**
     * The handler keeps no data of its own; every change lands in the captured snapshot objects.
     */
    override fun invoke(input: KybKeyPersonInput) { handleRemove(keyPeople, removedPartySections, invalidPartyIndex, input, PartySection.UBO) }
}
