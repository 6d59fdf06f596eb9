/*
 * Returns a copy of the captured form state with incorporationDate set to the formatted string.
 */
package me.didit.sdk.features.kyb.components

internal class IncorporationDateUpdate(
    private val state: CompanyFormState,
    private val formatted: String,
) : () -> CompanyFormState {
    override fun invoke(): CompanyFormState =
        state.copy(incorporationDate = formatted)
}
