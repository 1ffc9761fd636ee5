/*
 * Backs a dismissible screen whose only action, close, navigates up one step through the injected
 * NavigationController.
 */
package tormevan.app.ui.screens.wrongemail

import androidx.lifecycle.ViewModel

import navigation.NavigationController

import api.ApiClient

class WrongEmailViewModel(
    private val apiClient: ApiClient,
    private val navigationController: NavigationController,
) : ViewModel() {
    /** Closes the dialog. */
    fun close() = navigationController.navigateUp()
}
