/*
 * Runs camera capture of one side of an identity document and hands the photo, with recorded video
 * segments, to the upload manager. The screen first gets camera permission. When selfie match is
 * enabled it takes a one-shot front-camera image, and only then shows the preview, guide overlay
 * and controls. Camera frames go from CameraManager to DocumentDetectionManager, which either
 * fires auto-capture or lets a manual capture button appear. Both paths run triggerCapture. Shared
 * Compose state (isCapturing, capturedImage, cameraRestartKey) is passed to the top-level helpers
 * as getter and setter lambdas. Incrementing cameraRestartKey recreates the preview and restarts
 * the no-frame recovery timer.
 */
package me.didit.sdk.features.document.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.didit.sdk.CameraLens
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.FrontCameraCapture
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.document.camera.CameraPreview
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.components.CameraInstructionsSection
import me.didit.sdk.features.document.components.DocumentGuideOverlay
import me.didit.sdk.features.document.components.DocumentUploadStatusSheet
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Lays out the bottom of the capture screen: an instruction pill tinted by detection closeness,
 * then a row with the camera switch slot on the left, the capture button in the centre and the
 * torch toggle on the right.
 */
@Composable
private fun BottomControls(
    side: DocumentCaptureSide,
    isFlashEnabled: Boolean,
    isCameraReady: Boolean,
    showCaptureButton: Boolean,
    instructionText: String,
    closenessScore: Float,
    onCapture: () -> Unit,
    onToggleTorch: () -> Unit,
    cameraOptions: List<CameraOption>,
    selectedCamera: CameraOption?,
    onSwitchCamera: (CameraOption) -> Unit,
    showCameraSwitchButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // Holds whether the camera choice dropdown is open; it is local to this composable and closes
    // on dismiss or after a choice.
    var showCameraMenu by remember { mutableStateOf(false) }

    // Instruction background based on detection closeness
    val instructionBackground = when {
        // The branches are checked from highest to lowest and the first match wins. A score of 0.7
        // skips 1.0 and 0.8 and lands on alpha 0.5, while 0.3 falls through to the faint black
        // background.
        closenessScore >= 1.0f -> ThemeManager.button1.copy(alpha = 0.8f)
        closenessScore >= 0.8f -> ThemeManager.button1.copy(alpha = 0.75f)
        closenessScore >= 0.65f -> ThemeManager.button1.copy(alpha = 0.5f)
        closenessScore >= 0.48f -> ThemeManager.button1.copy(alpha = 0.25f)
        else -> Color.Black.copy(alpha = 0.1f)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DiditDimensions.spacingLG)
            .padding(bottom = DiditDimensions.spacingMD),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text colour uses the same 0.48 cut-off as the lowest tinted background, so text
        // switches from white to the button text colour exactly when the pill picks up the button
        // colour.
        Text(
            text = instructionText,
            modifier = Modifier
                .clip(RoundedCornerShape(DiditDimensions.radiusLarge))
                .background(instructionBackground)
                .padding(horizontal = DiditDimensions.spacingLG, vertical = DiditDimensions.spacingSM),
            style = DiditTypography.body,
            color = if (closenessScore >= 0.48f) {
                ThemeManager.buttonText1
            } else {
                Color.White
            },
            textAlign = TextAlign.Center,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 44dp box stays in place even when no switch button is drawn. It balances
            // the 44dp torch button on the right, so the two equal weight spacers keep the capture
            // button centred.
            Box(
                modifier = Modifier.size(44.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With a single camera option there is nothing to switch to, so the button appears
                // only when the config allows it and at least two options exist.
                if (showCameraSwitchButton && cameraOptions.size > 1) {
                    IconButton(
                        onClick = { showCameraMenu = true },
                        modifier = Modifier.size(44.dp),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_switch_camera),
                            contentDescription = null,
                            modifier = Modifier.size(23.dp),
                            tint = Color.White,
                        )
                    }
                    DropdownMenu(
                        expanded = showCameraMenu,
                        onDismissRequest = { showCameraMenu = false },
                    ) {
                        // Each option gets a row. Choosing one hands it to onSwitchCamera and
                        // closes the menu; choosing the current camera is ignored later in
                        // switchCamera by id.
                        cameraOptions.forEach { option ->
                            DropdownMenuItem(
                                text = { CameraOptionRow(option, selectedCamera) },
                                onClick = {
                                    onSwitchCamera(option)
                                    showCameraMenu = false
                                },
                            )
                        }
                    }
                }
            }

            // This weight spacer and the one after the capture slot share the free width equally,
            // so the 72dp centre slot sits in the middle of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The caller passes showManualButton here, so in auto-detection mode the button
            // normally stays hidden. When shown, it is half transparent and not clickable until
            // isCameraReady, which the caller sets only when a frame has arrived and no capture is
            // running.
            if (showCaptureButton) {
                // Full-circle viewfinder capture button
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(if (isCameraReady) Color.White else Color.White.copy(alpha = 0.5f))
                        .clickable(enabled = isCameraReady, onClick = onCapture),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_viewfinder),
                        contentDescription = null,
                        modifier = Modifier.size(31.dp),
                        tint = Color.Black,
                    )
                }
            } else {
                // An empty box of the same 72dp size keeps the row layout identical whether or not
                // the capture button is shown.
                Spacer(modifier = Modifier.size(72.dp))
            }

            Spacer(modifier = Modifier.weight(1f))

            // The bolt icon and its yellow tint follow isFlashEnabled, which the caller collects
            // from the camera manager. The click only asks the manager to toggle, and the icon
            // updates when that state flow changes.
            IconButton(
                onClick = onToggleTorch,
                modifier = Modifier.size(44.dp),
            ) {
                Icon(
                    painter = painterResource(
                        if (isFlashEnabled) R.drawable.ic_bolt_fill else R.drawable.ic_bolt_slash,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = if (isFlashEnabled) Color.Yellow else Color.White,
                )
            }
        }
    }
}

/**
 * Entry composable for one capture side. The callbacks are invoked from the upload status sheet:
 * onUploadComplete, onAdvanced and onNeedBack after an upload result, and onBack from the top bar
 * or the denial view.
 */
@Composable
internal fun DocumentCaptureScreen(
    side: DocumentCaptureSide,
    selectedCountry: Country?,
    selectedDocumentType: DocumentType?,
    uploadManager: DocumentUploadManager,
    includesUpload: Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onUploadInstead: () -> Unit,
    onUploadComplete: (NextStepResponse) -> Unit,
    onAdvanced: (SessionCurrentStep) -> Unit,
    onNeedBack: () -> Unit,
) {
    // Used for the permission check, camera and detector setup, and for opening system settings.
    val context = LocalContext.current
    // Tied to this composition. Coroutines launched here, such as frame processing, video
    // recording and uploads, keep running across effect restarts until the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Read once when the screen first composes. After that, only the permission launcher result
    // changes this value.
    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }
    // Separates "not asked yet" from "asked and denied", so the body can choose between the
    // loading view and the denial view.
    var permissionRequested by remember { mutableStateOf(false) }
    // Every camera error event from this screen is tagged with the step matching the side being
    // captured.
    val eventStep = if (side == DocumentCaptureSide.FRONT) {
        SessionEventStep.DOCUMENT_CAPTURE_FRONT
    } else {
        SessionEventStep.DOCUMENT_CAPTURE_BACK
    }

    // Front camera selfie taken while the document is being captured
    var frontCameraImage by remember { mutableStateOf<Bitmap?>(null) }
    // The preview is composed only after this flips to true. This makes the one-shot front-camera
    // capture finish, or be skipped, before the document camera preview starts.
    var frontCaptureAttempted by remember { mutableStateOf(false) }

    // Records the user's answer and marks the request as made. A denial is also reported as a
    // camera error with the side in lowercase, for example "front".
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        hasPermission = isGranted
        permissionRequested = true
        // A grant needs no logging; the recomposition with hasPermission true restarts the front
        // capture effect.
        if (!isGranted) {
            EventService.cameraErrorLog(
                errorCode = "NO_PERMISSIONS_GIVEN",
                step = eventStep,
                component = SessionEventComponent.DOCUMENT_CAMERA,
                details = mapOf(
                    "permission" to "CAMERA",
                    "side" to side.name.lowercase(),
                ),
            )
        }
    }

    // When the SDK has no configuration set, Configuration.DEFAULT supplies the camera preference
    // and the switch button flag.
    val effectiveConfig = DiditSdk.getConfiguration() ?: Configuration.DEFAULT
    // Only the front/back preference is taken from config; the actual option is chosen once the
    // available cameras are known.
    val prefersFrontDocumentCamera = effectiveConfig.defaultDocumentCamera == CameraLens.FRONT

    // Starts empty and null. This means the first CameraManager is built with its default
    // constructor until the list below is loaded.
    val cameraOptions = remember { mutableStateOf<List<CameraOption>>(emptyList()) }
    val selectedCamera = remember { mutableStateOf<CameraOption?>(null) }

    // Runs once. It picks the first camera whose facing matches the preference, or otherwise the
    // first camera at all. With no cameras the selection stays null and the default manager
    // remains.
    LaunchedEffect(Unit) {
        val availableCameraOptions = CameraManager.availableCameraOptions(context)
        cameraOptions.value = availableCameraOptions
        selectedCamera.value = availableCameraOptions
            .firstOrNull { it.isFront == prefersFrontDocumentCamera }
            ?: availableCameraOptions.firstOrNull()
    }

    // Keyed on the selected option, so choosing another camera builds a new CameraManager with
    // that selector and facing. Effects keyed on cameraManager then re-register against it.
    val cameraManager = remember(selectedCamera.value) {
        selectedCamera.value?.let { option ->
            CameraManager(context, option.selector, option.isFront)
        } ?: CameraManager(context)
    }
    // Both values come from state flows on the current manager. isCameraReady becomes true once
    // the first preview frame is received.
    val isFlashEnabled by cameraManager.isFlashEnabled.collectAsState()
    // isCameraReady drives when detection and recording start, whether the capture button is
    // enabled, and whether the recovery timer restarts the camera.
    val isCameraReady by cameraManager.isFirstFrameReceived.collectAsState()

    // Created once per screen and shared by frame handling, capture and camera switching. Its
    // segments are drained by triggerCapture.
    val videoRecorder = remember { VideoSegmentRecorder(context) }
    // Created once. Its state, closeness score, scanning flag, instruction and bounding box flows
    // feed the overlay and the bottom controls.
    val detectionManager = remember { DocumentDetectionManager() }
    val detectionState by detectionManager.state.collectAsState()
    val closenessScore by detectionManager.closenessScore.collectAsState()
    val isScanning by detectionManager.isScanning.collectAsState()
    val currentInstructionState by detectionManager.currentInstruction.collectAsState()
    val detectedBoundingBoxInViewCoords by detectionManager.detectedBoundingBoxInViewCoords.collectAsState()
    // Passed as a MutableState object so that processFrames, the camera-ready effect and
    // switchCamera can all flip the manual button.
    val showManualButton = remember { mutableStateOf(false) }

    // Any non-idle upload status hides the guide overlay and controls, leaving the preview and the
    // status sheet on screen.
    val uploadStatus by uploadManager.uploadStatus.collectAsState()
    val isIdle = uploadStatus == UploadStatusState.Idle

    // Together these block a second capture. isCapturing covers the time between the capture
    // trigger and the photo callback, and capturedImage stays set until the status sheet clears
    // it.
    var isCapturing by remember { mutableStateOf(false) }
    var capturedImage by remember { mutableStateOf<Bitmap?>(null) }

    // Camera restart key and recovery attempt counter
    val cameraRestartKey = remember { mutableIntStateOf(0) }
    // Counts restarts caused by missing first frames. Only switchCamera resets it to zero, so a
    // new camera gets a fresh set of attempts.
    val cameraRecoveryAttempts = remember { mutableIntStateOf(0) }
    // Caps automatic camera restarts at three per camera selection.
    val maxCameraRecoveryAttempts = 3

    // Passport mode changes both the detector setup and the guide overlay shape flags.
    val isPassport = selectedDocumentType == DocumentType.PASSPORT

    // Runs once on first composition. It asks for the camera only when it was not already granted
    // at startup.
    LaunchedEffect(Unit) {
        if (!hasPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Capture front camera selfie in background
    LaunchedEffect(hasPermission) {
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] Front capture effect entered hasPermission=$hasPermission frontCaptureAttempted=$frontCaptureAttempted")
        }
        // The effect restarts whenever hasPermission changes. It does nothing without permission,
        // and frontCaptureAttempted stops a second front capture once one attempt has finished.
        if (!hasPermission || frontCaptureAttempted) return@LaunchedEffect
        // With no session step data, the selfie match is treated as enabled, so the front image is
        // attempted.
        val selfieMatchEnabled = DiditSdk.sessionStepData?.isDocumentSelfiePortraitMatchEnabled() ?: true
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] selfieMatchEnabled=$selfieMatchEnabled")
        }
        if (!selfieMatchEnabled) {
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Front capture skipped (selfie match disabled)")
            }
        } else {
            // Uptime timing for the log below. For example, a start at 12000 and an end at 12850
            // gives "finished after 850ms".
            val captureStart = SystemClock.uptimeMillis()
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Front camera capture starting at t=$captureStart")
            }
            // The result is stored in Compose state and later read through a lambda by
            // triggerCapture, which passes it to the upload.
            frontCameraImage = FrontCameraCapture.capture(context)
            val elapsed = SystemClock.uptimeMillis() - captureStart
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Front camera capture finished after ${elapsed}ms (image=${frontCameraImage != null})")
            }
            // A null result is not fatal: it is reported and the document capture continues
            // without a front image.
            if (frontCameraImage != null) {
                if (SdkLogger.isEnabled) {
                    Log.d("DiditSDK", "[DocumentCaptureScreen] Front camera selfie captured for anti-spoofing")
                }
            } else {
                // The capture flow continues without a front image
                EventService.cameraErrorLog(
                    errorCode = "UNEXPECTED_CAMERA_ERROR",
                    step = eventStep,
                    component = SessionEventComponent.DOCUMENT_CAMERA,
                    message = "Front camera selfie capture returned null",
                    details = mapOf(
                        "source" to "FrontCameraCapture.capture",
                        "selfie_match_enabled" to true,
                        "continued_without_front_image" to true,
                    ),
                )
            }
        }
        // Set after every path (skipped, captured or null), which releases the preview gate above.
        frontCaptureAttempted = true
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] frontCaptureAttempted flipped to true")
        }
    }

    // Configure detection manager
    LaunchedEffect(isPassport, side) {
        // Keyed on the document type and side, so the detector is reconfigured if either one
        // changes while the screen is shown.
        detectionManager.isPassport = isPassport
        detectionManager.isBackSide = side == DocumentCaptureSide.BACK
    }

    // Auto-capture callback
    LaunchedEffect(cameraManager) {
        // Re-registered whenever cameraManager is replaced, so an auto capture always uses the
        // current manager. It runs the same triggerCapture path as the button, with isAuto true.
        detectionManager.onAutoCapture = {
            triggerCapture(
                cameraManager = cameraManager,
                detectionManager = detectionManager,
                videoRecorder = videoRecorder,
                eventStep = eventStep,
                side = side,
                isCapturing = { isCapturing },
                onCapturing = { isCapturing = it },
                capturedImage = { capturedImage },
                onCapturedImage = { capturedImage = it },
                onRestartCamera = { cameraRestartKey.intValue++ },
                selectedDocumentType = selectedDocumentType,
                selectedCountry = selectedCountry,
                scope = scope,
                uploadManager = uploadManager,
                frontCameraImage = { frontCameraImage },
                isAuto = true,
            )
        }
    }

    // Start detection and video recording after camera is ready
    LaunchedEffect(isCameraReady) {
        // Runs on each change of isCameraReady and returns until the first frame arrives. After a
        // restart, it runs again when the new session reports its first frame.
        if (!isCameraReady) return@LaunchedEffect

        // Frame handling for detection
        scope.launch { detectionManager.processFrames(isCapturing = { isCapturing }, capturedImage = { capturedImage }, showManualButton = showManualButton) }
        // Routes every camera frame to the detection manager together with the video recorder.
        // Processing is then enabled, and triggerCapture disables it again before taking the
        // photo.
        cameraManager.frameHandler = DocumentFrameProcessor(detectionManager, videoRecorder)
        // triggerCapture turns this off before taking the photo; only this effect turns it back
        // on.
        cameraManager.isFrameProcessingEnabled = true

        // Start video recording
        scope.launch { videoRecorder.start(isCameraReady = { isCameraReady }, isCapturing = { isCapturing }) }

        // Auto-detection availability is checked only after initialize, so initialize decides
        // between auto and manual mode.
        detectionManager.initialize(context)
        if (detectionManager.isAutoDetectionEnabled) {
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Auto-detection enabled")
            }
        } else {
            // The manual button is shown only when no capture is running or already held. This
            // avoids offering a button during an in-flight capture.
            if (!isCapturing && capturedImage == null) {
                showManualButton.value = true
            }
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Manual capture mode (video recording active)")
            }
            // A reason is reported only when the detector gives one; manual mode without a reason
            // is not logged as an error.
            val failureReason = detectionManager.autoDetectionFailureReason
            if (failureReason != null) {
                EventService.cameraErrorLog(
                    errorCode = "WORKER_SERVICE_ERROR",
                    step = eventStep,
                    component = SessionEventComponent.DOCUMENT_CAMERA,
                    message = failureReason,
                    details = mapOf("api_level" to Build.VERSION.SDK_INT),
                )
            }
        }
    }

    // Camera recovery when no frame arrives in time
    LaunchedEffect(cameraRestartKey.intValue) {
        // Starts a 3 second wait after every restart key change. If no frame has arrived and fewer
        // than 3 attempts were used, it counts the attempt, logs it, stops the session, waits
        // 300ms, then increments the key. That recreates the preview and relaunches this effect,
        // so attempts go 1, 2, 3 and then stop.
        delay(3_000)
        if (!isCameraReady && cameraRecoveryAttempts.intValue < maxCameraRecoveryAttempts) {
            cameraRecoveryAttempts.intValue++
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[DocumentCaptureScreen] Camera recovery attempt ${cameraRecoveryAttempts.intValue}/$maxCameraRecoveryAttempts")
            }
            EventService.cameraErrorLog(
                errorCode = "CAMERA_TIMEOUT",
                step = eventStep,
                component = SessionEventComponent.DOCUMENT_CAMERA,
                message = "Camera preview did not receive first frame before timeout",
                details = mapOf(
                    "recovery_attempt" to cameraRecoveryAttempts.intValue,
                    "max_recovery_attempts" to maxCameraRecoveryAttempts,
                    "side" to side.name.lowercase(),
                ),
            )
            // Stopping the old session before the key change means the recreated preview starts
            // from a stopped manager.
            cameraManager.stopSession()
            delay(300)
            cameraRestartKey.intValue++
        }
    }

    // Releases each camera manager when it is replaced or when the screen leaves composition.
    DisposableEffect(cameraManager) {
        onDispose {
            cameraManager.cleanup()
        }
    }

    // Cleanup on dispose
    DisposableEffect(Unit) {
        // Releases the recorder and detector when the screen leaves composition.
        onDispose {
            videoRecorder.cleanup()
            detectionManager.cleanup()
        }
    }

    // Black backdrop behind the preview and behind the permission views.
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // The camera UI needs both a granted permission and a finished front-capture attempt.
        // Otherwise one of the permission views below is shown, or nothing while the front capture
        // runs.
        if (hasPermission && frontCaptureAttempted) {
            // Changing the restart key disposes and recreates the preview subtree. Recovery,
            // retry, capture failure and camera switching all use this to restart the camera.
            key(cameraRestartKey.intValue) {
                // Camera preview
                CameraPreview(
                    cameraManager = cameraManager,
                    modifier = Modifier.fillMaxSize(),
                    onError = { exception ->
                        EventService.cameraErrorLog(
                            errorCode = "UNEXPECTED_CAMERA_ERROR",
                            step = eventStep,
                            component = SessionEventComponent.DOCUMENT_CAMERA,
                            message = exception.message ?: exception.javaClass.simpleName,
                            details = mapOf(
                                "exception_class" to exception.javaClass.name,
                                "source" to "CameraManager.setupAndStartSession",
                                "side" to side.name.lowercase(),
                            ),
                        )
                    },
                )
            }

            // Gives the overlay the detection state. It also sends the guide frame rectangle and
            // the measured view size back to the detection manager, which keeps the overlay and
            // detector in the same coordinates.
            if (isIdle) {
                // Guide overlay
                DocumentGuideOverlay(
                    isPassport = isPassport,
                    isBackSide = side == DocumentCaptureSide.BACK,
                    isCameraReady = isCameraReady,
                    detectionState = detectionState,
                    closenessScore = closenessScore,
                    isScanning = isScanning,
                    detectedBoundingBox = detectedBoundingBoxInViewCoords,
                    autoDetectionEnabled = detectionManager.isAutoDetectionEnabled,
                    onGuideFrameChange = { rect -> detectionManager.guideFrame = rect },
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { size ->
                            detectionManager.viewWidth = size.width.toFloat()
                            // Updated on every size change, so the detector always has the current
                            // view dimensions.
                            detectionManager.viewHeight = size.height.toFloat()
                        },
                )
            }

            // The top bar and bottom controls are hidden while an upload status is showing.
            if (isIdle) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    TopBar(
                        side = side,
                        selectedCountry = selectedCountry,
                        selectedDocumentType = selectedDocumentType,
                        onBack = onBack,
                        modifier = Modifier.statusBarsPadding(),
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // Blocks the capture button while a capture is in flight, even though the
                    // camera has frames.
                    val cameraReady = isCameraReady && !isCapturing
                    val showManualBtn by showManualButton
                    // In auto mode the pill shows the detector's live instruction; in manual mode
                    // it shows the fixed instruction for this side.
                    val instructionText = if (detectionManager.isAutoDetectionEnabled) {
                        stringResource(currentInstructionState.stringResId)
                    } else {
                        stringResource(side.instructionResId)
                    }

                    // The manual capture button uses the same triggerCapture as auto-capture, with
                    // isAuto false. Camera switching goes through switchCamera, which resets the
                    // capture state.
                    BottomControls(
                        side = side,
                        isFlashEnabled = isFlashEnabled,
                        isCameraReady = cameraReady,
                        showCaptureButton = showManualBtn,
                        instructionText = instructionText,
                        closenessScore = closenessScore,
                        onCapture = {
                            triggerCapture(
                                cameraManager = cameraManager,
                                detectionManager = detectionManager,
                                videoRecorder = videoRecorder,
                                eventStep = eventStep,
                                side = side,
                                isCapturing = { isCapturing },
                                onCapturing = { isCapturing = it },
                                capturedImage = { capturedImage },
                                onCapturedImage = { capturedImage = it },
                                onRestartCamera = { cameraRestartKey.intValue++ },
                                selectedDocumentType = selectedDocumentType,
                                selectedCountry = selectedCountry,
                                scope = scope,
                                uploadManager = uploadManager,
                                frontCameraImage = { frontCameraImage },
                                isAuto = false,
                            )
                        },
                        onToggleTorch = { cameraManager.toggleTorch() },
                        cameraOptions = cameraOptions.value,
                        selectedCamera = selectedCamera.value,
                        onSwitchCamera = { option ->
                            switchCamera(
                                option = option,
                                selectedCamera = selectedCamera,
                                cameraManager = cameraManager,
                                videoRecorder = videoRecorder,
                                detectionManager = detectionManager,
                                onCapturedImage = { capturedImage = it },
                                cameraRecoveryAttempts = cameraRecoveryAttempts,
                                onCapturing = { isCapturing = it },
                                showManualButton = showManualButton,
                                cameraRestartKey = cameraRestartKey,
                            )
                        },
                        showCameraSwitchButton = effectiveConfig.showDocumentCameraSwitchButton,
                        modifier = Modifier.navigationBarsPadding(),
                    )
                }
            }

            // Upload status bottom sheet
            DocumentUploadStatusSheet(
                uploadStatus,
                side.getStatusSheetSide(),
                {
                    // Retry callback: clears the upload state and the held image so
                    // triggerCapture's guard passes again, resets detection and restarts the
                    // camera. The positional order of these four callbacks decides which one the
                    // sheet calls.
                    uploadManager.reset()
                    capturedImage = null
                    detectionManager.reset()
                    cameraRestartKey.intValue++
                },
                {
                    // Clears the upload and held image before handing control back through
                    // onNeedBack.
                    uploadManager.reset()
                    capturedImage = null
                    onNeedBack()
                },
                { response ->
                    uploadManager.reset()
                    // Each outcome callback clears the held image before leaving, so a return to
                    // this screen does not start blocked.
                    capturedImage = null
                    // Passes the upload response on after clearing local state.
                    onUploadComplete(response)
                },
                { next ->
                    uploadManager.reset()
                    capturedImage = null
                    // Passes the next session step on after clearing local state.
                    onAdvanced(next)
                },
            )
        } else if (permissionRequested && !hasPermission) {
            // Shown only after the user has denied the request. "Try again" relaunches the
            // request, and the settings button opens this app's details page, found by its package
            // name.
            PermissionDeniedView(
                onRequestPermission = { permissionLauncher.launch(Manifest.permission.CAMERA) },
                onOpenSettings = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A "package" scheme URI with the app's package name is what the app
                        // details settings screen expects.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                },
                onBack = onBack,
            )
        } else if (!hasPermission) {
            // Shown while the first permission request is still waiting for an answer.
            PermissionLoadingView()
        }
    }
}

// --- Composables ---

@Composable
private fun DocumentInfoBadge(
    selectedCountry: Country?,
    selectedDocumentType: DocumentType?,
    countryCode: String? = null,
    modifier: Modifier = Modifier,
) {
    // With neither a country nor a document type there is nothing to show, so no badge is drawn.
    if (selectedCountry == null && selectedDocumentType == null) return
    val context = LocalContext.current
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(Color.Black.copy(alpha = 0.1f))
            .padding(horizontal = DiditDimensions.spacingMD, vertical = DiditDimensions.spacingSM),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (selectedCountry != null) {
            RemoteFlagView(
                countryCode = selectedCountry.code,
                modifier = Modifier.size(20.dp),
            )
        }
        if (selectedDocumentType != null) {
            // Built as the uppercased country code plus the type name, for example "FR_PASSPORT".
            // Only whether it is null is used below.
            val rawStringKey = countryCode?.let { "${it.uppercase()}_${selectedDocumentType.name}" }
            // True only when a country code exists and the country-specific display name differs
            // from the default name. Otherwise the generic string resource for the type is shown.
            val resolvedFromString = rawStringKey != null &&
                selectedDocumentType.displayName(countryCode, context) != selectedDocumentType.displayName
            val docTypeName = if (resolvedFromString) {
                selectedDocumentType.displayName(countryCode, context)
            } else {
                stringResource(selectedDocumentType.stringResId)
            }
            Text(
                text = docTypeName,
                style = DiditTypography.body,
                color = Color.White,
            )
        }
    }
}

/**
 * Full-screen prompt after a camera permission denial: a warning icon, explanation text, buttons
 * to open settings or try again, and a plain text back link.
 */
@Composable
private fun PermissionDeniedView(
    onRequestPermission: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(Color.Red.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Red,
            )
        }

        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

        Text(
            text = stringResource(R.string.camera_permission_required),
            style = DiditTypography.headline,
            color = Color.White,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        Text(
            text = stringResource(R.string.camera_permission_denied),
            style = DiditTypography.body,
            color = Color.White.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

        // Primary action; it opens system settings, where the user can grant the permission.
        PrimaryButton(text = stringResource(R.string.open_settings), onClick = onOpenSettings)

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // Secondary action; it asks for the permission again through the same launcher.
        SecondaryButton(text = stringResource(R.string.common_try_again), onClick = onRequestPermission)

        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        // Clickable text that calls onBack, padded to give it a larger touch area.
        Text(
            text = stringResource(R.string.common_go_back),
            modifier = Modifier.clickable(onClick = onBack).padding(DiditDimensions.spacingMD),
            style = DiditTypography.body,
            color = Color.White.copy(alpha = 0.7f),
        )
    }
}

/**
 * Spinner with the permission text, shown before the first permission answer arrives.
 */
@Composable
private fun PermissionLoadingView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(DiditDimensions.spacingXL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ThemeManager.button1,
            strokeWidth = 3.dp,
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

        Text(
            text = stringResource(R.string.camera_permission_required),
            style = DiditTypography.body,
            color = Color.White.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
        )
    }
}

// --- Top Bar ---

@Composable
private fun TopBar(
    side: DocumentCaptureSide,
    selectedCountry: Country?,
    selectedDocumentType: DocumentType?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Top section: the back button with a centred side title, then the country and document badge,
    // then the camera instructions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DiditDimensions.spacingLG)
            .padding(top = DiditDimensions.spacingMD),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Back button, centered title and a spacer as wide as the back button
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(44.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(side.titleResId),
                style = DiditTypography.headline,
                color = Color.White,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Matches the 44dp back button on the left, so the two equal weight spacers centre the
            // title across the full width.
            Spacer(modifier = Modifier.width(44.dp))
        }

        DocumentInfoBadge(
            selectedCountry = selectedCountry,
            selectedDocumentType = selectedDocumentType,
            countryCode = selectedCountry?.code,
        )

        // Camera instructions are shown below the badge in the top bar.
        CameraInstructionsSection()
    }
}

// --- Capture & Upload logic ---

private fun triggerCapture(
    cameraManager: CameraManager,
    detectionManager: DocumentDetectionManager,
    videoRecorder: VideoSegmentRecorder,
    eventStep: SessionEventStep,
    side: DocumentCaptureSide,
    isCapturing: () -> Boolean,
    onCapturing: (Boolean) -> Unit,
    capturedImage: () -> Bitmap?,
    onCapturedImage: (Bitmap?) -> Unit,
    onRestartCamera: () -> Unit,
    selectedDocumentType: DocumentType?,
    selectedCountry: Country?,
    scope: CoroutineScope,
    uploadManager: DocumentUploadManager,
    frontCameraImage: () -> Bitmap?,
    isAuto: Boolean,
) {
    // Guard against double capture. It returns while a capture is in flight or while a photo is
    // already held.
    if (isCapturing() || capturedImage() != null) return

    if (SdkLogger.isEnabled) {
        Log.i("DiditSDK", "[DocumentCaptureScreen] ${if (isAuto) "Auto" else "Manual"} capture triggered")
    }

    // Marks the capture as running and stops frame processing, so the detector gets no more frames
    // during the photo.
    onCapturing(true)
    cameraManager.isFrameProcessingEnabled = false

    if (isAuto) {
        // On the auto path, detectionManager.handleManualCapture is also called before the photo.
        detectionManager.handleManualCapture()
    }

    // Collect video segments for CAMERA_SCAN
    val videoSegments = videoRecorder.stop().mapNotNull { segment ->
        try {
            // Each segment file is read into memory and then deleted. A segment that fails to read
            // is logged and dropped, and an empty result becomes null.
            segment.readBytes().also { segment.delete() }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[DocumentCaptureScreen] Failed to read video segment: ${e.message}")
            }
            null
        }
    }.takeIf { it.isNotEmpty() }

    // Without any video segments the capture is abandoned. The flag is cleared, the event is
    // logged, detection is reset and the camera restarts, so no photo is taken or uploaded.
    if (videoSegments == null) {
        onCapturing(false)
        if (SdkLogger.isEnabled) {
            Log.e("DiditSDK", "[DocumentCaptureScreen] Camera scan requires video segments, restarting")
        }
        EventService.cameraErrorLog(
            errorCode = "NO_VIDEO_BLOBS",
            step = eventStep,
            component = SessionEventComponent.DOCUMENT_CAMERA,
            message = "CAMERA_SCAN capture method requires video blobs but none were provided",
            details = mapOf(
                "is_auto" to isAuto,
                "side" to side.name.lowercase(),
                "hasVideoBlobs" to false,
                "videoBlobsLength" to 0,
                "recovery_action" to "restart_camera",
            ),
        )
        detectionManager.reset()
        onRestartCamera()
        return
    }

    // The callback always clears isCapturing first, whether the photo succeeded or failed.
    cameraManager.capturePhoto { bitmap ->
        onCapturing(false)

        if (bitmap != null) {
            // Holding the bitmap blocks further triggers until a status sheet callback clears it.
            onCapturedImage(bitmap)

            // Once a photo is held, the camera session stops and the detector is cleaned up; a
            // retry restarts them through the restart key.
            cameraManager.stopSession()
            detectionManager.cleanup()

            val isFront = side == DocumentCaptureSide.FRONT
            // The captured event gets a quality-50 JPEG and the SHA-256 of those same bytes. The
            // upload below encodes the bitmap again with ImageProcessor's default setting.
            val compressedData = ImageProcessor.INSTANCE.compressToJpeg(bitmap, 50)
            EventService.documentCaptured(isFront, compressedData, EventService.sha256Hash(compressedData))

            val countryCode = selectedCountry?.code
            // The upload starts only when both the document type and the country code are known.
            // Without them the photo is held with no upload started.
            if (selectedDocumentType != null && countryCode != null) {
                scope.launch {
                    uploadManager.uploadDocument(
                        image = bitmap,
                        documentType = selectedDocumentType,
                        countryCode = countryCode,
                        captureMethod = ImageCaptureMethod.CAMERA_SCAN,
                        isBack = side == DocumentCaptureSide.BACK,
                        frontImage = frontCameraImage(),
                        videoSegments = videoSegments,
                    )
                }
            }
        } else {
            // A null bitmap is logged, then detection is reset and the camera restarts for another
            // attempt.
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[DocumentCaptureScreen] Capture failed, restarting")
            }
            EventService.cameraErrorLog(
                errorCode = "PHOTO_BLOB_NULL",
                step = eventStep,
                component = SessionEventComponent.DOCUMENT_CAMERA,
                message = "Camera capture returned null bitmap",
                details = mapOf(
                    "is_auto" to isAuto,
                    "side" to side.name.lowercase(),
                    "recovery_action" to "restart_camera",
                ),
            )
            detectionManager.reset()
            onRestartCamera()
        }
    }
}

/**
 * Switches to another camera by tearing down the current session, recorder and detector and
 * clearing all capture state. Setting selectedCamera makes the screen build a new CameraManager.
 * Incrementing the restart key recreates the preview and restarts the recovery timer with a zero
 * attempt count.
 */
private fun switchCamera(
    option: CameraOption,
    selectedCamera: MutableState<CameraOption?>,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: DocumentDetectionManager,
    onCapturedImage: (Bitmap?) -> Unit,
    cameraRecoveryAttempts: MutableIntState,
    onCapturing: (Boolean) -> Unit,
    showManualButton: MutableState<Boolean>,
    cameraRestartKey: MutableIntState,
) {
    // Picking the camera that is already selected, matched by id, does nothing.
    if (selectedCamera.value?.id == option.id) return

    // The old session and helpers are released before the selection changes, while cameraManager
    // still refers to the old camera.
    cameraManager.stopSession()
    videoRecorder.cleanup()
    detectionManager.cleanup()
    onCapturedImage(null)
    // Resetting the counter gives the new camera the full three recovery attempts.
    cameraRecoveryAttempts.intValue = 0
    onCapturing(false)
    // The manual button is hidden until the new camera's first frame arrives and the camera-ready
    // effect decides the mode again.
    showManualButton.value = false
    selectedCamera.value = option
    // Incrementing the key recreates the preview for the new manager and relaunches the recovery
    // effect.
    cameraRestartKey.intValue++
}
