/*
 * Suspend action that hands the payload fixed at construction to the coordinator's
 * submitKeyPeople; the CoroutineScope argument is not used.
 */
package me.didit.sdk.features.kyb.ui

import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload

private class SubmitKeyPeople(private val coordinator: KybCoordinator, private val payload: KybKeyPeopleSubmitPayload) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { coordinator.submitKeyPeople(payload) }
}
