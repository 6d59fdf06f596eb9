/*
 * Renders the email verification step as a composable. It keeps one EmailCoordinator across
 * recompositions, gives it the callbacks and starts it once, cleans it up when the view leaves
 * composition, and passes it to EmailVerificationView.
 */
package me.didit.sdk.features.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import me.didit.sdk.features.email.ui.EmailVerificationView
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

@Composable
internal fun EmailStepView(
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onBack: () -> Unit,
) {
    val coordinator = remember { EmailCoordinator() }

    // Keyed on Unit, so this runs only on first composition. Callbacks passed in later
    // recompositions are not forwarded.
    LaunchedEffect(Unit) {
        // The callbacks are assigned before start() is called.
        coordinator.onComplete = onComplete
        coordinator.onResponse = onResponse
        coordinator.start()
    }

    DisposableEffect(Unit) {
        onDispose { coordinator.cleanup() }
    }

    EmailVerificationView(
        coordinator = coordinator,
        totalFeatures = totalFeatures,
        currentFeatureIndex = currentFeatureIndex,
        onClose = onClose,
        onBack = onBack,
    )
}
