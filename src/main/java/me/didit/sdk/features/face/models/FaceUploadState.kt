package me.didit.sdk.features.face.models

import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep

/**
 * State machine for face capture upload lifecycle.
 */
sealed class FaceUploadState {
    /** Idle, no upload activity. */
    data object Idle : FaceUploadState()

    /** Uploading face image. */
    data object Uploading : FaceUploadState()

    /** Processing the upload. */
    data object Processing : FaceUploadState()

    /** Upload succeeded. */
    data class Success(val response: NextStepResponse) : FaceUploadState() {
        /** Convenience accessor for the next step. */
        val nextStep: SessionCurrentStep get() = response.nextStepEnum
    }

    /** Upload failed. */
    data class Error(
        val message: String,
        val canRetry: Boolean,
        val nextStep: SessionCurrentStep? = null
    ) : FaceUploadState()

    /** Whether the state represents an in-progress operation. */
    val isLoading: Boolean get() = this is Uploading || this is Processing
}
