/*
 * Holds the promo-code text field and the flow for redeeming a code. The typed text is a saveable
 * Compose state exposed as a StateFlow. Submitting sets a loading flag and runs the repository
 * call through launchScope.execute. On success it clears the field, shows the redeemed dialog with
 * the returned message and refreshes the user. On error it only clears the loading flag.
 */
package tormevan.app.ui.screens.addpromocode

import account.AccountRepository
import analytics.Analytics
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import api.ApiClient
import com.onesignal.z3_2
import dialog.PromoCodeRedeemedDialogData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import promocode.PromoCodeRepository
import tormevan.app.data.user.PromoCodeResponse
import user.refreshUser
import viewmodel.BaseViewModel
import viewmodel.ViewStateHolder

@OptIn(SavedStateHandleSaveableApi::class)
internal class AddPromoCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val apiClient: ApiClient,
    private val launchScope: AccountRepository,
    private val promoCodeRepository: PromoCodeRepository,
) : BaseViewModel<AddPromoCodeViewModel.AddPromoCodeViewState>() {

    private var _promoCode by savedStateHandle.saveable { mutableStateOf("") }
    val promoCodeState =
        snapshotFlow { _promoCode }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    init {
        z3_2.e("promo_code")
    }

    /**
     * The initial load is handed to PromoCodeInitializer, launched in the coroutine context that
     * the holder supplies.
     */
    override val state = ViewStateHolder(
        scope = viewModelScope,
        initialValue = AddPromoCodeViewState(),
        initializer = { context ->
            CoroutineScope(context).launch(block = PromoCodeInitializer(this@AddPromoCodeViewModel, null))
        },
    )

    fun updatePromoCode(promoCode: String) {
        // Input longer than 128 characters is dropped rather than cut short, so the field keeps
        // its previous value; for example, pasting 129 characters changes nothing.
        if (promoCode.length <= 128) {
            Snapshot.withMutableSnapshot {
                _promoCode = promoCode
            }
        }
    }

    fun onSubmitButtonClick(promoCode: String?, appVersion: String) {
        updateState(null) { copy(isSubmitButtonLoading = true) }
        // A null promoCode falls back to the typed field text, and first() waits only for the
        // repository flow's first emission.
        launchScope.execute<PromoCodeResponse>(
            scope = viewModelScope,
            call = { promoCodeRepository.addPromoCode(promoCode ?: _promoCode, appVersion).first() },
            onSuccessAction = { promoCodeResponse ->
                analytics.logEvent("PROMO_CODE_SUCCESSFULLY_ENTERED")
                Snapshot.withMutableSnapshot {
                    // The field is cleared only on success, so after a failed attempt the entered
                    // code stays for another try.
                    _promoCode = ""
                }
                updateState(null) {
                    copy(
                        promoCodeRedeemedDialogData = PromoCodeRedeemedDialogData(
                            true,
                            promoCodeResponse.message,
                        ),
                        isSubmitButtonLoading = false,
                    )
                }
                refreshUser()
            },
            onErrorAction = {
                updateState(null) {
                    // Only the loading flag is reset here; any earlier dialog data is left
                    // unchanged.
                    copy(
                        isSubmitButtonLoading = false,
                    )
                }
                false
            },
        )
    }

    data class AddPromoCodeViewState(
        val isSubmitButtonLoading: Boolean = false,
        val promoCodeRedeemedDialogData: PromoCodeRedeemedDialogData = PromoCodeRedeemedDialogData(),
        val dialog: Nothing? = null,
    ) : ViewStateHolder.ViewState
}
