package app.di2;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.SavedStateHandle;

import app.about.AboutViewModel;
import vehicle.AddressService;
import app.banner.HomeBannerViewModel;
import app.booking.detail.BookingDetailViewModel;
import booking.UpcomingBookingsViewModel;
import app.chat.ChatViewModel;
import app.collect.RideViewModel;
import app.connection.ConnectionHolder;
import app.controller.ApplicationContext;
import navigation.NavigationController;
import app.controller.ScreenManager;
import app.delayed.DelayedProvider;
import javax.inject.Provider;
import app.empty.EmptyViewModel;
import app.error.ErrorDialogHelper;
import fleet.FleetJoinRepository;
import app.helpdesk.SupportViewModel;
import app.image.ImageStore;
import app.intro.IntroViewModel;
import app.location.LocationObserver;
import app.map.choose.ChoosePlaceOnMapState;
import app.map.rental.RentViewModel;
import app.multi.MultiPurposeAdapter;
import navigation.AppNavigator;
import app.navigator.NavigationRouter;
import app.notifications.NotificationsViewModel;
import app.payment.methods.LocationSource;
import app.photo.select.SelectPhotoBlock;
import app.places.ui.PlaceSearchViewModel;
import app.prefs.PreferenceStore;
import app.promo.RentalListViewModel;
import purchase.PurchaseRepository;
import app.rating.RatingViewModel;
import app.rent.flow.RentalRepository;
import app.rental.offer.RentalOfferViewModel;
import app.rental.status.RentalStatusViewModel;
import app.ride.current.CurrentRideViewModel;
import app.rider.nav.FlowCollector;
import app.rides.RideInfoViewModel;
import app.navigation.RouteViewModel;
import app.routing.RoutingViewModel;
import app.scan.ScanCodeViewModel;
import app.schedule.ScheduleViewModel;
import app.session.SessionManager;
import app.share.ShareViewModel;
import app.sharing.map.MapViewModel;
import app.signup.SignUpViewModel;
import app.sync.model.MixedHelper;
import app.sync.model.SyncGateway;
import app.sync.model.SyncStore;
import app.sync.model.SyncTransport;
import app.taxi.ui.TaxiViewModel;
import app.taxi.cancel.TaxiCancelViewModel;
import norriria.NorriRiaInfoViewModel;
import app.taxi.network.ApiService;
import app.taxi.screens.TaxiRideViewModel;
import app.taxi.driver.TaxiLookingDriverViewModel;
import app.taxi.start.StartRideViewModel;
import app.triphistory.TripHistoryViewModel;
import app.ui.booking.CalendarViewModel;
import app.ui.booking.RentalViewModelFactory;
import app.ui.compose.ComposeViewModel;
import app.wallet.WalletViewModel;
import app.wallet.home.WalletHomeViewModel;
import res.bundle.ResourceBundle;

// Builds the object selected by id from the singleton, activity and view model components.
public final class SwitchingProvider implements Provider {
    /**
     * All four fields are set once in the constructor and read on every get(). The id alone
     * decides which branch runs.
     */
    public final SingletonComponent singletonCImpl;
    public final ActivityComponent activityCImpl;
    public final ViewModelComponent viewModelCImpl;
    public final int id;

    /**
     * No argument is checked here. An unknown id, or a component that a given id needs, is only
     * touched once get() runs. activityCImpl is read only by ids that take activity-level
     * dependencies, for example 6, 9, 23, 41, 71 and 88. Ids that never read it, such as 0, 7 or
     * 26, do not depend on its value at all.
     */
    public SwitchingProvider(SingletonComponent singletonCImpl, ActivityComponent activityCImpl,
                             ViewModelComponent viewModelCImpl, int i) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = i;
    }

    /**
     * Builds the object for the current id, fetching every dependency from the components at call
     * time rather than at construction. The provider get() calls run in the order the locals are
     * declared, which often differs from the constructor's parameter order. Any provider whose
     * get() has side effects therefore runs in declaration order.
     */
    @Override
    public final Object get() {
        // The fields are copied into locals once, so every branch works with the same three
        // components for the whole call.
        ActivityComponent activityCImpl = this.activityCImpl;
        ViewModelComponent viewModelCImpl = this.viewModelCImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        int i = this.id;
        // Each id selects one fixed construction recipe. The ids run from 0 through 98 with no
        // gaps, and any other value falls to the default branch. Every call builds a new object,
        // and nothing in this method keeps an earlier result. Whether two calls share a dependency
        // depends only on what the component providers hand back.
        switch (i) {
            case 0: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Cases 0, 2, 4, 17, 30, 44, 63 and 67 all take navigator, saved state, context in
                // that order. Copy from one of them when adding a similar case.
                return new app.orders.OrdersViewModel(navigator, savedState, appCtx);
            }
            case 1: {
                // Built through RentalViewModelFactory rather than a constructor. The arguments
                // follow the factory's parameter order, so the saved state comes first here.
                RentalListViewModel rentalListViewModel = RentalViewModelFactory.createRentalListViewModel(
                        ViewModelComponent.savedState(viewModelCImpl),
                        (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get(),
                        ViewModelComponent.flowCollector(viewModelCImpl),
                        (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get()
                );
                // The same instance is passed to the view model component and then returned, so
                // the component and the caller hold one object. Creating a second instance for
                // either use would split them.
                ViewModelComponent.cacheRentalListViewModel(viewModelCImpl, rentalListViewModel);
                return rentalListViewModel;
            }
            case 2: {
                // Reading this static field forces AddonInfoViewModel to be initialised before any
                // dependency below is fetched, so its static initialisers run first. Moving the
                // read below the provider calls changes that order.
                Object delegates = app.lambda.AddonInfoViewModel.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.lambda.AddonInfoViewModel(navigator, savedState, appCtx);
            }
            case 3: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetJoinRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                app.image.ImageStore imageStore = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                return new SelectPhotoBlock(flowCollector, fleetJoinRepository, navigator, imageStore, savedState);
            }
            case 4: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.dispatch3.DispatchViewModel(navigator, savedState, appCtx);
            }

            case 5: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Unlike the neighbouring three-dependency cases, this constructor takes the saved
                // state first and the navigator second.
                return new app.dialogs.AlertDialogViewModel(savedState, navigator);
            }
            case 6: {
                // Depends on activityCImpl for the rental repository, unlike cases 1 and 47, which
                // build through the same factory without it.
                CalendarViewModel calendarViewModel = RentalViewModelFactory.createCalendarViewModel(ViewModelComponent.savedState(viewModelCImpl),
                        (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get(),
                        (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get(),
                        (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get(),
                        (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get(),
                        ViewModelComponent.flowCollector(viewModelCImpl)
                );
                // As in case 1, the component and the caller must share this one instance.
                ViewModelComponent.cacheCalendarViewModel(viewModelCImpl, calendarViewModel);
                return calendarViewModel;
            }
            case 7: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                return new app.profile.ProfileViewModel(appCtx, preferenceStore);
            }
            case 8: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.customerinfo.CustomerInfoViewModel(navigator, preferenceStore);
            }
            case 9: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // The rental repository is activity-level, so this id needs activityCImpl as well
                // as the other two components.
                RentalRepository rentalRepository = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                return new app.search.SearchViewModel(appCtx, navigator, rentalRepository, flowCollector, savedState);
            }
            case 10: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.address.AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                return new app.base.ViewModelBase(savedState, appCtx, navigator, flowCollector, addressService);
            }
            case 11: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                PurchaseRepository purchaseRepository = (PurchaseRepository) activityCImpl.purchaseRepository.get();
                return new app.subscription.cancel.CancelSubscriptionViewModel(savedState, appCtx, navigator, flowCollector, purchaseRepository);
            }
            case 12: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.taxi.network.ApiService apiService = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                return new app.booking.BookingViewModel(savedState, appCtx, navigator, flowCollector, apiService);
            }
            case 13: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.taxi.network.ApiService apiService = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                return new app.vehicle.VehicleViewModel(savedState, appCtx, flowCollector, apiService);
            }
            case 14: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                RentalRepository rentalRepository = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                return new ComposeViewModel(navigator, flowCollector, savedState, preferenceStore, rentalRepository, fleetRepository);
            }
            case 15: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ScreenManager screenManager = (ScreenManager) singletonCImpl.screenManager.get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                return new language.LanguageSettingsViewModel(preferenceStore, appCtx, navigator, screenManager, fleetRepository, flowCollector);
            }
            case 16: {
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                return new app.country.ChooseCountryViewModel(navigator, preferenceStore);
            }
            case 17: {
                // As in case 2, this static read initialises CodeInputViewModel before its
                // dependencies are fetched.
                Object delegates = app.forms.CodeInputViewModel.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.forms.CodeInputViewModel(navigator, savedState, appCtx);
            }
            case 18: {
                // This static read initialises CorporateAccountViewModel before the session
                // manager and the other dependencies are fetched.
                Object delegates = app.corporate.CorporateAccountViewModel.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                return new app.corporate.CorporateAccountViewModel(navigator, flow, savedState, appCtx, sessionManager);
            }
            case 19: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                return new app.ui.payments.CorporateAccountsViewModel(savedState, appCtx, navigator, sessionManager);
            }
            case 20: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                // SingletonComponent.syncStore returns the store itself, not a provider, so no
                // get() or cast is needed. Case 38 uses the same call.
                app.sync.model.SyncStore syncStore = SingletonComponent.syncStore(singletonCImpl);
                return new app.account.DeleteAccountViewModel(appCtx, navigator, fleetRepository, flowCollector, syncStore);
            }
            case 21: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                return new app.promo.code.PromoCodeViewModel(appCtx, navigator, fleetRepository, flowCollector);
            }
            case 22: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                return new corporate.account.DeleteCorporateAccountViewModel(navigator, flowCollector, savedState, appCtx, sessionManager);
            }
            case 23: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                app.location.LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                BookingDetailViewModel bookingDetailViewModel = RentalViewModelFactory.createBookingDetailViewModel(
                        savedState,
                        navigationController,
                        locationObserver,
                        flowCollector,
                        addressService,
                        (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get()
                );
                // The instance is handed to the view model component before it is returned, so
                // both refer to the same object.
                ViewModelComponent.cacheBookingDetailViewModel(viewModelCImpl, bookingDetailViewModel);
                return bookingDetailViewModel;
            }
            case 24: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // The device state store is read from the activity component's field, so this id
                // depends on activityCImpl.
                app.settings.store.DeviceStateStore deviceStateStore = (app.settings.store.DeviceStateStore) activityCImpl.deviceStateStore.get();
                app.location.LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector2 = ViewModelComponent.flowCollector(viewModelCImpl);
                NavigationController navigationController2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                app.image.ImageStore imageStore = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.ride.RideStatusViewModel(
                        savedState,
                        deviceStateStore,
                        locationObserver,
                        addressService,
                        navigator,
                        appCtx,
                        flowCollector2,
                        navigationController2,
                        imageStore
                );
            }
            case 25: {
                PurchaseRepository purchaseRepository = (PurchaseRepository) activityCImpl.purchaseRepository.get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.paymentcard.PaymentCardAddedViewModel(purchaseRepository, appCtx, navigator);
            }
            case 26: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator2 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.payment.PaymentViewModel(appCtx, navigator2);
            }
            case 27: {
                AppNavigator navigator3 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore2 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository2 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController navigationController3 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                app.map.zone.RateRepository rateRepository = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector3 = ViewModelComponent.flowCollector(viewModelCImpl);
                ScreenManager screenManager2 = (ScreenManager) singletonCImpl.screenManager.get();
                app.image.ImageStore imageStore2 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                app.location.LocationObserver locationObserver2 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                return new app.map.HomeViewModel(
                        navigator3,
                        preferenceStore2,
                        fleetRepository2,
                        navigationController3,
                        rateRepository,
                        flowCollector3,
                        screenManager2,
                        imageStore2,
                        locationObserver2
                );
            }
            case 28: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator4 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // A fresh e0_2 is created for every call and is not taken from any component.
                e0_2 arg = new e0_2(7);
                return new phoneconfirmation.PhoneConfirmationViewModel(appCtx, navigator4, arg);
            }
            case 29: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = viewModelCImpl.flow();
                // The holder is fed from viewModelCImpl.singletonCImpl and viewModelCImpl.flow(),
                // while the view model's own arguments use the singletonCImpl field and
                // ViewModelComponent.flowCollector. The two sides agree only as long as those
                // refer to the same component.
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                app.dispatch.DispatcherProvider dispatcher = (app.dispatch.DispatcherProvider) cImpl.dispatcher.get();
                NavigationController nc = (NavigationController) cImpl.navigationController.get();
                // Same holder shape as in cases 56, 69 and 79: flow, dispatcher, controller, 5.
                app.data.DataSourceHolder arg = new app.data.DataSourceHolder(flowCollector, dispatcher, nc, 5);
                // A fresh e0_2 is created for every call, so each ConfirmBookingViewModel gets its
                // own instance rather than a shared one.
                e0_2 vh = new e0_2(7);
                return new app.booking.confirm.ConfirmBookingViewModel(savedState, appCtx, navigator, arg, vh);
            }
            case 30: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.wallet.screens.InsufficientFundsViewModel(navigator, savedState, appCtx);
            }
            case 31: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                return new EmptyViewModel();
            }
            case 32: {
                // This static read initialises JoinFleetViewModel ahead of its dependencies.
                Object delegates = fleetjoin.JoinFleetViewModel.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                return new fleetjoin.JoinFleetViewModel(savedState, appCtx, navigator, flowCollector, fleetRepository);
            }
            case 33: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx3 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationController navigationController4 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                return new app.onboarding.OnboardingViewModel(preferenceStore, appCtx3, navigator, navigationController4);
            }
            case 34: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx4 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore3 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                app.location.LocationObserver locationObserver3 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                return new app.dialog.DialogViewModel(savedState, appCtx4, navigator, preferenceStore3, locationObserver3);
            }
            case 35: {
                ApplicationContext appCtx5 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                app.location.LocationObserver locationObserver4 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                PreferenceStore preferenceStore4 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                return new locationalert.LocationAlertViewModel(appCtx5, locationObserver4, preferenceStore4);
            }
            case 36: {
                ApplicationContext appCtx6 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore preferenceStore5 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.permission.PermissionController(navigator, appCtx6, preferenceStore5);
            }
            case 37: {
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator nav = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                PreferenceStore ad = (PreferenceStore) cImpl.preferences.get();
                FlowCollector flow2 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepository2 = (FleetJoinRepository) cImpl.fleetRepository.get();
                // The holder gets its own preferences, flow and fleet repository through
                // viewModelCImpl.singletonCImpl, while flow and fleetRepository above go to the
                // view model directly. The holder uses the 24 form, like case 54.
                app.data.DataSourceHolder arg = new app.data.DataSourceHolder(ad, flow2, fleetRepository2, 24);
                MultiPurposeAdapter ad2 = viewModelCImpl.adapter();
                app.image.ImageStore img = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.searchfilter.SearchFilterViewModel(flow, fleetRepository, nav, arg, ad2, img);
            }
            case 38: {
                ApplicationContext appCtx7 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                app.sync.model.SyncStore syncStore = SingletonComponent.syncStore(singletonCImpl);
                return new app.logout.LogoutViewModel(appCtx7, navigator, syncStore);
            }
            case 39: {
                ApplicationContext appCtx8 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                app.settings.repo.SettingsRepository settingsRepository = (app.settings.repo.SettingsRepository) SingletonComponent.settingsRepositoryProvider(singletonCImpl).get();
                PreferenceStore preferenceStore6 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.image.ImageStore imageStore3 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.account.settings.AccountSettingsViewModel(appCtx8, navigator, settingsRepository, preferenceStore6, flowCollector, imageStore3);
            }
            case 40: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx9 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                return new app.help.HelpViewModel(savedState, appCtx9);
            }
            case 41: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                AddressService address = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                // The transport comes directly from the view model component, not through a
                // provider.
                SyncTransport syncTransport = ViewModelComponent.syncTransport(viewModelCImpl);
                FlowCollector flow4 = ViewModelComponent.flowCollector(viewModelCImpl);
                app.location.LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                return new ConnectionHolder(savedState, navigator, address, syncTransport, flow4, locationObserver);
            }
            case 42: {
                ApplicationContext appCtx10 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.trip.TripViewModel(appCtx10, navigator);
            }
            case 43: {
                ApplicationContext appCtx11 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.subscription.SubscriptionViewModel(appCtx11, navigator);
            }
            case 44: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.paymentcard.details.PaymentCardDetailsViewModel(navigator, savedState, appCtx);
            }
            case 45: {
                ApplicationContext appCtx12 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.paymentmethods.PaymentMethodsViewModel(appCtx12, navigator);
            }
            case 46: {
                // This static read initialises LocationSource before any of its twelve
                // dependencies are fetched.
                Object delegates = LocationSource.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Several of these come straight from the view model component through static
                // accessors, with no provider get() or cast. dataSource and dataSource2 are
                // separate calls and are not interchangeable.
                MixedHelper mixedHelper = ViewModelComponent.mixedHelper(viewModelCImpl);
                app.data.DataSourceHolder dataSource = ViewModelComponent.dataSource(viewModelCImpl);
                app.data.DataSourceHolder dataSource2 = ViewModelComponent.dataSource2(viewModelCImpl);
                SyncStore syncStore = ViewModelComponent.syncStore2(viewModelCImpl);
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator2 = (AppNavigator) cImpl.navigator.get();
                NavigationRouter router = (NavigationRouter) cImpl.router.get();
                // A fresh adapter is built here from a navigator, a router, false and 26. It is
                // therefore a distinct object from anything viewModelCImpl.adapter() returns,
                // which is what cases 37, 49, 52, 54 and 69 use instead.
                MultiPurposeAdapter arg = new MultiPurposeAdapter(navigator2, router, false, 26);
                ResourceBundle resourceBundle = (ResourceBundle) singletonCImpl.resourceBundle.get();
                app.image.ImageStore imageStore4 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // dataSource and dataSource2 share a type and are bound only by their position.
                // The same holds for the two navigators: navigator goes in directly, and
                // navigator2 only inside arg. Keep the order matched to the LocationSource
                // constructor.
                return new LocationSource(savedState, sessionManager, appCtx, flow, navigator, mixedHelper, dataSource, dataSource2, syncStore, arg, resourceBundle, imageStore4);
            }
            case 47: {
                // A new ClockProvider is created per call rather than taken from a component.
                UpcomingBookingsViewModel upcomingBookingsViewModel = RentalViewModelFactory.createUpcomingBookingsViewModel(
                        new app.time.ClockProvider(2),
                        (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get(),
                        ViewModelComponent.savedState(viewModelCImpl),
                        ViewModelComponent.flowCollector(viewModelCImpl),
                        (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get()
                );
                // The component receives the same UpcomingBookingsViewModel that is returned.
                ViewModelComponent.cacheUpcomingBookingsViewModel(viewModelCImpl, upcomingBookingsViewModel);
                return upcomingBookingsViewModel;
            }
            case 48: {
                NavigationController navigationController5 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                FlowCollector flowCollector4 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository3 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                app.image.ImageStore imageStore5 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                ScheduleViewModel scheduleViewModel = new ScheduleViewModel(navigationController5, flowCollector4, fleetRepository3, appCtx, imageStore5);
                // The component receives the same ScheduleViewModel that is returned.
                ViewModelComponent.cacheScheduleViewModel(viewModelCImpl, scheduleViewModel);
                return scheduleViewModel;
            }
            case 49: {
                SavedStateHandle h = ViewModelComponent.savedState(viewModelCImpl);
                app.image.ImageStore img2 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository4 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                MultiPurposeAdapter adapter = viewModelCImpl.adapter();
                return new RideInfoViewModel(h, img2, fleetRepository4, flow, adapter);
            }
            case 50: {
                ApplicationContext appCtxEmerg = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigatorEmerg = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore prefsEmerg = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                return new app.emergency.EmergencyViewModel(navigatorEmerg, appCtxEmerg, prefsEmerg);
            }
            case 51: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx13 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController nc = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AddressService addr = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                ApiService api = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                PreferenceStore prefs = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flow3 = ViewModelComponent.flowCollector(viewModelCImpl);
                app.image.ImageStore img3 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                app.route.planner.RoutePlannerViewModel routePlannerViewModel = new app.route.planner.RoutePlannerViewModel(savedState, appCtx13, nc, addr, api, prefs, flow3, img3);
                // The component receives the same RoutePlannerViewModel that is returned.
                ViewModelComponent.cacheRoutePlannerViewModel(viewModelCImpl, routePlannerViewModel);
                return routePlannerViewModel;
            }
            case 52: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AddressService address = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                MultiPurposeAdapter adapter = viewModelCImpl.adapter();
                app.image.ImageStore imageStore6 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.reaction.ReactionTestViewModel(savedState, address, flow, adapter, imageStore6);
            }
            case 53: {
                ApplicationContext appCtx14 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                return new app.scope.ScopeViewModel(appCtx14);
            }
            case 54: {
                // This static read initialises SignUpViewModel before the dependency fetches
                // below.
                Object delegates = SignUpViewModel.delegatedProperties;
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx15 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore ad3 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                app.image.ImageStore img4 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FlowCollector flow6 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository5 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController nc2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator5 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                PreferenceStore ad4 = (PreferenceStore) cImpl.preferences.get();
                FlowCollector flow7 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepository6 = (FleetJoinRepository) cImpl.fleetRepository.get();
                app.data.DataSourceHolder arg = new app.data.DataSourceHolder(ad4, flow7, fleetRepository6, 24);
                MultiPurposeAdapter ad5 = viewModelCImpl.adapter();
                // ad3, flow6 and fleetRepository5 go to the view model directly. ad4, flow7 and
                // fleetRepository6 reach it only inside arg. These pairs share types, so the
                // positional order is what keeps each in place.
                return new SignUpViewModel(
                        savedState,
                        appCtx15,
                        ad3,
                        img4,
                        flow6,
                        fleetRepository5,
                        nc2,
                        navigator5,
                        arg,
                        ad5
                );
            }
            case 55: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                RentalRepository rentalRepository2 = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                PreferenceStore prefs = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flow2 = ViewModelComponent.flowCollector(viewModelCImpl);
                AppNavigator appNavigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetJoinRepository3 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                return new RentalOfferViewModel(appNavigator, flow2, savedState, prefs, rentalRepository2, fleetJoinRepository3);
            }
            case 56: {
                // This static read initialises RentViewModel before its repositories and helpers
                // are fetched.
                Object delegates = RentViewModel.delegatedProperties;
                RentalRepository rentalRepo2 = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                PreferenceStore ds = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                app.location.LocationObserver loc3 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                AddressService addr3 = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                NavigationController nav = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator5 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Reading this static field initialises ErrorDialogHelper before its navigator is
                // fetched and the helper is built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError1 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                // Every ErrorDialogHelper in this method is built the same way: with 11 and a
                // navigator taken from viewModelCImpl.singletonCImpl. A new case should follow the
                // same pattern so that all helpers are created alike.
                ErrorDialogHelper errorHelper1 = new ErrorDialogHelper(11, navigatorError1);
                FlowCollector flowCollector5 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository7 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                // The helper chain reads from viewModelCImpl.singletonCImpl and
                // viewModelCImpl.flow(), not from the singletonCImpl field and static accessors
                // used for the direct arguments. If those ever refer to different components, the
                // helpers and the view model see different graphs.
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator7 = (AppNavigator) cImpl.navigator.get();
                FlowCollector flow8 = viewModelCImpl.flow();
                app.dispatch.DispatcherProvider disp2 = (app.dispatch.DispatcherProvider) cImpl.dispatcher.get();
                NavigationController nc3 = (NavigationController) cImpl.navigationController.get();
                // The trailing number follows the argument shape. Every DataSourceHolder built
                // from a flow, a dispatcher and a navigation controller passes 5 (cases 29, 56,
                // 69, 79). Those built from preferences, a flow and a fleet repository pass 24
                // (cases 37, 54).
                app.data.DataSourceHolder dsHolder2 = new app.data.DataSourceHolder(flow8, disp2, nc3, 5);
                // DelayedProvider is built identically wherever it appears (cases 56 and 69):
                // navigator, holder, false, 25. Each call gets its own instance wrapping its own
                // holder.
                DelayedProvider delayedProvider2 = new DelayedProvider(navigator7, dsHolder2, false, 25);
                app.map.zone.RateRepository rateRepo3 = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                app.device.DeviceInfo devInfo = (app.device.DeviceInfo) singletonCImpl.deviceInfo.get();
                SavedStateHandle stateHandleMaps = ViewModelComponent.savedState(viewModelCImpl);
                SyncTransport syncTransport = ViewModelComponent.syncTransport(viewModelCImpl);
                // Fourteen positional arguments, several of which share a type with values used
                // only inside helpers. navigator5 goes in directly, while navigator7 reaches the
                // view model only through delayedProvider2. flowCollector5 is direct, while flow8
                // sits inside the holder. Because the types match, the compiler will not catch a
                // swap, so the parameter order is the only thing binding each value.
                return new RentViewModel(
                        rentalRepo2,
                        ds,
                        loc3,
                        addr3,
                        nav,
                        navigator5,
                        errorHelper1,
                        flowCollector5,
                        fleetRepository7,
                        delayedProvider2,
                        rateRepo3,
                        devInfo,
                        stateHandleMaps,
                        syncTransport
                );
            }
            case 57: {
                ApplicationContext appCtx16 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationRouter router16 = (NavigationRouter) singletonCImpl.router.get();
                AppNavigator navigator16 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SavedStateHandle savedState16 = ViewModelComponent.savedState(viewModelCImpl);
                return new app.damage.ReportDamageViewModel(appCtx16, router16, navigator16, savedState16);
            }
            case 58: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.location.LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                return new app.booking.cancel.CancelBookingViewModel(savedState, appCtx, navigator, addressService, flowCollector, locationObserver);
            }
            case 59: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                app.location.LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                // Reading this static field initialises ErrorDialogHelper before errorHelper2 is
                // built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError2 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper errorHelper2 = new ErrorDialogHelper(11, navigatorError2);
                return new app.reservation.ReservationViewModel(savedState, appCtx, navigator, locationObserver, flowCollector, addressService, errorHelper2);
            }
            case 60: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // The history repository is activity-level; case 61 takes it the same way.
                app.history.HistoryRepository historyRepository = (app.history.HistoryRepository) activityCImpl.historyRepository.get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                NavigationRouter router = (NavigationRouter) singletonCImpl.router.get();
                return new app.ridehistory.details.RideHistoryDetailsViewModel(savedState, historyRepository, navigator, appCtx, flowCollector, router);
            }
            case 61: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                app.history.HistoryRepository historyRepository = (app.history.HistoryRepository) activityCImpl.historyRepository.get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                app.image.ImageStore imageStore = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.ridehistory.RideHistoryListViewModel(savedState, historyRepository, appCtx, navigator, navigationController, imageStore);
            }
            case 62: {
                // This static read initialises RideDetailsViewModel before its dependencies are
                // fetched.
                Object delegates = app.ridedetails.RideDetailsViewModel.delegatedProperties;
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                NavigationController navigationController2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // Two NavigationController values are passed, in first and fourth position, both
                // from the same provider. Since they share a type, swapping them or the two
                // navigators would compile silently, so keep the order matched to the constructor.
                return new app.ridedetails.RideDetailsViewModel(
                        navigationController,
                        navigator,
                        navigationRouter,
                        navigationController2,
                        appCtx,
                        fleetRepository,
                        preferenceStore,
                        flowCollector,
                        savedState
                );
            }
            case 63: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.paymentcard.cost.SaveCardCostViewModel(navigator, savedState, appCtx);
            }
            case 64: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                ScanCodeViewModel scanCodeViewModel = new ScanCodeViewModel(savedState, appCtx);
                // The navigator is assigned after the constructor returns, so nothing the
                // constructor runs can rely on it. It must be set before the object is handed out,
                // which is why the assignment sits between construction and return.
                scanCodeViewModel.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return scanCodeViewModel;
            }
            case 65: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                ShareViewModel shareViewModel = new ShareViewModel(appCtx, navigationController, navigationRouter);
                // Same pattern as case 64: the navigator is set after construction and before
                // return.
                shareViewModel.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return shareViewModel;
            }
            case 66: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                app.image.ImageStore imageStore = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new app.photo.PhotoEditorViewModel(preferenceStore, fleetRepository, appCtx, navigator, savedState, imageStore);
            }
            case 67: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                return new app.route.RouteSearchViewModel(navigator, savedState, appCtx);
            }
            case 68: {
                ApplicationContext appContext19 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                app.image.ImageStore img5 = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FleetJoinRepository fleetJoinRepository10 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController navigationController10 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigatorX = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return new app.vehicle.unlock.UnlockVehicleViewModel(appContext19, img5, fleetJoinRepository10, navigationController10, navigatorX);
            }
            case 69: {
                // This static read initialises SharingViewModel before its long list of
                // dependencies is fetched.
                Object delegates = app.sharing.map.SharingViewModel.delegatedProperties;
                PreferenceStore preferenceStoreVm = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                LocationObserver loc4 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                AddressService addrVm = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                NavigationController navigationControllerVm = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator appNavigatorVm = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollectorVm = ViewModelComponent.flowCollector(viewModelCImpl);
                ApplicationContext appContextVm = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepoVm = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator19 = (AppNavigator) cImpl.navigator.get();
                FlowCollector flow19 = viewModelCImpl.flow();
                app.dispatch.DispatcherProvider disp19 = (app.dispatch.DispatcherProvider) cImpl.dispatcher.get();
                NavigationController nc19 = (NavigationController) cImpl.navigationController.get();
                app.data.DataSourceHolder dsHolder19 = new app.data.DataSourceHolder(flow19, disp19, nc19, 5);
                DelayedProvider delayedProvider19 = new DelayedProvider(navigator19, dsHolder19, false, 25);
                app.device.DeviceInfo deviceInfo19 = (app.device.DeviceInfo) singletonCImpl.deviceInfo.get();
                MultiPurposeAdapter adapter19 = viewModelCImpl.adapter();
                app.map.zone.RateRepository rateRepo19 = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                // The zone repository is the only dependency this case reads from a field of
                // activityCImpl. The rest of its activity-level needs go through the static
                // accessor.
                app.zones.ZoneRepository zoneRepo19 = (app.zones.ZoneRepository) activityCImpl.zoneRepository.get();
                AppNavigator navigatorGateway19 = (AppNavigator) cImpl.navigator.get();
                // Reading this static field initialises ErrorDialogHelper before errorHelper19 is
                // built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError19 = (AppNavigator) cImpl.navigator.get();
                ErrorDialogHelper errorHelper19 = new ErrorDialogHelper(11, navigatorError19);
                // Built the same way as in case 92: 23, a navigator and an ErrorDialogHelper made
                // with 11.
                SyncGateway syncGateway19 = new SyncGateway(23, navigatorGateway19, errorHelper19);
                SavedStateHandle savedStateMaps = ViewModelComponent.savedState(viewModelCImpl);
                SyncTransport syncTransport19 = ViewModelComponent.syncTransport(viewModelCImpl);
                // Sixteen positional arguments. The navigator is fetched three more times for the
                // helpers: once for delayedProvider19, once for the SyncGateway and once for its
                // error helper. None of these is the appNavigatorVm passed directly. Several
                // arguments share types, so a swap would still compile.
                return new app.sharing.map.SharingViewModel(
                        preferenceStoreVm,
                        loc4,
                        addrVm,
                        navigationControllerVm,
                        appNavigatorVm,
                        flowCollectorVm,
                        appContextVm,
                        fleetRepoVm,
                        delayedProvider19,
                        deviceInfo19,
                        adapter19,
                        rateRepo19,
                        zoneRepo19,
                        syncGateway19,
                        savedStateMaps,
                        syncTransport19
                );
            }
            case 70: {
                PreferenceStore preferenceStore2 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx2 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController navigationController3 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator navigator2 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SyncTransport syncTransport = ViewModelComponent.syncTransport(viewModelCImpl);
                app.image.ImageStore imageStore = (app.image.ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new settings.SettingsViewModel(preferenceStore2, appCtx2, navigationController3, fleetRepository, navigator2, syncTransport, imageStore);
            }
            case 71: {
                // From here on, most dependencies are read straight from the components' provider
                // fields, such as viewModelCImpl.savedState or singletonCImpl.navigator, instead
                // of the static accessors used above. Both styles read the same components.
                SavedStateHandle s1 = viewModelCImpl.savedState;
                app.settings.store.DeviceStateStore ds1 = (app.settings.store.DeviceStateStore) activityCImpl.deviceStateStore.get();
                LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                AddressService addr = (AddressService) activityCImpl.addressService.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                FlowCollector flow1 = viewModelCImpl.flow();
                // Reading this static field initialises ErrorDialogHelper before the helper below
                // is built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                // The error helper's navigator comes through viewModelCImpl.singletonCImpl, while
                // nav above comes from the singletonCImpl field. Both feed this one view model.
                AppNavigator navigatorError = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper errorHelper = new ErrorDialogHelper(11, navigatorError);
                ImageStore imageStore7 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return new CurrentRideViewModel(s1, ds1, loc, addr, nav, ctx, flow1, errorHelper, imageStore7);
            }
            case 72: {
                ApplicationContext appCtx17 = (ApplicationContext) singletonCImpl.appContext.get();
                return new app.feedback.FeedbackViewModel(appCtx17);
            }
            case 73: {
                SavedStateHandle s20 = viewModelCImpl.savedState;
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                PurchaseRepository hist = (PurchaseRepository) activityCImpl.purchaseRepository.get();
                FlowCollector flow20 = viewModelCImpl.flow();
                PreferenceStore prefs20 = (PreferenceStore) singletonCImpl.preferences.get();
                FleetJoinRepository store = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                app.location.LocationObserver loc6 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                ImageStore imageStore9 = (ImageStore) singletonCImpl.imageStore.get();
                NotificationsViewModel notifVm = new NotificationsViewModel(s20, appCtx18, hist, flow20, prefs20, store, loc6, imageStore9);
                // The navigator is set after construction, so the NotificationsViewModel
                // constructor cannot use it.
                notifVm.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return notifVm;
            }
            case 74: {
                SavedStateHandle s21 = viewModelCImpl.savedState;
                app.support.repo.SupportRepository supportRepo = (app.support.repo.SupportRepository) activityCImpl.supportRepository.get();
                FleetJoinRepository city = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                app.location.LocationObserver loc7 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                PreferenceStore lang = (PreferenceStore) singletonCImpl.preferences.get();
                return new app.support.SupportViewState(s21, supportRepo, city, loc7, lang);
            }
            case 75: {
                SavedStateHandle st20 = viewModelCImpl.savedState;
                return new app.taxi.comment.TaxiAddCommentViewModel(st20);
            }
            case 76: {
                SavedStateHandle s10 = viewModelCImpl.savedState;
                FlowCollector f10 = viewModelCImpl.flow();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                return new app.review.ReviewViewModel(s10, f10, api, nav);
            }
            case 77: {
                SavedStateHandle s2 = viewModelCImpl.savedState;
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                app.location.LocationObserver loc2 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                FlowCollector f2 = viewModelCImpl.flow();
                ApiService api2 = (ApiService) singletonCImpl.apiService.get();
                AppNavigator nav2 = (AppNavigator) singletonCImpl.navigator.get();
                return new ChoosePlaceOnMapState(s2, rateRepo, loc2, f2, api2, nav2);
            }
            case 78: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                SavedStateHandle s11 = viewModelCImpl.savedState;
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                return new NorriRiaInfoViewModel(api, s11, nav);
            }
            case 79: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                PreferenceStore prefs = (PreferenceStore) singletonCImpl.preferences.get();
                app.location.LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                FlowCollector f = viewModelCImpl.flow();
                NavigationController nc = (NavigationController) singletonCImpl.navigationController.get();
                FlowCollector f2 = viewModelCImpl.flow();
                // The holder takes its dispatcher and controller through
                // viewModelCImpl.singletonCImpl, not through the singletonCImpl field used just
                // above.
                app.dispatch.DispatcherProvider disp = (app.dispatch.DispatcherProvider) viewModelCImpl.singletonCImpl.dispatcher.get();
                NavigationController nc2 = (NavigationController) viewModelCImpl.singletonCImpl.navigationController.get();
                app.data.DataSourceHolder ds = new app.data.DataSourceHolder(f2, disp, nc2, 5);
                // f goes to the view model directly, and f2 only inside the holder. Both come from
                // viewModelCImpl.flow(), so the two match only if that call yields the same
                // collector each time.
                return new RideViewModel(prefs, loc, nav, api, f, ds);
            }
            case 80: {
                SavedStateHandle s12 = viewModelCImpl.savedState;
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                app.location.LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                return new TaxiLookingDriverViewModel(s12, rateRepo, loc);
            }
            case 81: {
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                app.location.LocationObserver loc9 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                FlowCollector f = viewModelCImpl.flow();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                return new TaxiViewModel(rateRepo, loc9, api, f, nav);
            }
            case 82: {
                // This static read initialises TaxiRideViewModel ahead of its dependencies.
                Object delegates = TaxiRideViewModel.delegatedProperties;
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                SavedStateHandle s13 = viewModelCImpl.savedState;
                FlowCollector f = viewModelCImpl.flow();
                ApiService api1 = (ApiService) singletonCImpl.apiService.get();
                // Reading this static field initialises ErrorDialogHelper before eh is built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator nav1 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper eh = new ErrorDialogHelper(11, nav1);
                app.map.zone.RateRepository rateRepo1 = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                app.location.LocationObserver loc1 = (LocationObserver) singletonCImpl.locationObserver.get();
                return new TaxiRideViewModel(nav, s13, f, api1, eh, rateRepo1, loc1);
            }
            case 83: {
                SavedStateHandle rev0 = viewModelCImpl.savedState;
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                app.map.zone.RateRepository zoneRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                app.location.LocationObserver loc0 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                return new StartRideViewModel(rev0, nav, zoneRepo, loc0);
            }
            case 84: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                return new TaxiCancelViewModel(appCtx, nav, api);
            }
            case 85: {
                AppNavigator nav0 = (AppNavigator) singletonCImpl.navigator.get();
                NavigationController nc0 = (NavigationController) singletonCImpl.navigationController.get();
                return new RoutingViewModel(nav0, nc0);
            }
            case 86: {
                // This static read initialises PlaceSearchViewModel ahead of its dependencies.
                Object pd1 = PlaceSearchViewModel.delegatedProperties;
                SavedStateHandle s3 = viewModelCImpl.savedState;
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator nav1 = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api2 = (ApiService) singletonCImpl.apiService.get();
                FlowCollector flow3 = viewModelCImpl.flow();
                app.location.LocationObserver loc3 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                return new PlaceSearchViewModel(s3, ctx, nav1, api2, flow3, loc3);
            }
            case 87: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                app.settings.store.DeviceStateStore store = (app.settings.store.DeviceStateStore) activityCImpl.deviceStateStore.get();
                FlowCollector f = viewModelCImpl.flow();
                app.image.ImageStore img = (ImageStore) singletonCImpl.imageStore.get();
                SavedStateHandle s4 = viewModelCImpl.savedState;
                ChatViewModel cv = new ChatViewModel(appCtx, store, f, s4, img);
                // The navigator is set after construction and before return, as in cases 64, 65
                // and 73.
                cv.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return cv;
            }
            case 88: {
                // Both dependencies are read from component fields directly. The rental repository
                // requires activityCImpl.
                RentalRepository rentalRepository = (RentalRepository) activityCImpl.rentalRepository.get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                return new RentalStatusViewModel(rentalRepository, fleetRepository);
            }
            case 89: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                // Built with false here, unlike the int argument used in cases 28 and 29. Each
                // call creates its own instance.
                e0_2 vh = new e0_2(false);
                return new WalletHomeViewModel(appCtx, vh);
            }
            case 90: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                return new SupportViewModel(appCtx);
            }
            case 91: {
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                return new AboutViewModel(appCtx18);
            }
            case 92: {
                AppNavigator nav1 = (AppNavigator) singletonCImpl.navigator.get();
                FlowCollector flow1 = viewModelCImpl.flow();
                app.location.LocationObserver loc2 = (app.location.LocationObserver) singletonCImpl.locationObserver.get();
                AddressService address = (AddressService) activityCImpl.addressService.get();
                SyncTransport syncTransport = ViewModelComponent.syncTransport(viewModelCImpl);
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator22 = (AppNavigator) cImpl.navigator.get();
                // Reading this static field initialises ErrorDialogHelper before eh2 is built.
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorE = (AppNavigator) cImpl.navigator.get();
                ErrorDialogHelper eh2 = new ErrorDialogHelper(11, navigatorE);
                // Same SyncGateway shape as in case 69. Its navigator and the error helper's
                // navigator are fetched separately from the same component.
                SyncGateway sg = new SyncGateway(23, navigator22, eh2);
                NavigationController nc2 = (NavigationController) singletonCImpl.navigationController.get();
                return new MapViewModel(nav1, flow1, loc2, address, syncTransport, sg, nc2);
            }
            case 93: {
                // This static read initialises RatingViewModel ahead of its dependencies.
                Object delegated = RatingViewModel.delegatedProperties;
                SavedStateHandle state = viewModelCImpl.savedState;
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator navigator = (AppNavigator) singletonCImpl.navigator.get();
                AddressService address = (AddressService) activityCImpl.addressService.get();
                PreferenceStore prefs = (PreferenceStore) singletonCImpl.preferences.get();
                ImageStore imageStore = (ImageStore) singletonCImpl.imageStore.get();
                app.sync.model.SyncTransport transport = ViewModelComponent.syncTransport(viewModelCImpl);
                return new RatingViewModel(state, appCtx18, navigator, address, prefs, imageStore, transport);
            }
            case 94: {
                // This static read initialises WalletViewModel ahead of its dependencies.
                Object wd = WalletViewModel.delegatedProperties;
                SavedStateHandle s15 = viewModelCImpl.savedState;
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                ResourceBundle res = (ResourceBundle) singletonCImpl.resourceBundle.get();
                FlowCollector f15 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepo = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                SingletonComponent cImpl22 = viewModelCImpl.singletonCImpl;
                AppNavigator nav15 = (AppNavigator) cImpl22.navigator.get();
                NavigationRouter router15 = (NavigationRouter) cImpl22.router.get();
                ImageStore imageStore = (ImageStore) singletonCImpl.imageStore.get();
                AppNavigator nav2 = (AppNavigator) singletonCImpl.navigator.get();
                return new WalletViewModel(s15, ctx, sessionManager, f15, fleetRepo, imageStore, nav2);
            }
            case 95: {
                SavedStateHandle s17 = viewModelCImpl.savedState;
                ApplicationContext ctx17 = (ApplicationContext) singletonCImpl.appContext.get();
                TripHistoryViewModel thv2 = new TripHistoryViewModel(s17, ctx17);
                // The navigator is set after construction, so the constructor and anything it
                // starts cannot use it.
                thv2.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return thv2;
            }
            case 96: {
                SavedStateHandle st18 = viewModelCImpl.savedState;
                AppNavigator navigator18 = (AppNavigator) singletonCImpl.navigator.get();
                return new HomeBannerViewModel(st18, navigator18);
            }
            case 97: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator navigator0 = (AppNavigator) singletonCImpl.navigator.get();
                return new RouteViewModel(appCtx, navigator0);
            }
            case 98: {
                SavedStateHandle st18 = viewModelCImpl.savedState;
                ApplicationContext st19 = (ApplicationContext) singletonCImpl.appContext.get();
                PreferenceStore hv = (PreferenceStore) singletonCImpl.preferences.get();
                AppNavigator navigator18 = (AppNavigator) singletonCImpl.navigator.get();
                return new IntroViewModel(st18, st19, hv, navigator18);
            }
            default:
                // An id outside 0..98 fails hard, with the id as the message. The error is thrown
                // on every get() call, not when the provider is constructed, so a bad id only
                // shows up when something first asks for the object.
                throw new AssertionError(i);
        }

    }
}
