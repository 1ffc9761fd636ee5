package tormevan.core.ui.screens.generalerror

import androidx.lifecycle.ViewModel
import navigation.NavigationController
import session.Session

/**
 * Declares no members of its own; it only holds the session and navigator.
 */
internal class GeneralErrorViewModel(
    private val session: Session,
    private val navigator: NavigationController
) : ViewModel()
