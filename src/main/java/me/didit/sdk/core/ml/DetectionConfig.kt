package me.didit.sdk.core.ml

/**
 * Auto-capture thresholds for one kind of document: how far (as a share of the frame) the box may move
 * between the frames of the stability window, how long it must stay stable (seconds), and how many
 * aligned and good-quality frames it takes.
 */
data class DetectionConfig(
    val stabilityThreshold: Float,
    val stabilityWindowSize: Int,
    val minimumStableTime: Double,
    val requiredPositionCount: Int,
    val requiredQualityCount: Int,
) {
    companion object {
        val ID_CARD = DetectionConfig(
            stabilityThreshold = 0.04f,
            stabilityWindowSize = 5,
            minimumStableTime = 0.5,
            requiredPositionCount = 3,
            requiredQualityCount = 2,
        )

        /** A passport page is larger and bends more: a little more movement, a little longer. */
        val PASSPORT = DetectionConfig(
            stabilityThreshold = 0.05f,
            stabilityWindowSize = 5,
            minimumStableTime = 0.7,
            requiredPositionCount = 3,
            requiredQualityCount = 2,
        )
    }
}
