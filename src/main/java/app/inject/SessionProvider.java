/*
 * Assembles an AppModule from twelve sources on each get. Five InstanceProviders are read through
 * their value field, and seven providers are called through get. The field names do not describe
 * what they yield; each value is cast by its position to the type AppModule needs, so the caller's
 * argument order fixes the meaning of every field.
 */
package app.inject;

import account.LinkStateHolder;
import account.LocalStore;

import app.flow.FlowRouter;

import app.wiring.Dependencies;

import device.DeviceInfo;

import di.InstanceProvider;
import javax.inject.Provider;
import di.Supplier;

import androidx.lifecycle.q0_2;

import ff.FormFlow;

import model.AnalyticsReporter;
import model.AppModule;
import model.ScreenContext;

import navigation.effects.Navigator;

import ui.UiModuleHolder;

public final class SessionProvider implements Provider {

    public final InstanceProvider appProvider;
    public final FlowRouter appStateProvider;
    public final Supplier authProvider;
    public final Supplier clients;
    public final Supplier stateProvider;
    public final InstanceProvider messagesProvider;
    public final Supplier dependenciesProvider;
    public final Supplier networkStateProvider;
    public final Supplier storageProvider;
    public final InstanceProvider networkResultProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider streamsDisposableProvider;

    public SessionProvider(
        InstanceProvider appProvider,
        FlowRouter appStateProvider,
        Supplier authProvider,
        Supplier clients,
        Supplier stateProvider,
        InstanceProvider messagesProvider,
        Supplier dependenciesProvider,
        Supplier networkStateProvider,
        Supplier storageProvider,
        InstanceProvider networkResultProvider,
        InstanceProvider sessionProvider,
        InstanceProvider streamsDisposableProvider) {
        super();
        this.appProvider = appProvider;
        this.appStateProvider = appStateProvider;
        this.authProvider = authProvider;
        this.clients = clients;
        this.stateProvider = stateProvider;
        this.messagesProvider = messagesProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.networkStateProvider = networkStateProvider;
        this.storageProvider = storageProvider;
        this.networkResultProvider = networkResultProvider;
        this.sessionProvider = sessionProvider;
        this.streamsDisposableProvider = streamsDisposableProvider;
    }

    @Override
    public final Object get() {
        // Every source is read on each call in constructor-parameter order, so all seven get calls
        // run each time this method does.
        ApplicationComponent component = (ApplicationComponent) this.appProvider.value;
        FormFlow formFlow = (FormFlow) this.appStateProvider.get();
        LocalStore localStore = (LocalStore) this.authProvider.get();
        LinkStateHolder linkStateHolder = (LinkStateHolder) this.clients.get();
        UiModuleHolder uiModuleHolder = (UiModuleHolder) this.stateProvider.get();
        AnalyticsReporter analyticsReporter = (AnalyticsReporter) this.messagesProvider.value;
        Dependencies dependencies = (Dependencies) this.dependenciesProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) this.networkStateProvider.get();
        Navigator navigator = (Navigator) this.storageProvider.get();
        q0_2 savedState = (q0_2) this.networkResultProvider.value;
        ScreenContext screenContext = (ScreenContext) this.sessionProvider.value;
        // Unboxing throws NullPointerException if the stored Boolean is null.
        boolean enabled = (Boolean) this.streamsDisposableProvider.value;
        // AppModule's parameter order differs from the read order: deviceInfo comes third and
        // navigator second to last, so edits must follow AppModule's signature, not the sequence
        // above.
        return new AppModule(component, formFlow, deviceInfo, localStore, linkStateHolder, uiModuleHolder, analyticsReporter, dependencies, savedState, enabled, navigator, screenContext);
    }
}
