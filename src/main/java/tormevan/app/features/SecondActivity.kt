package tormevan.app.features

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.dispatch2.NavRouteHandler
import kotlinx.coroutines.Dispatchers
import navigation.AppNavigator
import tormevan.app.ui.RiderAppViewModel
import tormevan.core.OpenAppObserver
import tormevan.core.RotationVectorSensorObserver

/**
 * The app's one activity: creates its component, registers the app-wide lifecycle observers and
 * obtains the app model, whose collectors start with it; its content is NavRouteHandler's whole graph
 * (any id of 18 or more builds it), opening at the splash screen.
 */
class SecondActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    lateinit var featureFlagProvider: FeatureFlagProvider
        private set

    private val component get() = (application as RiderApplication).component

    val appViewModel: RiderAppViewModel by viewModels()

    /** The activity's component: the screens' ViewModels come from it (app.di2.ViewModelKeys). */
    override fun generatedComponent(): Any = featureFlagProvider

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val c = component
        featureFlagProvider = FeatureFlagProvider(c, SettingsStore(c), this)
        lifecycle.addObserver(BranchObserver(this, c.zoneRepository))
        lifecycle.addObserver(OpenAppObserver(c.cameraRepository, c.configFetcher, c.navigationController))
        lifecycle.addObserver(RotationVectorSensorObserver(this))
        val locationObserver = c.locationObserver
        locationObserver.context = applicationContext
        locationObserver.coroutineScope = Dispatchers.Main
        lifecycle.addObserver(locationObserver)
        appViewModel
        // The backend's texts go into the database at the start, for the screens and dialogs that read them there.
        localization.Localization().resolver()
        setContent {
            RiderNavHost(c.navigationController, "splashRoute", appNavigator = c.appNavigatorProvider.get() as AppNavigator) { nav ->
                NavRouteHandler(nav, 18).invoke(this)
            }
        }
    }
}
