package me.didit.sdk.features.nfc

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadResult
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Coordinates the NFC chip reading step in the verification flow.
 *
 * Manages state for intro screen, unavailable screen, error screen,
 * the NFC bottom sheet, and upload to backend.
 */
internal class NfcCoordinator : ViewModel() {

    // MARK: - Navigation State

    /** Current NFC sub-screen to display. */
    private val _currentScreen = MutableStateFlow(NfcScreen.INTRO)
    val currentScreen: StateFlow<NfcScreen> = _currentScreen.asStateFlow()

    // MARK: - NFC Sheet State

    /** Whether the NFC scanning bottom sheet is visible. */
    private val _showNfcSheet = MutableStateFlow(false)
    val showNfcSheet: StateFlow<Boolean> = _showNfcSheet.asStateFlow()

    // MARK: - Error State

    /** Current error to display, if any. */
    private val _currentError = MutableStateFlow<NfcError?>(null)
    val currentError: StateFlow<NfcError?> = _currentError.asStateFlow()

    // MARK: - Upload State

    /** Whether an upload is in progress. */
    private val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = _isUploading.asStateFlow()

    /** Status message shown during upload/success. */
    private val _uploadStatus = MutableStateFlow<String?>(null)
    val uploadStatus: StateFlow<String?> = _uploadStatus.asStateFlow()

    private val _isSkipping = MutableStateFlow(false)
    val isSkipping: StateFlow<Boolean> = _isSkipping.asStateFlow()

    // MARK: - NFC Manager

    /** The underlying NFC reader manager. */
    val nfcManager = NfcReaderManager()

    // MARK: - Configuration

    /** MRZ key used to access the chip, from the session data. */
    private var mrzKey: String? = null

    /** Whether skip is allowed from backend config. */
    var allowSkip: Boolean = false
        private set

    /** Callback invoked when the NFC step is complete. */
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null

    // MARK: - Initialization

    /**
     * Start the NFC coordinator with config from session data.
     */
    fun start(data: SessionStepData? = null) {
        // Explicit data takes precedence over the SDK's stored step data.
        val stepData = data ?: DiditSdk.sessionStepData
        mrzKey = stepData?.mrzKey
        allowSkip = stepData?.allowNfcSkip ?: false
        _currentScreen.value = NfcScreen.INTRO

        // Only the key's length is logged, never its value.
        if (SdkLogger.isEnabled) Log.i("VerifySDK", "[NfcCoordinator] Started: mrzKey=${if (mrzKey != null) "present (${mrzKey!!.length} chars)" else "null"}, allowSkip=$allowSkip")
    }

    /**
     * Sets the callback to be invoked when the NFC step is complete.
     */
    fun setOnComplete(onComplete: (SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    // MARK: - Navigation Actions

    /**
     * Check NFC hardware availability and set the initial screen.
     */
    fun checkNfcAvailability(context: Context) {
        val isAvailable = NfcAvailability.INSTANCE.isAvailable(context)
        if (!isAvailable) {
            // The screen is only ever switched to UNAVAILABLE here. When NFC is available, the
            // current screen is left as it is.
            _currentScreen.value = NfcScreen.UNAVAILABLE
            if (SdkLogger.isEnabled) Log.i("VerifySDK", "[NfcCoordinator] NFC not available on this device")
        } else {
            val antennaPos = NfcAvailability.INSTANCE.getAntennaPosition(context)
            if (SdkLogger.isEnabled) Log.i("VerifySDK", "[NfcCoordinator] NFC antenna position: $antennaPos")
        }
    }

    /**
     * Start scanning: show the NFC bottom sheet and begin NFC session.
     */
    fun startScanning(activity: Activity) {
        // Both checks run before the sheet opens, so a missing key or disabled NFC shows an error
        // instead of an empty scan.
        if (mrzKey.isNullOrEmpty()) {
            _currentError.value = NfcError.NoMrzKey
            return
        }

        if (!NfcAvailability.INSTANCE.isEnabled(activity)) {
            _currentError.value = NfcError.NfcDisabled
            return
        }

        // Show the bottom sheet and start reading with the MRZ key.
        _currentError.value = null
        _showNfcSheet.value = true
        // The key is non-null here because of the isNullOrEmpty check above.
        nfcManager.startReading(activity, mrzKey!!)
    }

    /**
     * Retry NFC scanning after an error.
     */
    fun retryScanning() {
        _currentError.value = null
        // Reset manager to allow new reads.
        nfcManager.reset()
    }

    /**
     * Dismiss the NFC sheet and stop reading.
     */
    fun dismissSheet() {
        _showNfcSheet.value = false
        nfcManager.stopReading()
    }

    /**
     * Handle a successful NFC read result by uploading it to the backend.
     */
    fun handleReadSuccess(result: NfcReadResult) {
        viewModelScope.launch { uploadNfcData(result) }
    }

    // MARK: - Error Handling

    /** Process an NFC error from the manager and set up the coordinator state. */
    fun handleReadError(error: NfcError) {
        // The sheet is hidden so the error can be shown in its place.
        _showNfcSheet.value = false
        _currentError.value = error
        // Stop reading to release the NFC hardware session.
        nfcManager.stopReading()
    }

    /**
     * After a failed request, refreshes the current step from the backend and
     * moves on if the step already changed. Returns false for 4xx API errors,
     * which are left to the caller.
     */
    private suspend fun recoverAfterAmbiguousFailure(error: Throwable, stage: String): Boolean {
        // Only 4xx API errors return false here. The status 0 used for a missing token or context
        // is outside 400..499, so those failures also go through the step refresh.
        if (error is NfcApiException && error.statusCode in 400..499) {
            return false
        }
        // The sheet, upload and skip flags stay as they are until this refresh returns, so the UI
        // keeps its progress state while it waits.
        val step = StepRecovery.refreshCurrentStepUntilSuccess(stage).currentStep
        _showNfcSheet.value = false
        _isUploading.value = false
        _isSkipping.value = false
        _uploadStatus.value = null
        // If the backend already moved past NFC, the failed request may still have taken effect,
        // so the flow advances instead of showing an error.
        if (step != SessionCurrentStep.NFC) {
            complete(step)
        } else {
            _currentError.value = NfcError.Unknown(error.message ?: "NFC verification failed")
        }
        return true
    }

    // MARK: - Upload

    /**
     * Upload the extracted NFC data to the backend.
     * On success, show a brief success status and advance the flow.
     */
    private suspend fun uploadNfcData(result: NfcReadResult) {
        _isUploading.value = true
        _uploadStatus.value = "nfc_upload_uploading"

        try {
            val token = DiditSdk.sessionToken
                ?: throw NfcApiException("No session token", 0)
            val context = DiditSdk.getApplicationContext()
                ?: throw NfcApiException("No application context", 0)

            _uploadStatus.value = "nfc_upload_processing"

            val response = NfcApiClient.uploadNfc(token, result, context)

            // Uploading is cleared before the delay, so the success status shows for 500 ms
            // without the progress state.
            _isUploading.value = false
            _uploadStatus.value = "nfc_upload_success"

            // Show success for a moment before advancing
            delay(500)

            // Session data is updated before complete() so the next step sees the backend's new
            // data.
            updateSessionFromResponse(response)
            _showNfcSheet.value = false
            complete(response.nextStepEnum)
        } catch (e: NfcApiException) {
            // A 4xx error skips recovery and resets the upload state here, showing UploadFailed.
            val recovered = recoverAfterAmbiguousFailure(e, "nfc_upload")
            if (!recovered) {
                _showNfcSheet.value = false
                _isUploading.value = false
                _uploadStatus.value = null
                _currentError.value = NfcError.UploadFailed(e.message)
                if (SdkLogger.isEnabled) Log.e("VerifySDK", "[NfcCoordinator] Upload failed: ${e.message}")
            }
        } catch (e: Exception) {
            // Any exception that is not an NfcApiException always returns true from recovery, so
            // the result is not needed here.
            recoverAfterAmbiguousFailure(e, "nfc_upload")
        }
    }

    /**
     * Update the session step data with data from the backend response.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Without existing step data the response is not applied, but the caller still advances.
        val stepData = DiditSdk.sessionStepData ?: return
        val updated = response.applyTo(stepData)
        DiditSdk.updateSessionStepData(updated)
    }

    fun skipNfc() {
        // When skip is not allowed the call does nothing and sets no error.
        if (!allowSkip) return

        viewModelScope.launch {
            _isSkipping.value = true
            try {
                val token = DiditSdk.sessionToken
                    ?: throw NfcApiException("No session token", 0)
                val context = DiditSdk.getApplicationContext()
                    ?: throw NfcApiException("No application context", 0)

                val response = NfcApiClient.skipNfc(token, context)

                _isSkipping.value = false
                updateSessionFromResponse(response)
                complete(response.nextStepEnum)
            } catch (e: NfcApiException) {
                val recovered = recoverAfterAmbiguousFailure(e, "nfc_skip")
                if (!recovered) {
                    _isSkipping.value = false
                    _currentError.value = NfcError.UploadFailed(e.message)
                    if (SdkLogger.isEnabled) Log.e("VerifySDK", "[NfcCoordinator] Skip failed: ${e.message}")
                }
            } catch (e: Exception) {
                // Other exceptions always recover by refreshing the step, with no UploadFailed
                // error.
                recoverAfterAmbiguousFailure(e, "nfc_skip")
            }
        }
    }

    // MARK: - Internal

    private fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) Log.i("VerifySDK", "[NfcCoordinator] NFC step complete, next step: $step")
        onComplete?.invoke(step)
    }
}
