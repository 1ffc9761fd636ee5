package tormevan.app.data.payment

/** The payment method screen's name for the saved payment methods. */
typealias PaymentMethodsResponse = tormevan.rider.data.payment.PaymentMethodsResponse
