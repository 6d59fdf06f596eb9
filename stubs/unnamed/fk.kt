// Stand-in for androidx.compose.ui.text.AnnotatedString under its obfuscated name: it holds the
// library's annotated string; fk.b is its Builder.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class fk(@JvmField val text: AnnotatedString) {
    /** AnnotatedString.Builder(capacity, mask, marker): the capacity defaults to 16. */
    @Suppress("UNUSED_PARAMETER")
    class b(capacity: Int, mask: Int, marker: Any?) {
        private val builder = AnnotatedString.Builder(if (mask and 1 != 0) 16 else capacity)

        /** append(String). */
        fun g(text: String) = builder.append(text)

        /** pushStyle(SpanStyle): the index to pop back to. */
        fun k(style: dy6): Int = builder.pushStyle(style.span)

        /** pop(index). */
        fun i(index: Int) = builder.pop(index)

        /** toAnnotatedString(). */
        fun l(): fk = fk(builder.toAnnotatedString())
    }
}
