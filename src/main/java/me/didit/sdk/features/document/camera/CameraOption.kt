package me.didit.sdk.features.document.camera

import unnamed.il0

/**
 * physicalCameraId defaults to null. buildCameraOptions never sets it.
 */
data class CameraOption(
    val id: String,
    val label: String,
    val selector: il0,
    val isFront: Boolean,
    val physicalCameraId: String? = null  // Physical camera ID for multi-camera devices
)
