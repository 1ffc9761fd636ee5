package repository

import kotlinx.coroutines.flow.StateFlow
import remote.WalletClient
import tormevan.rider.data.payment.WalletResponse

/** The wallet as a screen follows it: the last one that [client] read. */
class WalletRepository(private val client: WalletClient) {
    @JvmField val walletFlow: StateFlow<WalletResponse?> = client.flow
}
