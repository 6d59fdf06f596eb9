/*
 * Drives a KYB flow by holding every piece of screen and request state in StateFlows that a UI can
 * observe. start() picks the first screen from cached session data. Each suspend action runs one
 * KybApi request on Dispatchers.IO, toggles isLoading around it, and then moves to another screen
 * or ends the flow. Successful step changes go through handleNextStepResponse and
 * navigateToKybStep. Failures go through recoverAfterAmbiguousFailure, which asks StepRecovery for
 * the server's current step. The callbacks must be set before any action that can finish the flow,
 * because they are only read at that moment.
 */
package me.didit.sdk.features.kyb

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.KybApi
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.sdk.models.kyb.KybCompanyData
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.models.kyb.KybDocumentUploadResponse
import me.didit.sdk.models.kyb.KybKeyPeopleSubmitPayload
import me.didit.sdk.models.kyb.KybSearchPayload
import me.didit.sdk.models.kyb.KybSearchResponse
import me.didit.sdk.models.kyb.KybSelectPayload
import me.didit.sdk.models.kyb.KybSubmitPayload
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData

/**
 * Coordinates the KYB (Know Your Business) verification flow.
 *
 * Manages screen navigation and API calls
 * for the multi-step KYB flow:
 * 1. Company search → results → confirmation
 * 2. Document upload
 * 3. Processing / polling
 * 4. Key people confirmation
 * 5. Completion handoff
 */
class KybCoordinator {

    // ============================================================
    // Completion callback
    // ============================================================

    /** Called when KYB flow completes and next step is determined */
    private var onComplete: ((SessionCurrentStep) -> Unit)? = null
    /**
     * When set, the response overload of completeKyb hands the whole NextStepResponse here and
     * skips onComplete; the step-only overload never reads it.
     */
    private var onResponse: ((NextStepResponse) -> Unit)? = null

    /** Called when navigating to another KYB step */
    private var onStepChanged: ((SessionCurrentStep) -> Unit)? = null

    /**
     * Each setter replaces any earlier callback, so only one listener of each kind exists at a
     * time.
     */
    fun setOnComplete(onComplete: (SessionCurrentStep) -> Unit) {
        this.onComplete = onComplete
    }

    fun setOnResponse(onResponse: (NextStepResponse) -> Unit) {
        this.onResponse = onResponse
    }

    /**
     * Fired from navigateToKybStep before the screen changes, including when failure recovery
     * moves to a different KYB step; start() never fires it.
     */
    fun setOnStepChanged(onStepChanged: (SessionCurrentStep) -> Unit) {
        this.onStepChanged = onStepChanged
    }

    // ============================================================
    // Session data
    // ============================================================

    val sessionStepData: SessionStepData?
        get() = _sessionData.value ?: DiditSdk.sessionStepData
    /**
     * Read again on every request, so a token later changed in DiditSdk is used by the next call.
     */
    private val sessionToken: String get() = DiditSdk.sessionToken.orEmpty()

    // ============================================================
    // State
    // ============================================================

    private val _currentScreen = MutableStateFlow(KybScreen.SEARCH)
    /**
     * Stays at SEARCH on a fresh instance until start() or an action moves it.
     */
    val currentScreen: StateFlow<KybScreen> = _currentScreen.asStateFlow()

    // Search & selection state
    private val _searchResponse = MutableStateFlow<KybSearchResponse?>(null)
    /**
     * Written by searchCompany and by each successful pollSearchStatus, and cleared by
     * goBackToSearch.
     */
    val searchResponse: StateFlow<KybSearchResponse?> = _searchResponse.asStateFlow()

    private val _selectedCompany = MutableStateFlow<KybCompanySearchResult?>(null)
    /**
     * Set before the select request is sent, so it still holds the tapped company even if that
     * request fails.
     */
    val selectedCompany: StateFlow<KybCompanySearchResult?> = _selectedCompany.asStateFlow()

    private val _kybCheck = MutableStateFlow<KybCheckResponse?>(null)
    /**
     * Only a successful selectCompany writes this; goBackToSearch does not clear it.
     */
    val kybCheck: StateFlow<KybCheckResponse?> = _kybCheck.asStateFlow()

    // Standalone flow state
    private val _searchCountry = MutableStateFlow<String?>(null)
    /**
     * Besides searchCompany, start() fills this from the resolved company's country code when
     * resuming to CONFIRMATION.
     */
    val searchCountry: StateFlow<String?> = _searchCountry.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    // UI state
    private val _isLoading = MutableStateFlow(false)
    /**
     * Only the search, select, upload, submit and key-people actions set this; pollSearchStatus
     * and refreshSession leave it untouched.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Holds the raw Throwable message, which can itself be null even though the request failed.
     */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Document upload response
    private val _documentUploadResponse = MutableStateFlow<KybDocumentUploadResponse?>(null)
    val documentUploadResponse: StateFlow<KybDocumentUploadResponse?> = _documentUploadResponse.asStateFlow()

    // Session data
    private val _sessionData = MutableStateFlow<SessionStepData?>(null)
    /**
     * Local copy of the session. It is null until start(), refreshSession,
     * updateSessionFromResponse or a recovery branch writes it.
     */
    val sessionData: StateFlow<SessionStepData?> = _sessionData.asStateFlow()

    // Tracks the current API step (for sub-step navigation)
    private var currentApiStep: SessionCurrentStep = SessionCurrentStep.KYB_REGISTRY

    // ============================================================
    // Computed Properties
    // ============================================================

    /** Accepted countries for the full KYB flow (from session step data). */
    val acceptedCountries: List<String>
        get() = (_sessionData.value ?: DiditSdk.sessionStepData)?.kybAcceptedCountries ?: emptyList()

    /** Required document groups from session step data */
    val requiredDocumentGroups: List<String>
        get() = _sessionData.value?.kybRequiredDocumentGroups ?: emptyList()

    // ============================================================
    // Navigation
    // ============================================================

    fun goBackToSearch() {
        // Only results and selection are cleared; searchCountry, searchQuery and kybCheck keep
        // their last values.
        _searchResponse.value = null
        _selectedCompany.value = null
        _currentScreen.value = KybScreen.SEARCH
    }

    fun goBackToResults() {
        // The search response is kept, so the results list shows again without a new request.
        _currentScreen.value = KybScreen.RESULTS
    }

    /**
     * Changes only the screen; currentApiStep and onStepChanged are left alone, which matters for
     * the step comparison in recoverAfterAmbiguousFailure.
     */
    fun navigateTo(screen: KybScreen) {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] Navigating to $screen")
        _currentScreen.value = screen
    }

    fun clearError() {
        _errorMessage.value = null
    }

    // ============================================================
    // API Calls
    // ============================================================

    /**
     * Start the full KYB flow
     *
     * @param sessionData Optional pre-fetched session data; falls back to the SDK cache.
     */
    fun start(initialStep: SessionCurrentStep, sessionData: SessionStepData? = null) {
        // Set before the null check, so even when no session data exists, later recovery compares
        // against initialStep.
        currentApiStep = initialStep
        // Prefer passed-in data, fall back to DiditSdk cache.
        _sessionData.value = sessionData ?: DiditSdk.sessionStepData

        val data = _sessionData.value
        // With no session data the screen is left as it was, which is SEARCH on a fresh instance.
        if (data == null) return

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[KybCoordinator] Starting: step=${initialStep.value}, status=${data.status}")
        }

        // Resume into the appropriate sub-step based on server state
        if (data.currentStep == SessionCurrentStep.FINISHED && (data.status == SessionStatus.AWAITING_USER || !data.keyPeoplePending.isNullOrEmpty())) {
            // This check comes before the when, so it wins over initialStep; for example,
            // currentStep FINISHED with another status but a non-empty keyPeoplePending still
            // lands here.
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] Resuming to ASSOCIATED_PARTIES (awaiting user)")
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            return
        }

        // Mirrors navigateToKybStep, except that KYB_REGISTRY may resume to CONFIRMATION and any
        // other step falls back to SEARCH instead of completing the flow.
        when (initialStep) {
            SessionCurrentStep.KYB_REGISTRY -> {
                // If the company was already resolved, resume back to the confirmation screen
                if (data.kybRegistrySubStep == "confirmation" && data.kybCompany != null) {
                    // Only the country is restored; selectedCompany and searchQuery stay empty on
                    // this resume path.
                    _searchCountry.value = data.kybCompany?.countryCode
                    if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] Resuming to CONFIRMATION (company already resolved)")
                    _currentScreen.value = KybScreen.CONFIRMATION
                } else {
                    _currentScreen.value = KybScreen.SEARCH
                }
            }
            SessionCurrentStep.KYB_DOCUMENTS -> _currentScreen.value = KybScreen.DOCUMENTS
            SessionCurrentStep.KYB_KEY_PEOPLE -> _currentScreen.value = KybScreen.KEY_PEOPLE_CONFIRMATION
            SessionCurrentStep.KYB_COMPANY_AML -> _currentScreen.value = KybScreen.PROCESSING
            else -> _currentScreen.value = KybScreen.SEARCH
        }
    }

    /** Search for a company (user-triggered) */
    suspend fun searchCompany(country: String, query: String) {
        // Country and query are stored before the request, so they survive a failed search.
        _isLoading.value = true
        _errorMessage.value = null
        _searchCountry.value = country
        _searchQuery.value = query

        val payload = KybSearchPayload(country = country, query = query)

        // Suspends until the request returns; the state writes after it run back on the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            KybApi.kybSearch(sessionToken, payload)
        }
        // Cleared before branching, so both outcomes end with isLoading false.
        _isLoading.value = false

        result.onSuccess { response ->
            _searchResponse.value = response
            _currentScreen.value = KybScreen.RESULTS
        }.onFailure { error ->
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybCoordinator] Search failed: ${error.message}")
            // A failed search leaves the screen unchanged and surfaces the message there.
            _errorMessage.value = error.message
        }
    }

    /**
     * Poll the current search results once.
     * Returns the updated [KybSearchResponse], or null on error.
     */
    suspend fun pollSearchStatus(): KybSearchResponse? {
        // One-off check for a caller that polls: failure returns null without touching
        // errorMessage, isLoading or the screen.
        val result = withContext(Dispatchers.IO) {
            KybApi.kybSearchStatus(sessionToken)
        }
        return result.getOrNull()?.also { _searchResponse.value = it }
    }

    /** Select a company from search results */
    suspend fun selectCompany(company: KybCompanySearchResult) {
        _isLoading.value = true
        _errorMessage.value = null
        _selectedCompany.value = company

        // The server identifies the choice only by kybResponseId from the search result.
        val payload = KybSelectPayload(kybResponseId = company.kybResponseId)

        val result = withContext(Dispatchers.IO) {
            KybApi.kybSelect(sessionToken, payload)
        }
        _isLoading.value = false

        result.onSuccess { response ->
            _kybCheck.value = response
            _currentScreen.value = KybScreen.CONFIRMATION
        }.onFailure { error ->
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybCoordinator] Select failed: ${error.message}")
            _errorMessage.value = error.message
        }
    }

    /**
     * Refresh session step data from backend (used in resume flows)
     */
    suspend fun refreshSession(token: String) {
        // Replaces only the local copy; DiditSdk's cache and the current screen are unchanged, so
        // the caller must route afterwards, for example through start().
        val updated = StepRecovery.refreshCurrentStepUntilSuccess(token)
        _sessionData.value = updated
    }

    /**
     * Upload documents for OCR verification
     */
    suspend fun uploadDocuments(files: List<File>): Result<KybDocumentUploadResponse> {
        _isLoading.value = true
        _errorMessage.value = null

        val result = withContext(Dispatchers.IO) {
            KybApi.kybUploadDocuments(sessionToken, files, locale = DiditSdk.getLanguageCode())
        }
        _isLoading.value = false

        // Unlike submitCompany, this branch never calls updateSessionFromResponse, so session data
        // stays as it was.
        result.onSuccess { response ->
            // Store document session data
            _documentUploadResponse.value = response

            // Navigate onward when the backend reports a next step other than KYB_DOCUMENTS.
            val responseNextStep = response.nextStep
            // A null next step, or one equal to KYB_DOCUMENTS, keeps the DOCUMENTS screen with the
            // stored upload response.
            if (responseNextStep != null && responseNextStep != SessionCurrentStep.KYB_DOCUMENTS.value) {
                val nextStepEnum = (SessionCurrentStep.Companion as SessionCurrentStep.Companion).from(responseNextStep)
                if (nextStepEnum.isKybStep) {
                    navigateToKybStep(nextStepEnum)
                } else {
                    // Uses the step-only overload, so onResponse is never notified from an upload;
                    // only onComplete is.
                    completeKyb(nextStepEnum)
                }
            }
        }.onFailure { error ->
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybCoordinator] Document upload failed: ${error.message}")
            // The phase label is handed to StepRecovery in place of a session token.
            recoverAfterAmbiguousFailure(error, "kyb_documents")
        }

        // The result is returned after navigation or recovery has already run, so the caller sees
        // the outcome of a completed transition.
        return result
    }

    /**
     * Submit company data for OCR-based verification
     */
    suspend fun submitCompany(data: KybCompanyData) {
        _isLoading.value = true
        _errorMessage.value = null

        val payload = KybSubmitPayload(
            kybData = data,
            languageCode = DiditSdk.getLanguageCode(),
        )

        val result = withContext(Dispatchers.IO) {
            KybApi.kybSubmit(sessionToken, payload)
        }
        _isLoading.value = false

        result.onSuccess { response ->
            handleNextStepResponse(response)
        }.onFailure { error ->
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybCoordinator] Submit failed: ${error.message}")
            recoverAfterAmbiguousFailure(error, "kyb_submit")
        }
    }

    /**
     * Submit key people confirmation (approved, rejected, or selfie link)
     */
    suspend fun submitKeyPeople(payload: KybKeyPeopleSubmitPayload) {
        _isLoading.value = true
        _errorMessage.value = null

        val result = withContext(Dispatchers.IO) {
            // copy() overwrites any languageCode the caller put in the payload with the SDK's
            // current language.
            KybApi.kybSubmitKeyPeople(sessionToken, payload.copy(languageCode = DiditSdk.getLanguageCode()))
        }
        _isLoading.value = false

        result.onSuccess { response ->
            // Check if more people are pending (still AWAITING_USER)
            if (response.status?.let { (SessionStatus.Companion as SessionStatus.Companion).fromJsonValue(it) } == SessionStatus.AWAITING_USER && response.keyPeoplePending != null) {
                // Stay on ASSOCIATED_PARTIES screen — update session data from the response
                updateSessionFromResponse(response)
                // Here a non-null keyPeoplePending counts even when it is empty, whereas start()
                // and recovery require a non-empty list.
                _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            } else {
                handleNextStepResponse(response)
            }
        }.onFailure { error ->
            if (SdkLogger.isEnabled) Log.e("DiditSDK", "[KybCoordinator] Key people submit failed: ${error.message}")
            recoverAfterAmbiguousFailure(error, "kyb_key_people")
        }
    }

    // ============================================================
    // Private Helpers
    // ============================================================

    private fun handleNextStepResponse(response: NextStepResponse) {
        // The session is updated first, so step listeners and the completion callback observe the
        // merged data.
        updateSessionFromResponse(response)

        val nextStep = response.nextStepEnum
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] Next step: ${nextStep.value}")

        // A finished response that is still awaiting the user goes to the associated parties screen.
        if (nextStep == SessionCurrentStep.FINISHED && response.status?.let { (SessionStatus.Companion as SessionStatus.Companion).fromJsonValue(it) } == SessionStatus.AWAITING_USER) {
            // Unlike start() and recovery, only status is checked here; keyPeoplePending does not
            // matter.
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            return
        }

        if (nextStep.isKybStep) {
            navigateToKybStep(nextStep)
        } else {
            // The response overload lets onResponse receive the full payload.
            completeKyb(response)
        }
    }

    /**
     * If DiditSdk holds no session, nothing is updated, not even the local copy.
     */
    private fun updateSessionFromResponse(response: NextStepResponse) {
        // Only update if a base session exists; the response is applied on top of it.
        val base = DiditSdk.sessionStepData ?: return
        val updated = response.applyTo(base)
        // The SDK cache and the local flow are written with the same merged object, so
        // sessionStepData and sessionData agree afterwards.
        DiditSdk.updateSessionStepData(updated)
        _sessionData.value = updated
    }

    private fun navigateToKybStep(step: SessionCurrentStep) {
        // Updated before the callback, so a later recovery compares against the step just entered.
        currentApiStep = step
        onStepChanged?.invoke(step)
        // A step that isKybStep accepts but that has no screen here is handed to completeKyb
        // instead.
        when (step) {
            SessionCurrentStep.KYB_DOCUMENTS -> _currentScreen.value = KybScreen.DOCUMENTS
            SessionCurrentStep.KYB_KEY_PEOPLE -> _currentScreen.value = KybScreen.KEY_PEOPLE_CONFIRMATION
            SessionCurrentStep.KYB_COMPANY_AML -> _currentScreen.value = KybScreen.PROCESSING
            SessionCurrentStep.KYB_REGISTRY -> _currentScreen.value = KybScreen.SEARCH
            else -> completeKyb(step)
        }
    }

    private suspend fun recoverAfterAmbiguousFailure(error: Throwable, phase: String) {
        // Failures StepRecovery does not treat as recoverable just show their message with no
        // server refresh.
        if (!StepRecovery.shouldRecoverAfterPostFailure(error)) {
            _errorMessage.value = error.message
            return
        }

        val updated = StepRecovery.refreshCurrentStepUntilSuccess(phase)
        val step = updated.currentStep

        // A finished session that is still awaiting the user goes to the associated parties screen.
        if (step == SessionCurrentStep.FINISHED && (updated.status == SessionStatus.AWAITING_USER || !updated.keyPeoplePending.isNullOrEmpty())) {
            // Only this branch stores the refreshed session; the other branches route without
            // saving it locally.
            _sessionData.value = updated
            _currentScreen.value = KybScreen.ASSOCIATED_PARTIES
            return
        }

        if (!step.isKybStep) {
            // The step-only overload is used, so onResponse is not called on this path.
            completeKyb(step)
            return
        }

        // Example: an upload fails while on KYB_DOCUMENTS, but the server already reports
        // KYB_KEY_PEOPLE, so the user moves to KEY_PEOPLE_CONFIRMATION with no error shown.
        if (step != currentApiStep) {
            navigateToKybStep(step)
            return
        }

        // The server still reports the same step, so the request is treated as failed and the user
        // stays to retry.
        _errorMessage.value = error.message
    }

    /**
     * KYB flow complete — notify the response callback, else the completion callback.
     */
    private fun completeKyb(response: NextStepResponse) {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] KYB flow complete, next step: ${response.nextStepEnum.value}")
        // let is inline, so the return exits completeKyb and onComplete is skipped whenever
        // onResponse is set.
        onResponse?.let {
            it(response)
            return
        }
        // Reached only when no onResponse is set; with neither callback set, the flow ends
        // silently.
        onComplete?.invoke(response.nextStepEnum)
    }

    private fun completeKyb(step: SessionCurrentStep) {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[KybCoordinator] KYB flow complete, next step: ${step.value}")
        // Calls only onComplete, even when onResponse is set.
        onComplete?.invoke(step)
    }
}

// ============================================================
// Screen Enum
// ============================================================

enum class KybScreen {
    /**
     * MANUAL_ENTRY, FINISHED and SENDING_LINKS are never chosen by the coordinator itself; only
     * navigateTo reaches them.
     */
    SEARCH,
    RESULTS,
    CONFIRMATION,
    MANUAL_ENTRY,
    DOCUMENTS,
    PROCESSING,
    FINISHED,
    KEY_PEOPLE_CONFIRMATION,
    ASSOCIATED_PARTIES,
    SENDING_LINKS,
}
