// Kotlin entry point to the Java composable of me.didit.sdk.core.nfc, under the parameters of the
// Java function; it calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.core.nfc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.session.SessionCurrentStep
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2

@Composable
fun NfcStepRegistry.Render(
    currentFeatureIndex: Int, totalFeatures: Int, onClose: (() -> Unit)?, onComplete: (SessionCurrentStep) -> Unit
) = Render(
    currentFeatureIndex, totalFeatures, onClose?.let { sr2<dt7> { it(); dt7.a } },
    ur2<SessionCurrentStep, dt7> { onComplete(it); dt7.a }, p31.of(currentComposer), 0
)
