package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

// Every constructor parameter has a default, so Gson builds these through the no-argument
// constructor and a field the backend leaves out keeps its default instead of null.

/**
 * A document the Document AI step asks for: its key (what the upload names), title, description,
 * the fields read from it and the file types it accepts (MIME types or extensions; none means the
 * defaults of [DocumentAiMimeTypes]).
 */
data class DocumentAiDocument(
    @SerializedName("document_key") val documentKey: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("fields") val fields: List<String> = emptyList(),
    @SerializedName("allowed_file_types") val allowedFileTypes: List<String> = emptyList()
)

/** A field Document AI reads from a document, by name. */
data class DocumentAiField(
    @SerializedName("name") val name: String = ""
)

/**
 * Why the backend refused an uploaded document: reason codes (the first one picks the message),
 * the required fields it could not read, and how many more uploads it accepts.
 */
data class DocumentAiRejection(
    @SerializedName("reasons") val reasons: List<String> = emptyList(),
    @SerializedName("missing_fields") val missingFields: List<String> = emptyList(),
    @SerializedName("retries_left") val retriesLeft: Int = 0
)
