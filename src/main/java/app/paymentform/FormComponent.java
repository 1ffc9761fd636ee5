/*
 * Wires the dependency graph for the embedded payment form. Most constructor arguments are wrapped
 * in instance factories, and the providers are built from them in dependency order, with
 * ScopedProvider wrapping those that must be shared. Later providers take earlier fields as
 * inputs, so the statements must stay in this order: moving one above its inputs would hand it
 * null. Two ComponentProvider instances call back into this object through self to build the
 * event-reporter and navigation-handler factories. Eight providers are gathered into a set factory
 * that feeds sheetProvider, and factoryProvider exposes the client config.
 */
package app.paymentform;

import app.ride.flow.RentalRepository;

import holders.AdapterHolder;

import providers.LazyProvider;

import app.multi.MultiPurposeAdapter;

import results.ActivityResult;

import android.app.Application;

import androidx.lifecycle.q0_2;

import app.flow.CompositeFactory;
import app.flow.ControllerFactory;

import chat.ChatRepository;

import clients.ApiClient;

import app.wiring.ProviderFactory;

import di.Factory;
import di.InstanceFactory;
import di.ScopedProvider;
import di.SetFactory;
import di.ValueProvider;

import events.EventsFactory;

import factories.ConstantFactory;
import factories.PairFactory;
import app.core.ServiceProviderFactory;
import factories.SourceFactory;
import factories.TripleFactory;
import factories.WrappingFactory;

import formargs.FormArguments;

import indexed.IndexedFactory;

import paymentconfig.ClientConfig;

import reporting.ErrorReporter;

import selection.ModuleFactory;
import selection.SelectionFactory;
import selection.SelectionModules;

import app.inject.ProviderSwitch;

import wrappers.ServiceWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FormComponent {
    /**
     * Gives ComponentProvider a reference to this graph; it is the same object.
     */
    public final FormComponent self = this;
    /**
     * Field initializers run before the constructor body, so this provider is ready when
     * sheetController, lazyProvider and sheetProvider take it.
     */
    public final ValueProvider fallbackProvider = ScopedProvider.of(ScreenActions.FALLBACK);
    public final InstanceFactory savedStateHandle;
    public final ValueProvider savedStateHandleProvider;
    public final InstanceFactory configRepository;
    public final InstanceFactory publishableKey;
    public final InstanceFactory enabledFlag;
    public final ValueProvider eventReporter;
    public final InstanceFactory application;
    public final SourceFactory applicationProvider;
    public final ValueProvider dispatcherProvider;
    public final ProviderSwitch resourceRepository;
    public final CompositeFactory paymentMethodRepository;
    public final InstanceFactory customerRepository;
    public final ValueProvider stateHolderProvider;
    public final ServiceProviderFactory formStateProvider;
    public final ActivityResult analyticsProvider;
    public final SelectionFactory analyticsEvents;
    public final ServiceProviderFactory eventsProvider;
    public final InstanceFactory sessionIdSource;
    public final IndexedFactory timestampSource;
    public final ValueProvider formController;
    public final ValueProvider sheetController;
    public final ValueProvider navigator;
    public final InstanceFactory paymentOptionsFactory;
    public final ProviderFactory selectionHandler;
    public final ProviderSwitch selectionFlowProvider;
    public final ActivityResult clockProvider;
    public final SelectionFactory effectsProvider;
    public final ControllerFactory selectionController;
    public final InstanceFactory viewModelFactory;
    public final CompositeFactory formViewModelProvider;
    public final ValueProvider uiStateProvider;
    public final ComponentProvider navigationHandler;
    public final TripleFactory loadingProvider;
    public final ConstantFactory placeholderStateA;
    public final ConstantFactory placeholderStateB;
    public final TripleFactory fieldsProvider;
    public final TripleFactory fieldsProviderB;
    /**
     * The type name is used as it stands; it combines the application source, the networking
     * factory, the events provider and the resource repository.
     */
    public final com.google.firebase.messaging.u_2 networkingProvider;
    public final PairFactory errorProvider;
    public final ValueProvider mainViewModel;
    public final ValueProvider resultProvider;
    public final ServiceProviderFactory dismissProvider;
    public final ValueProvider sheetProvider;
    public final ValueProvider factoryProvider;

    public FormComponent(ClientConfig config, ApiClient apiClient, ChatRepository chatRepository, String key,
            Boolean enabled, Integer number, FormArguments paymentParams, RentalRepository formConfig,
            String sessionId, Application application, q0_2 handle) {
        // The saved-state handle feeds several SourceFactory instances with different selector
        // arguments, plus the payment-method repository.
        this.savedStateHandle = InstanceFactory.create(handle);
        this.savedStateHandleProvider = ScopedProvider.of(new SourceFactory(this.savedStateHandle, 17));
        this.configRepository = InstanceFactory.create(chatRepository);
        this.publishableKey = InstanceFactory.create(key);
        this.enabledFlag = InstanceFactory.create(enabled);
        // Passing this before the constructor finishes works because ComponentProvider only stores
        // the reference and reads graph.self later, when get() runs.
        ComponentProvider eventReporterSource = new ComponentProvider(this, 0);
        this.eventReporter = ScopedProvider.of(new IndexedFactory(eventReporterSource, 9));
        this.application = InstanceFactory.create(application);
        this.applicationProvider = new SourceFactory(this.application, 18);
        ModuleFactory configModule = SelectionModules.CONFIG_MODULE;
        this.dispatcherProvider = ScopedProvider.of(new PairFactory(config, configModule, 3));
        ConstantFactory defaults = SelectionModules.DEFAULTS;
        // resourceRepository depends on dispatcherProvider, so it must be built after it.
        this.resourceRepository = new ProviderSwitch(this.dispatcherProvider, defaults, 2);
        ModuleFactory contextModule = SelectionModules.CONTEXT_MODULE;
        TripleFactory resourceFactory = new TripleFactory((ErrorReporter) this.applicationProvider,
                (ValueProvider) contextModule, (ValueProvider) this.resourceRepository, 2);
        // Combines the event reporter, the saved-state providers and the resource factory into the
        // payment-method repository.
        this.paymentMethodRepository = new CompositeFactory(this.eventReporter, this.savedStateHandleProvider,
                resourceFactory, this.savedStateHandle);
        this.customerRepository = InstanceFactory.create(paymentParams);
        this.stateHolderProvider = ScopedProvider.of(ScreenActions.STATE_HOLDER);
        SourceFactory applicationSource = this.applicationProvider;
        // formStateProvider and eventsProvider share the application source but take different
        // inputs and selector arguments.
        this.formStateProvider = new ServiceProviderFactory(applicationSource, defaults, this.dispatcherProvider, 0);
        this.analyticsProvider = new ActivityResult(applicationSource, 2);
        this.analyticsEvents = new SelectionFactory(this.analyticsProvider, 0);
        this.eventsProvider = new ServiceProviderFactory(applicationSource, this.analyticsEvents, contextModule, 1);
        this.sessionIdSource = InstanceFactory.create(sessionId);
        SourceFactory sessionSource = new SourceFactory(this.sessionIdSource, 16);
        SourceFactory applicationSourceForEvents = this.applicationProvider;
        this.timestampSource = new IndexedFactory(applicationSourceForEvents, 7);
        ModuleFactory eventSink = SelectionModules.EVENT_SINK;
        ModuleFactory eventSource = SelectionModules.EVENT_SOURCE;
        this.formController = ScopedProvider.of(new EventsFactory(applicationSourceForEvents, eventSink,
                this.resourceRepository, this.formStateProvider, this.eventsProvider, eventSource, sessionSource,
                defaults, this.timestampSource));
        // sheetController needs formController, which is why formController is built first.
        this.sheetController = ScopedProvider.of(new ControllerFactory(this.configRepository,
                this.savedStateHandleProvider, this.customerRepository, this.stateHolderProvider,
                this.formController, this.fallbackProvider));
        LazyProvider lazyProvider = new LazyProvider(this.configRepository, this.publishableKey, this.enabledFlag,
                this.savedStateHandleProvider, this.paymentMethodRepository, this.fallbackProvider,
                this.sheetController, this.formController);
        // navigator wraps the lazy provider, which takes eight earlier inputs, so it must come
        // after all of them.
        this.navigator = ScopedProvider.of(new WrappingFactory(14, lazyProvider));
        this.paymentOptionsFactory = InstanceFactory.create(formConfig);
        this.selectionHandler = new ProviderFactory(this.applicationProvider, this.analyticsEvents, defaults,
                contextModule, this.eventsProvider, this.resourceRepository, this.dispatcherProvider, 1);
        this.selectionFlowProvider = new ProviderSwitch(this.resourceRepository, this.eventsProvider, 3);
        this.clockProvider = new ActivityResult(this.sessionIdSource, 1);
        ValueProvider sharedState = ScopedProvider.of(SelectionModules.SHARED_STATE);
        this.effectsProvider = new SelectionFactory(this.analyticsProvider, 1);
        // selectionController combines the selection handler and flow, the clock, the shared state
        // and the analytics and effects factories.
        this.selectionController = new ControllerFactory(this.selectionHandler, this.selectionFlowProvider,
                this.clockProvider, sharedState, this.analyticsEvents, this.effectsProvider);
        MultiPurposeAdapter adapter = new MultiPurposeAdapter(configModule, contextModule, false, 4);
        this.viewModelFactory = InstanceFactory.create(new AdapterHolder(adapter));
        // A null number maps to the shared InstanceFactory.EMPTY instead of wrapping null.
        InstanceFactory numberFactory = number == null ? InstanceFactory.EMPTY : new InstanceFactory(number);
        this.formViewModelProvider = new CompositeFactory(this.selectionController, this.viewModelFactory,
                numberFactory, this.analyticsProvider);
        this.uiStateProvider = ScopedProvider.of(new ActivityResult(this.applicationProvider, 0));
        // navigationHandler is not scoped, so each get() builds a new navigation-handler factory;
        // both loadingProvider and mainViewModel take it.
        this.navigationHandler = new ComponentProvider(this, 1);
        this.loadingProvider = new TripleFactory(this.uiStateProvider, this.eventReporter, this.navigationHandler);
        this.placeholderStateA = new ConstantFactory(27);
        this.placeholderStateB = new ConstantFactory(20);
        InstanceFactory sessionFactory = this.sessionIdSource;
        SourceFactory fieldsSource = new SourceFactory(sessionFactory, 15);
        ProviderSwitch selectionFlow = this.selectionFlowProvider;
        // fieldsProvider and fieldsProviderB differ only in the selector given to their session
        // source and in the trailing argument.
        this.fieldsProvider = new TripleFactory((Factory) sessionFactory, (ErrorReporter) fieldsSource,
                (ValueProvider) selectionFlow, 5);
        SourceFactory fieldsSourceB = new SourceFactory(sessionFactory, 12);
        this.fieldsProviderB = new TripleFactory((Factory) sessionFactory, (ErrorReporter) fieldsSourceB,
                (ValueProvider) selectionFlow, 4);
        SourceFactory applicationSourceForNetworking = this.applicationProvider;
        TripleFactory networkingFactory = new TripleFactory(apiClient, applicationSourceForNetworking,
                this.dispatcherProvider, selectionFlow);
        // The networking provider reuses the application source given to networkingFactory, so
        // both read the same application.
        this.networkingProvider = new com.google.firebase.messaging.u_2(applicationSourceForNetworking,
                networkingFactory, this.eventsProvider, this.resourceRepository);
        InstanceFactory serviceFactory = InstanceFactory.create(new ServiceWrapper(this.networkingProvider));
        // errorProvider pairs the wrapped networking service with the timestamp source.
        this.errorProvider = new PairFactory(serviceFactory, this.timestampSource, 4);
        InstanceFactory sessionFactoryForResults = this.sessionIdSource;
        SourceFactory resultSource = new SourceFactory(sessionFactoryForResults, 22);
        PairFactory selectionPair = new PairFactory(this.selectionHandler, this.selectionFlowProvider, 7);
        PairFactory resultPair = new PairFactory(resultSource, selectionPair, 6);
        // mainViewModel is scoped, so every consumer, including dismissProvider, shares one
        // instance.
        this.mainViewModel = ScopedProvider.of(new CompositeFactory(this.navigationHandler, sessionFactoryForResults,
                resultPair, this.uiStateProvider, 6));
        this.resultProvider = ScopedProvider.of(new SourceFactory(this.savedStateHandle, 19));
        this.dismissProvider = new ServiceProviderFactory(this.mainViewModel, this.uiStateProvider,
                this.resultProvider, 2);
        int initialSize = SetFactory.INITIAL_SIZE;
        // Holds exactly the eight providers added below, in the order of these calls; the set
        // factory gets an empty list as its second argument.
        List list = new ArrayList<>(8);
        List emptyList = Collections.EMPTY_LIST;
        list.add(this.formViewModelProvider);
        list.add(this.loadingProvider);
        list.add(this.placeholderStateA);
        list.add(this.placeholderStateB);
        list.add(this.fieldsProvider);
        list.add(this.fieldsProviderB);
        list.add(this.errorProvider);
        list.add(this.dismissProvider);
        SetFactory setFactory = new SetFactory(list, emptyList);
        WrappingFactory setWrapper = new WrappingFactory(13, setFactory);
        CompositeFactory sheetFactory = new CompositeFactory(setWrapper, this.savedStateHandle,
                this.selectionFlowProvider, defaults);
        // Scoped so the form sheet built from the set factory and fallback provider is created
        // once per component.
        this.sheetProvider = ScopedProvider.of(new PairFactory(sheetFactory, this.fallbackProvider, 5));
        // Exposes the client config passed to the constructor as a scoped constant.
        this.factoryProvider = ScopedProvider.of(new ConstantFactory(18, config));
    }
}
