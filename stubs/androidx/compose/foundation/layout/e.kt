// Stand-in for androidx.compose.foundation.layout.PaddingKt under its obfuscated name; the masks are
// the library's default-argument masks (an omitted side is 0.dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp
import unnamed.xh4

object e {
    /** padding(all). */
    @JvmStatic
    fun i(modifier: unnamed.Modifier, all: Float): xh4 = xh4.of(modifier.padding(all.dp))

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun j(modifier: unnamed.Modifier, horizontal: Float, vertical: Float): xh4 =
        xh4.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /** padding$default(horizontal, vertical). */
    @JvmStatic
    fun k(modifier: unnamed.Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): xh4 =
        j(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun l(modifier: xh4, start: Float, top: Float, end: Float, bottom: Float): xh4 =
        xh4.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding$default(start, top, end, bottom). */
    @JvmStatic
    fun m(modifier: xh4, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): xh4 = l(
        modifier,
        if (mask and 1 != 0) 0f else start,
        if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end,
        if (mask and 8 != 0) 0f else bottom
    )
}
