/*
 * Shows a searchable list of countries from the ChooseCountryViewModel. The text field writes the
 * query straight into the ViewModel's searchQuery. The list shows whatever the ViewModel's
 * countries flow emits, and each tap goes to onCountryClick.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.country.ChooseCountryViewModel
import tormevan.rider.R

/** chooseCountryRoute: the countries, found by what is typed; a tap hands the country back to the screen below. */
@Composable
fun ChooseCountryRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    // The ViewModel is scoped to this back stack entry, so the query survives recomposition and
    // configuration changes.
    val viewModel: ChooseCountryViewModel = hiltViewModel(entry)
    val query by viewModel.searchQuery.collectAsState()
    val countries by viewModel.countries.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.choose_country_title), style = MaterialTheme.typography.headlineSmall)
        // Every keystroke replaces searchQuery. The field reads the value back through the
        // collected state, so the ViewModel is the single source of the text.
        OutlinedTextField(query, { viewModel.searchQuery.value = it }, Modifier.fillMaxWidth().padding(vertical = 16.dp),
            label = { Text(stringResource(R.string.choose_country_search)) }, singleLine = true)
        LazyColumn {
            // Each row reads as the country name followed by its dial code, for example a dial
            // code of 44 gives "+44". The whole row is clickable.
            items(countries) { country ->
                Text("${ChooseCountryViewModel.name(country)} +${country.dialCode}",
                    Modifier.fillMaxWidth().clickable { viewModel.onCountryClick(country) }.padding(vertical = 12.dp))
            }
        }
    }
}
