package app.purchase

/** The purchase success dialog's content: what it closes with. */
class PurchaseSuccessState(val onDismiss: () -> Unit)
