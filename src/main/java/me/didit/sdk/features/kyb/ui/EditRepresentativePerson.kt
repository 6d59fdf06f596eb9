/*
 * Edit handler for a representative: it sets invalidPartyIndex to -1, finds the person's position
 * in keyPeople with indexOfParty, and opens the editor at that position for the REPRESENTATIVE
 * section.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPersonInput

private class EditRepresentativePerson(
    private val invalidPartyIndex: MutableState<Int>,
    private val keyPeople: SnapshotStateList<KybKeyPersonInput>,
    private val editingIndex: MutableState<Int>,
    private val editorSection: MutableState<PartySection>,
    private val showEditor: MutableState<Boolean>,
) : Function1<KybKeyPersonInput, Unit> {
    /**
     * The -1 write happens before any editor state changes, so the invalid-party marker is already
     * reset when the editor opens.
     */
    override fun invoke(input: KybKeyPersonInput) { invalidPartyIndex.value = -1; editingIndex.openEditEditor(editorSection, showEditor, keyPeople.indexOfParty(input), PartySection.REPRESENTATIVE) }
}
