package me.didit.sdk.ui.flow

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.didit.sdk.DiditSdk
import me.didit.sdk.SessionData
import me.didit.sdk.VerificationError
import me.didit.sdk.VerificationResult
import me.didit.sdk.VerificationStatus
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.SessionStatusMonitor
import me.didit.sdk.core.state.FeatureTrackingState
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Manages the verification flow state.
 *
 * This ViewModel handles:
 * - Flow state management (Start → Step → Completion)
 * - Feature list parsing from SessionStepData
 * - Step navigation based on current_step
 * - Progress tracking across features
 * - Backend processing detection
 */
class VerificationCoordinator : ViewModel() {

    // Current flow state
    private val _flowState = MutableStateFlow<FlowState>(FlowState.Start)
    val flowState: StateFlow<FlowState> = _flowState.asStateFlow()

    // Current API step
    private val _currentApiStep = MutableStateFlow(SessionCurrentStep.OCR)
    val currentApiStep: StateFlow<SessionCurrentStep> = _currentApiStep.asStateFlow()

    // Features list parsed from session data
    private val _features = MutableStateFlow<List<FeatureType>>(emptyList())
    val features: StateFlow<List<FeatureType>> = _features.asStateFlow()

    // Current feature index for progress tracking
    private val _currentFeatureIndex = MutableStateFlow(0)
    val currentFeatureIndex: StateFlow<Int> = _currentFeatureIndex.asStateFlow()

    // Session data
    private val _sessionStatus = MutableStateFlow(SessionStatus.IN_PROGRESS)
    val sessionStatus: StateFlow<SessionStatus> = _sessionStatus.asStateFlow()

    // Error configuration
    private val _errorConfig = MutableStateFlow<ErrorConfig?>(null)
    val errorConfig: StateFlow<ErrorConfig?> = _errorConfig.asStateFlow()

    // Completion flag
    private val _isComplete = MutableStateFlow(false)
    val isComplete: StateFlow<Boolean> = _isComplete.asStateFlow()

    // SDK result
    private val _result = MutableStateFlow<VerificationResult?>(null)
    val result: StateFlow<VerificationResult?> = _result.asStateFlow()

    // Start screen shown state - controls whether to show start screen or skip to step
    private val _startScreenShown = MutableStateFlow(false)
    val startScreenShown: StateFlow<Boolean> = _startScreenShown.asStateFlow()

    // Step counter that makes each Step state distinct
    private var stepCounter = 0

    // Pending step to navigate after start screen (when set, clicking Start goes to this step)
    private var pendingApiStep: SessionCurrentStep? = null

    // Backend processing detection
    private val sessionStatusMonitor = SessionStatusMonitor()

    /** True while waiting for backend to process a step and transition to the next step. */
    private val _isBackendProcessing = MutableStateFlow(false)
    val isBackendProcessing: StateFlow<Boolean> = _isBackendProcessing.asStateFlow()

    /** The currentStep reported by the monitor when processing began. */
    private var backendProcessingStep: String? = null

    /** The FlowState at the time processing began — only reset when it transitions for real. */
    private var backendProcessingFlowState: FlowState? = null

    init {
        // Runs before the collector starts, so the collector's first value is the state chosen
        // here. It cannot trigger a reset because processing is not yet tracked.
        initializeFromSessionState()

        // Auto-reset backend processing once the flow state differs from the one
        // recorded when processing began.
        viewModelScope.launch {
            // StateFlow conflates, so quick successive states may be skipped. The check compares
            // against the latest value only, so any change away from the recorded state still
            // clears processing.
            _flowState.collect { state ->
                if (_isBackendProcessing.value && state != backendProcessingFlowState) {
                    resetBackendProcessing()
                }
            }
        }
    }

    /**
     * Initialize the coordinator state from the current SessionStepData.
     */
    private fun initializeFromSessionState() {
        val sessionData = DiditSdk.sessionStepData
        if (sessionData == null) {
            if (SdkLogger.isEnabled) Log.w("DiditSDK", "[Coordinator] No session data available")
            _flowState.value = FlowState.Start
            return
        }

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[Coordinator] Initializing from session: step=${sessionData.currentStep}, status=${sessionData.status}")
        }

        // Started before the expired, KYB and final-state returns below, so the monitor runs for
        // every session that has data.
        startBackendMonitor()

        // Parse features from session
        _features.value = (FeatureType.Companion as FeatureType.Companion).parseFeatures(sessionData.features)
        if (SdkLogger.isEnabled) {
            // Features must be parsed before updateFeatureIndex, because indexOf on the
            // still-empty list returns -1 and the index would stay at 0.
            Log.d("DiditSDK", "[Coordinator] Parsed features: ${_features.value.map { it.label }}")
        }

        // Set initial API step
        _currentApiStep.value = sessionData.currentStep

        // Update feature index based on current step
        updateFeatureIndex(sessionData.currentStep)

        // Apply white-label theme
        ThemeManager.applyWhiteLabel(sessionData.whiteLabel)

        // Check session status - if expired, show error
        if (sessionData.status.isExpired) {
            if (SdkLogger.isEnabled) Log.w("DiditSDK", "[Coordinator] Session is expired")
            // Checked first, so an expired session shows the error even if its step is FINISHED or
            // it awaits users.
            _errorConfig.value = ErrorConfig.SESSION_EXPIRED
            _flowState.value = FlowState.Error
            return
        }

        // Check if session is awaiting users (KYB workflow).
        // This takes priority over the FINISHED-step check: with step FINISHED and status
        // AWAITING_USER or pending key people, route directly to KYB_KEY_PEOPLE
        // (bypassing the start screen).
        if (sessionData.currentStep == SessionCurrentStep.FINISHED &&
            (sessionData.status == SessionStatus.AWAITING_USER || !sessionData.keyPeoplePending.isNullOrEmpty())
        ) {
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Session is awaiting users, routing to KYB")
            // Must stay ahead of the final-state check: step FINISHED would otherwise send the
            // flow straight to Done.
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            _startScreenShown.value = true
            return
        }

        // Check session status - if already final, show done (skip for in-progress/not-started statuses)
        if (!sessionData.status.isFinal && sessionData.currentStep != SessionCurrentStep.FINISHED && !sessionData.currentStep.isBackendOnly) {
            // Check if session is resubmitted with rejection reasons - show resubmit info
            if (sessionData.status == SessionStatus.RESUBMITTED) {
                val reasons = sessionData.resubmitReasons
                // A resubmitted session with null or empty reasons falls through to the normal
                // start or skip-welcome path.
                if (reasons != null && reasons.isNotEmpty()) {
                    if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Session is resubmitted, showing resubmit info")
                    pendingApiStep = sessionData.currentStep
                    _flowState.value = FlowState.ResubmitInfo
                    return
                }
            }

            // Check if skipWelcomeScreen is enabled - skip start screen and go directly to first step
            val skipWelcome = ThemeManager.skipWelcomeScreen
            if (skipWelcome) {
                if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Skipping start screen, going to ${sessionData.currentStep}")
                _flowState.value = FlowState.Step(sessionData.currentStep, stepCounter++)
                _startScreenShown.value = true
                return
            }

            // Show start flow, store the actual step for when user clicks start
            _flowState.value = FlowState.Start
            // Kept so proceedFromStart opens the session's step rather than currentApiStep, which
            // later calls may change.
            pendingApiStep = sessionData.currentStep
        } else {
            // Reached when the status is final, the step is FINISHED, or the step is backend-only.
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Session is in final state: ${sessionData.status}")
            _sessionStatus.value = sessionData.status
            _flowState.value = FlowState.Done
        }
    }

    /**
     * Begin tracking backend processing without a known step.
     * Does nothing if processing is already being tracked; otherwise records the
     * current flow state so processing resets once the flow moves on.
     */
    fun beginBackendTransition() {
        if (_isBackendProcessing.value) return
        // A null step means a monitor report of isProcessing=false will not clear this. Only a
        // flow state change resets it.
        backendProcessingStep = null
        backendProcessingFlowState = _flowState.value
        _isBackendProcessing.value = true
    }

    /**
     * Update session status.
     */
    fun updateSessionStatus(status: SessionStatus) {
        _sessionStatus.value = status
    }

    /**
     * Show an error screen.
     */
    fun showError(config: ErrorConfig) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[Coordinator] Showing error: ${config.title}")
        _errorConfig.value = config
        _flowState.value = FlowState.Error
    }

    /**
     * Retry from error - go back to start.
     */
    fun retry() {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Retrying from error")
        _errorConfig.value = null
        // Returns to Start, not to the step that failed. startScreenShown and pendingApiStep are
        // left as they are.
        _flowState.value = FlowState.Start
    }

    /**
     * Cancel the verification flow.
     */
    fun cancel() {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Verification cancelled")
        // The result is set before isComplete, so an observer reacting to isComplete already sees
        // the result. The same order is used in the other finish methods.
        _result.value = VerificationResult.Cancelled(sessionData)
        _isComplete.value = true
    }

    /**
     * Finish with an error result.
     */
    fun finishWithError(error: VerificationError) {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[Coordinator] Finishing with error: ${error.message}")
        _result.value = VerificationResult.Failed(error, sessionData)
        _isComplete.value = true
    }

    /**
     * Finish with success result.
     * This is called when the flow completes successfully.
     */
    fun finishWithSuccess() {
        val sessionData = buildSessionData()
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Finishing with success: ${sessionData.status}")
        _result.value = VerificationResult.Completed(sessionData)
        _isComplete.value = true
    }

    /**
     * Build SessionData from current state.
     * Uses the sessionId from DiditSdk's stored sessionStepData.
     */
    private fun buildSessionData(): SessionData {
        // Only APPROVED and DECLINED map directly; every other status, including expired or
        // awaiting user, is reported as PENDING.
        val status = when (_sessionStatus.value) {
            SessionStatus.APPROVED -> VerificationStatus.APPROVED
            SessionStatus.DECLINED -> VerificationStatus.DECLINED
            else -> VerificationStatus.PENDING
        }

        // Use the sessionId from DiditSdk which was set during session creation
        val sessionId = DiditSdk.sessionStepData?.sessionId ?: ""

        return SessionData(
            sessionId = sessionId,
            status = status
        )
    }

    /**
     * Complete the verification flow with final status.
     */
    fun completeVerification(status: SessionStatus = SessionStatus.APPROVED) {
        _sessionStatus.value = status
        _flowState.value = FlowState.Done
    }

    /**
     * Proceed from Resubmit Info screen to the start screen.
     */
    fun proceedFromResubmitInfo() {
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Proceeding from resubmit info to start")
        val step = pendingApiStep ?: _currentApiStep.value
        // Keeps the pending step set so proceedFromStart resumes at it.
        pendingApiStep = step
        _flowState.value = FlowState.Start
    }

    /**
     * Proceed from Start screen to the appropriate step screen.
     * This marks that the start screen has been shown.
     */
    fun proceedFromStart() {
        _startScreenShown.value = true
        // Use pending step if set (from initialization or resubmit info), otherwise current step
        val stepToNavigate = pendingApiStep ?: _currentApiStep.value
        _currentApiStep.value = stepToNavigate
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Proceeding from start to step: $stepToNavigate")

        // Check if we should show transition screen before this step
        navigateToStepWithTransitionCheck(stepToNavigate)
    }

    /**
     * Handle step completion and determine next step.
     *
     * Uses feature-specific state tracking to determine if transition screens
     * should be shown when entering the next step.
     */
    fun handleStepComplete(nextStep: SessionCurrentStep) {
        // Read before currentApiStep is overwritten, so tracking counts the step just finished.
        val previousStep = _currentApiStep.value
        // Mark the current step as completed in feature tracking
        FeatureTrackingState.incrementCompleted(previousStep)

        // Fire step_changed event when the next step differs from the current one
        if (nextStep != previousStep) {
            val sessionData = DiditSdk.sessionStepData
            // Sent only on an actual step change; repeating the same step sends no event.
            EventService.sendEvent(
                SessionEventType.STEP_CHANGED,
                SessionEventComponent.PRIMARY_BUTTON,
                SessionEventStep.START_KYC,
                mapOf(
                    "step" to nextStep.value,
                    "previousStep" to previousStep.value,
                    "sessionId" to (sessionData?.sessionId ?: ""),
                )
            )
        }

        _currentApiStep.value = nextStep

        // Update feature index
        updateFeatureIndex(nextStep)

        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Step complete, next step: $nextStep")

        // Check if session is awaiting users (KYB workflow)
        // If so, navigate to KYB_KEY_PEOPLE instead of FINISHED completion screen
        val sessionData = DiditSdk.sessionStepData
        // Uses the stored session status whatever nextStep is, and routes to KYB without a
        // transition screen. Unlike handleStepResponse, it does not require nextStep to be
        // FINISHED.
        if (sessionData?.status == SessionStatus.AWAITING_USER) {
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Awaiting users after step completion, routing to KYB")
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            return
        }

        if (nextStep == SessionCurrentStep.FINISHED || nextStep.isBackendOnly) {
            // Update session status from current session data
            sessionData?.let { _sessionStatus.value = it.status }
            _flowState.value = FlowState.Done
        } else {
            // Check if we should show transition screen
            navigateToStepWithTransitionCheck(nextStep)
        }
    }

    /**
     * Navigate to a step, but first check if we should show an intermediate transition screen,
     * as decided by feature tracking, with the upcoming instance number.
     */
    private fun navigateToStepWithTransitionCheck(nextStep: SessionCurrentStep) {
        // The instance number is read before proceedFromTransition acknowledges the transition, so
        // it names the upcoming instance.
        if (FeatureTrackingState.shouldShowTransitionScreen(nextStep)) {
            val instanceNumber = FeatureTrackingState.getUpcomingInstanceNumber(nextStep)
            if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Showing transition screen for $nextStep (instance $instanceNumber)")
            _flowState.value = FlowState.Transition(nextStep, instanceNumber)
        } else {
            _flowState.value = FlowState.Step(nextStep, stepCounter++)
        }
    }

    /**
     * Handle step response from API (for native step components).
     * This updates sessionStepData from the response before processing navigation.
     */
    fun handleStepResponse(response: NextStepResponse) {
        // Update sessionStepData from the response
        val currentData = DiditSdk.sessionStepData
        if (currentData != null) {
            val updatedData = response.applyTo(currentData)
            // Stored first so the FINISHED branch below reads the updated status.
            DiditSdk.updateSessionStepData(updatedData)
        }

        val nextStep = response.nextStepEnum
        _currentApiStep.value = nextStep

        // Update feature index
        updateFeatureIndex(nextStep)

        // An absent status in the response yields null, and the fallbacks below then apply.
        val status = response.status?.let { (SessionStatus.Companion as SessionStatus.Companion).fromJsonValue(it) }

        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Step response, next step: $nextStep, status: $status")

        // Check if session is awaiting users (KYB workflow)
        if (nextStep == SessionCurrentStep.FINISHED && status == SessionStatus.AWAITING_USER) {
            _flowState.value = FlowState.Step(SessionCurrentStep.KYB_KEY_PEOPLE, stepCounter++)
            return
        }

        if (nextStep == SessionCurrentStep.FINISHED || nextStep.isBackendOnly) {
            // Update session status from updated session data, else from the response
            _sessionStatus.value = DiditSdk.sessionStepData?.status
                ?: status
                ?: _sessionStatus.value
            _flowState.value = FlowState.Done
        } else {
            // Check if we should show transition screen
            navigateToStepWithTransitionCheck(nextStep)
        }
    }

    /**
     * Handle KYB phase change. Updates the current step and progress
     * without changing the flow state.
     */
    fun handleKybStepChanged(step: SessionCurrentStep) {
        // Flow state is left unchanged, so the KYB screen stays up while only progress moves.
        _currentApiStep.value = step
        updateFeatureIndex(step)
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] KYB step changed to: ${step.value}")
    }

    /**
     * Proceed from transition screen to the actual step.
     *
     * This marks the transition as acknowledged in feature tracking.
     */
    fun proceedFromTransition(nextStep: SessionCurrentStep) {
        // Acknowledged before navigating, so the transition is not offered again for this
        // instance.
        FeatureTrackingState.acknowledgeTransition(nextStep)
        if (SdkLogger.isEnabled) Log.i("DiditSDK", "[Coordinator] Proceeding from transition to step: $nextStep")
        _flowState.value = FlowState.Step(nextStep, stepCounter++)
    }

    // ============ Progress tracking based on session steps ============

    /**
     * Get the feature type for the current API step.
     */
    private fun mapApiStepToFeature(step: SessionCurrentStep): FeatureType? {
        // No else branch, so the when expression must list every SessionCurrentStep; a new step
        // value will not compile until it is mapped. Several steps share one feature, so moving
        // between them keeps the same index.
        return when (step) {
            SessionCurrentStep.OCR, SessionCurrentStep.OCR_BACK -> FeatureType.ID_VERIFICATION
            SessionCurrentStep.NFC -> FeatureType.NFC
            SessionCurrentStep.LIVENESS, SessionCurrentStep.FACE, SessionCurrentStep.FACE_MATCH, SessionCurrentStep.AGE_ESTIMATION -> FeatureType.LIVENESS
            SessionCurrentStep.PHONE, SessionCurrentStep.PHONE_VERIFICATION -> FeatureType.PHONE_VERIFICATION
            SessionCurrentStep.EMAIL, SessionCurrentStep.EMAIL_VERIFICATION -> FeatureType.EMAIL_VERIFICATION
            SessionCurrentStep.PROOF_OF_ADDRESS -> FeatureType.PROOF_OF_ADDRESS
            SessionCurrentStep.DOCUMENT_AI -> FeatureType.DOCUMENT_AI
            SessionCurrentStep.QUESTIONNAIRE -> FeatureType.QUESTIONNAIRE
            SessionCurrentStep.KYB_REGISTRY, SessionCurrentStep.KYB_COMPANY_AML -> FeatureType.KYB_REGISTRY
            SessionCurrentStep.KYB_DOCUMENTS -> FeatureType.KYB_DOCUMENTS
            SessionCurrentStep.KYB_KEY_PEOPLE -> FeatureType.KYB_KEY_PEOPLE
            // These steps have no progress entry, so updateFeatureIndex leaves the index
            // unchanged.
            SessionCurrentStep.FINISHED, SessionCurrentStep.UNKNOWN, SessionCurrentStep.AML, SessionCurrentStep.DATABASE_VALIDATION, SessionCurrentStep.IP_ANALYSIS -> null
        }
    }

    /**
     * Update feature index based on current step.
     */
    private fun updateFeatureIndex(step: SessionCurrentStep) {
        val feature = mapApiStepToFeature(step)
        // The index is left unchanged when the step has no feature or its feature is not in the
        // session's list.
        if (feature != null) {
            val index = _features.value.indexOf(feature)
            if (index >= 0) {
                _currentFeatureIndex.value = index
                if (SdkLogger.isEnabled) Log.d("DiditSDK", "[Coordinator] Feature index updated to $index (${feature.label})")
            } else if (step == SessionCurrentStep.FINISHED) {
                _currentFeatureIndex.value = _features.value.size // All steps completed
            }
        }
    }

    /**
     * Get the current progress percentage (0.0 to 1.0), centred within the current feature.
     */
    fun getProgressPercentage(): Float {
        val total = _features.value.size
        if (total == 0) return 0f
        val share = 1f / total
        // Centres the marker in the current feature's share. Example: 4 features at index 1 gives
        // 0.25 + 0.125 = 0.375.
        return _currentFeatureIndex.value * share + share / 2f
    }

    /**
     * Check if a feature step is currently active.
     */
    fun isCurrentFeature(feature: FeatureType): Boolean {
        val index = _currentFeatureIndex.value
        // The index can equal the list size, which marks all features finished, so the bounds
        // check prevents an out-of-range read.
        return index < _features.value.size && _features.value[index] == feature
    }

    /**
     * Check if a feature step has been completed.
     */
    fun isFeatureCompleted(feature: FeatureType): Boolean {
        val featureIndex = _features.value.indexOf(feature)
        // Features before the current index count as completed; a feature not in the list never
        // does.
        return featureIndex >= 0 && featureIndex < _currentFeatureIndex.value
    }

    /**
     * Resets all backend processing state.
     */
    fun resetBackendProcessing() {
        backendProcessingStep = null
        backendProcessingFlowState = null
        _isBackendProcessing.value = false
    }

    override fun onCleared() {
        super.onCleared()
        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[Coordinator] ViewModel cleared")
        stopBackendMonitor()
        // FeatureTrackingState is shared beyond this ViewModel, so it is reset here to give the
        // next coordinator fresh counts.
        FeatureTrackingState.reset()
    }

    // ============ Backend processing monitor ============

    /**
     * Start monitoring session status for backend processing detection.
     * Called during initialization.
     */
    private fun startBackendMonitor() {
        // The callback can run while the flow is in any state; handleBackendProcessing records the
        // current one.
        sessionStatusMonitor.start { isProcessing, currentStep ->
            handleBackendProcessing(isProcessing, currentStep)
        }
    }

    /**
     * Stop backend processing monitor and reset related state.
     * Called on ViewModel cleanup.
     */
    private fun stopBackendMonitor() {
        sessionStatusMonitor.stop()
        resetBackendProcessing()
    }

    /**
     * Handle backend processing state change from [SessionStatusMonitor].
     *
     * - isProcessing=true: start tracking if not already, recording the step and flow state.
     * - isProcessing=false: reset if tracking was started by the monitor with a known step.
     */
    private fun handleBackendProcessing(isProcessing: Boolean, currentStep: String?) {
        if (isProcessing) {
            // The first report wins. Later true reports do not overwrite the recorded step or flow
            // state.
            if (!_isBackendProcessing.value) {
                backendProcessingStep = currentStep
                backendProcessingFlowState = _flowState.value
                _isBackendProcessing.value = true
            }
        } else if (_isBackendProcessing.value && backendProcessingStep != null) {
            resetBackendProcessing()
        }
    }

}
