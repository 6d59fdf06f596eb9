// Stand-in for androidx.compose.animation.AnimatedVisibilityScope under its obfuscated name: it holds
// the library's scope, which gj hands to the Java content.
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope

class hj(@JvmField val scope: AnimatedVisibilityScope)
