/*
 * Shows two face-step screens in Compose: a processing overlay with a spinner, a fixed title and a
 * rotating status message, and a sheet confirming the face capture. BackendProcessingOverlay keeps
 * three remembered values: a readiness flag set by a one-time 2-second delay, a shuffled order of
 * message indices, and a position in that order that a second effect advances with no end. Both
 * effects are keyed on Unit, so they start once when the overlay enters composition and are
 * cancelled when it leaves. FaceCapturedSheet holds no state and only draws a dimmed screen with a
 * bottom card.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import kotlinx.coroutines.delay
import me.didit.sdk.R

import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

@Composable
internal fun BackendProcessingOverlay(
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // The resource holds all messages in one string separated by "|", so for "A|B|C" messages
    // becomes three entries indexed 0 to 2.
    val messages = stringResource(R.string.face_processing_messages)
        .split("|")
    val title = stringResource(R.string.face_processing_title)

    var isReady by remember { mutableStateOf(false) }

    // remember keeps the shuffled order and the position across recompositions; the order is a
    // permutation of message indices such as [2, 0, 1], so each message appears once before the
    // next reshuffle.
    var visibleOrder by remember { mutableStateOf(messages.indices.shuffled()) }
    var currentIndex by remember { mutableStateOf(0) }

    // Wait 2 seconds before showing the overlay
    LaunchedEffect(Unit) {
        delay(2000L)
        isReady = true
    }

    // Cycle through the messages, each shown for 2 or 4 seconds picked at random
    LaunchedEffect(Unit) {
        // The first message stays for one random interval before the loop advances; the delays
        // suspend the coroutine, so this loop ends only when composition cancels it.
        delay((if (Random.nextBoolean()) 2L else 4L) * 1000L)
        while (true) {
            val nextPos = currentIndex + 1
            // Traced with three messages: positions 0, 1 and 2 are shown, then nextPos 3 fails
            // this check and a new order starts at position 0, so the last message of one order
            // can come straight back as the first of the next.
            if (nextPos >= visibleOrder.size) {
                // Reshuffle
                visibleOrder = messages.indices.shuffled()
                currentIndex = 0
            } else {
                currentIndex = nextPos
            }
            delay((if (Random.nextBoolean()) 2L else 4L) * 1000L)
        }
    }

    // Both effects are declared above this return, so the message cycle already runs while the
    // overlay is hidden; moving them below it would stop them from starting until isReady turns
    // true.
    if (!isReady) {
        // Nothing is shown until the initial delay has passed
        return
    }

    // Falls back to message index 0 if the position has no entry in the order, and to an empty
    // text if that index has no message.
    val currentMessage = messages.getOrNull(visibleOrder.getOrNull(currentIndex) ?: 0) ?: ""

    ScreenContainer {
        FeatureStepsHeader(currentStep, totalSteps, null, onClose)

        // Spacers above and below keep the processing content vertically centered
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DiditDimensions.spacingXL),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ThemeManager.button1,
                strokeWidth = 4.dp,
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    style = DiditTypography.headline,
                    color = ThemeManager.primary,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = currentMessage,
                    style = DiditTypography.body,
                    color = ThemeManager.secondary,
                    textAlign = TextAlign.Center,
                )
            }
        }

        Spacer(Modifier.weight(1f))
        
        // Bottom Powered By
        PoweredByView(modifier = Modifier.padding(DiditDimensions.spacingLG))
    }
}

/**
 * Full-screen dim with a bottom card holding a check badge and the upload success text; it takes
 * no parameters and offers no callbacks.
 */
@Composable
internal fun FaceCapturedSheet() {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8f)), // Dark background covering entire screen
    ) {
        // Clip comes before background so the fill follows the rounded top corners, and
        // navigationBarsPadding comes after background so the card colour extends behind the
        // navigation bar while its content stays above it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color(0xFF2C2C2E).copy(alpha = 0.98f))
                .navigationBarsPadding()
                .padding(DiditDimensions.spacingXL),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 32 dp check icon sits centred in a 48 dp circle filled with the theme button
            // colour.
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ThemeManager.button1),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.White,
                )
            }
            Text(
                text = stringResource(R.string.face_upload_success),
                style = DiditTypography.headline,
                color = Color.White,
            )
        }
    }
}
