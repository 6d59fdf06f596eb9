/*
 * Adapts the coordinator's goBack call into a no-argument function object for UI callbacks.
 */
package me.didit.sdk.features.poa.ui

import me.didit.sdk.features.poa.PoaCoordinator

/** Navigates back through the coordinator. */
private class GoBackAction(
    val coordinator: PoaCoordinator
) : () -> Unit {
    override operator fun invoke() {
        coordinator.goBack()
    }
}
