package app.wallet

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import balance.BalanceRepository
import core.AppScope
import events.OverlayShowAction
import app.fetch.Fetcher
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import messaging.ComposeHelper
import navigation.AppNavigator
import remote.FetchWallet
import remote.WalletClient
import remote.WalletFallback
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
    val navigator: AppNavigator
) : ViewModel() {
    val args: WalletArgs

    /**
     * Must stay above balanceFlow, which reads args.id while the ViewModel is being constructed.
     */
    init {
        val moshi = Cd.D_2(Cd.A_2(0))
        // Throws when the screen was opened without its encoded arguments.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // Arguments arrive URL-encoded and must be decoded before the adapter parses them.
        val decodedArgs = URLDecoder.decode(encodedArgs, "utf-8")
        args = moshi.a(WalletArgs::class.java).b(decodedArgs) as WalletArgs
    }

    val actionState = MutableStateFlow<Any?>(null)

    val balanceFlow = Fetcher(
        FetchWallet(repository, args.id, null),
        Dispatchers.IO,
        fallback = WalletFallback(repository, null)
    )

    val balanceStateFlow = ui.J_2(app.payment2.H4_2.c(balanceFlow.flow), BalanceStateTransform(this, null), 4)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val topUpOptions by lazy(WalletViewModelLambda(this, 1))

    /**
     * Stored through the SavedStateHandle, so it is restored after the process is recreated.
     */
    private var _action: WalletState by savedStateHandle.saveable { mutableStateOf(WalletState.None) }

    val action = snapshotFlow(WalletViewModelLambda(this, 2))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), WalletState.None)

    /**
     * -1 means no top-up option is selected.
     */
    private var _selectedTopUpOptionIndex: Int by savedStateHandle.saveable { mutableStateOf(-1) }

    val selectedTopUpOptionIndexFlow = snapshotFlow(WalletViewModelLambda(this, 3))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), -1)

    /**
     * Runs once per ViewModel instance, not on recomposition or configuration change.
     */
    init {
        ComposeHelper.inAppMessages().addTrigger("screen", "wallet")
        imageStore.logEvent("WALLET_OPENED")
    }

    val selectedTopUpOptionIndex: Int
        get() = _selectedTopUpOptionIndex

    fun setAction(action: WalletState) {
        _action = action
    }
}
