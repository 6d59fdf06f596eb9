// Helper of the stand-ins (not a library class): calls a Java composable lambda from a library
// composable's content slot, handing it the composer as the Java side expects. The casts are to the
// Java interfaces: a cast to a Kotlin function type checks the arity, and c21 is of every arity.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal object JavaContent {
    /** Calls [content] (c21 from i21, or a plain Java is2) with the current composer. */
    @Composable
    fun invoke(content: is2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val body = content as is2<Any?, Any?, Any?>
        body.invoke(if (content is c21) currentComposer else p31.of(currentComposer), 0)
    }

    /** The same for a content lambda that gets a scope first (ks2 / c21 of arity 3). */
    @Composable
    fun invoke(content: ks2<*, *, *, *>, scope: Any?) {
        @Suppress("UNCHECKED_CAST")
        val body = content as ks2<Any?, Any?, Any?, Any?>
        body.invoke(scope, if (content is c21) currentComposer else p31.of(currentComposer), 0)
    }

    /** The same for a content lambda that gets a scope and a value first (ms2 / c21 of arity 4). */
    @Composable
    fun invoke(content: ms2<*, *, *, *, *>, scope: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val body = content as ms2<Any?, Any?, Any?, Any?, Any?>
        body.invoke(scope, value, if (content is c21) currentComposer else p31.of(currentComposer), 0)
    }
}
