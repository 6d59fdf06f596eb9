// Stand-in for androidx.compose.material3.OutlinedTextFieldDefaults under its obfuscated name.
package unnamed

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.Color

class ty4 private constructor() {
    /**
     * colors-0hiis_0(42 colours, selectionColors at index 10, composer, changed ×5, defaults ×2): the
     * library's colours, with the text (0-3), container (4-7), cursor (8-9) and border (11-14) colours
     * that the defaults masks mark as given; the other slots keep the library's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun d(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
        selectionColors: Any?, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long,
        c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long,
        c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long,
        c39: Long, c40: Long, c41: Long, c42: Long, composer: p31, changed0: Int, changed1: Int, changed2: Int,
        changed3: Int, changed4: Int, defaults0: Int, defaults1: Int
    ): je7 = composer.composeValue {
        fun c(index: Int, raw: Long) = if (defaults0 and (1 shl index) == 0) Raw.color(raw) else Color.Unspecified
        je7(
            OutlinedTextFieldDefaults.colors().copy(
                focusedTextColor = c(0, c0), unfocusedTextColor = c(1, c1), disabledTextColor = c(2, c2),
                errorTextColor = c(3, c3), focusedContainerColor = c(4, c4), unfocusedContainerColor = c(5, c5),
                disabledContainerColor = c(6, c6), errorContainerColor = c(7, c7), cursorColor = c(8, c8),
                errorCursorColor = c(9, c9), focusedIndicatorColor = c(11, c11), unfocusedIndicatorColor = c(12, c12),
                disabledIndicatorColor = c(13, c13), errorIndicatorColor = c(14, c14),
            )
        )
    }

    companion object {
        /** OutlinedTextFieldDefaults.INSTANCE. */
        @JvmField
        val a_4 = ty4()
    }
}
