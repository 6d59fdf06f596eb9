/*
 * Names the two ways an image can be captured, camera scan or upload, with the uppercase strings
 * Gson maps to them; the Companion parses single strings or lists of them.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Image capture method. */
public enum ImageCaptureMethod {
    @SerializedName("CAMERA_SCAN")
    CAMERA_SCAN("CAMERA_SCAN"),
    @SerializedName("UPLOAD")
    UPLOAD("UPLOAD");

    private static final EnumEntries<ImageCaptureMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    ImageCaptureMethod(String value) { this.value = value; }

    public static EnumEntries<ImageCaptureMethod> getEntries() { return $ENTRIES; }

    public final String getValue() { return value; }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Case-insensitive; unknown or null input gives null.
         */
        public final ImageCaptureMethod from(String value) {
            for (ImageCaptureMethod item : values()) {
                if (item.value.equalsIgnoreCase(value)) return item;
            }
            return null;
        }

        public final List<ImageCaptureMethod> fromList(List<String> values) {
            // A missing list falls back to camera scan alone, in an immutable single-element list.
            if (values == null) {
                return Collections.singletonList(CAMERA_SCAN);
            }
            List<ImageCaptureMethod> result = new ArrayList<>();
            for (String v : values) {
                ImageCaptureMethod item = from(v);
                // Unknown strings are dropped and duplicates kept, so ["upload", "x", "UPLOAD"]
                // gives [UPLOAD, UPLOAD]; an empty list stays empty rather than taking the
                // default.
                if (item != null) result.add(item);
            }
            return result;
        }
    }
}
