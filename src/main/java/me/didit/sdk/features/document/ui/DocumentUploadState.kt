package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.components.FileTypeCategory
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.ImageCaptureMethod

// The upload screen's state: what its actions read and write, and how its status reads.

internal fun getPasswordFieldValue(state: MutableState<String>): String = state.value
internal fun getIsApiPasswordError(state: MutableState<Boolean>): Boolean = state.value
internal fun getPendingPdfData(state: MutableState<ByteArray?>): ByteArray? = state.value
internal fun getPendingPdfPassword(state: MutableState<String?>): String? = state.value
internal fun getSelectedImageData(state: MutableState<ByteArray?>): ByteArray? = state.value
internal fun getSelectedMimeType(state: MutableState<String?>): String? = state.value

internal fun <T> setIsApiPasswordError(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setPasswordFieldValue(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setPendingPdfData(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setPendingPdfPassword(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setSelectedFileType(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setSelectedImage(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setSelectedImageData(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setSelectedMimeType(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setShowPdfPasswordModal(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setShowPickerDialog(state: MutableState<T>, value: T) { state.value = value }

/** Drops the selection, its PDF password and the manager's upload state together. */
internal fun clearSelection(
    uploadManager: DocumentUploadManager,
    selectedImage: MutableState<Bitmap?>,
    selectedImageData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    selectedFileType: MutableState<FileTypeCategory>,
    pendingPdfPassword: MutableState<String?>,
) = clearSelection(selectedImage, selectedImageData, selectedMimeType, selectedFileType, pendingPdfPassword, uploadManager::reset)

/** Drops a selection and its PDF password, then the upload state through [resetUpload]. */
internal fun clearSelection(
    selectedImage: MutableState<Bitmap?>,
    selectedImageData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    selectedFileType: MutableState<FileTypeCategory>,
    pendingPdfPassword: MutableState<String?>,
    resetUpload: () -> Unit,
) {
    selectedImage.value = null
    selectedImageData.value = null
    selectedMimeType.value = null
    selectedFileType.value = FileTypeCategory.IMAGE
    pendingPdfPassword.value = null
    resetUpload()
}

/** An upload is under way. */
internal val UploadStatusState.isLoading: Boolean
    get() = this is UploadStatusState.Uploading || this is UploadStatusState.Processing

/** The last upload failed. */
internal val UploadStatusState.isError: Boolean
    get() = this is UploadStatusState.Error || this is UploadStatusState.DocumentNotAllowedError

/**
 * Uploads the chosen file for [side] of the document as a file upload: nothing without a document
 * kind or country; a chosen image (not a PDF) is reported first.
 */
internal suspend fun DocumentUploadManager.uploadDocument(
    data: ByteArray, mimeType: String, side: DocumentUploadSide, type: DocumentType?, country: Country?, password: String?,
) {
    val documentType = type ?: return
    val countryCode = country?.code ?: return
    if (mimeType != "application/pdf") {
        EventService.documentUploaded(side == DocumentUploadSide.FRONT, data, EventService.sha256Hash(data), mimeType)
    }
    uploadDocument(data, mimeType, documentType, countryCode, ImageCaptureMethod.UPLOAD, side == DocumentUploadSide.BACK, password)
}

/** A picked image is large enough to read: at least 300 pixels each way (as the byte-array check). */
internal fun me.didit.sdk.features.document.camera.ImageProcessor.isImageDimensionsValid(bitmap: Bitmap): Boolean =
    bitmap.width >= 300 && bitmap.height >= 300
