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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** How the reaction test's big button times a press (the result the backend then judges). */
@RunWith(RobolectricTestRunner::class)
class ReactionPressTest {
    private val press = object : PressGestureScope, Density by Density(1f) {
        override suspend fun awaitRelease() {}
        override suspend fun tryAwaitRelease() = true
    }

    @Test
    fun aPressIsTimedFromTheSignalLessTheTouchDelayAndOneBeforeTheSignalIsEarly() = runBlocking {
        val reported = mutableListOf<Int>()
        val lastPress = mutableLongStateOf(0L)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val signal = SystemClock.elapsedRealtime()
        ShadowSystemClock.advanceBy(Duration.ofMillis(350))
        ReactionPressHandler(TimingPhase(signal), { reported += it.reactionTime }, lastPress).invoke(press, Offset.Zero)
        assertEquals(SystemClock.elapsedRealtime(), lastPress.longValue)
        ReactionPressHandler(TimingPhase(SystemClock.elapsedRealtime() - 80), { reported += it.reactionTime }, lastPress).invoke(press, Offset.Zero)
        CountdownTicker({ reported += it.reactionTime }, lastPress, mutableStateOf(null)).invoke(press, Offset.Zero)
        assertEquals(listOf(310, 80, -1), reported)
    }
}
