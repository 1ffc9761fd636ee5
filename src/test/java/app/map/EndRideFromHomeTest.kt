package app.map

import android.location.Location
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import backend.ContainerBackend
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceStorage
import tormevan.app.features.ComposeTree

/**
 * Ending a ride from the home in SecondActivity's own graph, against the backend replacement: the
 * ride started by the typed code, the home's rides in progress offer ending it, the end-ride screen
 * ends it where the rider stands, and the home offers scanning again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EndRideFromHomeTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val nav: NavController get() = rule.navigator.navController

    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun screen() = rule.activity.window.decorView

    private fun texts() = ComposeTree.texts(screen())

    private fun reach(route: String) {
        ComposeTree.settle { route() == route }
        ComposeTree.settle()
        assertEquals(route, route())
    }

    /** Clicks the node showing [text] through its click action (the map's panels have no bounds under Robolectric). */
    private fun press(text: String) {
        ComposeTree.settle { texts().contains(text) }
        ComposeTree.nodes(screen()).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theHomeEndsTheRideStartedByTheTypedCode() {
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.backend.wallet["balance"] = 20.0
        rule.launch()
        rule.component.locationObserver.coroutineScope = Dispatchers.Unconfined
        rule.component.locationObserver.publishLocation(Location("test").also { it.latitude = 52.5205; it.longitude = 13.4095 }, false)
        reach("homeRoute")
        press("Scan to ride")
        reach("scanCodeRoute/{argumentPlaceholder}")
        ComposeTree.clickText(screen(), "Type the code")
        reach("codeInputRoute/{argumentPlaceholder}")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeTree.nodes(sheet).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("102"))
        ComposeTree.settle()
        ComposeTree.clickText(sheet, "Confirm")
        reach("startRideRoute/{argumentPlaceholder}")
        ComposeTree.clickText(screen(), "Unlock")
        reach("homeRoute")
        ComposeTree.settle { texts().contains("Rides in progress") }
        // The ride's row (its vehicle's name and code) and its end.
        assertTrue(texts().toString(), "Scooter 102 102" in texts() && "End the ride" in texts() && "Scan to ride" !in texts())
        press("End the ride")
        reach("endRideRoute/{argumentPlaceholder}")
        ComposeTree.clickText(screen(), "End ride here")
        reach("homeRoute")
        assertNull(rule.backend.ride)
        assertEquals(18.75, rule.backend.wallet["balance"] as Double, 0.001)
        assertEquals("Scooter 102", rule.backend.history.first()["vehicleName"])
        ComposeTree.settle { texts().contains("Scan to ride") }
        assertTrue(texts().toString(), "Scan to ride" in texts() && "End the ride" !in texts())
    }
}
