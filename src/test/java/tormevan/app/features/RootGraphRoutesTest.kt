/*
 * Opens every route of the root graph in turn from home, each with arguments its screen can read.
 * It checks that the route showed, that the step returned to home and that no main-thread error
 * was recorded. One destination listener notes every route shown during a step, because some
 * screens leave by themselves before the test looks. Each screen is closed by popping its own
 * route, with a pop to home as fallback, so home stays the base for the next step. The
 * subscriptions route runs last with pump(), because its popup keeps the main looper busy.
 */
package tormevan.app.features

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import android.os.SystemClock
import androidx.navigation.NavController
import app.nav.args.RouteArgs
import app.rent.flow.fetchAvailableCarsRequest
import backend.ContainerBackend
import errors.apiErrorDestination
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PreferenceStorage
import routes.locationMandatoryRoute
import tormevan.app.ui.screens.codeinput.CodeInputArgs
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.endridephoto.EndRidePhotoArgs
import tormevan.app.ui.screens.locationmandatory.LocationMandatoryArgs
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.app.ui.screens.reactiontest.ReactionTest
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.reportdamagephoto.ReportDamagePhotoArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.app.ui.screens.tutorial.TutorialArgs
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs
import tormevan.core.data.map.Coordinates
import java.time.LocalDate

/**
 * Each route of SecondActivity's root graph opens from homeRoute through the app's NavigationController,
 * with valid arguments, and closes again; an exception on the main thread fails the test (ContainerBackend).
 */
@RunWith(RobolectricTestRunner::class)
class RootGraphRoutesTest {
    @get:Rule val rule = ContainerBackend(followsNavigator = false)
    private val nav: NavController get() = rule.navigator.navController

    private fun route() = nav.currentBackStackEntry?.destination?.route

    /**
     * Replaces RouteArgs.PLACEHOLDER in the pattern with URI-encoded JSON; a pattern without it
     * comes back unchanged. For example, ("walletRoute/{argumentPlaceholder}", "{}") yields
     * walletRoute/ followed by the encoded braces.
     */
    private fun json(pattern: String, json: String) = pattern.replace(RouteArgs.PLACEHOLDER, Uri.encode(json))

    /** Runs the main looper a task at a time until [until] holds, for at most 10 s. */
    private fun pump(until: () -> Boolean) {
        // ComposeTree.settle idles the looper for a span of time; this loop instead runs one
        // queued task per turn. It therefore returns even while tasks keep posting new frames, and
        // the deadline is checked before every task.
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Snapshot.sendApplyNotifications()
        }
    }

    /**
     * Stores a token before launch, so the start leads to home rather than registration; every
     * step below begins and must end on homeRoute.
     */
    private fun launchHome() {
        (rule.component.preferenceStorageProvider.get() as PreferenceStorage).write(PreferenceStorage.ACCESS_TOKEN, "token")
        rule.launch()
        ComposeTree.settle { route() == "homeRoute" }
    }

    @Test
    fun addingACorporateAccountOpensItsScreenWithItsArguments() {
        launchHome()
        rule.component.navigationController.navigate(NavigationCommand.ToRoute(json("corporateAccountsRoute/{argumentPlaceholder}", "{}")))
        val decor = rule.activity.window.decorView
        // The button appears only once the accounts screen has composed, and clickText fails at
        // once when a text is missing, so the text is awaited first.
        ComposeTree.settle { "Add a corporate account" in ComposeTree.texts(decor) }
        ComposeTree.clickText(decor, "Add a corporate account")
        ComposeTree.settle { route() == "corporateAccountRoute/{argumentPlaceholder}" }
        assertEquals("corporateAccountRoute/{argumentPlaceholder}", route())
    }

    @Test
    fun eachRouteOfTheGraphOpensFromHomeAndCloses() {
        launchHome()
        // Dates ahead of today keep the booking in the future. For a today of day D, start is D+3
        // at 10:00 and end is D+5 at 09:00, as ISO local date-times without seconds.
        val day = LocalDate.now().plusDays(3)
        val start = day.atTime(10, 0).toString()
        val end = day.plusDays(2).atTime(9, 0).toString()
        // Fetches cars from the backend replacement through the rental repository, with the same
        // 5, start and end later given to carListRoute, so that screen receives a list from the
        // same query.
        val cars = runBlocking { fetchAvailableCarsRequest(rule.component.rentalRepository, 5, null, start, end, 1) }
        // One start-ride argument set serves both startRideRoute and reactionTestRoute.
        val scooter = StartRideArgs("SHARING", 1, 1, "Scooter 101", "MAP", emptyList(), null)
        // Each entry must be a NavigationCommand or a route String, because the loop casts
        // anything else to String and fails there.
        val steps: List<Any> = listOf(
            "sharePromoCodeRoute", "loyaltyRoute", "rentalUpcomingBookingsRoute", "subscriptionsFaqRoute", "paymentErrorRoute",
            "profileRoute", "logoutRoute", "deleteCardRoute", "wrongEmailRoute", "changeLanguageRoute", "legalDocsRoute",
            "deleteAccountRoute", "rateRideGooglePlayRoute", "idVerificationInProgressRoute", "locationRationaleRoute",
            "noCameraFoundRoute", "generalErrorRoute", "noInternetRoute", "taxiScheduledRidesRoute",
            "chooseCountryRoute", "loginRoute", "registrationRoute", "scanIdRoute",
            json("alternativeRegistration/{argumentPlaceholder}", """{"token":"token"}"""),
            RouteArgs.route("phoneConfirmationRoute/{argumentPlaceholder}", PhoneConfirmationArgs("token", 0, false)),
            RouteArgs.route("rateRideRoute/{argumentPlaceholder}", RateRideArgs("How was it?", "Scooter 101", 1, "SHARING")),
            RouteArgs.route("tutorialRoute/{argumentPlaceholder}", TutorialArgs("SHARING")),
            RouteArgs.route("startRideRoute/{argumentPlaceholder}", scooter),
            RouteArgs.route("endRideRoute/{argumentPlaceholder}", EndRideArgs(1)),
            RouteArgs.route("endRidePhotoRoute/{argumentPlaceholder}", EndRidePhotoArgs(listOf("PARKING"))),
            json("norriRiaInfoRoute/{argumentPlaceholder}", """{"rideId":1,"fleetID":1}"""),
            RouteArgs.route("vehiclePricingV2Route/{argumentPlaceholder}", VehiclePricingArgs(3, 3, null, null, null, null, false, 0, 1)),
            RouteArgs.route("vehiclePricingRoute/{argumentPlaceholder}", VehiclePricingArgs(3, 3, null, null, null, null, false, 0, 1)),
            RouteArgs.route("calendarRoute/{argumentPlaceholder}", CalendarDialogArgs(start, end, 30, null)),
            json("rentSelectLocationRoute/{argumentPlaceholder}", """{"isPickup":true}"""),
            RouteArgs.route("carListRoute/{argumentPlaceholder}", CarListArgs(cars, 5, null, start, end, emptyList())),
            json("rentalClosestAvailabilityRoute/{argumentPlaceholder}", """{"modelId":1,"startDate":"$start","endDate":"$end"}"""),
            RouteArgs.route("reactionTestRoute/{argumentPlaceholder}", ReactionTestArgs(ReactionTest(1, 700, null), scooter)),
            RouteArgs.route("questionnaireRoute/{argumentPlaceholder}", QuestionnaireArgs(1)),
            json("cancelSubscriptionRoute/{argumentPlaceholder}", """{"subscriptionId":1,"name":"Monthly"}"""),
            json("walletRoute/{argumentPlaceholder}", "{}"),
            json("addPromoCodeRoute/{argumentPlaceholder}", "{}"),
            json("paymentMethodRoute/{argumentPlaceholder}", "{}"),
            json("corporateAccountsRoute/{argumentPlaceholder}", "{}"),
            json("corporateAccountRoute/{argumentPlaceholder}", "{}"),
            json("deleteCorporateAccountRoute/{argumentPlaceholder}", """{"accountId":1,"name":"Acme"}"""),
            json("saveCardCostRoute/{argumentPlaceholder}", """{"cost":0.5,"currency":"EUR"}"""),
            json("addPaymentCardRoute/{argumentPlaceholder}", "{}"),
            json("paymentCardAddedRoute/{argumentPlaceholder}", "{}"),
            json("selectionRoute/{argumentPlaceholder}", """{"title":"Pick","items":[{"key":"a","value":"A"}]}"""),
            json("insufficientFundsRoute/{argumentPlaceholder}", """{"amount":500}"""),
            json("selectFleetRoute/{argumentPlaceholder}", """{"fleetType":"SHARING"}"""),
            json("joinFleetRoute/{argumentPlaceholder}", "{}"),
            json("rideHistoryListRoute/{argumentPlaceholder}", """{"type":"SHARING"}"""),
            json("rideHistoryDetailsRoute/{argumentPlaceholder}", """{"rideId":1,"type":"SHARING"}"""),
            json("scanCodeRoute/{argumentPlaceholder}", """{"isPromoCode":false}"""),
            RouteArgs.route("codeInputRoute/{argumentPlaceholder}", CodeInputArgs(null)),
            RouteArgs.route("reportDamageRoute/{argumentPlaceholder}", ReportDamageArgs(4, null)),
            RouteArgs.route("reportDamagePhotoRoute/{argumentPlaceholder}", ReportDamagePhotoArgs(true)),
            json("supportRoute/{argumentPlaceholder}", """{"controlFlow":"SHARING"}"""),
            json("taxiWhereToGoRoute/{argumentPlaceholder}", """{"mode":0}"""),
            json("idVerificationRequiredRoute/{argumentPlaceholder}", """{"message":"Verify your ID"}"""),
            json("cancelBookingRoute/{argumentPlaceholder}", """{"bookingId":1}"""),
            json("reservationRoute/{argumentPlaceholder}", """{"vehicleId":3,"vehicleCode":"Bike 201"}"""),
            json("cancelReservationRoute/{argumentPlaceholder}", """{"cancelTimeRTC":${SystemClock.elapsedRealtime() + 600_000}}"""),
            json("cancelTaxiBookingRoute/{argumentPlaceholder}", """{"bookingId":1}"""),
            json("backendDialogRoute/{argumentPlaceholder}", """{"message":"Hello"}"""),
            json("mandatoryUpdateRoute/{argumentPlaceholder}", """{"updateUrl":"https://app.service.example/update"}"""),
            json("zoneInfoRoute/{argumentPlaceholder}", """{"zoneId":"1","type":"PARKING","timeZone":"UTC","name":"Mitte","periods":[[0,604800]]}"""),
            json("addonInfoRoute/{argumentPlaceholder}", """{"addon":{"id":1,"name":"Child seat"},"vehicleId":1,"selected":false}"""),
            json("webViewRoute/{argumentPlaceholder}", """{"link":"https://app.service.example/terms","title":"Terms"}"""),
            json("webPaymentRoute/{argumentPlaceholder}", """{"url":"https://payments.service.example/pay","title":"Pay"}"""),
            RouteArgs.route("moreVehicleActionsRoute/{argumentPlaceholder}", MoreVehicleActionsArgs(3, "Bike 201", null, false, Coordinates(52.519, 13.402), true)),
            locationMandatoryRoute(LocationMandatoryArgs("alert_use_end_current_location")),
            apiErrorDestination(RuntimeException("Card declined")),
        )
        // A screen may leave by itself at once (one whose state the backend decides): each destination shown is noted.
        val shown = mutableListOf<String?>()
        // Registered once for the whole loop and cleared before each step, so shown holds only the
        // routes reached by the current step, home included once the screen closes.
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.route }
        for (step in steps) {
            val command = step as? NavigationCommand ?: NavigationCommand.ToRoute(step as String)
            shown.clear()
            rule.component.navigationController.navigate(command)
            // Ends as soon as any non-home route has been shown, even if it already left, or once
            // a main-thread error is caught, so a crashing screen does not wait out the 30 s
            // limit.
            ComposeTree.settle { shown.any { it != "homeRoute" } || rule.mainThreadErrors.isNotEmpty() }
            ComposeTree.settle()
            // The screen seen is closed by its route, not by a Back: a screen that leaves by itself from another thread
            // (taxiScheduledRidesRoute, once its fetch answers) may do so after this look, and a Back would then pop the home.
            route()?.takeIf { it != "homeRoute" }?.let { rule.component.navigationController.navigate(NavigationCommand.PopBackStack(it, true)) }
            ComposeTree.settle { route() == "homeRoute" || rule.mainThreadErrors.isNotEmpty() }
            // Fallback for when popping by route left the stack on something other than home;
            // false keeps home itself on the stack.
            if (route() != "homeRoute") nav.popBackStack("homeRoute", false)
            ComposeTree.settle()
            // Errors are checked before the route, so a crash is reported as that step's crash
            // rather than as a lost home.
            rule.mainThreadErrors.firstOrNull()?.let { throw AssertionError("$step crashed", it) }
            assertEquals("$step lost the home", "homeRoute", route())
            // Checked last, because a screen that left at once still counts as opened through the
            // listener's record.
            assertTrue("$step did not open", shown.any { it != "homeRoute" })
        }
        // subscriptionsRoute's area sheet shows Material's drag handle in a popup, which asks for a frame after each frame
        // to follow its anchor on screen: the main looper never idles while it shows, so this screen runs a task at a time.
        rule.component.navigationController.navigate(NavigationCommand.ToRoute(RouteArgs.route("subscriptionsRoute/{argumentPlaceholder}", 0)))
        // Waits for both the route and a shown dialog window, because the area sheet appears after
        // the route changes.
        pump { route() == "subscriptionsRoute/{argumentPlaceholder}" && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Back closes the sheet's route; pump runs until home returns, and settle() can idle again
        // once the popup is gone.
        rule.component.navigationController.navigate(NavigationCommand.Back)
        pump { route() == "homeRoute" }
        ComposeTree.settle()
        rule.mainThreadErrors.firstOrNull()?.let { throw AssertionError("subscriptionsRoute crashed", it) }
        assertEquals("homeRoute", route())
    }
}
