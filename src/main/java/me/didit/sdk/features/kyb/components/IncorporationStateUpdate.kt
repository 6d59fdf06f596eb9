/*
 * Returns a copy of the captured form state with incorporationState set to the held value.
 */
package me.didit.sdk.features.kyb.components

private class IncorporationStateUpdate(
    private val state: CompanyFormState,
    private val value: String,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(incorporationState = value)
}
