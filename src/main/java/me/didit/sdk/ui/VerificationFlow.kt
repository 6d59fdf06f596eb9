/*
 * Draws the whole verification UI by turning a `VerificationCoordinator` view model's state flows
 * into screens. `flowState` chooses between the resubmit, start, transition, per-step, done and
 * error screens. For a step, `state.step` then chooses a feature view or a feature-specific
 * coordinator, whose completion and response callbacks are routed back into the root coordinator.
 * Exit requests from the close button, the system back button and in-screen back actions all go
 * through one `requestExit` lambda, which may first show a confirmation dialog. The host's
 * `onComplete` is called once the coordinator reports completion with a result, and a processing
 * overlay is stacked above every screen while the backend is busy.
 */
package me.didit.sdk.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.VerificationResult
import me.didit.sdk.core.nfc.NfcStepRegistry
import me.didit.sdk.core.nfc.Render
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.features.document.ui.DocumentStepView
import me.didit.sdk.features.documentai.ui.DocumentAiStepView
import me.didit.sdk.features.email.EmailStepView
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.ui.FaceStepView
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.ui.KybStepView
import me.didit.sdk.features.phone.PhoneStepView
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.features.poa.ui.PoaStepView
import me.didit.sdk.features.questionnaire.ui.QuestionnaireStepView
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.FlowState
import me.didit.sdk.ui.flow.VerificationCoordinator
import me.didit.sdk.ui.screens.FeatureTransitionScreen
import me.didit.sdk.ui.screens.ResubmitInfoScreen
import me.didit.sdk.ui.screens.StartKYCScreen
import me.didit.sdk.ui.screens.VerificationDoneScreen
import me.didit.sdk.ui.screens.VerificationErrorScreen
import me.didit.sdk.ui.theme.DiditTheme
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Root composable that orchestrates the verification flow.
 *
 * This composable displays the current step and handles transitions.
 */
@Composable
fun VerificationFlow(
    onComplete: (VerificationResult) -> Unit
) {
    // `viewModel()` scopes the coordinator to the nearest `ViewModelStoreOwner`, so the same
    // instance is returned across recompositions and configuration changes, and its flow state is
    // not reset when the screen rotates.
    val coordinator: VerificationCoordinator = viewModel()

    // `collectAsState()` with no initial value only accepts a `StateFlow`, so each of these reads
    // the flow's current value immediately and recomposes this function whenever it changes.
    val flowState by coordinator.flowState.collectAsState()
    val features by coordinator.features.collectAsState()
    val currentFeatureIndex by coordinator.currentFeatureIndex.collectAsState()
    // Collect reactive states for recomposition
    val sessionStatus by coordinator.sessionStatus.collectAsState()
    // Nullable, so the error screen below falls back to `ErrorConfig.DEFAULT` when the coordinator
    // has not supplied one.
    val errorConfig by coordinator.errorConfig.collectAsState()
    val isComplete by coordinator.isComplete.collectAsState()
    val result by coordinator.result.collectAsState()
    // Read in two places: it is handed to `FaceStepView` and it decides whether the overlay at the
    // bottom of the `Box` is drawn.
    val isBackendProcessing by coordinator.isBackendProcessing.collectAsState()

    // Check configuration for UI options
    val config = DiditSdk.getConfiguration() ?: Configuration.DEFAULT

    // Dialog de confirmación de salida
    var showExitConfirmationDialog by remember { mutableStateOf(false) }

    // Función para activar el flujo de confirmación cuando showExitConfirmation está activo
    val requestExit: () -> Unit = {
        if (config.showExitConfirmation) {
            // Only flips local UI state, and the flow keeps running until the user chooses Exit in
            // the dialog.
            showExitConfirmationDialog = true
        } else {
            // Without the confirmation option, any exit request cancels the flow at once.
            coordinator.cancel()
        }
    }

    // Manejar el botón atrás - solo cuando el flujo NO ha terminado
    val isFlowFinished = flowState is FlowState.Done
    // Once the state is `Done` the handler is disabled, so a system back press is no longer
    // intercepted and falls through to whatever handler the host has registered.
    BackHandler(enabled = !isFlowFinished) {
        requestExit()
    }

    // Handle completion - when isComplete becomes true, result should be available
    LaunchedEffect(isComplete) {
        // The effect restarts only when `isComplete` changes, so `onComplete` is attempted once
        // per false-to-true change and only if `result` already holds a value at that moment. The
        // null check comes before the `!!` assertion.
        if (isComplete && result != null) {
            onComplete(result!!)
        }
    }

    // Mostrar diálogo de confirmación si está activo
    if (showExitConfirmationDialog) {
        // Both buttons clear the dialog flag first, so the dialog leaves the composition on the
        // next frame whatever the user picks.
        me.didit.sdk.ui.components.ExitConfirmationDialog(
            onExit = {
                showExitConfirmationDialog = false
                coordinator.cancel()
            },
            onStay = {
                showExitConfirmationDialog = false
            }
        )
    }

    // Everything inside this block gets the SDK theme. The surface colour comes from
    // `ThemeManager.background`.
    DiditTheme {
        // A `Box` is used so the processing overlay, declared after the `Surface`, is drawn on top
        // of the current screen, not beside it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = ThemeManager.background
            ) {
                // `flowState` is a delegated property, which Kotlin cannot smart-cast. Binding it
                // to `state` lets the branches read `state.step` and `state.instanceNumber`
                // directly.
                when (val state = flowState) {
                    is FlowState.ResubmitInfo -> {
                        // Only `proceedFromResubmitInfo` advances from here. This screen gets no
                        // close callback, so apart from the system back handler it offers no exit.
                        ResubmitInfoScreen(
                            onContinue = { coordinator.proceedFromResubmitInfo() }
                        )
                    }

                    is FlowState.Start -> {
                        // The close button is shown only when `showCloseButton` is on. Passing
                        // null is how each screen is told to hide it.
                        StartKYCScreen(
                            features = features,
                            currentFeatureIndex = currentFeatureIndex,
                            onContinue = { coordinator.proceedFromStart() },
                            onClose = if (config.showCloseButton) requestExit else null
                        )
                    }

                    is FlowState.Transition -> {
                        // `instanceNumber` comes from the transition state, which lets the same
                        // step type appear more than once with a distinct instance.
                        FeatureTransitionScreen(
                            featureStep = state.step,
                            instanceNumber = state.instanceNumber,
                            currentFeatureIndex = currentFeatureIndex,
                            totalFeatures = features.size,
                            onClose = if (config.showCloseButton) requestExit else null,
                            onContinue = {
                                // Pass the step explicitly
                                coordinator.proceedFromTransition(state.step)
                            }
                        )
                    }

                    is FlowState.Step -> {
                        // Render appropriate view based on step type
                        when (state.step) {
                            // The front and back OCR steps share this branch, so going straight
                            // from `OCR` to `OCR_BACK` keeps the same remembered
                            // `DocumentCoordinator`. If another state is shown in between, the
                            // branch leaves the composition and a new coordinator is created on
                            // return.
                            SessionCurrentStep.OCR, SessionCurrentStep.OCR_BACK -> {
                                // remember without key: the coordinator survives recompositions of this screen
                                val documentCoordinator = remember {
                                    DocumentCoordinator()
                                }

                                // Keyed on `flowState`, so each new step state calls `start` again
                                // with the current step and session data and re-registers the
                                // callbacks on the shared coordinator.
                                LaunchedEffect(flowState) {
                                    // Step data is read from the `DiditSdk` singleton when the
                                    // effect runs, not captured at composition time.
                                    documentCoordinator.start(state.step, DiditSdk.sessionStepData)
                                    // Completion reaches the root coordinator through this
                                    // callback. That is why the view's own `onComplete` below is
                                    // left empty.
                                    documentCoordinator.setOnComplete { result ->
                                        coordinator.handleStepComplete(result)
                                    }
                                    documentCoordinator.setOnResponse { data ->
                                        coordinator.handleStepResponse(data)
                                    }
                                }

                                // The view renders whatever the remembered coordinator holds. The
                                // flow drives it through the effect above, not through parameters.
                                DocumentStepView(
                                    coordinator = documentCoordinator,
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { }
                                )
                            }

                            // Phone and email views take their callbacks directly, with no
                            // separate coordinator. `onBack` is wired to `requestExit`, so backing
                            // out of the first screen goes through the same confirmation path as
                            // the close button.
                            SessionCurrentStep.PHONE, SessionCurrentStep.PHONE_VERIFICATION -> {
                                PhoneStepView(
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { result ->
                                        coordinator.handleStepComplete(result)
                                    },
                                    onResponse = { data ->
                                        coordinator.handleStepResponse(data)
                                    },
                                    onBack = requestExit
                                )
                            }

                            // Mirrors the phone branch: verification and entry share one view, and
                            // completion and responses go straight to the root coordinator.
                            SessionCurrentStep.EMAIL, SessionCurrentStep.EMAIL_VERIFICATION -> {
                                EmailStepView(
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { result ->
                                        coordinator.handleStepComplete(result)
                                    },
                                    onResponse = { data ->
                                        coordinator.handleStepResponse(data)
                                    },
                                    onBack = requestExit
                                )
                            }

                            // `Render` is an extension imported from the NFC package, called on
                            // the registry's `INSTANCE`. Only a completion callback is passed,
                            // with no response or back handler.
                            SessionCurrentStep.NFC -> {
                                NfcStepRegistry.INSTANCE.Render(
                                    currentFeatureIndex = currentFeatureIndex,
                                    totalFeatures = features.size,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { result -> coordinator.handleStepComplete(result) }
                                )
                            }

                            // Like the document branch, but `start` receives only the session
                            // data, not the step, because this branch matches a single step type.
                            SessionCurrentStep.PROOF_OF_ADDRESS -> {
                                val poaCoordinator = remember {
                                    PoaCoordinator()
                                }

                                // Re-run on every `flowState` change, so callbacks always point at
                                // the current root coordinator calls.
                                LaunchedEffect(flowState) {
                                    poaCoordinator.start(DiditSdk.sessionStepData)
                                    poaCoordinator.setOnComplete { result ->
                                        coordinator.handleStepComplete(result)
                                    }
                                    poaCoordinator.setOnResponse { data ->
                                        coordinator.handleStepResponse(data)
                                    }
                                }

                                // The empty `onComplete` is deliberate: completion travels through
                                // `setOnComplete` above.
                                PoaStepView(
                                    coordinator = poaCoordinator,
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { }
                                )
                            }

                            SessionCurrentStep.DOCUMENT_AI -> {
                                // The context is read during composition, and the upload manager
                                // is created with it once while this branch stays composed.
                                val context = androidx.compose.ui.platform.LocalContext.current
                                val uploadManager = remember {
                                    me.didit.sdk.features.documentai.DocumentAiUploadManager(context)
                                }

                                // Recomputed on every recomposition from the SDK's current session
                                // data. It is an empty list when there is no step data or no
                                // documents.
                                val documents =
                                    DiditSdk.sessionStepData?.documentAiDocuments ?: emptyList()

                                // Only a completion handler is attached. The upload manager is
                                // given no response or step-change hooks.
                                LaunchedEffect(flowState) {
                                    uploadManager.onComplete = { result ->
                                        coordinator.handleStepComplete(result)
                                    }
                                }

                                // The documents list and the manager are passed separately. The
                                // view decides what to upload, and the manager reports the final
                                // result through the handler set above.
                                DocumentAiStepView(
                                    uploadManager = uploadManager,
                                    documents = documents,
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null
                                )
                            }

                            // The id is not remembered, so when the session has no questionnaire
                            // id a new random UUID is generated on each recomposition of this
                            // branch.
                            SessionCurrentStep.QUESTIONNAIRE -> {
                                val questionnaireId =
                                    DiditSdk.sessionStepData?.questionnaire?.questionnaireId
                                        ?: java.util.UUID.randomUUID().toString()

                                QuestionnaireStepView(
                                    questionnaireId = questionnaireId,
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    onComplete = { result ->
                                        coordinator.handleStepComplete(result)
                                    },
                                    onResponse = { data ->
                                        coordinator.handleStepResponse(data)
                                    },
                                    onBack = requestExit
                                )
                            }

                            // Four face-related step types share one `FaceCoordinator`. Its
                            // `start` takes only the session data, so the coordinator itself must
                            // tell these step types apart.
                            SessionCurrentStep.FACE, SessionCurrentStep.LIVENESS, SessionCurrentStep.FACE_MATCH, SessionCurrentStep.AGE_ESTIMATION -> {
                                val faceCoordinator = remember {
                                    FaceCoordinator()
                                }
                                LaunchedEffect(flowState) {
                                    faceCoordinator.start(DiditSdk.sessionStepData)

                                    faceCoordinator.setOnComplete { result ->
                                        coordinator.handleStepComplete(result)
                                    }
                                    faceCoordinator.setOnResponse { data ->
                                        coordinator.handleStepResponse(data)
                                    }

                                    // Al iniciar la transición del liveness activo, mostrar el procesamiento del backend.
                                    faceCoordinator.setOnActiveLivenessTransition {
                                        // Hands control of the backend-processing state to the
                                        // root coordinator when active liveness moves to its
                                        // server phase.
                                        coordinator.beginBackendTransition()
                                    }

                                    // Al reiniciar el liveness activo, restablecer el procesamiento del backend.
                                    faceCoordinator.setOnActiveLivenessReset {
                                        // Restores the root coordinator's processing state when
                                        // active liveness starts over, so a retry begins from a
                                        // clean state.
                                        coordinator.resetBackendProcessing()
                                    }
                                }
                                // `isBackendProcessing` is passed through so the face view can
                                // react to the same flag that shows the overlay at the bottom of
                                // this composable.
                                FaceStepView(
                                    coordinator = faceCoordinator,
                                    currentFeatureIndex = currentFeatureIndex,
                                    totalFeatures = features.size,
                                    onClose = if (config.showCloseButton) requestExit else null,
                                    isBackendProcessing = isBackendProcessing
                                )
                            }

                            // All four KYB sub-steps map to one remembered `KybCoordinator`, which
                            // is started with the exact step it was entered on.
                            SessionCurrentStep.KYB_REGISTRY, SessionCurrentStep.KYB_COMPANY_AML, SessionCurrentStep.KYB_DOCUMENTS, SessionCurrentStep.KYB_KEY_PEOPLE -> {
                                val kybCoordinator = remember {
                                    KybCoordinator()
                                }

                                LaunchedEffect(flowState) {
                                    kybCoordinator.start(state.step, DiditSdk.sessionStepData)
                                    kybCoordinator.setOnComplete { result ->
                                        coordinator.handleStepComplete(result)
                                    }
                                    kybCoordinator.setOnResponse { data ->
                                        coordinator.handleStepResponse(data)
                                    }
                                    // Unlike the other feature coordinators, KYB reports its
                                    // internal step changes, so the root coordinator can track
                                    // progress inside the KYB block.
                                    kybCoordinator.setOnStepChanged { step ->
                                        coordinator.handleKybStepChanged(step)
                                    }
                                }

                                KybStepView(
                                    coordinator = kybCoordinator,
                                    totalFeatures = features.size,
                                    currentFeatureIndex = currentFeatureIndex,
                                    onClose = if (config.showCloseButton) requestExit else null
                                )
                            }

                            // These steps have no UI of their own. Reaching one shows the done
                            // screen with the current session status, and Done finishes the flow
                            // as a success.
                            SessionCurrentStep.AML, SessionCurrentStep.DATABASE_VALIDATION, SessionCurrentStep.IP_ANALYSIS -> {
                                // Server-side steps - show done screen
                                VerificationDoneScreen(
                                    status = sessionStatus,
                                    onDone = { coordinator.finishWithSuccess() }
                                )
                            }

                            else -> {
                                // An unmatched step leaves the `Surface` empty, and the log line
                                // is only written when SDK logging is enabled.
                                if (me.didit.sdk.core.utils.SdkLogger.isEnabled) {
                                    android.util.Log.w("DiditSDK", "[VerificationFlow] Unknown step type: ${state.step.value}")
                                }
                            }
                        }
                    }

                    is FlowState.Done -> {
                        // Si configuración de cierre automático está activa, cerrar inmediatamente
                        if (config.closeOnComplete) {
                            // Keyed on `Unit`, so `finishWithSuccess` runs once each time this
                            // branch enters the composition and no done screen is drawn.
                            androidx.compose.runtime.LaunchedEffect(Unit) {
                                coordinator.finishWithSuccess()
                            }
                        } else {
                            // Without auto-close, the flow stays on this screen until the user
                            // taps Done, and the back handler is already disabled in this state.
                            VerificationDoneScreen(
                                status = sessionStatus,
                                onDone = { coordinator.finishWithSuccess() }
                            )
                        }
                    }

                    is FlowState.Error -> {
                        // Don't call coordinator functions here - let the screen handle it via callbacks
                        VerificationErrorScreen(
                            errorConfig = errorConfig ?: ErrorConfig.DEFAULT,
                            onRetry = { coordinator.retry() },
                            onExit = { coordinator.cancel() }
                        )
                    }

                    else -> {}
                }
            }

            // Loading overlay when backend is processing
            if (isBackendProcessing) {
                // Step numbers are one-based: with `currentFeatureIndex` 0 and three features, the
                // overlay shows step 1 of 3. Being last in the `Box`, it covers whichever screen
                // is active.
                me.didit.sdk.ui.components.BackendProcessingOverlay(
                    currentStep = currentFeatureIndex + 1,
                    totalSteps = features.size,
                    onClose = if (config.showCloseButton) requestExit else null
                )
            }
        }
    }
}
