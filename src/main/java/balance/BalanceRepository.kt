package balance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.WalletClient
import tormevan.rider.data.payment.WalletResponse
import java.util.Locale

/**
 * The rider's money as the wallet screen shows it: [balance] and [debtAmount] in cents, where a
 * positive balance is what the rider owes (a wallet below zero), and whether a card is saved.
 */
data class RiderBalance(
    val balance: Long,
    val balanceText: String,
    val debtText: String?,
    val debtAmount: Long,
    val hasCard: Boolean,
) {
    companion object {
        fun of(wallet: WalletResponse): RiderBalance {
            val debt = if (wallet.balance < 0) Math.round(-wallet.balance * 100) else 0L
            fun text(amount: Double) = String.format(Locale.ROOT, "%.2f %s", amount, wallet.currency)
            return RiderBalance(
                balance = debt,
                balanceText = text(wallet.balance),
                debtText = if (debt > 0) text(debt / 100.0) else null,
                debtAmount = debt,
                hasCard = wallet.hasCard,
            )
        }
    }
}

/** The rider's balance, worked out from the wallet that [client] reads. */
class BalanceRepository(private val client: WalletClient) {
    val user: Flow<RiderBalance?> = client.flow.map { it?.let(RiderBalance::of) }

    /** The balance; read from the backend when [forceRefresh] or when none was read yet. */
    suspend fun load(forceRefresh: Boolean): RiderBalance {
        val wallet = client.flow.value.takeIf { !forceRefresh } ?: client.refresh()
        return RiderBalance.of(wallet)
    }
}
