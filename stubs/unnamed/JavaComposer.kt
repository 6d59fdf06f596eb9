// Helpers for the stand-ins (no library counterpart): call library composables through the composer
// that the Java code holds, and box the library's value classes from the raw values Java carries.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import kotlin.Unit
import kotlin.jvm.functions.Function2

/** Runs library composables in the Java caller's composition. */
@Suppress("UNCHECKED_CAST")
internal fun p31.compose(content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(unwrap(), 0)
}

/** Runs a library composable that returns a value in the Java caller's composition. */
@Suppress("UNCHECKED_CAST")
internal fun <T> p31.composeValue(content: @Composable () -> T): T {
    var result: Any? = null
    compose { result = content() }
    return result as T
}

/** The library's value classes from the raw long or int that Java carries. */
internal object Raw {
    private val textUnitBox = TextUnit::class.java.getMethod("box-impl", java.lang.Long.TYPE)
    private val textAlignBox = TextAlign::class.java.getMethod("box-impl", Integer.TYPE)
    private val strokeCapBox = StrokeCap::class.java.getMethod("box-impl", Integer.TYPE)

    fun color(raw: Long): Color = Color(raw.toULong())

    fun textUnit(raw: Long): TextUnit = textUnitBox.invoke(null, raw) as TextUnit

    fun textUnitRaw(unit: TextUnit): Long = (unit as Any).javaClass.getMethod("unbox-impl").invoke(unit) as Long

    fun textAlign(raw: Int): TextAlign = textAlignBox.invoke(null, raw) as TextAlign

    fun textAlignRaw(align: TextAlign): Int = (align as Any).javaClass.getMethod("unbox-impl").invoke(align) as Int

    fun strokeCap(raw: Int): StrokeCap = strokeCapBox.invoke(null, raw) as StrokeCap

    private val constraintsBox = Constraints::class.java.getMethod("box-impl", java.lang.Long.TYPE)

    fun constraints(raw: Long): Constraints = constraintsBox.invoke(null, raw) as Constraints

    fun constraintsRaw(constraints: Constraints): Long =
        (constraints as Any).javaClass.getMethod("unbox-impl").invoke(constraints) as Long

    /** Size, Offset and CornerRadius pack two floats: the first in the high half, the second in the low. */
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun second(packed: Long): Float = Float.fromBits(packed.toInt())
}
