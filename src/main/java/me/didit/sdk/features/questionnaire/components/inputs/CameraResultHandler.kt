/*
 * Stages a successful camera capture in shared Compose state: it stores the URI, name, MIME type
 * and bytes, then opens the password dialog so the user can confirm the file.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class CameraResultHandler(
    private val pendingFileUri: MutableState<Uri?>,
    private val pendingFileName: MutableState<String>,
    private val pendingFileMimeType: MutableState<String>,
    private val pendingFileData: MutableState<ByteArray?>,
    private val showPasswordDialog: MutableState<Boolean>
) : (Boolean, Uri, String, String, ByteArray) -> Unit {
    override fun invoke(success: Boolean, uri: Uri, name: String, mime: String, data: ByteArray) {
        // A failed capture changes no state and shows no dialog.
        if (!success) return
        pendingFileUri.value = uri
        pendingFileName.value = name
        pendingFileMimeType.value = mime
        pendingFileData.value = data
        showPasswordDialog.value = true
    }
}
