package me.didit.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.google.gson.JsonParser

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import me.didit.sdk.core.localization.SupportedLanguage
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.VerificationApiService
import me.didit.sdk.core.state.FeatureTrackingState
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.GeolocationManager
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.SessionCreationPayload
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

import unnamed.ArForm

/**
 * SDK Singleton
 *
 * Main entry point for integrating identity verification in Android apps.
 *
 * Initialize the SDK once with [initialize], then start a verification either with a
 * session token created by the backend or with a workflow ID, which creates the session.
 */
object DiditSdk {

    // ==================== Private Properties ====================

    private var applicationContext: Context? = null
    internal var apiService: VerificationApiService? = null
        private set

    /** SDK Configuration */
    private var configuration: Configuration? = null

    /** Callback for verification completion */
    private var onComplete: ((VerificationResult) -> Unit)? = null

    /** CoroutineScope for SDK operations */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // ==================== Public Properties ====================

    /** Whether the SDK has been initialized with application context */
    var isInitialized: Boolean = false
        private set

    /** Current session token (used for API authentication) */
    var sessionToken: String? = null
        private set

    /** Current session step data from API */
    internal var sessionStepData: SessionStepData? = null
        private set

    /** Selected document country code */
    internal var selectedDocumentCountry: String? = null

    /** Observable state of the SDK */
    private val _state = MutableStateFlow<DiditSdkState>(DiditSdkState.Idle)
    /**
     * A read-only view of the state, so only this object can change it.
     */
    val state: StateFlow<DiditSdkState> = _state.asStateFlow()

    // ==================== Initialization ====================

    /**
     * Initialize the SDK with application context.
     *
     * Call this once in your Application.onCreate() method.
     * This sets up the API client and prepares the SDK for use.
     *
     * @param context Application context (will use applicationContext internally)
     *
     * Example:
     * ```kotlin
     * class MyApplication : Application() {
     *     override fun onCreate() {
     *         super.onCreate()
     *         DiditSdk.initialize(this)
     *     }
     * }
     * ```
     */
    fun initialize(context: Context) {
        // A repeated call is a no-op. The context, API service and geolocation setup from the
        // first call are kept.
        if (isInitialized) {
            if (SdkLogger.isEnabled) Log.w("AcmeSDK", "DiditSdk already initialized")
            return
        }

        // The application context is stored instead of the caller's context, so an Activity passed
        // in is not held for the life of this object.
        applicationContext = context.applicationContext

        // Initialize API client
        ApiClient.INSTANCE.initialize(context.applicationContext)
        apiService = ApiClient.INSTANCE.createService(VerificationApiService::class.java)

        // Initialize geolocation manager for country detection
        GeolocationManager.initialize(context.applicationContext)

        // The flag is set only after the API service and geolocation are ready. An exception above
        // leaves the SDK uninitialized, so initialize can be called again.
        isInitialized = true
        if (SdkLogger.isEnabled) Log.i("AcmeSDK", "DiditSdk initialized")
    }

    // ==================== Verification Flow ====================

    /**
     * Start verification with a session token.
     *
     * @param sessionToken Session token from backend
     * @param configuration SDK configuration (language, logging, etc.)
     * @param onComplete Callback when verification completes
     */
    fun startVerification(
        sessionToken: String,
        configuration: Configuration? = null,
        onComplete: (VerificationResult) -> Unit
    ) {
        // Before initialization the failure goes only to the callback, with NotInitialized, and
        // the state flow is not changed.
        if (!ensureInitialized(onComplete)) return

        // A null configuration becomes Configuration.DEFAULT. That is why applyConfiguration never
        // sees null when called from a start method.
        this.configuration = configuration ?: Configuration.DEFAULT
        this.onComplete = onComplete

        // Apply configuration settings
        applyConfiguration()

        // Reset feature tracking for new session
        FeatureTrackingState.reset()

        // Reset theme from previous session
        ThemeManager.reset()

        // Store session token and set on ApiClient
        this.sessionToken = sessionToken
        // The token must be on ApiClient before fetchSessionStep below, because that request is
        // sent without an explicit token.
        ApiClient.INSTANCE.sessionToken = sessionToken

        // Detect user's country
        scope.launch {
            // Geolocation gets the token before detection runs. This coroutine and the step fetch
            // run independently, so neither waits for the other.
            GeolocationManager.setSessionToken(sessionToken)
            GeolocationManager.detectCountry()
        }

        // Set loading state and fetch session step
        _state.value = DiditSdkState.Loading
        fetchSessionStep()
    }

    /**
     * Start verification by creating a new session from the backend.
     *
     * Requires `workflowId` and creates the session with a POST request.
     *
     * @param workflowId Workflow ID for creating the session
     * @param vendorData Optional vendor data to associate with the session
     * @param configuration SDK configuration (language, logging, etc.)
     * @param onComplete Callback when verification completes
     */
    fun startVerification(
        workflowId: String,
        vendorData: String? = null,
        configuration: Configuration? = null,
        onComplete: (VerificationResult) -> Unit
    ) {
        if (!ensureInitialized(onComplete)) return

        this.configuration = configuration ?: Configuration.DEFAULT
        this.onComplete = onComplete

        // Apply configuration settings
        applyConfiguration()

        // Reset feature tracking for new session
        FeatureTrackingState.reset()

        // Reset theme from previous session
        ThemeManager.reset()

        // Detect country in background for later use
        scope.launch {
            // In the workflow path no token exists yet, so country detection runs without one.
            GeolocationManager.detectCountry()
        }

        // Create session from backend
        _state.value = DiditSdkState.CreatingSession
        createSessionAndStart(workflowId, vendorData)
    }

    // ==================== Private Methods ====================

    /**
     * Create a session from the backend and start verification.
     */
    private fun createSessionAndStart(workflowId: String, vendorData: String?) {
        scope.launch {
            try {
                val context = applicationContext ?: run {
                    handleError("Application context not available")
                    return@launch
                }

                val hardwareFingerprint = DeviceIdentifier.getDeviceId(context)
                val selectedConfiguration = configuration
                // The language is the configured locale, or the device locale when none is set.
                // The session is created in the same language the step fetch uses later.
                val languageCode = selectedConfiguration?.languageLocale?.code ?: SupportedLanguage.fromDeviceLocale().code

                val payload = SessionCreationPayload(
                    vendorData = vendorData,
                    lang = languageCode,
                    hardwareFingerprint = hardwareFingerprint,
                    deviceInformation = DeviceIdentifier.makePayload(context)
                )

                val url = ApiConfig.INSTANCE.url(ApiConfig.Endpoints.INSTANCE.workflowSession(workflowId))
                if (SdkLogger.isEnabled) Log.i("AcmeSDK", "[createSession] POST $url")
                if (SdkLogger.isEnabled) Log.d("AcmeSDK", "[createSession] Payload: lang=$languageCode, vendorData=$vendorData")

                val service = apiService ?: run {
                    handleError("API service not available")
                    return@launch
                }

                // The hardware fingerprint is passed to createSession as its own argument and is
                // also included in the payload.
                val response = service.createSession(url, hardwareFingerprint, payload)

                if (!response.isSuccessful) {
                    // The error body can be read only once, so it is kept in a variable for both
                    // logging and message parsing.
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    val statusCode = response.code()
                    if (SdkLogger.isEnabled) Log.e("AcmeSDK", "[createSession] Failed with status $statusCode - Response: $errorBody")

                    // The backend message is taken from "detail", then "message", then "error". A
                    // body that is not a JSON object, or a field that is not a string, throws here
                    // and gives null. The error then falls back to the status code plus the raw
                    // body, for example "Failed to create session (400): <body>".
                    val backendMessage = try {
                        val jsonObject = JsonParser.parseString(errorBody).asJsonObject
                        jsonObject.get("detail")?.asString
                            ?: jsonObject.get("message")?.asString
                            ?: jsonObject.get("error")?.asString
                    } catch (e: Exception) {
                        null
                    }

                    handleError(
                        message = backendMessage ?: "Failed to create session ($statusCode): $errorBody"
                    )
                    return@launch
                }

                val sessionResponse = response.body() ?: run {
                    handleError("Empty response from server")
                    return@launch
                }

                // Only an explicit canRetry of false blocks; null lets the session go ahead. A
                // blocked flag alone is not enough either: the status must also be one of these
                // four strings, matched exactly.
                val retryBlockedStatuses = setOf("Declined", "Expired", "Abandoned", "Kyc Expired")
                if (sessionResponse.canRetry == false && sessionResponse.status in retryBlockedStatuses) {
                    if (SdkLogger.isEnabled) Log.w(
                        "AcmeSDK",
                        "[createSession] User is retry-blocked (status: ${sessionResponse.status}, attempts: ${sessionResponse.retryAttemptsUsed}/${sessionResponse.maxRetryAttempts})"
                    )
                    _state.value = DiditSdkState.Error("Maximum verification attempts reached")
                    // A blocked user is reported as Failed with RetryBlocked, and the status is
                    // always DECLINED, whichever of the four blocked statuses came back. No token
                    // is stored, so the flow stops here.
                    completeVerification(
                        VerificationResult.Failed(
                            VerificationError.RetryBlocked,
                            SessionData(
                                sessionId = sessionResponse.sessionId,
                                status = VerificationStatus.DECLINED
                            )
                        )
                    )
                    return@launch
                }

                // The new token goes on ApiClient as well as here. Later calls such as
                // getSessionStep take only a language, so they depend on ApiClient already holding
                // it.
                sessionToken = sessionResponse.sessionToken
                ApiClient.INSTANCE.sessionToken = sessionResponse.sessionToken
                if (SdkLogger.isEnabled) Log.i("AcmeSDK", "[createSession] Success - session: ${sessionResponse.sessionId}")

                val sessionStep = sessionResponse.sessionStep
                // When the create response already carries the step, the SDK goes straight to
                // Ready with no second request. Without it, the step is fetched separately and the
                // state goes back to Loading until that returns.
                if (sessionStep != null) {
                    sessionStepData = SessionStepData.from(sessionStep)

                    // Apply white label theming if available
                    sessionStepData?.whiteLabel?.let { whiteLabel ->
                        if (SdkLogger.isEnabled) Log.d("AcmeSDK", "Applying white label (optimized): isActive=${whiteLabel.isActive}, appName=${whiteLabel.appName}")
                        ThemeManager.applyWhiteLabel(whiteLabel)
                    }

                    _state.value = DiditSdkState.Ready
                    if (SdkLogger.isEnabled) Log.i("AcmeSDK", "Session step loaded (optimized): ${sessionStepData?.currentStep}")
                } else {
                    _state.value = DiditSdkState.Loading
                    fetchSessionStep()
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("AcmeSDK", "Failed to create session: ${e.message}")
                // Any exception, including a failed response parse, ends in the Error state. It
                // uses the exception's message, or "Network error" when that message is null.
                handleError(e.message ?: "Network error", VerificationError.NetworkError)
            }
        }
    }

    /**
     * Ensure SDK is initialized before starting verification.
     */
    private fun ensureInitialized(onComplete: (VerificationResult) -> Unit): Boolean {
        if (!isInitialized) {
            if (SdkLogger.isEnabled) Log.e("AcmeSDK", "DiditSdk not initialized. Call DiditSdk.initialize() first.")
            onComplete(
                VerificationResult.Failed(
                    error = VerificationError.NotInitialized,
                    sessionData = null
                )
            )
            return false
        }
        return true
    }

    /**
     * Fetch session step data from backend.
     */
    private fun fetchSessionStep() {
        scope.launch {
            try {
                val languageCode = configuration?.languageLocale?.code
                    ?: SupportedLanguage.fromDeviceLocale().code

                if (SdkLogger.isEnabled) Log.d("AcmeSDK", "Fetching session step with lang=$languageCode")

                val service = apiService ?: run {
                    handleError("API service not available")
                    return@launch
                }

                val response = service.getSessionStep(lang = languageCode)

                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        sessionStepData = SessionStepData.from(data)

                        // Apply white label theming if available
                        sessionStepData?.whiteLabel?.let { whiteLabel ->
                            if (SdkLogger.isEnabled) Log.d("AcmeSDK", "Applying white label: isActive=${whiteLabel.isActive}, appName=${whiteLabel.appName}")
                            ThemeManager.applyWhiteLabel(whiteLabel)
                        }

                        _state.value = DiditSdkState.Ready
                        if (SdkLogger.isEnabled) Log.i("AcmeSDK", "Session step loaded: ${sessionStepData?.currentStep}")
                    } else {
                        handleError("Empty response from server")
                    }
                } else {
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    val statusCode = response.code()
                    // A 403 on the step fetch is reported as an expired session rather than a
                    // generic API error.
                    if (statusCode == 403) {
                        handleError("Session expired", VerificationError.SessionExpired)
                    } else {
                        handleError("API error ($statusCode): $errorBody")
                    }
                }
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) Log.e("AcmeSDK", "Failed to fetch session step: ${e.message}")
                handleError(e.message ?: "Network error", VerificationError.NetworkError)
            }
        }
    }

    /**
     * Handle errors and update state.
     */
    private fun handleError(message: String, error: VerificationError? = null) {
        if (SdkLogger.isEnabled) Log.e("AcmeSDK", message)
        _state.value = DiditSdkState.Error(message)
        if (error != null) {
            val callback = onComplete
            onComplete = null
            callback?.invoke(VerificationResult.Failed(error = error, sessionData = null))
        }
    }

    /**
     * Complete the verification and notify callback.
     */
    internal fun completeVerification(result: VerificationResult) {
        if (SdkLogger.isEnabled) Log.i("AcmeSDK", "Verification completed: $result")
        // The state goes back to Idle and all session data is cleared before the callback runs.
        // Code inside the callback therefore sees no leftover token or step data.
        _state.value = DiditSdkState.Idle

        // Clear session state
        sessionToken = null
        sessionStepData = null
        selectedDocumentCountry = null
        ApiClient.INSTANCE.sessionToken = null

        // Reset feature tracking for next session
        FeatureTrackingState.reset()

        // Call the completion callback
        // The callback is dropped before it runs, so a later completeVerification or
        // cancelVerification with no new start reports to nobody.
        val callback = onComplete
        onComplete = null
        callback?.invoke(result)
    }

    /**
     * Cancel verification in progress.
     */
    fun cancelVerification() {
        // If no step data has loaded yet, for example while the session is still being created,
        // Cancelled carries null session data.
        val sessionData = sessionStepData?.let { stepData ->
            SessionData(
                sessionId = stepData.sessionId,
                status = (VerificationStatus.Companion as VerificationStatus.Companion).fromRawValue(stepData.status.displayText)
            )
        }
        completeVerification(VerificationResult.Cancelled(sessionData))
    }

    /**
     * Dismiss the current error and return to the idle state.
     */
    fun dismissError() {
        // Only an Error state is cleared. Loading, Ready and the other states are left untouched.
        if (_state.value is DiditSdkState.Error) {
            _state.value = DiditSdkState.Idle
        }
    }

    /**
     * Update the shared session step data.
     */
    internal fun updateSessionStepData(data: SessionStepData) {
        // Each step update applies the white label again. A step without a white label leaves the
        // current theme unchanged.
        sessionStepData = data
        data.whiteLabel?.let { ThemeManager.applyWhiteLabel(it) }

        if (SdkLogger.isEnabled) Log.d("AcmeSDK", "Session step data updated: step=${data.currentStep}, status=${data.status}")
    }

    // ==================== Public API ====================

    /**
     * Get the current configuration.
     */
    fun getConfiguration(): Configuration? = configuration

    /**
     * Get the current session ID.
     */
    fun getSessionId(): String? = sessionStepData?.sessionId

    /**
     * Get a fixed greeting message.
     */
    @ArForm
    fun getMessage(): String {
        return "Hello from Acme SDK v1.0"
    }

    /** Apply configuration settings */
    private fun applyConfiguration() {
        val config = configuration ?: return

        // The logging flag is set first, so the log lines later in this method already follow the
        // new setting.
        SdkLogger.isEnabled = config.loggingEnabled

        // Apply custom font
        if (config.fontFamily != null) {
            applicationContext?.let { context ->
                try {
                    val fontId = context.resources.getIdentifier(
                        config.fontFamily,
                        "font",
                        context.packageName
                    )
                    // getIdentifier returns 0 when no font resource has this name. In that case
                    // the current font is left as it is.
                    if (fontId != 0) {
                        DiditTypography.fontFamily = FontFamily(Font(fontId))
                        if (SdkLogger.isEnabled) Log.i("AcmeSDK", "Custom font applied: ${config.fontFamily}")
                    } else {
                        if (SdkLogger.isEnabled) Log.w("AcmeSDK", "Font resource not found: ${config.fontFamily}")
                    }
                } catch (e: Exception) {
                    if (SdkLogger.isEnabled) Log.e("AcmeSDK", "Failed to apply custom font: ${e.message}")
                }
            }
        } else {
            // Reset to default font when fontFamily is null
            DiditTypography.resetFont()
        }

        if (SdkLogger.isEnabled) Log.d("AcmeSDK", "Configuration applied: logging=${config.loggingEnabled}, font=${config.fontFamily ?: "default"}")
    }

    /** Launch the verification UI flow */
    fun launchVerificationUI(activity: Activity) {
        // The UI opens only in the Ready state, which is reached once step data has loaded. In any
        // other state the call only logs and returns.
        if (_state.value != DiditSdkState.Ready) {
            if (SdkLogger.isEnabled) Log.e("AcmeSDK", "Cannot launch UI - SDK not ready (state: ${_state.value})")
            return
        }

        if (SdkLogger.isEnabled) Log.i("AcmeSDK", "Launching verification UI")
        val intent = Intent(activity, me.didit.sdk.ui.VerificationActivity::class.java)
        activity.startActivity(intent)
    }

    /** Get the application context */
    internal fun getApplicationContext(): Context? = applicationContext

    /** Get the configured language code (used internally for API calls) */
    internal fun getLanguageCode(): String {
        return configuration?.languageLocale?.code ?: SupportedLanguage.fromDeviceLocale().code
    }

    /** Get base language code without region (e.g., "pt-BR" → "pt") */
    internal fun getBaseLanguageCode(): String {
        // Everything before the first "-" is kept. For example, "pt-BR" gives "pt", and "en" gives
        // "en".
        return getLanguageCode().substringBefore("-")
    }

    /** Get the SDK locale */
    internal fun getSdkLocale(): Locale {
        val code = configuration?.languageLocale?.code
            ?: SupportedLanguage.fromDeviceLocale().code
        // A code with a region is split on "-": "pt-BR" gives Locale("pt", "BR"). Only the first
        // two parts are used, so "zh-Hant-TW" gives Locale("zh", "Hant").
        return if (code.contains("-")) {
            val parts = code.split("-")
            Locale(parts[0], parts[1])
        } else {
            Locale(code)
        }
    }
}
