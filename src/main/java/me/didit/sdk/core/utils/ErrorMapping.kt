package me.didit.sdk.core.utils

import android.content.Context
import me.didit.sdk.R
import java.util.Locale

/** Turns a backend error detail into the text shown to the user. */
object ErrorMapping {
    private val code = Regex("[A-Z][A-Z0-9_]*")

    /**
     * A reason code (`DOCUMENT_EXPIRED`) reads as its resubmit-reason string; an unknown code as
     * the generic upload error; any other detail is already a sentence and is shown as it is.
     */
    fun getErrorMessage(context: Context, key: String): String {
        val detail = key.trim()
        if (detail.isEmpty()) return context.getString(R.string.upload_error_unknown)
        if (!code.matches(detail)) return detail
        val id = context.resources.getIdentifier("resubmit_reason_" + detail.lowercase(Locale.ROOT), "string", context.packageName)
        return if (id != 0) context.getString(id) else context.getString(R.string.upload_error_unknown)
    }
}
