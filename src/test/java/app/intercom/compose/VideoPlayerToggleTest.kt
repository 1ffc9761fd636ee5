/*
 * Checks the two behaviours of VideoPlayerToggle that its third argument selects. 0 sets the
 * playing flag to true and clears the stored view. 1 flips the flag on each call.
 */
package app.intercom.compose

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VideoPlayerToggleTest {
    @Test
    fun startMarksPlayingAndClearsTheViewWhileToggleFlipsTheFlag() {
        val playing = mutableStateOf<Any?>(false)
        val view = mutableStateOf<Any?>("old view")
        // Starting clears the view even though it held a value.
        VideoPlayerToggle(playing, view, 0).invoke()
        assertEquals(true, playing.value)
        assertNull(view.value)

        // With no VideoView set the flag still flips, each call.
        val toggle = VideoPlayerToggle(playing, view, 1)
        toggle.invoke()
        assertEquals(false, playing.value)
        // A second invoke on the same object flips the flag back, so it reads the current value on
        // each call.
        toggle.invoke()
        assertEquals(true, playing.value)
    }
}
