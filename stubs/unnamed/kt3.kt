// Stand-in for androidx.compose.foundation.lazy.LazyItemScope under its obfuscated name: it holds the
// library's item scope, which hv3 hands to the Java item content.
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

class kt3(@JvmField val scope: LazyItemScope)
