package payments

import common.RepositoryHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tormevan.app.data.payment.CorporateAccountResponse
import tormevan.app.data.payment.SaveCorporateAccountBody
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

    /** The last failed read of the methods, null after a good one. */
    val lastError = MutableStateFlow<Throwable?>(null)

    suspend fun refresh(): PaymentMethodsResponse = api.paymentMethods().also {
        latest.value = it
        lastError.value = null
    }

    /** Each time the payment methods change (chosen, removed, added): screens read them again. */
    val refreshEvents: kotlinx.coroutines.flow.Flow<Unit> get() = loadTrigger

    suspend fun select(id: String): PaymentMethodsResponse =
        api.selectPaymentMethod(SelectPaymentMethodBody(id)).also {
            latest.value = it
            loadTrigger.tryEmit(Unit)
        }

    suspend fun delete(id: String): PaymentMethodsResponse = api.deletePaymentMethod(id).also {
        latest.value = it
        loadTrigger.tryEmit(Unit)
    }

    suspend fun createSetupIntent() = api.createSetupIntent()

    /** Charges [amount] cents to the method (the default one when null) into the wallet. */
    suspend fun charge(amount: Long, paymentMethodId: String?): ChargeResponse = api.charge(ChargeBody(amount, paymentMethodId))

    /** Asks the corporate account screens to load again (after a save or a new payment method). */
    val loadTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refreshAction(): () -> Unit = { loadTrigger.tryEmit(Unit) }

    /** Reads a corporate account's form (a new account's when [accountId] is null). */
    fun corporateAccountFetcher(accountId: Int?): suspend () -> CorporateAccountResponse =
        { api.corporateAccount(accountId?.toString() ?: "new") }

    suspend fun corporateAccounts(page: Int, size: Int) = api.corporateAccounts(page, size)

    /** Creates ([accountId] null) or updates an account from its field values and payment method. */
    suspend fun saveCorporateAccount(accountId: Int?, fields: Map<String, String>, paymentMethodId: String?): CorporateAccountResponse {
        val body = SaveCorporateAccountBody(fields, paymentMethodId)
        return (if (accountId == null) api.createCorporateAccount(body) else api.updateCorporateAccount(accountId, body))
            .also { loadTrigger.tryEmit(Unit) }
    }

    suspend fun deleteCorporateAccount(accountId: Int) {
        api.deleteCorporateAccount(accountId)
        loadTrigger.tryEmit(Unit)
    }
}
