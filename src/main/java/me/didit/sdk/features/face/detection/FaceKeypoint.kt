package me.didit.sdk.features.face.detection

/**
 * A single facial landmark point.
 *
 * Index mapping of keypoints:
 * 0 - Right Eye, 1 - Left Eye, 2 - Nose Tip, 3 - Mouth Center,
 * 4 - Right Ear, 5 - Left Ear
 *
 * @property x Horizontal position
 * @property y Vertical position
 * @property label Label for the keypoint
 */
data class FaceKeypoint(
    val x: Float,
    val y: Float,
    val label: String
) {
    /**
     * Positions in the keypoints list, per the mapping above; a list with fewer than six points
     * leaves higher indexes out of range.
     */
    companion object {
        const val RIGHT_EYE_INDEX = 0
        const val LEFT_EYE_INDEX = 1
        const val NOSE_TIP_INDEX = 2
        const val MOUTH_CENTER_INDEX = 3
        const val RIGHT_EAR_INDEX = 4
        const val LEFT_EAR_INDEX = 5
    }
}
