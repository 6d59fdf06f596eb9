// Kotlin entry point to the Java composable of me.didit.sdk.features.poa.ui, under the parameters
// and defaults of the Java function; it calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.poa.PoaCoordinator
import unnamed.dt7
import unnamed.p31
import unnamed.sr2

@Composable
fun PoaStepView(
    coordinator: PoaCoordinator, totalFeatures: Int, currentFeatureIndex: Int, onClose: (() -> Unit)? = null,
    onComplete: () -> Unit
) = PoaStepViewKt.PoaStepView(
    coordinator, totalFeatures, currentFeatureIndex, onClose?.let { sr2<dt7> { it(); dt7.a } },
    sr2<dt7> { onComplete(); dt7.a }, p31.of(currentComposer), 0, 0
)
