/*
 * Tests the promo code screen and the share screen, both registered in the rule's navigation host.
 * Before each test, three destinations are set up and the promo route is opened. The test then
 * drives the screen through its ViewModel and by clicking texts, and checks the error dialog, the
 * wallet balance, the back navigation and the share intent. The ViewModel is fetched from the
 * promo route's back stack entry, so it is the same instance the screen uses.
 */
package app.promo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import app.home.RouteBuilder
import app.nav.args.RouteArgs
import app.promo.code.PromoCodeViewModel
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
import tormevan.app.ui.screens.addpromocode.AddPromoArgs

/** addPromoCodeRoute's screen (PromoComposables.lambda) in SecondActivity's host, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromoCodeScreenTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    /**
     * These getters read from the rule on every access, so they always give its current activity,
     * controller and component.
     */
    private val activity get() = rule.activity
    private val nav get() = rule.nav
    private val component get() = rule.component
    private val decor get() = activity.window.decorView
    /**
     * The same pattern both registers the destination and looks up its back stack entry.
     */
    private val promoRoute = "addPromoCodeRoute/{argumentPlaceholder}"

    @Before
    fun start() {
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            RouteBuilder.composable(this, promoRoute, null, null, null, null, null, PromoComposables.lambda, 254)
            RouteBuilder.composable(this, "sharePromoCodeRoute", null, null, null, null, null, app.sharing.promo.INSTANCE, 254)
        }
        // The route is built from empty AddPromoArgs and sent through the component's navigation
        // controller.
        component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route(promoRoute, AddPromoArgs())))
        // The test waits until the Apply button is shown before it goes on.
        ComposeTree.settle { "Apply" in ComposeTree.texts(decor) }
    }

    private fun viewModel(): PromoCodeViewModel {
        val entry = nav.getBackStackEntry(promoRoute)
        // A HiltViewModelFactory on the back stack entry makes the provider return the screen's
        // own ViewModel.
        return ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[PromoCodeViewModel::class.java]
    }

    @Test
    fun aCodeIsRedeemedAndARefusedOneShowsTheServersErrorUntilDismissed() {
        // SPRING5 is seeded with a value of 5.0.
        rule.backend.promoCodes["SPRING5"] = 5.0
        viewModel().onPromoCodeValueChange("nope")
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Apply")
        // "nope" is not a seeded code, so the server's refusal appears in a dialog.
        ComposeTree.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("unknown promo code" in ComposeTree.texts(dialog.window!!.decorView))
        // OK dismisses the dialog, and the wait holds until it is no longer showing.
        ComposeTree.clickText(dialog.window!!.decorView, "OK")
        ComposeTree.settle { !dialog.isShowing }
        assertTrue(!dialog.isShowing)

        viewModel().onPromoCodeValueChange("SPRING5")
        ComposeTree.settle()
        ComposeTree.clickText(decor, "Apply")
        ComposeTree.settle { "5.0 EUR added to the wallet" in ComposeTree.texts(decor) }
        assertTrue(ComposeTree.texts(decor).toString(), "5.0 EUR added to the wallet" in ComposeTree.texts(decor))
        assertEquals(5.0, rule.backend.wallet["balance"])
        // A successful redeem adds 5.0 to the balance and empties the input.
        assertEquals("", viewModel().promoCode.value)

        ComposeTree.clickText(decor, "Back")
        // Back pops to homeRoute.
        ComposeTree.settle { nav.currentBackStackEntry?.destination?.route == "homeRoute" }
        assertEquals("homeRoute", nav.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun theInvitationIsHandedToTheShareSheet() {
        component.navigationController.navigate(NavigationCommand.ToRoute("sharePromoCodeRoute"))
        ComposeTree.settle { "Share" in ComposeTree.texts(decor) }
        ComposeTree.clickText(decor, "Share")
        // Share starts a chooser whose EXTRA_INTENT wraps the send intent.
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        // The shared text must equal the share_promo_message resource.
        assertEquals(activity.getString(tormevan.rider.R.string.share_promo_message), send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    companion object {
        /**
         * A plain composable that stands for the home destination.
         */
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}
