/*
 * Tests how the reaction test's big button times a press, calling the press handlers directly with
 * a stub gesture scope and Robolectric's system clock. Each handler reports a result through its
 * callback into reported and stores the moment of the press in lastPress.
 */
package app.reaction

import android.os.SystemClock
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** How the reaction test's big button times a press (the result the backend then judges). */
@RunWith(RobolectricTestRunner::class)
class ReactionPressTest {
    /**
     * The stub scope returns at once from awaiting a release and uses a density of 1.
     */
    private val press = object : PressGestureScope, Density by Density(1f) {
        override suspend fun awaitRelease() {}
        override suspend fun tryAwaitRelease() = true
    }

    @Test
    fun aPressIsTimedFromTheSignalLessTheTouchDelayAndOneBeforeTheSignalIsEarly() = runBlocking {
        val reported = mutableListOf<Int>()
        val lastPress = mutableLongStateOf(0L)
        // The clock is moved forward one second so that the signal time computed next is not
        // negative.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The signal is placed 350 ms before now.
        val signal = SystemClock.elapsedRealtime() - 350
        ReactionPressHandler(TimingPhase(signal), { reported += it.reactionTime }, lastPress).invoke(press, Offset.Zero)
        val after = SystemClock.elapsedRealtime()
        assertTrue(lastPress.longValue in signal + 350..after)
        // The lower bound of 310 is the 350 ms since the signal less the 40 ms touch delay; the
        // upper bound allows for time that passes during the call.
        assertTrue("${reported[0]}", reported[0] in 310..(after - signal - 40).toInt())
        ReactionPressHandler(TimingPhase(SystemClock.elapsedRealtime() - 50), { reported += it.reactionTime }, lastPress).invoke(press, Offset.Zero)
        // The second press, 50 ms after its signal, must report between 50 and 100.
        assertTrue("${reported[1]}", reported[1] in 50..100)
        CountdownTicker({ reported += it.reactionTime }, lastPress, mutableStateOf(null)).invoke(press, Offset.Zero)
        // A press handled by CountdownTicker, which comes before the signal, reports -1.
        assertEquals(-1, reported[2])
    }
}
