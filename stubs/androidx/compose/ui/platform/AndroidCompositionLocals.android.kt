// Stand-in for Compose Android's LocalContext (Compose desktop has none); the Compose host provides it.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/** LocalContext under its obfuscated getter name. */
fun g(): ProvidableCompositionLocal<Context> = LocalContext
