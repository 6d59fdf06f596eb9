// Stand-in for androidx.compose.foundation.layout.Arrangement under its obfuscated name: ip.e, ip.m
// and ip.f hold the library's horizontal, vertical and both-ways arrangements.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class ip private constructor() {
    /** Arrangement.Horizontal. */
    open class e(@JvmField val horizontal: Arrangement.Horizontal)

    /** Arrangement.Vertical. */
    class m(@JvmField val vertical: Arrangement.Vertical)

    /** Arrangement.HorizontalOrVertical: it serves as either. */
    class f(@JvmField val both: Arrangement.HorizontalOrVertical) : e(both)

    fun a() = m(Arrangement.Bottom)

    fun b() = f(Arrangement.Center)

    fun c() = e(Arrangement.End)

    fun d() = f(Arrangement.SpaceBetween)

    fun f() = e(Arrangement.Start)

    fun g() = m(Arrangement.Top)

    /** spacedBy(space). */
    fun n(space: Float) = f(Arrangement.spacedBy(space.dp))

    /** spacedBy(space, alignment). */
    fun o(space: Float, alignment: e9.b) = e(Arrangement.spacedBy(space.dp, alignment.horizontal))

    companion object {
        /** Arrangement.INSTANCE. */
        @JvmField
        val a = ip()
    }
}
