/*
 * A ViewModel that only holds the ApiClient passed to its constructor.
 */
package tormevan.app.ui.screens.subscriptions.purchasesuccess

import androidx.lifecycle.ViewModel
import api.ApiClient

class SubscriptionPurchaseSuccessViewModel(private val apiClient: ApiClient) : ViewModel()
