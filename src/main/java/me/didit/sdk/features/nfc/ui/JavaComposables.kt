// Kotlin entry points to the Java composables of me.didit.sdk.features.nfc.ui, under the names,
// parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.nfc.NfcCoordinator
import unnamed.dt7
import unnamed.p31
import unnamed.sr2

private fun action(onClick: () -> Unit) = sr2<dt7> { onClick(); dt7.a }

@Composable
internal fun NfcStepView(
    coordinator: NfcCoordinator, currentFeatureIndex: Int, totalFeatures: Int, onClose: (() -> Unit)? = null,
    onStartScanning: () -> Unit,
) = NfcStepViewKt.NfcStepView(
    coordinator, currentFeatureIndex, totalFeatures, onClose?.let(::action), action(onStartScanning),
    p31.of(currentComposer), 0, 0,
)
