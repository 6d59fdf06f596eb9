// Stand-in for kotlin.text.StringsKt (its StringsKt__StringsKt part) under its obfuscated name.
package unnamed

object d57 {
    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker); mask bit 2 leaves ignoreCase false. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun R(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    /** isBlank(CharSequence). */
    @JvmStatic
    fun f0(text: CharSequence): Boolean = text.isBlank()
}
