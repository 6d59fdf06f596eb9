/*
 * Hides the source sheet and launches the document picker. The picker is limited to images when
 * isImageType is set and accepts any MIME type otherwise.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class OpenDocumentAction(
    private val documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isImageType: Boolean,
    private val showSourceSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSourceSheet.value = false
        documentLauncher.launch(if (isImageType) "image/*" else "*/*")
    }
}
