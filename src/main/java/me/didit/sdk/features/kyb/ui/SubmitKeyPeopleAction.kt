/*
 * Validates every key person and submits a snapshot of the list through the coordinator in a
 * coroutine. Each call first clears the coordinator error and resets the invalid index to -1, so a
 * highlight from an earlier attempt does not remain. If any entry fails, only the first failing
 * one is flagged and shown in a Toast, and nothing is submitted.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybKeyPersonInput
import me.didit.sdk.models.kyb.KybRoleSettingRaw

internal class SubmitKeyPeopleAction(
    private val coordinator: KybCoordinator,
    private val keyPeople: SnapshotStateList<KybKeyPersonInput>,
    private val roleSettings: List<KybRoleSettingRaw>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val invalidPartyIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        coordinator.clearError()
        invalidPartyIndex.value = -1

        // Validate every party; the first invalid one is marked and its message shown as a Toast.
        val firstInvalidIndex = keyPeople.indexOfFirst { validatePartyInput(it, roleSettings) != null }
        if (firstInvalidIndex >= 0) {
            invalidPartyIndex.value = firstInvalidIndex
            val input = keyPeople[firstInvalidIndex]
            // Validation runs again here to fetch the message for the flagged entry; orEmpty only
            // turns the nullable result into a String.
            val message = validatePartyInput(input, roleSettings).orEmpty()
            // Uses the full name, then the company name, then a placeholder, so a party with only
            // a company name is titled by that name.
            val title = (input.fullName ?: input.companyName ?: "Untitled")
            Toast.makeText(context, "$title: $message", Toast.LENGTH_LONG).show()
            return
        }

        // toList copies the list, so later edits to the state list do not change this payload.
        val payload = KybKeyPeopleSubmitPayload(keyPeople = keyPeople.toList())
        scope.launch {
            submitKeyPeople(coordinator, payload)
        }
    }
}
