// Stand-in for androidx.compose.ui.layout.LayoutModifierKt under its obfuscated name.
package androidx.compose.ui.layout

import unnamed.d74
import unnamed.h71
import unnamed.h74
import unnamed.ks2
import unnamed.xh4

object j {
    /** layout(measure): the Java block gets the scope, measurable and constraints wrapped. */
    @JvmStatic
    fun a(modifier: xh4, measure: ks2<*, *, *, *>): xh4 = xh4.of(
        modifier.layout { measurable, constraints ->
            @Suppress("UNCHECKED_CAST")
            ((measure as Function3<Any?, Any?, Any?, Any?>).invoke(m(this), d74(measurable), h71(constraints)) as h74).result
        }
    )
}
