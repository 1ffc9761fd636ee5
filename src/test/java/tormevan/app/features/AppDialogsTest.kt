/*
 * Each test opens one app-wide dialog over a plain home screen and reads the texts Compose puts in
 * that dialog's own window. It then presses a button and checks where navigation lands, or what
 * result the dialog left on the home entry's saved state. The graph is rebuilt in start() before
 * every test. open() sends a route through the app's NavigationController and waits until the back
 * stack shows its destination.
 */
package tormevan.app.features

import android.app.Dialog
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.lambdas.KeyedComposableLambda
import app.dispatch3.DispatchFunction3
import app.home.RouteBuilder
import backend.ContainerBackend
import com.squareup.moshi.Moshi
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import results.ResultValue
import tormevan.app.ui.screens.selection.SelectionArgs
import tormevan.app.ui.screens.selection.SelectionItem
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import tormevan.core.ui.screens.locationrationale.LocationRationaleResults

/**
 * The app-wide dialogs, opened through the app's NavigationController in SecondActivity's
 * navigation host, their ViewModels from the activity's component, against the backend replacement.
 * The graph here registers the dialogs as NavRouteHandler's graph does, over a plain home screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDialogsTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val activity get() = rule.activity
    private val nav get() = rule.nav

    @Before
    fun start() {
        // Every route a test opens must be registered here; a route left out has no destination in
        // this host.
        rule.host {
            RouteBuilder.composable(this, "homeRoute", null, null, null, null, null, HOME, 254)
            // Where the logout leads, as in the app's graph.
            RouteBuilder.composable(this, "loginRoute", null, null, null, null, null, HOME, 254)
            RouteBuilder.dialog(this, "generalErrorRoute", app.error.INSTANCE)
            RouteBuilder.dialog(this, "noInternetRoute", app.subscription.INSTANCE)
            RouteBuilder.dialog(this, "apiErrorRoute/{argumentPlaceholder}", KeyedComposableLambda(true, -45719351, DispatchFunction3(0)))
            RouteBuilder.dialog(this, "logoutRoute", KeyedComposableLambda(true, -1112574072, DispatchFunction3(1)))
            RouteBuilder.dialog(this, "mandatoryUpdateRoute/{argumentPlaceholder}", app.update.INSTANCE)
            RouteBuilder.dialog(this, "locationRationaleRoute", app.location.INSTANCE)
            RouteBuilder.dialog(this, "selectionRoute/{argumentPlaceholder}", app.selection.INSTANCE)
            RouteBuilder.dialog(this, "noCameraFoundRoute", app.camera.INSTANCE)
            RouteBuilder.dialog(this, "backendDialogRoute/{argumentPlaceholder}", app.dialogs.content)
            app.ride.routes.RouteDestinations.register(this, "locationMandatoryRoute/{argumentPlaceholder}", app.location.mandatory.INSTANCE)
        }
    }

    private val navigator get() = rule.component.navigationController

    /**
     * The default condition holds at once, so settle() with no argument makes one pass of the
     * looper: 50 ms of idling and a 10 ms sleep.
     */
    private fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    private fun route() = nav.currentBackStackEntry?.destination?.route

    /**
     * Dialog destinations draw in their own Dialog window, not under the activity's decor view, so
     * texts and clicks go to the most recently created dialog's window.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun open(route: String) {
        navigator.navigate(NavigationCommand.ToRoute(route))
        // Waits until the destination matches what was sent. For "noInternetRoute",
        // substringBefore('/') is the whole string and must equal the route. For "apiErrorRoute/"
        // followed by encoded JSON, it is "apiErrorRoute", which the pattern
        // "apiErrorRoute/{argumentPlaceholder}" starts with after its slash.
        settle { route() == route.substringBefore('/') || route().orEmpty().startsWith(route.substringBefore('/') + "/") }
        // The route changes before the dialog's content is composed, so one more short pass lets
        // its texts appear.
        settle()
    }

    /**
     * Dialogs hand their results to the entry below them, here homeRoute; getBackStackEntry throws
     * if homeRoute has left the stack.
     */
    private fun homeResult(key: String): Any? = nav.getBackStackEntry("homeRoute").savedStateHandle[key]

    @Test
    fun noInternetOpensAndClosesWithItsButton() {
        open("noInternetRoute")
        assertEquals("noInternetRoute", route())
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).contains("No internet connection"))
        ComposeTree.clickText(dialog().window!!.decorView, "OK")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun apiErrorShowsItsMessageAndHandsItsResultCodeBack() {
        // Uri.encode below escapes the braces, quotes and any slash in this JSON, so it stays one
        // path segment filling {argumentPlaceholder}.
        val args = Moshi.Builder().add(json.JsonAdapters).build().adapter(ApiErrorDialogArgs::class.java)
            .toJson(ApiErrorDialogArgs(message = "Card declined", resultCode = "RETRY", buttonText = "Try again"))
        open("apiErrorRoute/" + Uri.encode(args))
        val texts = ComposeTree.texts(dialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains("Card declined"))
        ComposeTree.clickText(dialog().window!!.decorView, "Try again")
        settle { route() == "homeRoute" }
        assertEquals(ResultValue("RETRY"), homeResult("apiErrorNavigationResult"))
    }

    @Test
    fun aRequiredUpdateOpensTheMandatoryUpdateDialogFromOpenAppObserver() {
        // The backend replacement now answers a minimum version code of 99 and a store link; no
        // navigate call follows, so the app itself must open the dialog.
        rule.backend.updateConfig["minVersionCode"] = 99
        rule.backend.updateConfig["updateUrl"] = "https://store.example/rider"
        (activity.application as RiderApplication).component.cameraRepository.updateToken("token")
        // The route can change before the Dialog window exists, so both are awaited; the text wait
        // after that covers the content inside the window.
        settle { route() == "mandatoryUpdateRoute/{argumentPlaceholder}" && ShadowDialog.getLatestDialog() != null }
        assertEquals("mandatoryUpdateRoute/{argumentPlaceholder}", route())
        settle { ComposeTree.texts(dialog().window!!.decorView).contains("Update") }
        ComposeTree.clickText(dialog().window!!.decorView, "Update")
        // Pressing Update starts an activity instead of navigating; Robolectric records it, and
        // its data must be the configured URL.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://store.example/rider", started.dataString)
    }

    @Test
    fun theGeneralErrorOpensAndClosesWithItsButton() {
        open("generalErrorRoute")
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).contains("Something went wrong"))
        ComposeTree.clickText(dialog().window!!.decorView, "OK")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun theLocationMandatorySheetAsksForLocationAndCloses() {
        // locationMandatoryRoute builds a ready NavigationCommand, which open() cannot take since
        // it wants a string, so the command is sent here and open()'s two waits are repeated.
        navigator.navigate(routes.locationMandatoryRoute(tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs("alert_use_end_current_location")))
        settle { route() == "locationMandatoryRoute/{argumentPlaceholder}" }
        settle()
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).contains("Turn on location to go on."))
        ComposeTree.clickText(dialog().window!!.decorView, "Cancel")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun refusingTheLocationRationaleHandsDenyBack() {
        open("locationRationaleRoute")
        ComposeTree.clickText(dialog().window!!.decorView, "Not now")
        settle { route() == "homeRoute" }
        assertEquals(LocationRationaleResults.Deny, homeResult("locationRationaleNavigationResult"))
    }

    @Test
    fun selectionHandsTheChosenKeyBack() {
        val args = tormevan.app.ui.screens.selection.SelectionArgsJsonAdapter(Moshi.Builder().build())
            .toJson(SelectionArgs("Your bank", listOf(SelectionItem("ing", "ING"), SelectionItem("abn", "ABN AMRO"))))
        open("selectionRoute/" + Uri.encode(args))
        ComposeTree.clickText(dialog().window!!.decorView, "ABN AMRO")
        settle { route() == "homeRoute" }
        // The result is the chosen item's key "abn", not its shown text "ABN AMRO".
        assertEquals("abn", homeResult("SelectionNavigationResult"))
    }

    @Test
    fun noCameraFoundClosesAndTellsTheScanner() {
        open("noCameraFoundRoute")
        ComposeTree.clickText(dialog().window!!.decorView, "OK")
        settle { route() == "homeRoute" }
        assertEquals(true, homeResult("noCameraFoundNavigationResult"))
    }

    @Test
    fun theBackendDialogOpensAndClosesThroughTheScreensNavigator() {
        // This dialog goes through the application component's AppNavigator instead of the
        // NavigationController, yet must land in the same back stack.
        val appNavigator = (activity.application as RiderApplication).component.appNavigatorProvider.get() as AppNavigator
        appNavigator.navigate(app.nav.args.RouteArgs.route("backendDialogRoute/{argumentPlaceholder}",
            tormevan.core.ui.screens.apierror.DialogArgs(title = "Maintenance", message = "Back at 6")))
        settle { route() == "backendDialogRoute/{argumentPlaceholder}" }
        settle()
        assertTrue(ComposeTree.texts(dialog().window!!.decorView).containsAll(listOf("Maintenance", "Back at 6")))
        ComposeTree.clickText(dialog().window!!.decorView, "OK")
        settle { route() == "homeRoute" }
        assertEquals("homeRoute", route())
    }

    @Test
    fun theLogoutPromptLogsTheRiderOutAndOpensLogin() {
        // A token is written first, so that its removal by the logout can be observed.
        val storage = (activity.application as RiderApplication).component.preferenceStorageProvider.get() as prefs.PreferenceStorage
        storage.write(prefs.PreferenceStorage.ACCESS_TOKEN, "token")
        open("logoutRoute")
        ComposeTree.clickText(dialog().window!!.decorView, "Log out")
        // Clearing the token and reaching login can finish at different times, so both are awaited
        // together; isNullOrEmpty accepts either a removed or an emptied token.
        settle { storage.read(prefs.PreferenceStorage.ACCESS_TOKEN).isNullOrEmpty() && route() == "loginRoute" }
        assertTrue(storage.read(prefs.PreferenceStorage.ACCESS_TOKEN).isNullOrEmpty())
        assertEquals("loginRoute", route())
    }

    private companion object {
        val HOME: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("home") }
    }
}
