package me.didit.sdk.features.document.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.models.DocumentType;

import unnamed.Equality;
import unnamed.ExifReader;
import unnamed.Ranges;
import unnamed.ValuePair;

/**
 * Image processing utilities for document capture.
 * Three compression paths:
 * 1. compress(maxSizeKb) — binary search on JPEG quality (used by prepareForUpload)
 * 2. compressForFileUpload — resize to at most 1200px and JPEG quality 80
 * 3. processForUpload — EXIF fix, resize and JPEG quality 80
 */
public final class ImageProcessor {

    public static final ImageProcessor INSTANCE = new ImageProcessor();

    public static final int $stable = 0;
    /**
     * Width-to-height ratio of the ID-1 card format (85.60 × 53.98 mm).
     */
    public static final float ID_CARD_ASPECT_RATIO = 1.586f;
    /**
     * Width-to-height ratio of the ID-3 passport format (125 × 88 mm).
     */
    public static final float PASSPORT_ASPECT_RATIO = 1.42f;
    public static final int MAX_FILE_SIZE_BYTES = 10 * 1024 * 1024;
    /**
     * isPoaFileSizeValid uses its own literal 6 and 15 MB limits, so change those together with
     * these constants.
     */
    public static final int MAX_POA_IMAGE_SIZE_BYTES = 6 * 1024 * 1024;
    public static final int MAX_POA_PDF_SIZE_BYTES = 15 * 1024 * 1024;
    private static final int MIN_DIMENSION = 300;
    /**
     * Target for prepareForUpload: 300 × 1024 = 307,200 bytes.
     */
    private static final int UPLOAD_TARGET_SIZE_KB = 300;
    private static final int MAX_UPLOAD_WIDTH = 2500;
    private static final int MAX_UPLOAD_HEIGHT = 3000;
    private static final int MIN_RESIZE_DIMENSION = 400;
    private static final int FILE_UPLOAD_JPEG_QUALITY = 80;
    private static final int MAX_FILE_UPLOAD_DIMENSION = 1200;

    private ImageProcessor() {}

    /**
     * Every type other than PASSPORT gets the card ratio.
     */
    public float aspectRatio(DocumentType documentType) {
        switch (documentType) {
            case PASSPORT:
                return PASSPORT_ASPECT_RATIO;
            default:
                return ID_CARD_ASPECT_RATIO;
        }
    }

    /**
     * Compress image to JPEG so that it fits within maxSizeKb.
     *
     * First tries quality 100, then binary searches between 50-100,
     * or 10-50 if quality 50 is still too large. If no tried quality fits,
     * the quality-50 result is returned.
     */
    public byte[] compress(Bitmap bitmap, int maxSizeKb) {
        // For example, 300 KB gives a target of 307,200 bytes.
        int targetBytes = maxSizeKb * 1024;
        Bitmap resized = resizeForUpload(bitmap);

        byte[] data = compressToJpeg(resized, 100);
        if (data.length <= targetBytes) {
            // Only the intermediate copy is recycled, never the caller's bitmap.
            if (!Equality.areEqual(resized, bitmap) && !resized.isRecycled()) {
                resized.recycle();
            }
            return data;
        }

        int minQuality = 50;
        int maxQuality = 100;

        // If quality 50 already exceeds the target, search 10–50 instead. result starts as this
        // quality-50 output and is replaced only by outputs that fit.
        byte[] minData = compressToJpeg(resized, minQuality);
        if (minData.length > targetBytes) {
            minQuality = 10;
            maxQuality = 50;
        }

        byte[] result = minData;
        // maxQuality is always a quality known to be too large. The loop stops once the range is 3
        // or less. For example, 50–100 tries 75, then 87 or 62, and so on, in at most 5 encodes.
        while (maxQuality - minQuality > 3) {
            int midQuality = (minQuality + maxQuality) / 2;
            byte[] midData = compressToJpeg(resized, midQuality);
            if (midData.length > targetBytes) {
                maxQuality = midQuality;
            } else {
                minQuality = midQuality;
                result = midData;
            }
        }

        if (!Equality.areEqual(resized, bitmap) && !resized.isRecycled()) {
            resized.recycle();
        }
        return result;
    }

    /**
     * Compress image for file upload flow: resize to at most 1200px and encode as JPEG.
     * Returns null on failure.
     */
    public byte[] compressForFileUpload(Bitmap bitmap) {
        try {
            Bitmap resized = resizeIfNeeded$sdk_core_release(bitmap, MAX_FILE_UPLOAD_DIMENSION);
            byte[] compressed = compressToJpeg(resized, FILE_UPLOAD_JPEG_QUALITY);
            if (!Equality.areEqual(resized, bitmap) && !resized.isRecycled()) {
                resized.recycle();
            }
            return compressed;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] compressForFileUpload failed: " + e.getMessage());
            }
            return null;
        }
    }

    /** Compress bitmap to JPEG with given quality. */
    public byte[] compressToJpeg(Bitmap bitmap, int qualityPercent) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercent, os);
        return os.toByteArray();
    }

    /** Crop image to document frame aspect ratio, centered. */
    public Bitmap cropToDocumentFrame(Bitmap bitmap, float aspectRatio) {
        float imgW = bitmap.getWidth();
        float imgH = bitmap.getHeight();

        float cropH;
        float cropW;
        // Portrait: keep the full width and derive the height. For example, 1080×1920 at 1.586
        // gives 1080×680 at y = 620.
        if (imgH > imgW) {
            cropW = imgW;
            cropH = imgW / aspectRatio;
        } else {
            // Landscape: use 80% of the height. For example, 1920×1080 gives 864 high and 1370
            // wide at x = 274, y = 108.
            cropH = imgH * 0.8f;
            cropW = cropH * aspectRatio;
        }

        // Near-square landscape input can make cropW exceed the width (1000×1000 gives 1268.8).
        // The offsets are clamped to 0 and the sizes to the bitmap bounds.
        int x = Ranges.coerceAtLeast((int) ((imgW - cropW) / 2f), 0);
        int y = Ranges.coerceAtLeast((int) ((imgH - cropH) / 2f), 0);
        int w = Math.min((int) cropW, bitmap.getWidth() - x);
        int h = Math.min((int) cropH, bitmap.getHeight() - y);

        try {
            return Bitmap.createBitmap(bitmap, x, y, w, h);
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] cropToDocumentFrame failed: " + e.getMessage());
            }
            // On failure the uncropped input is returned, so callers must compare identity before
            // recycling.
            return bitmap;
        }
    }

    /** Check file size is within 10MB limit. */
    public boolean isFileSizeValid(byte[] data) {
        return data.length <= MAX_FILE_SIZE_BYTES;
    }

    /**
     * Check if image dimensions are valid for upload (at least 300x300).
     * Returns null if dimensions cannot be read.
     */
    public Boolean isImageDimensionsValid(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header; no pixels are allocated. Undecodable data leaves the sizes
        // non-positive, so the result is null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int width = options.outWidth;
        int height = options.outHeight;

        if (width <= 0 || height <= 0) {
            return null;
        }

        return width >= MIN_DIMENSION && height >= MIN_DIMENSION;
    }

    /**
     * Check if POA file size is within limits.
     * PDF: max 15MB, Images: max 6MB. Returns the result and the limit in MB.
     */
    public ValuePair<Boolean, Integer> isPoaFileSizeValid(byte[] data, boolean isPdf) {
        // The second value is the limit in MB, for use in messages.
        if (isPdf) {
            return new ValuePair<>(data.length <= 15 * 1024 * 1024, 15);
        }
        int maxMb = 6;
        return new ValuePair<>(data.length <= maxMb * 1024 * 1024, maxMb);
    }

    /**
     * Prepare a captured image for upload: crop to document frame and compress.
     *
     * @param bitmap Full-resolution captured frame
     * @param documentType The document type (determines aspect ratio)
     * @return Processed JPEG ByteArray, or null if processing failed
     */
    public byte[] prepareForUpload(Bitmap bitmap, DocumentType documentType) {
        try {
            Bitmap cropped = cropToDocumentFrame(bitmap, aspectRatio(documentType));
            byte[] data = compress(cropped, UPLOAD_TARGET_SIZE_KB);

            if (data == null && SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] Compression failed");
            }

            // The compress step recycles its own resized copy. This releases the crop only when it
            // is a new bitmap.
            if (!Equality.areEqual(cropped, bitmap) && !cropped.isRecycled()) {
                cropped.recycle();
            }
            return data;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] prepareForUpload failed: " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Process captured image for upload: fix EXIF orientation, resize, and compress.
     * Returns the input unchanged if it cannot be decoded or processing fails.
     */
    public byte[] processForUpload(byte[] jpeg) {
        try {
            Bitmap corrected = decodeBitmapWithOrientation(jpeg);
            if (corrected == null) {
                return jpeg;
            }

            Bitmap resized = resizeForUpload(corrected);
            byte[] result = compressToJpeg(resized, 80);

            if (!Equality.areEqual(resized, corrected) && !resized.isRecycled()) {
                resized.recycle();
            }
            // corrected is always decoded here, so it is recycled unconditionally. resized is
            // recycled only when it is a separate bitmap.
            if (!corrected.isRecycled()) {
                corrected.recycle();
            }
            return result;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] processForUpload failed: " + e.getMessage());
            }
            return jpeg;
        }
    }

    /** Decode bitmap and correct EXIF orientation. */
    private Bitmap decodeBitmapWithOrientation(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }

        try {
            ExifReader exif = new ExifReader(new ByteArrayInputStream(jpeg));
            // A missing tag reads as 1, which takes the default branch and returns the bitmap
            // unrotated.
            int orientation = exif.getAttributeInt("Orientation", 1);

            Matrix matrix = new Matrix();
            // Standard EXIF orientation values. 2 and 4 mirror, 3, 6 and 8 rotate 180, 90 and 270
            // degrees, and 5 and 7 rotate then mirror. postScale runs after the rotation.
            switch (orientation) {
                case 2:
                    matrix.preScale(-1, 1);
                    break;
                case 3:
                    matrix.postRotate(180);
                    break;
                case 4:
                    matrix.preScale(1, -1);
                    break;
                case 5:
                    matrix.postRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case 6:
                    matrix.postRotate(90);
                    break;
                case 7:
                    matrix.postRotate(270);
                    matrix.postScale(-1, 1);
                    break;
                case 8:
                    matrix.postRotate(270);
                    break;
                default:
                    return bitmap;
            }

            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The decoded original is dropped only when a new rotated bitmap was produced.
            if (!Equality.areEqual(rotated, bitmap) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] EXIF orientation correction failed: " + e.getMessage());
            }
            // On failure the decoded bitmap is returned without orientation correction.
            return bitmap;
        }
    }

    /**
     * Resize bitmap if it exceeds max upload dimensions, keeping the aspect ratio.
     * max: 2500 (width) × 3000 (height)
     */
    private Bitmap resizeForUpload(Bitmap bitmap) {
        Bitmap result = bitmap;

        // Width is capped first, then height. For example, 4000×6000 becomes 2500×3750, then
        // 2000×3000.
        if (result.getWidth() > MAX_UPLOAD_WIDTH) {
            int newHeight = (int) (MAX_UPLOAD_WIDTH * ((float) result.getHeight() / result.getWidth()));
            Bitmap resized = createScaledBitmap(result, MAX_UPLOAD_WIDTH, newHeight);
            // Recycles only an intermediate from the first pass, never the caller's bitmap.
            if (!Equality.areEqual(result, bitmap) && !result.isRecycled()) {
                result.recycle();
            }
            result = resized;
        }

        if (result.getHeight() > MAX_UPLOAD_HEIGHT) {
            int newWidth = (int) (MAX_UPLOAD_HEIGHT * ((float) result.getWidth() / result.getHeight()));
            Bitmap resized = createScaledBitmap(result, newWidth, MAX_UPLOAD_HEIGHT);
            if (!Equality.areEqual(result, bitmap) && !result.isRecycled()) {
                result.recycle();
            }
            result = resized;
        }

        return result;
    }

    /**
     * Resize bitmap if longest side exceeds maxDimension.
     */
    public Bitmap resizeIfNeeded$sdk_core_release(Bitmap bitmap, int maxDimension) {
        int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longestSide <= maxDimension) {
            return bitmap;
        }

        // For example, 4000×3000 with a maximum of 1200 gives a scale of 0.3 and a result of
        // 1200×900.
        float scale = (float) maxDimension / longestSide;
        int newWidth = (int) (bitmap.getWidth() * scale);
        int newHeight = (int) (bitmap.getHeight() * scale);

        try {
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] resizeIfNeeded failed: " + e.getMessage());
            }
            return bitmap;
        }
    }

    /**
     * Create scaled bitmap with filtering; returns the original on failure.
     */
    private Bitmap createScaledBitmap(Bitmap bitmap, int width, int height) {
        try {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[ImageProcessor] createScaledBitmap failed: " + e.getMessage());
            }
            return bitmap;
        }
    }

    /** Check if bitmap dimensions are valid for upload (at least 300x300). */
    public boolean isImageDimensionsValid(Bitmap bitmap) {
        // Unlike the byte-array overload, this never returns null.
        return bitmap.getWidth() >= MIN_DIMENSION && bitmap.getHeight() >= MIN_DIMENSION;
    }
}
