// Stand-in for androidx.compose.material3.ButtonDefaults under its obfuscated name.
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color

class r80 private constructor() {
    /** buttonColors-ro_MJ88(container, content, disabledContainer, disabledContent); omitted ones are unspecified. */
    fun b(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: p31, changed: Int, mask: Int): ButtonColors {
        fun color(bit: Int, value: Long) = if (mask and (1 shl bit) == 0) Raw.color(value) else Color.Unspecified
        val colors = listOf(color(0, container), color(1, content), color(2, disabledContainer), color(3, disabledContent))
        return composer.composeValue { ButtonDefaults.buttonColors(colors[0], colors[1], colors[2], colors[3]) }
    }

    companion object {
        /** ButtonDefaults.INSTANCE. */
        @JvmField
        val a = r80()

        /** ButtonDefaults.$stable. */
        @JvmField
        val o = 0
    }
}
