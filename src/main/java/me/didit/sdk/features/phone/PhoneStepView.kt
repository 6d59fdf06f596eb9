/*
 * Hosts the phone verification step as a composable. It keeps one PhoneCoordinator across
 * recompositions, gives it the completion callbacks and starts it when the composable enters
 * composition, and cleans it up when it leaves. PhoneVerificationView is bound to that same
 * coordinator, so the UI and the step's lifecycle share one instance.
 */
package me.didit.sdk.features.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import me.didit.sdk.features.phone.ui.PhoneVerificationView
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

@Composable
fun PhoneStepView(
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit,
    onResponse: ((NextStepResponse) -> Unit)? = null,
    onBack: () -> Unit,
) {
    val coordinator = remember { PhoneCoordinator() }

    // Keyed on Unit, so this runs once per entry into composition, and the coordinator keeps the
    // callbacks passed at that moment.
    LaunchedEffect(Unit) {
        coordinator.onComplete = onComplete
        coordinator.onResponse = onResponse
        coordinator.start()
    }

    DisposableEffect(Unit) {
        onDispose {
            coordinator.cleanup()
        }
    }

    PhoneVerificationView(
        coordinator = coordinator,
        totalFeatures = totalFeatures,
        currentFeatureIndex = currentFeatureIndex,
        onClose = onClose,
        onBack = onBack,
    )
}
