// Stand-in for androidx.compose.animation.core.AnimateAsStateKt under its obfuscated name.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring

object bj {
    /**
     * animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener);
     * the mask bits take the library's defaults (a spring, 0.01, "FloatAnimation", no listener).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        targetValue: Float, animationSpec: AnimationSpec<Float>?, visibilityThreshold: Float, label: String?,
        finishedListener: ur2<*, *>?, composer: p31, changed: Int, defaults: Int
    ): y07<Float> = composer.composeValue {
        val listener = (finishedListener as ur2<Float, Any?>?)?.takeIf { defaults and 16 == 0 }
        y07.of(
            animateFloatAsState(
                targetValue,
                animationSpec?.takeIf { defaults and 2 == 0 } ?: spring(),
                if (defaults and 4 != 0) 0.01f else visibilityThreshold,
                if (defaults and 8 != 0 || label == null) "FloatAnimation" else label,
                listener?.let { l -> { value: Float -> l.invoke(value); Unit } }
            )
        )
    }
}
