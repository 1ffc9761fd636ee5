/*
 * Creates view models for ViewModelProvider from three constructor arguments whose meaning depends
 * on switchId. Id 0 wires an AddressViewModel from a dependency component, id 1 a VehicleSelection
 * from auth settings, and any other id a LoyaltyViewModel from a form component. Every Class-based
 * request ends in the one-argument create, which rethrows any throwable raised while wiring.
 */
package app.address;

import app.analytics.ProductUsageRequestFactory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import auth.AuthConfig;

import bank.VehicleSelection;

import component.FormComponent;

import di.DiComponent;
import app.di.ModeHolder;

import dispatch.Dispatchers;

import functions.ActionCallback;

import javax.inject.Provider;
import inject.Wrapper;

import java.util.Collections;
import java.util.Set;

import kotlin.reflect.KClass;

import logging.Logger2;

import lookup.DataSource;

import app.payment2.Preconditions;

import prefs.Preferences;

import reporting.AnalyticsReporter;

import scheduling.Dispatcher;
import scheduling.IoDispatcher;

import screen.LoyaltyViewModel;
import screen.ScreenCallbacks;
import screen.ScreenConfig;

import storage.LocalStore;

import sync.FormModule;
import sync.SyncComponent;

import timing.Clock;

import tracking.AnalyticsTracker;

// Builds one of three view models, selected by switchId.
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int switchId;
    /**
     * provider stores the constructor's creator argument and factory stores its provider argument.
     * Their runtime types differ by switchId, as the casts in create show.
     */
    public final Object provider;
    public final Object context;
    public final Object factory;

    public ViewModelFactory(
        Object creator, Object context, Object provider, int switchId
    ) {
        super();

        this.switchId = switchId;
        this.provider = creator;
        this.context = context;
        this.factory = provider;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // The KClass overload uses the interface default instead of switching on switchId itself.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Every switchId takes the same path: the extras are ignored and the one-argument create
        // does the work.
        switch (this.switchId) {
            case 0:
            case 1:
            default:
                return create(modelClass);
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {

        try {
            Object provider = this.provider;
            Object context = this.context;
            Object factory = this.factory;

            switch (this.switchId) {
                case 0: {
                    // For id 0, provider must be a Provider of DiComponent and factory an
                    // ActionCallback returning the Application, and context must be the
                    // RentalRepository. A wrong type throws ClassCastException, which the catch
                    // rethrows.
                    DiComponent creator = (DiComponent) ((Provider) provider).get();
                    ActionCallback applicationSupplier = (ActionCallback) factory;
                    Application application2 = (Application) applicationSupplier.invoke();
                    // Calling getClass throws NullPointerException right here if the component or
                    // the application is null, before either is stored.
                    creator.getClass();
                    application2.getClass();
                    // These assignments mutate the component returned by the provider, so each
                    // create call overwrites its application and repository.
                    creator.application = application2;
                    creator.repository = (RentalRepository) context;

                    // The check runs after both assignments, so it sees the repository that was
                    // just stored.
                    Preconditions.checkComponentSet(RentalRepository.class, creator.repository);

                    Application application3 = creator.application;
                    RentalRepository repository3 = creator.repository;
                    SyncComponent syncComponent = creator.sync;
                    Object config = syncComponent.config;

                    // The repository, tracker and data source each come from a get() call on the
                    // sync component's providers, in that order.
                    AddressRepository addressRepository1 = (AddressRepository) ((Provider) syncComponent.repositoryProvider).get();
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Provider) syncComponent.analyticsProvider).get();
                    DataSource dataSource1 = (DataSource) ((Provider) syncComponent.dataSourceProvider).get();

                    return new AddressViewModel(
                        addressRepository1,
                        analyticsTracker,
                        repository3,
                        dataSource1,
                        application3
                    );
                }

                case 1: {
                    // The default dispatcher is read but not used.
                    Dispatcher defaultDispatcher = Dispatchers.DEFAULT;
                    // For id 1, context is cast to the Logger2 that, with the IO dispatcher,
                    // builds the Clock. factory is the AuthConfig whose productId goes to the
                    // tracker, and provider is the Application.
                    IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                    Logger2 logger = (Logger2) context;
                    Clock clock = new Clock(logger, ioDispatcher);
                    AuthConfig config2 = (AuthConfig) factory;
                    // Collections.singleton gives an immutable one-element set for the tracker.
                    Set set = Collections.singleton("PaymentAuthWebViewActivity");
                    Application provider2 = (Application) provider;
                    ProductUsageRequestFactory tracker2 = new ProductUsageRequestFactory(
                        provider2,
                        config2.productId,
                        set
                    );
                    return new VehicleSelection(
                        config2,
                        clock,
                        tracker2
                    );
                }

                default: {
                    ModeHolder holder = (ModeHolder) factory;
                    FormComponent formComponent;
                    // Every mode reads the same componentRef.value, so the FormComponent obtained
                    // does not depend on mode. The value must be a FormComponent or the cast
                    // throws.
                    switch (holder.mode) {
                        case 0:
                            formComponent = (FormComponent) holder.componentRef.value;
                            break;
                        case 1:
                            formComponent = (FormComponent) holder.componentRef.value;
                            break;
                        default:
                            formComponent = (FormComponent) holder.componentRef.value;
                            break;
                    }
                    FormModule module = formComponent.module;
                    // The reporter is unwrapped directly from its Wrapper, while the store,
                    // preferences and logger come from their providers. context and provider then
                    // supply the screen config and callbacks.
                    AnalyticsReporter reporter = (AnalyticsReporter) ((Wrapper) module.reporter).instance;
                    LocalStore localStore = (LocalStore) ((Provider) module.storeProvider).get();
                    Preferences preferences = (Preferences) ((Provider) module.preferencesProvider).get();
                    Logger2 logger = (Logger2) ((Provider) module.loggerProvider).get();
                    ScreenConfig screenConfig = (ScreenConfig) context;
                    ScreenCallbacks screenCallbacks = (ScreenCallbacks) provider;
                    return new LoyaltyViewModel(
                        screenConfig,
                        screenCallbacks,
                        reporter,
                        localStore,
                        preferences,
                        logger
                    );
                }
            }
        } catch (Throwable th) {
            // A checked exception from a provider surfaces with its own type rather than wrapped
            // in a RuntimeException. The throw keyword is there because sneakyThrow never returns
            // normally.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it throws no ClassCastException and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
