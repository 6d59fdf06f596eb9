/*
 * Returns a copy of the captured form state with registrationNumber set to the held value.
 */
package me.didit.sdk.features.kyb.components

private class RegistrationNumberUpdate(
    private val state: CompanyFormState,
    private val value: String,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(registrationNumber = value)
}
