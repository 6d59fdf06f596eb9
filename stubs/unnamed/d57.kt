// Stand-in for kotlin.text.StringsKt (its StringsKt__StringsKt part) under its obfuscated name.
package unnamed

object d57 {
    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker); mask bit 2 leaves ignoreCase false. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun R(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.contains(other, if (mask and 2 != 0) false else ignoreCase)

    /** contains(CharSequence, CharSequence, ignoreCase). */
    @JvmStatic
    fun P(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** split$default(CharSequence, String delimiters, ignoreCase, limit, mask, marker): case-sensitive, no limit by default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun E0(text: CharSequence, delimiters: Array<String>, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?): List<String> =
        text.split(*delimiters, ignoreCase = if (mask and 2 != 0) false else ignoreCase, limit = if (mask and 4 != 0) 0 else limit)

    /** isBlank(CharSequence). */
    @JvmStatic
    fun f0(text: CharSequence): Boolean = text.isBlank()

    /** trim(CharSequence): without leading and trailing whitespace. */
    @JvmStatic
    fun Z0(text: CharSequence): CharSequence = text.trim()

    /** split$default(CharSequence, char delimiters, ignoreCase, limit, mask, marker): case-sensitive, no limit by default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun D0(text: CharSequence, delimiters: CharArray, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?): List<String> =
        text.split(*delimiters, ignoreCase = if (mask and 2 != 0) false else ignoreCase, limit = if (mask and 4 != 0) 0 else limit)
}
