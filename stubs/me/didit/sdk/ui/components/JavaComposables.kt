// Kotlin entry points to the Java composables of me.didit.sdk.ui.components, under the names, parameters
// and defaults that the Kotlin callers use; each calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.dt7
import unnamed.iz0
import unnamed.ks2
import unnamed.p31
import unnamed.sr2
import unnamed.xh4

/** ScreenContainerKt.ScreenContainer: a column on the theme background. */
@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ScreenContainerKt.ScreenContainer(xh4.of(modifier), columnContent(content), p31.of(currentComposer), 0, 0)
}

/** FeatureStepsHeaderKt.FeatureStepsHeader: back button, step bar, close button. */
@Composable
fun FeatureStepsHeader(
    currentStep: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    FeatureStepsHeaderKt.FeatureStepsHeader(
        currentStep, totalSteps, onBack?.let(::action), onClose?.let(::action), xh4.of(modifier), p31.of(currentComposer), 0, 0,
    )
}

/** PoweredByViewKt.PoweredByView. */
@Composable
fun PoweredByView(modifier: Modifier = Modifier) {
    PoweredByViewKt.PoweredByView(xh4.of(modifier), p31.of(currentComposer), 0, 0)
}

private fun action(block: () -> Unit): sr2<dt7> = sr2 { block(); dt7.a }

/** A Kotlin column-scope content lambda as the Java side calls it: with an iz0 and a p31. */
@Suppress("UNCHECKED_CAST")
private fun columnContent(content: @Composable ColumnScope.() -> Unit): ks2<iz0, p31, Int, dt7> =
    ks2 { scope, composer, changed ->
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(scope, composer.unwrap(), changed)
        dt7.a
    }
