package tormevan.core.ui.screens.logout

import androidx.lifecycle.ViewModel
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
) : ViewModel()
