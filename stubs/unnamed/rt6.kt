// Stand-in for androidx.compose.runtime.SkippableUpdater under its obfuscated name: it holds the
// composer that wq3's materializer updates the node through.
package unnamed

class rt6<T> private constructor(@JvmField val composer: p31) {
    companion object {
        /** SkippableUpdater.box-impl. */
        @JvmStatic
        fun <T> a(composer: p31): rt6<T> = rt6(composer)

        /** SkippableUpdater.constructor-impl. */
        @JvmStatic
        fun b(composer: p31): p31 = composer
    }
}
