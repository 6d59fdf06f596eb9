/*
 * Shows a dimmed full-screen overlay with a bottom sheet for the current document upload state,
 * and hides both with a fade and slide once the state is Idle. The public composable picks one
 * private content block per state. The loading states show a spinner. Success and Advanced call
 * their callback on their own after a fixed delay, while NeedBack and the error states wait for a
 * button press. Callbacks are only invoked here and no state is changed, so the caller must move
 * the state on after each callback.
 */
package me.didit.sdk.features.document.components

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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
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
import me.didit.sdk.R
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Bottom sheet showing upload status (loading, success, error)
 */
@Composable
fun DocumentUploadStatusSheet(
    state: UploadStatusState,
    side: DocumentSide,
    onRetry: () -> Unit,
    onScanBack: () -> Unit,
    onComplete: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Visibility depends only on the state. Any non-Idle state slides the sheet up from an offset
    // equal to its own full height, and Idle slides it back down. During the exit animation the
    // content is recomposed with the Idle state, so the sheet body below is empty while it leaves.
    AnimatedVisibility(
        visible = state != UploadStatusState.Idle,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
    ) {
        // Full screen overlay that swallows touches
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { }
        ) {
            // Sheet anchored to the bottom
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(Color(0xFF2C2C2E).copy(alpha = 0.98f))
                    .navigationBarsPadding()
                    .padding(DiditDimensions.spacingXL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each state chooses one content block. Success, Advanced, Error and
                // DocumentNotAllowedError pass their data on, and side only changes the title and
                // button text of the two error blocks. The else branch draws nothing for any state
                // not listed.
                when (state) {
                    is UploadStatusState.Idle -> {
                        // Should not happen due to AnimatedVisibility
                    }
                    is UploadStatusState.Uploading -> {
                        // Uploading and Processing share the same spinner layout and differ only
                        // in the string shown.
                        LoadingContent(text = stringResource(R.string.upload_uploading))
                    }
                    is UploadStatusState.Processing -> {
                        LoadingContent(text = stringResource(R.string.upload_processing))
                    }
                    is UploadStatusState.Success -> {
                        // Success hands the whole response to onComplete once the delay in
                        // SuccessContent has passed. No button is shown.
                        SuccessContent(
                            response = state.response,
                            onComplete = onComplete
                        )
                    }
                    is UploadStatusState.Advanced -> {
                        // Auto-advance to next step after a brief moment
                        AdvancedContent(
                            step = state.nextStep,
                            onAdvanced = onAdvanced
                        )
                    }
                    is UploadStatusState.NeedBack -> {
                        // NeedBack is the only state that routes to onScanBack rather than
                        // onRetry.
                        NeedBackContent(onScanBack = onScanBack)
                    }
                    is UploadStatusState.Error -> {
                        // Both error states use the same onRetry, so one retry handler serves
                        // plain failures and rejected document types alike.
                        ErrorContent(
                            message = state.message,
                            side = side,
                            onRetry = onRetry
                        )
                    }
                    is UploadStatusState.DocumentNotAllowedError -> {
                        DocumentNotAllowedContent(
                            message = state.message,
                            documentType = state.documentType,
                            countryCode = state.countryCode,
                            side = side,
                            onRetry = onRetry
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Spinner and caption used for both in-progress states and while waiting to auto-advance. It has
 * no callbacks and no way to dismiss it.
 */
@Composable
private fun LoadingContent(
    text: String
) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner colour follows the theme's button1, the same colour used for the check
        // circles, so the sheet matches the host theme.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ThemeManager.button1,
            strokeWidth = 4.dp
        )
        Text(
            text = text,
            color = Color.White,
            style = DiditTypography.body
        )
    }
}

/**
 * Confirms a verified document and then calls onComplete without any user input.
 */
@Composable
private fun SuccessContent(
    response: NextStepResponse,
    onComplete: (NextStepResponse) -> Unit
) {
    // Auto-complete after a brief moment
    LaunchedEffect(response) {
        // The effect is keyed on response, so it restarts only when a different response arrives.
        // If this block leaves composition before 1500 ms, for example because the state switches
        // to Error, the coroutine is cancelled and onComplete is never called.
        kotlinx.coroutines.delay(1500)
        // Runs once per key. If the state stays on Success with the same response, later
        // recompositions do not call onComplete again.
        onComplete(response)
    }
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Checkmark circle
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(ThemeManager.button1),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        }
        
        Text(
            text = stringResource(R.string.upload_document_verified),
            color = Color.White,
            style = DiditTypography.headline
        )
        Text(
            text = stringResource(R.string.upload_continuing_automatically),
            color = Color.White.copy(alpha = 0.7f),
            style = DiditTypography.caption
        )
    }
}

/**
 * Shows the processing spinner for 500 ms and then hands the next step to onAdvanced, which is a
 * no-op unless the caller of the public composable supplies one.
 */
@Composable
private fun AdvancedContent(
    step: me.didit.sdk.models.session.SessionCurrentStep,
    onAdvanced: (me.didit.sdk.models.session.SessionCurrentStep) -> Unit
) {
    // Auto-advance to next step after a brief moment
    LaunchedEffect(step) {
        // Keyed on step, so recomposing with the same step does not fire again. Leaving
        // composition within the 500 ms cancels the call.
        kotlinx.coroutines.delay(500)
        onAdvanced(step)
    }
    // Reuses the Processing text, so moving from Processing to Advanced looks the same on screen.
    LoadingContent(text = stringResource(R.string.upload_processing))
}

/**
 * Confirms the front side and then waits for a tap to scan the back. Nothing here advances on its
 * own.
 */
@Composable
private fun NeedBackContent(
    onScanBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Checkmark circle
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(ThemeManager.button1),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
        }
        
        Text(
            text = stringResource(R.string.upload_front_side_verified),
            color = Color.White,
            style = DiditTypography.headline
        )
        Text(
            text = stringResource(R.string.upload_scan_back_side),
            color = Color.White.copy(alpha = 0.7f),
            style = DiditTypography.body,
            textAlign = TextAlign.Center
        )
        
        // This spacer adds to the column's spacedBy gap, so the button sits spacingLG plus
        // spacingMD below the text.
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        
        // The only action in this block. onScanBack is forwarded unchanged from the public
        // composable.
        PrimaryButton(
            text = stringResource(R.string.upload_scan_back),
            onClick = onScanBack
        )
    }
}

/**
 * Error layout for a document the flow does not accept. It has the same header and button as
 * ErrorContent, plus a pill showing the issuing country's flag and the document type.
 */
@Composable
private fun DocumentNotAllowedContent(
    message: String,
    documentType: String,
    countryCode: String,
    side: DocumentSide,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Red error circle
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(Color.Red.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Red
            )
        }
        
        // The title is the side's label, not an error heading, so the user sees which side failed.
        Text(
            text = side.getLabel(),
            color = Color.White,
            style = DiditTypography.headline
        )
        
        // Document type and country
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.1f))
                .padding(horizontal = DiditDimensions.spacingMD, vertical = DiditDimensions.spacingSM),
            horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Country flag
            RemoteFlagView(
                countryCode = countryCode.lowercase(),
                modifier = Modifier.size(20.dp)
            )
            // documentType is shown exactly as given. The flag beside it gets the country code
            // lowercased, so RemoteFlagView receives "de" for "DE".
            Text(
                text = documentType,
                color = Color.White,
                style = DiditTypography.caption
            )
        }
        
        // Unlike ErrorContent, this message is shown even when empty, with no fallback text.
        Text(
            text = message,
            color = Color.White.copy(alpha = 0.7f),
            style = DiditTypography.body,
            textAlign = TextAlign.Center
        )
        
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        
        // This when has no else branch, so it must list every DocumentSide. Adding a side requires
        // a new branch here and in ErrorContent.
        val buttonText = when (side) {
            DocumentSide.FRONT -> stringResource(R.string.upload_scan_the_front)
            DocumentSide.BACK -> stringResource(R.string.upload_scan_the_back)
        }
        
        PrimaryButton(
            text = buttonText,
            onClick = onRetry
        )
    }
}

/**
 * Generic failure view with a red error icon, the failing side as the title, the message, and a
 * retry button labelled for that side.
 */
@Composable
private fun ErrorContent(
    message: String,
    side: DocumentSide,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Red error circle
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(Color.Red.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Error,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Red
            )
        }
        
        Text(
            text = side.getLabel(),
            color = Color.White,
            style = DiditTypography.headline
        )
        
        // An empty message falls back to the generic unknown-error string. A blank but non-empty
        // message, such as a single space, is shown as it is.
        Text(
            text = message.ifEmpty { stringResource(R.string.upload_error_unknown) },
            color = Color.White.copy(alpha = 0.7f),
            style = DiditTypography.body,
            textAlign = TextAlign.Center
        )
        
        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
        
        // Button text specific to side
        val buttonText = when (side) {
            // FRONT asks the user to scan the front and BACK the back, but both buttons call the
            // same onRetry. Which capture restarts is decided by the caller.
            DocumentSide.FRONT -> stringResource(R.string.upload_scan_the_front)
            DocumentSide.BACK -> stringResource(R.string.upload_scan_the_back)
        }
        
        // Retrying only calls onRetry. The sheet stays visible until the caller sets the state
        // back to Idle or another state.
        PrimaryButton(
            text = buttonText,
            onClick = onRetry
        )
    }
}
