// Stand-in for Compose Android's Font(resId) (Compose desktop has none): the app's font resource,
// read from the running application's resources.
@file:JvmName("ResourceFontKt")

package androidx.compose.ui.text.font

import android.app.ActivityThread

fun Font(resId: Int): Font {
    val bytes = ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() }
    return androidx.compose.ui.text.platform.Font("res:$resId", bytes)
}
