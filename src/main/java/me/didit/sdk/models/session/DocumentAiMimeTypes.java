/*
 * Holds the file types accepted for document AI uploads and two helpers over them, both keeping
 * first-seen order and dropping duplicates through a LinkedHashSet. normalize turns a mix of MIME
 * types and file extensions into MIME types, and displayLabel turns MIME types into a short
 * uppercase label. The only shared state is the defaults list and extension table on the INSTANCE
 * singleton.
 */
package me.didit.sdk.models.session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DocumentAiMimeTypes {
    private DocumentAiMimeTypes() {}

    public static final DocumentAiMimeTypes INSTANCE = new DocumentAiMimeTypes();

    // Compose stability marker
    public static final int $stable = 8;

    public final List<String> getDefaults() { return defaults; }

    private static final List<String> defaults = Arrays.asList(
            "application/pdf",
            "image/jpeg",
            "image/jpg",
            "image/png",
            "image/webp"
    );

    /**
     * Keys are lowercase extensions without a dot; normalize lowercases before lookup.
     */
    private static final Map<String, String> extensionToMime = MapsKt.mapOf(
            TuplesKt.to("pdf", "application/pdf"),
            TuplesKt.to("jpg", "image/jpeg"),
            TuplesKt.to("jpeg", "image/jpeg"),
            TuplesKt.to("png", "image/png"),
            TuplesKt.to("webp", "image/webp"),
            TuplesKt.to("tiff", "image/tiff"),
            TuplesKt.to("tif", "image/tiff"),
            TuplesKt.to("zip", "application/zip")
    );

    public final String displayLabel(List<String> mimeTypes) {
        Set<String> seen = new LinkedHashSet<>();
        List<String> result = new ArrayList<>();
        for (String mimeType : mimeTypes) {
            String short_ = mimeType;
            if (StringsKt.contains(mimeType, "/", false)) {
                short_ = StringsKt.substringAfter(mimeType, "/", mimeType);
            }
            // A type ending in "/" leaves nothing after the slash, so the whole string is kept,
            // e.g. "image/" shows as "IMAGE/".
            if (short_.length() == 0) short_ = mimeType;
            String upper = short_.toUpperCase(Locale.ROOT);
            if (seen.add(upper)) {
                result.add(upper);
            }
        }
        // Example: image/jpeg, image/jpg, application/pdf, image/jpeg gives "JPEG, JPG, PDF"; a
        // limit of -1 means nothing is truncated.
        return CollectionsKt.joinToString(result, ", ", "", "", -1, "...", null);
    }

    public final List<String> normalize(List<String> mimeTypes) {
        // Only an empty list picks up defaults; the list itself must not be null.
        List<String> source = mimeTypes.isEmpty() ? defaults : mimeTypes;
        Set<String> seen = new LinkedHashSet<>();
        List<String> result = new ArrayList<>();
        for (String value : source) {
            String normalized;
            if (StringsKt.contains(value, "/", false)) {
                normalized = value;
            } else {
                // Strip leading '.' if present
                String ext = value;
                if (StringsKt.startsWith(value, ".", false)) {
                    ext = StringsKt.drop(value, 1);
                }
                ext = ext.toLowerCase(Locale.ROOT);
                String mapped = extensionToMime.get(ext);
                // Strings with a slash pass through unchanged, case included; others lose one
                // leading dot and are lowercased, so ".PDF" and "pdf" both become application/pdf
                // and "docx" becomes application/docx.
                normalized = mapped != null ? mapped : ("application/" + ext);
            }
            if (seen.add(normalized)) {
                result.add(normalized);
            }
        }
        return result;
    }
}
