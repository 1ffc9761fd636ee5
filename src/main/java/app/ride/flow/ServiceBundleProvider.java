/*
 * A dependency-injection factory that builds a RideFlowService. It holds fifteen providers and
 * factories for the service's collaborators. Each call to get asks every one of them for an
 * instance, creates a ValueFormatter and an ItemMapper itself, and passes all seventeen objects to
 * the RideFlowService constructor in a fixed order. No service is cached, so every get returns a
 * new RideFlowService, and whether its collaborators are shared depends only on what each provider
 * returns.
 */
package app.ride.flow;

import kotlin.jvm.functions.Function1;

import cache.CacheStore;
import coroutines.ActionRequest;
import devices.DeviceInfo;
import di.Factory;
import javax.inject.Provider;
import features.FeatureFlags;
import formatting.ValueFormatter;
import location.LocationTracker;
import modules.CallbackFactory;
import modules.SharedFactory;
import notifications.Notifier;
import parsing.ItemMapper;
import payments.PaymentService;
import persistence.PersistenceFactory;
import remote.RemoteClient;
import remote.RemoteFactory;
import singletons.SingletonFactory;
import tracking.EventTracker;
import trips.TripRepository;
import trips.TripTracker;

/**
 * Implements Factory through get. Its result is typed Object, so callers must cast it to
 * RideFlowService.
 */
public final class ServiceBundleProvider implements Factory {
    public final Provider firstCallbackProvider;
    public final CallbackFactory secondCallbackProvider;
    public final RemoteFactory tripRepositoryProvider;
    public final Provider tripTrackerProvider;
    public final Provider deviceInfoProvider;
    public final Provider paymentServiceProvider;
    public final PersistenceFactory cacheStoreProvider;
    public final Provider actionRequestProvider;
    public final SingletonFactory eventSourceProvider;
    public final SingletonFactory rideSettingsProvider;
    public final SharedFactory locationTrackerProvider;
    public final Provider remoteClientProvider;
    public final SharedFactory eventTrackerProvider;
    public final SingletonFactory featureFlagsProvider;
    public final Provider notifierProvider;

    /**
     * Each provider is only stored here and none is called, so building this factory creates no
     * collaborator. Work happens only when get runs.
     */
    public ServiceBundleProvider(Provider firstCallbackProvider, CallbackFactory secondCallbackProvider,
            RemoteFactory tripRepositoryProvider, Provider tripTrackerProvider, Provider deviceInfoProvider,
            Provider paymentServiceProvider, PersistenceFactory cacheStoreProvider, Provider actionRequestProvider,
            SingletonFactory eventSourceProvider, SingletonFactory rideSettingsProvider,
            SharedFactory locationTrackerProvider, Provider remoteClientProvider, SharedFactory eventTrackerProvider,
            SingletonFactory featureFlagsProvider, Provider notifierProvider) {
        this.firstCallbackProvider = firstCallbackProvider;
        this.secondCallbackProvider = secondCallbackProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.tripTrackerProvider = tripTrackerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.actionRequestProvider = actionRequestProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.rideSettingsProvider = rideSettingsProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.remoteClientProvider = remoteClientProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        Function1 function = (Function1) firstCallbackProvider.get();
        Function1 function1 = (Function1) secondCallbackProvider.get();
        TripRepository tripRepository = (TripRepository) tripRepositoryProvider.get();
        TripTracker tripTracker = (TripTracker) tripTrackerProvider.get();
        // Built directly with the argument 0 instead of coming from a provider, so each service
        // gets its own formatter.
        ValueFormatter valueFormatter = new ValueFormatter(0);
        DeviceInfo deviceInfo = (DeviceInfo) deviceInfoProvider.get();
        PaymentService paymentService = (PaymentService) paymentServiceProvider.get();
        CacheStore cacheStore = (CacheStore) cacheStoreProvider.get();
        ActionRequest actionRequest = (ActionRequest) actionRequestProvider.get();
        EventSource eventSource = (EventSource) eventSourceProvider.get();
        RideSettings rideSettings = (RideSettings) rideSettingsProvider.get();
        LocationTracker locationTracker = (LocationTracker) locationTrackerProvider.get();
        RemoteClient remoteClient = (RemoteClient) remoteClientProvider.get();
        // Like the formatter, this mapper is created fresh for each service, here with the
        // argument 3 passed as it stands.
        ItemMapper itemMapper = new ItemMapper(3);
        EventTracker eventTracker = (EventTracker) eventTrackerProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) featureFlagsProvider.get();
        Notifier notifier = (Notifier) notifierProvider.get();
        // The argument order must match the RideFlowService constructor exactly. Several
        // parameters share a type, such as the two Function1 callbacks, so swapping them would
        // compile but wire up the wrong callback.
        return new RideFlowService(function, function1, tripRepository, tripTracker, valueFormatter, deviceInfo,
                paymentService, cacheStore, actionRequest, eventSource, rideSettings, locationTracker, remoteClient,
                itemMapper, eventTracker, featureFlags, notifier);
    }
}
