package me.didit.sdk.features.poa.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.poa.PoaUploadManager
import me.didit.sdk.models.session.POADocumentType

// The upload screen's state: how its actions clear it, and the upload it starts. (How its status
// reads is the document step's: UploadStatusState.isLoading and isError.)

/** Drops the selection, its PDF password and the manager's upload state together. */
internal fun clearSelection(
    uploadManager: PoaUploadManager,
    selectedImage: MutableState<Bitmap?>,
    selectedImageData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    selectedFileType: MutableState<FileTypeCategory>,
    pendingPdfPassword: MutableState<String?>,
) = me.didit.sdk.features.document.ui.clearSelection(
    selectedImage, selectedImageData, selectedMimeType, selectedFileType, pendingPdfPassword, uploadManager::reset
)

/**
 * Uploads the chosen document for the chosen country and kind (by its wire key), as the submit action
 * does: the manager keeps the selection (the expiry message reads its configured age), then sends the
 * file with its password. Nothing happens without a MIME type.
 */
internal suspend fun PoaUploadManager.verify(
    documentData: ByteArray, mimeType: String?, countryCode: String?, documentType: String?, pdfPassword: String?,
) {
    val type = mimeType ?: return
    selectedCountryCode = countryCode
    selectedDocumentType = documentType?.let { documentTypes.from(it) }
    uploadDocument(documentData, type, pdfPassword)
}

// The Java enum keeps its factory on a static Companion field, read where its type is expected
private val documentTypes: POADocumentType.Companion = POADocumentType.Companion
