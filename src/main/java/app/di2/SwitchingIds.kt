/*
 * Maps ViewModel class names to the case ids that AppSwitchingProvider builds, and builds a
 * ViewModel for a given id. ViewModelComponent wraps each id in a Provider that calls build with
 * itself. Because that map is added last, an id here takes precedence over a builder of the same
 * name in ViewModelKeys or AreaViewModelKeys. build makes a new AppSwitchingProvider on each call
 * from the component's singleton, activity and own bindings, then casts its Any result to
 * ViewModel; an id whose case yields anything else fails with ClassCastException. The typealias
 * fixes SwitchingProvider's five type parameters to the app's concrete classes.
 */
package app.di2

import analytics.AnalyticsTracker
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import navigation.NavigationController
import tormevan.app.location.RiderLocationObserver
import tormevan.app.ui.screens.addpromocode.AddPromoCodeViewModel

/** SwitchingProvider with the classes that its type parameters (the app's type aliases) stand for. */
typealias AppSwitchingProvider = SwitchingProvider<DataStore<Preferences>, RiderLocationObserver, AnalyticsTracker, NavigationController, session.SessionStore>

/**
 * The id of SwitchingProvider's case that builds each ViewModel class (where the slot's app.* class
 * is missing, the tormevan ViewModel of the same role fills it). The ViewModel component builds
 * these there; the other ViewModels come from [ViewModelKeys].
 */
object SwitchingIds {
    // associate keys each pair by Class.getName(), the string Hilt uses to look up ViewModels. For
    // example, app.wallet.WalletViewModel maps to 94, and SwitchingIds.build(component, 94) runs
    // that case. Because the class literals are referenced here, every listed class must be
    // loadable when SwitchingIds is first initialized. The ids are not contiguous, and if a class
    // name repeats, associate keeps the last pair.
    @JvmField
    val ids: Map<String, Int> = listOf(
        app.lambda.AddonInfoViewModel::class.java to 2,
        app.dialogs.AlertDialogViewModel::class.java to 5,
        app.ui.booking.CalendarViewModel::class.java to 6,
        tormevan.app.ui.screens.profile.ProfileViewModel::class.java to 7,
        app.customerinfo.CustomerInfoViewModel::class.java to 8,
        tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel::class.java to 11,
        language.LanguageSettingsViewModel::class.java to 15,
        app.country.ChooseCountryViewModel::class.java to 16,
        tormevan.app.ui.screens.codeinput.CodeInputViewModel::class.java to 17,
        tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel::class.java to 18,
        app.ui.payments.CorporateAccountsViewModel::class.java to 19,
        tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel::class.java to 20,
        AddPromoCodeViewModel::class.java to 21,
        tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel::class.java to 22,
        tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel::class.java to 23,
        app.paymentcard.PaymentCardAddedViewModel::class.java to 25,
        app.map.HomeViewModel::class.java to 27,
        phoneconfirmation.PhoneConfirmationViewModel::class.java to 28,
        app.wallet.screens.InsufficientFundsViewModel::class.java to 30,
        tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel::class.java to 32,
        tormevan.app.ui.screens.locationmandatory.LocationMandatoryViewModel::class.java to 34,
        tormevan.core.ui.screens.logout.LogoutViewModel::class.java to 38,
        app.subscription.SubscriptionViewModel::class.java to 43,
        tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel::class.java to 45,
        booking.UpcomingBookingsViewModel::class.java to 47,
        app.reaction.ReactionTestViewModel::class.java to 52,
        app.scope.ScopeViewModel::class.java to 53,
        app.signup.SignUpViewModel::class.java to 54,
        app.map.rental.RentViewModel::class.java to 56,
        app.damage.ReportDamageViewModel::class.java to 57,
        tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel::class.java to 58,
        app.reservation.ReservationViewModel::class.java to 59,
        tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel::class.java to 60,
        app.ridehistory.RideHistoryListViewModel::class.java to 61,
        tormevan.app.ui.screens.savecardcost.SaveCardCostViewModel::class.java to 63,
        tormevan.app.ui.screens.codescan.ScanCodeViewModel::class.java to 64,
        app.photo.PhotoEditorViewModel::class.java to 66,
        app.sharing.map.SharingViewModel::class.java to 69,
        settings.SettingsViewModel::class.java to 70,
        app.taxi.comment.TaxiAddCommentViewModel::class.java to 75,
        app.map.choose.ChoosePlaceOnMapState::class.java to 77,
        norriria.NorriRiaInfoViewModel::class.java to 78,
        app.ride.taxi.RideViewModel::class.java to 79,
        app.taxi.driver.TaxiLookingDriverViewModel::class.java to 80,
        app.taxi.ui.TaxiViewModel::class.java to 81,
        app.taxi.screens.TaxiRideViewModel::class.java to 82,
        tormevan.app.ui.screens.startride.StartRideViewModel::class.java to 83,
        tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel::class.java to 84,
        app.places.ui.PlaceSearchViewModel::class.java to 86,
        tormevan.app.ui.screens.support.SupportViewModel::class.java to 90,
        app.sharing.map.MapViewModel::class.java to 92,
        tormevan.app.ui.screens.rateride.RateRideViewModel::class.java to 93,
        app.wallet.WalletViewModel::class.java to 94,
        app.navigation.RouteViewModel::class.java to 97,
    ).associate { (type, id) -> type.name to id }

    /** Builds the ViewModel of case [id] under [component]. */
    @JvmStatic
    fun build(component: ViewModelComponent, id: Int): ViewModel =
        AppSwitchingProvider(component.singletonCImpl, component.activityComponent, component, id).get() as ViewModel
}
