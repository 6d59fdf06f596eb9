// Kotlin entry points to the Java screens of me.didit.sdk.ui.screens, with the Java functions'
// parameters and defaults; each calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.action
import me.didit.sdk.ui.flow.ErrorConfig
import unnamed.p31
import unnamed.xh4

private fun readable(block: () -> Unit) = unnamed.Function0 { block(); unnamed.Unit.INSTANCE }

@Composable
fun FeatureTransitionScreen(
    featureStep: SessionCurrentStep, instanceNumber: Int, currentFeatureIndex: Int, totalFeatures: Int,
    onClose: (() -> Unit)?, onContinue: () -> Unit
) = FeatureTransitionScreenKt.FeatureTransitionScreen(
    featureStep, instanceNumber, currentFeatureIndex, totalFeatures, onClose?.let(::readable), readable(onContinue),
    unnamed.Composer.of(currentComposer), 0, 0
)

@Composable
fun ResubmitInfoScreen(onContinue: () -> Unit, modifier: Modifier = Modifier) =
    ResubmitInfoScreenKt.ResubmitInfoScreen(action(onContinue), xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun VerificationDoneScreen(status: SessionStatus, onDone: () -> Unit, modifier: Modifier = Modifier) =
    VerificationDoneScreenKt.VerificationDoneScreen(status, action(onDone), xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun VerificationErrorScreen(errorConfig: ErrorConfig, onRetry: () -> Unit, onExit: () -> Unit, modifier: Modifier = Modifier) =
    VerificationErrorScreenKt.VerificationErrorScreen(
        errorConfig, action(onRetry), action(onExit), xh4.of(modifier), p31.of(currentComposer), 0, 0
    )
