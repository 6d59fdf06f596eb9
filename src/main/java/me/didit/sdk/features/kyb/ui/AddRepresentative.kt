/*
 * Click handler that starts adding a representative by passing the shared editor states and
 * PartySection.REPRESENTATIVE to openAddEditor on editingIndex.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.features.kyb.components.PartySection

private class AddRepresentative(
    private val editingIndex: MutableState<Int>,
    private val editorSection: MutableState<PartySection>,
    private val showEditor: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() { editingIndex.openAddEditor(editorSection, showEditor, PartySection.REPRESENTATIVE) }
}
