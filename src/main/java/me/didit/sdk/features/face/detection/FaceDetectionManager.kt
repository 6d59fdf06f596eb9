package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.core.ml.ModelDownloader
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.features.face.models.FaceInstruction
import kotlin.math.abs

/**
 * Manager for face detection during capture.
 *
 * Handles auto-capture when a detector is available,
 * and falls back to manual capture otherwise.
 */
class FaceDetectionManager {
    private var detector: FaceDetectorEngine? = null
    private var consecutiveAlignments = 0
    private var consecutiveMoveCloser = 0
    private var consecutiveMisalignments = 0
    private var consecutiveFaceNotFrontal = 0
    private var alignmentStartTime: Long? = null
    /** Previous frame detection for stability check */
    private var previousDetection: FaceDetectionResult? = null

    // Thresholds for stability checking (in normalized coordinates 0-1)
    // Position stability threshold (2% for HOLD_ON state)
    private val stabilityThresholdTight = 0.02f
    // Looser position stability threshold (3.5%)
    private val stabilityThresholdLoose = 0.035f
    
    // Required stability frames for HOLD_ON before capture
    private val requiredFrameCount = 25
    
    // Minimum time in aligned state before auto-capture (milliseconds)
    private val minAlignmentDurationMs = 1_000L

    // Callbacks
    var onInstructionChange: ((FaceInstruction) -> Unit)? = null
    var onAutoCapture: (() -> Unit)? = null

    // Auto-detection failure reason (set when detector fails to initialize or throws)
    var autoDetectionFailureReason: String? = null
        private set

    // State Flows
    private val _currentInstruction = MutableStateFlow(FaceInstruction.PLACE_HEAD)
    val currentInstruction: StateFlow<FaceInstruction> = _currentInstruction.asStateFlow()

    private val _alignmentScore = MutableStateFlow(0f)
    val alignmentScore: StateFlow<Float> = _alignmentScore.asStateFlow()

    private val _isAutoDetectionEnabled = MutableStateFlow(false)
    val isAutoDetectionEnabled: StateFlow<Boolean> = _isAutoDetectionEnabled.asStateFlow()

    /** Manual capture button delay in milliseconds */
    val manualButtonDelay = 5000L

    /**
     * Initialize the face detector by downloading and loading the model.
     * If model is not available, stays in manual capture mode.
     */
    suspend fun initialize(context: android.content.Context) {
        _currentInstruction.value = FaceInstruction.PLACE_HEAD
        autoDetectionFailureReason = null

        // With no engine, autoDetectionFailureReason stays null, unlike the download and exception
        // failures below.
        val newDetector = FaceDetectorEngineLoader.INSTANCE.create()
        if (newDetector == null) {
            _isAutoDetectionEnabled.value = false
            _currentInstruction.value = FaceInstruction.PLACE_HEAD_PHOTO
            return
        }

        try {
            val modelPath = withContext(Dispatchers.IO) {
                ModelDownloader.ensureFaceModelAvailable(context)
            }

            if (modelPath == null) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[FaceDetectionManager] Failed to download face model")
                }
                autoDetectionFailureReason = "Face detection model download failed"
                _isAutoDetectionEnabled.value = false
                _currentInstruction.value = FaceInstruction.PLACE_HEAD_PHOTO
                return
            }

            withContext(Dispatchers.IO) {
                newDetector.initialize(modelPath, context)
            }

            // Forward detection results to this manager
            newDetector.onDetectionResult = { result, width, height ->
                handleDetectionResult(result, width, height)
            }

            // Assigned only after initialize returns, so a detector that throws is never stored.
            detector = newDetector
            _isAutoDetectionEnabled.value = true

            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[FaceDetectionManager] Initialized successfully, auto-detection enabled")
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[FaceDetectionManager] Initialization failed: ${e.message}")
            }
            // Falls back to the class name when the exception has no message.
            autoDetectionFailureReason = e.message ?: e.javaClass.simpleName
            _isAutoDetectionEnabled.value = false
            _currentInstruction.value = FaceInstruction.PLACE_HEAD_PHOTO
        }
    }

    /**
     * Process a camera frame.
     * The detection result is returned asynchronously via the detector's callback.
     */
    fun processFrame(
        bitmap: Bitmap,
        timestampMs: Long,
        width: Float,
        height: Float,
        rotationDegrees: Int = 0
    ) {
        // In manual mode frames are dropped before they reach the detector.
        if (!_isAutoDetectionEnabled.value) return
        detector?.detectAsync(bitmap, timestampMs, width, height, rotationDegrees)
    }

    /**
     * Handle detection result from the async detector callback.
     * Determines face instruction based on position and confidence, detects stability, and triggers auto-capture.
     */
    internal fun handleDetectionResult(result: FaceDetectionResult?, width: Float, height: Float) {
        // Determine instruction from face position, size, confidence and frontality
        val (instruction, score) = getDetectionFeedback(result, width, height)
        _alignmentScore.value = score
        updateCounters(instruction to score, result, width, height)

        // Listeners are notified only when the instruction changes, not on every frame.
        if (_currentInstruction.value != instruction) {
            _currentInstruction.value = instruction
            onInstructionChange?.invoke(instruction)
        }
    }

    private fun getDetectionFeedback(
        detection: FaceDetectionResult?,
        width: Float,
        height: Float
    ): Pair<FaceInstruction, Float> {
        if (detection == null) return FaceInstruction.PLACE_HEAD to 0f
        if (detection.isInvalidForCapture(width, height)) return FaceInstruction.PLACE_HEAD to 0f

        val (cx, cy) = detection.normalizedCenter(width, height)
        val area = detection.areaPercentage(width, height)
        val rect = FaceRange

        // The bounds are strict, so a centre exactly on an edge counts as outside.
        if (!(cx > rect.xMin && cx < rect.xMax && cy > rect.yMin && cy < rect.yMax)) {
            return FaceInstruction.PLACE_HEAD to 0f
        }

        // Low confidence also produces MOVE_CLOSER, even when the face is large enough.
        if (!(area > 0.09f && detection.confidence > 0.85f)) {
            return FaceInstruction.MOVE_CLOSER to 0.85f
        }

        // Face is not frontal - show the instruction instead of HOLD_ON,
        // so alignment frames are not counted and capture cannot trigger
        if (!isFaceFrontal(detection.keypoints)) {
            return FaceInstruction.FACE_CAMERA to 0.5f
        }

        return FaceInstruction.HOLD_ON to 1f
    }

    /**
     * Check if face is frontal (looking at camera)
     * Uses keypoints to detect if face is turned left/right
     */
    private fun isFaceFrontal(keypoints: List<FaceKeypoint>): Boolean {
        // With fewer than three keypoints the face is treated as frontal, so it cannot block
        // capture.
        if (keypoints.size < 3) return true // Accept if keypoints unavailable

        val rightEye = keypoints[0]
        val leftEye = keypoints[1]
        val nose = keypoints[2]

        // Calculate eye center and eye distance
        val eyeCenterX = (rightEye.x + leftEye.x) / 2f
        val eyeDistance = abs(leftEye.x - rightEye.x)

        // Avoid division by zero
        if (eyeDistance < 0.01f) return true

        // Check horizontal nose position (should be roughly centered between eyes for front-facing)
        val noseHorizontalOffset = abs(nose.x - eyeCenterX) / eyeDistance

        // Allow some tolerance for natural asymmetry (25%)
        val maxOffsetRatio = 0.25f

        // Also check vertical alignment (eyes should be roughly at same height)
        val eyeVerticalOffset = abs(rightEye.y - leftEye.y) / eyeDistance
        // Example: with an eye distance of 0.2, the eyes may differ in y by less than 0.06.
        val maxVerticalOffset = 0.30f // 30% tolerance for head tilt

        return noseHorizontalOffset < maxOffsetRatio && eyeVerticalOffset < maxVerticalOffset
    }

    /**
     * Updates alignment counters and triggers auto-capture.
     */
    private fun updateCounters(
        feedback: Pair<FaceInstruction, Float>,
        current: FaceDetectionResult?,
        width: Float,
        height: Float
    ) {
        val (instruction, _) = feedback
        when (instruction) {
            FaceInstruction.HOLD_ON -> {
                consecutiveAlignments++
                consecutiveMisalignments = 0
                consecutiveMoveCloser = 0
                consecutiveFaceNotFrontal = 0
                if (alignmentStartTime == null) alignmentStartTime = System.currentTimeMillis()
                val isStable = checkStability(current, width, height)
                // Stored before the stability result is used, so the next frame is compared with
                // this one even when this one was unstable.
                previousDetection = current
                if (!isStable) {
                    // This also clears alignmentStartTime, so the one-second timer restarts on the
                    // next stable frame. previousDetection is kept.
                    resetCounters()
                    return
                }
                // Strictly greater than, so capture needs at least 26 stable HOLD_ON frames in a
                // row. It also needs at least one second since alignmentStartTime. At 30 fps the
                // frame count alone takes about 0.87 s, so the one-second rule decides.
                val hasEnoughFrames = consecutiveAlignments > requiredFrameCount
                val elapsed = alignmentStartTime?.let { System.currentTimeMillis() - it } ?: 0L
                val hasEnoughTime = elapsed >= minAlignmentDurationMs
                if (hasEnoughFrames && hasEnoughTime) triggerAutoCapture()
            }
            FaceInstruction.MOVE_CLOSER -> {
                consecutiveAlignments = 0
                consecutiveMisalignments = 0
                consecutiveMoveCloser++
                consecutiveFaceNotFrontal = 0
                alignmentStartTime = null
                previousDetection = current
            }
            FaceInstruction.FACE_CAMERA -> {
                // Face is not frontal - reset alignment counters
                consecutiveAlignments = 0
                consecutiveMisalignments = 0
                consecutiveMoveCloser = 0
                consecutiveFaceNotFrontal++
                alignmentStartTime = null
                previousDetection = current
            }
            else -> {
                consecutiveAlignments = 0
                consecutiveMoveCloser = 0
                consecutiveMisalignments++
                consecutiveFaceNotFrontal = 0
                alignmentStartTime = null
                // Only this branch drops previousDetection; MOVE_CLOSER and FACE_CAMERA keep it
                // for the next comparison.
                previousDetection = null
            }
        }
    }

    private fun checkStability(current: FaceDetectionResult?, width: Float, height: Float): Boolean {
        // With no previous detection the frame counts as unstable. The first HOLD_ON frame after a
        // PLACE_HEAD frame therefore always resets, and counting really starts on the frame after
        // it.
        if (current == null || previousDetection == null || width <= 0f || height <= 0f) return false
        val p = previousDetection!!
        val c = current
        // Shifts are measured as a fraction of the frame size. With width 1000, a 15 px move of
        // the left edge gives 0.015 and passes; a 25 px move gives 0.025 and fails.
        val dLeft   = abs(p.boundingBox.left - c.boundingBox.left) / width
        val dTop    = abs(p.boundingBox.top - c.boundingBox.top) / height
        val dWidth  = abs(p.boundingBox.width() - c.boundingBox.width()) / width
        val dHeight = abs(p.boundingBox.height() - c.boundingBox.height()) / height
        return dLeft < stabilityThresholdTight && dTop < stabilityThresholdTight &&
               dWidth < stabilityThresholdTight && dHeight < stabilityThresholdTight
    }

    private fun triggerAutoCapture() {
        // Set and announced before onAutoCapture runs, so observers see RECOGNISED before the
        // capture callback.
        _currentInstruction.value = FaceInstruction.RECOGNISED
        onInstructionChange?.invoke(FaceInstruction.RECOGNISED)
        onAutoCapture?.invoke()
        resetCounters()
    }

    private fun resetCounters() {
        consecutiveAlignments = 0
        consecutiveMoveCloser = 0
        consecutiveMisalignments = 0
        consecutiveFaceNotFrontal = 0
        alignmentStartTime = null
    }

    fun reset() {
        // Reset to appropriate initial state based on auto-detection mode
        _currentInstruction.value = if (_isAutoDetectionEnabled.value) {
            FaceInstruction.PLACE_HEAD
        } else {
            FaceInstruction.PLACE_HEAD_PHOTO
        }
        _alignmentScore.value = 0f
        resetCounters()
        // Unlike resetCounters, this also drops the previous frame, so stability checking starts
        // over.
        previousDetection = null
    }

    fun handleManualCapture() {
        // This does not call onInstructionChange or onAutoCapture; only the StateFlow shows
        // RECOGNISED.
        _currentInstruction.value = FaceInstruction.RECOGNISED
        resetCounters()
    }

    /**
     * Clean up resources
     */
    fun cleanup() {
        // isAutoDetectionEnabled is left unchanged, so after this processFrame passes nothing on
        // because detector is null.
        detector?.cleanup()
        detector = null
    }
}
