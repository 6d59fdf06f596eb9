/*
 * Returns a copy of the captured form state with businessType set to the held value.
 */
package me.didit.sdk.features.kyb.components

private class BusinessTypeUpdate(
    private val state: CompanyFormState,
    private val value: String,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(businessType = value)
}
