/*
 * Backs the wallet screen. It parses the screen's arguments from saved state and exposes the
 * wallet, the user and the auto top-up switch as StateFlows. It also keeps the screen's
 * WalletState and the chosen top-up index in saved state. Click handlers set the WalletState first
 * and then launch the matching navigator or backend call in viewModelScope. Reloads come from
 * resume, user refresh events and the poller, and a failed reload or auto top-up change opens the
 * API error screen.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import balance.BalanceRepository
import core.AppScope
import localization.Localization
import events.OverlayShowAction
import java.net.URLDecoder
import Cd.a
import Cd.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import balance.RiderBalance
import destinations.paymentMethodDestination
import errors.apiErrorDestination
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.payment.TopUpOption
import user.UserRefresh
import tormevan.rider.data.payment.WalletResponse
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import messaging.ComposeHelper
import navigation.AppNavigator
import remote.WalletClient
import repository.WalletRepository
import tormevan.app.ui.screens.wallet.WalletArgs

@OptIn(SavedStateHandleSaveableApi::class)
class WalletViewModel(
    savedStateHandle: SavedStateHandle,
    val scope: AppScope,
    repository: WalletClient,
    val repository1: WalletRepository,
    val balanceRepository: BalanceRepository,
    imageStore: OverlayShowAction,
    @JvmField val navigator: AppNavigator
) : ViewModel() {
    @JvmField val args: WalletArgs

    init {
        val moshi = Cd.D_2(Cd.A_2(0))
        // Construction fails if the screen was opened without this key, since the arguments cannot
        // be rebuilt without it.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The stored string is URL-encoded, so it must be decoded before the WalletArgs adapter
        // parses it.
        val decodedArgs = URLDecoder.decode(encodedArgs, "utf-8")
        // The cast throws if parsing yields null or another type, so bad arguments also fail
        // construction.
        args = moshi.a(WalletArgs::class.java).b(decodedArgs) as WalletArgs
    }

    @JvmField val actionState = MutableStateFlow<Any?>(null)

    val balanceFlow = repository

    val balanceStateFlow = balanceFlow.flow

    val topUpOptions by lazy(WalletViewModelLambda<List<TopUpOption>>(this, 1))

    /**
     * Saved under "_action", so the screen's WalletState survives process death. Every action
     * setter below writes through this one MutableState.
     */
    @JvmField val walletStateDelegate: MutableState<WalletState> =
        savedStateHandle.saveable("_action") { mutableStateOf(WalletState.None) }
    private var _action: WalletState by walletStateDelegate

    /**
     * Mirrors a snapshot read as a StateFlow starting at None; WhileSubscribed(5000) keeps it
     * running for 5 s after the last collector leaves, for example across a rotation.
     */
    val state = snapshotFlow(WalletViewModelLambda<WalletState>(this, 2))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), WalletState.None)

    /**
     * -1 means no option is chosen; onTopUpAddBalanceClick relies on this to do nothing.
     */
    private var _selectedTopUpOptionIndex: Int by savedStateHandle.saveable { mutableStateOf(-1) }

    val selectedTopUpOptionIndexFlow = snapshotFlow(WalletViewModelLambda<Int>(this, 3))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), -1)

    /**
     * Kotlin runs initializers in declaration order, so this runs once per view model, after the
     * properties above are set.
     */
    init {
        ComposeHelper.inAppMessages().addTrigger("screen", "wallet")
        imageStore.logEvent("WALLET_OPENED")
    }

    val selectedTopUpOptionIndex: Int
        get() = _selectedTopUpOptionIndex

    /**
     * setWalletState, setAction and the action setter all write the same saved state.
     */
    fun setWalletState(state: WalletState) {
        _action = state
    }

    fun setAction(action: WalletState) {
        _action = action
    }

    @set:JvmName("updateAction")
    var action: WalletState
        get() = _action
        set(value) {
            _action = value
        }

    val wallet: StateFlow<WalletResponse?> get() = balanceFlow.flow
    val walletResponse: StateFlow<WalletResponse?> get() = balanceFlow.flow
    val userRepository: BalanceRepository get() = balanceRepository
    @JvmField val walletRepository: WalletRepository = repository1
    val userState = MutableStateFlow(balanceRepository.user)
    val user: StateFlow<RiderBalance?> = balanceRepository.user
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    val selectedTopUpOption: StateFlow<Int> get() = selectedTopUpOptionIndexFlow

    /** On only while the wallet has an automatic top-up amount; null while unknown. */
    val autoTopUpEnabled: StateFlow<Boolean?> = balanceFlow.flow
        .map { wallet -> wallet?.takeIf { it.autoTopUp != null }?.autoTopUpEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        // Each user refresh event reloads the wallet until viewModelScope is cancelled when the
        // view model is cleared.
        viewModelScope.launch { UserRefresh.refreshes.collect { reload() } }
    }

    /** The screen's translated texts. */
    val localization = Localization()

    /** The settings the screen was opened with (the service it is for). */
    val settings: WalletArgs get() = args

    /** Reads the wallet again and again while the screen collects a request's updates. */
    inner class WalletPoller {
        fun newRequest() = PollRequest()
    }

    /** Each [updates] collection reads the wallet, then again every [intervalMillis]; a failed read is skipped. */
    inner class PollRequest {
        /**
         * The loop reads this before every wait, so changing it also affects a running collection
         * from its next delay.
         */
        var intervalMillis = 60_000
        val updates = kotlinx.coroutines.flow.flow {
            while (true) {
                // Cancellation is rethrown so the loop stops with its collector. Any other failure
                // emits null and retries: at 60000 ms, a read failing at t=0 is followed by the
                // next read at about t=60 s.
                emit(try { balanceFlow.refresh() } catch (e: Exception) { if (e is CancellationException) throw e; null })
                kotlinx.coroutines.delay(intervalMillis.toLong())
            }
        }
    }

    val walletPoller = WalletPoller()

    /** Reads the wallet again, for the handlers of the screens' results. */
    inner class Refresher {
        fun refresh() = onResume()
    }

    @JvmField val refresher = Refresher()

    fun onResume() {
        viewModelScope.launch(Dispatchers.IO) { reload() }
    }

    private suspend fun reload() {
        try {
            balanceFlow.refresh()
        } catch (e: Exception) {
            // Rethrowing cancellation lets the scope stop the reload; any other failure opens the
            // API error screen.
            if (e is CancellationException) throw e
            navigator.navigate(apiErrorDestination(e))
        }
    }

    fun onBackButtonClick() = navigator.navigateUp()

    fun onPayDebtClick() {
        // The state is set before the navigation coroutine starts, so the screen shows progress at
        // once.
        action = WalletState.DebtInProgress
        viewModelScope.launch { WalletPaymentMethodNavigator(this@WalletViewModel).invoke(this) }
    }

    fun onAddBalanceClick() {
        action = WalletState.TopUp
    }

    fun onTopUpOptionClick(index: Int) {
        _selectedTopUpOptionIndex = index
    }

    /** Goes on to pay the chosen option; without one chosen nothing happens. */
    fun onTopUpAddBalanceClick() {
        if (selectedTopUpOptionIndex < 0) return
        action = WalletState.TopUpInProgress
        viewModelScope.launch { WalletTopUpNavigator(this@WalletViewModel).invoke(this) }
    }

    fun onAddPromoCodeClick() {
        viewModelScope.launch { WalletAddCardNavigator(this@WalletViewModel).invoke(this) }
    }

    fun onPaymentMethodClick() {
        // Passes the current service type and feature flags on to the payment method screen.
        navigator.navigate(paymentMethodDestination(PaymentMethodArgs(serviceType = args.serviceType, featureFlags = args.featureFlags)))
    }

    /**
     * Switches the automatic top-up at the backend; a slow answer shows the switch in progress. A
     * refusal keeps the wallet as it was and shows the error.
     */
    fun onAutoTopUpCheckedChange(checked: Boolean) {
        viewModelScope.launch {
            // Started as a child job first, so it can run while the backend call below is still
            // waiting.
            val progress = launch { AutoTopUpStarter(this@WalletViewModel).invoke() }
            try {
                withContext(Dispatchers.IO) { balanceFlow.setAutoTopUp(checked) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                navigator.navigate(apiErrorDestination(e))
            } finally {
                // The finally block runs on success, failure and cancellation, so progress is
                // stopped and action reset to None in each case.
                progress.cancel()
                action = WalletState.None
            }
        }
    }
}
