package me.didit.sdk.core.ml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import me.didit.sdk.core.utils.SdkLogger

/**
 * Entry point for document detection with image quality filtering.
 *
 * Manages ML-based document detection with automatic capture when
 * the document is well-aligned and stable for the configured duration.
 */
internal class DocumentDetectionManager {

    // Detection State
    private val _state = MutableStateFlow<DetectionState>(DetectionState.Loading)
    val state: StateFlow<DetectionState> = _state.asStateFlow()

    /**
     * Holds 0 or 0.3 when not aligned, and 1.0 when aligned.
     */
    private val _closenessScore = MutableStateFlow(0f)
    val closenessScore: StateFlow<Float> = _closenessScore.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning.asStateFlow()

    private val _currentInstruction = MutableStateFlow<InstructionMessage>(InstructionMessage.LOADING)
    val currentInstruction: StateFlow<InstructionMessage> = _currentInstruction.asStateFlow()

    /**
     * Detected document bounding box in view coordinates (for highlight overlay).
     */
    private val _detectedBoundingBoxInViewCoords = MutableStateFlow<RectF?>(null)
    val detectedBoundingBoxInViewCoords: StateFlow<RectF?> = _detectedBoundingBoxInViewCoords.asStateFlow()

    var isPassport: Boolean = false
        set(value) {
            field = value
            // Switching the document type swaps thresholds but leaves counters and history
            // untouched.
            config = if (value) DetectionConfig.PASSPORT else DetectionConfig.ID_CARD
        }

    /**
     * Only the placement instruction depends on this flag.
     */
    var isBackSide: Boolean = false

    // Configuration
    private var config: DetectionConfig = DetectionConfig.ID_CARD
    val manualButtonDelay = 5.0

    // ML Detection
    private var detector: DocumentDetectorEngine? = null
    var isAutoDetectionEnabled = false
        private set

    // Detection Parameters
    private var positionCounter = 0
    private var qualityCounter = 0
    private var stableStartTime = 0L
    var guideFrame: RectF = RectF()
    var onAutoCapture: (() -> Unit)? = null
    var onInstructionChange: ((InstructionMessage) -> Unit)? = null

    // Aspect ratio constants
    private val passportAspectRatio = 1.42f  // width/height for ID3 passport page
    private val idCardAspectRatio = 1.586f   // ISO/IEC 7810 ID-1 standard
    private val aspectRatioTolerance = 0.15f // 15% tolerance

    // View dimensions (set from camera preview)
    var viewWidth = 0f
    var viewHeight = 0f

    // Detection History
    private val detectionHistory = mutableListOf<DocumentDetectionResult>()

    // Auto-Detection Failure Tracking
    var autoDetectionFailureReason: String? = null
        private set

    /**
     * Handle detection result - called from the detector engine's result callback.
     * Routes to appropriate processing based on whether document is found.
     */
    private fun handleDetectionResult(
        detection: DocumentDetectionResult?,
        viewWidth: Float,
        viewHeight: Float,
    ) {
        if (detection == null) {
            // No detection - reset state
            _state.value = DetectionState.NoDocument
            _closenessScore.value = 0f
            _isScanning.value = false
            _detectedBoundingBoxInViewCoords.value = null
            _currentInstruction.value =
                if (isBackSide) InstructionMessage.PLACE_DOCUMENT_BACK else InstructionMessage.PLACE_DOCUMENT
            // History survives a missed frame, so stability can resume from earlier boxes once the
            // document reappears.
            resetCountersButKeepHistory()
            return
        }

        // Process detection
        processDetection(detection, viewWidth, viewHeight)
    }

    /**
     * Checks if the minimum stable detection time has elapsed.
     */
    private fun hasElapsedMinimumStableTime(): Boolean {
        // 0 means the timer has not started.
        if (stableStartTime == 0L) return false
        // Milliseconds are converted to seconds to compare with config.minimumStableTime.
        val elapsed = (System.currentTimeMillis() - stableStartTime) / 1000.0
        return elapsed >= config.minimumStableTime
    }

    /**
     * Processes ML detection with position, stability, and quality validation.
     *
     * Flow:
     * 1. Transform bounding box to view coordinates
     * 2. Check aspect ratio (is document a card/passport?)
     * 3. Check guide frame alignment (position feedback)
     * 4. If aligned: check stability (multi-frame consistency)
     * 5. If stable: run quality analysis
     * 6. If both pass: trigger auto-capture
     */
    private fun processDetection(
        detection: DocumentDetectionResult,
        frameWidth: Float,
        frameHeight: Float,
    ) {
        // 1. Transform to view coordinates (for overlay highlight)
        val transformedBox = transformToViewCoordinates(detection, frameWidth, frameHeight)
        _detectedBoundingBoxInViewCoords.value = transformedBox

        // 2. Get position feedback - aspect ratio check + guide frame check
        val (feedback, score) = getPositionFeedback(transformedBox, detection)

        _closenessScore.value = score

        // Not aligned: show the user what's needed
        if (score < 1.0f) {
            // getPositionFeedback returns 1.0 only for HOLD_STILL. Every other outcome scores 0 or
            // 0.3 and lands here.
            updateState(DetectionState.Detected(score))
            _isScanning.value = false
            _currentInstruction.value = feedback
            resetCountersButKeepHistory()
            return
        }

        // 3. Stability check (multi-frame consistency)
        val stabilityResult = checkDocumentStability(detection, frameWidth, frameHeight)

        when (stabilityResult) {
            is StabilityResult.NeedMoreFrames -> {
                // Show "Hold still..." while building stability history
                updateState(DetectionState.Aligned)
                _currentInstruction.value = InstructionMessage.HOLD_STILL
                return
            }

            is StabilityResult.Unstable -> {
                // Here score is always 1.0, because alignment already passed.
                updateState(DetectionState.Detected(score))
                _currentInstruction.value = InstructionMessage.HOLD_STILL
                resetCountersButKeepHistory()
                return
            }

            is StabilityResult.Stable -> {
                // Stability confirmed - continue to quality analysis
            }
        }

        // Start stability timer if needed
        if (stableStartTime == 0L) {
            // The timer starts on the first Stable frame. Any position, stability or no-detection
            // failure sets it back to 0.
            stableStartTime = System.currentTimeMillis()
        }

        positionCounter++

        // 4. Quality analysis
        if (positionCounter > 1) {
            val bitmap = lastBitmap
            // With no bitmap, state and instruction keep whatever the previous frame set.
            if (bitmap != null) {
                // Clamp bounding box to bitmap bounds
                val roiRect =
                    Rect(
                        maxOf(0, detection.originX.toInt()),
                        maxOf(0, detection.originY.toInt()),
                        minOf(bitmap.width, (detection.originX + detection.width).toInt()),
                        minOf(bitmap.height, (detection.originY + detection.height).toInt()),
                    )

                val qualityResult = ImageQualityAnalyzer.analyze(bitmap, roiRect)

                if (qualityResult.isGood) {
                    qualityCounter++
                    updateState(DetectionState.Scanning)
                    _isScanning.value = true
                    _currentInstruction.value = InstructionMessage.HOLD_STILL
                } else {
                    updateState(DetectionState.Aligned)
                    _isScanning.value = false
                    _currentInstruction.value =
                        qualityResult.issue ?: InstructionMessage.HOLD_STILL
                    // A quality failure clears only qualityCounter. positionCounter and the
                    // stability timer keep running.
                    qualityCounter = 0
                }
            }
        } else {
            updateState(DetectionState.Aligned)
            _currentInstruction.value = InstructionMessage.HOLD_STILL
        }

        // 5. Check auto-capture conditions
        // Requires: all checks pass AND stable for required duration
        val shouldTrigger = !(positionCounter < config.requiredPositionCount || qualityCounter < config.requiredQualityCount)
        val stableTimeMet = hasElapsedMinimumStableTime()

        if (shouldTrigger && stableTimeMet) {
            triggerAutoCapture()
        }
    }

    /**
     * Performs multi-frame stability check.
     *
     * Tracks the last N detection results and checks whether the earlier
     * bounding boxes stay within the stability threshold of the current one.
     */
    private fun checkDocumentStability(
        detection: DocumentDetectionResult,
        frameWidth: Float,
        frameHeight: Float,
    ): StabilityResult {
        // Add current detection to history
        detectionHistory.add(detection)

        // Keep only the last stabilityWindowSize detections
        while (detectionHistory.size > config.stabilityWindowSize) {
            detectionHistory.removeAt(0)
        }

        // Need at least 3 frames to check stability
        if (detectionHistory.size < 3) {
            // If config.stabilityWindowSize is below 3, the history never reaches 3 entries and
            // this branch is always taken.
            return StabilityResult.NeedMoreFrames(detectionHistory.size, 3)
        }

        // Compare earlier bounding boxes with the current detection
        var maxDifference = 0f

        // The last entry is the current detection itself, so each earlier frame is compared
        // against the current one, not against its neighbour. The first failing frame returns at
        // once, so maxDifference covers only the frames checked up to that point.
        for (i in 0 until detectionHistory.size - 1) {
            val box1 = detectionHistory[i]

            // Calculate relative differences (normalized by frame size)
            val xDiff = abs(box1.originX - detection.originX) / frameWidth
            val yDiff = abs(box1.originY - detection.originY) / frameHeight
            val widthDiff = abs(box1.width - detection.width) / frameWidth
            val heightDiff = abs(box1.height - detection.height) / frameHeight

            val frameDifference = maxOf(maxOf(xDiff, yDiff), maxOf(widthDiff, heightDiff))
            maxDifference = maxOf(maxDifference, frameDifference)

            // If any frame difference exceeds threshold, document is not stable
            if (xDiff >= config.stabilityThreshold ||
                yDiff >= config.stabilityThreshold ||
                widthDiff >= config.stabilityThreshold ||
                heightDiff >= config.stabilityThreshold
            ) {
                return StabilityResult.Unstable(maxDifference)
            }
        }

        return StabilityResult.Stable(maxDifference)
    }

    /**
     * Resets counters and detection history.
     */
    private fun resetCounters() {
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
        detectionHistory.clear()
    }

    /**
     * Resets counters but keeps detection history for stability checking.
     * Used when position or stability fails - maintains history so stability
     * can be re-established once position is fixed.
     */
    private fun resetCountersButKeepHistory() {
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
    }

    /**
     * Rotates bounding box coordinates from the ML model's coordinate space to the display orientation.
     *
     * The detection happens in the rotated frame coordinate space (based on sensor rotation),
     * so the bbox coordinates are rotated, and for 90° and 270° width/height are swapped.
     * The transformToViewCoordinates function then maps from this orientation to view coordinates.
     *
     * @param detection Raw detection with bbox in model's coordinate space
     * @param frameWidth Width of the frame
     * @param frameHeight Height of the frame
     * @param rotation Sensor rotation in degrees (0, 90, 180 or 270)
     * @return Triple of (rotated DocumentDetectionResult, frame width, frame height) in the rotated orientation
     */
    private fun rotateBoundingBox(
        detection: DocumentDetectionResult,
        frameWidth: Float,
        frameHeight: Float,
        rotation: Int,
    ): Triple<DocumentDetectionResult, Float, Float> {
        return when (rotation) {
            // Rotate 180°, dimensions unchanged
            180 -> {
                val rotated =
                    detection.copy(
                        originX = frameWidth - detection.originX - detection.width,
                        originY = frameHeight - detection.originY - detection.height,
                        width = detection.width,
                        height = detection.height,
                    )
                Triple(rotated, frameWidth, frameHeight)
            }
            // Rotate 270°, swap width/height
            270 -> {
                val rotated =
                    detection.copy(
                        originX = detection.originY,
                        originY = frameWidth - detection.originX - detection.width,
                        width = detection.height,
                        height = detection.width,
                    )
                // Dimensions swap: frameHeight x frameWidth
                Triple(rotated, frameHeight, frameWidth)
            }
            // Rotate 90°, swap width/height
            90 -> {
                val rotated =
                    detection.copy(
                        originX = frameHeight - detection.originY - detection.height,
                        originY = detection.originX,
                        width = detection.height,
                        height = detection.width,
                    )
                // Dimensions swap: frameHeight x frameWidth
                Triple(rotated, frameHeight, frameWidth)
            }
            // Default (0°): no rotation needed
            else -> Triple(detection, frameWidth, frameHeight)
        }
    }

    /**
     * Transform detection box from ML frame to view coordinates.
     *
     * Applies rotation correction and scale-to-fill mapping.
     */
    private fun transformToViewCoordinates(
        detection: DocumentDetectionResult,
        frameWidth: Float,
        frameHeight: Float,
    ): RectF {
        // An empty RectF has zero height, so the aspect check falls back to detection.aspectRatio.
        // Its zero area then yields MOVE_CLOSER.
        if (viewWidth <= 0 || viewHeight <= 0 || frameWidth <= 0 || frameHeight <= 0) {
            return RectF()
        }

        // 1. Rotate bbox from model's coordinate space to display orientation
        val rotation = detector?.currentRotation ?: 0
        val (rotated, effectiveFrameWidth, effectiveFrameHeight) =
            rotateBoundingBox(detection, frameWidth, frameHeight, rotation)

        // 2. Scale and offset for scale-to-fill preview mapping
        val scale = maxOf(viewWidth / effectiveFrameWidth, viewHeight / effectiveFrameHeight)

        val offsetX = (effectiveFrameWidth * scale - viewWidth) / 2f
        val offsetY = (effectiveFrameHeight * scale - viewHeight) / 2f

        return RectF(
            rotated.originX * scale - offsetX,
            rotated.originY * scale - offsetY,
            (rotated.originX + rotated.width) * scale - offsetX,
            (rotated.originY + rotated.height) * scale - offsetY,
        )
    }

    /**
     * Determines position feedback based on aspect ratio and guide frame alignment.
     */
    private fun getPositionFeedback(
        box: RectF,
        detection: DocumentDetectionResult,
    ): Pair<InstructionMessage, Float> {
        // Step 1: Check aspect ratio (document type validation)
        val expectedAspectRatio = if (isPassport) passportAspectRatio else idCardAspectRatio
        val viewAspectRatio =
            if (box.height() > 0) {
                box.width() / box.height()
            } else {
                detection.aspectRatio
            }

        val tolerance = aspectRatioTolerance + (if (isPassport) 0.1f else 0f)
        // The accepted ratio band is expected ±tolerance, relative to the expected ratio. For an
        // ID card, 1.586 × 0.85 to 1.586 × 1.15 gives about 1.348 to 1.824. A passport gets a
        // tolerance of 0.25, so 1.42 × 0.75 to 1.42 × 1.25 gives about 1.065 to 1.775.
        val aspectRatioDiff = abs(viewAspectRatio - expectedAspectRatio) / expectedAspectRatio

        if (aspectRatioDiff > tolerance) {
            // A score of 0.3 marks a box with the wrong shape. A box with the right shape that is
            // misplaced scores 0.
            return Pair(InstructionMessage.PLACE_DOCUMENT, 0.3f)
        }

        // Step 2: Check guide frame alignment
        val guideArea = guideFrame.width() * guideFrame.height()
        if (guideArea <= 0) {
            return Pair(InstructionMessage.PLACE_DOCUMENT, 0.3f)
        }

        val detectedArea = box.width() * box.height()

        // Check size - document should be similar size to guide frame
        val tooLarge = box.width() > guideFrame.width() * 1.05f ||
            box.height() > guideFrame.height() * 1.10f
        val tooSmall = detectedArea < guideArea * 0.5f

        if (tooLarge) {
            return Pair(InstructionMessage.MOVE_AWAY, 0f)
        }
        if (tooSmall) {
            return Pair(InstructionMessage.MOVE_CLOSER, 0f)
        }

        // Step 3: Check if detection is within guide frame bounds
        // Thresholds depend on whether the box ends above the guide frame's bottom
        val boxHeightEffort = box.bottom
        val thresholdX: Float
        val thresholdY: Float

        // A box ending above the guide's bottom edge gets 20% slack on both axes. Otherwise the
        // slack is 10% horizontally and 15% vertically.
        if (boxHeightEffort < guideFrame.bottom) {
            // Document is higher than guide frame -> allow more tolerance
            thresholdX = 0.2f
            thresholdY = 0.2f
        } else {
            thresholdX = 0.1f
            thresholdY = 0.15f
        }

        // Check horizontal position
        val outOfBoundsLeft = box.left - guideFrame.left
        val outOfBoundsRight = guideFrame.right - box.right

        // Only a gap inside the guide edge counts. A box extending past the edge gives a negative
        // value here and is left to the size checks. For an 800-wide guide with 20% slack, a left
        // gap over 160 px yields MOVE_RIGHT.
        if (outOfBoundsLeft > guideFrame.width() * thresholdX) {
            return Pair(InstructionMessage.MOVE_RIGHT, 0f)
        }
        if (outOfBoundsRight > guideFrame.width() * thresholdX) {
            return Pair(InstructionMessage.MOVE_LEFT, 0f)
        }

        // Check vertical position
        val outOfBoundsTop = box.top - guideFrame.top
        val outOfBoundsBottom = guideFrame.bottom - box.bottom

        if (outOfBoundsTop > guideFrame.height() * thresholdY) {
            return Pair(InstructionMessage.MOVE_DOWN, 0f)
        }
        if (outOfBoundsBottom > guideFrame.height() * thresholdY) {
            return Pair(InstructionMessage.MOVE_UP, 0f)
        }

        return Pair(InstructionMessage.HOLD_STILL, 1.0f)
    }

    /**
     * Last bitmap for quality analysis.
     */
    private var lastBitmap: Bitmap? = null

    private fun triggerAutoCapture() {
        if (SdkLogger.isEnabled) {
            Log.i("AcmeSDK", "[DetectionManager] Auto-capture triggered!")
        }
        // Later detection results overwrite Captured, because no handler here checks for it.
        _state.value = DetectionState.Captured
        _currentInstruction.value = InstructionMessage.CAPTURED
        _isScanning.value = false
        // The callback runs before the counters and history are cleared. A new auto-capture then
        // has to rebuild stability from an empty history.
        onAutoCapture?.invoke()
        resetCounters()
    }

    /**
     * Update state.
     */
    private fun updateState(state: DetectionState) {
        _state.value = state
    }

    // --- Public API ---

    /**
     * Initialize ML detection with proper lifecycle handling.
     * Shows LOADING state while the model is fetched.
     */
    suspend fun initialize(context: Context) {
        autoDetectionFailureReason = null
        // A null engine leaves autoDetectionFailureReason null, even though the state becomes
        // Error.
        val engine = DocumentDetectorEngineLoader.create()
        if (engine == null) {
            isAutoDetectionEnabled = false
            _state.value = DetectionState.Error(canRetry = true)
            return
        }

        // Loading is set only once an engine exists.
        _state.value = DetectionState.Loading
        _currentInstruction.value = InstructionMessage.LOADING

        try {
            val modelFile = withContext(Dispatchers.IO) {
                ModelDownloader.ensureModelAvailable(context)
            }

            if (modelFile == null) {
                // Download failed — set error
                if (SdkLogger.isEnabled) {
                    Log.e("AcmeSDK", "[DetectionManager] Model download failed")
                }
                autoDetectionFailureReason = "Document detection model download failed"
                isAutoDetectionEnabled = false
                _state.value = DetectionState.Error(canRetry = true)
                return
            }

            withContext(Dispatchers.IO) {
                engine.initialize(modelFile, context = context)
            }

            // The callback is registered before detector is assigned. processFrame returns early
            // until detector is set a few lines later.
            engine.setOnDetectionResult { detection, viewWidth, viewHeight ->
                handleDetectionResult(detection, viewWidth, viewHeight)
            }

            detector = engine
            isAutoDetectionEnabled = true
            _state.value = DetectionState.Ready
            _currentInstruction.value = if (isBackSide) {
                InstructionMessage.PLACE_DOCUMENT_BACK
            } else {
                InstructionMessage.PLACE_DOCUMENT
            }

            if (SdkLogger.isEnabled) {
                Log.i("AcmeSDK", "[DetectionManager] Initialized successfully (GPU: ${engine.isUsingGPU})")
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("AcmeSDK", "[DetectionManager] Initialization failed: ${e.message}")
            }
            // An exception without a message still leaves a non-null reason, the exception class
            // name.
            autoDetectionFailureReason = e.message ?: e.javaClass.simpleName
            isAutoDetectionEnabled = false
            _state.value = DetectionState.Error(canRetry = true)
        }
    }

    /**
     * Process a new camera frame.
     *
     * @param bitmap Camera frame bitmap
     * @param timestamp Frame timestamp
     * @param viewWidth Preview view width in pixels (not used here)
     * @param viewHeight Preview view height in pixels (not used here)
     * @param rotationDegrees Sensor rotation, passed to the detector
     */
    fun processFrame(
        bitmap: Bitmap,
        timestamp: Long,
        viewWidth: Float,
        viewHeight: Float,
        rotationDegrees: Int = 0,
    ) {
        // Frames are dropped silently until initialize succeeds.
        if (!isAutoDetectionEnabled) return

        val currentDetector = detector ?: return

        // Store bitmap reference for quality analysis
        lastBitmap = bitmap

        // The frame size for the ratio comes from the bitmap. The viewWidth and viewHeight
        // arguments are ignored, and mapping uses the class properties set from the preview.
        currentDetector.detectAsync(
            bitmap = bitmap,
            timestamp = timestamp,
            frameWidthForRatio = bitmap.width,
            frameHeightForRatio = bitmap.height,
            rotationDegrees = rotationDegrees,
        )
    }

    /**
     * Handle manual capture trigger.
     */
    fun handleManualCapture() {
        // Manual capture does not invoke onAutoCapture.
        _state.value = DetectionState.Captured
        _currentInstruction.value = InstructionMessage.CAPTURED
        _isScanning.value = false
        resetCounters()
    }

    /**
     * Reset detection state.
     */
    fun reset() {
        positionCounter = 0
        qualityCounter = 0
        stableStartTime = 0L
        detectionHistory.clear()
        _state.value =
            if (isAutoDetectionEnabled) {
                DetectionState.Ready
            } else {
                // Without a working detector, reset reports a retryable error rather than Ready.
                DetectionState.Error(true)
            }
        _closenessScore.value = 0f
        _isScanning.value = false
        _detectedBoundingBoxInViewCoords.value = null
        _currentInstruction.value =
            if (isBackSide) {
                InstructionMessage.PLACE_DOCUMENT_BACK
            } else {
                InstructionMessage.PLACE_DOCUMENT
            }
    }

    /**
     * Cleanup resources.
     */
    fun cleanup() {
        // After cleanup, processFrame returns early until initialize runs again.
        detector?.cleanup()
        detector = null
        lastBitmap = null
        resetCounters()
        isAutoDetectionEnabled = false

        if (SdkLogger.isEnabled) {
            Log.i("AcmeSDK", "[DetectionManager] Cleaned up")
        }
    }
}
