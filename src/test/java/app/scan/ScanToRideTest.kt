package app.scan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import backend.ContainerBackend
import org.junit.Assert.assertEquals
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
 * Starting a ride by the vehicle's code in SecondActivity's own graph (NavRouteHandler's, from the
 * splash screen) with a stored session, against the backend replacement: the home's scan button,
 * the code typed in place of a scan, the vehicle's start-ride screen (first its reaction test when the
 * vehicle asks for one), the unlock.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanToRideTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val nav: NavController get() = rule.navigator.navController

    private fun route() = nav.currentBackStackEntry?.destination?.route

    private fun screen() = rule.activity.window.decorView

    private fun texts() = ComposeTree.texts(screen())

    private fun click(text: String) = ComposeTree.clickText(screen(), text)

    private fun reach(route: String) {
        ComposeTree.settle { route() == route }
        ComposeTree.settle()
        assertEquals(route, route())
    }

    /** From the start with a stored session: home. */
    private fun start() {
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.backend.wallet["balance"] = 10.0
        rule.launch()
        reach("homeRoute")
    }

    /** On the home: Scan to ride, Type the code, [code], Confirm. */
    private fun typeTheCode(code: String) {
        ComposeTree.settle { texts().contains("Scan to ride") }
        // The map's large scan button, through its click action (its node has no bounds under Robolectric).
        ComposeTree.nodes(screen()).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Scan to ride" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        reach("scanCodeRoute/{argumentPlaceholder}")
        click("Type the code")
        reach("codeInputRoute/{argumentPlaceholder}")
        // The code input is a sheet (a dialog of its own).
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeTree.nodes(sheet).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        ComposeTree.settle()
        ComposeTree.clickText(sheet, "Confirm")
    }

    @Test
    fun aTypedCodeAfterARefusedOneOpensTheVehiclesStartRideScreenWhoseUnlockStartsTheRide() {
        start()
        // A refused code first: the home takes each code the input hands back, not only the first.
        typeTheCode("999")
        ComposeTree.settle { route()?.startsWith("apiErrorRoute/") == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeTree.settle { ComposeTree.texts(dialog).contains("No vehicle has the code 999.") }
        ComposeTree.clickText(dialog, "OK")
        reach("homeRoute")
        typeTheCode("102")
        reach("startRideRoute/{argumentPlaceholder}")
        assertTrue(texts().toString(), texts().containsAll(listOf("Scooter 102", "Unlock")))
        click("Unlock")
        reach("homeRoute")
        @Suppress("UNCHECKED_CAST")
        val vehicle = rule.backend.ride!!["vehicle"] as Map<String, Any?>
        assertEquals(2, (vehicle["id"] as Number).toInt())
    }

    @Test
    fun aVehicleThatAsksForAReactionTestOpensItFirstAndAPassOnGreenOpensItsStart() {
        rule.backend.vehicles.first { it["id"] == 3 }["reactionTestId"] = 1
        start()
        typeTheCode("103")
        reach("reactionTestRoute/{argumentPlaceholder}")
        ComposeTree.settle { texts().contains("Wait for green, then tap") }
        click("Wait for green, then tap")
        assertTrue(texts().toString(), texts().contains("Too early. Wait for green."))
        ComposeTree.settle { texts().contains("Tap now!") }
        ComposeTree.settle()
        click("Tap now!")
        reach("startRideRoute/{argumentPlaceholder}")
        assertTrue(texts().toString(), texts().containsAll(listOf("Bike 201", "Unlock")))
        click("Unlock")
        reach("homeRoute")
        @Suppress("UNCHECKED_CAST")
        val vehicle = rule.backend.ride!!["vehicle"] as Map<String, Any?>
        assertEquals(3, (vehicle["id"] as Number).toInt())
    }
}
