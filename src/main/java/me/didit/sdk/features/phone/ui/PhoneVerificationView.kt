/*
 * Renders the phone verification step as a Compose screen that switches between entering a phone
 * number and entering a one-time code, driven by state flows exposed by PhoneCoordinator. Every
 * coordinator value is collected at the top, and user actions such as typing, choosing a country
 * or channel, sending, verifying, resending and going back are forwarded to coordinator methods.
 * Only the typed code and the visibility of the country picker and channel selector are held as
 * local remembered state. showOTPInput picks which half is drawn. Each path back to number entry,
 * each error dismissal and each resend clears the local code before calling the coordinator.
 */
package me.didit.sdk.features.phone.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.features.phone.components.ChannelSelector
import me.didit.sdk.features.phone.components.PhoneCountryPicker
import me.didit.sdk.features.phone.components.channelIconRes
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.OTPCodeInput
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SdkAlertDialog
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * currentFeatureIndex is zero-based and is shown to the header as a one-based step. onClose is
 * optional and is passed straight to the header.
 */
@Composable
fun PhoneVerificationView(
    coordinator: PhoneCoordinator,
    totalFeatures: Int,
    currentFeatureIndex: Int,
    onClose: (() -> Unit)? = null,
    onBack: () -> Unit
) {
    // Each collected flow triggers recomposition when the coordinator emits, so every branch below
    // reads the latest coordinator state rather than a local copy.
    val phoneNumber by coordinator.phoneNumber.collectAsState()
    val countryCode by coordinator.countryCallingCode.collectAsState()
    val countryAlpha2 by coordinator.countryAlpha2Code.collectAsState()
    val selectedChannel by coordinator.selectedChannel.collectAsState()
    val availableChannels by coordinator.availableChannels.collectAsState()
    val showOTPInput by coordinator.showOTPInput.collectAsState()
    val codeSize by coordinator.codeSize.collectAsState()
    val isSendingCode by coordinator.isSendingCode.collectAsState()
    val isVerifyingCode by coordinator.isVerifyingCode.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val countdown by coordinator.countdown.collectAsState()
    val canResend by coordinator.canResend.collectAsState()
    val isPhonePreFilled by coordinator.isPhonePreFilled.collectAsState()

    // The typed code lives only here, not in the coordinator, so every action that leaves or
    // restarts the code step resets it to empty by hand; otherwise old digits would reappear in
    // the input.
    var otpCode by remember { mutableStateOf("") }
    var showCountryPicker by remember { mutableStateOf(false) }
    var showChannelSelector by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember without a key reads DiditSdk.sessionStepData once, on first composition; later
    // changes to that value are not seen by this screen.
    val sessionStepData = remember { DiditSdk.sessionStepData }

    // Build the selectable country codes based on phone config
    val allowedCountries = remember(sessionStepData) {
        // When the phone config reports country restrictions, only its allowed codes are offered;
        // otherwise every country from CountryUtils is offered, taking the first element of each
        // pair. The result is keyed on the remembered sessionStepData, so in practice it is
        // computed once.
        val config = sessionStepData?.phoneAllowedChannels
        if (config != null && config.hasCountryRestrictions) {
            config.allowedCountryCodes()
        } else {
            CountryUtils.allCountriesWithCallingCodes.map { it.first }
        }
    }

    // Error dialog
    if (errorMessage != null && showOTPInput) {
        // The error dialog is shown only on the code step; on the number step the same
        // errorMessage is shown inline below the field instead. Both the dismiss request and the
        // OK button clear the typed code and then call dismissError, so a failed code has to be
        // entered again from empty.
        SdkAlertDialog(
            onDismissRequest = {
                otpCode = ""
                coordinator.dismissError()
            },
            title = { Text("Error") },
            text = { Text(errorMessage ?: "") },
            confirmButton = {
                TextButton(onClick = {
                    otpCode = ""
                    coordinator.dismissError()
                }) {
                    // Confirm label comes from a string resource, while the title is a fixed
                    // literal.
                    Text(stringResource(R.string.ok))
                }
            }
        )
    }

    // Country picker
    if (showCountryPicker) {
        // The picker receives the filtered country list and the current alpha-2 code. Selection is
        // forwarded to coordinator.selectCountry, and only onDismiss hides the picker here.
        PhoneCountryPicker(
            allowedCountryCodes = allowedCountries,
            selectedAlpha2 = countryAlpha2,
            onSelect = { alpha2 -> coordinator.selectCountry(alpha2) },
            onDismiss = { showCountryPicker = false }
        )
    }

    // Channel selector
    if (showChannelSelector) {
        // Channel choice is forwarded to coordinator.selectChannel, which drives the send button
        // label and icon below. The selector is hidden only through onDismiss.
        ChannelSelector(
            channels = availableChannels,
            selectedChannel = selectedChannel,
            onSelect = { channel -> coordinator.selectChannel(channel) },
            onDismiss = { showChannelSelector = false }
        )
    }

    // Vertical scrolling keeps the buttons reachable when the keyboard or a small screen leaves
    // too little height.
    ScreenContainer(
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = DiditDimensions.spacingXL)
            .verticalScroll(rememberScrollState())
    ) {
        // A back action is passed to the header only on the code step, where it clears the typed
        // code and returns to number entry. On the number step it is null.
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onBack = if (showOTPInput) { { otpCode = ""; coordinator.goBackToInput() } } else null,
            onClose = onClose
        )

        Spacer(Modifier.height(DiditDimensions.spacingXL))

        Text(
            text = stringResource(R.string.phone_title),
            style = DiditTypography.title,
            color = ThemeManager.primary
        )

        Spacer(Modifier.height(DiditDimensions.spacingSM))

        Text(
            text = if (showOTPInput) {
                // On the code step the description is formatted with the expected code length, for
                // example 6 when the coordinator reports six digits.
                stringResource(R.string.phone_description_enter_code, codeSize)
            } else {
                stringResource(R.string.phone_description)
            },
            style = DiditTypography.body,
            color = ThemeManager.secondary
        )

        Spacer(Modifier.height(DiditDimensions.spacingXL))

        // On the number step, both the country selector row and the phone field are disabled while
        // a code is being sent or when the number was pre-filled, so a pre-filled number cannot be
        // edited here.
        if (!showOTPInput) {
            // Phone number input: country selector button + phone text field
            Row(
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // Country selector
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(ThemeManager.surface2, RoundedCornerShape(ThemeManager.radiusButton))
                        .clickable(enabled = !isSendingCode && !isPhonePreFilled) { showCountryPicker = true }
                        .padding(horizontal = DiditDimensions.spacingLG)
                ) {
                    // The flag view is given the alpha-2 code in lowercase, for example US becomes
                    // us.
                    RemoteFlagView(
                        countryCode = countryAlpha2.lowercase(),
                        modifier = Modifier.size(24.dp)
                    )
                    // The calling code is shown with a leading plus, so a code of 34 appears as
                    // +34.
                    Text(
                        text = "+$countryCode",
                        style = DiditTypography.body,
                        color = ThemeManager.pillText
                    )
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = "Select country",
                        modifier = Modifier.size(17.dp),
                        tint = ThemeManager.pillText
                    )
                }

                // Phone number text field
                TextField(
                    value = phoneNumber,
                    onValueChange = { coordinator.updatePhoneNumber(it) },
                    modifier = Modifier.weight(1f),
                    enabled = !isSendingCode && !isPhonePreFilled,
                    placeholder = { Text("Phone number") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            if (coordinator.isValidPhone) {
                                // The keyboard Done action hides the keyboard first and sends a
                                // code only when coordinator.isValidPhone is true.
                                coordinator.sendCode()
                            }
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(ThemeManager.radiusButton),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = ThemeManager.pillText,
                        unfocusedTextColor = ThemeManager.pillText,
                        disabledTextColor = ThemeManager.pillText.copy(alpha = 0.5f),
                        focusedContainerColor = ThemeManager.surface2,
                        unfocusedContainerColor = ThemeManager.surface2,
                        disabledContainerColor = ThemeManager.surface2,
                        cursorColor = ThemeManager.button1,
                        focusedIndicatorColor = ThemeManager.surface2,
                        unfocusedIndicatorColor = ThemeManager.surface2,
                        disabledIndicatorColor = ThemeManager.surface2
                    )
                )
            }

            // Inline error for the number step, shown in a fixed red rather than a theme color.
            if (errorMessage != null && !showOTPInput) {
                Spacer(Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = errorMessage ?: "",
                    style = DiditTypography.smallCaption,
                    color = Color(0xFFE53E3E)
                )
            }

            // The weighted spacer pushes the send and alternative buttons toward the bottom of the
            // column.
            Spacer(Modifier.weight(1f))

            // Send code button with channel icon + text
            val canSendCode = coordinator.isValidPhone && !isSendingCode && countdown <= 0
            // Label priority is sending first, then a running countdown, then the plain send text.
            // For example, with countdown at 30 and not sending, the label names the selected
            // channel and the formatted countdown, and the button stays disabled because
            // canSendCode requires countdown to be zero or less.
            val sendButtonText = when {
                isSendingCode -> stringResource(R.string.phone_sending_code)
                countdown > 0 -> stringResource(R.string.phone_send_code_in, selectedChannel.displayName, coordinator.formattedCountdown())
                else -> stringResource(R.string.phone_send_code, selectedChannel.displayName)
            }

            // The disabled colors are the same as the enabled ones, so the 0.5 alpha is the only
            // visual cue that sending is not possible yet.
            Button(
                onClick = { coordinator.sendCode() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DiditDimensions.buttonHeight)
                    .alpha(if (canSendCode) 1f else 0.5f),
                enabled = canSendCode && !isSendingCode,
                shape = RoundedCornerShape(ThemeManager.radiusButton),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeManager.button1,
                    contentColor = ThemeManager.buttonText1,
                    disabledContainerColor = ThemeManager.button1,
                    disabledContentColor = ThemeManager.buttonText1
                )
            ) {
                // While sending, a spinner replaces the channel icon and the label, so the sending
                // label chosen above is not drawn in that state.
                if (isSendingCode) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ThemeManager.buttonText1,
                        strokeWidth = 2.5.dp
                    )
                } else {
                    // The icon follows the currently selected channel, so picking another channel
                    // in the selector changes it on the next recomposition.
                    Icon(
                        painter = painterResource(selectedChannel.channelIconRes()),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.buttonText1
                    )
                    Spacer(Modifier.width(DiditDimensions.spacingSM))
                    Text(
                        text = sendButtonText,
                        style = DiditTypography.button
                    )
                }
            }

            // The alternative-method button appears only when there are at least two channels to
            // choose from.
            if (availableChannels.size > 1) {
                Spacer(Modifier.height(DiditDimensions.spacingSM))

                // The icon shows the first channel that differs from the selected one. For
                // example, with channels A and B and A selected, B's icon is used. If every entry
                // equals the selected channel, it falls back to the first entry.
                val alternateChannel = availableChannels.firstOrNull { it != selectedChannel }
                    ?: availableChannels.first()
                // Opening the channel selector needs a valid number, no send in progress and no
                // pending error, so an error must be cleared before switching channels.
                val canConfigureAlternative = coordinator.isValidPhone && !isSendingCode && errorMessage == null
                SecondaryButton(
                    text = stringResource(R.string.phone_choose_another_method),
                    onClick = { showChannelSelector = true },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canConfigureAlternative,
                    leadingIcon = {
                        Icon(
                            painter = painterResource(alternateChannel.channelIconRes()),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = ThemeManager.buttonText2
                        )
                    }
                )
            }
        } else {
            // OTP verification view
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
            ) {
                // Shows the number the code was sent to, formatted by the coordinator, in a dimmed
                // surface color.
                Text(
                    text = coordinator.formatPhoneForDisplay(),
                    style = DiditTypography.bodyMedium,
                    color = ThemeManager.surface2.copy(alpha = 0.75f)
                )
                // The edit icon does the same as the header back action: it clears the typed code
                // and returns to number entry.
                IconButton(
                    onClick = {
                        otpCode = ""
                        coordinator.goBackToInput()
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = "Edit phone number",
                        modifier = Modifier.sizeIn(maxHeight = 24.dp)
                    )
                }
            }

            Spacer(Modifier.height(DiditDimensions.spacingXL))

            // The code length comes from the coordinator. When the input reports a complete code,
            // verification starts automatically unless a verification is already running, which
            // avoids a second request for the same code.
            OTPCodeInput(
                code = otpCode,
                onCodeChange = { otpCode = it },
                codeLength = codeSize,
                onCodeComplete = { code ->
                    if (!isVerifyingCode) {
                        coordinator.verifyCode(code)
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // Spacer that pushes the resend and verify buttons to the bottom.
            Spacer(Modifier.weight(1f))

            // Until canResend is true, the label shows the remaining countdown in the
            // coordinator's format instead of the plain resend text.
            val resendText = if (canResend) {
                stringResource(R.string.phone_resend)
            } else {
                stringResource(R.string.phone_resend_in, coordinator.formattedCountdown())
            }
            // Resending is also blocked while a verification is in flight.
            val canResendEnabled = canResend && !isVerifyingCode

            // The typed code is cleared before asking for a new one, so digits from the previous
            // code are not submitted against the new one.
            SecondaryButton(
                text = resendText,
                onClick = {
                    otpCode = ""
                    coordinator.resendCode()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canResendEnabled
            )

            Spacer(Modifier.height(DiditDimensions.spacingSM))

            // The manual verify button is enabled only when exactly codeSize characters are
            // entered, for example 6 of 6, and not while verifying. isLoading shows progress
            // during that time.
            PrimaryButton(
                text = stringResource(R.string.phone_verify),
                onClick = { coordinator.verifyCode(otpCode) },
                modifier = Modifier.fillMaxWidth(),
                enabled = otpCode.length == codeSize && !isVerifyingCode,
                isLoading = isVerifyingCode
            )
        }

        Spacer(Modifier.height(DiditDimensions.spacingXL))

        // The footer is shown on both steps, outside the step branch.
        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(Modifier.height(DiditDimensions.spacingLG))
    }
}
