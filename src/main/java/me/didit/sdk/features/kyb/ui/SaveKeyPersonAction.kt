/*
 * Stores a finished key person in the shared list and closes the editor. An editing index of zero
 * or more replaces that entry, and a negative index appends the input as a new person; either way
 * the editor flag is then set to false.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import me.didit.sdk.models.kyb.KybKeyPersonInput

internal class SaveKeyPersonAction(
    private val keyPeople: SnapshotStateList<KybKeyPersonInput>,
    private val editingIndex: MutableState<Int>,
    private val showEditor: MutableState<Boolean>,
) : (KybKeyPersonInput) -> Unit {
    override fun invoke(input: KybKeyPersonInput) {
        if (editingIndex.value >= 0) {
            keyPeople[editingIndex.value] = input
        } else {
            keyPeople.add(input)
        }
        showEditor.value = false
    }
}
