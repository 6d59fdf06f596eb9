/*
 * Shows a full-screen bottom sheet for the face-upload flow, and the content it shows depends on
 * the FaceUploadState it is given. FaceUploadStatusSheet picks one block per state: a spinner
 * while uploading or processing, a check mark that calls onContinue after a pause, a silent
 * forward to a backend-supplied step, or an error with one button. The timed callbacks run inside
 * LaunchedEffect blocks keyed on their data, so each distinct response or step fires once rather
 * than on every recomposition. The sheet keeps no state of its own: it only reads the state passed
 * in and reports through the callbacks.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import me.didit.sdk.R
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * onAdvanced defaults to a no-op, so a caller that omits it and hits the forward branch sees the
 * processing spinner stay on screen, because nothing replaces the state.
 */
@Composable
internal fun FaceUploadStatusSheet(
    state: FaceUploadState,
    onRetry: () -> Unit,
    onContinue: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Visible for every state except Idle. The slide offsets use the full content height (it), so
    // the sheet enters from below the screen and leaves the same way.
    AnimatedVisibility(
        visible = state != FaceUploadState.Idle,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it }),
    ) {
        // Dims the whole screen behind the sheet. The clickable has no indication and an empty
        // onClick, so it absorbs taps: they do not reach the UI underneath, and tapping outside
        // the panel does not dismiss it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        ) {
            // Panel anchored to the bottom with only the top corners rounded.
            // navigationBarsPadding comes before the inner spacing so the content clears the
            // system navigation bar.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(Color(0xFF2E2E2E).copy(alpha = 0.98f))
                    .navigationBarsPadding()
                    .padding(DiditDimensions.spacingXL),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Idle renders nothing here, since the visibility check above already hides the
                // sheet for that state.
                when (state) {
                    is FaceUploadState.Idle -> {}
                    is FaceUploadState.Uploading -> LoadingContent(
                        text = stringResource(R.string.face_upload_uploading),
                    )
                    is FaceUploadState.Processing -> LoadingContent(
                        text = stringResource(R.string.face_upload_processing),
                    )
                    is FaceUploadState.Success -> SuccessContent(
                        response = state.response,
                        onContinue = onContinue,
                    )
                    is FaceUploadState.Error -> {
                        // Not retryable but the backend supplied a next step:
                        // advance to it instead of showing the error.
                        if (!state.canRetry && state.nextStep != null) {
                            AdvancedContent(
                                step = state.nextStep,
                                onAdvanced = onAdvanced,
                            )
                        } else {
                            // Reached when a retry is allowed, or when retry is not allowed but no
                            // next step was supplied.
                            ErrorContent(
                                message = state.message,
                                canRetry = state.canRetry,
                                onRetry = onRetry,
                                onDismiss = onDismiss,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared by the Uploading and Processing states and by AdvancedContent. It shows an indeterminate
 * spinner in the theme's button colour above a caption.
 */
@Composable
private fun LoadingContent(text: String) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingXL),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ThemeManager.button1,
            strokeWidth = 4.dp,
        )
        Text(
            text = text,
            style = DiditTypography.body,
            color = Color.White,
        )
    }
}

@Composable
private fun SuccessContent(
    response: NextStepResponse,
    onContinue: (NextStepResponse) -> Unit,
) {
    // Keyed on response, so a new response restarts the 1500 ms wait. If the state changes before
    // the delay ends, this content leaves composition, the coroutine is cancelled, and onContinue
    // is never called for that response.
    LaunchedEffect(response) {
        delay(1500)
        onContinue(response)
    }

    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingXL),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
    ) {
        // 48 dp circular badge in the theme button colour, holding a 32 dp white check mark. The
        // null contentDescription leaves the icon out of accessibility announcements, and the
        // headline below carries the meaning.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(ThemeManager.button1),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(32.dp),
            )
        }
        Text(
            text = stringResource(R.string.face_upload_success),
            style = DiditTypography.headline,
            color = Color.White,
        )
        // Dimmed caption telling the user the flow will move on without a tap, which matches the
        // timed callback above.
        Text(
            text = stringResource(R.string.upload_continuing_automatically),
            style = DiditTypography.caption,
            color = Color.White.copy(alpha = 0.7f),
        )
    }
}

/**
 * Shows the processing indicator and forwards to the next step
 * supplied by the backend after a short delay.
 */
@Composable
private fun AdvancedContent(
    step: SessionCurrentStep,
    onAdvanced: (SessionCurrentStep) -> Unit,
) {
    // Same pattern as the success timer, but with 500 ms: a different step restarts the wait, and
    // leaving composition early cancels it without calling onAdvanced.
    LaunchedEffect(step) {
        delay(500)
        onAdvanced(step)
    }

    // Reuses the processing text, so forwarding to the next step looks like a continuation of
    // processing rather than an error.
    LoadingContent(
        text = stringResource(R.string.face_upload_processing),
    )
}

@Composable
private fun ErrorContent(
    message: String,
    canRetry: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
    ) {
        // Red-tinted circle holding a plain text glyph rather than an icon, sized by the title
        // text style.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(Color.Red.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "↻",
                style = DiditTypography.title,
                color = Color.Red,
            )
        }
        // An empty message from the state falls back to the generic localized error string.
        Text(
            text = message.ifEmpty { stringResource(R.string.face_upload_error) },
            style = DiditTypography.body,
            color = Color.White.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
        )
        // Both branches use the same retry label; canRetry only decides whether a tap calls
        // onRetry or onDismiss.
        if (canRetry) {
            PrimaryButton(
                text = stringResource(R.string.face_upload_retry),
                onClick = onRetry,
            )
        } else {
            PrimaryButton(
                text = stringResource(R.string.face_upload_retry),
                onClick = onDismiss,
            )
        }
    }
}
