// Kotlin entry points to the Java composables of me.didit.sdk.features.kyb.ui, under the names,
// parameters and defaults of the Java functions; each calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.kyb.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.kyb.KybCoordinator
import unnamed.dt7
import unnamed.p31
import unnamed.sr2

/** The KYB step: the screen of the coordinator's current sub-step. */
@Composable
fun KybStepView(coordinator: KybCoordinator, totalFeatures: Int, currentFeatureIndex: Int, onClose: (() -> Unit)? = null) =
    KybStepViewKt.KybStepView(
        coordinator, totalFeatures, currentFeatureIndex, onClose?.let { close -> sr2<dt7> { close(); dt7.a } },
        p31.of(currentComposer), 0, if (onClose == null) 8 else 0,
    )
