package payments

import common.RepositoryHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.rider.data.payment.ChargeBody
import tormevan.rider.data.payment.ChargeResponse
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.payment.SelectPaymentMethodBody

/**
 * The rider's payments, through the payments backend: [methods] holds the saved methods read last.
 */
class PaymentRepository(@JvmField val api: PaymentApi, @JvmField val helper: RepositoryHelper) {
    private val latest = MutableStateFlow<PaymentMethodsResponse?>(null)
    val methods: StateFlow<PaymentMethodsResponse?> = latest.asStateFlow()

    suspend fun refresh(): PaymentMethodsResponse = api.paymentMethods().also { latest.value = it }

    suspend fun select(id: String): PaymentMethodsResponse =
        api.selectPaymentMethod(SelectPaymentMethodBody(id)).also { latest.value = it }

    suspend fun delete(id: String): PaymentMethodsResponse = api.deletePaymentMethod(id).also { latest.value = it }

    suspend fun createSetupIntent() = api.createSetupIntent()

    /** Charges [amount] cents to the method (the default one when null) into the wallet. */
    suspend fun charge(amount: Long, paymentMethodId: String?): ChargeResponse = api.charge(ChargeBody(amount, paymentMethodId))
}
