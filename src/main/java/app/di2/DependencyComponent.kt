package app.di2

import account.AccountRepository
import android.content.Context
import codec.ArgumentDecoder
import codec.DecoderConfig
import converters.JsonConverterFactory
import dispatch.DispatcherProvider
import domain.ConfigFetcher
import navigation.NavigationController
import navigation.NavigationRoot
import okhttp3.OkHttpClient
import repository.ApiClient
import repository.CameraRepository
import repository.LocationHandler
import repository.RiderApi
import repository.SessionStore
import rest.RestClient
import rest.RestClientBuilder
import tormevan.app.location.RiderLocationObserver
import zone.ZoneRepository

/** Holds the application context for the bindings that need it. */
class ContextModule(@JvmField val context: Context)

/**
 * The app's singleton container: each binding is built on first use and then shared.
 */
class DependencyComponent(@JvmField val contextModule: ContextModule) {
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    val decoder: ArgumentDecoder by lazy { ArgumentDecoder(DecoderConfig(0)) }
    val restClient: RestClient by lazy {
        RestClientBuilder().addConverter(JsonConverterFactory(1, decoder)).baseUrl(APP_BASE_URL)
            .also { it.client = okHttpClient }.build()
    }
    val riderApi: RiderApi by lazy { restClient.create(RiderApi::class.java) }
    val sessionStore by lazy { SessionStore(riderApi) }
    val apiClient by lazy { ApiClient(riderApi) }
    val configFetcher by lazy { ConfigFetcher(riderApi) }
    val locationHandler by lazy { LocationHandler(riderApi) }
    val locationObserver by lazy { RiderLocationObserver(locationHandler) }
    val cameraRepository by lazy { CameraRepository() }
    val navigationController by lazy { NavigationController() }
    val navigationRoot by lazy { NavigationRoot() }
    val dispatcherProvider by lazy { DispatcherProvider() }
    val zoneRepository by lazy { ZoneRepository() }
    val accountRepository by lazy { AccountRepository() }

    companion object {
        const val APP_BASE_URL = "https://app.service.example/api/v1/"
    }
}

/**
 * What an activity keeps across configuration changes: the singleton container it was built from.
 */
class SettingsStore(@JvmField val singletonComponent: DependencyComponent)
