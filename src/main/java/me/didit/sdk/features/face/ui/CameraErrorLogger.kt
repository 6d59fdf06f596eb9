/*
 * Reports an unexpected camera exception to the event service under the face passive-liveness step
 * and the face camera component.
 */
package me.didit.sdk.features.face.ui

import me.didit.sdk.core.network.EventService
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep

internal fun logCameraError(e: Exception) {
    EventService.cameraErrorLog(
        errorCode = "UNEXPECTED_CAMERA_ERROR",
        step = SessionEventStep.FACE_PASSIVE_LIVENESS,
        component = SessionEventComponent.FACE_CAMERA,
        message = e.message ?: e.javaClass.simpleName,
        details = mapOf(
            "exception_class" to e.javaClass.name,
            "source" to "CameraManager.setupAndStartSession",
        ),
    )
}
