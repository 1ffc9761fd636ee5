package app.sharing.map

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReserveCountDownTimerTest {
    /** Each tick shows the time since the reservation began: the offset it started with plus the ticks so far. */
    @Test
    fun ticksShowTheTimeSinceTheReservationBegan() {
        val text = mutableStateOf("")
        val timer = ReserveCountDownTimer(text, 60_000L)
        timer.onTick(Long.MAX_VALUE - 5_000L)
        assertEquals("1:05", text.value)
        timer.onTick(Long.MAX_VALUE - 3_600_000L)
        assertEquals("1:01:00", text.value)
    }
}
