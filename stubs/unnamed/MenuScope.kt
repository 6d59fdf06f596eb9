// Stand-in for androidx.compose.foundation.layout.ColumnScope under its readable name as the receiver of a
// material3 DropdownMenu's content: the library's column scope itself.
package unnamed

typealias MenuScope = androidx.compose.foundation.layout.ColumnScope
