/*
 * Draws the corporate-accounts list from the view model's uiState, with a check beside the account
 * whose id equals accountId in the screen's arguments. A row tap and the add button both go
 * through open, which builds corporateAccountRoute from CorporateAccountArgs and navigates with
 * NavigationHost's controller. A row passes its id, and the add button passes null.
 */
package app.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nav.args.RouteArgs
import routing.NavigationHost
import app.ui.payments.CorporateAccountsViewModel
import tormevan.app.ui.screens.corporateaccount.CorporateAccountArgs
import tormevan.rider.R

/**
 * The corporate accounts of corporateAccountsRoute: the list (the chosen one marked), a row opens
 * that account in corporateAccountRoute, the last button creates one there.
 */
@Composable
fun CorporateAccountsScreen(viewModel: CorporateAccountsViewModel) {
    val accounts by viewModel.uiState.collectAsState()
    val navController = NavigationHost.LocalNavController.current
    val open = { id: Int? ->
        navController.navigate(RouteArgs.route("corporateAccountRoute/{argumentPlaceholder}", CorporateAccountArgs(id)))
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.corporate_accounts_title), Modifier.padding(bottom = 8.dp))
        // weight(1f) gives the list the remaining height, keeping the add button at the bottom of
        // the column.
        LazyColumn(Modifier.weight(1f)) {
            // orEmpty() shows an empty list while uiState is still null.
            items(accounts.orEmpty()) { account ->
                val chosen = if (account.id == viewModel.args.accountId) " ✓" else ""
                Text(account.name + chosen, Modifier.fillMaxWidth().clickable { open(account.id) }.padding(vertical = 12.dp))
            }
        }
        TextButton(onClick = { open(null) }) { Text(stringResource(R.string.corporate_account_add)) }
    }
}
