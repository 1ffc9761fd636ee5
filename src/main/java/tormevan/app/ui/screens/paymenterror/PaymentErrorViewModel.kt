/*
 * Holds the repository and navigator for the payment error screen and adds no behaviour.
 */
package tormevan.app.ui.screens.paymenterror

import androidx.lifecycle.ViewModel

import sy.NavigationController

import tt.ApiClient

class PaymentErrorViewModel(
    val repository: ApiClient,
    val navigator: NavigationController
) :
    ViewModel()
