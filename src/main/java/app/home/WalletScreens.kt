/*
 * Builds the wallet screen in Compose. WalletScreen reads the WalletViewModel's flows as state,
 * maps the wallet's provider string to a PaymentProvider, and hands everything to WalletScaffold,
 * which draws WalletContent on a white full-size surface. One sheet state is shared by three
 * parts: the add-balance callback opens the sheet, TopUpSheet shows it, and an effect hides it
 * when the wallet state leaves TopUpInProgress. Other effects start a one-minute wallet poll, call
 * onResume whenever the screen resumes, and deliver navigation results to the view model.
 * AutoTopUpSection is a separate stateless row with a title and a switch, plus an info line.
 */
@file:JvmName("WalletScreens")

package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.wallet.PaymentProvider
import app.wallet.WalletContent
import app.wallet.WalletState
import app.wallet.WalletViewModel
import components.Text
import components.UiSwitch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import localization.StringResolver
import sheet.rememberSheetState
import theme.AppColors
import uikit.ScreenSetup
import uikit.SystemBarsStyle
import uikit.localized
import app.wallet.SafeFormat as ColorUtils
import util.updatesFlow

/**
 * Stateless: the caller owns the checked value and receives each toggle through onCheckedChange.
 * While locked, the switch is disabled and shows loading, so enabled = true with locked = true
 * still gives a disabled switch.
 */
@Composable
fun AutoTopUpSection(
    strings: StringResolver,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    locked: Boolean,
    amount: String,
    currency: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = strings.localized("wallet.auto.topup.title")
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the width the switch leaves, which keeps the switch
            // at the row's end, and one line stops a long title from pushing the row taller.
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 15.dp, end = 12.dp, bottom = 15.dp)
                    .weight(1f),
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
                maxLines = 1,
            )
            UiSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled && !locked,
                interactive = true,
                loading = locked,
            )
        }
        // The localized info template is filled with the amount and currency through
        // ColorUtils.formatSafely.
        Text(
            text = ColorUtils.formatSafely(strings.localized("wallet.auto.topup.info"), amount, currency),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppColors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Defaults to a Hilt-provided view model. Every value shown comes from the view model's flows, and
 * every user action is routed back to its handlers.
 */
@Composable
fun WalletScreen(viewModel: WalletViewModel = hiltViewModel()) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val strings by viewModel.localization.resolver().collectAsState()
    // remember creates the poll request once for this composition, so a recomposition does not
    // start a second request.
    val walletUpdates = remember {
        val request = viewModel.walletPoller.newRequest()
        // One minute becomes 60000 ms, converted to Int for the request.
        request.intervalMillis = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds.toInt()
        updatesFlow(request.updates)
    }
    // Collected only to keep the updates flow active while on screen.
    walletUpdates.collectAsState(null)
    val wallet by viewModel.wallet.collectAsState()
    val state by viewModel.state.collectAsState()
    val selectedTopUpOption by viewModel.selectedTopUpOption.collectAsState()
    val user by viewModel.user.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberSheetState(null)
    val autoTopUpEnabled by viewModel.autoTopUpEnabled.collectAsState()
    WalletScaffold(
        strings = strings,
        onBack = viewModel::onBackButtonClick,
        paymentProvider = wallet?.let {
            // Any provider string other than the two listed, including an empty one, becomes
            // Other. A null wallet gives a null provider.
            when (it.paymentProvider) {
                "STRIPE" -> PaymentProvider.Stripe
                "NO_PROVIDER" -> PaymentProvider.None
                else -> PaymentProvider.Other
            }
        },
        balance = user?.balance,
        balanceText = user?.balanceText,
        debtText = user?.debtText,
        status = state,
        onPayDebt = viewModel::onPayDebtClick,
        onAddBalance = {
            viewModel.onAddBalanceClick()
            scope.launch { sheetState.show() }
        },
        onAddPromoCode = viewModel::onAddPromoCodeClick,
        serviceType = viewModel.settings.serviceType,
        autoTopUpAvailable = wallet?.autoTopUpAvailable ?: false,
        autoTopUpChecked = autoTopUpEnabled,
        onAutoTopUpChanged = viewModel::onAutoTopUpCheckedChange,
        autoTopUpAmount = wallet?.autoTopUpAmount ?: "",
        currency = wallet?.currency ?: "",
        onPaymentMethodClick = viewModel::onPaymentMethodClick,
        paymentMethodLabel = wallet?.paymentMethodLabel ?: "",
    )
    // The progress flag is true only while the state is TopUpInProgress. The option list is empty
    // when no wallet has loaded.
    TopUpSheet(
        sheetState,
        state == WalletState.TopUpInProgress,
        viewModel::onTopUpAddBalanceClick,
        wallet?.topUpOptions ?: emptyList(),
        selectedTopUpOption,
        viewModel::onTopUpOptionClick,
    )
    // Runs again on every state change, including the first composition. It hides the sheet for
    // every state except TopUpInProgress, so a finished or failed top-up closes the sheet.
    LaunchedEffect(state) {
        if (state != WalletState.TopUpInProgress) {
            scope.launch { sheetState.hide() }
        }
    }
    SystemBarsStyle(Color.Transparent, true, false, null)
    ScreenSetup()
    // repeatOnLifecycle calls onResume each time the screen reaches RESUMED and cancels the block
    // when it drops below that state. Keying on lifecycle restarts this only if the owner changes.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onResume()
        }
    }
    // The results that the screens opened from the wallet hand back reach its handlers.
    LaunchedEffect(viewModel) { app.wallet.NavigationResultsCoroutine(viewModel, null).invoke(this, null) }
}

/**
 * Wraps WalletContent in a full-size white surface and passes every argument through. Two
 * callbacks are renamed on the way: onAddPromoCode becomes onOpenPromo and onAutoTopUpChanged
 * becomes onAutoTopUpChecked.
 */
@Composable
fun WalletScaffold(
    strings: StringResolver,
    onBack: () -> Unit,
    paymentProvider: PaymentProvider?,
    balance: Long?,
    balanceText: String?,
    debtText: String?,
    status: WalletState,
    onPayDebt: () -> Unit,
    onAddBalance: () -> Unit,
    onAddPromoCode: () -> Unit,
    serviceType: String,
    autoTopUpAvailable: Boolean,
    autoTopUpChecked: Boolean?,
    onAutoTopUpChanged: (Boolean) -> Unit,
    autoTopUpAmount: String,
    currency: String,
    onPaymentMethodClick: () -> Unit,
    paymentMethodLabel: String,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White,
    ) {
        // autoTopUpChecked may be null here, and it reaches WalletContent unchanged.
        WalletContent(
            strings = strings,
            onBack = onBack,
            paymentProvider = paymentProvider,
            balance = balance,
            balanceText = balanceText,
            debtText = debtText,
            autoTopUpAvailable = autoTopUpAvailable,
            serviceType = serviceType,
            status = status,
            onPayDebt = onPayDebt,
            onAddBalance = onAddBalance,
            onPaymentMethodClick = onPaymentMethodClick,
            onOpenPromo = onAddPromoCode,
            autoTopUpChecked = autoTopUpChecked,
            onAutoTopUpChecked = onAutoTopUpChanged,
            autoTopUpAmount = autoTopUpAmount,
            currency = currency,
            paymentMethodLabel = paymentMethodLabel,
        )
    }
}
