/*
 * Deletes the corporate account named in the route arguments, then returns to the accounts list
 * with a result. deleteInProgressHolder serves both as the busy flag, exposed as
 * deleteInProgressFlow and isLoading, and as the guard against starting a second delete.
 */
package tormevan.app.ui.screens.corporateaccountdelete

import account.AccountRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import flowext.asStateFlow
import json.JsonParser
import navigation.NavigationController
import navigation.NavigationCommand
import androidx.lifecycle.viewModelScope
import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import payment.PaymentRepository
import state.MutableStates

class DeleteCorporateAccountViewModel(
    savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val paymentRepository: PaymentRepository,
    val tracker: NavigationController,
    val accountRepository: AccountRepository
) : ViewModel() {
    val args: DeleteCorporateAccountArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // If the argument entry is missing, construction throws.
        parser.adapter(DeleteCorporateAccountArgs::class.java).fromJson(j1_2.d(encodedArgs))
    }

    val deleteInProgressHolder = MutableStates.of(false)
    val deleteInProgressFlow = deleteInProgressHolder.asStateFlow()

    /** The same flag under the name the other version's handlers use. */
    @JvmField val isLoading = deleteInProgressHolder

    /**
     * Deletes the account; the corporate accounts list is told (CorporateAccountUpdatedResult) and
     * shown again. A refusal shows the API error; the dialog stays, no longer busy.
     */
    fun onDeleteClick() {
        // A tap while a delete is still running is ignored.
        if (deleteInProgressHolder.value) return
        deleteInProgressHolder.value = true
        viewModelScope.launch {
            try {
                paymentRepository.deleteCorporateAccount(args.accountId)
                // Inclusive false pops back to the accounts list route but keeps that screen, and
                // hands it true under CorporateAccountUpdatedResult.
                tracker.navigate(NavigationCommand.PopBackStack("corporateAccountsRoute/{argumentPlaceholder}", false,
                    NavigationCommand.NavigationResult(true, "CorporateAccountUpdatedResult", null)))
            } catch (e: Exception) {
                // Rethrown so that cancellation is not shown as an API error.
                if (e is CancellationException) throw e
                tracker.navigate(apiErrorDestination(e))
            } finally {
                // Runs after success, failure or cancellation, so the flag is cleared whenever the
                // coroutine ends.
                deleteInProgressHolder.value = false
            }
        }
    }
}
