/*
 * Flips uboCannotIdentify on each call, so two calls restore the original value.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState

private class ToggleUboCannotIdentify(
    private val uboCannotIdentify: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() { uboCannotIdentify.value = !uboCannotIdentify.value }
}
