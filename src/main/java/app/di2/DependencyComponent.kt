/*
 * Builds the app's singleton graph in two ways: DoubleCheck providers over numbered
 * DependencyFactory cases of group 1, and Kotlin lazy properties that assemble repositories and
 * clients from those providers. Each creates its object at most once per container, on first use,
 * because DoubleCheck and the default synchronized lazy each cache a single instance. The
 * providers return Any, so the lazy properties cast the result, and a type mismatch shows only
 * when that property is first read. ContextModule carries the application Context, and
 * SettingsStore links an activity's retained store to this container for ActivityComponent.of.
 */
package app.di2

import account.AccountRepository
import app.rent.flow.RentalApi
import app.rent.flow.RentalRepository
import android.content.Context
import codec.ArgumentDecoder
import common.RepositoryHelper
import dagger.internal.DoubleCheck
import dispatch.DispatcherProvider
import domain.ConfigFetcher
import javax.inject.Provider
import modules.ApiModule
import modules.JsonModule
import modules.NetworkModule
import modules.RetrofitModule
import navigation.NavigationController
import navigation.NavigationRoot
import repository.ApiClient
import repository.CameraRepository
import repository.LocationHandler
import repository.RiderApi
import repository.SessionStore
import rest.RestClient
import tormevan.app.location.RiderLocationObserver
import zone.ZoneRepository
import zones.ZonesApi
import zones.ZonesRepository
import zones.ZonesStateStore

/** Holds the application context for the bindings that need it. */
class ContextModule(@JvmField val context: Context)

/**
 * The app's singleton container: each binding is DependencyFactory's case of that index, built on
 * first use and then shared.
 */
class DependencyComponent(@JvmField val contextModule: ContextModule) {
    /**
     * These four module objects are created eagerly with the container, unlike every binding
     * below, which waits for first use.
     */
    @JvmField val networkModule = NetworkModule()
    @JvmField val apiModule = ApiModule()
    @JvmField val retrofitModule = RetrofitModule()
    @JvmField val jsonModule = JsonModule()

    /**
     * The factory is made now, but factory.get() runs only inside the DoubleCheck, so the first
     * get() builds the binding and later calls return that same object.
     */
    private fun single(index: Int): Provider<Any> {
        val factory = DependencyFactory(this, index, 1)
        return DoubleCheck.provider(Provider { factory.get() })
    }

    /**
     * Each index selects a DependencyFactory case. The indices are not contiguous, and cases 17
     * and 36 are reached elsewhere through their own DependencyFactory rather than through a field
     * here.
     */
    @JvmField val okHttpClientProvider = single(0)
    @JvmField val preferenceStorageProvider = single(2)
    @JvmField val preferenceStoreProvider = single(3)
    @JvmField val profileRepositoryProvider = single(4)
    @JvmField val profileApiProvider = single(5)
    @JvmField val restClientProvider = single(6)
    @JvmField val httpSetupProvider = single(7)
    @JvmField val clientFactoryProvider = single(8)
    @JvmField val decoderProvider = single(9)
    @JvmField val fleetJoinRepositoryProvider = single(10)
    @JvmField val fleetJoinApiProvider = single(11)
    @JvmField val appNavigatorProvider = single(12)
    @JvmField val sessionStateProvider = single(13)
    @JvmField val cacheStoreProvider = single(15)
    @JvmField val databaseProvider = single(16)
    @JvmField val profileSettingsRepositoryProvider = single(20)
    @JvmField val rideApiProvider = single(22)
    @JvmField val vehicleApiProvider = single(24)
    @JvmField val purchaseApiProvider = single(25)
    @JvmField val offerApiProvider = single(27)
    @JvmField val rewardApiProvider = single(29)
    @JvmField val billingApiProvider = single(31)
    @JvmField val noticeApiProvider = single(33)
    @JvmField val feedbackApiProvider = single(35)
    @JvmField val paymentApiProvider = single(37)
    @JvmField val paymentsRestClientProvider = single(38)
    @JvmField val mediaApiProvider = single(39)
    @JvmField val historyApiProvider = single(40)
    @JvmField val supportApiProvider = single(41)

    /**
     * One RiderApi created from the shared RestClient serves sessionStore, apiClient,
     * configFetcher and locationHandler.
     */
    val riderApi: RiderApi by lazy { (restClientProvider.get() as RestClient).create(RiderApi::class.java) }
    val sessionStore by lazy { SessionStore(riderApi) }
    val apiClient by lazy {
        ApiClient(riderApi, profileApiProvider.get() as profile.ProfileApi, rideApiProvider.get() as ride.RideApi, mediaApiProvider.get() as media.MediaApi)
    }
    val configFetcher by lazy { ConfigFetcher(riderApi) }
    val locationHandler by lazy { LocationHandler(riderApi) }
    /**
     * The first read cascades: locationHandler, then riderApi, then the RestClient provider are
     * built if they do not exist yet.
     */
    val locationObserver by lazy { RiderLocationObserver(locationHandler) }
    val cameraRepository by lazy { CameraRepository(preferenceStorageProvider.get() as prefs.PreferenceStorage) }
    /** The rider's session: the stored tokens and the signed-in rider. */
    val userSession by lazy {
        // This is session.SessionStore, a different class from the repository.SessionStore in
        // sessionStore, so the two properties are separate objects.
        session.SessionStore(profileApiProvider.get() as profile.ProfileApi, preferenceStorageProvider.get() as prefs.PreferenceStorage)
    }
    val analyticsTracker by lazy { analytics.AnalyticsTracker() }
    /**
     * phoneRepository, logoutUseCase and deleteService all receive this same userSession object.
     */
    val phoneRepository by lazy { phone.PhoneRepository(profileApiProvider.get() as profile.ProfileApi, userSession) }
    val logoutUseCase by lazy { usecase.LogoutUseCase(profileApiProvider.get() as profile.ProfileApi, userSession) }
    val deleteService by lazy { user.DeleteService(profileApiProvider.get() as profile.ProfileApi, userSession) }
    val fleetUseCase by lazy { fleets.FleetUseCase(fleetJoinRepositoryProvider.get() as fleet.FleetJoinRepository) }
    val rewardRepository by lazy { rewards.RewardRepository(rewardApiProvider.get() as rewards.RewardApi, repositoryHelper(this)) }
    /** The app's preferences of the location dialog and the loyalty screen. */
    val appPreferences by lazy { settings.ZoneRepository(locationObserver) }
    /** The wallet and payments: the wallet read last, the rider's balance, the saved payment methods. */
    val walletClient by lazy { remote.WalletClient(billingApiProvider.get() as billing.BillingApi) }
    /**
     * Shares the one walletClient, so the balance is read through the same BillingApi client.
     */
    val balanceRepository by lazy { balance.BalanceRepository(walletClient) }
    /**
     * Case 36 is called through a new DependencyFactory instead of a DoubleCheck provider; the
     * lazy is what keeps it to one instance per container.
     */
    val paymentRepository by lazy { DependencyFactory(this, 36, 1).get() as payments.PaymentRepository }
    val navigationController by lazy { NavigationController() }
    val navigationRoot by lazy { NavigationRoot() }
    val dispatcherProvider by lazy { DispatcherProvider() }
    val zoneRepository by lazy { ZoneRepository() }
    val accountRepository by lazy { AccountRepository() }
    /**
     * Reading this first also builds zonesRepository, and passing its zoneStore and locationStore
     * makes the rental and zone repositories work on the same stores.
     */
    val rentalRepository by lazy { RentalRepository((restClientProvider.get() as RestClient).create(RentalApi::class.java), repositoryHelper(this),
        zonesRepository.zoneStore, zonesRepository.locationStore) }

    /** The sharing map's zones: their endpoint, the zone table and the preferences they were fetched for. */
    val zonesRepository by lazy {
        // The cast to DataStore<Preferences> cannot check its type arguments after erasure, and
        // the suppression covers that cast.
        @Suppress("UNCHECKED_CAST")
        ZonesRepository(
            (restClientProvider.get() as RestClient).create(ZonesApi::class.java),
            (databaseProvider.get() as tormevan.rider.database.RiderAppDatabase).zoneDao(),
            ZonesStateStore(preferenceStoreProvider.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>),
        )
    }
    /**
     * tutorialRepository and tripRepository share this one TutorialApi.
     */
    val tutorialApi by lazy { (restClientProvider.get() as RestClient).create(tutorial.TutorialApi::class.java) }
    val tutorialRepository by lazy { tutorial.TutorialRepository(tutorialApi) }
    val tripRepository by lazy { trip.TripRepository(rideApiProvider.get() as ride.RideApi, tutorialApi) }
    val apiService by lazy { app.taxi.network.ApiService((restClientProvider.get() as RestClient).create(app.taxi.network.TaxiService::class.java)) }

    companion object {
        const val APP_BASE_URL = "https://app.service.example/api/v1/"

        /** Each repository gets its own helper over the shared decoder. */
        @JvmStatic
        fun repositoryHelper(container: DependencyComponent) =
            RepositoryHelper(container.decoderProvider.get() as ArgumentDecoder)
    }
}

/**
 * What an activity keeps across configuration changes: the singleton container it was built from.
 */
class SettingsStore(@JvmField val singletonComponent: DependencyComponent)
