package me.didit.sdk.core.ml

/** Where the document detector stands, as the guide overlay shows it. */
sealed class DetectionState {
    /** The detector (and its model) is loading. */
    data object Loading : DetectionState()

    /** The detector runs and waits for a document. */
    data object Ready : DetectionState()

    /** No document is in the frame. */
    data object NoDocument : DetectionState()

    /** A document is in the frame but not yet where it should be; [closenessScore] is 0 to 1. */
    data class Detected(val closenessScore: Float) : DetectionState()

    /** The document sits in the guide frame. */
    data object Aligned : DetectionState()

    /** The aligned document passes the quality checks and is being held for capture. */
    data object Scanning : DetectionState()

    /** The picture is being taken. */
    data object Captured : DetectionState()

    /** The detector is not available; [canRetry] when a later attempt may succeed. */
    data class Error(val canRetry: Boolean) : DetectionState()
}
