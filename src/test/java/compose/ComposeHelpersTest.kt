/*
 * Checks three Compose helpers. The first computes a dropdown's transform origin from the anchor
 * and popup bounds. The second reports the outer bounds of a list of pending intervals. The third
 * is a signal that resumes a suspended waiter once a layout is positioned.
 */
package compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntRect
import app.ui.compose.RectUnionLambda
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposeHelpersTest {
    @Test
    fun dropdownTransformOriginIsTheCentreOfTheOverlap() {
        val state = mutableStateOf<Any?>(null)
        RectUnionLambda(state, 0).invoke(IntRect(0, 0, 100, 100), IntRect(50, -200, 150, -100))
        // The horizontal overlap of 0..100 and 50..150 is 50..100, centred at 75, which lies 25
        // into the popup's width of 100 from its left edge at 50, giving 0.25. The popup lies
        // wholly above the anchor, so the vertical origin is its bottom edge, 1.
        assertEquals(TransformOrigin(0.25f, 1f), state.value)
    }

    @Test
    fun pendingIntervalsReportTheirOuterBounds() {
        val pending = PendingIntervals()
        pending.intervals.add(IntervalRange(4, 9))
        pending.intervals.add(IntervalRange(2, 5))
        assertEquals(2, pending.minStart())
        assertEquals(9, pending.maxEnd())
        // With no intervals there is no maximum, so maxEnd throws rather than returning a default.
        assertThrows(NoSuchElementException::class.java) { PendingIntervals().maxEnd() }
    }

    @Test
    fun completionSignalResumesItsWaiterOnFirstLayout() = runBlocking {
        val signal = CompletionSignal()
        val waiter = launch(start = CoroutineStart.UNDISPATCHED) { signal.awaitCompletion() }
        assertFalse(waiter.isCompleted)

        // A proxy whose every method returns null is enough, because completion comes from the
        // callback itself.
        val coordinates = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LayoutCoordinates::class.java)) { _, _, _ -> null }
        signal.onGloballyPositioned(coordinates as LayoutCoordinates)
        waiter.join()
        assertTrue(signal.completed)
        // A second await after completion returns at once; if it suspended, runBlocking would
        // never finish.
        signal.awaitCompletion()
    }
}
