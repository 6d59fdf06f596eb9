// Stand-in for androidx.camera.core.Camera, CameraInfo and CameraControl (CameraX is not served): a
// camera of host.Cameras, known by its Camera2 id, its lens facing and whether it has a flash unit;
// its control switches the torch.
package androidx.camera.core

import host.Cameras

interface CameraInfo {
    /** getLensFacing. */
    val lensFacing: Int

    /** hasFlashUnit. */
    fun hasFlashUnit(): Boolean
}

interface CameraControl {
    /** enableTorch(torch). */
    fun enableTorch(torch: Boolean)

    /** enableTorch under its obfuscated name (the control's own class name is not in the files). */
    fun l(torch: Boolean) = enableTorch(torch)
}

interface Camera {
    /** getCameraInfo. */
    val cameraInfo: CameraInfo

    /** getCameraControl. */
    val cameraControl: CameraControl
}

/** The CameraInfo of one camera of the host. */
class HostCameraInfo(val cameraId: String, override val lensFacing: Int, private val flashUnit: Boolean) : unnamed.xj0 {
    override fun hasFlashUnit() = flashUnit
    override fun toString() = "camera $cameraId"
}

/** A bound camera of the host: its info and its torch. */
class HostCamera(override val cameraInfo: HostCameraInfo) : unnamed.bh0 {
    override val cameraControl: CameraControl = object : CameraControl {
        override fun enableTorch(torch: Boolean) {
            if (!cameraInfo.hasFlashUnit()) throw IllegalStateException("camera ${cameraInfo.cameraId} has no flash unit")
            Cameras.torch[cameraInfo.cameraId] = torch
        }
    }
}
