/*
 * Builds the objects of a dependency graph on demand: get() switches on a group and an index to
 * pick one object, then takes each constructor argument from the container's providers, its module
 * fields or its static repositoryHelper call. Group 0 covers eight data repositories. Every other
 * group value covers networking, JSON decoding, preference storage, the local database and its
 * DAOs, navigation and sync objects, and the API interfaces. The networking cases consume one
 * another's types through the container: case 8 uses an OkHttp client, case 7 a client factory,
 * cases 6 and 38 an HttpSetup, and the API cases a rest client. So one get() call can trigger
 * get() on several other providers in turn.
 */
package app.di2;

import adapters.EnumFallbackAdapter;

import android.content.Context;

import androidx.datastore.preferences.protobuf.q0_2;
import modules.ApiModule;
import modules.RetrofitModule;
import modules.JsonModule;

import auth.AuthState;

import billing.BillingApi;
import billing.BillingRepository;

import cache.CacheStore;

import checks.ProviderChecks;

import codec.ArgumentDecoder;
import codec.DecoderConfig;

import common.RepositoryHelper;

import converters.JsonConverterFactory;

import database.DatabaseBuilder;

import device.DeviceInfo;

import dispatch.IoDispatcher;
import dispatch.TaskDispatcher;

import entry.ActivityState;

import events.EventHub;

import feedback.FeedbackApi;
import feedback.FeedbackRepository;

import fleet.FleetJoinApi;
import fleet.FleetJoinRepository;

import history.HistoryApi;
import history.HistoryRepository;

import http.HttpSetup;

import inject.InstanceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaApi;
import media.MediaRepository;

import migrations.HistoryMigration;
import migrations.PaymentMigration;
import migrations.ProfileMigration;
import migrations.RideMigration;
import migrations.SchemaMigration;
import migrations.SettingsMigration;
import migrations.VehicleMigration;

import modules.NetworkModule;

import navigation.AppNavigator;
import navigation.NavigationCoordinator;
import navigation.NavigationState;

import network.ClientFactory;
import network.RequestDecorator;
import network.ResponseAdapters;

import notices.NoticeApi;
import notices.NoticeRepository;

import offers.OfferApi;
import offers.OfferRepository;

import okhttp3.OkHttpClient;

import payments.PaymentApi;
import payments.PaymentRepository;

import polymorphic.DefaultFallbackAdapter;
import polymorphic.SubtypeAdapterFactory;

import prefs.PreferenceStorage;

import profile.NavigationController;
import profile.ProfileApi;
import profile.ProfileRepository;
import profile.ProfileSettingsRepository;
import profile.ProfileSync;

import purchase.PurchaseApi;
import purchase.PurchaseRepository;

import rest.RestClient;
import rest.RestClientBuilder;

import rewards.RewardApi;
import rewards.RewardRepository;

import ride.RideApi;
import app.rent.flow.RideRepository;

import tormevan.rider.data.support.CallSupportScreenItem;
import tormevan.rider.data.support.ChatSupportScreenItem;
import tormevan.rider.data.support.EmailSupportScreenItem;
import tormevan.rider.data.support.TutorialSupportScreenItem;
import tormevan.rider.data.support.WebSupportScreenItem;
import tormevan.rider.database.RiderAppDatabase;

import runtime.ActivityResult;

import session.SessionState;

import androidx.datastore.core.DataStore;

import stores.PreferenceStoreFactory;

import support.SupportApi;
import support.SupportFallback;
import support.SupportItemType;
import support.SupportRepository;
import support.SupportScreenItem;

import sync.SettingsSync;

import tasks.ContextFunction;

import vehicle.AddressService;
import vehicle.PowerType;
import vehicle.VehicleApi;
import vehicle.VehicleKind;

/**
 * Each instance is fixed to one (group, index) pair when it is constructed. It acts as a provider
 * whose get() builds that one object, and many cases construct a new object on each call. Whether
 * any result is shared is decided by the container's own providers, not here.
 */
public final class DependencyFactory implements InstanceProvider {
    /**
     * Selects the table. 0 picks the first switch, with indexes 0 to 7. Any other value, negatives
     * included, falls to the default switch, with indexes 0 to 41.
     */
    public final int group;
    /**
     * Source of every dependency: provider fields queried with get(), module fields such as
     * contextModule, and the static DependencyComponent.repositoryHelper(container).
     */
    public final DependencyComponent container;
    /**
     * Position inside the chosen table. An index with no case makes get() throw AssertionError
     * carrying that index; for example, group 0 with index 8 throws AssertionError(8).
     */
    public final int index;

    /**
     * Stores the three values as given, with no range check, so a bad group or index only surfaces
     * when get() runs.
     */
    public DependencyFactory(DependencyComponent container, int index, int group) {
        this.group = group;
        this.container = container;
        this.index = index;
    }

    // Creates the instance selected by group and index.
    @Override
    public final Object get() {
        int index = this.index;
        DependencyComponent container = this.container;

        // Only 0 is tested explicitly, so group 1, group 5 and group -1 all select the same
        // default table.
        switch (group) {
            case 0:
                switch (index) {
                    case 0:
                        return new ActivityState();
                    // The ride repository receives the ride API, the shared helper, the decoder,
                    // session state and preference storage, in that constructor order.
                    case 1: {
                        RideApi api = (RideApi) container.rideApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        SessionState sessionState = (SessionState) container.sessionStateProvider.get();
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        return new RideRepository(api, helper, decoder, sessionState, storage);
                    }
                    // AddressService takes the vehicle API and the fleet-join repository, and also
                    // the ride API, which is fetched straight from rideApiProvider as its last
                    // argument.
                    case 2: {
                        VehicleApi api = (VehicleApi) container.vehicleApiProvider.get();
                        FleetJoinRepository fleetRepository = (FleetJoinRepository) container.fleetJoinRepositoryProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        return new AddressService(api, fleetRepository, helper, decoder, (RideApi) container.rideApiProvider.get());
                    }
                    // The purchase repository reuses the fleet-join repository alongside the
                    // purchase API, the helper and the decoder; a change to FleetJoinRepository's
                    // dependencies therefore reaches this case too.
                    case 3: {
                        PurchaseApi api = (PurchaseApi) container.purchaseApiProvider.get();
                        FleetJoinRepository fleetRepository = (FleetJoinRepository) container.fleetJoinRepositoryProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        return new PurchaseRepository(api, fleetRepository, helper, decoder);
                    }
                    // The billing repository needs only its API and the shared helper.
                    case 4: {
                        BillingApi api = (BillingApi) container.billingApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new BillingRepository(api, helper);
                    }
                    // The context comes from the context module and is passed through
                    // ProviderChecks.checkNotNull before the media API provider is queried.
                    case 5: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        MediaApi api = (MediaApi) container.mediaApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new MediaRepository(context, api, helper);
                    }
                    // The history repository takes storage and session state between the API and
                    // the helper, an argument order unlike the ride repository's.
                    case 6: {
                        HistoryApi api = (HistoryApi) container.historyApiProvider.get();
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        SessionState sessionState = (SessionState) container.sessionStateProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new HistoryRepository(api, storage, sessionState, helper);
                    }
                    // The support repository needs only its API and the shared helper.
                    case 7: {
                        SupportApi api = (SupportApi) container.supportApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new SupportRepository(api, helper);
                    }
                    // Reached for any index outside 0 to 7 in group 0.
                    default:
                        throw new AssertionError(index);
                }
            default:
                switch (index) {
                    case 0: {
                        // The client is a plain OkHttpClient.Builder().build(); no interceptors,
                        // timeouts or other settings are applied here.
                        NetworkModule networkModule = container.networkModule;
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        ProviderChecks.checkNotNull(client);
                        return client;
                    }
                    // The navigation coordinator combines preference storage, the profile
                    // repository and the app navigator, each fetched from its own provider.
                    case 1: {
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        ProfileRepository repository = (ProfileRepository) container.profileRepositoryProvider.get();
                        AppNavigator navigator = (AppNavigator) container.appNavigatorProvider.get();
                        return new NavigationCoordinator(storage, repository, navigator);
                    }
                    // The storage object is created first and then given its dataStore field from
                    // preferenceStoreProvider, so the store is resolved before this storage is
                    // handed out.
                    case 2: {
                        PreferenceStorage obj = new PreferenceStorage();
                        obj.dataStore = (DataStore) container.preferenceStoreProvider.get();
                        return obj;
                    }
                    // The DataStore itself is built by PreferenceStoreFactory.create from the
                    // application context wrapped in a ContextFunction.
                    case 3: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        return PreferenceStoreFactory.create(null, new ContextFunction(context, 1), 7);
                    }
                    // The profile repository is built from the checked context, the profile API
                    // and the shared helper.
                    case 4: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        ProfileApi api = (ProfileApi) container.profileApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new ProfileRepository(context, api, helper);
                    }
                    // Like every API case here, the interface is obtained by calling create on the
                    // rest client from restClientProvider with the interface's class.
                    case 5: {
                        ApiModule apiModule = container.apiModule;
                        return (ProfileApi) ((RestClient) container.restClientProvider.get()).create(ProfileApi.class);
                    }
                    // The main rest client takes both the HTTP client and the decoder from
                    // HttpSetup, adds a JSON converter built on that same decoder, and sets the
                    // base URL. The responses are therefore parsed with the config assembled in
                    // case 9 only if HttpSetup was given that decoder.
                    case 6: {
                        RetrofitModule retrofitModule = container.retrofitModule;
                        HttpSetup setup = (HttpSetup) container.httpSetupProvider.get();
                        OkHttpClient client = setup.client;
                        RestClientBuilder builder = new RestClientBuilder();
                        ArgumentDecoder decoder = setup.decoder;
                        builder.addConverter(new JsonConverterFactory(1, decoder));
                        builder.baseUrl("https://app.service.example/api/v1/");
                        builder.client = client;
                        return builder.build();
                    }
                    // HttpSetup bundles the client factory, preference storage and decoder; cases
                    // 6 and 38 read its client and decoder fields.
                    case 7:
                        return new HttpSetup(
                                (ClientFactory) container.clientFactoryProvider.get(),
                                (PreferenceStorage) container.preferenceStorageProvider.get(),
                                (ArgumentDecoder) container.decoderProvider.get()
                        );
                    // The client factory gets a request decorator built on preference storage, the
                    // storage again, and the OkHttp client from okHttpClientProvider. Storage is
                    // fetched twice, so whether both are one object depends on that provider.
                    case 8: {
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        RequestDecorator decorator = new RequestDecorator(storage);
                        PreferenceStorage clientStorage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        OkHttpClient client = (OkHttpClient) container.okHttpClientProvider.get();
                        return new ClientFactory(decorator, clientStorage, client);
                    }
                    // Builds the JSON decoder config in a fixed order: first the shared
                    // polymorphic factory, then one enum adapter each for VehicleKind, PowerType
                    // and SupportItemType, then the support-item subtype factory. The finished
                    // config is wrapped in an ArgumentDecoder.
                    case 9: {
                        JsonModule jsonModule = container.jsonModule;
                        SubtypeAdapterFactory baseFactory = ResponseAdapters.polymorphicFactory;
                        DecoderConfig config = new DecoderConfig(0);
                        config.add(ResponseAdapters.polymorphicFactory);
                        new EnumFallbackAdapter(VehicleKind.class, null, false);
                        Class<VehicleKind> vehicleKindType = VehicleKind.class;
                        Class<VehicleKind> vehicleKindKey = VehicleKind.class;
                        VehicleKind simpleKind = VehicleKind.SIMPLE;
                        // The adapter registered for VehicleKind is created with SIMPLE as its
                        // value argument and true as its flag. PowerType and SupportItemType below
                        // follow the same pattern, with ELECTRIC and Unknown.
                        config.addForType(vehicleKindKey, new EnumFallbackAdapter(vehicleKindType, simpleKind, true));
                        new EnumFallbackAdapter(PowerType.class, null, false);
                        Class<PowerType> powerType = PowerType.class;
                        Class<PowerType> powerTypeKey = PowerType.class;
                        PowerType electric = PowerType.ELECTRIC;
                        config.addForType(powerTypeKey, new EnumFallbackAdapter(powerType, electric, true));
                        new EnumFallbackAdapter(SupportItemType.class, null, false);
                        Class<SupportItemType> itemType = SupportItemType.class;
                        Class<SupportItemType> itemTypeKey = SupportItemType.class;
                        SupportItemType unknownItem = SupportItemType.Unknown;
                        config.addForType(itemTypeKey, new EnumFallbackAdapter(itemType, unknownItem, true));
                        // Starts the label and subtype lists from an empty list. The Tutorial
                        // label is therefore the first entry, and the uniqueness check cannot fail
                        // at this point.
                        List list = Collections.EMPTY_LIST;
                        String label = SupportItemType.Tutorial.label();
                        // A null label is rejected with NullPointerException before anything is
                        // added to either list.
                        if (label == null) {
                            throw new NullPointerException("label == null");
                        }
                        if (list.contains(label)) {
                            throw new IllegalArgumentException("Labels must be unique.");
                        }
                        // Labels and subtypes are kept as parallel lists, so position 0 pairs the
                        // Tutorial label with TutorialSupportScreenItem; the two lists must stay
                        // the same length.
                        ArrayList labels = new ArrayList<>(list);
                        labels.add(label);
                        ArrayList subtypes = new ArrayList<>(list);
                        subtypes.add(TutorialSupportScreenItem.class);
                        // Web, Email, Chat and Call are chained on with withSubtype, each pairing
                        // a SupportItemType label with its screen-item class under the
                        // SupportScreenItem base type.
                        SubtypeAdapterFactory supportFactory = new SubtypeAdapterFactory(SupportScreenItem.class, labels, subtypes, null)
                                .withSubtype(WebSupportScreenItem.class, SupportItemType.Web.label())
                                .withSubtype(EmailSupportScreenItem.class, SupportItemType.Email.label())
                                .withSubtype(ChatSupportScreenItem.class, SupportItemType.Chat.label())
                                .withSubtype(CallSupportScreenItem.class, SupportItemType.Call.label());
                        // The chained factory is then rebuilt from its own base type, labels and
                        // subtypes, this time with a DefaultFallbackAdapter holding the factory
                        // and SupportFallback.INSTANCE. Only this rebuilt factory is added to the
                        // config.
                        SupportFallback fallback = SupportFallback.INSTANCE;
                        DefaultFallbackAdapter fallbackAdapter = new DefaultFallbackAdapter(supportFactory, fallback);
                        Class baseType = supportFactory.baseType;
                        List factoryLabels = supportFactory.labels;
                        List factorySubtypes = supportFactory.subtypes;
                        config.add(new SubtypeAdapterFactory(baseType, factoryLabels, factorySubtypes, fallbackAdapter));
                        return new ArgumentDecoder(config);
                    }
                    // The fleet-join repository gets the checked context, its API, preference
                    // storage, the decoder and the app navigator.
                    case 10: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        FleetJoinApi api = (FleetJoinApi) container.fleetJoinApiProvider.get();
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        AppNavigator navigator = (AppNavigator) container.appNavigatorProvider.get();
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new FleetJoinRepository(context, api, storage, decoder, navigator);
                    }
                    case 11: {
                        ApiModule apiModule = container.apiModule;
                        return (FleetJoinApi) ((RestClient) container.restClientProvider.get()).create(FleetJoinApi.class);
                    }
                    case 12:
                        return new AppNavigator();
                    // The auth state reads preference storage, the same store that HttpSetup and
                    // the request decorator receive from preferenceStorageProvider.
                    case 13: {
                        PreferenceStorage storage = (PreferenceStorage) container.preferenceStorageProvider.get();
                        return new AuthState(storage);
                    }
                    // ProfileSync receives the profile API in its constructor. Its dispatcher,
                    // preferences and cache store are assigned as fields afterwards, so they are
                    // only set once this case has run.
                    case 14: {
                        ProfileApi api = (ProfileApi) container.profileApiProvider.get();
                        ProfileSync sync = new ProfileSync(api);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        sync.dispatcher = IoDispatcher.INSTANCE;
                        sync.preferences = (PreferenceStorage) container.preferenceStorageProvider.get();
                        sync.cacheStore = (CacheStore) container.cacheStoreProvider.get();
                        return sync;
                    }
                    // The cache DAO is read from the RiderAppDatabase held by databaseProvider and
                    // checked before it is returned.
                    case 15: {
                        Object dao = ((RiderAppDatabase) container.databaseProvider.get()).cacheDao();
                        ProviderChecks.checkNotNull(dao);
                        return dao;
                    }
                    // The database file is localstore.db, and migrationRequired and
                    // destructiveFallback are set directly on builder fields. Seven migrations are
                    // registered: six take the decoder, and SchemaMigration takes 0.
                    case 16: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        DatabaseBuilder builder = q0_2.a(context, RiderAppDatabase.class, "localstore.db");
                        builder.migrationRequired = false;
                        builder.destructiveFallback = true;
                        builder.addMigration(new RideMigration(decoder));
                        builder.addMigration(new PaymentMigration(decoder));
                        builder.addMigration(new VehicleMigration(decoder));
                        builder.addMigration(new ProfileMigration(decoder));
                        builder.addMigration(new SettingsMigration(decoder));
                        builder.addMigration(new SchemaMigration(0));
                        builder.addMigration(new HistoryMigration(decoder));
                        return (RiderAppDatabase) builder.build();
                    }
                    case 17: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        return new DeviceInfo(context);
                    }
                    case 18:
                        return new EventHub();
                    // SettingsSync gets its repository through the constructor and its dispatcher
                    // and context as fields. The context is checked only after the repository
                    // provider has already run.
                    case 19: {
                        ProfileSettingsRepository repository = (ProfileSettingsRepository) container.profileSettingsRepositoryProvider.get();
                        SettingsSync sync = new SettingsSync(repository);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        sync.dispatcher = IoDispatcher.INSTANCE;
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        sync.context = context;
                        return sync;
                    }
                    // The profile settings repository takes the same three inputs as the profile
                    // repository in case 4: context, profile API and helper.
                    case 20: {
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        ProfileApi api = (ProfileApi) container.profileApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new ProfileSettingsRepository(context, api, helper);
                    }
                    // NavigationController is built from the profile API and the checked context,
                    // and then has its dispatcher assigned.
                    case 21: {
                        ProfileApi api = (ProfileApi) container.profileApiProvider.get();
                        Context context = container.contextModule.context;
                        ProviderChecks.checkNotNull(context);
                        NavigationController controller = new NavigationController(api, context);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        controller.dispatcher = IoDispatcher.INSTANCE;
                        return controller;
                    }
                    case 22: {
                        ApiModule apiModule = container.apiModule;
                        return (RideApi) ((RestClient) container.restClientProvider.get()).create(RideApi.class);
                    }
                    // The record DAO comes from the same database provider as the cache DAO in
                    // case 15.
                    case 23: {
                        Object dao = ((RiderAppDatabase) container.databaseProvider.get()).recordDao();
                        ProviderChecks.checkNotNull(dao);
                        return dao;
                    }
                    case 24: {
                        ApiModule apiModule = container.apiModule;
                        return (VehicleApi) ((RestClient) container.restClientProvider.get()).create(VehicleApi.class);
                    }
                    case 25: {
                        ApiModule apiModule = container.apiModule;
                        return (PurchaseApi) ((RestClient) container.restClientProvider.get()).create(PurchaseApi.class);
                    }
                    // The offer repository adds the decoder to the usual API and helper pair.
                    case 26: {
                        OfferApi api = (OfferApi) container.offerApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        ArgumentDecoder decoder = (ArgumentDecoder) container.decoderProvider.get();
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new OfferRepository(api, helper, decoder);
                    }
                    case 27: {
                        ApiModule apiModule = container.apiModule;
                        return (OfferApi) ((RestClient) container.restClientProvider.get()).create(OfferApi.class);
                    }
                    case 28: {
                        RewardApi api = (RewardApi) container.rewardApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new RewardRepository(api, helper);
                    }
                    case 29: {
                        ApiModule apiModule = container.apiModule;
                        return (RewardApi) ((RestClient) container.restClientProvider.get()).create(RewardApi.class);
                    }
                    case 30:
                        return new NavigationState();
                    case 31: {
                        ApiModule apiModule = container.apiModule;
                        return (BillingApi) ((RestClient) container.restClientProvider.get()).create(BillingApi.class);
                    }
                    case 32: {
                        NoticeApi api = (NoticeApi) container.noticeApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new NoticeRepository(api, helper);
                    }
                    case 33: {
                        ApiModule apiModule = container.apiModule;
                        return (NoticeApi) ((RestClient) container.restClientProvider.get()).create(NoticeApi.class);
                    }
                    case 34: {
                        FeedbackApi api = (FeedbackApi) container.feedbackApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new FeedbackRepository(api, helper);
                    }
                    case 35: {
                        ApiModule apiModule = container.apiModule;
                        return (FeedbackApi) ((RestClient) container.restClientProvider.get()).create(FeedbackApi.class);
                    }
                    case 36: {
                        PaymentApi api = (PaymentApi) container.paymentApiProvider.get();
                        RepositoryHelper helper = DependencyComponent.repositoryHelper(container);
                        TaskDispatcher defaultDispatcher = ActivityResult.defaultDispatcher;
                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                        return new PaymentRepository(api, helper);
                    }
                    // The payments API is the only interface created from
                    // paymentsRestClientProvider; every other API case here uses
                    // restClientProvider.
                    case 37: {
                        ApiModule apiModule = container.apiModule;
                        return (PaymentApi) ((RestClient) container.paymentsRestClientProvider.get()).create(PaymentApi.class);
                    }
                    // Same steps as case 6 except for the base URL. Any change to converters or
                    // client wiring has to be made in both cases.
                    case 38: {
                        RetrofitModule retrofitModule = container.retrofitModule;
                        HttpSetup setup = (HttpSetup) container.httpSetupProvider.get();
                        OkHttpClient client = setup.client;
                        RestClientBuilder builder = new RestClientBuilder();
                        ArgumentDecoder decoder = setup.decoder;
                        builder.addConverter(new JsonConverterFactory(1, decoder));
                        builder.baseUrl("https://payments.service.example/api/v1/");
                        builder.client = client;
                        return builder.build();
                    }
                    case 39: {
                        ApiModule apiModule = container.apiModule;
                        return (MediaApi) ((RestClient) container.restClientProvider.get()).create(MediaApi.class);
                    }
                    case 40: {
                        ApiModule apiModule = container.apiModule;
                        return (HistoryApi) ((RestClient) container.restClientProvider.get()).create(HistoryApi.class);
                    }
                    case 41: {
                        ApiModule apiModule = container.apiModule;
                        return (SupportApi) ((RestClient) container.restClientProvider.get()).create(SupportApi.class);
                    }
                    // Reached for any index above 41, or any negative index, in the non-zero
                    // groups.
                    default:
                        throw new AssertionError(index);
                }
        }
    }
}
