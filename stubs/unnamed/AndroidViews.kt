// Stand-in for androidx.compose.ui.viewinterop.AndroidView_androidKt under its readable name. There is no
// Android view system in the desktop scene: the view is made once through its factory with the context
// and sits in the activity's content view while composed; (updated through update, when given) it
// stands in the layout as a placeholder box of the modifier's size.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

object AndroidViews {
    /** AndroidView(factory, modifier, update) with its default mask (update: none). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun androidView(factory: unnamed.Function1<*, *>, modifier: unnamed.Modifier?, update: unnamed.Function1<*, *>?, composer: Composer, changed: Int, mask: Int) {
        val make = factory as kotlin.jvm.functions.Function1<Context, View>
        val apply = if (mask and 4 == 0) update as kotlin.jvm.functions.Function1<View, Any?>? else null
        ReadableCompose.run(composer) {
            val context = LocalContext.current
            val view = remember { make.invoke(context) }
            DisposableEffect(view) {
                val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
                content?.addView(view)
                onDispose { content?.removeView(view) }
            }
            apply?.invoke(view)
            Box((modifier ?: androidx.compose.ui.Modifier).background(Color(0xFF2B2B2B)))
        }
    }
}
