/*
 * Builds one object per call to the raw javax.inject.Provider get(), choosing what to build by an
 * integer id that is fixed when the provider is constructed. Its inputs come from three
 * components: providers on the singleton component, providers on the activity component, and the
 * view-model component. The view-model component supplies the SavedStateHandle, flow collector and
 * adapter, and also exposes the DependencyComponent whose getters many cases call. Every case that
 * constructs something returns a new object on each call, and cases 6, 23 and 47 also pass that
 * object to a view-model cache method. Ids outside 0 to 98, and every case routed through missing,
 * end in an AssertionError carrying the id.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import vehicle.AddressService;
import tormevan.app.ui.screens.endridephoto.EndRidePhotoViewModel;
import booking.UpcomingBookingsViewModel;
import app.ride.taxi.RideViewModel;
import app.controller.ApplicationContext;
import navigation.NavigationController;
import javax.inject.Provider;
import app.error.ErrorDialogHelper;
import fleet.FleetJoinRepository;
import tormevan.app.ui.screens.support.SupportViewModel;
import analytics.AnalyticsTracker;
import tormevan.app.location.RiderLocationObserver;
import app.map.choose.ChoosePlaceOnMapState;
import app.map.rental.RentViewModel;
import app.multi.MultiPurposeAdapter;
import navigation.AppNavigator;
import app.places.ui.PlaceSearchViewModel;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import purchase.PurchaseRepository;
import tormevan.app.ui.screens.rateride.RateRideViewModel;
import app.rent.flow.RentalRepository;
import app.rider.nav.FlowCollector;
import app.navigation.RouteViewModel;
import tormevan.app.ui.screens.codescan.ScanCodeViewModel;
import app.sharing.map.MapViewModel;
import app.signup.SignUpViewModel;
import app.taxi.ui.TaxiViewModel;
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingViewModel;
import norriria.NorriRiaInfoViewModel;
import app.taxi.network.ApiService;
import app.taxi.screens.TaxiRideViewModel;
import app.taxi.driver.TaxiLookingDriverViewModel;
import tormevan.app.ui.screens.startride.StartRideViewModel;
import app.ui.booking.CalendarViewModel;
import app.wallet.WalletViewModel;
import res.bundle.ResourceBundle;

// Builds the object selected by id from the singleton, activity and view model components.
// Java does not see the app's Kotlin type aliases: the type parameters stand for the ones the cases
// name (app.prefs.PreferenceStore, app.location.LocationObserver, app.image.ImageStore,
// app.navigator.NavigationRouter and the session), bound to the classes they alias.
public final class SwitchingProvider<PreferenceStore extends DataStore<Preferences>, LocationObserver extends RiderLocationObserver,
        ImageStore extends AnalyticsTracker, NavigationRouter extends NavigationController, SessionManager extends session.SessionStore>
        implements Provider {
    /**
     * Source of singleton-level inputs. Most cases reach it through static accessors such as
     * SingletonComponent.appContextProvider(singletonCImpl), while cases from 71 on mostly read
     * its provider fields, such as appContext, navigator and apiService, directly. Either way the
     * value comes from a Provider's get() and is then cast.
     */
    public final SingletonComponent singletonCImpl;
    /**
     * Source of the rental, address, purchase, history and support repositories. They are reached
     * through ActivityComponent static accessors or through fields such as purchaseRepository,
     * historyRepository and supportRepository.
     */
    public final ActivityComponent activityCImpl;
    /**
     * Supplies the SavedStateHandle, the FlowCollector and the MultiPurposeAdapter. It also holds
     * its own singletonCImpl reference and the DependencyComponent container, which get() reads
     * first.
     */
    public final ViewModelComponent viewModelCImpl;
    /**
     * Selects the switch branch. Because it is final, one provider instance always takes the same
     * branch: an instance built with 47 yields a new UpcomingBookingsViewModel on every get().
     */
    public final int id;

    /**
     * Stores the three components and the id without checks. A null component surfaces only when
     * get() runs, and viewModelCImpl is dereferenced at that point for every id, including ids
     * that have no case.
     */
    public SwitchingProvider(SingletonComponent singletonCImpl, ActivityComponent activityCImpl,
                             ViewModelComponent viewModelCImpl, int i) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = i;
    }

    /**
     * Resolves the selected case's inputs in the order written, then constructs the result. Java
     * evaluates constructor arguments left to right, so provider calls nested inside an argument
     * list also run in written order. If a provider throws or a cast fails, nothing is built or
     * cached. The result is typed Object because the interface is used raw, so callers cast it to
     * the class their id selects.
     */
    @Override
    public final Object get() {
        ActivityComponent activityCImpl = this.activityCImpl;
        ViewModelComponent viewModelCImpl = this.viewModelCImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        int i = this.id;
        // Read once, before the switch, so even an unknown id dereferences viewModelCImpl. A null
        // view-model component therefore gives a NullPointerException instead of the default
        // branch's AssertionError. Cases such as 7, 11, 17, 20 and 45 take most of their
        // constructor arguments from this container's getters rather than from the component
        // providers.
        DependencyComponent container = viewModelCImpl.container;
        // The case labels form the contiguous range 0 to 98. Each case resolves its inputs, then
        // either returns a newly constructed object or hands the inputs to missing, which throws.
        switch (i) {
            case 0: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves the saved state, application context and navigator, in that order, and
                // then missing throws AssertionError(0). Cases 4, 44 and 67 resolve the same three
                // inputs.
                return missing(i, navigator, savedState, appCtx);
            }
            case 1: {
                // Casts to a type variable such as ImageStore are unchecked. At run time they test
                // only the erased bound, here AnalyticsTracker. All four inputs are evaluated
                // before missing throws AssertionError(1).
                Object rentalListViewModel = missing(i,
                        ViewModelComponent.savedState(viewModelCImpl),
                        (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get(),
                        ViewModelComponent.flowCollector(viewModelCImpl),
                        (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get()
                );
                ViewModelComponent.cacheRentalListViewModel(viewModelCImpl, rentalListViewModel);
                return rentalListViewModel;
            }
            case 2: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Builds a new AddonInfoViewModel from the same three inputs as case 0, passed in
                // navigator, saved-state, context order.
                return new app.lambda.AddonInfoViewModel(navigator, savedState, appCtx);
            }
            case 3: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetJoinRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ImageStore imageStore = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // Resolves the context, flow collector, fleet repository, navigator, image store
                // and saved state in that order, then missing throws AssertionError(3). Only the
                // flow collector and saved state come from the view-model component.
                return missing(i, flowCollector, fleetJoinRepository, navigator, imageStore, savedState);
            }
            case 4: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves the same inputs as case 0, then missing throws AssertionError(4).
                return missing(i, navigator, savedState, appCtx);
            }

            case 5: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Builds a new AlertDialogViewModel from the saved state and the navigator, in
                // that order.
                return new app.dialogs.AlertDialogViewModel(savedState, navigator);
            }
            case 6: {
                // Mixes scopes. The rental repository comes from the activity component, while the
                // context, navigation controller and preferences come from singleton providers.
                // The PreferenceStore cast is checked at run time only against DataStore, the
                // erasure of its bound.
                CalendarViewModel calendarViewModel = new CalendarViewModel(ViewModelComponent.savedState(viewModelCImpl),
                        (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get(),
                        (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get(),
                        (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get(),
                        (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get(),
                        ViewModelComponent.flowCollector(viewModelCImpl)
                );
                // Passes the same CalendarViewModel that the caller receives to the view-model
                // component's cache method. If construction throws, this call never happens.
                ViewModelComponent.cacheCalendarViewModel(viewModelCImpl, calendarViewModel);
                return calendarViewModel;
            }
            case 7: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                // The event hub comes from a DependencyFactory created for this call from the
                // container and the numbers 18 and 1. Its get() result is cast to events.EventHub,
                // so any other type fails with ClassCastException before ProfileViewModel is
                // constructed. The session, account repository and API client come from container
                // getters.
                return new tormevan.app.ui.screens.profile.ProfileViewModel(container.getUserSession(), container.getAccountRepository(), (events.EventHub) new DependencyFactory(container, 18, 1).get(),
                        container.getApiClient());
            }
            case 8: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // CustomerInfoViewModel takes the navigator first and the preferences second, both
                // from singleton providers.
                return new app.customerinfo.CustomerInfoViewModel(navigator, preferenceStore);
            }
            case 9: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                RentalRepository rentalRepository = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // Needs the activity-scoped rental repository alongside the singleton and
                // view-model inputs. All five are resolved before missing throws
                // AssertionError(9).
                return missing(i, appCtx, navigator, rentalRepository, flowCollector, savedState);
            }
            case 10: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                // Resolves the saved state, context, navigator and flow collector, then missing
                // throws AssertionError(10).
                return missing(i, savedState, appCtx, navigator, flowCollector);
            }
            case 11: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                PurchaseRepository purchaseRepository = (PurchaseRepository) activityCImpl.purchaseRepository.get();
                // A new CancelSubscriptionUseCase is created on every call around the purchase API
                // from the container's provider, cast to purchase.PurchaseApi. The API client and
                // account repository come from container getters, the saved state from the
                // view-model component and the navigator from the singleton component.
                return new tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel(savedState, container.getApiClient(), navigator,
                        container.getAccountRepository(), new subscription.CancelSubscriptionUseCase((purchase.PurchaseApi) container.purchaseApiProvider.get()));
            }
            case 12: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.taxi.network.ApiService apiService = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                // The taxi ApiService is cast from the singleton apiServiceProvider and is the
                // last input resolved before missing throws AssertionError(12).
                return missing(i, savedState, appCtx, navigator, flowCollector, apiService);
            }
            case 13: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                app.taxi.network.ApiService apiService = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                // Resolves the same inputs as case 12 except the navigator, then missing throws
                // AssertionError(13).
                return missing(i, savedState, appCtx, flowCollector, apiService);
            }
            case 14: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                RentalRepository rentalRepository = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                // Combines the activity rental repository with singleton preferences and fleet
                // repository. Missing then throws AssertionError(14).
                return missing(i, navigator, flowCollector, savedState, preferenceStore, rentalRepository, fleetRepository);
            }
            case 15: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                // One PreferenceStore instance feeds both LanguageRepository and UserRemoteSource,
                // so both wrap the same store. LanguageDataSource wraps the profile API from the
                // container provider, and all three wrappers are created anew for each
                // LanguageSettingsViewModel.
                return new language.LanguageSettingsViewModel(new dm.LanguageRepository(preferenceStore), new cm.UserRemoteSource(preferenceStore), navigator,
                        new cm.LanguageDataSource((profile.ProfileApi) container.profileApiProvider.get()), fleetRepository, flowCollector);
            }
            case 16: {
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                // ChooseCountryViewModel takes only the navigator and the preferences.
                return new app.country.ChooseCountryViewModel(navigator, preferenceStore);
            }
            case 17: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // CodeInputViewModel takes the saved state, the container's API client and the
                // container's navigation controller. The saved state is its only input from the
                // view-model component.
                return new tormevan.app.ui.screens.codeinput.CodeInputViewModel(savedState, container.getApiClient(), container.getNavigationController());
            }
            case 18: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                // CorporateAccountViewModel receives the saved state, the container's API client
                // and payment repository, the singleton navigator and the container's account
                // repository, in that order.
                return new tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel(savedState, container.getApiClient(), container.getPaymentRepository(),
                        navigator, container.getAccountRepository());
            }
            case 19: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                // The session manager is read from the singleton component's sessionManager field
                // and cast to the SessionManager type variable, which at run time is checked only
                // against session.SessionStore. Analytics and payments come from the container.
                return new app.ui.payments.CorporateAccountsViewModel(savedState, container.getAnalyticsTracker(), sessionManager, container.getPaymentRepository());
            }
            case 20: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                // DeleteAccountViewModel is built entirely from five container getters: API
                // client, navigation controller, delete service, account repository and analytics
                // tracker.
                return new tormevan.app.ui.screens.deleteacc.DeleteAccountViewModel(container.getApiClient(), container.getNavigationController(),
                        container.getDeleteService(), container.getAccountRepository(), container.getAnalyticsTracker());
            }
            case 21: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                // A new PromoCodeRepository wraps the offer API from the container provider on
                // each call. The saved state is read directly inside the argument list.
                return new tormevan.app.ui.screens.addpromocode.AddPromoCodeViewModel(ViewModelComponent.savedState(viewModelCImpl), container.getAnalyticsTracker(),
                        container.getApiClient(), container.getAccountRepository(), new promocode.PromoCodeRepository((offers.OfferApi) container.offerApiProvider.get()));
            }
            case 22: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                // Passes the same argument kinds in the same order as case 18: saved state, API
                // client, payment repository, navigator and account repository.
                return new tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel(savedState, container.getApiClient(),
                        container.getPaymentRepository(), navigator, container.getAccountRepository());
            }
            case 23: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                // EndRidePhotoViewModel gets the saved state, the singleton location observer and
                // navigation controller, and the container's API client, session store, account
                // repository and vehicle API. The vehicle API is cast from the container's
                // provider.
                EndRidePhotoViewModel bookingDetailViewModel = new EndRidePhotoViewModel(
                        savedState,
                        container.getApiClient(),
                        container.getSessionStore(),
                        locationObserver,
                        container.getAccountRepository(),
                        (vehicle.VehicleApi) container.vehicleApiProvider.get(), navigationController
                );
                // Passes the same EndRidePhotoViewModel instance to cacheBookingDetailViewModel
                // before returning it, so the cache and the caller share one object.
                ViewModelComponent.cacheBookingDetailViewModel(viewModelCImpl, bookingDetailViewModel);
                return bookingDetailViewModel;
            }
            case 24: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector2 = ViewModelComponent.flowCollector(viewModelCImpl);
                NavigationController navigationController2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                ImageStore imageStore = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // Resolves eight inputs, among them the activity address service and both the
                // navigation controller and the image store. Missing then throws
                // AssertionError(24).
                return missing(i,
                        savedState,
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
                // PaymentCardAddedViewModel reads the saved state inline and takes its payment
                // repository from the container.
                return new app.paymentcard.PaymentCardAddedViewModel(navigator, ViewModelComponent.savedState(viewModelCImpl), container.getPaymentRepository());
            }
            case 26: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator2 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves only the context and navigator, then missing throws AssertionError(26).
                return missing(i, appCtx, navigator2);
            }
            case 27: {
                AppNavigator navigator3 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore2 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository2 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController navigationController3 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                app.map.zone.RateRepository rateRepository = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                FlowCollector flowCollector3 = ViewModelComponent.flowCollector(viewModelCImpl);
                ImageStore imageStore2 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                LocationObserver locationObserver2 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                // HomeViewModel receives nine arguments in constructor order. The rate repository
                // is the app.map.zone type cast from the singleton rateRepositoryProvider, and the
                // location observer comes last.
                return new app.map.HomeViewModel(
                        navigator3,
                        preferenceStore2,
                        fleetRepository2,
                        navigationController3,
                        rateRepository,
                        flowCollector3,
                        null, // the ScreenManager, a type no file holds
                        imageStore2,
                        locationObserver2
                );
            }
            case 28: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator4 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // The fleet repository here is cast from the container's
                // fleetJoinRepositoryProvider, not from the singleton fleetRepositoryProvider used
                // by other cases. The saved state and flow collector are read inline, and the
                // phone repository and user session come from container getters.
                return new phoneconfirmation.PhoneConfirmationViewModel(container.getPhoneRepository(), container.getUserSession(),
                        ViewModelComponent.savedState(viewModelCImpl), ViewModelComponent.flowCollector(viewModelCImpl), (FleetJoinRepository) container.fleetJoinRepositoryProvider.get());
            }
            case 29: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // This case reads the flow collector through viewModelCImpl.flow() and the
                // navigation controller through the singleton component held by viewModelCImpl,
                // rather than through the singletonCImpl field.
                FlowCollector flowCollector = viewModelCImpl.flow();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                NavigationController nc = (NavigationController) cImpl.navigationController.get();
                // Same holder shape as in cases 56, 69 and 79: flow, dispatcher, controller, 5.
                // A fresh e0_2 is created for every call, so each ConfirmBookingViewModel gets its
                // own instance rather than a shared one.
                return missing(i, savedState, appCtx, navigator);
            }
            case 30: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // InsufficientFundsViewModel pairs the navigator and saved state with the
                // container's balance repository.
                return new app.wallet.screens.InsufficientFundsViewModel(navigator, savedState, container.getBalanceRepository());
            }
            case 31: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                // Missing receives no dependencies, so its varargs array is empty. The app context
                // provider has still run before AssertionError(31) is thrown.
                return missing(i);
            }
            case 32: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                // JoinFleetViewModel gets the view-model flow collector and the container's fleet
                // use case, together with the saved state, API client and navigation controller.
                return new tormevan.app.ui.screens.fleetjoin.JoinFleetViewModel(savedState, container.getApiClient(), container.getNavigationController(),
                        flowCollector, container.getFleetUseCase());
            }
            case 33: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx3 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationController navigationController4 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                // Resolves preferences, context, navigator and navigation controller, then missing
                // throws AssertionError(33).
                return missing(i, preferenceStore, appCtx3, navigator, navigationController4);
            }
            case 34: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx4 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore3 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                LocationObserver locationObserver3 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                // LocationMandatoryViewModel takes the location observer from the singleton
                // provider and its preferences from container.getAppPreferences(), alongside the
                // saved state, API client and navigation controller.
                return new tormevan.app.ui.screens.locationmandatory.LocationMandatoryViewModel(savedState, container.getApiClient(),
                        container.getNavigationController(), container.getAppPreferences(), locationObserver3);
            }
            case 35: {
                ApplicationContext appCtx5 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                LocationObserver locationObserver4 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                PreferenceStore preferenceStore4 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                // Resolves context, location observer and preferences, then missing throws
                // AssertionError(35).
                return missing(i, appCtx5, locationObserver4, preferenceStore4);
            }
            case 36: {
                ApplicationContext appCtx6 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore preferenceStore5 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves context, preferences and navigator, then missing throws
                // AssertionError(36).
                return missing(i, navigator, appCtx6, preferenceStore5);
            }
            case 37: {
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator nav = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                // These reads go through the singleton component reached via viewModelCImpl, a
                // second path to preferences and the fleet repository beside the static accessors
                // above. Missing then throws AssertionError(37).
                PreferenceStore ad = (PreferenceStore) cImpl.preferences.get();
                FlowCollector flow2 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepository2 = (FleetJoinRepository) cImpl.fleetRepository.get();
                MultiPurposeAdapter ad2 = viewModelCImpl.adapter();
                ImageStore img = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return missing(i, flow, fleetRepository, nav, ad2, img);
            }
            case 38: {
                ApplicationContext appCtx7 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // LogoutViewModel receives the application context plus the container's navigation
                // controller and logout use case.
                return new tormevan.core.ui.screens.logout.LogoutViewModel(appCtx7, container.getNavigationController(), container.getLogoutUseCase());
            }
            case 39: {
                ApplicationContext appCtx8 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore preferenceStore6 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                ImageStore imageStore3 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // Resolves five singleton and view-model inputs, then missing throws
                // AssertionError(39).
                return missing(i, appCtx8, navigator, preferenceStore6, flowCollector, imageStore3);
            }
            case 40: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx9 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                // Resolves only the saved state and context, then missing throws
                // AssertionError(40).
                return missing(i, savedState, appCtx9);
            }
            case 41: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                AddressService address = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                FlowCollector flow4 = ViewModelComponent.flowCollector(viewModelCImpl);
                LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                // Combines the activity address service with the singleton location observer and
                // navigator. Missing then throws AssertionError(41).
                return missing(i, savedState, navigator, address, flow4, locationObserver);
            }
            case 42: {
                ApplicationContext appCtx10 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves the context and navigator, then missing throws AssertionError(42).
                return missing(i, appCtx10, navigator);
            }
            case 43: {
                ApplicationContext appCtx11 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // SubscriptionViewModel gets the purchase API from the container provider, cast to
                // purchase.PurchaseApi, followed by the navigator and the context.
                return new app.subscription.SubscriptionViewModel((purchase.PurchaseApi) container.purchaseApiProvider.get(), navigator, appCtx11);
            }
            case 44: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                return missing(i, navigator, savedState, appCtx);
            }
            case 45: {
                ApplicationContext appCtx12 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // The Android Context from the container's context module backs both the new
                // StringsProvider and the new ResourceProvider. System.getProperty is read on
                // every call, so setting the property later affects only objects built afterwards.
                // When the property is unset, the default argument is the empty string.
                android.content.Context context = container.contextModule.context;
                // The provider's publishable key comes with each card setup from the payments backend;
                // the setting payment.publishable_key gives the one kept here, when there is one.
                return new tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel(ViewModelComponent.savedState(viewModelCImpl),
                        container.getPaymentRepository(), container.getApiClient(), container.getAccountRepository(), container.getNavigationController(),
                        container.getAnalyticsTracker(), new ay.StringsProvider(context), new ay.ResourceProvider(context), container.getDispatcherProvider(),
                        new yt.PaymentConfig(System.getProperty("payment.publishable_key", "")));
            }
            case 46: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator2 = (AppNavigator) cImpl.navigator.get();
                NavigationRouter router = (NavigationRouter) cImpl.router.get();
                // Builds a new MultiPurposeAdapter from the navigator and router of the singleton
                // component held by viewModelCImpl, with false and 26. Cases 37, 49 and 54 pass
                // viewModelCImpl.adapter() instead. Missing then throws AssertionError(46).
                MultiPurposeAdapter arg = new MultiPurposeAdapter(navigator2, router, false, 26);
                ImageStore imageStore4 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return missing(i, savedState, sessionManager, appCtx, flow, navigator, arg, imageStore4);
            }
            case 47: {
                // UpcomingBookingsViewModel takes the container's rental repository, not the
                // activity component's, plus the singleton fleet repository.
                UpcomingBookingsViewModel upcomingBookingsViewModel = new UpcomingBookingsViewModel(container.getRentalRepository(),
                        (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get()
                );
                ViewModelComponent.cacheUpcomingBookingsViewModel(viewModelCImpl, upcomingBookingsViewModel);
                return upcomingBookingsViewModel;
            }
            case 48: {
                NavigationController navigationController5 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                FlowCollector flowCollector4 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository3 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                ImageStore imageStore5 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // Resolves five singleton and view-model inputs, and missing throws
                // AssertionError(48) inside the assignment.
                Object scheduleViewModel = missing(i, navigationController5, flowCollector4, fleetRepository3, appCtx, imageStore5);
                ViewModelComponent.cacheScheduleViewModel(viewModelCImpl, scheduleViewModel);
                return scheduleViewModel;
            }
            case 49: {
                SavedStateHandle h = ViewModelComponent.savedState(viewModelCImpl);
                ImageStore img2 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository4 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                MultiPurposeAdapter adapter = viewModelCImpl.adapter();
                // Passes the saved state, image store, fleet repository, flow and
                // viewModelCImpl.adapter() to missing, which throws AssertionError(49).
                return missing(i, h, img2, fleetRepository4, flow, adapter);
            }
            case 50: {
                ApplicationContext appCtxEmerg = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigatorEmerg = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                PreferenceStore prefsEmerg = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                // Resolves context, navigator and preferences, then missing throws
                // AssertionError(50).
                return missing(i, navigatorEmerg, appCtxEmerg, prefsEmerg);
            }
            case 51: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx13 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController nc = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AddressService addr = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                ApiService api = (ApiService) SingletonComponent.apiServiceProvider(singletonCImpl).get();
                PreferenceStore prefs = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flow3 = ViewModelComponent.flowCollector(viewModelCImpl);
                ImageStore img3 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // All eight inputs, including the preferences cast checked against DataStore, are
                // resolved before missing throws AssertionError(51) in this assignment.
                Object routePlannerViewModel = missing(i, savedState, appCtx13, nc, addr, api, prefs, flow3, img3);
                ViewModelComponent.cacheRoutePlannerViewModel(viewModelCImpl, routePlannerViewModel);
                return routePlannerViewModel;
            }
            case 52: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AddressService address = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                FlowCollector flow = ViewModelComponent.flowCollector(viewModelCImpl);
                MultiPurposeAdapter adapter = viewModelCImpl.adapter();
                ImageStore imageStore6 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // The address service passed on is a new app.data.AddressService over the
                // container's ride API, a different class from the imported vehicle.AddressService
                // read from the activity component. The adapter is also new, built with 26, the
                // container's app navigator and the user session.
                return new app.reaction.ReactionTestViewModel(savedState, new app.data.AddressService((ride.RideApi) container.rideApiProvider.get()), flow,
                        new MultiPurposeAdapter(26, container.appNavigatorProvider.get(), container.getUserSession()), imageStore6);
            }
            case 53: {
                ApplicationContext appCtx14 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                // Each ScopeViewModel gets its own new core.AppScope.
                return new app.scope.ScopeViewModel(new core.AppScope());
            }
            case 54: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx15 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                PreferenceStore ad3 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ImageStore img4 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FlowCollector flow6 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository5 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController nc2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator5 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                PreferenceStore ad4 = (PreferenceStore) cImpl.preferences.get();
                FlowCollector flow7 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepository6 = (FleetJoinRepository) cImpl.fleetRepository.get();
                profile.ProfileApi profileApi = (profile.ProfileApi) container.profileApiProvider.get();
                // One CoroutineLauncher is created per call and shared by the SignUpViewModel and
                // its SessionHolder.
                launcher.CoroutineLauncher launcher = new launcher.CoroutineLauncher();
                // One profile API object backs both this UserRepository and the SignUpUseCase, and
                // the same UserRepository goes to the view model and to SessionHolder.
                repository.UserRepository users = new repository.UserRepository(profileApi);
                // The RegistrationService wraps the container's user session and is passed both
                // directly and inside SessionHolder, so both hold one instance.
                registration.RegistrationService registration = new registration.RegistrationService(container.getUserSession());
                MultiPurposeAdapter ad5 = viewModelCImpl.adapter();
                // The country-code provider is built from the context module's Android Context,
                // and a new PhoneNumberValidator is created for each call. The image store and
                // viewModelCImpl.adapter() fill the other slots.
                return new SignUpViewModel(
                        savedState,
                        new account.SignUpUseCase(profileApi),
                        registration,
                        img4,
                        launcher,
                        users,
                        new account.CountryCodeProvider(container.contextModule.context),
                        new phone.PhoneNumberValidator(),
                        new session.SessionHolder(launcher, users, registration),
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
                // Resolves the saved state, activity rental repository, preferences, flow,
                // navigator and fleet repository, then missing throws AssertionError(55).
                return missing(i, appNavigator, flow2, savedState, prefs, rentalRepository2, fleetJoinRepository3);
            }
            case 56: {
                // Reading this static field forces RentViewModel's class initialization before any
                // of its dependencies are resolved.
                Object delegates = RentViewModel.delegatedProperties;
                RentalRepository rentalRepo2 = (RentalRepository) ActivityComponent.rentalRepositoryProvider(activityCImpl).get();
                PreferenceStore ds = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                LocationObserver loc3 = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                AddressService addr3 = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                NavigationController nav = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator5 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError1 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper errorHelper1 = new ErrorDialogHelper(11, navigatorError1);
                FlowCollector flowCollector5 = ViewModelComponent.flowCollector(viewModelCImpl);
                FleetJoinRepository fleetRepository7 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator7 = (AppNavigator) cImpl.navigator.get();
                FlowCollector flow8 = viewModelCImpl.flow();
                NavigationController nc3 = (NavigationController) cImpl.navigationController.get();
                // The trailing number follows the argument shape. Every DataSourceHolder built
                // from a flow, a dispatcher and a navigation controller passes 5 (cases 29, 56,
                // 69, 79). Those built from preferences, a flow and a fleet repository pass 24
                // (cases 37, 54).
                // DelayedProvider is built identically wherever it appears (cases 56 and 69):
                // navigator, holder, false, 25. Each call gets its own instance wrapping its own
                // holder.
                app.map.zone.RateRepository rateRepo3 = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                SavedStateHandle stateHandleMaps = ViewModelComponent.savedState(viewModelCImpl);
                // The activity rental repository is passed twice as itself and once more wrapped
                // in UserSettingsSource, so all three refer to one instance. The zone DAO comes
                // from the container's database provider, cast to RiderAppDatabase. ClockSource,
                // JobScheduler, ZoneRepository and StateStore are created new for each view model.
                return new RentViewModel(
                        rentalRepo2,
                        new app.session.ClockSource(),
                        loc3,
                        rentalRepo2,
                        new app.settings.UserSettingsSource(rentalRepo2),
                        navigator5,
                        ds,
                        new app.work.JobScheduler(),
                        new app.map.zone.ZoneRepository(),
                        new app.state.StateStore(),
                        rateRepo3,
                        ((tormevan.rider.database.RiderAppDatabase) container.databaseProvider.get()).zoneDao(),
                        stateHandleMaps,
                        container.getAnalyticsTracker()
                );
            }
            case 57: {
                ApplicationContext appCtx16 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationRouter router16 = (NavigationRouter) singletonCImpl.router.get();
                AppNavigator navigator16 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SavedStateHandle savedState16 = ViewModelComponent.savedState(viewModelCImpl);
                // The router is cast to the NavigationRouter type variable, which at run time is
                // checked only against NavigationController.
                return new app.damage.ReportDamageViewModel(appCtx16, router16, navigator16, savedState16);
            }
            case 58: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                // CancelBookingViewModel is built only from four container getters: API client,
                // navigation controller, rental repository and account repository.
                return new tormevan.app.ui.screens.rentalcancelbooking.CancelBookingViewModel(container.getApiClient(), container.getNavigationController(),
                        container.getRentalRepository(), container.getAccountRepository());
            }
            case 59: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                LocationObserver locationObserver = (LocationObserver) SingletonComponent.locationObserverProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                AddressService addressService = (AddressService) ActivityComponent.addressServiceProvider(activityCImpl).get();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError2 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper errorHelper2 = new ErrorDialogHelper(11, navigatorError2);
                // The ErrorDialogHelper is new on each call and is built from the navigator of the
                // singleton component held by viewModelCImpl. The plain navigator argument comes
                // through the accessor on the singletonCImpl field.
                return new app.reservation.ReservationViewModel(savedState, appCtx, navigator, locationObserver, flowCollector, addressService, errorHelper2);
            }
            case 60: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                history.HistoryRepository historyRepository = (history.HistoryRepository) activityCImpl.historyRepository.get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                NavigationRouter router = (NavigationRouter) singletonCImpl.router.get();
                // Combines the activity-scoped history repository with the singleton router and
                // navigator and the container's API client and account repository.
                return new tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsViewModel(savedState, historyRepository, router, container.getApiClient(),
                        container.getAccountRepository(), navigator);
            }
            case 61: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                history.HistoryRepository historyRepository = (history.HistoryRepository) activityCImpl.historyRepository.get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                ImageStore imageStore = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // RideHistoryListViewModel receives the navigation controller and the container's
                // session store alongside the history repository and the image store.
                return new app.ridehistory.RideHistoryListViewModel(savedState, historyRepository, navigationController, navigator, container.getSessionStore(), imageStore);
            }
            case 62: {
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                NavigationController navigationController2 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FlowCollector flowCollector = ViewModelComponent.flowCollector(viewModelCImpl);
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                // The navigation controller provider is called twice and both results are passed.
                // Whether they are one object depends on that provider. Missing then throws
                // AssertionError(62).
                return missing(i,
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
                return new tormevan.app.ui.screens.savecardcost.SaveCardCostViewModel(savedState, container.getApiClient(), container.getNavigationController());
            }
            case 64: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                ScanCodeViewModel scanCodeViewModel = new ScanCodeViewModel(savedState, container.getApiClient());
                // The navigator is assigned to a field after construction, so ScanCodeViewModel's
                // constructor runs with that field unset. The assignment must come before the
                // instance is returned to callers.
                scanCodeViewModel.navigator = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                return scanCodeViewModel;
            }
            case 65: {
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController navigationController = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                NavigationRouter navigationRouter = (NavigationRouter) singletonCImpl.router.get();
                // Resolves context, navigation controller and router, and missing throws
                // AssertionError(65) in this assignment.
                Object shareViewModel = missing(i, appCtx, navigationController, navigationRouter);
                return shareViewModel;
            }
            case 66: {
                PreferenceStore preferenceStore = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                ImageStore imageStore = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // PhotoEditorViewModel receives its six inputs in exactly the order they are
                // resolved.
                return new app.photo.PhotoEditorViewModel(preferenceStore, fleetRepository, appCtx, navigator, savedState, imageStore);
            }
            case 67: {
                SavedStateHandle savedState = ViewModelComponent.savedState(viewModelCImpl);
                AppNavigator navigator = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ApplicationContext appCtx = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                // Resolves the same three inputs as case 0, then missing throws
                // AssertionError(67).
                return missing(i, navigator, savedState, appCtx);
            }
            case 68: {
                ApplicationContext appContext19 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                ImageStore img5 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                FleetJoinRepository fleetJoinRepository10 = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                NavigationController navigationController10 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                AppNavigator navigatorX = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                // Resolves five singleton inputs, then missing throws AssertionError(68).
                return missing(i, appContext19, img5, fleetJoinRepository10, navigationController10, navigatorX);
            }
            case 69: {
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
                NavigationController nc19 = (NavigationController) cImpl.navigationController.get();
                MultiPurposeAdapter adapter19 = viewModelCImpl.adapter();
                app.map.zone.RateRepository rateRepo19 = (app.map.zone.RateRepository) SingletonComponent.rateRepositoryProvider(singletonCImpl).get();
                AppNavigator navigatorGateway19 = (AppNavigator) cImpl.navigator.get();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError19 = (AppNavigator) cImpl.navigator.get();
                ErrorDialogHelper errorHelper19 = new ErrorDialogHelper(11, navigatorError19);
                SavedStateHandle savedStateMaps = ViewModelComponent.savedState(viewModelCImpl);
                // The activity address service fills two constructor slots.
                // container.getApiClient() is called twice, and container.getZonesRepository()
                // twice, once for its locationStore field; whether these calls return shared
                // instances depends on the container. The zone DAO comes from the database
                // provider as in case 56.
                return new app.sharing.map.SharingViewModel(
                        loc4,
                        addrVm,
                        addrVm,
                        appNavigatorVm,
                        container.getDispatcherProvider(),
                        flowCollectorVm,
                        fleetRepoVm,
                        container.getSessionStore(),
                        container.getZonesRepository().locationStore,
                        ((tormevan.rider.database.RiderAppDatabase) container.databaseProvider.get()).zoneDao(),
                        container.getApiClient(),
                        container.getApiClient(),
                        container.getZoneRepository(),
                        container.getConfigFetcher(),
                        savedStateMaps,
                        container.getZonesRepository()
                );
            }
            case 70: {
                PreferenceStore preferenceStore2 = (PreferenceStore) SingletonComponent.preferencesProvider(singletonCImpl).get();
                ApplicationContext appCtx2 = (ApplicationContext) SingletonComponent.appContextProvider(singletonCImpl).get();
                NavigationController navigationController3 = (NavigationController) SingletonComponent.navigationControllerProvider(singletonCImpl).get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) SingletonComponent.fleetRepositoryProvider(singletonCImpl).get();
                AppNavigator navigator2 = (AppNavigator) SingletonComponent.navigatorProvider(singletonCImpl).get();
                ImageStore imageStore = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                // SettingsViewModel takes preferences, context, navigation controller, fleet
                // repository and navigator in resolution order, and the image store last.
                return new settings.SettingsViewModel(preferenceStore2, appCtx2, navigationController3, fleetRepository, navigator2, null /* the SyncTransport, a type no file holds */, imageStore);
            }
            case 71: {
                // From this case on, most inputs are read from component fields such as
                // viewModelCImpl.savedState and singletonCImpl.locationObserver, instead of
                // through the static accessors.
                SavedStateHandle s1 = viewModelCImpl.savedState;
                LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                AddressService addr = (AddressService) activityCImpl.addressService.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                FlowCollector flow1 = viewModelCImpl.flow();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorError = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper errorHelper = new ErrorDialogHelper(11, navigatorError);
                ImageStore imageStore7 = (ImageStore) SingletonComponent.imageStoreProvider(singletonCImpl).get();
                return missing(i, s1, loc, addr, nav, ctx, flow1, errorHelper, imageStore7);
            }
            case 72: {
                ApplicationContext appCtx17 = (ApplicationContext) singletonCImpl.appContext.get();
                // Resolves only the application context, then missing throws AssertionError(72).
                return missing(i, appCtx17);
            }
            case 73: {
                SavedStateHandle s20 = viewModelCImpl.savedState;
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                PurchaseRepository hist = (PurchaseRepository) activityCImpl.purchaseRepository.get();
                FlowCollector flow20 = viewModelCImpl.flow();
                PreferenceStore prefs20 = (PreferenceStore) singletonCImpl.preferences.get();
                FleetJoinRepository store = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                LocationObserver loc6 = (LocationObserver) singletonCImpl.locationObserver.get();
                ImageStore imageStore9 = (ImageStore) singletonCImpl.imageStore.get();
                // Resolves eight inputs, including the activity purchase repository, and missing
                // throws AssertionError(73) in this assignment.
                Object notifVm = missing(i, s20, appCtx18, hist, flow20, prefs20, store, loc6, imageStore9);
                return notifVm;
            }
            case 74: {
                SavedStateHandle s21 = viewModelCImpl.savedState;
                FleetJoinRepository city = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                LocationObserver loc7 = (LocationObserver) singletonCImpl.locationObserver.get();
                PreferenceStore lang = (PreferenceStore) singletonCImpl.preferences.get();
                // Resolves saved state, fleet repository, location observer and preferences, then
                // missing throws AssertionError(74).
                return missing(i, s21, city, loc7, lang);
            }
            case 75: {
                SavedStateHandle st20 = viewModelCImpl.savedState;
                // TaxiAddCommentViewModel needs only the saved state.
                return new app.taxi.comment.TaxiAddCommentViewModel(st20);
            }
            case 76: {
                SavedStateHandle s10 = viewModelCImpl.savedState;
                FlowCollector f10 = viewModelCImpl.flow();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                // Resolves saved state, flow, ApiService and navigator, then missing throws
                // AssertionError(76).
                return missing(i, s10, f10, api, nav);
            }
            case 77: {
                SavedStateHandle s2 = viewModelCImpl.savedState;
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                LocationObserver loc2 = (LocationObserver) singletonCImpl.locationObserver.get();
                FlowCollector f2 = viewModelCImpl.flow();
                ApiService api2 = (ApiService) singletonCImpl.apiService.get();
                AppNavigator nav2 = (AppNavigator) singletonCImpl.navigator.get();
                // ChoosePlaceOnMapState is returned like the view models and takes its six inputs
                // in the order they are read.
                return new ChoosePlaceOnMapState(s2, rateRepo, loc2, f2, api2, nav2);
            }
            case 78: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                SavedStateHandle s11 = viewModelCImpl.savedState;
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                // NorriRiaInfoViewModel takes the ApiService, the saved state and the navigator.
                return new NorriRiaInfoViewModel(api, s11, nav);
            }
            case 79: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                PreferenceStore prefs = (PreferenceStore) singletonCImpl.preferences.get();
                LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                FlowCollector f = viewModelCImpl.flow();
                NavigationController nc = (NavigationController) singletonCImpl.navigationController.get();
                FlowCollector f2 = viewModelCImpl.flow();
                NavigationController nc2 = (NavigationController) viewModelCImpl.singletonCImpl.navigationController.get();
                // One ApiService instance serves both the new RideRepository and the api argument.
                // A new PaymentState is created per call, and analytics come from the container.
                return new RideViewModel(new rides.RideRepository(api), new payments.PaymentState(), nav, api, container.getAnalyticsTracker(), prefs);
            }
            case 80: {
                SavedStateHandle s12 = viewModelCImpl.savedState;
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                LocationObserver loc = (LocationObserver) singletonCImpl.locationObserver.get();
                // TaxiLookingDriverViewModel takes the saved state, the rate repository and the
                // location observer.
                return new TaxiLookingDriverViewModel(s12, rateRepo, loc);
            }
            case 81: {
                app.map.zone.RateRepository rateRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                LocationObserver loc9 = (LocationObserver) singletonCImpl.locationObserver.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                FlowCollector f = viewModelCImpl.flow();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                // TaxiViewModel receives its five inputs in the order they are read from the
                // components.
                return new TaxiViewModel(rateRepo, loc9, api, f, nav);
            }
            case 82: {
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                SavedStateHandle s13 = viewModelCImpl.savedState;
                FlowCollector f = viewModelCImpl.flow();
                ApiService api1 = (ApiService) singletonCImpl.apiService.get();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator nav1 = (AppNavigator) viewModelCImpl.singletonCImpl.navigator.get();
                ErrorDialogHelper eh = new ErrorDialogHelper(11, nav1);
                app.map.zone.RateRepository rateRepo1 = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                LocationObserver loc1 = (LocationObserver) singletonCImpl.locationObserver.get();
                // TaxiRideViewModel receives the saved state, navigator, rate repository and
                // location observer.
                return new TaxiRideViewModel(s13, nav, rateRepo1, loc1);
            }
            case 83: {
                SavedStateHandle rev0 = viewModelCImpl.savedState;
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                app.map.zone.RateRepository zoneRepo = (app.map.zone.RateRepository) singletonCImpl.rateRepository.get();
                LocationObserver loc0 = (LocationObserver) singletonCImpl.locationObserver.get();
                vehicle.VehicleApi vehicles = (vehicle.VehicleApi) container.vehicleApiProvider.get();
                // The vehicle API is fetched once from the container provider and passed in two
                // positions, fourth and last, so both slots hold the same instance.
                return new StartRideViewModel(rev0, container.getTutorialRepository(), loc0, vehicles, container.getNavigationController(),
                        container.getApiClient(), container.getAccountRepository(), vehicles);
            }
            case 84: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator nav = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api = (ApiService) singletonCImpl.apiService.get();
                // Both the container's API client and the singleton ApiService are passed, with
                // the ApiService last.
                return new CancelTaxiBookingViewModel(viewModelCImpl.savedState, container.getApiClient(), container.getNavigationController(),
                        container.getAccountRepository(), api);
            }
            case 85: {
                AppNavigator nav0 = (AppNavigator) singletonCImpl.navigator.get();
                NavigationController nc0 = (NavigationController) singletonCImpl.navigationController.get();
                // Resolves the navigator and navigation controller, then missing throws
                // AssertionError(85).
                return missing(i, nav0, nc0);
            }
            case 86: {
                // As in case 56, reading PlaceSearchViewModel.delegatedProperties initializes that
                // class first. The view model then takes its six inputs in the order they are
                // read.
                Object pd1 = PlaceSearchViewModel.delegatedProperties;
                SavedStateHandle s3 = viewModelCImpl.savedState;
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator nav1 = (AppNavigator) singletonCImpl.navigator.get();
                ApiService api2 = (ApiService) singletonCImpl.apiService.get();
                FlowCollector flow3 = viewModelCImpl.flow();
                LocationObserver loc3 = (LocationObserver) singletonCImpl.locationObserver.get();
                return new PlaceSearchViewModel(s3, ctx, nav1, api2, flow3, loc3);
            }
            case 87: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                FlowCollector f = viewModelCImpl.flow();
                ImageStore img = (ImageStore) singletonCImpl.imageStore.get();
                SavedStateHandle s4 = viewModelCImpl.savedState;
                // Resolves context, flow, saved state and image store, and missing throws
                // AssertionError(87) in this assignment.
                Object cv = missing(i, appCtx, f, s4, img);
                return cv;
            }
            case 88: {
                RentalRepository rentalRepository = (RentalRepository) activityCImpl.rentalRepository.get();
                FleetJoinRepository fleetRepository = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                // Resolves the activity rental repository and the singleton fleet repository, then
                // missing throws AssertionError(88).
                return missing(i, rentalRepository, fleetRepository);
            }
            case 89: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                // Resolves only the application context, then missing throws AssertionError(89).
                return missing(i, appCtx);
            }
            case 90: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                // SupportDataSource wraps the activity-scoped support repository, and a new
                // ArgsHolder is built per call. Navigation and API access come from the container.
                return new SupportViewModel(viewModelCImpl.savedState, new supportdata.SupportDataSource((support.SupportRepository) activityCImpl.supportRepository.get()),
                        new holder.ArgsHolder(), container.getNavigationController(), container.getApiClient());
            }
            case 91: {
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                // Resolves only the application context, then missing throws AssertionError(91).
                return missing(i, appCtx18);
            }
            case 92: {
                AppNavigator nav1 = (AppNavigator) singletonCImpl.navigator.get();
                FlowCollector flow1 = viewModelCImpl.flow();
                LocationObserver loc2 = (LocationObserver) singletonCImpl.locationObserver.get();
                AddressService address = (AddressService) activityCImpl.addressService.get();
                SingletonComponent cImpl = viewModelCImpl.singletonCImpl;
                AppNavigator navigator22 = (AppNavigator) cImpl.navigator.get();
                Object errorDelegate = ErrorDialogHelper.errorDelegate;
                AppNavigator navigatorE = (AppNavigator) cImpl.navigator.get();
                ErrorDialogHelper eh2 = new ErrorDialogHelper(11, navigatorE);
                NavigationController nc2 = (NavigationController) singletonCImpl.navigationController.get();
                // MapViewModel's preference storage and cache store come from container providers,
                // cast to prefs.PreferenceStorage and cache.CacheStore. The navigation controller
                // is read from the singletonCImpl field.
                return new MapViewModel(nav1, flow1, loc2, address, (prefs.PreferenceStorage) container.preferenceStorageProvider.get(),
                        (cache.CacheStore) container.cacheStoreProvider.get(), nc2);
            }
            case 93: {
                SavedStateHandle state = viewModelCImpl.savedState;
                ApplicationContext appCtx18 = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator navigator = (AppNavigator) singletonCImpl.navigator.get();
                AddressService address = (AddressService) activityCImpl.addressService.get();
                PreferenceStore prefs = (PreferenceStore) singletonCImpl.preferences.get();
                ImageStore imageStore = (ImageStore) singletonCImpl.imageStore.get();
                // RateRideViewModel is built from the saved state and seven container-supplied
                // objects, including the vehicle API from its provider.
                return new RateRideViewModel(state, container.getApiClient(), container.getUserSession(), (vehicle.VehicleApi) container.vehicleApiProvider.get(),
                        container.getApiService(), container.getZoneRepository(), container.getAccountRepository(), container.getNavigationController());
            }
            case 94: {
                SavedStateHandle s15 = viewModelCImpl.savedState;
                ApplicationContext ctx = (ApplicationContext) singletonCImpl.appContext.get();
                SessionManager sessionManager = (SessionManager) singletonCImpl.sessionManager.get();
                FlowCollector f15 = viewModelCImpl.flow();
                FleetJoinRepository fleetRepo = (FleetJoinRepository) singletonCImpl.fleetRepository.get();
                SingletonComponent cImpl22 = viewModelCImpl.singletonCImpl;
                AppNavigator nav15 = (AppNavigator) cImpl22.navigator.get();
                NavigationRouter router15 = (NavigationRouter) cImpl22.router.get();
                ImageStore imageStore = (ImageStore) singletonCImpl.imageStore.get();
                AppNavigator nav2 = (AppNavigator) singletonCImpl.navigator.get();
                // getWalletClient() is called twice, once as a direct argument and once inside a
                // new WalletRepository. A new AppScope is created per call as in case 53, and the
                // navigator is the second one read from singletonCImpl.
                return new WalletViewModel(s15, new core.AppScope(), container.getWalletClient(), new repository.WalletRepository(container.getWalletClient()),
                        container.getBalanceRepository(), imageStore, nav2);
            }
            case 95: {
                SavedStateHandle s17 = viewModelCImpl.savedState;
                ApplicationContext ctx17 = (ApplicationContext) singletonCImpl.appContext.get();
                // Resolves the saved state and context, and missing throws AssertionError(95) in
                // this assignment.
                Object thv2 = missing(i, s17, ctx17);
                return thv2;
            }
            case 96: {
                SavedStateHandle st18 = viewModelCImpl.savedState;
                AppNavigator navigator18 = (AppNavigator) singletonCImpl.navigator.get();
                // Resolves the saved state and navigator, then missing throws AssertionError(96).
                return missing(i, st18, navigator18);
            }
            case 97: {
                ApplicationContext appCtx = (ApplicationContext) singletonCImpl.appContext.get();
                AppNavigator navigator0 = (AppNavigator) singletonCImpl.navigator.get();
                // RouteViewModel takes the container's payment repository and the singleton
                // navigator.
                return new RouteViewModel(container.getPaymentRepository(), navigator0);
            }
            case 98: {
                SavedStateHandle st18 = viewModelCImpl.savedState;
                ApplicationContext st19 = (ApplicationContext) singletonCImpl.appContext.get();
                PreferenceStore hv = (PreferenceStore) singletonCImpl.preferences.get();
                AppNavigator navigator18 = (AppNavigator) singletonCImpl.navigator.get();
                // Resolves saved state, context, preferences and navigator, then missing throws
                // AssertionError(98).
                return missing(i, st18, st19, hv, navigator18);
            }
            default:
                // AssertionError(int) uses the id as its message, so ids 99 and -1 fail with
                // messages 99 and -1. A provider must be constructed with an id from 0 to 98 to
                // reach a case.
                throw new AssertionError(i);
        }

    }

    /** A case whose ViewModel class no file holds: it fails as an unknown id does (README, "SwitchingProvider's slots"). */
    private static Object missing(int id, Object... dependencies) {
        // Throws whatever dependencies it receives. The caller has already resolved them, so their
        // provider calls have already run. The message is the id: a call from case 31 fails with
        // 31.
        throw new AssertionError(id);
    }
}
