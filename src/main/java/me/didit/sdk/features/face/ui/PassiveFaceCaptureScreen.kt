/*
 * Shows a live camera preview for passive face liveness and captures a single photo, either when
 * the face detector fires its auto-capture callback or when the user taps the manual button. Each
 * camera frame goes to both the video segment recorder and the face detector. On capture, frame
 * processing stops, the session and detector shut down, and the recorded segments are collected.
 * With no segments the camera and detection restart; otherwise the photo and segment paths go to
 * the coordinator and the upload manager. The screen's Compose state reaches the top-level helpers
 * only through setter lambdas, and a restart is requested by bumping cameraRestartSignal, which
 * CameraPreview receives.
 */
package me.didit.sdk.features.face.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.CameraLens
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.document.camera.CameraPreview
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.components.FaceFrameOverlay
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.SessionEventType
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography

/**
 * Passive face liveness capture screen.
 *
 * This screen captures only a selfie. Video segments are recorded during frame
 * processing and submitted with the selfie file.
 */
@Composable
internal fun PassiveFaceCaptureScreen(
    coordinator: FaceCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Any non-Idle upload state hides the capture overlay and top bar and shows the status sheet
    // instead, so starting an upload is what switches the screen.
    val uploadState by coordinator.uploadManager.state.collectAsState()
    val isUploadIdle = uploadState == FaceUploadState.Idle
    val sessionCurrentStep = DiditSdk.sessionStepData?.currentStep
    // Evaluates to false when sessionStepData is null; when true it blurs or darkens the preview
    // and is passed to the overlay as its hint flag.
    val showAgeHint = DiditSdk.sessionStepData?.facePrivacyModeEnabled == true ||
        sessionCurrentStep == SessionCurrentStep.AGE_ESTIMATION

    // Read once on first composition; afterwards only the permission launcher result changes it,
    // and every effect below is keyed on it.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // Prevents a second capture while one is in flight. Capture paths set it to true, and only a
    // null bitmap, a restart or a camera switch set it back to false.
    var isCapturing by remember { mutableStateOf(false) }
    var showManualButton by remember { mutableStateOf(false) }
    // Also a key of the camera watchdog effect, so each increment both counts an attempt and
    // schedules another timeout check.
    var cameraRecoveryAttempts by remember { mutableIntStateOf(0) }
    // Passed to CameraPreview. Incrementing it is the only way this file asks for a camera
    // restart.
    var cameraRestartSignal by remember { mutableIntStateOf(0) }

    val defaultConfiguration = DiditSdk.getConfiguration() ?: Configuration.DEFAULT
    val prefersFrontLivenessCamera = defaultConfiguration.defaultLivenessCamera == CameraLens.FRONT
    var availableCameras by remember { mutableStateOf<List<CameraOption>>(emptyList()) }
    var selectedCamera by remember { mutableStateOf<CameraOption?>(null) }
    var showCameraMenu by remember { mutableStateOf(false) }

    // Picks the first camera whose facing matches the configured liveness lens, otherwise the
    // first camera found. If the list is empty, selectedCamera stays null.
    LaunchedEffect(Unit) {
        val cameras = CameraManager.availableCameraOptions(context)
        availableCameras = cameras
        selectedCamera = cameras.firstOrNull { it.isFront == prefersFrontLivenessCamera }
            ?: cameras.firstOrNull()
    }

    // Keyed on selectedCamera, so every selection builds a new CameraManager. Effects keyed on
    // cameraManager then re-run for it. The null branch covers composition before cameras have
    // been enumerated.
    val cameraManager = remember(selectedCamera) {
        val selected = selectedCamera
        if (selected != null) {
            CameraManager(
                context,
                selected.selector,
                selected.isFront
            )
        } else {
            CameraManager(
                context,
                if (prefersFrontLivenessCamera) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                },
                prefersFrontLivenessCamera
            )
        }
    }

    val videoSegmentRecorder = remember { VideoSegmentRecorder(context) }

    val faceDetectionManager = remember { FaceDetectionManager() }

    val currentInstruction by faceDetectionManager.currentInstruction.collectAsState()
    val alignmentScore by faceDetectionManager.alignmentScore.collectAsState()
    val isAutoDetectionEnabled by faceDetectionManager.isAutoDetectionEnabled.collectAsState()
    // Collected from whichever manager is current, so a switched camera starts over from its own
    // first-frame flag.
    val isFirstFrameReceived by cameraManager.isFirstFrameReceived.collectAsState()

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasCameraPermission = granted
        // Only a denial is logged; a grant simply flips the state and lets the keyed effects start
        // the camera.
        if (!granted) {
            EventService.cameraErrorLog(
                "NO_PERMISSIONS_GIVEN",
                SessionEventStep.FACE_PASSIVE_LIVENESS,
                SessionEventComponent.FACE_CAMERA,
                details = mapOf("permission" to "CAMERA")
            )
        }
    }

    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Fallback: once the detector's manual-button delay has passed, the manual button appears
    // unless a capture is already running. The timer restarts for every new camera manager.
    LaunchedEffect(hasCameraPermission, cameraManager) {
        if (!hasCameraPermission) return@LaunchedEffect
        val delayMs = faceDetectionManager.manualButtonDelay
        delay(delayMs)
        if (!isCapturing) {
            showManualButton = true
        }
    }

    LaunchedEffect(hasCameraPermission, cameraManager) {
        if (hasCameraPermission) {
            // Each frame goes to the recorder first and then to the detector, with the head pose
            // angles passed along to the detector only.
            cameraManager.frameHandler = { bitmap, timestampMs, yaw, pitch, roll ->
                videoSegmentRecorder.processFrame(bitmap)
                faceDetectionManager.processFrame(bitmap, timestampMs, yaw, pitch, roll)
            }
            cameraManager.isFrameProcessingEnabled = true
            // The recorder starts one second after frames begin flowing, so frames from the first
            // second are passed to processFrame before start is called.
            delay(1000)
            videoSegmentRecorder.start()
        }
    }

    LaunchedEffect(hasCameraPermission, cameraManager) {
        if (!hasCameraPermission) return@LaunchedEffect

        faceDetectionManager.initialize(context)
        // Auto-detection state is checked only after initialize, because initialization is what
        // decides whether it is enabled.
        if (faceDetectionManager.isAutoDetectionEnabled.value) {
            // The lambda reads isCapturing when it fires rather than when it is installed, so the
            // current capture flag is what capturePhoto checks.
            faceDetectionManager.onAutoCapture = {
                capturePhoto(
                    isAuto = true,
                    isCapturing = isCapturing,
                    setIsCapturing = { isCapturing = it },
                    setShowManualButton = { showManualButton = it },
                    cameraManager = cameraManager,
                    videoRecorder = videoSegmentRecorder,
                    detectionManager = faceDetectionManager,
                    coordinator = coordinator,
                    scope = scope,
                    context = context,
                    restartCamera = { cameraRestartSignal++ }
                )
            }
        } else {
            // Without auto-detection the manual button is shown at once instead of waiting for the
            // delay.
            if (!isCapturing) {
                showManualButton = true
            }
            // A failure reason is logged as a camera error together with the API level; no reason
            // only produces an info log.
            val autoDetectionFailureReason = faceDetectionManager.autoDetectionFailureReason
            if (autoDetectionFailureReason != null) {
                EventService.cameraErrorLog(
                    "WORKER_SERVICE_ERROR",
                    SessionEventStep.FACE_PASSIVE_LIVENESS,
                    SessionEventComponent.FACE_CAMERA,
                    autoDetectionFailureReason,
                    mapOf("api_level" to Build.VERSION.SDK_INT)
                )
            } else if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[PassiveFaceCaptureScreen] Auto-detection not active; manual capture only")
            }
        }
    }

    val cameraInitTimeoutMs = 3000L
    val maxCameraRecoveryAttempts = 3
    // Watchdog: each run waits 3000 ms and restarts the camera if no frame has arrived. Example:
    // attempts go 0→1→2→3 with a restart each time; the run at 3 waits again, finds 3 < 3 false,
    // and stops, so there are at most three restarts.
    LaunchedEffect(hasCameraPermission, cameraManager, cameraRecoveryAttempts) {
        if (!hasCameraPermission) return@LaunchedEffect

        delay(cameraInitTimeoutMs)
        if (!isFirstFrameReceived && cameraRecoveryAttempts < maxCameraRecoveryAttempts) {
            cameraRecoveryAttempts++
            if (SdkLogger.isEnabled) Log.w("DiditSDK", "[PassiveFaceCaptureScreen] Camera stuck \u2014 attempting recovery (${cameraRecoveryAttempts}/$maxCameraRecoveryAttempts)")
            EventService.cameraErrorLog(
                "CAMERA_TIMEOUT",
                SessionEventStep.FACE_PASSIVE_LIVENESS,
                SessionEventComponent.FACE_CAMERA,
                "Camera preview did not receive first frame before timeout",
                mapOf(
                    "recovery_attempt" to cameraRecoveryAttempts,
                    "max_recovery_attempts" to maxCameraRecoveryAttempts
                )
            )
            cameraRestartSignal++
        }
    }

    // The DisposableEffect below is keyed on Unit and captures its values once. Reading through
    // this updated state makes disposal stop the manager that is current at that moment, not the
    // first one created.
    val latestCameraManager by rememberUpdatedState(cameraManager)
    // Leaving the screen by any route releases the camera session, the recorder and the detector.
    DisposableEffect(Unit) {
        onDispose {
            latestCameraManager.stopSession()
            videoSegmentRecorder.cleanup()
            faceDetectionManager.cleanup()
        }
    }

    LaunchedEffect(Unit) {
        EventService.stepRendered(SessionEventStep.FACE_PASSIVE_LIVENESS)
    }

    // Selecting the camera already in use does nothing. Otherwise the old camera, recorder and
    // detector are released before selectedCamera changes, because that change creates a new
    // manager and re-runs the keyed effects.
    fun switchCamera(option: CameraOption) {
        if (selectedCamera?.id == option.id) return
        cameraManager.stopSession()
        videoSegmentRecorder.cleanup()
        faceDetectionManager.cleanup()
        coordinator.clearCapturedData()
        // A new camera gets the full recovery budget, and the capture flags are cleared so the
        // manual button waits for its delay again.
        cameraRecoveryAttempts = 0
        isCapturing = false
        showManualButton = false
        selectedCamera = option
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (hasCameraPermission) {
            // Privacy mode: blur the preview on Android 12+, darken it on older versions where blur is unavailable.
            CameraPreview(
                cameraManager,
                Modifier
                    .fillMaxSize()
                    .then(
                        if (showAgeHint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            Modifier.blur(20.dp)
                        else Modifier
                    ),
                cameraRestartSignal,
                {}
            )
            // Before Android 12 the blur modifier is skipped, so a 75% black layer covers the
            // preview instead.
            if (showAgeHint && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f))
                )
            }
        } else {
            // Without permission only a black background is drawn and no camera is bound.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black))
        }

        if (isUploadIdle) {
            // The manual button is visible only while showManualButton is set and no capture is
            // running.
            FaceFrameOverlay(
                stringResource(currentInstruction.stringRes),
                alignmentScore,
                false,
                showManualButton && !isCapturing,
                showAgeHint,
                {
                    // The switch control appears only when the configuration allows it and more
                    // than one camera exists.
                    if (defaultConfiguration.showLivenessCameraSwitchButton && availableCameras.size > 1) {
                        IconButton(
                            onClick = { showCameraMenu = !showCameraMenu },
                            modifier = Modifier.size(44.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        DropdownMenu(
                            expanded = showCameraMenu,
                            onDismissRequest = { showCameraMenu = false }
                        ) {
                            // One menu entry per camera, labelled with its id; choosing one closes
                            // the menu before switching.
                            availableCameras.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option.id.toString()) },
                                    onClick = {
                                        showCameraMenu = false
                                        switchCamera(option)
                                    }
                                )
                            }
                        }
                    }
                },
                {
                    // The manual path passes isAuto = false, which makes capturePhoto notify the
                    // detector through handleManualCapture.
                    capturePhoto(
                        isAuto = false,
                        isCapturing = isCapturing,
                        setIsCapturing = { isCapturing = it },
                        setShowManualButton = { showManualButton = it },
                        cameraManager = cameraManager,
                        videoRecorder = videoSegmentRecorder,
                        detectionManager = faceDetectionManager,
                        coordinator = coordinator,
                        scope = scope,
                        context = context,
                        restartCamera = { cameraRestartSignal++ }
                    )
                }
            )
        }

        if (isUploadIdle) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(horizontal = DiditDimensions.spacingLG)
                    .padding(top = DiditDimensions.spacingMD),
                verticalAlignment = Alignment.Top
            ) {
                // Resources are released before navigating back, so the next screen does not start
                // while the camera is still held.
                IconButton(
                    onClick = {
                        cameraManager.stopSession()
                        videoSegmentRecorder.cleanup()
                        faceDetectionManager.cleanup()
                        coordinator.goBack()
                    },
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.3f))
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.face_scanning_title),
                    color = Color.White,
                    style = DiditTypography.headline
                )
                // The 44 dp spacer matches the back button's width, so the two weighted spacers
                // centre the title.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(44.dp))
            }
        }

        if (!isUploadIdle) {
            // The first and last callbacks do the same thing: reset the upload manager, restore
            // the recovery budget and restart capture. The middle two release the camera, recorder
            // and detector before handing the response or step to the coordinator.
            FaceUploadStatusSheet(
                uploadState,
                {
                    // Resetting the upload manager returns the state to Idle, which brings the
                    // capture overlay back before the camera restarts.
                    coordinator.uploadManager.reset()
                    cameraRecoveryAttempts = 0
                    restartCameraAndDetection(
                        setIsCapturing = { isCapturing = it },
                        setShowManualButton = { showManualButton = it },
                        cameraManager = cameraManager,
                        videoRecorder = videoSegmentRecorder,
                        detectionManager = faceDetectionManager,
                        coordinator = coordinator,
                        scope = scope,
                        context = context,
                        restartCamera = { cameraRestartSignal++ }
                    )
                },
                { response ->
                    cameraManager.stopSession()
                    videoSegmentRecorder.cleanup()
                    faceDetectionManager.cleanup()
                    coordinator.handleUploadSuccess(response)
                },
                { step ->
                    cameraManager.stopSession()
                    videoSegmentRecorder.cleanup()
                    faceDetectionManager.cleanup()
                    coordinator.handleUploadContinue(step)
                },
                {
                    coordinator.uploadManager.reset()
                    cameraRecoveryAttempts = 0
                    restartCameraAndDetection(
                        setIsCapturing = { isCapturing = it },
                        setShowManualButton = { showManualButton = it },
                        cameraManager = cameraManager,
                        videoRecorder = videoSegmentRecorder,
                        detectionManager = faceDetectionManager,
                        coordinator = coordinator,
                        scope = scope,
                        context = context,
                        restartCamera = { cameraRestartSignal++ }
                    )
                }
            )
        }
    }
}

/**
 * Takes one photo. On success it hands the bitmap and video segment paths to the coordinator,
 * sends a capture event and starts the upload. A null bitmap resumes frame processing, and an
 * empty segment list restarts camera and detection.
 */
internal fun capturePhoto(
    isAuto: Boolean,
    isCapturing: Boolean,
    setIsCapturing: (Boolean) -> Unit,
    setShowManualButton: (Boolean) -> Unit,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    coordinator: FaceCoordinator,
    scope: CoroutineScope,
    context: Context,
    restartCamera: () -> Unit,
) {
    // isCapturing is a value passed in by the caller, so a repeated call only returns early if the
    // caller's value is already true.
    if (isCapturing) return

    setIsCapturing(true)
    // Stopping frame processing keeps the detector from firing again and stops feeding the
    // recorder while the photo is taken.
    cameraManager.isFrameProcessingEnabled = false

    if (!isAuto) {
        detectionManager.handleManualCapture()
    }

    cameraManager.capturePhoto { bitmap ->
        if (bitmap == null) {
            setIsCapturing(false)
            EventService.cameraErrorLog(
                "PHOTO_BLOB_NULL",
                SessionEventStep.FACE_PASSIVE_LIVENESS,
                SessionEventComponent.FACE_CAMERA,
                "Camera capture returned null bitmap",
                mapOf(
                    "is_auto" to isAuto,
                    "recovery_action" to "resume_frame_processing"
                )
            )
            cameraManager.isFrameProcessingEnabled = true
            return@capturePhoto
        }

        // The face is stored with the coordinator before the session stops, so a later restart
        // must clear it through clearCapturedData.
        coordinator.didCaptureFace(bitmap)

        // Camera and detector are stopped before the recorder, so no frame reaches the recorder
        // after stop returns its segments.
        cameraManager.stopSession()
        detectionManager.cleanup()

        val videoSegments = videoRecorder.stop()

        // Passive liveness needs video, so a capture without segments is discarded: the error is
        // logged and the whole pipeline restarts instead of uploading.
        if (videoSegments.isEmpty()) {
            EventService.cameraErrorLog(
                "NO_VIDEO_BLOBS",
                SessionEventStep.FACE_PASSIVE_LIVENESS,
                SessionEventComponent.FACE_CAMERA,
                "FACE_PASSIVE_LIVENESS capture method requires video blobs but none were provided",
                mapOf(
                    "is_auto" to isAuto,
                    "hasVideoBlobs" to false,
                    "videoBlobsLength" to 0,
                    "recovery_action" to "restart_camera"
                )
            )
            restartCameraAndDetection(
                setIsCapturing = setIsCapturing,
                setShowManualButton = setShowManualButton,
                cameraManager = cameraManager,
                videoRecorder = videoRecorder,
                detectionManager = detectionManager,
                coordinator = coordinator,
                scope = scope,
                context = context,
                restartCamera = restartCamera
            )
            return@capturePhoto
        }

        val videoSegmentPaths = videoSegments.map { it.absolutePath }
        coordinator.setVideoSegments(videoSegmentPaths)
        sendFaceCapturedEvent(bitmap, videoSegments, isAuto)

        // The upload runs in the screen's coroutine scope. Its state changes drive the switch to
        // the status sheet.
        scope.launch {
            coordinator.uploadManager.uploadFace(bitmap, videoSegmentPaths, isAuto)
        }
    }
}

/**
 * Brings capture back to its starting state after a retry or a capture with no video. It clears
 * the flags and captured data, resets the detector, reinstalls the same frame routing as the first
 * launch, re-enables processing and signals a camera restart.
 */
private fun restartCameraAndDetection(
    setIsCapturing: (Boolean) -> Unit,
    setShowManualButton: (Boolean) -> Unit,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    coordinator: FaceCoordinator,
    scope: CoroutineScope,
    context: Context,
    restartCamera: () -> Unit
) {
    setIsCapturing(false)
    setShowManualButton(true)
    coordinator.clearCapturedData()
    detectionManager.reset()
    cameraManager.frameHandler = { bitmap, timestampMs, yaw, pitch, roll ->
        videoRecorder.processFrame(bitmap)
        detectionManager.processFrame(bitmap, timestampMs, yaw, pitch, roll)
    }
    cameraManager.isFrameProcessingEnabled = true
    restartCamera()
    // Recorder start and detector initialization run in separate coroutines, so neither waits on
    // the other. The recorder keeps the one-second start delay of the first launch.
    scope.launch {
        delay(1000)
        videoRecorder.start()
    }
    scope.launch {
        // Initialization is needed again because the capture path called cleanup on the detector.
        // The auto-capture callback is reinstalled only if auto-detection comes up enabled.
        detectionManager.initialize(context)
        if (detectionManager.isAutoDetectionEnabled.value) {
            detectionManager.onAutoCapture = {
                capturePhoto(
                    isAuto = true,
                    isCapturing = false,
                    setIsCapturing = setIsCapturing,
                    setShowManualButton = setShowManualButton,
                    cameraManager = cameraManager,
                    videoRecorder = videoRecorder,
                    detectionManager = detectionManager,
                    coordinator = coordinator,
                    scope = scope,
                    context = context,
                    restartCamera = restartCamera
                )
            }
        }
    }
}

/**
 * Re-encodes the photo as JPEG at quality 80 and hashes those bytes with SHA-256. It then sends a
 * FILE_UPLOADED event carrying the hash, the capture mode, a size entry for each segment and the
 * JPEG bytes.
 */
private fun sendFaceCapturedEvent(
    bitmap: Bitmap,
    videoSegments: List<File>,
    isAuto: Boolean
) {
    // Any exception is caught here, so a failed event never stops capturePhoto from launching the
    // upload that follows it. The error is logged only when SDK logging is enabled.
    try {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val photoBytes = baos.toByteArray()
        val fileHash = EventService.sha256Hash(photoBytes)
        EventService.sendEvent(
            SessionEventType.FILE_UPLOADED,
            SessionEventComponent.FACE_CAMERA,
            SessionEventStep.FACE_PASSIVE_LIVENESS,
            mapOf(
                "file_hash" to fileHash,
                "is_auto" to isAuto,
                "capture_photo_method" to "imageCapture",
                "len_video_blobs" to videoSegments.size,
                "video_segments" to videoSegments.map {
                    // Size is File.length(), which is 0 for a file that no longer exists.
                    mapOf(
                        "type" to "video/mp4",
                        "size" to it.length()
                    )
                },
                "is_submit" to false,
                "file_type" to "image/jpeg"
            ),
            photoBytes
        )
    } catch (e: Exception) {
        if (SdkLogger.isEnabled) Log.e("DiditSDK", "[PassiveFaceCaptureScreen] Failed to send face captured event: ${e.message}")
    }
}
