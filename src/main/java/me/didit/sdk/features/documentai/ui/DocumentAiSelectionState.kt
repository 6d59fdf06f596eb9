package me.didit.sdk.features.documentai.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.components.FileTypeCategory

// The Document AI step's selection state: what its actions read and write.

internal fun getSelectedData(state: MutableState<ByteArray?>): ByteArray? = state.value
internal fun getSelectedMimeType(state: MutableState<String?>): String? = state.value
internal fun setShowPickerDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** Drops the chosen file: its preview, bytes, MIME type and file type together. */
internal fun clearSelection(
    selectedImage: MutableState<Bitmap?>,
    selectedData: MutableState<ByteArray?>,
    selectedMimeType: MutableState<String?>,
    selectedFileType: MutableState<FileTypeCategory?>,
) {
    selectedImage.value = null
    selectedData.value = null
    selectedMimeType.value = null
    selectedFileType.value = null
}
