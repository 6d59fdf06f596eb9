/*
 * Drives the proof-of-address step through two screens, SELECT and UPLOAD, and exposes navigation
 * and selection as StateFlows for the UI to observe. start() loads the session step data from its
 * argument or from DiditSdk. When only one country and document are allowed, it presets both and
 * opens UPLOAD directly. Otherwise didSelectDocument moves the flow forward, and goBack returns to
 * SELECT only when there are several options. complete hands the result to callbacks registered
 * through setOnComplete or setOnResponse, so these must be set before complete is called.
 */
package me.didit.sdk.features.poa

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

class PoaCoordinator : ViewModel() {

    // ─── Navigation state ────────────────────────────────────────────────

    private val _currentScreen = MutableStateFlow(PoaScreen.SELECT)
    val currentScreen: StateFlow<PoaScreen> = _currentScreen.asStateFlow()

    private val _selectedDocumentType = MutableStateFlow<POADocumentType?>(null)
    val selectedDocumentType: StateFlow<POADocumentType?> = _selectedDocumentType.asStateFlow()

    private val _selectedCountryCode = MutableStateFlow<String?>(null)
    val selectedCountryCode: StateFlow<String?> = _selectedCountryCode.asStateFlow()

    // ─── Dependencies ────────────────────────────────────────────────────

    val uploadManager: PoaUploadManager by lazy {
        // Created on first access, including the one inside reset(); it throws
        // IllegalStateException if DiditSdk has no application context yet.
        val ctx = DiditSdk.getApplicationContext()
            ?: throw IllegalStateException("DiditSdk must be initialized before using PoaCoordinator")
        PoaUploadManager(ctx)
    }

    // ─── Data ────────────────────────────────────────────────────────────

    private var sessionStepData: SessionStepData? = null

    // ─── Callbacks ───────────────────────────────────────────────────────

    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    // ─── Methods ─────────────────────────────────────────────────────────

    fun start(data: SessionStepData? = null) {
        // An explicit argument wins. If it is null, the SDK's stored step data is used, which may
        // also be null and then leads to SELECT.
        sessionStepData = data ?: DiditSdk.sessionStepData

        // Auto-skip: single country AND single document -> skip selection
        val allowed = sessionStepData?.poaDocumentsAllowed
        // For example, one country with one document type presets both values and skips the
        // selection screen. Any other allowed set shows SELECT.
        if (allowed != null && allowed.isSingleOption) {
            val singleOptionData = allowed.getSingleOptionData()
            if (singleOptionData != null) {
                val (country, documentType) = singleOptionData
                _selectedCountryCode.value = country
                _selectedDocumentType.value = documentType
                if (SdkLogger.isEnabled) Log.i(
                    "DiditSDK",
                    "[PoaCoordinator] Auto-skipping selection: single country ($country) and single document ($documentType)"
                )
                _currentScreen.value = PoaScreen.UPLOAD
                // Returning here keeps the fallback below from overwriting UPLOAD.
                return
            }
        }
        // Also resets the screen when start() is called again after an earlier selection.
        _currentScreen.value = PoaScreen.SELECT
    }

    fun complete(response: NextStepResponse) {
        if (SdkLogger.isEnabled) Log.i(
            "DiditSDK",
            "[PoaCoordinator] POA step complete, next step: ${response.nextStepEnum}"
        )
        // Prefer onResponse, fall back to onComplete
        val responseCallback = onResponse
        // When onResponse is registered, onComplete is not called for this overload. Only the
        // next-step value reaches onComplete in the fallback.
        if (responseCallback != null) {
            responseCallback(response)
        } else {
            onComplete?.invoke(response.nextStepEnum)
        }
    }

    fun complete(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) Log.i(
            "DiditSDK",
            "[PoaCoordinator] POA step complete, next step: $step"
        )
        // This overload reports only to onComplete, even if onResponse is set.
        onComplete?.invoke(step)
    }

    fun didSelectDocument(type: POADocumentType, countryCode: String) {
        _selectedDocumentType.value = type
        _selectedCountryCode.value = countryCode
        if (SdkLogger.isEnabled) Log.i(
            "DiditSDK",
            "[PoaCoordinator] Selected: ${type.value}, country: $countryCode"
        )
        _currentScreen.value = PoaScreen.UPLOAD
    }

    /** Whether navigating back is possible; false on single-option flow. */
    val canGoBack: Boolean
        get() = when (_currentScreen.value) {
            // SELECT is the first screen, so there is nothing to return to.
            PoaScreen.SELECT -> false
            PoaScreen.UPLOAD -> {
                val allowed = sessionStepData?.poaDocumentsAllowed
                // Missing step data gives false, so back navigation is disabled when no options
                // are known.
                allowed != null && !allowed.isSingleOption
            }
        }

    /**
     * Does nothing on SELECT or in the single-option flow.
     */
    fun goBack() {
        // Only UPLOAD can navigate back to SELECT (and only if multiple options exist)
        if (_currentScreen.value == PoaScreen.UPLOAD && canGoBack) {
            _currentScreen.value = PoaScreen.SELECT
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[PoaCoordinator] ViewModel cleared")
    }

    /**
     * Registered callbacks are kept. uploadManager is touched here, so this also needs an
     * initialized SDK.
     */
    fun reset() {
        _currentScreen.value = PoaScreen.SELECT
        _selectedDocumentType.value = null
        _selectedCountryCode.value = null
        sessionStepData = null
        uploadManager.reset()
    }

    fun setOnComplete(callback: (SessionCurrentStep) -> Unit) {
        onComplete = callback
    }

    fun setOnResponse(callback: (NextStepResponse) -> Unit) {
        onResponse = callback
    }
}
