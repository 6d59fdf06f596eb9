package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.components.PartySection
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybKeyPersonInput

// The key people screen's editor state changes, for the action classes that hold that state (the
// editing index is the receiver: -1 adds, an index edits that entry).

/** Opens the editor to add a party to [section]. */
internal fun MutableState<Int>.openAddEditor(editorSection: MutableState<PartySection>, showEditor: MutableState<Boolean>, section: PartySection) {
    value = -1
    editorSection.value = section
    showEditor.value = true
}

/** Opens the editor on the party at [index] within [section]; an index of -1 (a party no longer listed) does nothing. */
internal fun MutableState<Int>.openEditEditor(
    editorSection: MutableState<PartySection>, showEditor: MutableState<Boolean>, index: Int, section: PartySection,
) {
    if (index < 0) return
    value = index
    editorSection.value = section
    showEditor.value = true
}

/** The position of [input] in the list, by its local id; -1 when it is no longer there. */
internal fun SnapshotStateList<KybKeyPersonInput>.indexOfParty(input: KybKeyPersonInput): Int =
    indexOfFirst { it.localId == input.localId }

/** A copy of this party for [section], with that section's role and an id of its own. */
internal fun KybKeyPersonInput.clonePartyForSection(section: PartySection): KybKeyPersonInput = clonePartyForSection(this, section)

/**
 * Removes [input] from [section]: a party still listed under another section is only hidden from
 * this one (a company UBO becomes a plain shareholder); any other party leaves the list.
 */
internal fun handleRemove(
    keyPeople: SnapshotStateList<KybKeyPersonInput>,
    removedPartySections: SnapshotStateMap<String, Set<PartySection>>,
    invalidPartyIndex: MutableState<Int>,
    input: KybKeyPersonInput,
    section: PartySection,
) {
    val belongingSections = PARTY_SECTIONS.filter { candidate ->
        val removed = removedPartySections[input.localId]
        partyBelongsToSection(input, candidate) && (removed == null || candidate !in removed)
    }
    if (belongingSections.any { it != section }) {
        if (section == PartySection.UBO) {
            val idx = keyPeople.indexOfParty(input)
            if (idx >= 0) keyPeople[idx] = keyPeople[idx].copy(role = "shareholder")
            removedPartySections.remove(input.localId)
        } else {
            removedPartySections[input.localId] = (removedPartySections[input.localId] ?: emptySet()) + section
        }
        invalidPartyIndex.value = -1
        return
    }
    keyPeople.removeAll { it.localId == input.localId }
    removedPartySections.remove(input.localId)
    invalidPartyIndex.value = -1
}

/** Submits the key people through the coordinator. */
internal suspend fun submitKeyPeople(coordinator: KybCoordinator, payload: KybKeyPeopleSubmitPayload) =
    coordinator.submitKeyPeople(payload)
