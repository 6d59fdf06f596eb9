/*
 * Invokable action whose call has no effect and returns Unit.
 */
package me.didit.sdk.features.documentai.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
