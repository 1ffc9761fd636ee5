/*
 * Deletes the user's account through a launcher that takes start, work, success and finish
 * callbacks, and exposes a read-only deleting flag for the screen. The flag both drives the
 * progress display and blocks a second request while one is running.
 */
package tormevan.app.ui.screens.deleteacc

import account.AccountRepository
import account.Analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import navigation.NavigationCommand
import navigation.NavigationController

import user.DeleteService

class DeleteAccountViewModel(
    val repository: ApiClient,
    val navigator: NavigationController,
    val deleteService: DeleteService,
    val launcher: AccountRepository,
    val analytics: Analytics,
) : ViewModel() {
    /**
     * Set to true by the launcher's start callback and back to false by its final callback;
     * screens should read isDeletingState.
     */
    val _isDeleting = MutableStateFlow(false)
    val isDeletingState = _isDeleting.asStateFlow()

    /** Deletes the account; on success the session is gone and the login screen opens. */
    fun deleteAccount() {
        // A repeated tap while a deletion is in flight returns here without starting another
        // request.
        if (_isDeleting.value) return
        launcher.execute(
            viewModelScope,
            { _isDeleting.value = true },
            { deleteService.deleteAccount() },
            {
                // Analytics is sent before navigating, and only after deleteService.deleteAccount
                // has completed without failure.
                analytics.track("ACCOUNT_DELETED")
                navigator.navigate(NavigationCommand.ToRoute("loginRoute"))
            },
            { _isDeleting.value = false },
        )
    }
}
