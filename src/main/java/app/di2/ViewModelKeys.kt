package app.di2

import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import camera.CameraRepository
import data.Repository
import permission.PermissionChecker
import tormevan.app.ui.RiderAppViewModel
import tormevan.core.ui.screens.apierror.ApiErrorViewModel
import tormevan.core.ui.screens.generalerror.GeneralErrorViewModel
import tormevan.core.ui.screens.locationrationale.LocationRationaleViewModel
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateViewModel
import tormevan.core.ui.screens.nointernet.NoInternetViewModel
import tormevan.rider.database.RiderAppDatabase

/**
 * The ViewModels that the activity's screens obtain, by class name, each built from the singleton
 * container and its component's saved state.
 */
object ViewModelKeys {
    private fun ViewModelComponent.session() = ApplicationContext(container.contextModule.context)

    @JvmField
    val builders: Map<String, (ViewModelComponent) -> ViewModel> = mapOf(
        entry<RiderAppViewModel> {
            val c = container
            RiderAppViewModel(
                c.sessionStore, c.navigationController, c.navigationRoot, c.sessionStore, c.apiClient,
                c.dispatcherProvider, c.zoneRepository, c.accountRepository, savedState,
            )
        },
        entry<app.splash.SplashViewModel> { app.splash.SplashViewModel(container.cameraRepository, container.navigationController) },
        entry<tormevan.camera.ui.nocamera.NoCameraFoundViewModel> {
            tormevan.camera.ui.nocamera.NoCameraFoundViewModel(container.cameraRepository, container.navigationController)
        },
        entry<app.dialogs.AlertDialogViewModel> {
            app.dialogs.AlertDialogViewModel(savedState, container.appNavigatorProvider.get() as navigation.AppNavigator)
        },
        entry<tormevan.core.ui.screens.logout.LogoutViewModel> {
            tormevan.core.ui.screens.logout.LogoutViewModel(
                session(), container.navigationController,
                usecase.LogoutUseCase(container.profileApiProvider.get() as profile.ProfileApi, container.userSession),
            )
        },
        entry<ApiErrorViewModel> {
            ApiErrorViewModel(
                savedState, Repository(container.databaseProvider.get() as RiderAppDatabase), container.navigationController,
            )
        },
        entry<GeneralErrorViewModel> { GeneralErrorViewModel(session(), container.navigationController) },
        entry<NoInternetViewModel> { NoInternetViewModel(session(), container.navigationController) },
        entry<MandatoryUpdateViewModel> { MandatoryUpdateViewModel(savedState, session()) },
        entry<LocationRationaleViewModel> {
            LocationRationaleViewModel(session(), CameraRepository(container.locationObserver, container.cameraRepository), container.navigationController)
        },
        entry<tormevan.core.ui.screens.locationmandatory.LocationMandatoryViewModel> {
            tormevan.core.ui.screens.locationmandatory.LocationMandatoryViewModel(
                session(), PermissionChecker(container.contextModule.context), CameraRepository(container.locationObserver, container.cameraRepository),
            )
        },
        entry<tormevan.app.ui.screens.locationmandatory.LocationMandatoryViewModel> {
            tormevan.app.ui.screens.locationmandatory.LocationMandatoryViewModel(
                savedState, container.apiClient, container.navigationController,
                settings.ZoneRepository(container.locationObserver), container.locationObserver,
            )
        },
        entry<tormevan.app.ui.screens.selection.SelectionViewModel> {
            tormevan.app.ui.screens.selection.SelectionViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel> {
            tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel(
                savedState, DependencyFactory(container, 6, 0).get() as history.HistoryRepository, container.navigationController,
                container.apiClient, container.accountRepository, container.appNavigatorProvider.get() as navigation.AppNavigator,
            )
        },
        entry<tormevan.app.ui.screens.support.SupportViewModel> {
            tormevan.app.ui.screens.support.SupportViewModel(
                savedState, supportdata.SupportDataSource(DependencyFactory(container, 7, 0).get() as support.SupportRepository),
                holder.ArgsHolder(), container.navigationController, container.apiClient,
            )
        },
        entry<app.ridehistory.RideHistoryListViewModel> {
            app.ridehistory.RideHistoryListViewModel(
                savedState, DependencyFactory(container, 6, 0).get() as history.HistoryRepository, container.navigationController,
                container.appNavigatorProvider.get() as navigation.AppNavigator, container.sessionStore, container.analyticsTracker,
            )
        },
        entry<language.LanguageSettingsViewModel> {
            val store = container.preferenceStoreProvider.get() as app.prefs.PreferenceStore
            language.LanguageSettingsViewModel(
                dm.LanguageRepository(store), cm.UserRemoteSource(store), container.appNavigatorProvider.get() as navigation.AppNavigator,
                cm.LanguageDataSource(container.profileApiProvider.get() as profile.ProfileApi),
                container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository,
                app.rider.nav.FlowCollector(),
            )
        },
        entry<app.signup.SignUpViewModel> {
            val c = container
            val profileApi = c.profileApiProvider.get() as profile.ProfileApi
            val launcher = launcher.CoroutineLauncher()
            val users = repository.UserRepository(profileApi)
            val registration = registration.RegistrationService(c.userSession)
            app.signup.SignUpViewModel(
                savedState, account.SignUpUseCase(profileApi), registration, c.analyticsTracker, launcher, users,
                account.CountryCodeProvider(c.contextModule.context), phone.PhoneNumberValidator(),
                session.SessionHolder(launcher, users, registration),
                app.multi.MultiPurposeAdapter(c.userSession, c.appNavigatorProvider.get(), false, 26),
            )
        },
        entry<app.photo.PhotoEditorViewModel> {
            app.photo.PhotoEditorViewModel(
                container.preferenceStoreProvider.get() as app.prefs.PreferenceStore,
                container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository, session(),
                container.appNavigatorProvider.get() as navigation.AppNavigator, savedState, container.analyticsTracker,
            )
        },
        entry<tormevan.app.ui.screens.webview.WebViewViewModel> {
            tormevan.app.ui.screens.webview.WebViewViewModel(savedState, container.navigationController)
        },
        // The rental screens (SwitchingProvider slots 56, 6 and the rental routes), from the container's singletons.
        entry<app.map.rental.RentViewModel> {
            val c = container
            app.map.rental.RentViewModel(
                c.rentalRepository, app.session.ClockSource(java.time.Clock.systemDefaultZone()), c.locationObserver, c.rentalRepository,
                app.settings.UserSettingsSource(c.rentalRepository), c.appNavigatorProvider.get() as navigation.AppNavigator,
                c.preferenceStoreProvider.get() as app.prefs.PreferenceStore, app.work.JobScheduler(), app.map.zone.ZoneRepository(),
                app.state.StateStore(), app.map.zone.RateRepository(),
                (c.databaseProvider.get() as RiderAppDatabase).zoneDao(), savedState, c.analyticsTracker,
            )
        },
        entry<app.ui.booking.CalendarViewModel> {
            app.ui.booking.CalendarViewModel(
                savedState, session(), container.navigationController, container.preferenceStoreProvider.get() as app.prefs.PreferenceStore,
                container.rentalRepository, app.rider.nav.FlowCollector(),
            )
        },
        entry<tormevan.app.ui.screens.rentalcarlist.CarListViewModel> {
            tormevan.app.ui.screens.rentalcarlist.CarListViewModel(savedState, container.navigationController, container.accountRepository, container.rentalRepository)
        },
        entry<tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel> {
            tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel> {
            tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel(
                container.apiClient, container.navigationController, container.rentalRepository, container.accountRepository,
            )
        },
        entry<app.lambda.AddonInfoViewModel> {
            app.lambda.AddonInfoViewModel(container.appNavigatorProvider.get() as navigation.AppNavigator, savedState, session())
        },
        entry<booking.UpcomingBookingsViewModel> {
            booking.UpcomingBookingsViewModel(container.rentalRepository, container.fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository)
        },
        entry<tormevan.app.ui.screens.rentalavailability.ClosestAvailabilityViewModel> {
            tormevan.app.ui.screens.rentalavailability.ClosestAvailabilityViewModel(savedState, container.rentalRepository)
        },
        entry<tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel> {
            val c = container
            val context = c.contextModule.context
            // The provider's publishable key comes with each card setup from the payments backend;
            // the setting payment.publishable_key gives the one kept here, when there is one.
            tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel(
                savedState, c.paymentRepository, c.apiClient, c.accountRepository, c.navigationController, c.analyticsTracker,
                ay.StringsProvider(context), ay.ResourceProvider(context), c.dispatcherProvider,
                yt.PaymentConfig(System.getProperty("payment.publishable_key") ?: ""),
            )
        },
    )

    private inline fun <reified T : ViewModel> entry(noinline build: ViewModelComponent.() -> T) =
        T::class.java.name to build

    @JvmStatic
    fun keys(): Set<String> = builders.keys + AreaViewModelKeys.builders.keys + SwitchingIds.ids.keys
}
