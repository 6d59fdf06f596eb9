/*
 * Runs a two-step phone verification screen: the user enters a number and country, a one-time code
 * is requested, and then that code is checked. The UI observes the read-only StateFlows, while
 * public calls change the private MutableStateFlows, often from coroutines launched in one scope
 * on the default dispatcher. start must run first: it launches country detection, pre-fills the
 * number from session data, derives the delivery channels and restores any running resend
 * countdown from SharedPreferences. On success, request results go to onResponse or onComplete; on
 * failure they go through handlePostFailure, which can refresh the session step and move past the
 * phone step.
 */
package me.didit.sdk.features.phone

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.PhoneVerifyResponse
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.core.utils.PhoneValidator
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.PhoneAllowedChannels
import me.didit.sdk.models.session.PhoneChannel
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Coordinates phone verification flow with two-step process.
 */
class PhoneCoordinator {
    /**
     * National number without its calling code; start's detected country is applied only while
     * this is still empty.
     */
    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    /**
     * Calling code without a leading plus, kept in step with _countryAlpha2Code; "1" is also the
     * fallback in applyCountry when no calling code is found.
     */
    private val _countryCallingCode = MutableStateFlow("1") // US default
    val countryCallingCode: StateFlow<String> = _countryCallingCode.asStateFlow()

    private val _countryAlpha2Code = MutableStateFlow("US")
    val countryAlpha2Code: StateFlow<String> = _countryAlpha2Code.asStateFlow()

    // Per-country channel state
    private val _selectedChannel = MutableStateFlow(PhoneChannel.SMS)
    /**
     * Reset by updateAvailableChannels on every country change, so a channel picked through
     * selectChannel is replaced by the new country's default.
     */
    val selectedChannel: StateFlow<PhoneChannel> = _selectedChannel.asStateFlow()

    private val _availableChannels = MutableStateFlow(listOf(PhoneChannel.SMS))
    val availableChannels: StateFlow<List<PhoneChannel>> = _availableChannels.asStateFlow()

    // OTP state
    private val _showOTPInput = MutableStateFlow(false)
    /**
     * Switches the screen between number entry and code entry; verifyCode reports failures only
     * while this is true.
     */
    val showOTPInput: StateFlow<Boolean> = _showOTPInput.asStateFlow()

    /**
     * Expected code length; verifyCode drops codes of any other length, and sendCode replaces this
     * with the server's codeSize or 6.
     */
    private val _codeSize = MutableStateFlow(6)
    val codeSize: StateFlow<Int> = _codeSize.asStateFlow()

    /**
     * Used as a busy guard through compareAndSet, so a second send while one is running is
     * dropped.
     */
    private val _isSendingCode = MutableStateFlow(false)
    val isSendingCode: StateFlow<Boolean> = _isSendingCode.asStateFlow()

    /**
     * Same busy guard for code checks.
     */
    private val _isVerifyingCode = MutableStateFlow(false)
    val isVerifyingCode: StateFlow<Boolean> = _isVerifyingCode.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Countdown timer for resend
    private val _countdown = MutableStateFlow(0)
    /**
     * Seconds left before a resend is allowed, counted down by the job in startCountdownTimer.
     */
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _canResend = MutableStateFlow(true)
    /**
     * False from the moment a countdown starts until it reaches zero.
     */
    val canResend: StateFlow<Boolean> = _canResend.asStateFlow()

    private val _isPhonePreFilled = MutableStateFlow(false)
    /**
     * Set only when parsePrefilledPhone matches a calling code.
     */
    val isPhonePreFilled: StateFlow<Boolean> = _isPhonePreFilled.asStateFlow()

    /**
     * Recomputed on every read from the current number and calling code.
     */
    val isValidPhone: Boolean
        get() = PhoneValidator.validate(_phoneNumber.value, _countryCallingCode.value)

    // Flag to track if user manually selected country (disables geolocation auto-apply)
    private var userSelectedCountry = false

    // Callback for completion
    var onComplete: ((SessionCurrentStep) -> Unit)? = null

    /**
     * When set, verifyCode passes the full response here and skips onComplete.
     */
    var onResponse: ((NextStepResponse) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the others; cleanup cancels only the
     * children, so the scope can still launch afterwards.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var countdownJob: Job? = null

    fun start() {
        val sessionData = DiditSdk.sessionStepData
        val phoneAllowedChannels = sessionData?.phoneAllowedChannels

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[PhoneCoordinator] start() - sessionData: ${sessionData != null}, phoneAllowedChannels: ${phoneAllowedChannels != null}, countryCount: ${phoneAllowedChannels?.countryCount ?: 0}")
        }

        // Auto-detect country via geolocation unless the user picked one or a number is present
        scope.launch {
            // Detection runs on the IO dispatcher and may finish after the pre-fill below, so the
            // checks that follow decide whether its result is still applied.
            val detectedCountry = withContext(Dispatchers.IO) {
                GeolocationManager.detectCountry()
            }
            // For example, if a number was pre-filled or the user picked a country, the detected
            // country is ignored.
            if (detectedCountry != null && !userSelectedCountry && _phoneNumber.value.isEmpty()) {
                val alpha2 = detectedCountry.uppercase()
                // Without channel configuration, any detected country is accepted.
                if (phoneAllowedChannels == null || phoneAllowedChannels.isCountryAllowed(alpha2)) {
                    applyCountry(alpha2, phoneAllowedChannels)
                }
            }
        }

        // Pre-fill phone number from session data if available
        sessionData?.phoneNumber?.let { prefilled ->
            if (prefilled.isNotEmpty()) {
                // Only numbers starting with a plus are parsed; otherwise the defaults stay.
                parsePrefilledPhone(prefilled, phoneAllowedChannels)
            }
        }

        // Set initial channels/country from session data
        updateAvailableChannels(phoneAllowedChannels)

        // Restore countdown from SharedPreferences
        restoreCountdown()
    }

    /**
     * Apply a country by its alpha-2 code and refresh its available channels.
     */
    private fun applyCountry(alpha2Code: String, allowedChannels: PhoneAllowedChannels?) {
        _countryAlpha2Code.value = alpha2Code
        _countryCallingCode.value = CountryUtils.alpha2ToCallingCode(alpha2Code) ?: "1"
        updateAvailableChannels(allowedChannels)
    }

    /**
     * Update the phone number.
     */
    fun updatePhoneNumber(value: String) {
        _phoneNumber.value = value
        // Any edit clears the shown error.
        _errorMessage.value = null
    }

    /**
     * Select a different country. Marks selection as user-initiated,
     * which disables geolocation auto-apply.
     */
    fun selectCountry(alpha2Code: String) {
        // Set before applying, so a detection result that arrives later cannot override the user's
        // choice.
        userSelectedCountry = true
        val sessionData = DiditSdk.sessionStepData
        val allowedChannels = sessionData?.phoneAllowedChannels
        applyCountry(alpha2Code, allowedChannels)
    }

    /**
     * Select a delivery channel (WhatsApp/SMS).
     */
    fun selectChannel(channel: PhoneChannel) {
        // Not checked against availableChannels here.
        _selectedChannel.value = channel
    }

    /**
     * Step 1: Send phone number to phone_verify endpoint.
     */
    fun sendCode(isResend: Boolean = false) {
        if (_phoneNumber.value.isEmpty()) return
        // Atomically claims the busy flag; if it is already true, this call returns without
        // sending.
        if (!_isSendingCode.compareAndSet(false, true)) return

        scope.launch {
            _isSendingCode.value = true
            _errorMessage.value = null

            EventService.buttonClicked(
                component = if (isResend) SessionEventComponent.SECONDARY_BUTTON else SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.PHONE_ENTER_CODE,
                buttonAction = if (isResend) "Resend" else "Send code"
            )

            // With no session token, an error is shown and the busy flag is released before
            // leaving.
            val token = ApiClient.INSTANCE.sessionToken ?: run {
                _errorMessage.value = "Session expired"
                _isSendingCode.value = false
                return@launch
            }

            val context = DiditSdk.getApplicationContext() ?: return@launch
            val deviceId = DeviceIdentifier.getDeviceId(context)
            val locale = DiditSdk.getLanguageCode()

            // The number sent combines the calling code and the national number; verifyCode builds
            // it the same way.
            val phoneE164 = PhoneValidator.formatForAPI(_phoneNumber.value, _countryCallingCode.value)

            val result = withContext(Dispatchers.IO) {
                // preferredChannel passes the channel's own value field, not the enum name.
                VerificationApi.phoneVerify(
                    sessionToken = token,
                    phoneNumber = phoneE164,
                    locale = locale,
                    preferredChannel = _selectedChannel.value.value,
                    deviceId = deviceId
                )
            }

            // A response that reports no code sent is treated as already verified, and onComplete
            // receives its next step.
            result.fold(
                onSuccess = { response ->
                    if (response.isCodeSent) {
                        // OTP-sent state: show code input
                        _codeSize.value = response.codeSize ?: 6
                        _showOTPInput.value = true

                        // Start countdown timer
                        startCountdownTimer()
                        // The send time is stored so restoreCountdown can resume the wait on a
                        // later start.
                        saveCountdownTimestamp()

                        if (SdkLogger.isEnabled) {
                            Log.i("DiditSDK", "[PhoneCoordinator] Code sent via ${_selectedChannel.value.displayName}, codeSize=${_codeSize.value}")
                        }
                    } else {
                        // Already verified - complete step
                        response.nextStep?.let { nextStep ->
                            val step = (SessionCurrentStep.Companion as SessionCurrentStep.Companion).from(nextStep)
                            if (SdkLogger.isEnabled) {
                                Log.i("DiditSDK", "[PhoneCoordinator] Already verified, next step: $step")
                            }
                            // If nextStep is null, nothing is completed and only the busy flag is
                            // reset below.
                            onComplete?.invoke(step)
                        }
                    }
                },
                onFailure = { error ->
                    handlePostFailure(error, "phone_verify")
                }
            )

            // fold is inline, so the suspending handlePostFailure finishes before the flag is
            // cleared.
            _isSendingCode.value = false
        }
    }

    /**
     * Step 2: Verify the OTP code.
     */
    fun verifyCode(code: String) {
        // For example, with codeSize 6 a five-digit entry returns at once without a request.
        if (code.length != _codeSize.value) return
        // Same atomic busy guard as sendCode, for code checks.
        if (!_isVerifyingCode.compareAndSet(false, true)) return

        scope.launch {
            _isVerifyingCode.value = true
            _errorMessage.value = null

            EventService.buttonClicked(
                component = SessionEventComponent.PRIMARY_BUTTON,
                step = SessionEventStep.PHONE_VERIFY_CODE,
                buttonAction = "Verify"
            )

            // With no session token, an error is shown and the verify flag is released before
            // leaving.
            val token = ApiClient.INSTANCE.sessionToken ?: run {
                _errorMessage.value = "Session expired"
                _isVerifyingCode.value = false
                return@launch
            }

            val context = DiditSdk.getApplicationContext() ?: return@launch
            val deviceId = DeviceIdentifier.getDeviceId(context)
            val locale = DiditSdk.getLanguageCode()
            // Rebuilt from current state, so it must match the number the code was sent to.
            val phoneE164 = PhoneValidator.formatForAPI(_phoneNumber.value, _countryCallingCode.value)

            val result = withContext(Dispatchers.IO) {
                VerificationApi.phoneVerifyCheck(
                    sessionToken = token,
                    phoneNumber = phoneE164,
                    code = code,
                    locale = locale,
                    deviceId = deviceId
                )
            }

            result.fold(
                onSuccess = { response ->
                    val nextStep = response.nextStepEnum
                    if (SdkLogger.isEnabled) {
                        // A verified code ends the resend wait: the stored timestamp is cleared
                        // and the ticker is cancelled.
                        Log.i("DiditSDK", "[PhoneCoordinator] Code verified, next step: $nextStep")
                    }
                    clearCountdownTimestamp()
                    countdownJob?.cancel()
                    val responseCallback = onResponse
                    if (responseCallback != null) {
                        // The full response goes to onResponse; otherwise only the parsed next
                        // step reaches onComplete.
                        responseCallback(response)
                    } else {
                        onComplete?.invoke(nextStep)
                    }
                },
                onFailure = { error ->
                    if (_showOTPInput.value) {
                        // Failures are not shown once the user has returned to number entry, for
                        // example after goBackToInput.
                        handlePostFailure(error, "phone_verify_check")
                    }
                }
            )

            _isVerifyingCode.value = false
        }
    }

    /**
     * Resend code.
     */
    fun resendCode() {
        // Differs from a first send only in the button event it reports.
        sendCode(isResend = true)
    }

    /**
     * Go back to phone number input.
     */
    fun goBackToInput() {
        // The countdown keeps running, so going back does not reset the resend wait.
        _showOTPInput.value = false
        _errorMessage.value = null
    }

    /**
     * Dismiss error message.
     */
    fun dismissError() {
        _errorMessage.value = null
    }

    /**
     * Get formatted phone number for display.
     */
    fun formatPhoneForDisplay(): String {
        return PhoneValidator.formatForDisplay(_phoneNumber.value, _countryCallingCode.value)
    }

    /**
     * Format countdown as MM:SS.
     */
    fun formattedCountdown(): String {
        // For example, 75 seconds gives minutes 1 and seconds 15, formatted as "01:15".
        val minutes = _countdown.value / 60
        val seconds = _countdown.value % 60
        return "%02d:%02d".format(minutes, seconds)
    }

    /**
     * The previous ticker is cancelled first so only one job decrements the counter; starting at
     * 60 takes about 60 one-second steps before canResend turns true.
     */
    private fun startCountdownTimer(seconds: Int = RESEND_DURATION) {
        _countdown.value = seconds
        _canResend.value = false

        countdownJob?.cancel()
        countdownJob = scope.launch {
            while (_countdown.value > 0) {
                delay(1000)
                _countdown.value = _countdown.value - 1
            }
            _canResend.value = true
        }
    }

    /**
     * Stores the wall-clock send time in milliseconds; exceptions are swallowed so persistence
     * never interrupts the flow.
     */
    private fun saveCountdownTimestamp() {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            prefs.edit().putLong(PREFS_KEY_LAST_SEND_TIME, System.currentTimeMillis()).apply()
        } catch (_: Exception) { }
    }

    /**
     * Removes the stored send time so the next start shows no countdown.
     */
    private fun clearCountdownTimestamp() {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            prefs.edit().remove(PREFS_KEY_LAST_SEND_TIME).apply()
        } catch (_: Exception) { }
    }

    /**
     * Resumes a countdown started before this coordinator existed.
     */
    private fun restoreCountdown() {
        try {
            val context = DiditSdk.getApplicationContext() ?: return
            val prefs = context.getSharedPreferences("didit_sdk_phone", Context.MODE_PRIVATE)
            val lastSend = prefs.getLong(PREFS_KEY_LAST_SEND_TIME, 0L)
            if (lastSend > 0L) {
                // For example, a send 25 seconds ago gives elapsed 25 and remaining 35, so the
                // ticker restarts at 35; at 60 or more seconds nothing starts.
                val elapsed = ((System.currentTimeMillis() - lastSend) / 1000).toInt()
                val remaining = RESEND_DURATION - elapsed
                if (remaining > 0) {
                    startCountdownTimer(remaining)
                }
            }
        } catch (_: Exception) { }
    }

    /**
     * A forbidden ApiException maps to the localized session-expired text; other errors use their
     * message, and non-API errors without one fall back to a localized unknown-error text.
     */
    private fun handleError(error: Throwable) {
        val context = DiditSdk.getApplicationContext()
        _errorMessage.value = when (error) {
            is ApiException -> when {
                error.isForbidden -> context?.getString(R.string.verification_error_session_expired) ?: "Session expired"
                else -> error.message
            }
            else -> error.message ?: (context?.getString(R.string.error_unknown) ?: "Unknown error")
        }
    }

    /**
     * An error the recovery policy rejects is shown as is; otherwise the session's current step is
     * fetched again.
     */
    private suspend fun handlePostFailure(error: Throwable, operation: String) {
        if (!StepRecovery.shouldRecoverAfterPostFailure(error)) {
            handleError(error)
            return
        }

        val updatedStep = StepRecovery.refreshCurrentStepUntilSuccess(operation)
        // If the server still places the session on a phone step, the request really failed and
        // the error is shown.
        if (
            updatedStep.currentStep == SessionCurrentStep.PHONE ||
            updatedStep.currentStep == SessionCurrentStep.PHONE_VERIFICATION
        ) {
            handleError(error)
            return
        }

        // The session has moved past the phone step, so the timer state is dropped and the new
        // step is passed on.
        clearCountdownTimestamp()
        countdownJob?.cancel()
        onComplete?.invoke(updatedStep.currentStep)
    }

    /**
     * Cleanup resources.
     */
    fun cleanup() {
        // The countdown ticker and any send or verify request still running are cancelled.
        countdownJob?.cancel()
        // Also cancels any send or verify request still running in the scope.
        scope.coroutineContext.cancelChildren()
    }

    private fun parsePrefilledPhone(phone: String, allowedChannels: PhoneAllowedChannels?) {
        if (!phone.startsWith("+")) return
        val stripped = phone.substring(1)
        // Prefixes of 1 to 3 digits are tried shortest first, and the first one with a known
        // country wins; for "+447911123456", "44" is used only if "4" has no match. If no prefix
        // matches, nothing is pre-filled.
        for (codeLength in 1..3) {
            // At least one digit must remain after the prefix.
            if (stripped.length > codeLength) {
                val potentialCode = stripped.substring(0, codeLength)
                val potentialNumber = stripped.substring(codeLength)
                val alpha2 = CountryUtils.callingCodeToAlpha2(potentialCode)
                if (alpha2 != null) {
                    _countryCallingCode.value = potentialCode
                    _countryAlpha2Code.value = alpha2
                    _phoneNumber.value = potentialNumber
                    _isPhonePreFilled.value = true
                    updateAvailableChannels(allowedChannels)
                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[PhoneCoordinator] Pre-filled phone: +$potentialCode $potentialNumber")
                    }
                    return
                }
            }
        }
    }

    /**
     * With a channel configuration, the list and default come from it for the current country;
     * without one, both channels are offered and WhatsApp is selected.
     */
    private fun updateAvailableChannels(allowedChannels: PhoneAllowedChannels?) {
        if (allowedChannels != null) {
            val channels = allowedChannels.channels(_countryAlpha2Code.value)
            _availableChannels.value = channels
            _selectedChannel.value = allowedChannels.defaultChannel(_countryAlpha2Code.value)
        } else {
            // Fail-safe: no channel config → both enabled, WhatsApp selected
            _availableChannels.value = listOf(PhoneChannel.WHATSAPP, PhoneChannel.SMS)
            _selectedChannel.value = PhoneChannel.WHATSAPP
        }

        // Clamp selectedChannel to what's available
        if (!_availableChannels.value.contains(_selectedChannel.value)) {
            // An empty channel list falls back to SMS.
            _selectedChannel.value = _availableChannels.value.firstOrNull() ?: PhoneChannel.SMS
        }
    }

    companion object {
        /**
         * Resend wait in seconds, used by both the live timer and restoreCountdown.
         */
        private const val RESEND_DURATION = 60
        /**
         * SharedPreferences key for the last send time in milliseconds.
         */
        private const val PREFS_KEY_LAST_SEND_TIME = "lastSendPhoneCodeAt"
    }
}
