/*
 * A function object that only forwards each invocation to the onDismiss callback given at
 * construction.
 */
package me.didit.sdk.features.poa.ui

private class LanguagesModalDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismiss()
}
