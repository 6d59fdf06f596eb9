// Stand-in for androidx.compose.ui.window.DialogProperties under its obfuscated name: it holds the
// library's properties. Android's third argument, the secure-flag policy, has no desktop counterpart.
package unnamed

import androidx.compose.ui.window.DialogProperties

class ns1(@JvmField val properties: DialogProperties) {
    /** DialogProperties(dismissOnBackPress, dismissOnClickOutside, securePolicy) with its default mask. */
    @Suppress("UNUSED_PARAMETER")
    constructor(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Any?, mask: Int, marker: Any?) : this(
        DialogProperties(
            dismissOnBackPress = mask and 1 != 0 || dismissOnBackPress,
            dismissOnClickOutside = mask and 2 != 0 || dismissOnClickOutside,
        )
    )
}
