package me.didit.sdk.features.face

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.models.ActiveLivenessErrorCode
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

// The Java enum keeps its factory on a static Companion field, which Kotlin reads as that field
// only where a value of its type is expected.
private val livenessErrorCodes: ActiveLivenessErrorCode.Companion = ActiveLivenessErrorCode.Companion

/**
 * Coordinates the face verification flow.
 * Manages the screen state machine, uploads captured data via FaceUploadManager,
 * and handles completion.
 */
class FaceCoordinator : ViewModel() {
    // ========================================================================
    // Screen State Machine
    // ========================================================================

    /** Current screen being displayed */
    private val _currentScreen = MutableStateFlow(FaceScreen.INTRO)
    val currentScreen: StateFlow<FaceScreen> = _currentScreen.asStateFlow()

    /** Active liveness WebView/overlay in progress */
    private val _isActiveLivenessInProgress = MutableStateFlow(false)
    val isActiveLivenessInProgress: StateFlow<Boolean> = _isActiveLivenessInProgress.asStateFlow()

    // ========================================================================
    // Captured Data
    // ========================================================================

    /** Captured selfie image */
    var capturedImage: Bitmap? = null
        private set

    /** Video segment paths (for active liveness) */
    var videoSegmentPaths: List<String> = emptyList()
        private set

    // ========================================================================
    // Configuration
    // ========================================================================

    /** Liveness method from the session step data */
    var livenessMethod: LivenessMethod = LivenessMethod.PASSIVE
        private set

    // ========================================================================
    // Upload Manager
    // ========================================================================

    val uploadManager: FaceUploadManager by lazy {
        val appContext = DiditSdk.getApplicationContext()
        if (appContext != null) {
            FaceUploadManager(appContext)
        } else {
            throw IllegalStateException("DiditSdk not initialized")
        }
    }

    // ========================================================================
    // Error handling
    // ========================================================================

    /** Error toast message */
    private val _errorToastMessage = MutableStateFlow<String?>(null)
    val errorToastMessage: StateFlow<String?> = _errorToastMessage.asStateFlow()

    /** Set a permission-denied error message */
    fun setPermissionDeniedError(error: String) {
        _errorToastMessage.value = error
    }

    // ========================================================================
    // Completion callbacks
    // ========================================================================

    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    fun setOnComplete(callback: (SessionCurrentStep) -> Unit) {
        this.onComplete = callback
    }

    fun setOnResponse(callback: (NextStepResponse) -> Unit) {
        this.onResponse = callback
    }

    private fun complete(response: NextStepResponse) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[FaceCoordinator] Face step complete, next step: ${response.nextStepEnum}")
        }
        // onResponse wins. When it is set, the full response goes to it and onComplete is skipped.
        // When it is not set, only nextStepEnum reaches onComplete.
        onResponse?.let { it(response); return }
        onComplete?.invoke(response.nextStepEnum)
    }

    /**
     * This overload only ever calls onComplete. A registered onResponse receives nothing on this
     * path.
     */
    private fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[FaceCoordinator] Face step complete, next step: $step")
        }
        onComplete?.invoke(step)
    }

    /** Apply a step response to the stored session step data, if any */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Without stored step data the response is dropped. There is nothing to apply it to.
        val data = DiditSdk.sessionStepData ?: return
        DiditSdk.updateSessionStepData(response.applyTo(data))
    }

    // ========================================================================
    // Active Liveness (3D / Flashing)
    // ========================================================================

    private var onActiveLivenessTransition: (() -> Unit)? = null
    private var onActiveLivenessReset: (() -> Unit)? = null

    /** Whether the active liveness WebView has finished loading and is ready */
    private val _isWebViewReady = MutableStateFlow(false)
    val isWebViewReady: StateFlow<Boolean> = _isWebViewReady.asStateFlow()

    /** Whether the current liveness method is active (3D or flashing) */
    val isActiveLiveness: Boolean
        get() = livenessMethod == LivenessMethod.ACTIVE_3D || livenessMethod == LivenessMethod.FLASHING

    /** Build the active liveness WebView URL */
    fun buildActiveLivenessURL(): String? {
        val token = DiditSdk.sessionToken ?: run {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[FaceCoordinator] Cannot build active liveness URL - no session token")
            }
            return null
        }
        // Gives "<webUrl>/<languageCode>/session/<token>?client=didit-sdk", for example
        // ".../en/session/abc123?client=didit-sdk".
        return "${ApiConfig.INSTANCE.webUrl}/${DiditSdk.getLanguageCode()}/session/$token?client=didit-sdk"
    }

    /** Start active liveness */
    fun startActiveLiveness() {
        _isActiveLivenessInProgress.value = true
        // Readiness is cleared on every start, so the UI waits for onWebViewReady from this load
        // and not a previous one.
        _isWebViewReady.value = false
    }

    /** Called when the WebView has finished loading and is ready */
    fun onWebViewReady() {
        _isWebViewReady.value = true
    }

    /** Handle active liveness error */
    fun handleActiveLivenessError(errorTypeString: String, errorMessage: String?) {
        val errorType = livenessErrorCodes.from(errorTypeString)
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[FaceCoordinator] Active liveness error: ${errorType.code} - ${errorMessage ?: "no message"}")
        }
        // The reset callback runs before the flags and screen change. Any overlay state is cleared
        // first, and the flow then returns to INTRO with a toast.
        onActiveLivenessReset?.invoke()
        _isActiveLivenessInProgress.value = false
        _errorToastMessage.value = errorMessage ?: "Verification failed. Please try again."
        _currentScreen.value = FaceScreen.INTRO
    }

    /** Handle active liveness cancellation */
    fun handleActiveLivenessCancelled() {
        _isActiveLivenessInProgress.value = false
        _errorToastMessage.value = "face_verification_cancelled"
        _currentScreen.value = FaceScreen.INTRO
    }

    /**
     * Handle active liveness completion.
     *
     * Transitions immediately to the loading overlay, then revalidates
     * the session step.
     */
    fun handleActiveLivenessComplete() {
        // The loading transition is triggered before the network call, so the overlay shows at
        // once instead of after the round trip.
        onActiveLivenessTransition?.invoke()
        _isActiveLivenessInProgress.value = false

        // The call runs in viewModelScope and is cancelled if the ViewModel is cleared. No
        // completion is delivered after that.
        viewModelScope.launch {
            try {
                val apiService = DiditSdk.apiService ?: throw Exception("API not initialized")
                val lang = DiditSdk.getLanguageCode()
                val response = apiService.getSessionStep(lang)

                if (response.isSuccessful) {
                    val sessionData = response.body()?.let { SessionStepData.from(it) }
                    if (sessionData != null) {
                        // The new step data is stored before deciding where to go, even when the
                        // session has already reached a final status.
                        DiditSdk.updateSessionStepData(sessionData)

                        // A final status overrides currentStep, so the flow always ends with
                        // FINISHED.
                        if (sessionData.status.isFinal) {
                            if (SdkLogger.isEnabled) {
                                Log.i("DiditSDK", "[FaceCoordinator] Session is ${sessionData.status} after active liveness — finishing")
                            }
                            complete(SessionCurrentStep.FINISHED)
                        } else {
                            complete(sessionData.currentStep)
                        }
                    } else {
                        // A missing body, or a null from SessionStepData.from, follows the same
                        // reset-to-INTRO path as an HTTP error.
                        if (SdkLogger.isEnabled) {
                            Log.e("DiditSDK", "[FaceCoordinator] Active liveness revalidation - empty response")
                        }
                        onActiveLivenessReset?.invoke()
                        _errorToastMessage.value = "Verification failed"
                        _currentScreen.value = FaceScreen.INTRO
                    }
                } else {
                    if (SdkLogger.isEnabled) {
                        Log.e("DiditSDK", "[FaceCoordinator] Active liveness revalidation failed: ${response.code()}")
                    }
                    onActiveLivenessReset?.invoke()
                    _errorToastMessage.value = "Verification failed"
                    _currentScreen.value = FaceScreen.INTRO
                }
            } catch (error: Exception) {
                // This also catches the "API not initialized" exception thrown above when
                // DiditSdk.apiService is null.
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[FaceCoordinator] Active liveness revalidation error: ${error.message}")
                }
                onActiveLivenessReset?.invoke()
                // The exception message itself becomes the toast. The generic text is used only
                // when the message is null.
                _errorToastMessage.value = error.message ?: "Verification failed"
                _currentScreen.value = FaceScreen.INTRO
            }
        }
    }

    /** Set the transition callback */
    fun setOnActiveLivenessTransition(callback: () -> Unit) {
        this.onActiveLivenessTransition = callback
    }

    /** Set the reset callback (resets active liveness state on error) */
    fun setOnActiveLivenessReset(callback: () -> Unit) {
        this.onActiveLivenessReset = callback
    }

    // ========================================================================
    // Upload callback
    // ========================================================================

    /** Handle successful upload from review screen */
    fun handleUploadSuccess(response: NextStepResponse) {
        complete(response)
    }

    /** Handle successful upload with a known next step */
    fun handleUploadSuccess(step: SessionCurrentStep) {
        complete(step)
    }

    /** Handle resume/continue from review screen */
    fun handleUploadContinue(step: SessionCurrentStep) {
        complete(step)
    }

    // ========================================================================
    // Lifecycle
    // ========================================================================

    /**
     * Start the face verification flow.
     */
    fun start(stepData: SessionStepData? = null) {
        // An explicit stepData argument takes priority over the stored session data. If neither
        // exists, or neither has a method, liveness defaults to PASSIVE.
        val step = stepData ?: DiditSdk.sessionStepData
        livenessMethod = step?.faceLivenessMethod ?: LivenessMethod.PASSIVE

        // Start at intro screen
        _currentScreen.value = FaceScreen.INTRO

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[FaceCoordinator] Started: livenessMethod=${livenessMethod.value}")
        }
    }

    /**
     * Clear captured data when navigating back
     */
    fun clearCapturedData() {
        capturedImage = null
        videoSegmentPaths = emptyList()
    }

    /**
     * Store captured face image
     */
    fun didCaptureFace(image: Bitmap) {
        capturedImage = image
    }

    /**
     * Store video segments for active liveness
     */
    fun setVideoSegments(paths: List<String>) {
        videoSegmentPaths = paths
    }

    /** Clear the error toast */
    fun clearErrorToast() {
        _errorToastMessage.value = null
    }

    /** Handle back navigation */
    fun goBack() {
        // Only CAPTURE has a back action here: it drops the captured image and segments and
        // returns to INTRO. Back on any other screen changes nothing.
        when (_currentScreen.value) {
            FaceScreen.CAPTURE -> {
                // Clear captured data and go back to intro
                clearCapturedData()
                _currentScreen.value = FaceScreen.INTRO
            }
            else -> {
            }
        }
    }

    /** Proceed directly to capture from intro (passive liveness) */
    fun proceedFromIntro() {
        _currentScreen.value = FaceScreen.CAPTURE
    }
}
