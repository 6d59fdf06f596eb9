package me.didit.sdk.autodetection.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.Detection;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetector;
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetectorResult;

import java.io.File;
import java.util.List;

import me.didit.sdk.core.ml.DocumentDetectionResult;
import me.didit.sdk.core.ml.DocumentDetectorEngine;
import me.didit.sdk.core.utils.SdkLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Document detector backed by a MediaPipe ObjectDetector in LIVE_STREAM mode on the CPU. At most
 * one frame is in flight at a time, and results arrive through the listener callbacks.
 */
public final class MediaPipeDocumentDetector implements DocumentDetectorEngine {
    private Context appContext;
    private int currentRotation;
    private boolean isReady;
    private boolean isUsingGPU;
    private float lastVideoHeight;
    private float lastVideoWidth;
    private ObjectDetector objectDetector;
    private Function3<? super DocumentDetectionResult, ? super Float, ? super Float, Unit> onDetectionResult;
    /**
     * Volatile because it is set on the calling thread and cleared in MediaPipe's result and error
     * callbacks.
     */
    private volatile boolean isProcessing = false;
    private long lastTimestamp = 0;
    /**
     * Detections scoring below 0.3 are dropped by MediaPipe.
     */
    private final float scoreThreshold = 0.3f;
    /**
     * Only one detection is returned, and handleResult reads only the first one.
     */
    private final int maxResults = 1;

    @Override
    public boolean isUsingGPU() {
        return this.isUsingGPU;
    }

    @Override
    public int getCurrentRotation() {
        return this.currentRotation;
    }

    @Override
    public Function3<DocumentDetectionResult, Float, Float, Unit> getOnDetectionResult() {
        return (Function3<DocumentDetectionResult, Float, Float, Unit>) this.onDetectionResult;
    }

    @Override
    public void setOnDetectionResult(Function3<? super DocumentDetectionResult, ? super Float, ? super Float, Unit> onDetectionResult) {
        this.onDetectionResult = onDetectionResult;
    }

    @Override
    public void initialize(File modelFile, Context context) {
        // Must be set before setupDetector, which reads appContext.
        this.appContext = context.getApplicationContext();
        try {
            SdkLogger sdkLogger = SdkLogger.INSTANCE;
            if (sdkLogger.isEnabled()) {
                Log.d("DiditSDK", "[MediaPipeDocumentDetector] Initializing with CPU delegate...");
            }
            long startTime = SystemClock.elapsedRealtime();
            // false selects the CPU delegate; the GPU path is never taken here.
            setupDetector(modelFile, false);
            long initTime = SystemClock.elapsedRealtime() - startTime;
            this.isReady = true;
            this.isUsingGPU = false;
            if (sdkLogger.isEnabled()) {
                Log.i("DiditSDK", "[MediaPipeDocumentDetector] CPU initialization succeeded (" + initTime + "ms)");
            }
        } catch (Exception exception) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeDocumentDetector] CPU init failed: " + exception.getMessage());
            }
            this.isReady = false;
            // isReady stays false and the exception is passed on to the caller.
            throw exception;
        }
    }

    @Override
    public void detectAsync(Bitmap frame, long timestamp, int videoWidth, int videoHeight, int rotation) {
        ObjectDetector objectDetector = this.objectDetector;
        if (objectDetector != null && this.isReady) {
            // Frames that arrive while a detection is pending are dropped, not queued.
            if (this.isProcessing) {
                return;
            }
            this.isProcessing = true;
            // Recorded so handleResult reports the size of the frame it answers; width and height
            // are stored as given, without swapping for rotation.
            this.currentRotation = rotation;
            this.lastVideoWidth = videoWidth;
            this.lastVideoHeight = videoHeight;
            // Keeps timestamps strictly increasing.
            long validTimestamp = Math.max(timestamp, this.lastTimestamp + 1);
            // Stored for the next frame. For example, after 100, a frame stamped 100 or 90 is sent
            // as 101.
            this.lastTimestamp = validTimestamp;
            try {
                MPImage mpImage = new BitmapImageBuilder(frame).build();
                objectDetector.detectAsync(mpImage, validTimestamp);
            } catch (Exception e) {
                // Cleared on a synchronous failure; otherwise no callback would arrive and every
                // later frame would be dropped.
                this.isProcessing = false;
                if (SdkLogger.INSTANCE.isEnabled()) {
                    Log.e("DiditSDK", "[MediaPipeDocumentDetector] detectAsync error: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void cleanup() {
        // Failures while closing are only logged, never thrown.
        try {
            ObjectDetector objectDetector = this.objectDetector;
            if (objectDetector != null) {
                objectDetector.close();
            }
            this.objectDetector = null;
            this.isReady = false;
            this.isProcessing = false;
            // Reset to 0 so a detector created again starts its timestamps fresh.
            this.lastTimestamp = 0L;
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i("DiditSDK", "[MediaPipeDocumentDetector] Cleaned up");
            }
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeDocumentDetector] Cleanup error: " + e.getMessage());
            }
        }
    }

    /**
     * LIVE_STREAM mode delivers results only through the listeners set here.
     */
    private final void setupDetector(File modelFile, boolean useGPU) {
        BaseOptions.Builder baseOptionsBuilder = BaseOptions.builder().setModelAssetPath(modelFile.getAbsolutePath());
        baseOptionsBuilder.setDelegate(useGPU ? Delegate.GPU : Delegate.CPU);
        BaseOptions baseOptions = baseOptionsBuilder.build();
        ObjectDetector.ObjectDetectorOptions options = ObjectDetector.ObjectDetectorOptions.builder()
                .setBaseOptions(baseOptions)
                .setScoreThreshold(this.scoreThreshold)
                .setMaxResults(this.maxResults)
                .setRunningMode(RunningMode.LIVE_STREAM)
                .setResultListener((result, image) -> onObjectDetectorResult(this, result, image))
                .setErrorListener(exception -> onDetectorError(this, exception))
                .build();
        Context context = this.appContext;
        this.objectDetector = ObjectDetector.createFromOptions(context, options);
    }

    public static void onObjectDetectorResult(MediaPipeDocumentDetector mediaPipeDocumentDetector, ObjectDetectorResult objectDetectorResult, MPImage mPImage) {
        mediaPipeDocumentDetector.handleResult(objectDetectorResult);
    }

    public static void onDetectorError(MediaPipeDocumentDetector mediaPipeDocumentDetector, RuntimeException runtimeException) {
        // Clearing the flag lets the next frame through; onDetectionResult gets no call for the
        // failed frame.
        mediaPipeDocumentDetector.isProcessing = false;
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.e("DiditSDK", "[MediaPipeDocumentDetector] Detection error: " + runtimeException.getMessage());
        }
    }

    private final void handleResult(ObjectDetectorResult result) {
        // Cleared before the callback runs, so the callback may submit the next frame at once.
        this.isProcessing = false;
        List<Detection> detections = result.detections();
        // No document is reported as a null result with the last frame size.
        if (detections.isEmpty()) {
            Function3<DocumentDetectionResult, Float, Float, Unit> onDetectionResult2 = getOnDetectionResult();
            if (onDetectionResult2 != null) {
                onDetectionResult2.invoke(null, Float.valueOf(this.lastVideoWidth), Float.valueOf(this.lastVideoHeight));
                return;
            }
            return;
        }
        Detection detection = detections.get(0);
        RectF boundingBox = detection.boundingBox();
        float left = boundingBox.left;
        float top = boundingBox.top;
        float width = boundingBox.width();
        float height = boundingBox.height();
        // Uses the first category's score, or 0 when there are no categories.
        float confidence = detection.categories().isEmpty() ? 0.0f : detection.categories().get(0).score();
        DocumentDetectionResult detectionResult = new DocumentDetectionResult(left, top, width, height, confidence);
        // A box that coversEntireFrame is reported as null, just like no detection.
        DocumentDetectionResult filteredResult = filterDetection(detectionResult, this.lastVideoWidth, this.lastVideoHeight);
        Function3<DocumentDetectionResult, Float, Float, Unit> onDetectionResult3 = getOnDetectionResult();
        if (onDetectionResult3 != null) {
            onDetectionResult3.invoke(filteredResult, Float.valueOf(this.lastVideoWidth), Float.valueOf(this.lastVideoHeight));
        }
    }

    private final DocumentDetectionResult filterDetection(DocumentDetectionResult result, float videoWidth, float videoHeight) {
        if (result.coversEntireFrame(videoWidth, videoHeight)) {
            return null;
        }
        return result;
    }
}
