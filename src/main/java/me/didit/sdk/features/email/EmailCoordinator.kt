/*
 * Drives email verification by one-time code: it keeps UI state in read-only StateFlows, sends a
 * code to the entered address, checks the typed code, and runs a resend countdown. Normal order is
 * start() to pre-fill, updateEmail() while typing, sendCode(), then verifyCode() with a code of
 * codeSize length; cleanup() stops pending work. Requests run in coroutines on a main-thread
 * scope, with the network call moved to IO, and _isLoading doubles as the guard that allows one
 * request at a time. When a request fails, handlePostFailure either shows a mapped error or
 * re-reads the session step and completes if the server has already moved past email.
 */
package me.didit.sdk.features.email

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
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Business logic coordinator for email verification flow.
 * Manages state, API calls, and flow transitions.
 */
class EmailCoordinator {

    // State
    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    private val _showOTPInput = MutableStateFlow(false)
    val showOTPInput: StateFlow<Boolean> = _showOTPInput.asStateFlow()

    /**
     * Defaults to 6 and is replaced by the server's code length once a code is sent; verifyCode
     * ignores codes of any other length.
     */
    private val _codeSize = MutableStateFlow(6)
    val codeSize: StateFlow<Int> = _codeSize.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Seconds left before resend; isResendAllowed stays false while this counts down.
     */
    private val _countdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _isResendAllowed = MutableStateFlow(true)
    val isResendAllowed: StateFlow<Boolean> = _isResendAllowed.asStateFlow()

    /** Whether the email field was pre-filled from session data. */
    private val _isEmailPreFilled = MutableStateFlow(false)
    val isEmailPreFilled: StateFlow<Boolean> = _isEmailPreFilled.asStateFlow()

    // Callbacks
    var onComplete: ((SessionCurrentStep) -> Unit)? = null

    /**
     * Optional raw-response callback.
     * When set, the code verification response is forwarded to it raw
     * instead of calling [onComplete].
     */
    var onResponse: ((NextStepResponse) -> Unit)? = null

    /**
     * Main dispatcher keeps StateFlow writes and callbacks on the main thread; SupervisorJob stops
     * one failed child from cancelling the others, and cleanup() cancels only children, so the
     * scope stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var countdownJob: Job? = null

    /**
     * Pre-fill email from session data when available.
     */
    fun start() {
        val sessionEmail = DiditSdk.sessionStepData?.email
        // Pre-fills only addresses longer than four characters, so "a@bc" (4) is skipped and the
        // field stays empty.
        if (!sessionEmail.isNullOrEmpty() && sessionEmail.length > 4) {
            _email.value = sessionEmail
            _isEmailPreFilled.value = true
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[EmailCoordinator] Pre-filled email from session")
            }
        }
    }

    fun updateEmail(value: String) {
        _email.value = value
        // Any edit clears a shown error.
        _errorMessage.value = null
    }

    fun isValidEmail(): Boolean {
        val current = _email.value
        return current.matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"))
    }

    fun sendCode(isResend: Boolean = false) {
        // compareAndSet flips loading from false to true atomically, so a second tap during a
        // running request returns at once.
        if (_email.value.isEmpty() || !_isLoading.compareAndSet(false, true)) return

        scope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            EventService.buttonClicked(
                if (isResend) SessionEventComponent.SECONDARY_BUTTON
                else SessionEventComponent.PRIMARY_BUTTON,
                SessionEventStep.EMAIL_ENTER_CODE,
                if (isResend) "Resend" else "Send code",
            )

            // Without a session token the request stops here and loading is cleared so the button
            // works again.
            val token = ApiClient.INSTANCE.getSessionToken() ?: run {
                _errorMessage.value = "Session expired"
                _isLoading.value = false
                return@launch
            }

            val context = DiditSdk.getApplicationContext() ?: return@launch
            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()
            val endpoint = "email_verify"

            val result = withContext(Dispatchers.IO) {
                VerificationApi.emailVerify(
                    token,
                    _email.value,
                    language,
                    deviceId,
                )
            }

            result.onSuccess { response ->
                if (response.isCodeSent) {
                    // Falls back to 6 when the response omits codeSize.
                    _codeSize.value = response.codeSize ?: 6
                    _showOTPInput.value = true
                    startCountdownTimer()

                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[EmailCoordinator] Code sent, codeSize=${_codeSize.value}")
                    }
                } else if (response.nextStep != null) {
                    // Already verified
                    val nextStep = (SessionCurrentStep.Companion as SessionCurrentStep.Companion).from(response.nextStep)
                    if (SdkLogger.isEnabled) {
                        Log.i("DiditSDK", "[EmailCoordinator] Already verified, next step: $nextStep")
                    }
                    // No code was sent but the server already gives a next step, so the OTP screen
                    // is skipped and the flow completes directly.
                    onComplete?.invoke(nextStep)
                }
            }.onFailure { error ->
                handlePostFailure(error, endpoint)
            }

            // Reached after either branch, since onSuccess and onFailure run inline and return the
            // Result.
            _isLoading.value = false
        }
    }

    fun resendCode() {
        sendCode(isResend = true)
    }

    fun verifyCode(code: String) {
        // A 5-character code with codeSize 6 is ignored here, as is any call while another request
        // is loading.
        if (code.length != _codeSize.value || !_isLoading.compareAndSet(false, true)) return

        scope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            EventService.buttonClicked(
                SessionEventComponent.PRIMARY_BUTTON,
                SessionEventStep.EMAIL_VERIFY_CODE,
                "Verify",
            )

            val token = ApiClient.INSTANCE.getSessionToken() ?: run {
                _errorMessage.value = "Session expired"
                _isLoading.value = false
                return@launch
            }

            val context = DiditSdk.getApplicationContext() ?: return@launch
            val deviceId = DeviceIdentifier.getDeviceId(context)
            val language = DiditSdk.getLanguageCode()
            val endpoint = "email_verify_check"

            val result = withContext(Dispatchers.IO) {
                VerificationApi.emailVerifyCheck(
                    token,
                    _email.value,
                    code,
                    language,
                    deviceId,
                )
            }

            result.onSuccess { response ->
                val nextStep = response.nextStepEnum
                if (SdkLogger.isEnabled) {
                    Log.i("DiditSDK", "[EmailCoordinator] Code verified, next step: $nextStep")
                }
                // Verification succeeded, so the resend timer has no further use.
                countdownJob?.cancel()
                // Forward the raw response when a handler is set,
                // otherwise forward the next step directly.
                if (onResponse != null) {
                    // When onResponse is set it takes the whole response and onComplete is not
                    // called.
                    onResponse?.invoke(response)
                } else {
                    onComplete?.invoke(nextStep)
                }
            }.onFailure { error ->
                // Only handle the failure while the OTP input is shown
                if (_showOTPInput.value) {
                    // If the user went back to email entry meanwhile, the failure is dropped: no
                    // error and no step recovery.
                    handlePostFailure(error, endpoint)
                }
            }

            _isLoading.value = false
        }
    }

    fun goBackToInput() {
        // Returns to email entry; the countdown is not reset and keeps running.
        _showOTPInput.value = false
        _errorMessage.value = null
    }

    fun dismissError() {
        _errorMessage.value = null
    }

    fun cleanup() {
        countdownJob?.cancel()
        // Cancels in-flight requests and the timer; loading is reset here because cancelled
        // requests never reach their own reset.
        scope.coroutineContext.cancelChildren()
        _isLoading.value = false
    }

    /**
     * Single POST-failure dispatch shared by the POST paths.
     */
    private suspend fun handlePostFailure(error: Throwable, endpoint: String) {
        // Errors that StepRecovery does not mark for recovery are shown directly.
        if (!StepRecovery.shouldRecoverAfterPostFailure(error)) {
            handleError(error)
            return
        }
        // Suspends until StepRecovery returns the session's current step for this endpoint.
        val freshStep = StepRecovery.refreshCurrentStepUntilSuccess(endpoint)
        // Still on an email step means the failure really applies here, so the error is shown
        // instead of moving on.
        if (freshStep.currentStep == SessionCurrentStep.EMAIL ||
            freshStep.currentStep == SessionCurrentStep.EMAIL_VERIFICATION
        ) {
            handleError(error)
            return
        }
        countdownJob?.cancel()
        // The server has moved past email, so the flow continues with that step despite the failed
        // request.
        onComplete?.invoke(freshStep.currentStep)
    }

    private fun startCountdownTimer(seconds: Int = 60) {
        _countdown.value = seconds
        _isResendAllowed.value = false
        // Cancelling the old timer first means a resend restarts from the full count instead of
        // running two timers.
        countdownJob?.cancel()
        countdownJob = scope.launch {
            // Ticks about once a second: 60 reaches 0 after about 60 seconds, then resend is
            // allowed again.
            while (_countdown.value > 0) {
                delay(1_000)
                _countdown.value--
            }
            _isResendAllowed.value = true
        }
    }

    fun formattedCountdown(): String {
        // For 75 seconds: 75 / 60 = 1 and 75 % 60 = 15, giving "01:15".
        val minutes = _countdown.value / 60
        val seconds = _countdown.value % 60
        return "%02d:%02d".format(minutes, seconds)
    }

    private fun handleError(error: Throwable) {
        val ctx = DiditSdk.getApplicationContext()
        // Cases are checked in order, so an ApiException with status 400 whose message contains
        // "expired" shows "Code expired", not "Invalid code"; the English fallbacks apply when no
        // application context is available, and an ApiException matching no case shows its raw
        // message.
        _errorMessage.value = when (error) {
            is ApiException -> {
                when {
                    error.isForbidden -> ctx?.getString(R.string.verification_error_session_expired) ?: "Session expired"
                    error.message?.lowercase()?.contains("invalid") == true -> ctx?.getString(R.string.email_error_invalid) ?: "Invalid email"
                    error.message?.lowercase()?.contains("undeliverable") == true -> ctx?.getString(R.string.email_error_undeliverable) ?: "Email undeliverable"
                    error.message?.lowercase()?.contains("expired") == true -> ctx?.getString(R.string.email_error_code_expired) ?: "Code expired"
                    error.statusCode == 400 -> ctx?.getString(R.string.email_error_code_invalid) ?: "Invalid code"
                    else -> error.message
                }
            }
            else -> error.message ?: (ctx?.getString(R.string.error_unknown) ?: "Unknown error")
        }
    }
}
