package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class PaddingStateTest {
    @Test
    fun startAndEndFollowTheLayoutDirection() {
        val padding = PaddingState()
        padding.setDefault(1, 2)
        assertEquals(listOf(1, 2), listOf(padding.start, padding.end))
        padding.setPending(4, 8)
        padding.setRtl(true)
        assertEquals(listOf(4, 8), listOf(padding.start, padding.end))
    }
}
