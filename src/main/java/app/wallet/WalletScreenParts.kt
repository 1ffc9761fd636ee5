package app.wallet

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import strings.StringResolver

/** Who takes the wallet's payments: the payment SDK's provider, none (no top-ups), or another. */
enum class PaymentProvider { Stripe, None, Other }

/** The regular weight, under the name the top-up sheet uses. */
val FontWeight.Companion.e: FontWeight get() = Normal

/** Whether the content has scrolled from its top (the shadow under the top bar shows). */
fun ScrollState.c(): Boolean = canScrollBackward

fun StringResolver.translate(key: String): String = getString(key)

/**
 * The wallet body in the form the scaffold passes it: loading until the wallet (its provider) is
 * known; without a provider there are no top-ups, no debt payment and no cards to manage. The
 * automatic top-up row shows only where it is available (a card to charge).
 */
@Composable
fun WalletContent(
    strings: StringResolver,
    onBack: () -> Unit,
    paymentProvider: PaymentProvider?,
    balance: Long?,
    balanceText: String?,
    debtText: String?,
    autoTopUpAvailable: Boolean,
    serviceType: String,
    status: WalletState,
    onPayDebt: () -> Unit,
    onAddBalance: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    onOpenPromo: () -> Unit,
    autoTopUpChecked: Boolean?,
    onAutoTopUpChecked: (Boolean) -> Unit,
    autoTopUpAmount: String,
    currency: String,
    paymentMethodLabel: String,
) = WalletContent(
    strings = strings,
    onBack = onBack,
    mode = when (paymentProvider) { null -> 0; PaymentProvider.None -> 3; else -> 1 },
    balance = balance,
    balanceText = balanceText,
    subtitle = debtText,
    showAddBalance = paymentProvider != PaymentProvider.None,
    serviceType = serviceType,
    status = status,
    onPayDebt = onPayDebt,
    onAddBalance = onAddBalance,
    onManageCards = onPaymentMethodClick,
    onOpenPromo = onOpenPromo,
    autoTopUpEnabled = autoTopUpChecked.takeIf { autoTopUpAvailable },
    onAutoTopUpChanged = onAutoTopUpChecked,
    autoTopUpDescription = SafeFormat.formatSafely(strings.getString("wallet.auto.topup.info"), autoTopUpAmount, currency),
    autoTopUpLabel = strings.getString("wallet.auto.topup.title"),
    defaultCardId = paymentMethodLabel,
)
