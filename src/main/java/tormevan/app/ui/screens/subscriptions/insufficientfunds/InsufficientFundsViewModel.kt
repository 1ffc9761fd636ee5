/*
 * A ViewModel with no state or behavior of its own.
 */
package tormevan.app.ui.screens.subscriptions.insufficientfunds

import androidx.lifecycle.ViewModel

class InsufficientFundsViewModel() : ViewModel()
