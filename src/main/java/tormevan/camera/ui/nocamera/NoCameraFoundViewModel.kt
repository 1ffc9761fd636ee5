/*
 * Holds one navigation action: it sends the navigation controller a route to the no-camera screen,
 * with a successful result that has no payload under a fixed result key. It also asks for the
 * current screen to be popped; what that does is up to the controller.
 */
package tormevan.camera.ui.nocamera

import androidx.lifecycle.ViewModel
import domain.CameraStatusSource
import navigation.NavigationCommand
import navigation.NavigationController

/**
 * This viewModel acts as the mechanics holder for no camera found screen
 */
class NoCameraFoundViewModel(
    private val cameraStatus: CameraStatusSource,
    private val navigator: NavigationController,
) : ViewModel() {
    fun navigateToNoCameraFound() {
        navigator.navigate(
            route = NavigationCommand.NavigationRoute(
                identifier = "noCameraFoundRoute",
                navigationResult = NavigationCommand.NavigationResult(
                    isSuccess = true,
                    resultKey = "noCameraFoundNavigationResult",
                    result = null,
                ),
                shouldPopCurrentScreen = true,
            ),
        )
    }
}
