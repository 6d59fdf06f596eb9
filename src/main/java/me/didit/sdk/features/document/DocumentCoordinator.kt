package me.didit.sdk.features.document

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Coordinator for the document verification flow (Android).
 *
 * Owns flow state, navigation logic, and orchestrates the multi-step document
 * scanning process from document type selection through front/back capture.
 */
class DocumentCoordinator : ViewModel() {

    /** Callback invoked when the entire document flow completes. */
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null

    /** Callback with the full NextStepResponse (preferred over onComplete). */
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    fun setOnComplete(onComplete: (SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnResponse(onResponse: (NextStepResponse) -> Unit) {
        this.onResponse = onResponse
    }

    // ── Lazy Upload Manager ─────────────────────────────────────────────

    val uploadManager: DocumentUploadManager by lazy {
        // Evaluated on first access, not at construction. It throws IllegalStateException if the
        // SDK has no application context yet, and reset() also triggers it.
        val context = DiditSdk.getApplicationContext()
            ?: error("DiditSdk must be initialized before using DocumentCoordinator")
        DocumentUploadManager(context)
    }

    // ── Navigation State ────────────────────────────────────────────────

    private val _currentScreen = MutableStateFlow(DocumentScreen.SELECT)
    val currentScreen: StateFlow<DocumentScreen> = _currentScreen.asStateFlow()

    // ── Document State ──────────────────────────────────────────────────

    private val _selectedDocumentType = MutableStateFlow<DocumentType?>(null)
    val selectedDocumentType: StateFlow<DocumentType?> = _selectedDocumentType.asStateFlow()

    private val _selectedCountryCode = MutableStateFlow<String?>(null)
    val selectedCountryCode: StateFlow<String?> = _selectedCountryCode.asStateFlow()

    private val _requiresBackScan = MutableStateFlow(true)
    val requiresBackScan: StateFlow<Boolean> = _requiresBackScan.asStateFlow()

    // ── Selected Images ─────────────────────────────────────────────────

    /** Selected front image data. */
    private val _frontImage = MutableStateFlow<ByteArray?>(null)
    val frontImage: StateFlow<ByteArray?> = _frontImage.asStateFlow()

    /** Selected back image data. */
    private val _backImage = MutableStateFlow<ByteArray?>(null)
    val backImage: StateFlow<ByteArray?> = _backImage.asStateFlow()

    /** Front image data captured by the camera. */
    private val _frontCameraImage = MutableStateFlow<ByteArray?>(null)
    val frontCameraImage: StateFlow<ByteArray?> = _frontCameraImage.asStateFlow()

    // ── Internal State ──────────────────────────────────────────────────

    /** The API step (OCR or OCR_BACK) that started this coordinator. */
    private var apiStep: SessionCurrentStep = SessionCurrentStep.OCR

    /** Whether this coordinator was started for resubmission (OCR_BACK). */
    private var isResuming: Boolean = false

    /** Session step data from the last API response. */
    private var sessionStepData: SessionStepData? = null

    // ── Actions ─────────────────────────────────────────────────────────

    /**
     * Start the document flow based on the API step and session data.
     *
     * When the session has a single country AND a single enabled document,
     * the document selection screen is bypassed entirely and the flow starts
     * at the front capture screen with the document type pre-set.
     */
    fun start(apiStep: SessionCurrentStep, sessionStepData: SessionStepData? = null) {
        this.apiStep = apiStep
        // A null argument falls back to the SDK's stored step data, which may also be null.
        this.sessionStepData = sessionStepData ?: DiditSdk.sessionStepData

        val methods = this.sessionStepData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)

        when (apiStep) {
            SessionCurrentStep.OCR -> {
                isResuming = false
                // Runs before the auto-skip check, so a single-country, single-document session
                // overwrites any type or country taken from session metadata.
                populateFromSessionState()

                // Returns null unless there is exactly one allowed country with exactly one
                // enabled document. In that case the picker is shown.
                val autoSkipResult = checkAutoSkipConditions()

                if (autoSkipResult != null) {
                    _selectedDocumentType.value = autoSkipResult.first
                    _selectedCountryCode.value = autoSkipResult.second
                    // Kept in sync with the SDK-wide selection as well as the local flow.
                    DiditSdk.selectedDocumentCountry = autoSkipResult.second
                    _requiresBackScan.value = autoSkipResult.first.requiresBackScan

                    if (SdkLogger.isEnabled) {
                        Log.i(
                            "DiditSDK",
                            "[DocumentCoordinator] Auto-skipping document selection: " +
                            "single country (${autoSkipResult.second}) and single document " +
                            "(${autoSkipResult.first.code})"
                        )
                    }

                    // When both UPLOAD and CAMERA_SCAN are allowed, the upload screen wins. A
                    // missing methods list counts as camera-only.
                    if (ImageCaptureMethod.UPLOAD in methods) {
                        _currentScreen.value = DocumentScreen.UPLOAD_FRONT
                    } else {
                        _currentScreen.value = DocumentScreen.FRONT_SCAN
                    }
                } else {
                    _currentScreen.value = DocumentScreen.SELECT
                }
            }
            SessionCurrentStep.OCR_BACK -> {
                // Resuming at the back side disables going back to the front when upload is not
                // allowed. See goBack() and canGoBack.
                isResuming = true
                populateFromSessionState()

                if (ImageCaptureMethod.UPLOAD in methods) {
                    _currentScreen.value = DocumentScreen.UPLOAD_BACK
                } else {
                    _currentScreen.value = DocumentScreen.BACK_SCAN
                }
            }
            else -> {
                // Any other step shows the picker and leaves isResuming and the selected state as
                // they were.
                _currentScreen.value = DocumentScreen.SELECT
            }
        }
    }

    /**
     * Handle document selection from the picker.
     * Navigation adapts to the platform's allowed image capture methods.
     */
    fun didSelectDocument(type: DocumentType, countryCode: String?) {
        _selectedDocumentType.value = type
        _selectedCountryCode.value = countryCode
        DiditSdk.selectedDocumentCountry = countryCode
        _requiresBackScan.value = type.requiresBackScan

        if (SdkLogger.isEnabled) {
            Log.i(
                "DiditSDK",
                "[DocumentCoordinator] Document selected: ${type.code}, " +
                "country: $countryCode, requiresBackScan: ${type.requiresBackScan}"
            )
        }

        val methods = sessionStepData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)

        if (ImageCaptureMethod.UPLOAD in methods) {
            navigate(DocumentScreen.UPLOAD_FRONT)
        } else {
            navigate(DocumentScreen.FRONT_SCAN)
        }
    }

    /**
     * Handle camera-captured front document image.
     * Navigates to the back scan when the document requires one.
     */
    fun didCaptureFront() {
        // With no back scan required, nothing happens here. The screen stays on FRONT_SCAN.
        if (_requiresBackScan.value) {
            navigate(DocumentScreen.BACK_SCAN)
        }
    }

    /**
     * Handle camera-captured back document image.
     */
    fun didCaptureBack() {
    }

    /**
     * Handle gallery-selected image for a given side.
     */
    fun didSelectImage(imageData: ByteArray, side: DocumentSide) {
        when (side) {
            // Replaces any earlier image for that side. Camera captures are kept separately in
            // frontCameraImage.
            DocumentSide.FRONT -> _frontImage.value = imageData
            DocumentSide.BACK -> _backImage.value = imageData
        }
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] Image selected for $side side, size: ${imageData.size} bytes")
        }
    }

    /**
     * Store the camera-captured front image.
     */
    fun setFrontCameraImage(imageData: ByteArray) {
        _frontCameraImage.value = imageData
    }

    /**
     * Receive final API response and complete the document flow.
     *
     * Calls onResponse falling back to onComplete if no onResponse callback is set.
     */
    fun complete(response: NextStepResponse) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCoordinator] Document step complete, next step: ${response.nextStepEnum}")
        }
        // Copied to a local so the handler checked for null is the one invoked. When onResponse is
        // set, onComplete is never called by this overload.
        val responseHandler = onResponse
        if (responseHandler != null) {
            responseHandler(response)
        } else {
            onComplete?.invoke(response.nextStepEnum)
        }
    }

    /**
     * Complete with a step enum only (convenience).
     */
    fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCoordinator] Document step complete, next step: $step")
        }
        // This overload ignores onResponse and reaches only onComplete. Nothing happens if neither
        // callback is set.
        onComplete?.invoke(step)
    }

    /**
     * Navigate to a specific screen.
     */
    fun navigate(screen: DocumentScreen) {
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] Navigating to: $screen")
        }
        _currentScreen.value = screen
    }

    /**
     * Visibility is widened from ViewModel's protected onCleared so code outside the class can
     * call it. It only logs.
     */
    public override fun onCleared() {
        super.onCleared()
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DocumentCoordinator] ViewModel cleared")
        }
    }

    /**
     * Reset the coordinator for a fresh flow.
     */
    fun reset() {
        _currentScreen.value = DocumentScreen.SELECT
        _selectedDocumentType.value = null
        _selectedCountryCode.value = null
        // Matches the initial value, so an unknown document assumes a back scan until a type says
        // otherwise.
        _requiresBackScan.value = true
        clearSelectedImages()
        apiStep = SessionCurrentStep.OCR
        isResuming = false
        sessionStepData = null
        // This touching of uploadManager creates it if it was never used, so reset() throws when
        // the SDK is not initialized.
        uploadManager.reset()
    }

    /**
     * Clear all selected image data (camera and gallery).
     */
    fun clearSelectedImages() {
        _frontImage.value = null
        _backImage.value = null
        _frontCameraImage.value = null
    }

    /**
     * Whether the back button should be enabled.
     */
    val canGoBack: Boolean
        get() {
            val sessionData = sessionStepData
            val methods = sessionData?.imageCaptureMethodsAllowed
                ?: listOf(ImageCaptureMethod.CAMERA_SCAN)

            // Must stay in step with goBack(). This returns false exactly where goBack() does
            // nothing: SELECT, and a back screen while resuming without UPLOAD.
            return when (_currentScreen.value) {
                DocumentScreen.SELECT -> false
                DocumentScreen.FRONT_SCAN -> true
                DocumentScreen.BACK_SCAN -> ImageCaptureMethod.UPLOAD in methods || !isResuming
                DocumentScreen.UPLOAD_FRONT -> true // Always back to country picker
                DocumentScreen.UPLOAD_BACK -> ImageCaptureMethod.UPLOAD in methods || !isResuming
            }
        }

    /**
     * Switch from upload to camera scan.
     * Available from upload screens only.
     */
    fun scanInstead() {
        // Screens other than the two upload screens are left unchanged.
        when (_currentScreen.value) {
            DocumentScreen.UPLOAD_FRONT -> {
                navigate(DocumentScreen.FRONT_SCAN)
            }
            DocumentScreen.UPLOAD_BACK -> {
                navigate(DocumentScreen.BACK_SCAN)
            }
            else -> {}
        }
    }

    /**
     * Navigate back in the flow.
     */
    fun goBack() {
        val sessionData = sessionStepData
        val methods = sessionData?.imageCaptureMethodsAllowed
            ?: listOf(ImageCaptureMethod.CAMERA_SCAN)

        when (_currentScreen.value) {
            DocumentScreen.FRONT_SCAN -> {
                if (ImageCaptureMethod.UPLOAD in methods) {
                    navigate(DocumentScreen.UPLOAD_FRONT)
                } else {
                    navigate(DocumentScreen.SELECT)
                }
            }
            // Without UPLOAD and while resuming, this branch deliberately does not navigate. Back
            // is disabled there.
            DocumentScreen.BACK_SCAN -> {
                if (ImageCaptureMethod.UPLOAD in methods) {
                    navigate(DocumentScreen.UPLOAD_BACK)
                } else if (!isResuming) {
                    navigate(DocumentScreen.FRONT_SCAN)
                }
                // resuming without UPLOAD: disabled, no-op
            }
            DocumentScreen.UPLOAD_FRONT -> {
                navigate(DocumentScreen.SELECT)
            }
            DocumentScreen.UPLOAD_BACK -> {
                // With upload allowed, back from the back upload goes to the front upload even
                // when resuming.
                if (ImageCaptureMethod.UPLOAD in methods) {
                    navigate(DocumentScreen.UPLOAD_FRONT)
                } else if (!isResuming) {
                    navigate(DocumentScreen.FRONT_SCAN)
                }
                // resuming without UPLOAD: disabled, no-op
            }
            DocumentScreen.SELECT -> { /* already at first screen */ }
        }
    }

    /**
     * Switch from camera scan to upload, when upload is allowed.
     */
    fun uploadInstead() {
        // Returns early when there is no step data or no methods list, unlike elsewhere, where
        // null means camera-only. The outcome is the same: no switch.
        val sessionData = sessionStepData ?: return
        val methods = sessionData.imageCaptureMethodsAllowed ?: return
        if (ImageCaptureMethod.UPLOAD !in methods) return
        when (_currentScreen.value) {
            DocumentScreen.FRONT_SCAN -> navigate(DocumentScreen.UPLOAD_FRONT)
            DocumentScreen.BACK_SCAN -> navigate(DocumentScreen.UPLOAD_BACK)
            else -> {}
        }
    }

    // ── Private Helpers ─────────────────────────────────────────────────

    /**
     * Apply data already available from the last API response.
     */
    private fun populateFromSessionState() {
        // With no step data, previously selected values are kept, not cleared.
        if (sessionStepData == null) return

        // Pre-populate from session metadata if available
        sessionStepData?.documentType?.let {
            // A null documentType leaves the current selection and requiresBackScan untouched.
            _selectedDocumentType.value = it
            _requiresBackScan.value = it.requiresBackScan
        }
        sessionStepData?.let { stepData ->
            val countryCode = stepData.countryExpected ?: stepData.country
            if (countryCode != null) {
                _selectedCountryCode.value = countryCode
            }
        }
    }

    /**
     * Check whether both conditions for auto-skip are met.
     * Returns (DocumentType, countryCode) if both are singular, null otherwise.
     */
    private fun checkAutoSkipConditions(): Pair<DocumentType, String>? {
        val docsAllowed = sessionStepData?.documentsAllowed ?: return null

        val countries = docsAllowed.allowedCountryCodes()
        // Zero or several countries both disable auto-skip. For example, two countries with one
        // document each still return null.
        if (countries.size != 1) return null

        // single() cannot throw here because the size was checked to be 1.
        val country = countries.single()
        val enabledDocs = docsAllowed.enabledDocuments(country)
        // For example, one country with a passport and an ID card enabled has 2 entries, so this
        // returns null.
        if (enabledDocs.size != 1) return null

        return Pair(enabledDocs.single(), country)
    }
}
