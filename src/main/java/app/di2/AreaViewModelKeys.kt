package app.di2

import androidx.lifecycle.ViewModel
import navigation.AppNavigator
import tormevan.rider.database.RiderAppDatabase

/**
 * The areas' ViewModels that the activity's screens obtain (see [ViewModelKeys]), each built with
 * what its SwitchingProvider case hands it, from the container's singletons and the route's saved
 * state.
 */
object AreaViewModelKeys {
    private val ViewModelComponent.navigator get() = container.appNavigatorProvider.get() as AppNavigator
    private val ViewModelComponent.appContext get() = app.controller.ApplicationContext(container.contextModule.context)
    private val ViewModelComponent.addressService get() = DependencyFactory(container, 2, 0).get() as vehicle.AddressService

    @JvmField
    val builders: Map<String, (ViewModelComponent) -> ViewModel> = mapOf(
        entry<app.wallet.WalletViewModel> {
            val client = container.walletClient
            app.wallet.WalletViewModel(savedState, core.AppScope(), client, repository.WalletRepository(client),
                container.balanceRepository, container.analyticsTracker, navigator)
        },
        entry<app.sharing.map.SharingViewModel> {
            val c = container
            app.sharing.map.SharingViewModel(
                c.locationObserver, addressService, addressService, navigator, c.dispatcherProvider, app.rider.nav.FlowCollector(),
                c.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository, c.sessionStore, c.zonesRepository.locationStore,
                (c.databaseProvider.get() as RiderAppDatabase).zoneDao(), c.apiClient, c.apiClient, c.zoneRepository, c.configFetcher,
                savedState, c.zonesRepository,
            )
        },
        entry<app.sharing.map.MapViewModel> {
            val c = container
            app.sharing.map.MapViewModel(
                navigator, app.rider.nav.FlowCollector(), c.locationObserver, addressService,
                c.preferenceStorageProvider.get() as prefs.PreferenceStorage, c.cacheStoreProvider.get() as cache.CacheStore, c.navigationController,
            )
        },
        entry<app.reservation.ReservationViewModel> {
            app.reservation.ReservationViewModel(savedState, appContext, navigator, container.locationObserver, app.rider.nav.FlowCollector(),
                addressService, app.error.ErrorDialogHelper(11, navigator))
        },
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
        entry<app.reaction.ReactionTestViewModel> {
            app.reaction.ReactionTestViewModel(savedState, app.data.AddressService(container.rideApiProvider.get() as ride.RideApi),
                app.rider.nav.FlowCollector(), app.multi.MultiPurposeAdapter(26, navigator, container.userSession), container.analyticsTracker)
        },
        entry<app.promo.code.PromoCodeViewModel> {
            app.promo.code.PromoCodeViewModel(appContext, navigator, container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository,
                app.rider.nav.FlowCollector())
        },
        entry<app.ui.payments.CorporateAccountsViewModel> {
            app.ui.payments.CorporateAccountsViewModel(savedState, container.analyticsTracker, container.userSession,
                container.paymentRepository as corporateaccounts.CorporateAccountsRepository)
        },
        entry<tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel> {
            tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel(savedState, container.apiClient as api.ApiClient,
                container.paymentRepository, navigator, container.accountRepository)
        },
        entry<tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel> {
            tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel(savedState, container.apiClient as api.ApiClient,
                container.paymentRepository, navigator, container.accountRepository)
        },
        entry<app.wallet.screens.InsufficientFundsViewModel> {
            app.wallet.screens.InsufficientFundsViewModel(navigator, savedState, container.balanceRepository)
        },
        entry<app.paymentcard.PaymentCardAddedViewModel> {
            app.paymentcard.PaymentCardAddedViewModel(navigator, savedState, container.paymentRepository)
        },
        entry<tormevan.app.ui.screens.savecardcost.SaveCardCostViewModel> {
            tormevan.app.ui.screens.savecardcost.SaveCardCostViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.paymentaddcard.AddPaymentCardViewModel> {
            tormevan.app.ui.screens.paymentaddcard.AddPaymentCardViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel> {
            tormevan.app.ui.screens.paymenterror.PaymentErrorViewModel(container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.deletecard.DeleteCardViewModel> {
            tormevan.app.ui.screens.deletecard.DeleteCardViewModel(container.apiClient, container.navigationController,
                container.deleteService, container.accountRepository)
        },
        entry<tormevan.app.ui.screens.webpayment.WebPaymentViewModel> {
            tormevan.app.ui.screens.webpayment.WebPaymentViewModel(savedState, container.apiClient)
                .apply { navigationController = container.navigationController }
        },
        entry<tormevan.app.ui.screens.subscriptions.faq.FaqViewModel> {
            tormevan.app.ui.screens.subscriptions.faq.FaqViewModel(
                usecase.FaqUseCase(container.purchaseApiProvider.get() as purchase.PurchaseApi), container.apiClient)
        },
        entry<app.subscription.SubscriptionViewModel> {
            app.subscription.SubscriptionViewModel(container.purchaseApiProvider.get() as purchase.PurchaseApi, navigator)
        },
        entry<tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel> {
            tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel(savedState, container.apiClient, navigator,
                container.accountRepository, subscription.CancelSubscriptionUseCase(container.purchaseApiProvider.get() as purchase.PurchaseApi))
        },
        entry<tormevan.app.ui.screens.startride.StartRideViewModel> {
            val c = container
            val vehicles = c.vehicleApiProvider.get() as vehicle.VehicleApi
            tormevan.app.ui.screens.startride.StartRideViewModel(savedState, c.tutorialRepository, c.locationObserver, vehicles,
                c.navigationController, c.apiClient, c.accountRepository, vehicles)
        },
        entry<tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel> {
            tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel(savedState, container.apiClient, container.navigationController,
                app.rider.nav.FlowCollector(), container.fleetUseCase)
        },
        entry<tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel> {
            tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel(container.apiClient, container.navigationController,
                container.deleteService, container.accountRepository, container.analyticsTracker)
        },
        entry<tormevan.app.ui.screens.endride.EndRideViewModel> {
            val c = container
            tormevan.app.ui.screens.endride.EndRideViewModel(savedState, c.tripRepository, c.locationObserver,
                c.vehicleApiProvider.get() as vehicle.VehicleApi, c.navigationController, c.apiClient, c.accountRepository, c.sessionStore)
        },
        entry<tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel> {
            val c = container
            tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel(savedState, c.apiClient, c.sessionStore, c.locationObserver,
                c.accountRepository, c.vehicleApiProvider.get() as vehicle.VehicleApi, c.navigationController)
        },
        entry<tormevan.app.ui.screens.tutorial.TutorialViewModel> {
            tormevan.app.ui.screens.tutorial.TutorialViewModel(container.tutorialRepository,
                resources.ResourceProvider(container.contextModule.context), container.analyticsTracker, savedState)
        },
        entry<tormevan.app.ui.screens.codescan.ScanCodeViewModel> {
            tormevan.app.ui.screens.codescan.ScanCodeViewModel(savedState, container.apiClient)
        },
        entry<tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel> {
            tormevan.app.ui.screens.rateridegoogleplay.RateRideGooglePlayViewModel(container.apiClient, container.navigationController,
                container.zoneRepository)
        },
        entry<tormevan.app.ui.screens.rateride.RateRideViewModel> {
            val c = container
            tormevan.app.ui.screens.rateride.RateRideViewModel(savedState, c.apiClient, c.userSession, c.vehicleApiProvider.get() as vehicle.VehicleApi,
                c.apiService, c.zoneRepository, c.accountRepository, c.navigationController)
        },
        entry<app.damage.ReportDamageViewModel> {
            app.damage.ReportDamageViewModel(appContext, container.navigationController, navigator, savedState)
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
        entry<phoneconfirmation.PhoneConfirmationViewModel> {
            phoneconfirmation.PhoneConfirmationViewModel(container.phoneRepository, container.userSession, savedState,
                app.rider.nav.FlowCollector(), container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository)
        },
        entry<tormevan.app.ui.screens.loyalty.LoyaltyViewModel> {
            tormevan.app.ui.screens.loyalty.LoyaltyViewModel(container.apiClient, container.navigationController, container.rewardRepository,
                container.appPreferences, container.accountRepository)
        },
        entry<app.taxi.ui.TaxiViewModel> {
            app.taxi.ui.TaxiViewModel(app.map.zone.RateRepository(), container.locationObserver, container.apiService,
                app.rider.nav.FlowCollector(), navigator)
        },
        entry<app.ride.taxi.RideViewModel> {
            app.ride.taxi.RideViewModel(rides.RideRepository(container.apiService), payments.PaymentState(), navigator, container.apiService,
                container.analyticsTracker, container.preferenceStoreProvider.get() as app.prefs.PreferenceStore)
        },
        entry<app.map.choose.ChoosePlaceOnMapState> {
            app.map.choose.ChoosePlaceOnMapState(savedState, app.map.zone.RateRepository(), container.locationObserver, app.rider.nav.FlowCollector(),
                container.apiService, navigator)
        },
        entry<app.places.ui.PlaceSearchViewModel> {
            app.places.ui.PlaceSearchViewModel(savedState, appContext, navigator, container.apiService, app.rider.nav.FlowCollector(),
                container.locationObserver)
        },
        entry<norriria.NorriRiaInfoViewModel> {
            norriria.NorriRiaInfoViewModel(container.apiService, savedState, navigator)
        },
        entry<tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel> {
            tormevan.app.ui.screens.taxibookings.TaxiScheduledRidesViewModel(container.apiClient, container.navigationController,
                repository.TaxiRidesRepository(container.apiService))
        },
        entry<tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel> {
            tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel(savedState, container.apiClient,
                container.navigationController, container.accountRepository, container.apiService)
        },
        // The sign-in and profile screens whose ViewModels SwitchingProvider has no case for (loginRoute,
        // alternativeRegistration, legalDocsRoute).
        entry<tormevan.app.ui.screens.login.LoginViewModel> {
            tormevan.app.ui.screens.login.LoginViewModel(container.apiClient, container.accountRepository, container.navigationController)
        },
        entry<app.registration.RegistrationViewModel> {
            app.registration.RegistrationViewModel(app.rider.nav.FlowCollector(),
                app.user.FleetJoinRepository(container.profileApiProvider.get() as profile.ProfileApi), navigator, container.analyticsTracker, savedState)
        },
        entry<tormevan.app.ui.screens.legaldocs.LegalDocsViewModel> {
            tormevan.app.ui.screens.legaldocs.LegalDocsViewModel(settings.ZoneRepository(container.locationObserver), container.apiClient,
                container.navigationController, container.sessionStore)
        },
        entry<app.map.HomeViewModel> {
            app.map.HomeViewModel(navigator, container.preferenceStoreProvider.get() as app.prefs.PreferenceStore,
                container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository, container.navigationController,
                app.map.zone.RateRepository(), app.rider.nav.FlowCollector(), null, container.analyticsTracker, container.locationObserver)
        },
        entry<settings.SettingsViewModel> {
            settings.SettingsViewModel(container.preferenceStoreProvider.get() as app.prefs.PreferenceStore, appContext,
                container.navigationController, container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository, navigator,
                null, container.analyticsTracker)
        },
        entry<tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel> {
            tormevan.app.ui.screens.home.taxi.RequestTaxiRideViewModel(navigator, savedState, container.apiService, container.paymentRepository)
        },
    )

    private inline fun <reified T : ViewModel> entry(noinline build: ViewModelComponent.() -> T) =
        T::class.java.name to build
}
