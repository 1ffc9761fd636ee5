/*
 * Wires the payment object graph by hand. The constructor wraps its inputs in providers and chains
 * them, and each provider takes only providers built above it. The two factory methods then build
 * request helpers and preference objects from those providers. Many shared providers are wrapped
 * with SingleProvider.of, and the rest are passed as bare provider objects. The order of
 * assignments matters, because a final field cannot be read before it is set.
 */
package app.di;

import android.app.Application;
import androidx.lifecycle.q0_2;
import app.analytics.ProductUsageRequestFactory;
import app.core.CaseFactory;
import app.core.ModelProvider;
import app.core.RepositoryProvider;
import app.core.ScopedProvider;
import app.core.ServiceProviderFactory;
import app.core.ValueProvider;
import app.flow.LauncherProvider;
import app.flow.PaymentSessionProvider;
import app.flow.TaskDispatcher;
import app.inject.ProviderSwitch;
import app.ride.flow.ServiceBundleProvider;
import auth.ActivityResult;
import auth.AuthWebViewProvider;
import clock.Clock;
import config.ConfigSource;
import context.ContextSource;
import controller.PaymentControllerProvider;
import kotlin.coroutines.CoroutineContext;
import deferred.LazyProvider;
import events.EventReporterProvider;
import java.util.Set;
import logging.Logger2;
import prefs.Preferences;
import provider.InstanceProvider;
import javax.inject.Provider;
import provider.SingleProvider;
import resources.ResourceSource;
import store.StoreSource;
import switching.SwitchProvider;

public final class AppComponent {
    /**
     * self is set by the field initializer before the constructor body runs, so it is already
     * non-null when handed to ComponentProvider.
     */
    public final AppComponent self = this;
    public final Application application;
    public final InstanceProvider applicationProvider;
    public final Provider paymentConfigurationProvider;
    public final Provider publishableKeyProvider;
    public final Provider requestHelperProvider;
    public final Provider coroutineContextProvider;
    public final ProviderSwitch customerRepositoryProvider;
    public final ServiceProviderFactory stripeApiProvider;
    public final ValueProvider okHttpClientProvider;
    public final ProviderFactory retrofitProvider;
    public final Provider analyticsProvider;
    public final ServiceProviderFactory apiRequestFactoryProvider;
    public final Provider uiContextProvider;
    public final InstanceProvider packageNameProvider;
    public final SwitchProvider idGeneratorProvider;
    public final Provider paymentControllerProvider;
    public final Provider eventReporterProvider;
    public final ProviderSwitch customerSessionProvider;
    public final RepositoryProvider sessionRepositoryProvider;
    public final app.wiring.ProviderFactory threeDsProvider;
    public final AuthWebViewProvider authWebViewProvider;
    public final Provider paymentSessionProvider;
    public final SwitchProvider paymentLauncherProvider;
    public final Provider sessionProvider;
    public final SwitchProvider sessionStateProvider;
    public final ProviderFactory viewModelFactoryProvider;
    public final Provider uriProvider;
    public final ScopedProvider resultHandlerProvider;
    public final Provider clockProvider;
    public final ScopedProvider loggerProvider;
    public final Provider localeProvider;
    public final Provider flowViewModelProvider;
    public final Provider cacheProvider;
    public final Provider dispatcherProvider;
    public final Provider launcherProvider;
    public final Provider lifecycleOwnerProvider;

    public AppComponent(ConfigSource modifiers, StoreSource factories, ResourceSource intentFactories, ContextSource requests, ContextSource responses, Application application, q0_2 savedState, String packageName) {
        this.application = application;
        // application and packageName are wrapped as InstanceProvider so they can feed other
        // providers alongside computed values.
        applicationProvider = InstanceProvider.of(application);
        paymentConfigurationProvider = SingleProvider.of(Factories.factoryFive);
        publishableKeyProvider = SingleProvider.of(Factories.factoryTwo);
        requestHelperProvider = SingleProvider.of(new ModelProvider(intentFactories, publishableKeyProvider, 3));
        coroutineContextProvider = SingleProvider.of(new ScopedProvider(12, factories));
        // customerRepositoryProvider joins the request helper and coroutine context providers and
        // is reused by the payment controller, customer session, threeDs and launcher providers
        // below, so changing it affects all of them.
        customerRepositoryProvider = new ProviderSwitch(requestHelperProvider, coroutineContextProvider, 2);
        stripeApiProvider = new ServiceProviderFactory(applicationProvider, coroutineContextProvider, requestHelperProvider, 0);
        okHttpClientProvider = new ValueProvider(applicationProvider, 7);
        retrofitProvider = new ProviderFactory(okHttpClientProvider, 0);
        analyticsProvider = SingleProvider.of(Factories.factorySix);
        apiRequestFactoryProvider = new ServiceProviderFactory(applicationProvider, retrofitProvider, analyticsProvider, 1);
        uiContextProvider = SingleProvider.of(Factories.factoryOne);
        packageNameProvider = InstanceProvider.of(packageName);
        // Kept local because only paymentControllerProvider uses it; a second ValueProvider over
        // packageNameProvider, with another code, is built further down for the launcher.
        final ValueProvider packageNameValueProvider = new ValueProvider(packageNameProvider, 8);
        idGeneratorProvider = new SwitchProvider(applicationProvider, 7);
        paymentControllerProvider = SingleProvider.of(new PaymentControllerProvider(applicationProvider, paymentConfigurationProvider, customerRepositoryProvider, stripeApiProvider, apiRequestFactoryProvider, uiContextProvider, packageNameValueProvider, coroutineContextProvider, idGeneratorProvider));
        eventReporterProvider = SingleProvider.of(new EventReporterProvider(applicationProvider, coroutineContextProvider, 1));
        customerSessionProvider = new ProviderSwitch(customerRepositoryProvider, apiRequestFactoryProvider, 3);
        sessionRepositoryProvider = new RepositoryProvider(modifiers, applicationProvider, requestHelperProvider, customerSessionProvider);
        threeDsProvider = new app.wiring.ProviderFactory(applicationProvider, retrofitProvider, coroutineContextProvider, analyticsProvider, apiRequestFactoryProvider, customerRepositoryProvider, requestHelperProvider, 1);
        final ScopedProvider scoped = new ScopedProvider(9, requests);
        final SwitchProvider switchProvider = new SwitchProvider(applicationProvider, 4);
        authWebViewProvider = new AuthWebViewProvider(threeDsProvider, okHttpClientProvider, coroutineContextProvider, scoped, switchProvider);
        paymentSessionProvider = SingleProvider.of(new PaymentSessionProvider(threeDsProvider, okHttpClientProvider, requestHelperProvider, customerSessionProvider, coroutineContextProvider, analyticsProvider));
        paymentLauncherProvider = new SwitchProvider(paymentSessionProvider, 6);
        // ComponentProvider gets this component while later fields such as cacheProvider,
        // launcherProvider and lifecycleOwnerProvider are still null, so nothing may read them
        // until construction ends.
        final ComponentProvider componentProvider = new ComponentProvider(self, 0);
        sessionProvider = SingleProvider.of(new SwitchProvider(componentProvider, 9));
        sessionStateProvider = new SwitchProvider(sessionProvider, 5);
        viewModelFactoryProvider = new ProviderFactory(okHttpClientProvider, 1);
        uriProvider = SingleProvider.of(new CaseFactory(18, intentFactories));
        // resultHandlerProvider joins the payment controller, a LazyProvider over responses and
        // many earlier providers, the payment launcher, the session and the configuration into one
        // ScopedProvider. It needs all of these built first, which is why it is assigned this
        // late.
        resultHandlerProvider = new ScopedProvider(responses, new app.wiring.ProviderFactory(paymentControllerProvider, new LazyProvider(responses, applicationProvider, retrofitProvider, viewModelFactoryProvider, threeDsProvider, coroutineContextProvider, requestHelperProvider, uriProvider, customerSessionProvider), coroutineContextProvider, paymentLauncherProvider, sessionProvider, paymentConfigurationProvider, requestHelperProvider), 7);
        clockProvider = SingleProvider.of(new ActivityResult(applicationProvider, 0));
        loggerProvider = new ScopedProvider(16, customerSessionProvider);
        localeProvider = SingleProvider.of(Factories.factoryFour);
        // flowViewModelProvider takes fifteen providers, the most of any here, so each of them
        // must be assigned above this line.
        flowViewModelProvider = SingleProvider.of(new ServiceBundleProvider(eventReporterProvider, sessionRepositoryProvider, authWebViewProvider, paymentSessionProvider, requestHelperProvider, paymentControllerProvider, customerSessionProvider, coroutineContextProvider, paymentLauncherProvider, sessionStateProvider, resultHandlerProvider, clockProvider, loggerProvider, idGeneratorProvider, localeProvider));
        cacheProvider = SingleProvider.of(new SwitchProvider(sessionProvider, 1));
        dispatcherProvider = SingleProvider.of(Factories.factoryThree);
        final ComponentProvider componentProvider2 = new ComponentProvider(self, 1);
        final InstanceProvider packageNameInstance = packageNameProvider;
        final ValueProvider packageNameValue2 = new ValueProvider(packageNameInstance, 22);
        final ModelProvider modelProvider = new ModelProvider(threeDsProvider, customerSessionProvider, 7);
        final ModelProvider modelProvider2 = new ModelProvider(packageNameValue2, modelProvider, 6);
        // Both ModelProvider locals exist only for this launcher; modelProvider2 layers the second
        // package-name value over the pair of threeDs and customer session providers.
        launcherProvider = SingleProvider.of(new LauncherProvider(componentProvider2, packageNameInstance, modelProvider2, clockProvider, 6));
        // savedState reaches other code only through this provider, after first being wrapped as
        // an instance.
        lifecycleOwnerProvider = SingleProvider.of(new ValueProvider(InstanceProvider.of(savedState), 9));
    }

    /**
     * Builds a new Preferences on every call from a fresh Clock and a new
     * ProductUsageRequestFactory; only the providers it reads are shared between calls.
     */
    public static Preferences createFlowController(AppComponent component) {
        final Clock clock = component.createRequestHelper();
        final ValueProvider okClient = component.okHttpClientProvider;
        final TaskDispatcher dispatcher = new TaskDispatcher(26, okClient);
        // analyticsProvider must yield a Set, or this cast throws ClassCastException.
        final Set analytics = (Set) component.analyticsProvider.get();
        final Application application = component.application;
        final ProductUsageRequestFactory requestFactory = new ProductUsageRequestFactory(application, dispatcher, analytics);
        return new Preferences(clock, requestFactory);
    }

    /**
     * Returns a new Clock on each call and pulls the request helper and coroutine context from
     * their providers each time; those values must be a Logger2 and a CoroutineContext, or the
     * casts fail.
     */
    public final Clock createRequestHelper() {
        return new Clock((Logger2) requestHelperProvider.get(), (CoroutineContext) coroutineContextProvider.get());
    }
}
