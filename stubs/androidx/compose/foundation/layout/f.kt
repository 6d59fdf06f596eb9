// Stand-in for androidx.compose.foundation.layout.SizeKt under its obfuscated name; the masks are the
// library's default-argument masks.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.xh4

object f {
    /** heightIn-VpY3zN4$default(min, max): an omitted bound is unspecified. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(modifier: xh4, min: Float, max: Float, mask: Int, marker: Any?): xh4 = xh4.of(
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    )

    /** fillMaxSize$default. */
    @JvmStatic
    fun f(modifier: xh4, fraction: Float, mask: Int, marker: Any?): xh4 =
        xh4.of(modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction))

    /** fillMaxWidth$default. */
    @JvmStatic
    fun h(modifier: xh4, fraction: Float, mask: Int, marker: Any?): xh4 =
        xh4.of(modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction))

    /** height. */
    @JvmStatic
    fun i(modifier: xh4, height: Float): xh4 = xh4.of(modifier.height(height.dp))

    /** size. */
    @JvmStatic
    fun r(modifier: xh4, size: Float): xh4 = xh4.of(modifier.size(size.dp))

    /** size(width, height). */
    @JvmStatic
    fun t(modifier: xh4, width: Float, height: Float): xh4 = xh4.of(modifier.size(width.dp, height.dp))

    /** width. */
    @JvmStatic
    fun w(modifier: xh4, width: Float): xh4 = xh4.of(modifier.width(width.dp))

    /** defaultMinSize$default. */
    @JvmStatic
    fun b(modifier: xh4, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): xh4 = xh4.of(
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (mask and 2 != 0) Dp.Unspecified else minHeight.dp
        )
    )

    /** widthIn(min, max). */
    @JvmStatic
    fun x(modifier: xh4, min: Float, max: Float): xh4 = xh4.of(modifier.widthIn(min.dp, max.dp))

    /** fillMaxHeight$default. */
    @JvmStatic
    fun d(modifier: xh4, fraction: Float, mask: Int, marker: Any?): xh4 =
        xh4.of(modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction))

    /** widthIn$default(min, max); mask bits take Dp.Unspecified. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun y(modifier: xh4, min: Float, max: Float, mask: Int, marker: Any?): xh4 = xh4.of(
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    )
}
