// Stand-in for androidx.compose.ui.layout.MeasureResult under its obfuscated name: it holds the
// library's result.
package unnamed

import androidx.compose.ui.layout.MeasureResult

class h74(@JvmField val result: MeasureResult)
