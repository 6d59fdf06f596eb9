// Stand-in for androidx.compose.material3.TextFieldColors under its obfuscated name: it holds the
// library's colours (uy4 unwraps them).
package unnamed

import androidx.compose.material3.TextFieldColors

class je7(@JvmField val colors: TextFieldColors)
