package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color

/** A "#RRGGBB" or "#AARRGGBB" colour (the "#" may be left out), or [default] for null or anything else. */
fun String?.toColor(default: Color): Color {
    val hex = this?.trim()?.removePrefix("#") ?: return default
    val argb = when (hex.length) {
        6 -> hex.toLongOrNull(16)?.or(0xFF000000)
        8 -> hex.toLongOrNull(16)
        else -> null
    }
    return argb?.let { Color(it) } ?: default
}
