/*
 * Maps ViewModel class names to lambdas that construct each ViewModel from a ViewModelComponent,
 * using its container's shared singletons and its own SavedStateHandle. ViewModelComponent adds
 * these builders after ViewModelKeys.builders and wraps each one in a Provider that calls the
 * lambda with itself. Every get() therefore constructs a new ViewModel, while its dependencies
 * come from the container's lazy properties and DoubleCheck providers. Helpers built inline, such
 * as FlowCollector or FaqUseCase, are new for each ViewModel, and the private extension properties
 * are evaluated again on every read.
 */
package app.di2

import androidx.lifecycle.ViewModel
import navigation.AppNavigator

/**
 * The areas' ViewModels that the activity's screens obtain and no SwitchingProvider case builds
 * (see [ViewModelKeys]), each from the container's singletons and the route's saved state.
 */
object AreaViewModelKeys {
    /**
     * Casts the result of the container's DoubleCheck provider for DependencyFactory case 12, so
     * every ViewModel here that takes a navigator shares one instance; a wrong type fails with
     * ClassCastException only when a builder runs.
     */
    private val ViewModelComponent.navigator get() = container.appNavigatorProvider.get() as AppNavigator
    /**
     * SingletonComponent.appContext is cached once per container, but this wraps the Context in a
     * new ApplicationContext on every read.
     */
    private val ViewModelComponent.appContext get() = app.controller.ApplicationContext(container.contextModule.context)
    /**
     * Asks a new DependencyFactory(container, 2, 0) on each read instead of using
     * ActivityComponent.addressService, so the once-per-activity DoubleCheck caching of that field
     * does not apply here.
     */
    private val ViewModelComponent.addressService get() = DependencyFactory(container, 2, 0).get() as vehicle.AddressService

    /**
     * Keys are Class.getName() values, the same strings Hilt's factory uses to look up ViewModels.
     * In ViewModelComponent's merge the right-hand map wins on a duplicate key, so an entry here
     * replaces a ViewModelKeys entry of the same name, and a SwitchingIds id replaces both.
     */
    @JvmField
    val builders: Map<String, (ViewModelComponent) -> ViewModel> = mapOf(
        entry<tormevan.app.ui.screens.vehiclepricing.VehiclePricingViewModel> {
            tormevan.app.ui.screens.vehiclepricing.VehiclePricingViewModel(savedState, container.apiClient, container.sessionStore,
                addressService, container.navigationController)
        },
        entry<tormevan.app.ui.screens.zoneinfo.ZoneInfoViewModel> {
            tormevan.app.ui.screens.zoneinfo.ZoneInfoViewModel(savedState, container.apiClient, container.zoneRepository,
                container.navigationController)
        },
        entry<tormevan.app.ui.screens.reservationcancel.CancelReservationViewModel> {
            tormevan.app.ui.screens.reservationcancel.CancelReservationViewModel(savedState, addressService, container.navigationController)
        },
        entry<app.promo.code.PromoCodeViewModel> {
            // Gets its own FlowCollector, while the fleet join repository is the container's
            // shared DoubleCheck instance cast to fleet.FleetJoinRepository.
            app.promo.code.PromoCodeViewModel(appContext, navigator, container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository,
                app.rider.nav.FlowCollector())
        },
        entry<tormevan.app.ui.screens.paymentaddcard.AddPaymentCardViewModel> {
            tormevan.app.ui.screens.paymentaddcard.AddPaymentCardViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel> {
            tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel(container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.paymentsuccess.PaymentSuccessViewModel> {
            tormevan.app.ui.screens.paymentsuccess.PaymentSuccessViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.deletecard.DeleteCardViewModel> {
            tormevan.app.ui.screens.deletecard.DeleteCardViewModel(container.apiClient, container.navigationController,
                container.deleteService, container.accountRepository)
        },
        entry<tormevan.app.ui.screens.webpayment.WebPaymentViewModel> {
            // The navigation controller is assigned by apply after the constructor returns, so
            // code that runs during construction sees the property before it is set.
            tormevan.app.ui.screens.webpayment.WebPaymentViewModel(savedState, container.apiClient)
                .apply { navigationController = container.navigationController }
        },
        entry<tormevan.app.ui.screens.subscriptions.faq.FaqViewModel> {
            tormevan.app.ui.screens.subscriptions.faq.FaqViewModel(
                usecase.FaqUseCase(container.purchaseApiProvider.get() as purchase.PurchaseApi), container.apiClient)
        },
        entry<tormevan.app.ui.screens.endride.EndRideViewModel> {
            // The local alias only shortens the eight-argument call; the arguments are positional,
            // so their order must match the constructor.
            val c = container
            tormevan.app.ui.screens.endride.EndRideViewModel(savedState, c.tripRepository, c.locationObserver,
                c.vehicleApiProvider.get() as vehicle.VehicleApi, c.navigationController, c.apiClient, c.accountRepository, c.sessionStore)
        },
        entry<tormevan.app.ui.screens.tutorial.TutorialViewModel> {
            // ResourceProvider is built new from the application Context, while the tutorial
            // repository and the tracker are the container's lazy singletons.
            tormevan.app.ui.screens.tutorial.TutorialViewModel(container.tutorialRepository,
                resources.ResourceProvider(container.contextModule.context), container.analyticsTracker, savedState)
        },
        entry<tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel> {
            tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel(container.apiClient, container.navigationController,
                container.zoneRepository)
        },
        entry<tormevan.app.ui.screens.wrongemail.WrongEmailViewModel> {
            tormevan.app.ui.screens.wrongemail.WrongEmailViewModel(container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredViewModel> {
            tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredViewModel(savedState, container.apiClient,
                container.navigationController, container.analyticsTracker, container.profileRepositoryProvider.get() as profile.ProfileRepository)
        },
        entry<tormevan.app.ui.screens.idverificationinprogress.IdVerificationInProgressViewModel> {
            tormevan.app.ui.screens.idverificationinprogress.IdVerificationInProgressViewModel(container.apiClient,
                container.navigationController, container.profileRepositoryProvider.get() as profile.ProfileRepository)
        },
        entry<tormevan.app.ui.screens.scanid.ScanIdViewModel> {
            tormevan.app.ui.screens.scanid.ScanIdViewModel(container.apiClient, container.userSession, container.navigationController)
        },
        entry<tormevan.app.ui.screens.loyalty.LoyaltyViewModel> {
            tormevan.app.ui.screens.loyalty.LoyaltyViewModel(container.apiClient, container.navigationController, container.rewardRepository,
                container.appPreferences, container.accountRepository)
        },
        entry<tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel> {
            tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel(container.apiClient, container.navigationController,
                repository.TaxiRidesRepository(container.apiService))
        },
        // The sign-in and profile screens whose ViewModels SwitchingProvider has no case for (loginRoute,
        // alternativeRegistration, legalDocsRoute).
        entry<tormevan.app.ui.screens.login.LoginViewModel> {
            tormevan.app.ui.screens.login.LoginViewModel(container.apiClient, container.accountRepository, container.navigationController)
        },
        // phoneConfirmationRoute's: the fuller of the two code ViewModels (it hands the proven number's token back).
        entry<tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationViewModel> {
            // As with WebPaymentViewModel, the navigator is set after construction. This class
            // name differs from phoneconfirmation.PhoneConfirmationViewModel in SwitchingIds, so
            // both keys exist side by side in the merged map.
            tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationViewModel(container.userSession, container.apiClient, savedState,
                container.accountRepository, container.phoneRepository).apply { navigator = container.navigationController }
        },
        entry<app.registration.RegistrationViewModel> {
            // The app.user.FleetJoinRepository here is a new object over the shared ProfileApi,
            // not the instance held by the container's fleetJoinRepositoryProvider.
            app.registration.RegistrationViewModel(app.rider.nav.FlowCollector(),
                app.user.FleetJoinRepository(container.profileApiProvider.get() as profile.ProfileApi), navigator, container.analyticsTracker, savedState)
        },
        entry<tormevan.app.ui.screens.legaldocs.LegalDocsViewModel> {
            // Builds its own settings.ZoneRepository instead of reusing container.appPreferences,
            // which is the same class over the same locationObserver, so state held in this object
            // is not shared with other screens.
            tormevan.app.ui.screens.legaldocs.LegalDocsViewModel(settings.ZoneRepository(container.locationObserver), container.apiClient,
                container.navigationController, container.sessionStore)
        },
        entry<tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel> {
            tormevan.app.ui.screens.taxicalendar.TaxiCalendarViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.taxicancelride.CancelTaxiRideViewModel> {
            tormevan.app.ui.screens.taxicancelride.CancelTaxiRideViewModel(savedState, container.apiClient, container.navigationController,
                container.accountRepository, container.apiService)
        },
        entry<tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel> {
            // Takes the AppNavigator from case 12 rather than the NavigationController that most
            // other builders here receive.
            tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel(navigator, savedState, container.apiService, container.paymentRepository)
        },
    )

    /**
     * reified lets the key be the concrete class's name, and noinline is needed because the lambda
     * is stored in the map rather than called. For example,
     * entry<app.registration.RegistrationViewModel> yields the pair
     * "app.registration.RegistrationViewModel" to its builder.
     */
    private inline fun <reified T : ViewModel> entry(noinline build: ViewModelComponent.() -> T) =
        T::class.java.name to build
}
