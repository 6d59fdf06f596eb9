/*
 * Returns a copy of the captured form state whose registeredAddressState holds the selected
 * UsState's code, not its display name.
 */
package me.didit.sdk.features.kyb.components

import me.didit.sdk.features.kyb.UsState

private class UsStateSelected(
    private val state: CompanyFormState,
    private val value: UsState,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(registeredAddressState = value.code)
}
