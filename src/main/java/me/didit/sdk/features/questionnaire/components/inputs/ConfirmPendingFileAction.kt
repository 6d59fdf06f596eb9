/*
 * Turns the staged file into a QuestionnaireFileInfo with a random UUID and the typed password,
 * and passes the extended list to onFilesChange. In every case it then closes the password dialog
 * and clears the password.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.UUID
import me.didit.sdk.models.session.QuestionnaireFileInfo

internal class ConfirmPendingFileAction(
    private val pendingFileData: MutableState<ByteArray?>,
    private val onFilesChange: (List<QuestionnaireFileInfo>) -> Any?,
    private val files: List<QuestionnaireFileInfo>,
    private val pendingFileUri: MutableState<Uri?>,
    private val pendingFileName: MutableState<String>,
    private val pendingFileMimeType: MutableState<String>,
    private val passwordText: MutableState<String>,
    private val showPasswordDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val data = pendingFileData.value
        // If no bytes are staged, no file is added, but the dialog is still closed and the
        // password still cleared.
        if (data != null) {
            val newFile = QuestionnaireFileInfo(
                UUID.randomUUID().toString(),
                pendingFileUri.value ?: Uri.EMPTY,
                pendingFileName.value,
                pendingFileMimeType.value,
                data,
                passwordText.value
            )
            // The new list is built from the files captured at construction, so two existing files
            // plus this one gives three.
            onFilesChange(files + newFile)
        }
        showPasswordDialog.value = false
        passwordText.value = ""
    }
}
