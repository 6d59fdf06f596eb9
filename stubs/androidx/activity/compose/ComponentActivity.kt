// Stand-in for androidx.activity.compose.setContent: the composition runs in Compose desktop's
// headless ImageComposeScene, phone-sized, with the activity as LocalContext and as the owner of the
// screens' view models. The scene is the screen.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The phone screen: 360 × 760 dp at density 2. */
const val SCREEN_WIDTH_PX = 720
const val SCREEN_HEIGHT_PX = 1520
const val SCREEN_DENSITY = 2f

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val activity = this
    val scene = ImageComposeScene(SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX, Density(SCREEN_DENSITY)) {
        CompositionLocalProvider(LocalContext provides activity, LocalViewModelStoreOwner provides activity) { content() }
    }
    setComposeHost(scene, AutoCloseable { scene.close() })
}
