package me.didit.sdk.core.ml

/** One document box the detector found, in frame pixels, with the detector's confidence. */
data class DocumentDetectionResult(
    val originX: Float,
    val originY: Float,
    val width: Float,
    val height: Float,
    val confidence: Float = 0f,
) {
    /** Width over height (0 for an empty box). */
    val aspectRatio: Float
        get() = if (height > 0f) width / height else 0f

    /** True when the box spans (nearly) the whole frame, which is the detector seeing no edges at all. */
    fun coversEntireFrame(frameWidth: Float, frameHeight: Float): Boolean =
        width >= frameWidth * FULL_FRAME && height >= frameHeight * FULL_FRAME

    private companion object {
        const val FULL_FRAME = 0.95f
    }
}
