/*
 * Checks that nextLongRange returns values from start inclusive to end exclusive across small,
 * negative, large-offset and nearly full-width ranges, and that it rejects an empty range.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomRangeTest {
    private val random: RandomBase = RandomBase.serializedDefault

    @Test
    fun nextLongRangeStaysInsideEachKindOfRange() {
        // 200 draws from a width of 4 are all but sure to hit every value.
        assertEquals(setOf(0L, 1L, 2L, 3L), List(200) { random.nextLongRange(0, 4) }.toSet())
        repeat(200) {
            assertTrue(random.nextLongRange(-5, 95) in -5L until 95L)
            assertTrue(random.nextLongRange(1L shl 40, (1L shl 40) + (1L shl 33)) in (1L shl 40) until (1L shl 40) + (1L shl 33))
            // This range is 2^64 − 2 wide, too wide for a Long; its lower bound leaves out
            // MIN_VALUE, so that value must never come out.
            assertTrue(random.nextLongRange(Long.MIN_VALUE + 1, Long.MAX_VALUE) != Long.MIN_VALUE)
        }
        assertEquals(7L, random.nextLongRange(7, 8))
        // A start equal to the end leaves no value to return.
        assertThrows(IllegalArgumentException::class.java) { random.nextLongRange(3, 3) }
    }
}
