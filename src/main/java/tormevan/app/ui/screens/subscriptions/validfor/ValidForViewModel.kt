/*
 * A ViewModel that only holds the ApiClient passed to its constructor.
 */
package tormevan.app.ui.screens.subscriptions.validfor

import androidx.lifecycle.ViewModel
import api.ApiClient

class ValidForViewModel(private val apiClient: ApiClient) : ViewModel()
