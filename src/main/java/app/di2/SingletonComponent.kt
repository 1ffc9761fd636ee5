/*
 * Presents the container's singletons as Provider<Any> fields for SwitchingProvider, with one
 * SingletonComponent per container taken from the WeakHashMap cache in of. A field either reuses
 * one of the container's own DoubleCheck providers, and so shares its instance, or wraps a lazy
 * property or a new construction in a fresh DoubleCheck. The static *Provider functions return
 * those fields.
 */
package app.di2

import app.controller.ApplicationContext
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The singleton bindings as SwitchingProvider reads them, over the container's own singletons.
 */
class SingletonComponent(@JvmField val container: DependencyComponent) {
    /**
     * The wrapped lambda runs once. For a lazy container property it returns the container's
     * instance; for a constructor it makes one object per SingletonComponent.
     */
    private fun of(build: () -> Any): Provider<Any> = DoubleCheck.provider(Provider { build() })

    @JvmField val appContext = of { ApplicationContext(container.contextModule.context) }
    @JvmField val navigator: Provider<Any> = container.appNavigatorProvider
    @JvmField val navigationController = of { container.navigationController }
    @JvmField val preferences: Provider<Any> = container.preferenceStoreProvider
    @JvmField val fleetRepository: Provider<Any> = container.fleetJoinRepositoryProvider
    @JvmField val locationObserver = of { container.locationObserver }
    @JvmField val apiService = of { container.apiService }
    @JvmField val sessionManager = of { container.userSession }
    /**
     * Case 17 is reached through a new DependencyFactory and is cached only by this DoubleCheck.
     */
    @JvmField val deviceInfo = of { DependencyFactory(container, 17, 1).get() }
    @JvmField val settingsRepository: Provider<Any> = container.profileSettingsRepositoryProvider
    /** The analytics events (app.image.ImageStore is the app's alias of analytics.AnalyticsTracker). */
    @JvmField val imageStore = of { container.analyticsTracker }
    /** The navigation controller under the name app.navigator.NavigationRouter. */
    @JvmField val router = navigationController
    @JvmField val rateRepository = of { app.map.zone.RateRepository() }

    companion object {
        /**
         * Weak keys let an entry be dropped once its container is unreachable; WeakHashMap is not
         * thread-safe, hence the lock around getOrPut.
         */
        private val byContainer = java.util.WeakHashMap<DependencyComponent, SingletonComponent>()

        /** The one set of singleton bindings of [container]. */
        @JvmStatic
        fun of(container: DependencyComponent): SingletonComponent =
            synchronized(byContainer) { byContainer.getOrPut(container) { SingletonComponent(container) } }

        @JvmStatic fun appContextProvider(c: SingletonComponent) = c.appContext
        @JvmStatic fun navigatorProvider(c: SingletonComponent) = c.navigator
        @JvmStatic fun navigationControllerProvider(c: SingletonComponent) = c.navigationController
        @JvmStatic fun preferencesProvider(c: SingletonComponent) = c.preferences
        @JvmStatic fun fleetRepositoryProvider(c: SingletonComponent) = c.fleetRepository
        @JvmStatic fun locationObserverProvider(c: SingletonComponent) = c.locationObserver
        @JvmStatic fun apiServiceProvider(c: SingletonComponent) = c.apiService
        @JvmStatic fun settingsRepositoryProvider(c: SingletonComponent) = c.settingsRepository
        @JvmStatic fun imageStoreProvider(c: SingletonComponent) = c.imageStore
        @JvmStatic fun rateRepositoryProvider(c: SingletonComponent) = c.rateRepository
    }
}
