package tormevan.rider.data.payment

/** A way to add a payment method ([type] ADD_CARD, GOOGLE_PAY, ...) through a [provider], shown as [title]. */
data class AddPaymentMethod(
    val id: String,
    val type: String,
    val provider: String,
    val title: String,
)

/** The rider's corporate account as a payment method. */
data class CorporateMethod(val id: String, val name: String, @JvmField val icon: String? = null)
