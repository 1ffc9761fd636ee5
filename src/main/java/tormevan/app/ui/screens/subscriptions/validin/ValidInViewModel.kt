/*
 * A ViewModel that only holds the ApiClient passed to its constructor.
 */
package tormevan.app.ui.screens.subscriptions.validin

import androidx.lifecycle.ViewModel
import api.ApiClient

class ValidInViewModel(private val apiClient: ApiClient) : ViewModel()
