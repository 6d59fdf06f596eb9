package me.didit.sdk.models

import android.content.Context
import me.didit.sdk.R

/**
 * An identity document kind. [code] is the backend's `document_type` value, [apiString] the name
 * the session's document rules and events use.
 */
enum class DocumentType(
    val code: String,
    val apiString: String,
    val stringResId: Int,
    val iconResId: Int,
    val requiresBackScan: Boolean,
) {
    PASSPORT("P", "passport", R.string.document_type_passport, R.drawable.ic_passport_cover, false),
    ID_CARD("ID", "id_card", R.string.document_type_id_card, R.drawable.ic_id_card_front, true),
    DRIVERS_LICENSE("DL", "driver_license", R.string.document_type_drivers_license, R.drawable.ic_id_card_front, true),
    RESIDENCE_PERMIT("RP", "residence_permit", R.string.document_type_residence_permit, R.drawable.ic_id_card_front, true);

    /** The document's name as shown to the user (the same in every country). */
    val displayName: String get() = name.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::titlecase) }

    /** The localized name of this document; [countryCode] is the issuing country. */
    @Suppress("UNUSED_PARAMETER")
    fun displayName(countryCode: String?, context: Context): String = context.getString(stringResId)

    companion object {
        /** The type of a backend code or API name, ignoring case, or null. */
        fun from(value: String?): DocumentType? =
            entries.firstOrNull { it.code.equals(value, true) || it.apiString.equals(value, true) || it.name.equals(value, true) }
    }
}
