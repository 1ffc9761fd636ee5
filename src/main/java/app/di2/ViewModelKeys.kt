/*
 * Maps each ViewModel's fully qualified class name to a builder that constructs the model from a
 * ViewModelComponent's container singletons and saved state. The keys come from entry, which uses
 * T::class.java.name, so a lookup must use the JVM class name. keys() joins these names with the
 * names in AreaViewModelKeys and SwitchingIds into one set, which lists a name only once even if
 * more than one map has it.
 */
package app.di2

import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import camera.CameraRepository
import data.Repository
import permission.PermissionChecker
import tormevan.app.ui.RiderAppViewModel
import tormevan.core.ui.screens.apierror.ApiErrorViewModel
import tormevan.core.ui.screens.generalerror.GeneralErrorViewModel
import tormevan.core.ui.screens.locationrationale.LocationRationaleViewModel
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateViewModel
import tormevan.core.ui.screens.nointernet.NoInternetViewModel
import tormevan.rider.database.RiderAppDatabase

/**
 * The ViewModels that the activity's screens obtain, by class name, that no SwitchingProvider case
 * builds ([SwitchingIds]), each built from the singleton container and its component's saved state.
 */
object ViewModelKeys {
    /**
     * Makes a new ApplicationContext around the container's context on every call, so each builder
     * that calls session() gets its own instance.
     */
    private fun ViewModelComponent.session() = ApplicationContext(container.contextModule.context)

    @JvmField
    val builders: Map<String, (ViewModelComponent) -> ViewModel> = mapOf(
        entry<RiderAppViewModel> {
            val c = container
            // The argument order must match RiderAppViewModel's constructor. sessionStore fills
            // both the first and the fourth position, and savedState goes last.
            RiderAppViewModel(
                c.sessionStore, c.navigationController, c.navigationRoot, c.sessionStore, c.apiClient,
                c.dispatcherProvider, c.zoneRepository, c.accountRepository, savedState,
            )
        },
        entry<app.splash.SplashViewModel> { app.splash.SplashViewModel(container.cameraRepository, container.navigationController) },
        entry<tormevan.camera.ui.nocamera.NoCameraFoundViewModel> {
            tormevan.camera.ui.nocamera.NoCameraFoundViewModel(container.cameraRepository, container.navigationController)
        },
        entry<ApiErrorViewModel> {
            // The database provider's value is cast to RiderAppDatabase. Any other type throws
            // ClassCastException when this model is built.
            ApiErrorViewModel(
                savedState, Repository(container.databaseProvider.get() as RiderAppDatabase), container.navigationController,
            )
        },
        entry<GeneralErrorViewModel> { GeneralErrorViewModel(session(), container.navigationController) },
        entry<NoInternetViewModel> { NoInternetViewModel(session(), container.navigationController) },
        entry<MandatoryUpdateViewModel> { MandatoryUpdateViewModel(savedState, session()) },
        entry<LocationRationaleViewModel> {
            // Each build wraps the location observer and the camera repository in a new
            // CameraRepository. The LocationMandatory builder makes its own as well, so the two
            // models never share an instance.
            LocationRationaleViewModel(session(), CameraRepository(container.locationObserver, container.cameraRepository), container.navigationController)
        },
        entry<tormevan.core.ui.screens.locationmandatory.LocationMandatoryViewModel> {
            // This builder also creates a PermissionChecker on the context module's context.
            tormevan.core.ui.screens.locationmandatory.LocationMandatoryViewModel(
                session(), PermissionChecker(container.contextModule.context), CameraRepository(container.locationObserver, container.cameraRepository),
            )
        },
        entry<tormevan.app.ui.screens.selection.SelectionViewModel> {
            tormevan.app.ui.screens.selection.SelectionViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.webview.WebViewViewModel> {
            tormevan.app.ui.screens.webview.WebViewViewModel(savedState, container.navigationController)
        },
        // The rental routes' screens, from the container's singletons.
        entry<tormevan.app.ui.screens.rentalcarlist.CarListViewModel> {
            tormevan.app.ui.screens.rentalcarlist.CarListViewModel(savedState, container.navigationController, container.accountRepository, container.rentalRepository)
        },
        entry<tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel> {
            tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationViewModel(savedState, container.apiClient, container.navigationController)
        },
        entry<tormevan.app.ui.screens.rentalavailability.ClosestAvailabilityViewModel> {
            tormevan.app.ui.screens.rentalavailability.ClosestAvailabilityViewModel(savedState, container.rentalRepository)
        },
    )

    /**
     * Pairs T's JVM class name with the builder. For example, entry<ApiErrorViewModel> gives the
     * key "tormevan.core.ui.screens.apierror.ApiErrorViewModel". The lambda is noinline because it
     * is stored in the map rather than called.
     */
    private inline fun <reified T : ViewModel> entry(noinline build: ViewModelComponent.() -> T) =
        T::class.java.name to build

    @JvmStatic
    fun keys(): Set<String> = builders.keys + AreaViewModelKeys.builders.keys + SwitchingIds.ids.keys
}
