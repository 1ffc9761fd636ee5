/*
 * Reads this screen's arguments from saved state, pages through the accounts for the payment they
 * name, and exposes the loaded items as a state flow. The properties depend on each other in
 * declaration order: args is decoded first, accounts uses args.paymentId, and uiState wraps the
 * paginator's flow.
 */
package tormevan.app.ui.screens.corporateaccounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiClient

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import flows.loadedValues

import json.JsonParser

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import navigation.NavigationController

import paging.Paginator

import payment.PaymentRepository

import tormevan.app.data.payment.CorporateAccountsResponse

class CorporateAccountsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController,
    paymentRepository: PaymentRepository,
) : ViewModel() {

    /**
     * Throws if the "argumentPlaceholder" key is absent; otherwise the stored string goes through
     * j1_2.d before JSON parsing into the argument type.
     */
    val args: CorporateAccountsArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(CorporateAccountsArgs::class.java).fromJson(j1_2.d(encodedArgs)) as CorporateAccountsArgs
    }

    val accounts: Paginator<CorporateAccountsResponse> = paymentRepository.paginateAccounts(args.paymentId)

    /**
     * Holds null until loadedValues emits; the upstream stays active for 5000 ms after the last
     * subscriber leaves, so a short gap in collection does not restart paging.
     */
    val uiState = loadedValues(accounts.flow).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}
