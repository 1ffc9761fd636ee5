/*
 * Declares a view model that takes an ApiClient and adds no members.
 */
package tormevan.app.ui.screens.login.error

import androidx.lifecycle.ViewModel

import api.ApiClient

class RegisterViewModel(
    private val sessionStore: ApiClient,
) : ViewModel()
