// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under its obfuscated name: a
// DrawScope itself (and a qq1 density); sizes, offsets and corner radii cross as packed longs.
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.PathEffect

interface pw1 : DrawScope, qq1 {
    /** getSize-NH-jbRc. */
    fun d(): Long = Raw.pack(size.width, size.height)

    /** The library's draw scope as a pw1. */
    class Of(scope: DrawScope) : pw1, DrawScope by scope

    companion object {
        @JvmStatic
        fun of(scope: DrawScope): pw1 = scope as? pw1 ?: Of(scope)

        /** drawRoundRect-u-Aw5IA$default(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode). */
        @JvmStatic
        fun R0(scope: pw1, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, alpha: Float,
               colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            scope.drawRoundRect(
                color = Raw.color(color),
                topLeft = if (given(1)) offset(topLeft) else Offset.Zero,
                size = if (given(2)) size(size) else scope.size - (if (given(1)) offset(topLeft) else Offset.Zero).let { Size(it.x, it.y) },
                cornerRadius = if (given(3)) corner(cornerRadius) else CornerRadius.Zero,
                style = if (given(4)) style as DrawStyle else Fill,
                alpha = if (given(5)) alpha else 1f,
                colorFilter = if (given(6)) colorFilter as ColorFilter? else null,
                blendMode = if (given(7)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawRoundRect-ZuiqVtQ$default(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun o0(scope: pw1, brush: u60, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: Any?,
               colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            scope.drawRoundRect(
                brush = brush.brush,
                topLeft = if (given(1)) offset(topLeft) else Offset.Zero,
                size = if (given(2)) size(size) else scope.size - (if (given(1)) offset(topLeft) else Offset.Zero).let { Size(it.x, it.y) },
                cornerRadius = if (given(3)) corner(cornerRadius) else CornerRadius.Zero,
                alpha = if (given(4)) alpha else 1f,
                style = if (given(5)) style as DrawStyle else Fill,
                colorFilter = if (given(6)) colorFilter as ColorFilter? else null,
                blendMode = if (given(7)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawRect-AsUm42w$default(brush, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun s1(scope: pw1, brush: u60, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?,
               blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val origin = if (given(1)) offset(topLeft) else Offset.Zero
            scope.drawRect(
                brush = brush.brush,
                topLeft = origin,
                size = if (given(2)) size(size) else scope.size - Size(origin.x, origin.y),
                alpha = if (given(3)) alpha else 1f,
                style = if (given(4)) style as DrawStyle else Fill,
                colorFilter = if (given(5)) colorFilter as ColorFilter? else null,
                blendMode = if (given(6)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawLine-NGM6Ib0$default(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode). */
        @JvmStatic
        fun S1(scope: pw1, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?, alpha: Float,
               colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            scope.drawLine(
                color = Raw.color(color), start = offset(start), end = offset(end),
                strokeWidth = if (given(3)) strokeWidth else Stroke.HairlineWidth,
                cap = if (given(4)) Raw.strokeCap(cap) else Stroke.DefaultCap,
                pathEffect = if (given(5)) pathEffect as PathEffect? else null,
                alpha = if (given(6)) alpha else 1f,
                colorFilter = if (given(7)) colorFilter as ColorFilter? else null,
                blendMode = if (given(8)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawArc-yD3GUKo$default(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun t0(scope: pw1, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long,
               alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val origin = if (given(4)) offset(topLeft) else Offset.Zero
            scope.drawArc(
                color = Raw.color(color), startAngle = startAngle, sweepAngle = sweepAngle, useCenter = useCenter,
                topLeft = origin,
                size = if (given(5)) size(size) else scope.size - Size(origin.x, origin.y),
                alpha = if (given(6)) alpha else 1f,
                style = if (given(7)) style(style) else Fill,
                colorFilter = if (given(8)) colorFilter as ColorFilter? else null,
                blendMode = if (given(9)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawCircle-VaOC9Bg$default(color, radius, center, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun t1(scope: pw1, color: Long, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: Any?,
               blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            scope.drawCircle(
                color = Raw.color(color),
                radius = if (given(1)) radius else scope.size.minDimension / 2f,
                center = if (given(2)) offset(center) else scope.center,
                alpha = if (given(3)) alpha else 1f,
                style = if (given(4)) style(style) else Fill,
                colorFilter = if (given(5)) colorFilter as ColorFilter? else null,
                blendMode = if (given(6)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawPath-LG529CI$default(path, color, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun F1(scope: pw1, path: w25, color: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            scope.drawPath(
                path = path.path, color = Raw.color(color),
                alpha = if (given(2)) alpha else 1f,
                style = if (given(3)) style(style) else Fill,
                colorFilter = if (given(4)) colorFilter as ColorFilter? else null,
                blendMode = if (given(5)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** A style Java passes: a stroke stand-in or the library's style. */
        /** drawOval-n-J9OG0$default(color, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun p0(scope: pw1, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?,
               blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val origin = if (given(1)) offset(topLeft) else Offset.Zero
            scope.drawOval(
                color = Raw.color(color),
                topLeft = origin,
                size = if (given(2)) size(size) else scope.size - Size(origin.x, origin.y),
                alpha = if (given(3)) alpha else 1f,
                style = if (given(4)) style(style) else Fill,
                colorFilter = if (given(5)) colorFilter as ColorFilter? else null,
                blendMode = if (given(6)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        /** drawRect-n-J9OG0$default(color, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun f1(scope: pw1, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?,
               blendMode: Int, mask: Int, marker: Any?) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            val origin = if (given(1)) offset(topLeft) else Offset.Zero
            scope.drawRect(
                color = Raw.color(color),
                topLeft = origin,
                size = if (given(2)) size(size) else scope.size - Size(origin.x, origin.y),
                alpha = if (given(3)) alpha else 1f,
                style = if (given(4)) style(style) else Fill,
                colorFilter = if (given(5)) colorFilter as ColorFilter? else null,
                blendMode = if (given(6)) blend(blendMode) else DrawScope.DefaultBlendMode
            )
        }

        private fun style(style: Any?): DrawStyle = (style as? h57)?.stroke ?: style as DrawStyle

        private operator fun Size.minus(other: Size) = Size(width - other.width, height - other.height)

        private fun offset(packed: Long) = Offset(Raw.first(packed), Raw.second(packed))

        private fun size(packed: Long) = Size(Raw.first(packed), Raw.second(packed))

        private fun corner(packed: Long) = CornerRadius(Raw.first(packed), Raw.second(packed))

        private fun blend(raw: Int): BlendMode =
            BlendMode::class.java.getMethod("box-impl", Integer.TYPE).invoke(null, raw) as BlendMode
    }
}
