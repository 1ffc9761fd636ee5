package app.payment.methods

/** The payment method screen hands the chosen [method] back to home. */
data class PaymentMethodSelected(@JvmField val method: tormevan.rider.data.payment.PaymentMethod)
