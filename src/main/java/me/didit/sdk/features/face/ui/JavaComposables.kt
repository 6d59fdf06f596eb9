// Kotlin entry points to the Java composables of me.didit.sdk.features.face.ui, under the names,
// parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.face.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.ui.components.action
import unnamed.p31

@Composable
fun FaceStepView(
    coordinator: FaceCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)? = null,
    isBackendProcessing: Boolean = false,
) = FaceStepViewKt.FaceStepView(
    coordinator, currentFeatureIndex, totalFeatures, onClose?.let(::action), isBackendProcessing, p31.of(currentComposer), 0, 0,
)
