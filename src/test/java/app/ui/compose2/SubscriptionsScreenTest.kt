package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

/** subscriptionsRoute's screen (ComposableHolder.previewComposable, y4_2.b) in SecondActivity's host, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionsScreenTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private val component get() = rule.component
    private val decor get() = activity.window.decorView
    private val screen = "subscriptionsRoute/{argumentPlaceholder}"

    @Before
    fun start() {
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            RouteBuilder.composable(this, screen, null, null, null, null, null, ComposableHolder.previewComposable, 254)
            RouteBuilder.composable(this, "cancelSubscriptionRoute/{argumentPlaceholder}", null, null, null, null, null, HOME, 254)
        }
        component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(screen, 0)))
        ComposeTree.settle { "Day pass" in ComposeTree.texts(decor) }
    }

    @Test
    fun aPlanIsBoughtWithTheWalletShownAsHeldAndCanBeCancelled() {
        rule.backend.wallet["balance"] = 7.0
        ComposeTree.clickText(decor, "Day pass")
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Buy")
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        ComposeTree.clickText(dialog.window!!.decorView, "OK")
        ComposeTree.settle { !dialog.isShowing }
        assertEquals(2.0, rule.backend.wallet["balance"])
        assertTrue(ComposeTree.texts(decor).any { it.startsWith("Valid until") })

        ComposeTree.clickText(decor, "Cancel")
        ComposeTree.settle { nav.currentBackStackEntry?.destination?.route == "cancelSubscriptionRoute/{argumentPlaceholder}" }
        assertEquals("cancelSubscriptionRoute/{argumentPlaceholder}", nav.currentBackStackEntry?.destination?.route)
    }

    companion object {
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}
