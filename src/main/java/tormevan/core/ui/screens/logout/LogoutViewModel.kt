package tormevan.core.ui.screens.logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import navigation.NavigationController
import session.Session
import usecase.LogoutUseCase

/**
 * Declares no members; it only holds the session, navigator and logout use case.
 */
class LogoutViewModel(
    private val session: Session,
    private val navigator: NavigationController,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {
    /** Logs the rider out; the stored session is removed and the login screen opens. */
    fun logout() {
        viewModelScope.launch {
            logoutUseCase()
            navigator.navigate(NavigationCommand.ToRoute("loginRoute"))
        }
    }

    /** Closes the prompt without logging out. */
    fun close() {
        navigator.navigate(NavigationCommand.PopBackStack("logoutRoute", true))
    }
}
