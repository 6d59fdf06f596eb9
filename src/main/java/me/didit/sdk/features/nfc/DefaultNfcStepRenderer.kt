/*
 * Renders the NFC step in Compose, with one coordinator kept across recompositions. On first
 * composition it starts the coordinator with the session step data, registers the completion
 * callback and then checks NFC availability, in that order. The coordinator's current screen then
 * chooses between the unavailable screen and the scanning view. Scanning starts only when the
 * local context is an Activity.
 */
package me.didit.sdk.features.nfc

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.nfc.ComposableNfcStepRenderer
import me.didit.sdk.core.nfc.NfcStepRenderer
import me.didit.sdk.features.nfc.ui.NfcStepView
import me.didit.sdk.features.nfc.ui.NfcUnavailableScreen
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Default [NfcStepRenderer] backed by [NfcCoordinator].
 */
class DefaultNfcStepRenderer : ComposableNfcStepRenderer() {
    @Composable
    override fun Render(
        currentFeatureIndex: Int,
        totalFeatures: Int,
        onClose: () -> Unit,
        onComplete: (SessionCurrentStep?) -> Unit,
    ) {
        val coordinator = remember { NfcCoordinator() }
        val context = LocalContext.current
        // Null when the context is not an Activity, and the scan button then does nothing.
        val activity = context as? Activity

        // Start the coordinator and check whether the device supports NFC.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once when the renderer enters composition and not again
            // on recomposition.
            coordinator.start(DiditSdk.sessionStepData)
            coordinator.setOnComplete(onComplete)
            coordinator.checkNfcAvailability(context)
        }

        val currentScreen by coordinator.currentScreen.collectAsState()

        // Switch between unavailable gate and the active scanning flow.
        when (currentScreen) {
            // This screen gets the coordinator's allowSkip value and the outer callbacks instead
            // of the coordinator itself.
            NfcScreen.UNAVAILABLE -> NfcUnavailableScreen(
                currentFeatureIndex = currentFeatureIndex,
                totalFeatures = totalFeatures,
                allowSkip = coordinator.allowSkip,
                onClose = onClose,
                onComplete = onComplete,
            )
            else -> NfcStepView(
                coordinator = coordinator,
                currentFeatureIndex = currentFeatureIndex,
                totalFeatures = totalFeatures,
                onClose = onClose,
                onStartScanning = {
                    if (activity != null) {
                        coordinator.startScanning(activity)
                    }
                },
            )
        }
    }
}
