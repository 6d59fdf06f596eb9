// Kotlin entry points to the Java composables of me.didit.sdk.ui.components, under the names, parameters
// and defaults that the Kotlin callers use; each calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.theme.DiditDimensions
import unnamed.dt7
import unnamed.is2
import unnamed.iz0
import unnamed.ks2
import unnamed.p31
import unnamed.sr2
import unnamed.xh4

/** A Kotlin callback as the Java composables take it. */
internal fun action(onClick: () -> Unit) = sr2<dt7> { onClick(); dt7.a }

/** Kotlin composable content as the Java composables call it: with a p31. */
@Suppress("UNCHECKED_CAST")
internal fun content(body: @Composable () -> Unit) = is2<p31, Int, dt7> { composer, changed ->
    (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), changed)
    dt7.a
}

/**
 * A Kotlin column-scope content lambda as the Java side calls it: with an iz0 and a p31. An unchecked
 * cast, since a Kotlin cast to a function type checks the first arity the runtime's lambda has.
 */
private fun columnContent(content: @Composable ColumnScope.() -> Unit): ks2<iz0, p31, Int, dt7> {
    val body: Function3<ColumnScope, Composer, Int, Unit> = unchecked(content)
    return ks2 { scope, composer, changed ->
        body.invoke(scope, composer.unwrap(), changed)
        dt7.a
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ScreenContainerKt.ScreenContainer(xh4.of(modifier), columnContent(content), p31.of(currentComposer), 0, 0)

@Composable
fun FeatureStepsHeader(
    currentStep: Int, totalSteps: Int, onBack: (() -> Unit)? = null, onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) = FeatureStepsHeaderKt.FeatureStepsHeader(
    currentStep, totalSteps, onBack?.let(::action), onClose?.let(::action), xh4.of(modifier), p31.of(currentComposer), 0, 0
)

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, isLoading: Boolean = false) =
    PrimaryButtonKt.PrimaryButton(text, action(onClick), xh4.of(modifier), enabled, isLoading, p31.of(currentComposer), 0, 0)

@Composable
fun SecondaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null
) = SecondaryButtonKt.SecondaryButton(
    text, action(onClick), xh4.of(modifier), enabled, loading, leadingIcon?.let(::content), p31.of(currentComposer), 0, 0
)

@Composable
fun ButtonSeparator() = ButtonSeparatorKt.ButtonSeparator(p31.of(currentComposer), 0)

@Composable
fun PoweredByView(modifier: Modifier = Modifier) = PoweredByViewKt.PoweredByView(xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun HorizontalProgressBar(currentStep: Int, totalSteps: Int, modifier: Modifier = Modifier) =
    HorizontalProgressBarKt.HorizontalProgressBar(currentStep, totalSteps, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun VerticalProgressBar(
    progress: Float, modifier: Modifier = Modifier, height: Dp = DiditDimensions.progressBarHeight,
    width: Dp = DiditDimensions.progressBarWidth
) = VerticalProgressBarKt.VerticalProgressBar_UuyPYSY(progress, xh4.of(modifier), height.value, width.value, p31.of(currentComposer), 0, 0)

@Composable
fun ThemedRadioIndicator(isSelected: Boolean, modifier: Modifier = Modifier) =
    ThemedRadioIndicatorKt.ThemedRadioIndicator(isSelected, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun AppLogo(modifier: Modifier = Modifier, height: Dp = DiditDimensions.logoHeightLarge) =
    AppLogoKt.AppLogo_rAjV9yQ(xh4.of(modifier), height.value, p31.of(currentComposer), 0, 0)

@Composable
fun FeatureStepsList(steps: List<FeatureType>, currentIndex: Int, isBig: Boolean = false, modifier: Modifier = Modifier) =
    FeatureStepsListKt.FeatureStepsList(steps, currentIndex, isBig, xh4.of(modifier), p31.of(currentComposer), 0, 0)

@Composable
fun ExitConfirmationDialog(onExit: () -> Unit, onStay: () -> Unit) =
    ExitConfirmationDialogKt.ExitConfirmationDialog(action(onExit), action(onStay), p31.of(currentComposer), 0)

/** The dialog's shape and container colour keep the Java function's defaults (defaults bits 0x40, 0x80). */
@Composable
fun SdkAlertDialog(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null, title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null
) = SdkAlertDialogKt.SdkAlertDialog_88mDfTA(
    action(onDismissRequest), content(confirmButton), xh4.of(modifier), dismissButton?.let(::content),
    title?.let(::content), text?.let(::content), null, 0L, p31.of(currentComposer), 0, 0xC0
)
