package me.didit.sdk.autodetection.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.Detection;
import com.google.mediapipe.tasks.components.containers.NormalizedKeypoint;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.ImageProcessingOptions;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.facedetector.FaceDetector;
import com.google.mediapipe.tasks.vision.facedetector.FaceDetectorResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.features.face.detection.FaceDetectionResult;
import me.didit.sdk.features.face.detection.FaceDetectorEngine;
import me.didit.sdk.features.face.detection.FaceKeypoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.DetectorErrors;

/**
 * Face detector backed by a MediaPipe FaceDetector in LIVE_STREAM mode on the CPU. It has no
 * in-flight gate, so every frame with a usable detector is submitted.
 */
public final class MediaPipeFaceDetector implements FaceDetectorEngine {
    private Context appContext;
    private float currentVideoHeight;
    private float currentVideoWidth;
    private FaceDetector faceDetector;
    private boolean isReady;
    private Function3<? super FaceDetectionResult, ? super Float, ? super Float, Unit> onDetectionResult;
    private long lastTimestamp = 0;
    /**
     * Faces below 0.35 confidence are not reported.
     */
    private final float scoreThreshold = 0.35f;

    @Override
    public Function3<FaceDetectionResult, Float, Float, Unit> getOnDetectionResult() {
        return (Function3<FaceDetectionResult, Float, Float, Unit>) this.onDetectionResult;
    }

    @Override
    public void setOnDetectionResult(Function3<? super FaceDetectionResult, ? super Float, ? super Float, Unit> onDetectionResult) {
        this.onDetectionResult = onDetectionResult;
    }

    @Override
    public void initialize(File modelFile, Context context) {
        this.appContext = context.getApplicationContext();
        // A missing model is reported through DetectorErrors without throwing. isReady stays
        // false, so detectAsync ignores later frames.
        if (!modelFile.exists()) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeFaceDetector] Model file not found: " + modelFile.getAbsolutePath());
            }
            DetectorErrors.report("Face detection model not found");
            return;
        }
        try {
            setupDetector(modelFile);
            this.isReady = true;
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i("DiditSDK", "[MediaPipeFaceDetector] Initialized successfully");
            }
        } catch (Exception exception) {
            this.isReady = false;
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeFaceDetector] Initialization failed: " + exception.getMessage());
            }
            // Other setup failures leave isReady false and are passed on to the caller.
            throw exception;
        }
    }

    @Override
    public void detectAsync(Bitmap frame, long timestamp, float videoWidth, float videoHeight, int rotation) {
        FaceDetector faceDetector = this.faceDetector;
        if (faceDetector == null || !this.isReady) {
            return;
        }
        // Width and height are swapped for portrait rotations.
        boolean isRotated = rotation == 90 || rotation == 270;
        // For example, a 640x480 frame at rotation 90 is reported as 480x640.
        this.currentVideoWidth = isRotated ? videoHeight : videoWidth;
        this.currentVideoHeight = isRotated ? videoWidth : videoHeight;
        // Keeps timestamps strictly increasing.
        long validTimestamp = Math.max(timestamp, this.lastTimestamp + 1);
        // Stored for the next frame. After 100, a frame stamped 100 or 90 is sent as 101.
        this.lastTimestamp = validTimestamp;
        try {
            MPImage mpImage = new BitmapImageBuilder(frame).build();
            // A nonzero rotation is passed to MediaPipe, which rotates the image before detecting.
            if (rotation != 0) {
                faceDetector.detectAsync(mpImage, ImageProcessingOptions.builder().setRotationDegrees(rotation).build(), validTimestamp);
            } else {
                faceDetector.detectAsync(mpImage, validTimestamp);
            }
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeFaceDetector] detectAsync error: " + e.getMessage());
            }
        }
    }

    @Override
    public void cleanup() {
        try {
            FaceDetector faceDetector = this.faceDetector;
            if (faceDetector != null) {
                faceDetector.close();
            }
            this.faceDetector = null;
            this.isReady = false;
            // The callback is cleared, so results arriving after cleanup reach no listener.
            setOnDetectionResult(null);
            this.lastTimestamp = 0L;
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i("DiditSDK", "[MediaPipeFaceDetector] Cleaned up");
            }
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[MediaPipeFaceDetector] Cleanup error: " + e.getMessage());
            }
        }
    }

    private final void setupDetector(File modelFile) {
        BaseOptions baseOptions = BaseOptions.builder()
                .setModelAssetPath(modelFile.getAbsolutePath())
                .setDelegate(Delegate.CPU)
                .build();
        FaceDetector.FaceDetectorOptions options = FaceDetector.FaceDetectorOptions.builder()
                .setBaseOptions(baseOptions)
                .setMinDetectionConfidence(this.scoreThreshold)
                .setRunningMode(RunningMode.LIVE_STREAM)
                .setResultListener((result, image) -> onFaceDetectorResult(this, result, image))
                .setErrorListener(exception -> onDetectorError(this, exception))
                .build();
        Context context = this.appContext;
        this.faceDetector = FaceDetector.createFromOptions(context, options);
    }

    public static void onFaceDetectorResult(MediaPipeFaceDetector mediaPipeFaceDetector, FaceDetectorResult faceDetectorResult, MPImage mPImage) {
        mediaPipeFaceDetector.handleResult(faceDetectorResult);
    }

    /**
     * Errors are delivered as a null result with the current size, the same as finding no face.
     */
    public static void onDetectorError(MediaPipeFaceDetector mediaPipeFaceDetector, RuntimeException runtimeException) {
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.e("DiditSDK", "[MediaPipeFaceDetector] Detection error: " + runtimeException.getMessage());
        }
        Function3<FaceDetectionResult, Float, Float, Unit> onDetectionResult = mediaPipeFaceDetector.getOnDetectionResult();
        if (onDetectionResult != null) {
            onDetectionResult.invoke(null, Float.valueOf(mediaPipeFaceDetector.currentVideoWidth), Float.valueOf(mediaPipeFaceDetector.currentVideoHeight));
        }
    }

    /**
     * Only the first detection is used; any others are ignored.
     */
    private final void handleResult(FaceDetectorResult result) {
        List<Detection> detections = result.detections();
        if (detections.isEmpty()) {
            Function3<FaceDetectionResult, Float, Float, Unit> onDetectionResult2 = getOnDetectionResult();
            if (onDetectionResult2 != null) {
                onDetectionResult2.invoke(null, Float.valueOf(this.currentVideoWidth), Float.valueOf(this.currentVideoHeight));
                return;
            }
            return;
        }
        Detection detection = detections.get(0);
        RectF boundingBox = detection.boundingBox();
        ArrayList keypoints = new ArrayList();
        Optional<List<NormalizedKeypoint>> keypointsOpt = detection.keypoints();
        if (keypointsOpt.isPresent()) {
            List<NormalizedKeypoint> list = keypointsOpt.get();
            List<NormalizedKeypoint> mpKeypoints = list;
            // Keypoint names in MediaPipe's output order.
            List landmarkNamesMp = Arrays.asList("right_eye", "left_eye", "nose_tip", "mouth_center", "right_ear_tragion", "left_ear_tragion");
            Iterator<NormalizedKeypoint> iterator = mpKeypoints.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                NormalizedKeypoint mpKeypoint = iterator.next();
                String name = i < landmarkNamesMp.size() ? (String) landmarkNamesMp.get(i) : "unknown";
                // Coordinates are passed on normalized, not scaled to the frame size.
                float x = mpKeypoint.x();
                float y = mpKeypoint.y();
                keypoints.add(new FaceKeypoint(x, y, name));
                i++;
            }
        }
        // A new RectF, so the result does not share MediaPipe's bounding box object.
        RectF boundingBox2 = new RectF(boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom);
        // Uses the first category's score, or 0 when there are no categories.
        float confidence = detection.categories().isEmpty() ? 0.0f : detection.categories().get(0).score();
        FaceDetectionResult detectionResult = new FaceDetectionResult(boundingBox2, confidence, keypoints);
        Function3<FaceDetectionResult, Float, Float, Unit> onDetectionResult3 = getOnDetectionResult();
        if (onDetectionResult3 != null) {
            onDetectionResult3.invoke(detectionResult, Float.valueOf(this.currentVideoWidth), Float.valueOf(this.currentVideoHeight));
        }
    }
}
