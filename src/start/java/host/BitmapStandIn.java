package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Part of the Robolectric system that the start and the tests run on: its bitmaps (the legacy shadow)
 * as a device has them where camera frames meet them. copyPixelsFromBuffer and copyPixelsToBuffer of
 * an ARGB_8888 bitmap move its pixels as the device lays them out in memory, R, G, B, A bytes (the
 * host read them as A, R, G, B), and createBitmap with a matrix (the frame rotation and the front
 * camera's mirroring) draws the source's pixels through the matrix, nearest neighbour (the host left
 * the new bitmap blank). Everything else is the host's own.
 */
@Implements(Bitmap.class)
public class BitmapStandIn extends ShadowLegacyBitmap {
    @RealObject private Bitmap bitmap;

    @Implementation
    @Override
    protected void copyPixelsFromBuffer(Buffer source) {
        if (!(source instanceof ByteBuffer) || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            super.copyPixelsFromBuffer(source);
            return;
        }
        ByteBuffer bytes = (ByteBuffer) source;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (bytes.remaining() < width * height * 4) {
            throw new RuntimeException("Buffer not large enough for pixels");
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = bytes.get() & 0xFF;
            int g = bytes.get() & 0xFF;
            int b = bytes.get() & 0xFF;
            int a = bytes.get() & 0xFF;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    @Override
    protected void copyPixelsToBuffer(Buffer destination) {
        if (!(destination instanceof ByteBuffer) || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            super.copyPixelsToBuffer(destination);
            return;
        }
        ByteBuffer bytes = (ByteBuffer) destination;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        getPixels(pixels, 0, width, 0, 0, width, height);
        for (int p : pixels) {
            bytes.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
        }
    }

    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (matrix == null || matrix.isIdentity()) {
            return ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        int outWidth = Math.max(1, Math.round(bounds.width()));
        int outHeight = Math.max(1, Math.round(bounds.height()));
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        }
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, x, y, width, height);
        int[] out = new int[outWidth * outHeight];
        float[] point = new float[2];
        for (int row = 0; row < outHeight; row++) {
            for (int column = 0; column < outWidth; column++) {
                point[0] = bounds.left + column + 0.5f;
                point[1] = bounds.top + row + 0.5f;
                inverse.mapPoints(point);
                int sx = (int) Math.floor(point[0]);
                int sy = (int) Math.floor(point[1]);
                if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
                    out[row * outWidth + column] = in[sy * width + sx];
                }
            }
        }
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, config);
        result.setPixels(out, 0, outWidth, 0, 0, outWidth, outHeight);
        return result;
    }
}
