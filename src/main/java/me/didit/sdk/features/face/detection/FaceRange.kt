package me.didit.sdk.features.face.detection

/**
 * Where the centre of a detected face must lie, in coordinates normalised to the frame (0–1), for the
 * face to count as inside the on-screen oval: the middle of the frame across, and a band around the
 * oval's centre, which sits a little above the middle.
 */
object FaceRange {
    const val xMin = 0.3f
    const val xMax = 0.7f
    const val yMin = 0.25f
    const val yMax = 0.65f
}
