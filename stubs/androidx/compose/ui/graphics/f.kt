// Stand-in for androidx.compose.ui.graphics.GraphicsLayerModifierKt under its obfuscated name.
package androidx.compose.ui.graphics

import unnamed.Raw
import unnamed.jp6
import unnamed.xh4

object f {
    /**
     * graphicsLayer-Ap8cVGQ$default(scaleX, scaleY, alpha, translationX, translationY, shadowElevation,
     * rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect,
     * ambientShadowColor, spotShadowColor, compositingStrategy): mask bit n leaves argument n at the
     * library's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        modifier: xh4, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shadowElevation: Float, rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float,
        transformOrigin: Long, shape: Any?, clip: Boolean, renderEffect: Any?, ambientShadowColor: Long,
        spotShadowColor: Long, compositingStrategy: Int, mask: Int, marker: Any?,
    ): xh4 {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return xh4.of(
            modifier.graphicsLayer(
                scaleX = if (given(0)) scaleX else 1f,
                scaleY = if (given(1)) scaleY else 1f,
                alpha = if (given(2)) alpha else 1f,
                translationX = if (given(3)) translationX else 0f,
                translationY = if (given(4)) translationY else 0f,
                shadowElevation = if (given(5)) shadowElevation else 0f,
                rotationX = if (given(6)) rotationX else 0f,
                rotationY = if (given(7)) rotationY else 0f,
                rotationZ = if (given(8)) rotationZ else 0f,
                cameraDistance = if (given(9)) cameraDistance else DefaultCameraDistance,
                transformOrigin = if (given(10)) TransformOrigin(Raw.first(transformOrigin), Raw.second(transformOrigin)) else TransformOrigin.Center,
                shape = if (given(11)) (shape as? jp6)?.shape ?: RectangleShape else RectangleShape,
                clip = if (given(12)) clip else false,
                renderEffect = null,
                ambientShadowColor = if (given(14)) Color(ambientShadowColor.toULong()) else DefaultShadowColor,
                spotShadowColor = if (given(15)) Color(spotShadowColor.toULong()) else DefaultShadowColor,
                compositingStrategy = if (given(16)) e.a.of(compositingStrategy) else CompositingStrategy.Auto,
            )
        )
    }

    /** graphicsLayer(block): the block gets the library's layer scope as a g. */
    @JvmStatic
    fun a(modifier: xh4, block: unnamed.ur2<g, unnamed.dt7>): xh4 =
        xh4.of(modifier.graphicsLayer { block.invoke(g.of(this)) })
}
