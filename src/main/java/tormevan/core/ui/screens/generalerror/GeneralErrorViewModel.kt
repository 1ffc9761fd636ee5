package tormevan.core.ui.screens.generalerror

import androidx.lifecycle.ViewModel
import navigation.NavigationController
import session.Session

/**
 * Holds the session and navigator; its dialog closes through it.
 */
internal class GeneralErrorViewModel(
    private val session: Session,
    private val navigator: NavigationController
) : ViewModel() {
    fun close() {
        navigator.navigate(navigation.NavigationCommand.PopBackStack("generalErrorRoute", true))
    }
}
