// Stand-in for androidx.compose.ui.viewinterop.AndroidView_androidKt under its readable name in the
// Java files: AndroidViews' AndroidView.
package unnamed

object ViewInterop {
    /** AndroidView(factory, modifier, update) with its default mask. */
    @JvmStatic
    fun androidView(factory: Callback1<*, *>, modifier: UiModifier?, update: Callback1<*, *>?, composer: p31, changed: Int, mask: Int) =
        AndroidViews.androidView(factory, modifier?.let { xh4.of(it) }, update, composer as? Composer ?: Composer.of(composer.unwrap()), changed, mask)
}
