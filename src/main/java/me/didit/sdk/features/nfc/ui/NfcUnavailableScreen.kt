/*
 * Shows that NFC reading isn't possible here and, when skipping is allowed, asks the backend to
 * skip the NFC step, then passes the next step it returns to onComplete. Three remembered state
 * values drive the screen: a busy flag, an error text and an attempt counter that keys the effect
 * running the request. On success, the response is merged into the SDK's session step data before
 * onComplete runs. On failure, the error is shown in a red row and the Skip button comes back so
 * the user can retry.
 */
package me.didit.sdk.features.nfc.ui

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Error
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.NfcApiClient
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Screen shown when NFC detection fails or NFC is not available on the device.
 */
@Composable
fun NfcUnavailableScreen(
    currentFeatureIndex: Int,
    totalFeatures: Int,
    allowSkip: Boolean,
    onClose: (() -> Unit)? = null,
    onComplete: (SessionCurrentStep) -> Unit
) {
    // Drives both the progress row and the button's visibility; while true the Skip button is
    // removed, so a second request can't be started from the UI.
    var isSkipping by remember { mutableStateOf(false) }
    var skipError by remember { mutableStateOf<String?>(null) }
    // Read only as the effect key; each increment cancels nothing in flight here because the
    // button is hidden during a request, and simply relaunches the effect.
    var skipAttempt by remember { mutableStateOf(0) }

    // Auto-skip if allowed
    LaunchedEffect(skipAttempt) {
        // The effect is keyed on skipAttempt, so the skip request runs once when this screen enters
        // composition and again on each Skip tap, not on every recomposition. When allowSkip is
        // false, no request is sent and the screen only shows the message.
        if (allowSkip) {
            isSkipping = true
            skipError = null
            try {
                // Throwing here routes a missing token or context into the same catch path, so the
                // user sees the message and can retry like any network failure.
                val token = DiditSdk.sessionToken ?: throw Exception("No session token")
                val appContext = DiditSdk.getApplicationContext() ?: throw Exception("No application context")
                val nextStepResponse = NfcApiClient.skipNfc(token, appContext)
                // Runs before onComplete so whatever screen handles the next step already sees the
                // merged session data.
                updateSessionFromResponse(nextStepResponse)
                isSkipping = false
                // nextStepEnum from the response decides where the flow goes next; this screen
                // does no routing itself.
                onComplete(nextStepResponse.nextStepEnum)
            } catch (e: Exception) {
                isSkipping = false
                // Falls back to a fixed text when the exception has no message, so the red error
                // row always has something to show.
                skipError = e.message ?: "Skip failed"
                // Logging is gated on SdkLogger so release hosts that disable it get no error
                // output from this screen.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[NfcUnavailableScreen] Auto-skip failed: ${e.message}")
                }
            }
        }
    }

    ScreenContainer {
        // The index is zero-based and the header is one-based: index 0 of 3 features shows step 1
        // of 3.
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onClose = onClose
        )

        // This spacer and the one after the column have equal weight, so leftover height is split
        // evenly and the message stays vertically centered.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier
                .padding(DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL)
        ) {
            // NFC icon
            Text(
                text = "📱",
                fontSize = 48.sp,
                textAlign = TextAlign.Center
            )

            // Title
            Text(
                text = stringResource(R.string.nfc_not_supported_title),
                style = DiditTypography.title,
                color = ThemeManager.primary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // Description
            Text(
                text = stringResource(R.string.nfc_not_supported_description),
                style = DiditTypography.body,
                color = ThemeManager.secondary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // Error message
            skipError?.let { error ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.Red.copy(alpha = 0.1f),
                            RoundedCornerShape(DiditDimensions.radiusMedium)
                        )
                        .padding(DiditDimensions.spacingMD),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
                ) {
                    // No content description because the text beside it already carries the error
                    // for accessibility.
                    Icon(
                        imageVector = Icons.Rounded.Error,
                        contentDescription = null,
                        tint = Color.Red
                    )
                    Text(
                        text = error,
                        style = DiditTypography.body,
                        color = Color.Red
                    )
                }
            }

            // Processing indicator
            if (isSkipping) {
                // Shown only while a request is in flight; it replaces the Skip button, which is
                // hidden under the same flag.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = ThemeManager.button1,
                        strokeWidth = 2.dp
                    )
                    Text(
                        text = stringResource(R.string.upload_processing),
                        style = DiditTypography.body,
                        color = ThemeManager.secondary
                    )
                }
            }
        }

        Spacer(Modifier.weight(1f))

        // Skip button
        if (allowSkip && !isSkipping) {
            // Without allowSkip this block never appears, leaving the header's close action as the
            // only way out.
            Column(
                modifier = Modifier
                    .padding(DiditDimensions.spacingLG),
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
            ) {
                // Setting isSkipping first hides the button in the same frame as the tap, and
                // clearing skipError removes the old red row before the retry starts.
                PrimaryButton(
                    text = stringResource(R.string.nfc_skip),
                    onClick = {
                        isSkipping = true
                        skipError = null
                        skipAttempt++
                    },
                    enabled = !isSkipping
                )
                PoweredByView()
            }
        }
    }

    LaunchedEffect(isSkipping, skipError) {
        if (isSkipping && skipError != null) {
        }
    }
}

/**
 * If the SDK has no session step data yet, nothing is stored, but the caller still goes on to
 * onComplete with the response's next step.
 */
private fun updateSessionFromResponse(nextStepResponse: NextStepResponse) {
    DiditSdk.sessionStepData?.let { current ->
        val updated = nextStepResponse.applyTo(current)
        DiditSdk.updateSessionStepData(updated)
    }
}
