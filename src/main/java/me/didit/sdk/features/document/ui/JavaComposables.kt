// Kotlin entry points to the Java composables of me.didit.sdk.features.document.ui, under the names,
// parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.document.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.features.document.DocumentCoordinator
import unnamed.Composer
import unnamed.Function0
import unnamed.Unit
import unnamed.xh4

private fun action(block: () -> kotlin.Unit) = Function0<Unit> { block(); Unit.INSTANCE }

@Composable
fun DocumentStepView(
    coordinator: DocumentCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> kotlin.Unit)? = null,
    modifier: Modifier = Modifier,
    onComplete: () -> kotlin.Unit = {},
) = DocumentStepViewKt.DocumentStepView(
    coordinator, totalFeatures, currentFeatureIndex, onClose?.let(::action), xh4.of(modifier), action(onComplete),
    Composer.of(currentComposer), 0, 0,
)
