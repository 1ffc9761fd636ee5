package tormevan.rider.data.vehicle

/** The method rides are paid with: one of the saved payment methods. */
typealias SelectedPaymentMethod = tormevan.rider.data.payment.PaymentMethod
