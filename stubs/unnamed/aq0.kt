// Stand-in for androidx.compose.material3.CardKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.ui.Modifier

object aq0 {
    /**
     * Card(modifier, shape, colors, elevation, border, content); the mask bits take the library's
     * defaults. The Java content gets the card's column scope as an iz0.
     */
    @JvmStatic
    fun a(
        modifier: xh4?, shape: qa6?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: ks2<*, *, *, *>, composer: p31, changed: Int, defaults: Int
    ) = composer.compose {
        Card(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            shape = shape?.takeIf { defaults and 2 == 0 }?.shape ?: CardDefaults.shape,
            colors = colors?.takeIf { defaults and 4 == 0 } ?: CardDefaults.cardColors(),
            elevation = elevation?.takeIf { defaults and 8 == 0 } ?: CardDefaults.cardElevation(),
            border = border?.takeIf { defaults and 16 == 0 },
        ) {
            JavaContent.invoke(content, iz0.of(this))
        }
    }
}
