// Stand-in for androidx.compose.foundation.layout.AspectRatioKt under its obfuscated name.
package androidx.compose.foundation.layout

import unnamed.xh4

object a {
    /** aspectRatio$default(ratio, matchHeightConstraintsFirst): matching the height first defaults to false. */
    @JvmStatic
    fun b(modifier: xh4, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): xh4 =
        xh4.of(modifier.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst))
}
