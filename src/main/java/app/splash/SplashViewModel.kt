package app.splash

import androidx.lifecycle.ViewModel
import androidx.navigation.navOptions
import navigation.NavigationCommand
import navigation.NavigationController
import repository.CameraRepository

/**
 * The start screen's model: a stored session leads to the home graph, none to the registration
 * graph; the splash screen leaves the back stack either way.
 */
class SplashViewModel(
    private val session: CameraRepository,
    private val navigator: NavigationController,
) : ViewModel() {
    init {
        val graph = if (session.observeStatus().value.isActive()) "homeGraph" else "registrationGraph"
        navigator.navigate(
            NavigationCommand.Navigate(graph, navOptions { popUpTo("splashRoute") { inclusive = true } }, null)
        )
    }
}
