package me.didit.sdk.core.ml

/** The outcome of comparing the last detections: too few yet, stable, or moving (largest move as a share of the frame). */
sealed class StabilityResult {
    data class NeedMoreFrames(val have: Int, val need: Int) : StabilityResult()
    data class Stable(val maxDifference: Float) : StabilityResult()
    data class Unstable(val maxDifference: Float) : StabilityResult()
}
