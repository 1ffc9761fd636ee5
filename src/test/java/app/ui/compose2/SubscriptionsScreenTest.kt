/*
 * Renders the subscriptions screen inside SecondActivity under Robolectric's native graphics, and
 * drives it through its texts. start() gives the host three routes: home and the cancel route show
 * a plain "home" text, and the subscriptions route shows the screen under test. open() then
 * navigates there through the app's navigation controller. The rule collects no navigator commands
 * here, so the host follows them and tests check the back stack's route. Bottom sheets are read
 * from the latest shown dialog, and ComposeTree.settle with a predicate waits for each state.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import app.home.RouteBuilder
import app.nav.args.RouteArgs
import backend.ContainerBackend
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tormevan.app.features.ComposeTree

/** subscriptionsRoute's screen (ComposableHolder.previewComposable, SubscriptionUiHelpers.SubscriptionScreen) in SecondActivity's host, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionsScreenTest {
    /**
     * With false, the navigation host consumes the navigator's commands instead of the rule's
     * channel.
     */
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private val component get() = rule.component
    private val decor get() = activity.window.decorView
    /**
     * The same pattern both registers the destination and is navigated to.
     */
    private val screen = "subscriptionsRoute/{argumentPlaceholder}"

    @Before
    fun start() {
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            RouteBuilder.composable(this, screen, null, null, null, null, null, ComposableHolder.previewComposable, 254)
            // Registered so that the Cancel press has a destination to reach.
            RouteBuilder.composable(this, "cancelSubscriptionRoute/{argumentPlaceholder}", null, null, null, null, null, HOME, 254)
        }
    }

    /**
     * Goes through the app's navigation controller, as the screen's own requests do.
     */
    private fun open() = component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(screen, 0)))

    /**
     * Presses a node through its click action: under Robolectric the nodes that this screen adds after its first
     * layout stay unplaced (zero bounds), so a touch can't reach them.
     */
    private fun press(text: String) {
        // Matches a node whose text list holds exactly this text and throws if there is none, then
        // calls its click action directly.
        ComposeTree.nodes(decor).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()
        // Lets the click's recomposition and ViewModel work run before the caller checks anything.
        ComposeTree.settle()
    }

    /**
     * Null when no dialog was shown or the latest one has closed, which the tests use to mean the
     * sheet is gone.
     */
    private fun sheetTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { ComposeTree.texts(it.window!!.decorView) }

    @Test
    fun withNoAreaPickedTheAreaSheetOpensAndTheAreaPickedShowsItsPlans() {
        open()
        // With no area picked, the area sheet opens by itself; this waits until it lists Campus.
        ComposeTree.settle { sheetTexts()?.contains("Campus") == true }
        assertTrue(ComposeTree.texts(decor).contains("Choose an area to see its plans."))
        ComposeTree.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Campus")
        // Waits for both the sheet to close and a Day pass row to appear.
        ComposeTree.settle { sheetTexts() == null && ComposeTree.texts(decor).any { it.startsWith("Day pass") } }
        assertTrue(ComposeTree.texts(decor).contains("Area Campus"))
        // Plans outside Campus, such as Month pass, are filtered out.
        assertTrue(ComposeTree.texts(decor).none { it.startsWith("Month pass") })
    }

    @Test
    fun aPlanIsBoughtWithTheWalletShownAsHeldAndCanBeCancelled() {
        // Plans that name no area: the screen lists them at once.
        rule.backend.plans.forEach { it["areaIds"] = emptyList<Int>() }
        // 7.0 covers the Day pass and leaves the 2.0 checked after the purchase.
        rule.backend.wallet["balance"] = 7.0
        open()
        ComposeTree.settle { ComposeTree.texts(decor).any { it.startsWith("Day pass") } }
        // A further settle lets the list finish its layout before the row is clicked.
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Day pass")
        ComposeTree.settle { "Buy" in ComposeTree.texts(decor) }
        // Buy appears after the first layout, so it is pressed through its action.
        press("Buy")
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        ComposeTree.clickText(dialog.window!!.decorView, "OK")
        ComposeTree.settle { !dialog.isShowing }
        assertEquals(2.0, rule.backend.wallet["balance"])
        // "Valid until" marks the plan as held.
        assertTrue(ComposeTree.texts(decor).any { it.startsWith("Valid until") })

        press("Cancel")
        ComposeTree.settle { nav.currentBackStackEntry?.destination?.route == "cancelSubscriptionRoute/{argumentPlaceholder}" }
        assertEquals("cancelSubscriptionRoute/{argumentPlaceholder}", nav.currentBackStackEntry?.destination?.route)
    }

    companion object {
        /**
         * Placeholder content for the routes that the tests only navigate to.
         */
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}
