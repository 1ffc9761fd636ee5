/*
 * Assembles an object graph from the constructor arguments. Plain inputs are wrapped in
 * InstanceProvider, and each derived provider is built from providers created before it, many of
 * them passed through Memoizer.memoize. The statements therefore form a dependency order: every
 * provider receives references to fields or locals that are already assigned. Several factories
 * (ProviderSwitch, CoreProvider, SessionProvider) pick their product by an int kind argument, so
 * the number passed here decides what get returns. The chain ends in messagesProvider, whose
 * SessionProvider gathers the component itself, the root router and most other providers into one
 * AppModule.
 */
package app.inject;

import account.ActivityResult;
import account.SessionScope;

import app.core.FactoryWrapper;
import app.core.ServiceFactory;
import app.core.ServiceProviderFactory;
import app.core.ValueFactory;

import app.flow.FlowFactory;
import app.flow.FlowRouter;

import app.multi.MultiPurposeAdapter;

import app.wiring.ProviderFactory;

import bindings.IndexedProvider;

import chat.ChatMessage;

import data.DataProvider;

import device.DeviceProvider;

import di.InstanceProvider;
import di.Memoizer;
import di.ProviderList;
import di.Supplier;

import android.app.Application;

import androidx.lifecycle.q0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AnalyticsReporter;
import model.NetworkConfig;
import model.ScreenContext;
import model.VehicleSelection;

import navigation.NavigationEffects;

import providers.LazyProvider;

import reporting.ErrorReporter;

import ui.UiModuleFactory;

public final class ApplicationComponent {

    /**
     * The first five fields keep raw constructor arguments under names that do not match their
     * types; the remaining fields are providers.
     */
    public final AnalyticsReporter sessionContextProvider;
    public final Application application;
    public final NetworkConfig sessionState;
    public final q0_2 savedState;
    public final ScreenContext authState;
    public final InstanceProvider savedStateProvider;
    public final Supplier repositoryProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider appContextProvider;
    public final InstanceProvider networkConfigProvider;
    public final InstanceProvider sessionConfigProvider;
    public final InstanceProvider applicationProvider;
    public final Supplier clockProvider;
    public final Supplier loggerProvider;
    public final ServiceProviderFactory retryPolicy;
    public final Supplier dispatcherProvider;
    public final Supplier scopeProvider;
    public final ProviderSwitch sessionFactory;
    public final ProviderFactory cacheComponent;
    public final Supplier tokenProvider;
    public final Supplier serializerProvider;
    public final Supplier authProvider;
    public final Supplier clientProvider;
    public final Supplier timeProvider;
    public final Supplier interceptorProvider;
    public final SessionScope clients;
    public final Supplier accountProvider;
    public final Supplier linkProvider;
    public final Supplier storageProvider;
    public final Supplier stateProvider;
    public final Supplier contextWrapper;
    public final Supplier viewModelProvider;
    public final InstanceProvider selfProvider;
    public final FactoryWrapper routerProvider;
    public final InstanceProvider idProvider;
    public final ActivityResult activityResult;
    public final FlowFactory actionFactory;
    public final InstanceProvider appArgsProvider;
    public final InstanceProvider eventListener;
    public final FlowRouter actionRouter;
    public final IndexedProvider cacheFactory;
    public final FlowRouter rootRouter;
    public final Supplier uiModuleProvider;
    public final Supplier dependenciesProvider;
    public final Supplier navigationEffectsProvider;
    public final InstanceProvider vehicleDetails;
    public final Supplier messagesProvider;
    public final Supplier vehicleSelectionProvider;

    /**
     * Two parameters share the type NetworkConfig and two share Application, so swapping them
     * still compiles but feeds different providers. networkConfig reaches sessionState and
     * networkConfigProvider, while sessionConfig reaches only sessionConfigProvider. application
     * reaches applicationProvider, and appContext reaches appContextProvider.
     */
    public ApplicationComponent(
        AnalyticsReporter analyticsReporter,
        NetworkConfig networkConfig,
        NetworkConfig sessionConfig,
        String id,
        Application application,
        q0_2 savedState,
        Application appContext,
        Boolean enabled,
        ScreenContext screenContext,
        ChatMessage chatMessage) {
        super();
        this.sessionContextProvider = analyticsReporter;
        this.application = application;
        this.sessionState = networkConfig;
        this.savedState = savedState;
        this.authState = screenContext;

        this.savedStateProvider = InstanceProvider.of(savedState);
        InstanceProvider empty = InstanceProvider.EMPTY;
        // A null chatMessage maps to the shared InstanceProvider.EMPTY instead of being wrapped;
        // the same EMPTY instance later becomes eventListener.
        InstanceProvider chatMessageProvider = chatMessage == null ? empty : new InstanceProvider(chatMessage);

        // CoreProvider kind 0 builds a LinkStateHolder around savedState, passes the message to
        // savedState.c under the key LINK_ACCOUNT_HOLDER_STATE, and returns the holder.
        // SessionProvider later reads it as its LinkStateHolder.
        this.repositoryProvider = Memoizer.memoize(new CoreProvider(this.savedStateProvider, chatMessageProvider, 0));

        this.contextProvider = InstanceProvider.of(analyticsReporter);
        this.appContextProvider = InstanceProvider.of(appContext);
        this.networkConfigProvider = InstanceProvider.of(networkConfig);
        this.sessionConfigProvider = InstanceProvider.of(sessionConfig);
        this.applicationProvider = InstanceProvider.of(application);

        this.clockProvider = Memoizer.memoize(Factories.constantA);

        this.loggerProvider = Memoizer.memoize(Factories.constantF);
        // retryPolicy is never memoized and is handed as is to cacheComponent, authProvider,
        // interceptorProvider and uiModuleProvider.
        this.retryPolicy = new ServiceProviderFactory(this.applicationProvider, this.networkConfigProvider, this.loggerProvider, 1);
        this.dispatcherProvider = Memoizer.memoize(Factories.constantG);
        this.scopeProvider = Memoizer.memoize(new IndexedProvider(this.dispatcherProvider, 3));
        // registrationPollingProvider is just another name for clockProvider, so sessionFactory,
        // cacheComponent and tokenProvider all receive the clock supplier here.
        Supplier registrationPollingProvider = this.clockProvider;
        // ProviderSwitch kind 2 builds a Clock from scopeProvider's value, cast to Logger2, and
        // clockProvider's value, cast to ActionRequest. sessionFactory itself is not memoized, so
        // each get on it constructs a fresh Clock.
        this.sessionFactory = new ProviderSwitch(this.scopeProvider, registrationPollingProvider, 2);
        this.cacheComponent = new ProviderFactory(this.applicationProvider, this.networkConfigProvider, registrationPollingProvider, this.loggerProvider, this.retryPolicy, this.sessionFactory, this.scopeProvider, 1);
        this.tokenProvider = Memoizer.memoize(new ProviderSwitch(this.scopeProvider, registrationPollingProvider, 1));
        this.serializerProvider = Memoizer.memoize(Factories.constantE);

        // Kind 3 falls to ProviderSwitch's default branch, which pairs sessionFactory's Clock with
        // retryPolicy's value, cast to BaseRequestFactory, into Preferences.
        this.authProvider = Memoizer.memoize(new ProviderSwitch(this.sessionFactory, this.retryPolicy, 3));
        this.clientProvider = Memoizer.memoize(new LazyProvider(this.appContextProvider, this.networkConfigProvider, this.sessionConfigProvider, this.cacheComponent, this.tokenProvider, this.clockProvider, this.serializerProvider, this.authProvider, 0));
        this.timeProvider = Memoizer.memoize(Factories.constantC);
        this.interceptorProvider = Memoizer.memoize(new FlowFactory(this.sessionFactory, this.retryPolicy, this.authProvider, this.clockProvider, this.scopeProvider, this.timeProvider));
        // clients stays a bare SessionScope because routerProvider wraps it directly, while
        // accountProvider is its memoized form. SessionProvider reads accountProvider as a
        // LocalStore.
        this.clients = new SessionScope(this.repositoryProvider, this.contextProvider, this.clientProvider, this.interceptorProvider, this.authProvider, 0);
        this.accountProvider = Memoizer.memoize(this.clients);
        DeviceProvider deviceProvider = new DeviceProvider(this.contextProvider, this.scopeProvider, 0);
        this.linkProvider = Memoizer.memoize(new FactoryWrapper(4, deviceProvider));

        this.storageProvider = Memoizer.memoize(new ServiceFactory((ErrorReporter) this.applicationProvider, this.loggerProvider, (Supplier) this.sessionFactory, 2));
        this.stateProvider = Memoizer.memoize(new IndexedProvider(this.contextProvider, 2));

        this.contextWrapper = Memoizer.memoize(new ValueFactory(this.appContextProvider, 4));
        IndexedProvider appContextIndexedProvider = new IndexedProvider(this.appContextProvider, 4);
        this.viewModelProvider = Memoizer.memoize(new SessionScope(this.stateProvider, this.accountProvider, this.contextWrapper, this.authProvider, appContextIndexedProvider, 1));
        // Captures this while the fields below are still unassigned. SessionProvider reads it back
        // as the ApplicationComponent it hands to AppModule.
        this.selfProvider = InstanceProvider.of(this);

        this.routerProvider = new FactoryWrapper(5, this.clients);
        this.idProvider = InstanceProvider.of(id);

        this.activityResult = new ActivityResult(this.idProvider, 1);
        Supplier optionsProvider = Memoizer.memoize(Factories.constantB);
        this.actionFactory = new FlowFactory(this.cacheComponent, this.authProvider, this.activityResult, optionsProvider, this.networkConfigProvider, this.sessionConfigProvider);

        MultiPurposeAdapter adapter = new MultiPurposeAdapter(this.dispatcherProvider, this.loggerProvider, false, 4);
        this.appArgsProvider = InstanceProvider.of(new DataProvider(adapter));
        this.eventListener = empty;
        Supplier eventTrackerProvider = Memoizer.memoize(new ValueFactory(this.applicationProvider, 5));
        this.actionRouter = new FlowRouter(this.actionFactory, this.appArgsProvider, this.eventListener, eventTrackerProvider);

        this.cacheFactory = new IndexedProvider(this.accountProvider, 8);
        int defaultSize = ProviderList.DEFAULT_SIZE;
        // Three individual providers and no collection providers
        List providers = new ArrayList<>(3);
        List emptyProviders = Collections.EMPTY_LIST;
        providers.add(this.routerProvider);
        providers.add(this.actionRouter);
        providers.add(this.cacheFactory);
        // The three entries, in order, are routerProvider, actionRouter and cacheFactory, with the
        // shared empty list as the collection part. FactoryWrapper 13 then exposes the list to
        // rootRouter.
        ProviderList providerList = new ProviderList(providers, emptyProviders);
        FactoryWrapper providerListFactory = new FactoryWrapper(13, providerList);

        // SessionProvider casts rootRouter's get result to FormFlow.
        this.rootRouter = new FlowRouter(providerListFactory, this.savedStateProvider, this.authProvider, this.clockProvider);
        Supplier constantDProvider = Memoizer.memoize(Factories.constantD);
        InstanceProvider apiClientProvider = this.applicationProvider;
        Supplier clock = this.clockProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(apiClientProvider, clock, this.scopeProvider, 0);
        ValueFactory idValueFactory = new ValueFactory(this.idProvider, 6);
        IndexedProvider apiIndexedProvider = new IndexedProvider(apiClientProvider, 7);
        // apiClientProvider and clock are aliases of applicationProvider and clockProvider.
        // serviceProviderFactory, idValueFactory and apiIndexedProvider exist only as inputs here.
        // SessionProvider reads this provider's value as UiModuleHolder.
        this.uiModuleProvider = Memoizer.memoize(new UiModuleFactory(apiClientProvider, constantDProvider, this.sessionFactory, serviceProviderFactory, this.retryPolicy, this.timeProvider, idValueFactory, clock, apiIndexedProvider));

        this.dependenciesProvider = Memoizer.memoize(new ProviderFactory(this.stateProvider, this.viewModelProvider, this.contextWrapper, this.accountProvider, this.contextProvider, this.authProvider, this.clockProvider, 0));
        this.navigationEffectsProvider = Memoizer.memoize(NavigationEffects.DEFAULT);
        this.vehicleDetails = InstanceProvider.of(screenContext);
        // SessionProvider unboxes this value to a boolean, which throws NullPointerException if
        // the stored Boolean is null.
        InstanceProvider userProvider = InstanceProvider.of(enabled);
        // The argument order must match SessionProvider's constructor, because each value is cast
        // by position. The casts are: selfProvider to ApplicationComponent, rootRouter to
        // FormFlow, accountProvider to LocalStore, repositoryProvider to LinkStateHolder,
        // uiModuleProvider to UiModuleHolder, contextProvider to AnalyticsReporter,
        // dependenciesProvider to Dependencies, linkProvider to DeviceInfo,
        // navigationEffectsProvider to Navigator, savedStateProvider to q0_2, vehicleDetails to
        // ScreenContext and userProvider to boolean. A mismatch surfaces only as
        // ClassCastException once get runs.
        this.messagesProvider = Memoizer.memoize(new SessionProvider(this.selfProvider, this.rootRouter, this.accountProvider, this.repositoryProvider, this.uiModuleProvider, this.contextProvider, this.dependenciesProvider, this.linkProvider, this.navigationEffectsProvider, this.savedStateProvider, this.vehicleDetails, userProvider));
        this.vehicleSelectionProvider = Memoizer.memoize(VehicleSelection.DEFAULT);
    }
}
