package app.ui.compose2

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.RouteBuilder
import app.nav.args.RouteArgs
import backend.RiderBackend
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import rest.RestClientBuilder
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.app.features.RiderNavHost
import tormevan.app.features.SecondActivity

/** subscriptionsRoute's screen (ComposableHolder.previewComposable, y4_2.b) in SecondActivity's host, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionsScreenTest {
    private val backend = RiderBackend()
    private lateinit var activity: SecondActivity
    private lateinit var nav: NavHostController
    private val component get() = (activity.application as RiderApplication).component
    private val decor get() = activity.window.decorView
    private val screen = "subscriptionsRoute/{argumentPlaceholder}"

    @Before
    fun start() {
        backend.start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
        activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        nav = ComposeTree.navController(activity)
        activity.setContent {
            RiderNavHost(component.navigationController, "homeRoute", nav, component.appNavigatorProvider.get() as AppNavigator) {
                RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
                RouteBuilder.composable(this, screen, null, null, null, null, null, ComposableHolder.previewComposable, 254)
                RouteBuilder.composable(this, "cancelSubscriptionRoute/{argumentPlaceholder}", null, null, null, null, null, HOME, 254)
            }
        }
        ComposeTree.settle()
        component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(screen, 0)))
        ComposeTree.settle { "Day pass" in ComposeTree.texts(decor) }
    }

    @After
    fun stop() {
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    @Test
    fun aPlanIsBoughtWithTheWalletShownAsHeldAndCanBeCancelled() {
        backend.wallet["balance"] = 7.0
        ComposeTree.clickText(decor, "Day pass")
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Buy")
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        ComposeTree.clickText(dialog.window!!.decorView, "OK")
        ComposeTree.settle { !dialog.isShowing }
        assertEquals(2.0, backend.wallet["balance"])
        assertTrue(ComposeTree.texts(decor).any { it.startsWith("Valid until") })

        ComposeTree.clickText(decor, "Cancel")
        ComposeTree.settle { nav.currentBackStackEntry?.destination?.route == "cancelSubscriptionRoute/{argumentPlaceholder}" }
        assertEquals("cancelSubscriptionRoute/{argumentPlaceholder}", nav.currentBackStackEntry?.destination?.route)
    }

    companion object {
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}
