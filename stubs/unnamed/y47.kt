// Stand-in for kotlin.text.StringsKt (its StringNumberConversions part) under its obfuscated name.
package unnamed

object y47 {
    /** toIntOrNull(String). */
    @JvmStatic
    fun p(text: String): Int? = text.toIntOrNull()
}
