package xt

import tormevan.rider.data.payment.PaymentMethodsResponse

/** The payment method screen's name for the rider's payments repository. */
typealias PaymentRepository = payments.PaymentRepository

/** Reads the saved payment methods (the wallet, cards, corporate accounts) and the one chosen. */
class FetchPaymentMethods(
    private val repository: PaymentRepository,
    @Suppress("unused") private val paymentType: String?,
    @Suppress("unused") private val paymentAmount: Long?,
    @Suppress("unused") private val showAllMethods: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> PaymentMethodsResponse {
    override suspend fun invoke(): PaymentMethodsResponse = repository.refresh()
}

/** A failed read of the payment methods: kept as the repository's last error, for the screen to show. */
class HandlePaymentError(
    private val repository: PaymentRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        repository.lastError.value = error
    }
}
