/*
 * Exposes a read-only deleting flag for the card screen and one action that opens the
 * card-deletion route through the navigation controller.
 */
package tormevan.app.ui.screens.deletecard

import account.AccountRepository

import androidx.lifecycle.ViewModel

import api.ApiClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import navigation.NavigationCommand
import navigation.NavigationController

import user.DeleteService

class DeleteCardViewModel(
    val repository: ApiClient,
    val navigator: NavigationController,
    val cardService: DeleteService,
    val launcher: AccountRepository,
) : ViewModel() {
    /**
     * Starts false; screens observe it through isDeletingState.
     */
    val _isDeleting = MutableStateFlow(false)
    val isDeletingState = _isDeleting.asStateFlow()

    fun navigateToDeleteCard() {
        navigator.navigate(
            NavigationCommand.ToRoute("deleteCardRoute", true)
        )
    }
}
