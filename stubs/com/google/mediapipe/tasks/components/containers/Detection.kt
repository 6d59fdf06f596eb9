// Stand-in for MediaPipe's com.google.mediapipe.tasks.components.containers Detection, Category and
// NormalizedKeypoint (MediaPipe is not served): what a detector found.
package com.google.mediapipe.tasks.components.containers

import android.graphics.RectF
import java.util.Optional

class Category private constructor(private val score: Float, private val index: Int, private val name: String, private val display: String) {
    fun score(): Float = score
    fun index(): Int = index
    fun categoryName(): String = name
    fun displayName(): String = display

    companion object {
        @JvmStatic
        fun create(score: Float, index: Int, categoryName: String, displayName: String): Category = Category(score, index, categoryName, displayName)
    }
}

class NormalizedKeypoint private constructor(private val x: Float, private val y: Float, private val label: String?, private val score: Float?) {
    fun x(): Float = x
    fun y(): Float = y
    fun label(): Optional<String> = Optional.ofNullable(label)
    fun score(): Optional<Float> = Optional.ofNullable(score)

    companion object {
        @JvmStatic
        fun create(x: Float, y: Float, label: Optional<String>, score: Optional<Float>): NormalizedKeypoint =
            NormalizedKeypoint(x, y, label.orElse(null), score.orElse(null))
    }
}

class Detection private constructor(private val categories: List<Category>, private val box: RectF, private val keypoints: List<NormalizedKeypoint>?) {
    fun categories(): List<Category> = categories
    fun boundingBox(): RectF = box
    fun keypoints(): Optional<List<NormalizedKeypoint>> = Optional.ofNullable(keypoints)

    companion object {
        @JvmStatic
        fun create(categories: List<Category>, boundingBox: RectF, keypoints: Optional<List<NormalizedKeypoint>>): Detection =
            Detection(categories, boundingBox, keypoints.orElse(null))

        @JvmStatic
        fun create(categories: List<Category>, boundingBox: RectF): Detection = Detection(categories, boundingBox, null)
    }
}
