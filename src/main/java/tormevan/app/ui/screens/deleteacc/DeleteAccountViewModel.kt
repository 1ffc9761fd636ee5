package tormevan.app.ui.screens.deleteacc

import account.AccountRepository
import account.Analytics

import androidx.lifecycle.ViewModel

import api.ApiClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
     * Starts false. Observers should read isDeletingState, the read-only view of this flag.
     */
    val _isDeleting = MutableStateFlow(false)
    val isDeletingState = _isDeleting.asStateFlow()
}
