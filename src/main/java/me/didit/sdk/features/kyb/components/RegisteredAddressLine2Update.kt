/*
 * Returns a copy of the captured form state with registeredAddressLine2 set to the held value.
 */
package me.didit.sdk.features.kyb.components

private class RegisteredAddressLine2Update(
    private val state: CompanyFormState,
    private val value: String,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(registeredAddressLine2 = value)
}
