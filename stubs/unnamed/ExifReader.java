// Stand-in for androidx.exifinterface.media.ExifInterface under a readable name (the AAR is not
// served): android.media.ExifInterface reads the same tags.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    private final android.media.ExifInterface exif;

    /** ExifInterface(InputStream). */
    public ExifReader(InputStream stream) throws IOException {
        this.exif = new android.media.ExifInterface(stream);
    }

    /** ExifInterface.getAttributeInt(tag, defaultValue). */
    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
