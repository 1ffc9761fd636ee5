/*
 * Builds the state for a corporate accounts screen. It decodes navigation arguments from the saved
 * state, then builds a paged loader for that account from the repository. It exposes the loader's
 * items, mapped for the UI, as a state flow whose initial value is null.
 */
package app.ui.payments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v0_2
import composables.FlowMappers
import corporateaccounts.AccountsLoader
import corporateaccounts.AccountsRefresher
import corporateaccounts.CorporateAccountsRepository
import json.JsonConfig
import json.JsonParser
import loading.LoadMode
import paging.PagedLoader
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs
import session.SessionStore
import tracking.AnalyticsTracker
import java.net.URLDecoder
import ui.FlowOps
import ui.SharingStarts

class CorporateAccountsViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsTracker,
    val sessionStore: SessionStore,
    corporateAccountsOrchestrator: CorporateAccountsRepository,
) : ViewModel() {

    /**
     * This runs at construction. An absent argument throws there, and the stored string is
     * URL-decoded as UTF-8 before it is parsed as JSON.
     */
    val args: CorporateAccountsArgs = run {
        val jsonParser = JsonParser(JsonConfig(0))
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decoded = URLDecoder.decode(encoded, "utf-8")
        jsonParser.adapter(CorporateAccountsArgs::class.java).fromJson(decoded) as CorporateAccountsArgs
    }

    /**
     * This must stay below args and above uiState, because Kotlin runs property initializers in
     * declaration order and each of these reads the one before it.
     */
    val pagedLoader = run {
        val accountId = args.accountId
        val loader = AccountsLoader(corporateAccountsOrchestrator, accountId, null)
        val refresher = AccountsRefresher(corporateAccountsOrchestrator, null)
        val loadMode = LoadMode.initial
        PagedLoader(loader, loadMode, null, refresher, 20)
    }

    val uiState = FlowOps.stateIn(FlowMappers.toUiFlow(pagedLoader.items), v0_2.i(this), SharingStarts.whileSubscribed(2, 5000L), null)
}
