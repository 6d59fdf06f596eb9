/*
 * Hides the source sheet and opens the system visual media picker limited to images. The launcher
 * returns a nullable Uri, which is null when nothing is picked.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.runtime.MutableState

internal class OpenGalleryAction(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val showSourceSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSourceSheet.value = false
        galleryLauncher.launch(
            PickVisualMediaRequest(
                PickVisualMedia.ImageOnly
            )
        )
    }
}
