/*
 * Renders the email verification step as a Compose screen whose state all comes from
 * EmailCoordinator flows. The boolean showOTPInput switches it between an address-entry phase and
 * a code-entry phase. User actions go back to the coordinator through updateEmail, sendCode,
 * verifyCode, resendCode, goBackToInput and dismissError. The typed code is the one piece of state
 * kept locally, in remembered state. Each action that leaves or restarts the code phase clears
 * that local code first. Errors appear as a dialog in code mode and as inline caption text in
 * address mode.
 */
package me.didit.sdk.features.email.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.features.email.EmailCoordinator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.OTPCodeInput
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Email verification view with two input modes:
 * 1. Email input + "Send Code" button (initial state)
 * 2. OTP code input + "Verify" button + "Resend code" (after code sent)
 */
@Composable
fun EmailVerificationView(
    coordinator: EmailCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
    // Each collectAsState subscription recomposes the screen whenever the coordinator emits, so
    // the flow values below drive every label, enabled flag and branch in this view.
    val email by coordinator.email.collectAsState()
    val showOTPInput by coordinator.showOTPInput.collectAsState()
    val codeSize by coordinator.codeSize.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    // countdown is compared with zero in email mode to label and block the send button, and
    // formattedCountdown() turns it into display text in both phases.
    val countdown by coordinator.countdown.collectAsState()
    val isResendAllowed by coordinator.isResendAllowed.collectAsState()
    val isEmailPreFilled by coordinator.isEmailPreFilled.collectAsState()

    // The OTP digits live here rather than in the coordinator, so verifyCode only ever sees them
    // as an argument. Returning to email input, resending and dismissing an error dialog all reset
    // this to empty, so OTPCodeInput starts blank.
    var otpCode by remember { mutableStateOf("") }
    // This can be null when no software keyboard controller is available, which is why the Done
    // action hides the keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Error dialog
    if (errorMessage != null && showOTPInput) {
        // This dialog is shown only in OTP mode. Both dismissing it and pressing its button clear
        // otpCode before dismissError, so the user retypes the whole code after a failed attempt.
        SdkAlertDialog(
            onDismissRequest = {
                otpCode = ""
                coordinator.dismissError()
            },
            confirmButton = {
                TextButton(onClick = {
                    otpCode = ""
                    coordinator.dismissError()
                }) {
                    Text(stringResource(R.string.email_error_try_again))
                }
            },
            title = { Text(stringResource(R.string.email_error_title)) },
            text = { Text(errorMessage ?: "") },
        )
    }

    // imePadding lifts the content above the on-screen keyboard, and verticalScroll lets it scroll
    // when it no longer fits. The header gets a one-based step, so currentFeatureIndex 0 with
    // totalFeatures 3 reads as step 1 of 3.
    ScreenContainer(
        modifier = Modifier
            .imePadding()
            .padding(horizontal = DiditDimensions.spacingXL)
            .verticalScroll(rememberScrollState()),
    ) {
        // Header — the back button is only offered in OTP mode, where it returns to email input.
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onBack = if (showOTPInput) {
                {
                    // Clearing the local code before goBackToInput matches the edit-email button
                    // in the code phase, so both exits behave the same.
                    otpCode = ""
                    coordinator.goBackToInput()
                }
            } else {
                null
            },
            onClose = onClose,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // Title
        Text(
            text = stringResource(R.string.email_title),
            style = DiditTypography.title,
            color = ThemeManager.primary,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // Description
        Text(
            text = if (showOTPInput) {
                // codeSize is passed as the format argument, so the description follows whatever
                // length the coordinator reports rather than a fixed digit count.
                stringResource(R.string.email_description_enter_code, codeSize)
            } else {
                stringResource(R.string.email_description)
            },
            style = DiditTypography.body,
            color = ThemeManager.secondary,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // Only showOTPInput decides the phase. The email, loading, error and countdown flows are
        // read in both branches.
        if (!showOTPInput) {
            // PHASE 1: Email input
            OutlinedTextField(
                value = email,
                onValueChange = { coordinator.updateEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading && !isEmailPreFilled,
                placeholder = { Text("example@gmail.com") },
                trailingIcon = {
                    if (email.isNotEmpty() && !isEmailPreFilled) {
                        // Clearing goes through updateEmail, so the coordinator's copy stays the
                        // only source of the address. The icon is not shown for a pre-filled
                        // address, which matches the field being disabled in that case.
                        IconButton(onClick = { coordinator.updateEmail("") }) {
                            Icon(
                                imageVector = Icons.Outlined.Cancel,
                                contentDescription = "Clear",
                                tint = ThemeManager.pillText,
                            )
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        if (coordinator.isValidEmail()) {
                            // Done hides the keyboard and then sends only when isValidEmail
                            // passes. It does not check isLoading or countdown the way the
                            // button's enabled flag does, so any such throttling on this path is
                            // left to sendCode.
                            coordinator.sendCode()
                        }
                    },
                ),
                singleLine = true,
                shape = RoundedCornerShape(ThemeManager.radiusButton),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ThemeManager.pillText,
                    unfocusedTextColor = ThemeManager.pillText,
                    disabledTextColor = ThemeManager.pillText.copy(alpha = 0.5f),
                    focusedContainerColor = ThemeManager.surface2,
                    unfocusedContainerColor = ThemeManager.surface2,
                    disabledContainerColor = ThemeManager.surface2,
                    cursorColor = ThemeManager.button1,
                    focusedBorderColor = ThemeManager.surface2,
                    unfocusedBorderColor = ThemeManager.surface2,
                    disabledBorderColor = ThemeManager.surface2,
                ),
            )

            // Error message
            if (errorMessage != null && !showOTPInput) {
                // This is reached only in email mode, so here the error appears as inline caption
                // text under the field instead of in the dialog.
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = errorMessage ?: "",
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E),
                )
            }

            // The weighted spacer takes the remaining height, which pushes the send button toward
            // the bottom of the container.
            Spacer(modifier = Modifier.weight(1f))

            // "Send Code" / "Sending..." / countdown button
            PrimaryButton(
                text = when {
                    // Loading takes precedence over the countdown, and the countdown over the
                    // default label. For example, with isLoading false and countdown 30, the
                    // send-in label shows formattedCountdown(), and the button stays disabled
                    // until countdown is zero or below.
                    isLoading -> stringResource(R.string.email_sending_code)
                    countdown > 0 -> stringResource(R.string.email_send_code_in, coordinator.formattedCountdown())
                    else -> stringResource(R.string.email_send_code)
                },
                onClick = { coordinator.sendCode() },
                enabled = coordinator.isValidEmail() && !isLoading && countdown <= 0,
                isLoading = isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // PHASE 2: OTP Verification
            // Email display with "Change email" button
            Row(
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This shows the address the code was sent to, read from the same email flow that
                // backs the input field in the first phase.
                Text(
                    text = email,
                    style = DiditTypography.bodyMedium,
                    color = ThemeManager.onBackground,
                )
                // Like the header back action, this also clears otpCode, so a partial code is
                // not shown when the user comes back.
                IconButton(
                    onClick = {
                        otpCode = ""
                        coordinator.goBackToInput()
                    },
                    modifier = Modifier.size(24.dp),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Edit,
                        contentDescription = "Change email",
                        tint = ThemeManager.onBackground,
                    )
                }
            }

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            // OTP input
            OTPCodeInput(
                code = otpCode,
                onCodeChange = { otpCode = it },
                codeLength = codeSize,
                onCodeComplete = { code ->
                    // Auto-verify when the code is complete. No-op while a verify
                    // is already in flight to avoid double submission.
                    if (!isLoading) {
                        // This path verifies the code passed in by OTPCodeInput, while the Verify
                        // button below submits the local otpCode. Both reach the same verifyCode
                        // method.
                        coordinator.verifyCode(code)
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.weight(1f))

            // "Resend code" / countdown (secondary)
            SecondaryButton(
                text = if (isResendAllowed) {
                    // Here isResendAllowed, not countdown, picks both the label and the enabled
                    // state, while formattedCountdown still supplies the remaining-time text.
                    // Pressing resend clears the typed code before calling resendCode.
                    stringResource(R.string.email_resend)
                } else {
                    stringResource(R.string.email_resend_in, coordinator.formattedCountdown())
                },
                onClick = {
                    otpCode = ""
                    coordinator.resendCode()
                },
                enabled = isResendAllowed && !isLoading,
                modifier = Modifier.fillMaxWidth(),
            )

            // The Verify button below is enabled only when otpCode's length exactly equals
            // codeSize. With codeSize 6, five digits leave it disabled, and isLoading also
            // disables it while a request runs.
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

            // "Verify" (primary)
            PrimaryButton(
                text = stringResource(R.string.email_verify),
                onClick = { coordinator.verifyCode(otpCode) },
                enabled = otpCode.length == codeSize && !isLoading,
                isLoading = isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // PoweredByView sits after the phase branch, so it appears at the bottom in both modes.
        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
    }
}
