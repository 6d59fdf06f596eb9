// Stand-in for Compose Android's LocalContext (Compose desktop has none); the Compose host provides it.
// LocalLifecycleOwner: the host's owner (LifecycleHolder.HOST), resumed while the host runs.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/** LocalContext under its obfuscated getter name. */
fun g(): ProvidableCompositionLocal<Context> = LocalContext

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { unnamed.LifecycleHolder.HOST }
