/*
 * Draws the wallet screen: a top bar, then either a loading indicator or a scrollable column with
 * the balance, an optional subtitle and info text, action chips and an auto top-up switch. All
 * data and callbacks come in as parameters, and the function keeps only scroll state and a few
 * remembered derived values. The mode decides which parts appear, and the status decides which
 * controls are disabled and which show progress.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.CardBadge
import components.BalanceText
import app.payment2.ChipGroup
import components.LoadingIndicator
import components.ScrollShadow
import localization.Translations
import screens.AutoTopUpSwitch
import theme.AppColors
import toolbar.TopBar
import translation.localizedString

@Composable
fun WalletContent(
    strings: Translations,
    onBack: () -> Unit,
    mode: Int,
    balance: Long?,
    balanceText: String?,
    subtitle: String?,
    showAddBalance: Boolean,
    serviceType: String,
    status: WalletState,
    onPayDebt: () -> Unit,
    onAddBalance: () -> Unit,
    onManageCards: () -> Unit,
    onOpenPromo: () -> Unit,
    autoTopUpEnabled: Boolean?,
    onAutoTopUpChanged: (Boolean) -> Unit,
    autoTopUpDescription: String,
    autoTopUpLabel: String,
    defaultCardId: String
) {
    Column {
        TopBar(
            title = localizedString(strings, "wallet.title"),
            onBack = onBack
        )
        // Mode 0 shows only the loading indicator; every other mode shows the content, and mode 3
        // also hides the debt and manage-cards chips.
        if (mode == 0) {
            LoadingIndicator()
        } else {
            Box {
                // The column and the shadow drawn over it below share this scroll state.
                val scrollState = rememberScrollState()
                Column(
                    modifier = g0.d_2.o(Modifier.fillMaxSize().verticalScroll(scrollState)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A positive balance counts as debt, and null is treated as 0, so it means no
                    // debt; for example, 1500 gives debt while 0 or -200 do not. The value is
                    // recomputed only when the balance changes.
                    val hasDebt = remember(balance) { (balance ?: 0L) > 0L }
                    val balanceColor = if (hasDebt) {
                        AppColors.Negative
                    } else {
                        AppColors.Primary
                    }
                    // A null balance text is drawn as an empty string.
                    BalanceText(
                        modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp),
                        text = balanceText ?: "",
                        color = balanceColor,
                        fontSize = 46.sp,
                        fontWeight = E1.s_2.f,
                        lineHeight = 63.sp
                    )
                    // The subtitle is skipped when it is null or empty, and it is clipped to one
                    // line.
                    if (!subtitle.isNullOrEmpty()) {
                        Text(
                            subtitle,
                            Modifier.padding(start = 24.dp, top = 2.dp, end = 24.dp),
                            color = AppColors.Secondary,
                            fontSize = 14.sp,
                            fontWeight = E1.s_2.e,
                            lineHeight = 19.sp,
                            maxLines = 1
                        )
                    }
                    if (showAddBalance) {
                        // The translation is remembered per strings and service type, so it is
                        // looked up again only when one of them changes.
                        val infoText by remember(strings, serviceType) {
                            // RENTAL and TAXI have their own info keys; any other service type
                            // uses the generic key.
                            val infoKey =
                                when (serviceType) {
                                    "RENTAL" -> "rental.wallet.balance.info"
                                    "TAXI" -> "taxi.wallet.balance.info"
                                    else -> "wallet.balance.info"
                                }
                            mutableStateOf(strings.translate(infoKey))
                        }
                        Text(
                            infoText,
                            Modifier.padding(start = 36.dp, top = 29.dp, end = 36.dp),
                            color = AppColors.Hint,
                            fontSize = 14.sp,
                            fontWeight = E1.s_2.e,
                            textAlign = TextAlign.Center,
                            lineHeight = 19.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(44.dp))
                    // Six states count as a payment in progress; while any of them is active,
                    // every chip and the switch are disabled.
                    val isPaymentInProgress = remember(status) {
                        status == WalletState.AutoTopUpInProgress
                            || status == WalletState.PromoAddCardInProgress
                            || status == WalletState.DebtInProgress
                            || status == WalletState.AutoTopUp
                            || status == WalletState.TopUpInProgress
                            || status == WalletState.PayRequiredAmount
                    }
                    // The debt chip needs both a positive balance and a mode other than 3; its
                    // spinner shows only in the debt state.
                    if (mode != 3 && hasDebt) {
                        ChipGroup(
                            title = localizedString(strings, "wallet.pay.debt"),
                            color = AppColors.Negative,
                            onClick = onPayDebt,
                            enabled = !isPaymentInProgress,
                            showProgress = status == WalletState.DebtInProgress
                        )
                    }
                    // The add-balance chip has the same visibility flag as the info text and shows
                    // no spinner of its own.
                    if (showAddBalance) {
                        ChipGroup(
                            title = localizedString(strings, "wallet.add.balance"),
                            onClick = onAddBalance,
                            enabled = !isPaymentInProgress
                        )
                    }
                    if (mode != 3) {
                        ChipGroup(
                            title = localizedString(strings, "wallet.manage.cards"),
                            onClick = onManageCards,
                            enabled = !isPaymentInProgress,
                            icon = { CardBadge(defaultCardId) }
                        )
                    }
                    // The promo chip appears in every non-loading mode; its spinner follows the
                    // promo add-card in-progress state.
                    ChipGroup(
                        title = localizedString(strings, "wallet.open.promo"),
                        onClick = onOpenPromo,
                        enabled = !isPaymentInProgress,
                        showProgress = status == WalletState.PromoAddCardInProgress
                    )
                    val autoTopUpEnabledValue = autoTopUpEnabled
                    // A null auto top-up value hides the switch, and so does showAddBalance being
                    // false.
                    if (autoTopUpEnabledValue != null && showAddBalance) {
                        AutoTopUpSwitch(
                            strings = strings,
                            checked = autoTopUpEnabledValue,
                            onCheckedChange = onAutoTopUpChanged,
                            enabled = !isPaymentInProgress,
                            showProgress = status == WalletState.AutoTopUpInProgress,
                            summary = autoTopUpDescription,
                            label = autoTopUpLabel
                        )
                    }
                }
                // It is drawn after the column inside the Box, so it sits on top of the scrolling
                // content.
                ScrollShadow(scrollState.c())
            }
        }
    }
}
