/*
 * Callback that writes the given value straight into uboCannotIdentify, replacing whatever it
 * held.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.MutableState

private class SetUboCannotIdentify(private val uboCannotIdentify: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) { uboCannotIdentify.value = value }
}
