// Stand-in for androidx.compose.material3.Typography under its obfuscated name: it holds the
// library's type set.
package unnamed

import androidx.compose.material3.Typography

class cs7(@JvmField val typography: Typography) {
    /** Typography(displayLarge ... labelSmall). */
    constructor(
        displayLarge: mi7, displayMedium: mi7, displaySmall: mi7, headlineLarge: mi7, headlineMedium: mi7,
        headlineSmall: mi7, titleLarge: mi7, titleMedium: mi7, titleSmall: mi7, bodyLarge: mi7, bodyMedium: mi7,
        bodySmall: mi7, labelLarge: mi7, labelMedium: mi7, labelSmall: mi7
    ) : this(
        Typography(
            displayLarge.style, displayMedium.style, displaySmall.style, headlineLarge.style, headlineMedium.style,
            headlineSmall.style, titleLarge.style, titleMedium.style, titleSmall.style, bodyLarge.style,
            bodyMedium.style, bodySmall.style, labelLarge.style, labelMedium.style, labelSmall.style
        )
    )

    /** getBodyMedium. */
    fun b() = mi7(typography.bodyMedium)

    /** getHeadlineSmall. */
    fun i() = mi7(typography.headlineSmall)
}
