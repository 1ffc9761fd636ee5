/*
 * Shows the profile from a ProfileViewModel's state holder. A spinner appears while loading, then
 * the non-empty name, email and phone lines. A fixed set of buttons below navigates to the
 * profile's dialog routes.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import tormevan.app.ui.screens.profile.ProfileViewModel
import tormevan.rider.R

/** profileRoute: the rider as the backend has them, and the profile graph's dialogs (language, legal documents, log out, delete the account). */
@Composable
fun ProfileRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: ProfileViewModel = hiltViewModel(entry)
    // The ViewModel exposes a state holder whose own state flow is collected here.
    val state by viewModel.state.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.profile_title), style = MaterialTheme.typography.headlineSmall)
        // The loading spinner takes the place of the detail lines.
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(top = 16.dp))
        } else {
            // Empty values are skipped. A profile with no email shows just two lines, name then
            // phone.
            for (line in listOf(state.name, state.emailTextField.text, state.phoneNumber).filter { it.isNotEmpty() }) {
                Text(line, Modifier.padding(top = 8.dp))
            }
        }
        // The four buttons are drawn whether or not the profile has loaded. Each pairs a string
        // resource with the route it opens.
        for ((text, route) in listOf(R.string.profile_language to "changeLanguageRoute", R.string.legal_docs_title to "legalDocsRoute",
            R.string.profile_logout to "logoutRoute", R.string.profile_delete_account to "deleteAccountRoute")) {
            TextButton({ navController.navigate(route) }, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(stringResource(text)) }
        }
    }
}
