/*
 * Shows the NFC document-reading bottom sheet and ties its visuals to the reader's live state.
 * NfcScanningSheet collects the progress, readResult and error flows from coordinator.nfcManager.
 * It hands any result or error back to the coordinator, and the back gesture and the Cancel button
 * both report NfcError.SessionCancelled through that same error path. progress.phase picks the
 * title, status text and animation (NfcSheetAnimation), and with progress.overallProgress it also
 * drives the dot bar (NfcDotProgressBar). triggerHaptic gives short vibration pulses when a result
 * arrives and when the phase enters AUTHENTICATING.
 */
package me.didit.sdk.features.nfc.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import me.didit.sdk.R
import me.didit.sdk.features.nfc.NfcCoordinator
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Entry composable. It owns no reading logic: it observes coordinator.nfcManager and forwards
 * outcomes to the coordinator, which decides what happens after success, error or cancel.
 */
@Composable
internal fun NfcScanningSheet(
    coordinator: NfcCoordinator
) {
    // progress is read on every recomposition, so a phase change redraws the title, status,
    // animation and dot bar together.
    val progress by coordinator.nfcManager.progress.collectAsState()
    val readResult by coordinator.nfcManager.readResult.collectAsState()
    val error by coordinator.nfcManager.error.collectAsState()
    val context = LocalContext.current

    // Watch for successful read, trigger haptic and handle success
    LaunchedEffect(readResult) {
        // The effect is keyed on readResult, so it runs once per new non-null result: a 100 ms
        // pulse, then the result goes to handleReadSuccess. A null result, before or after a read,
        // does nothing.
        readResult?.let {
            triggerHaptic(context, 100)
            coordinator.handleReadSuccess(it)
        }
    }

    // Watch for errors
    LaunchedEffect(error) {
        // Keyed on error, so handleReadError runs once when a new non-null error appears. The same
        // error value emitted again does not restart the effect.
        error?.let { coordinator.handleReadError(it) }
    }

    // Watch for phase changes to fire haptic pulses
    LaunchedEffect(progress.phase) {
        // Only entering AUTHENTICATING gives a pulse here, a shorter 50 ms one. The other phases
        // vibrate nothing from this effect.
        when (progress.phase) {
            NfcReadPhase.AUTHENTICATING -> {
                triggerHaptic(context, 50)
            }
            else -> { }
        }
    }

    // Handle back press to cancel scanning
    BackHandler {
        // The system back action is routed through the same cancellation error as the Cancel
        // button, so the coordinator sees one uniform cancel signal.
        coordinator.handleReadError(NfcError.SessionCancelled)
    }

    // Sheet state -- start hidden, then slide up
    var isSheetVisible by remember { mutableStateOf(false) }

    // The flag is flipped only after the first composition, so the offset and scrim animations
    // start from their hidden values. If it started true, the sheet would appear in place with no
    // slide-in.
    LaunchedEffect(Unit) {
        isSheetVisible = true
    }

    // The sheet starts 400 dp below its resting spot and springs up to 0. A damping ratio of 0.5
    // is under 1, so it overshoots slightly before settling.
    val sheetOffset by animateDpAsState(
        targetValue = if (isSheetVisible) 0.dp else 400.dp,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "sheet_offset"
    )

    // The scrim fades from fully transparent to 50% black over 300 ms, in parallel with the sheet
    // slide.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (isSheetVisible) 0.5f else 0f,
        animationSpec = tween(300),
        label = "scrim_alpha"
    )

    // Both children fill this box. The scrim is drawn first and the sheet on top, aligned to the
    // bottom.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Scrim overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) { /* Consume clicks on the scrim */ }
        )

        // Sheet content
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = sheetOffset)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(ThemeManager.background)
                .padding(horizontal = DiditDimensions.spacingLG)
                .padding(top = 32.dp, bottom = DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

            // The ERROR phase gives an empty title. The sheet stays on screen with a blank heading
            // until the coordinator reacts to the error.
            val title = when (progress.phase) {
                NfcReadPhase.WAITING -> stringResource(R.string.nfc_sheet_title_ready)
                NfcReadPhase.AUTHENTICATING -> stringResource(R.string.nfc_message_authenticating)
                NfcReadPhase.READING -> stringResource(R.string.nfc_message_hold_still)
                NfcReadPhase.SUCCESS -> stringResource(R.string.nfc_message_success)
                NfcReadPhase.ERROR -> ""
            }

            Text(
                text = title,
                style = DiditTypography.title,
                color = ThemeManager.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // NFC Icon with waves animation
            NfcSheetAnimation(phase = progress.phase)

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Status message
            val statusText = when (progress.phase) {
                // WAITING and AUTHENTICATING share the hold-document message. Only READING and
                // SUCCESS change the status text, and ERROR leaves it blank.
                NfcReadPhase.WAITING -> stringResource(R.string.nfc_message_hold_document)
                NfcReadPhase.AUTHENTICATING -> stringResource(R.string.nfc_message_hold_document)
                NfcReadPhase.READING -> stringResource(R.string.nfc_sheet_reading_progress)
                NfcReadPhase.SUCCESS -> stringResource(R.string.nfc_upload_success)
                NfcReadPhase.ERROR -> ""
            }

            Text(
                text = statusText,
                style = DiditTypography.body,
                color = ThemeManager.secondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DiditDimensions.spacingLG)
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // Progress bar (10 dots)
            val fillRatio = when (progress.phase) {
                // WAITING pins the bar at 0 and SUCCESS at 1, whatever overallProgress reports.
                // The other phases pass overallProgress through, e.g. 0.47 becomes 4 filled dots
                // in NfcDotProgressBar.
                NfcReadPhase.WAITING -> 0f
                NfcReadPhase.SUCCESS -> 1f
                else -> progress.overallProgress
            }

            // The bar is hidden only while WAITING, with a spacer keeping its height. It shimmers
            // only during AUTHENTICATING.
            NfcDotProgressBar(
                fillRatio = fillRatio,
                isShimmering = progress.phase == NfcReadPhase.AUTHENTICATING,
                isVisible = progress.phase != NfcReadPhase.WAITING
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXXL))

            // Cancel button
            SecondaryButton(
                text = stringResource(R.string.common_cancel),
                onClick = {
                    coordinator.handleReadError(NfcError.SessionCancelled)
                }
            )

            // This empty spacer takes the height of the system navigation bar, which lifts the
            // sheet content above it.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Phase-dependent animation: NFC icon with waves while scanning, checkmark on success.
 */
@Composable
private fun NfcSheetAnimation(phase: NfcReadPhase) {
    // The fixed 140 dp box keeps the same footprint in every phase, so swapping waves for the
    // checkmark, or for nothing on ERROR, does not move the text below.
    Box(
        modifier = Modifier
            .size(140.dp),
        contentAlignment = Alignment.Center
    ) {
        when (phase) {
            NfcReadPhase.WAITING,
            NfcReadPhase.AUTHENTICATING,
            NfcReadPhase.READING -> {
                // The wave cycle shortens as the read advances: 2000 ms while WAITING, 1500 ms
                // while AUTHENTICATING and 1200 ms while READING.
                val duration = when (phase) {
                    NfcReadPhase.AUTHENTICATING -> 1500
                    NfcReadPhase.READING -> 1200
                    else -> 2000
                }
                NfcIconWithWaves(durationMs = duration)
            }

            NfcReadPhase.SUCCESS -> {
                SuccessCheckmark()
            }

            // On ERROR the box stays empty but still reserves its 140 dp.
            NfcReadPhase.ERROR -> { /* Show nothing */ }

            else -> { }
        }
    }
}

/**
 * NFC icon with three pulsing concentric wave circles of increasing scale and staggered timing.
 */
@Composable
private fun NfcIconWithWaves(durationMs: Int) {
    // All six wave values run on this one transition, so they animate together for as long as this
    // composable stays composed.
    val infiniteTransition = rememberInfiniteTransition(label = "nfc_waves")

    // Wave 1 (inner)
    val wave1Alpha by infiniteTransition.animateFloat(
        initialValue = 0.6f, targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w1a"
    )
    // Each wave pairs a shrinking alpha with a growing scale, so a ring fades as it expands. On an
    // 80 dp base, the end scales are 104 dp, 128 dp and 152 dp for waves 1 to 3.
    val wave1Scale by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 1.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w1s"
    )

    // Wave 2 (middle, delayed)
    val wave2Alpha by infiniteTransition.animateFloat(
        initialValue = 0.4f, targetValue = 0.05f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMillis = 250, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w2a"
    )
    // The delay is part of every repeat, so wave 2's cycle lasts durationMs + 250 ms (1750 ms when
    // durationMs is 1500), and wave 3's lasts durationMs + 500 ms. The rings therefore pulse out
    // of step rather than together.
    val wave2Scale by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 1.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMillis = 250, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w2s"
    )

    // Wave 3 (outer, most delayed, largest)
    val wave3Alpha by infiniteTransition.animateFloat(
        initialValue = 0.25f, targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMillis = 500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w3a"
    )
    // At 1.9x, wave 3 reaches 152 dp, wider than the 140 dp box. scale only changes drawing, not
    // layout, so this does not resize anything around it.
    val wave3Scale by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 1.9f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, delayMillis = 500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ), label = "w3s"
    )

    // Children draw in order, later ones on top. The outermost wave is drawn first so that the
    // smaller rings and the icon sit above it.
    Box(
        modifier = Modifier
            .size(140.dp),
        contentAlignment = Alignment.Center
    ) {
        // Wave 3 (outermost, behind)
        Box(
            modifier = Modifier
                .size(80.dp)
                .scale(wave3Scale)
                .alpha(wave3Alpha)
                .border(
                    width = 2.dp,
                    color = ThemeManager.button1,
                    shape = CircleShape
                )
        )

        // Wave 2 (middle)
        Box(
            modifier = Modifier
                .size(80.dp)
                .scale(wave2Scale)
                .alpha(wave2Alpha)
                .border(
                    width = 2.dp,
                    color = ThemeManager.button1,
                    shape = CircleShape
                )
        )

        // Wave 1 (innermost)
        Box(
            modifier = Modifier
                .size(80.dp)
                .scale(wave1Scale)
                .alpha(wave1Alpha)
                .border(
                    width = 2.dp,
                    color = ThemeManager.button1,
                    shape = CircleShape
                )
        )

        // Center NFC icon
        Icon(
            painter = painterResource(R.drawable.ic_nfc_reader),
            contentDescription = "NFC",
            modifier = Modifier.size(80.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Success checkmark with spring scale-up animation.
 */
@Composable
private fun SuccessCheckmark() {
    // The Animatable is remembered, so recompositions keep its current value. It starts at 0, so
    // the checkmark grows from nothing.
    val scale = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        // This runs once, when SuccessCheckmark enters composition. A damping ratio of 0.5 makes
        // the scale pass above 1 before settling, giving a bounce.
        scale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.5f,
                stiffness = 1500f
            )
        )
    }

    Box(
        modifier = Modifier
            .size(64.dp)
            .scale(scale.value),
        contentAlignment = Alignment.Center
    ) {
        // A solid green disc fills the 64 dp box, and the white check is drawn over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(Color(0xFF34C759))
        )

        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Success",
            modifier = Modifier.size(36.dp),
            tint = Color.White
        )
    }
}

/**
 * 10-dot progress bar.
 * Filled dots = accent color, empty = low opacity gray.
 * Shimmer effect during authentication.
 */
@Composable
private fun NfcDotProgressBar(
    fillRatio: Float,
    isShimmering: Boolean = false,
    isVisible: Boolean = true
) {
    val dotCount = 10
    // The count is truncated, not rounded: 0.47 * 10 = 4.7 gives 4 dots. coerceIn clamps ratios
    // outside 0..1, e.g. 1.2 gives 12, which is clamped to 10.
    val filledCount = (fillRatio * dotCount).toInt().coerceIn(0, dotCount)

    // When hidden, the function returns early with a 12 dp spacer, the same height as a dot, so
    // the content below stays in place when the bar appears.
    if (!isVisible) {
        // Placeholder to maintain layout
        Spacer(modifier = Modifier.height(12.dp))
        return
    }

    // The shimmer transition exists only while isShimmering is true. When the flag turns off, it
    // leaves composition and the offset falls back to 0.
    val shimmerOffset = if (isShimmering) {
        val shimmerTransition = rememberInfiniteTransition(label = "dots_shimmer")
        // The offset runs linearly from -1 to 12 over 1500 ms, past both ends of the dot indices
        // 0..9, so the bright spot enters and leaves the row fully.
        shimmerTransition.animateFloat(
            initialValue = -1f,
            targetValue = 12f,
            animationSpec = infiniteRepeatable(
                animation = tween(1500, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ), label = "shimmer"
        ).value
    } else {
        0f
    }

    val filledColor = ThemeManager.button1
    val emptyColor = Color.Gray.copy(alpha = 0.25f)

    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(dotCount) { index ->
            val isFilled = index < filledCount

            // Two-tone shimmer: dots near the shimmer wave get brighter accent
            val dotColor = if (isShimmering) {
                // While shimmering, the filled state is ignored, and each dot's alpha depends only
                // on its distance from the moving offset. For example, with the offset at 4.5, dot
                // 4 has distance 0.5 and alpha 1 - 0.5/3 ≈ 0.83, while dot 0 has distance 4.5,
                // giving -0.5, which is clamped up to 0.15.
                val distance = abs(index - shimmerOffset)
                val shimmerIntensity = (1f - (distance / 3f)).coerceIn(0.15f, 1f)
                filledColor.copy(alpha = shimmerIntensity)
            } else {
                // Outside the shimmer, the dot's color is the plain two-tone fill: accent for
                // indices below filledCount, faint gray for the rest.
                if (isFilled) filledColor else emptyColor
            }

            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(dotColor)
            )
        }
    }
}

/**
 * Vibrates the device once for durationMs. It runs from the sheet's effects and never throws to
 * them.
 */
private fun triggerHaptic(context: Context, durationMs: Long) {
    try {
        // On API 31 and above, the default vibrator comes from VibratorManager, otherwise from the
        // older vibrator service. A failed cast or a missing service leaves vibrator null, and the
        // safe calls below then do nothing.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        // On API 26 and above, a one-shot VibrationEffect at default amplitude is used. Older
        // devices fall back to the deprecated vibrate(long).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(effect)
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(durationMs)
        }
    } catch (_: Exception) {
        // Haptic feedback is optional -- silent failure
    }
}
