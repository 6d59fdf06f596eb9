// Stand-in for androidx.compose.material3.ColorSchemeKt under its obfuscated name.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

object px0 {
    /** lightColorScheme(primary ... surfaceDim): the 36 colours by position; the newer ones keep their defaults. */
    @JvmStatic
    fun g(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, surfaceDim: Long
    ): ColorScheme = lightColorScheme(
        primary = Raw.color(primary), onPrimary = Raw.color(onPrimary),
        primaryContainer = Raw.color(primaryContainer), onPrimaryContainer = Raw.color(onPrimaryContainer),
        inversePrimary = Raw.color(inversePrimary), secondary = Raw.color(secondary),
        onSecondary = Raw.color(onSecondary), secondaryContainer = Raw.color(secondaryContainer),
        onSecondaryContainer = Raw.color(onSecondaryContainer), tertiary = Raw.color(tertiary),
        onTertiary = Raw.color(onTertiary), tertiaryContainer = Raw.color(tertiaryContainer),
        onTertiaryContainer = Raw.color(onTertiaryContainer), background = Raw.color(background),
        onBackground = Raw.color(onBackground), surface = Raw.color(surface), onSurface = Raw.color(onSurface),
        surfaceVariant = Raw.color(surfaceVariant), onSurfaceVariant = Raw.color(onSurfaceVariant),
        surfaceTint = Raw.color(surfaceTint), inverseSurface = Raw.color(inverseSurface),
        inverseOnSurface = Raw.color(inverseOnSurface), error = Raw.color(error), onError = Raw.color(onError),
        errorContainer = Raw.color(errorContainer), onErrorContainer = Raw.color(onErrorContainer),
        outline = Raw.color(outline), outlineVariant = Raw.color(outlineVariant), scrim = Raw.color(scrim),
        surfaceBright = Raw.color(surfaceBright), surfaceContainer = Raw.color(surfaceContainer),
        surfaceContainerHigh = Raw.color(surfaceContainerHigh),
        surfaceContainerHighest = Raw.color(surfaceContainerHighest),
        surfaceContainerLow = Raw.color(surfaceContainerLow),
        surfaceContainerLowest = Raw.color(surfaceContainerLowest), surfaceDim = Raw.color(surfaceDim)
    )
}
