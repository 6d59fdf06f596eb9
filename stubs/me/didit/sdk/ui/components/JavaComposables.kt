// The Java composables of this package as Kotlin callers reach them (no library counterpart): each
// takes the Java function's parameters and defaults and calls it with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import me.didit.sdk.ui.theme.DiditDimensions
import unnamed.dt7
import unnamed.is2
import unnamed.p31
import unnamed.sr2
import unnamed.xh4

private fun action(onClick: () -> Unit) = sr2<dt7> { onClick(); dt7.a }

@Suppress("UNCHECKED_CAST")
private fun content(body: @Composable () -> Unit) = is2<p31, Int, dt7> { composer, changed ->
    (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), changed)
    dt7.a
}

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
