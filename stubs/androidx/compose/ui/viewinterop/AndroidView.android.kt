// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Android only). There is no Android view
// system in the desktop scene: the view is made once through its factory with the context and sits in
// the activity's content view while composed, update runs after each composition that reads new state,
// onRelease when it leaves; in the layout it stands as a placeholder box of the modifier's size.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** AndroidView(factory, modifier, onReset, onRelease, update). */
@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    val release = rememberUpdatedState(onRelease)
    DisposableEffect(view) {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
        content?.addView(view)
        onDispose {
            content?.removeView(view)
            release.value(view)
        }
    }
    SideEffect { update(view) }
    Box(modifier.background(Color(0xFF2B2B2B)))
}
