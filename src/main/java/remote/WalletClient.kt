package remote

import billing.BillingApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.rider.data.payment.WalletResponse

/**
 * The rider's wallet from the backend: [flow] holds the last one read (null before the first);
 * [refresh] reads it again; the automatic top-up is switched here.
 */
class WalletClient(private val api: BillingApi) {
    private val latest = MutableStateFlow<WalletResponse?>(null)
    val flow: StateFlow<WalletResponse?> = latest.asStateFlow()

    suspend fun refresh(): WalletResponse = api.wallet().also { latest.value = it }

    /** Switches the automatic top-up; the wallet that the backend answers becomes the latest. */
    suspend fun setAutoTopUp(enabled: Boolean): WalletResponse =
        api.setAutoTopUp(enabled, null, null).also { latest.value = it }
}
