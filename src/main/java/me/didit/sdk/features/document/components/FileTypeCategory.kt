package me.didit.sdk.features.document.components

import me.didit.sdk.R

/**
 * Document file type categories for icon display.
 */
enum class FileTypeCategory {
    PDF,
    TIFF,
    CSV,
    XLSX,
    DOC,
    PPT,
    IMAGE; // fallback

    /**
     * Get the icon resource for this file type
     */
    val iconResId: Int
        get() = when (this) {
            PDF -> R.drawable.ic_file_pdf
            TIFF -> R.drawable.ic_file_tiff
            CSV -> R.drawable.ic_file_csv
            XLSX -> R.drawable.ic_file_xlsx
            DOC -> R.drawable.ic_file_doc
            PPT -> R.drawable.ic_file_ppt
            // IMAGE has no dedicated icon, which is why shouldShowIcon is false only for it.
            IMAGE -> R.drawable.ic_document_upload // Use upload icon as fallback
        }

    /**
     * Whether this file type has a dedicated icon
     */
    val shouldShowIcon: Boolean
        get() = this != IMAGE

    companion object {
        /**
         * Detect file type category from MIME type or file name
         */
        fun from(mimeType: String?, fileName: String? = null): FileTypeCategory {
            // Despite its name, this holds the whole lowercased file name and is matched by
            // suffix. A null name or MIME becomes empty and matches nothing, so both null gives
            // IMAGE.
            val extension = fileName?.lowercase() ?: ""
            val mime = mimeType?.lowercase() ?: ""

            // The first match wins, so the order matters. A PDF MIME with a ".csv" name is PDF.
            // ".docx" and ".xlsx" need their own checks because they do not end with ".doc" or
            // ".xls".
            return when {
                // PDF
                mime == "application/pdf" || extension.endsWith(".pdf") -> PDF

                // TIFF
                mime == "image/tiff" || extension.endsWith(".tiff") || extension.endsWith(".tif") -> TIFF

                // CSV
                mime == "text/csv" || extension.endsWith(".csv") -> CSV

                // Excel (XLSX)
                mime.contains("spreadsheet") || mime.contains("ms-excel") ||
                        extension.endsWith(".xlsx") || extension.endsWith(".xls") -> XLSX

                // Word (DOC/DOCX)
                mime.contains("msword") || mime.contains("wordprocessingml") ||
                        extension.endsWith(".doc") || extension.endsWith(".docx") -> DOC

                // PowerPoint (PPT/PPTX)
                mime.contains("powerpoint") || mime.contains("presentationml") ||
                        extension.endsWith(".ppt") || extension.endsWith(".pptx") -> PPT

                // Default to image for unknown types
                else -> IMAGE
            }
        }
    }
}
