/*
 * Robolectric tests that launch the activity through the ContainerBackend rule and move the main
 * looper by hand until the app's ViewModel reports its state. The first test waits for loading to
 * finish and checks the colours taken from the backend's settings. It then draws the window into a
 * PNG file. The second test sets the backend's "blocked" setting before launch and checks that
 * loading ends without the app counting as loaded. Both tests start collectors on the ViewModel's
 * scope, and the assertions read values those collectors keep up to date.
 */
package tormevan.app.features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import backend.ContainerBackend
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecondActivityTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)

    /**
     * Alternates 50 ms of looper time with 20 ms of real sleep, so work that finishes on other
     * threads can post back to the main thread. It gives up after 10 s of wall time without
     * failing, and leaves the assertions that follow to report the timeout.
     */
    private fun pumpUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startsAndReadsSettingsAndSlidersFromTheBackend() {
        val activity = rule.launch()
        val vm = activity.appViewModel
        var loaded = false
        vm.viewModelScope.launch { vm.appLoaded.collect { loaded = it } }
        vm.viewModelScope.launch { vm.state.collect {} }

        // forceLoading must be false as well, so the wait covers both the load and the end of the
        // forced loading state.
        pumpUntil { loaded && !vm.forceLoading.value }
        assertTrue("appLoaded", loaded)
        assertEquals(false, vm.isInitialNavigationReadyState.value)
        // Colours arrive separately from the load, so this is its own wait. Black is also the
        // fallback colour, as the check below on spotName shows.
        pumpUntil { vm.state.value.first.themeColor != Color.Black }
        val (colors, extended) = vm.state.value
        assertEquals(Color(0xFF2E7D32), colors.themeColor)
        assertEquals(Color(0xFFC62828), extended.badgeColor)
        // a colour the settings leave out takes the fallback
        assertEquals(Color.Black, colors.spotName)

        val decor = activity.window.decorView
        // Uses the decor view's laid-out size. The NATIVE graphics mode on the class is what lets
        // draw produce real pixels here.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screenshots/second-activity.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(png.length() > 0)
    }

    @Test
    fun blockedSettingsKeepTheAppFromLoading() {
        // Set before launch so that the app's first read of the settings already sees it.
        rule.backend.settings["blocked"] = true
        val activity = rule.launch()
        val vm = activity.appViewModel
        var loaded: Boolean? = null
        vm.viewModelScope.launch { vm.appLoaded.collect { loaded = it } }
        pumpUntil { !vm.forceLoading.value }
        assertEquals(false, vm.forceLoading.value)
        // A further 200 ms lets a late emission arrive. loaded starts as null, so reading false
        // proves that appLoaded did emit, and that it emitted false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(false, loaded)
    }
}
