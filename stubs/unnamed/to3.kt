// Stand-in for androidx.compose.foundation.text.KeyboardOptions under its obfuscated name: it holds the
// library's options (f30 unwraps them).
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

class to3(@JvmField val options: KeyboardOptions) {
    /**
     * KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction, platformImeOptions, mask,
     * marker) from the raw ints Java carries; what the mask omits takes the library's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, platformImeOptions: Any?, mask: Int, marker: Any?) : this(
        KeyboardOptions(
            capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else box(KeyboardCapitalization::class.java, capitalization),
            autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrect,
            keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else box(KeyboardType::class.java, keyboardType),
            imeAction = if (mask and 8 != 0) ImeAction.Unspecified else box(ImeAction::class.java, imeAction),
        )
    )

    private companion object {
        /** The value class of the raw int. */
        fun <T> box(type: Class<T>, raw: Int): T = type.cast(type.getMethod("box-impl", Integer.TYPE).invoke(null, raw))
    }
}
