package common

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.routes.CorporateAccountsScreen
import app.ui.payments.CorporateAccountsViewModel

/** The corporate accounts screen under the name the graph's route content uses; no model given: the screen's own. */
object RouteScreen {
    @JvmStatic
    @Composable
    fun show(viewModel: CorporateAccountsViewModel?) = CorporateAccountsScreen(viewModel ?: hiltViewModel())
}
