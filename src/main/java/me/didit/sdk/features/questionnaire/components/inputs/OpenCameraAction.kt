/*
 * Starts a camera capture. It hides the source sheet, gets a target URI from createTempImageUri
 * and launches the camera with that URI; the camera's result is a Boolean.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class OpenCameraAction(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val showSourceSheet: MutableState<Boolean>,
    private val cameraImageUri: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        showSourceSheet.value = false
        val uri = createTempImageUri(context)
        // The URI is stored before launching, so it is already in state when the Boolean result
        // comes back.
        cameraImageUri.value = uri
        cameraLauncher.launch(uri)
    }
}
