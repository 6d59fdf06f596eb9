// Stand-in for androidx.compose.runtime.EffectsKt under its readable name.
package unnamed

import androidx.compose.runtime.DisposableEffect

object Effects {
    /** DisposableEffect(key, effect): the effect gets the scope as a DisposableEffectScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key: Any?, effect: unnamed.Function1<*, *>, composer: Composer, changed: Int) {
        val body = effect as kotlin.jvm.functions.Function1<Any?, Any?>
        ReadableCompose.run(composer) {
            DisposableEffect(key) { body.invoke(DisposableEffectScope(this)) as androidx.compose.runtime.DisposableEffectResult }
        }
    }

    /** DisposableEffect(key1, key2, key3, effect): the effect gets the scope as a DisposeScope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key1: Any?, key2: Any?, key3: Any?, effect: Callback1<*, *>, composer: p31, changed: Int) {
        val body = effect as kotlin.jvm.functions.Function1<Any?, Any?>
        ReadableCompose.run(composer) {
            DisposableEffect(key1, key2, key3) { body.invoke(DisposeScope(this)) as androidx.compose.runtime.DisposableEffectResult }
        }
    }
}
