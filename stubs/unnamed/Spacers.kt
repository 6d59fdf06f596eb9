// Stand-in for androidx.compose.foundation.layout.SpacerKt under its readable name.
package unnamed

import androidx.compose.foundation.layout.Spacer

object Spacers {
    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: unnamed.Modifier, composer: Composer, changed: Int) {
        ReadableCompose.run(composer) { Spacer(modifier) }
    }
}
