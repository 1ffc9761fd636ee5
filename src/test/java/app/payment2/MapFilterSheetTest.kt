/*
 * Tests the map filter sheet in a Robolectric activity. Each callback appends a marker string to
 * calls, so the order of the entries in calls shows which toggles reached their handlers and with
 * what state. A snapshot state for the group ride is switched after the first checks, which
 * recomposes the sheet so its locked form can be checked in the same activity.
 */
package app.payment2

import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.localization.Translations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tormevan.app.features.ComposeTree

/** The home map's filter sheet: each toggle hands on its new state; a group ride keeps its type. */
@RunWith(RobolectricTestRunner::class)
class MapFilterSheetTest {
    @Test
    fun theSheetHandsOnEachToggleAndAGroupRideLocksTheTypes() {
        // A duration scale of zero makes animations finish at once, so settling does not wait on
        // them.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val calls = mutableListOf<String>()
        val groupRide = mutableStateOf(false)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        activity.setContent {
            // bike starts selected and parking starts on, and no station value is passed. Every
            // callback records a string, so the test can check the order of the calls.
            VehicleFilterContent(
                Translations(activity), listOf("scooter", "bike"), groupRide.value, listOf("bike"), { type, on -> calls += "$type $on" },
                { calls += "clear" }, true, { calls += "parking $it" }, null, { calls += "stations $it" },
            )
        }
        val decor = activity.window.decorView
        // Waits for the composition to show the type labels before reading the texts.
        ComposeTree.settle { "scooter" in ComposeTree.texts(decor) }
        val shown = ComposeTree.texts(decor)
        assertTrue(shown.toString(), shown.containsAll(listOf("Filter", "Clear all", "scooter", "bike", "Parking points")))
        // No stations: no switch for them.
        assertFalse(shown.toString(), "Stations" in shown)
        ComposeTree.clickText(decor, "scooter")
        ComposeTree.clickText(decor, "bike")
        ComposeTree.clickText(decor, "Parking points")
        ComposeTree.clickText(decor, "Clear all")
        // Each toggle reports the opposite of its starting state: scooter was off and turns on,
        // bike was selected and turns off, and parking was on and turns off.
        assertEquals(listOf("scooter true", "bike false", "parking false", "clear"), calls)

        groupRide.value = true
        // Changing the snapshot state recomposes the sheet, and the wait ends once Clear all has
        // gone.
        ComposeTree.settle { "Clear all" !in ComposeTree.texts(decor) }
        ComposeTree.clickText(decor, "scooter")
        // Clicking a type during a group ride adds no call, so the count stays at four.
        assertEquals(4, calls.size)
        // The activity is taken through its remaining lifecycle so that it is torn down after the
        // test.
        screen.pause().stop().destroy()
    }
}
