package me.didit.sdk.core.nfc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import me.didit.sdk.models.session.SessionCurrentStep
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2

/**
 * An [NfcStepRenderer] written as a Kotlin composable: the Java-shaped Render that NfcStepRegistry
 * calls (its composer and callbacks as the Java code carries them) runs the composable Render in
 * that composition.
 */
abstract class ComposableNfcStepRenderer : NfcStepRenderer {
    @Composable
    abstract fun Render(currentFeatureIndex: Int, totalFeatures: Int, onClose: () -> Unit, onComplete: (SessionCurrentStep?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    final override fun Render(
        currentFeatureIndex: Int, totalFeatures: Int, onClose: sr2<dt7>, onComplete: ur2<in SessionCurrentStep, dt7>,
        composer: p31, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Render(currentFeatureIndex, totalFeatures, { onClose.invoke() }, { step: SessionCurrentStep? -> onComplete.invoke(step) })
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
