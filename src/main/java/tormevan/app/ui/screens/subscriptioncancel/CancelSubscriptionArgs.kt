package tormevan.app.ui.screens.subscriptioncancel

/** The cancel dialog's arguments: the held subscription to cancel. */
data class CancelSubscriptionArgs(val subscriptionId: Int, val name: String? = null)
