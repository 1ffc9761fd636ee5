/*
 * Builds the registration form shown after a third-party sign-in. Phone number, country, marketing
 * flag and ID photo paths live in saveable state or in the entry's savedStateHandle. Continue
 * launches RegisterUser in the composition's scope and toggles the ViewModel's isLoading flag
 * around it. On a refusal it shows the message; on success it sends FinishRegistration. A
 * LaunchedEffect turns the ViewModel's events into navigation, so the submit code never navigates
 * itself.
 */
package app.ui.compose

import account.CountryCodeProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.BackstackNavigator
import app.otp.PhoneNumberFormatter
import app.payment2.SimpleNavigator
import app.registration.CloseRegistration
import app.registration.Continue
import app.registration.FinishRegistration
import app.registration.Image
import app.registration.RegisterUser
import app.registration.RegistrationViewModel
import country.Country
import kotlinx.coroutines.launch
import tormevan.rider.R
import tormevan.rider.data.user.RegisterResponseError

/**
 * alternativeRegistration: after a Google sign-in, the phone number (in its country's form), the
 * marketing opt-in and the ID photos (scanIdRoute) finish the registration; a refusal shows the
 * server's message, a registration opens the home graph.
 */
@Composable
fun AlternativeRegistrationRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    // The ViewModel is scoped to this back stack entry, so it lives as long as the route stays on
    // the stack.
    val viewModel: RegistrationViewModel = hiltViewModel(entry)
    val loading by viewModel.isLoading.collectAsState()
    val context = LocalContext.current
    // Starts from the device's country ISO code. rememberSaveable keeps the choice across
    // configuration changes.
    var isoCode by rememberSaveable { mutableStateOf(CountryCodeProvider(context).getCountryIsoCode()) }
    // A country handed back by the country picker replaces isoCode.
    CountryResult(entry) { isoCode = it }
    // Rebuilt only when isoCode changes, so the prefix, pattern and filter always match the chosen
    // country.
    val formatter = remember(isoCode) { PhoneNumberFormatter.forCountry(isoCode) }
    var number by rememberSaveable { mutableStateOf("") }
    var marketing by rememberSaveable { mutableStateOf(false) }
    var error by rememberSaveable { mutableStateOf<String?>(null) }
    // The photo list is read from the entry's saved state under this key and is empty until
    // something stores a list there. Each string later becomes an Image.
    val images by entry.savedStateHandle.getStateFlow<List<String>>("ImagesNavigationResult", emptyList()).collectAsState()
    val scope = rememberCoroutineScope()
    // Keyed on the ViewModel, so one collector runs for as long as this screen is composed.
    // FinishRegistration opens the home graph; CloseRegistration goes through SimpleNavigator.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                FinishRegistration -> BackstackNavigator.navigate(navController)
                CloseRegistration -> SimpleNavigator.navigate(navController)
            }
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.alternative_registration_title), style = MaterialTheme.typography.headlineSmall)
        PhoneNumberRow(navController, formatter, number) { number = it }
        CheckRow(stringResource(R.string.registration_marketing), marketing) { marketing = it }
        OutlinedButton({ navController.navigate("scanIdRoute") }, Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.registration_id_photos))
        }
        error?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        Button({
            scope.launch {
                // Raising isLoading disables the button (see enabled below) while the request
                // runs. Any earlier error is cleared first.
                viewModel.isLoading.value = true
                error = null
                // Prefers the dial code from the country table. Otherwise it strips the plus from
                // the formatter's prefix, so "+44" becomes "44".
                val dialCode = Country.findByIsoCode(isoCode)?.dialCode ?: formatter.getPrefix().removePrefix("+")
                // Leading zeros are dropped from the typed number: "0712345" becomes "712345",
                // sent beside dial code "44".
                val result = RegisterUser(viewModel, Continue(dialCode, number.trimStart('0'), images.map(::Image), marketing))
                viewModel.isLoading.value = false
                if (result is RegisterResponseError) {
                    error = result.message
                } else {
                    // Only a non-error result counts as a registration: it is tracked, then
                    // FinishRegistration is sent on the ViewModel's channel.
                    viewModel.analytics.track("USER_REGISTERED")
                    viewModel.eventChannel.send(FinishRegistration)
                }
            }
        }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = number.isNotEmpty() && !loading) {
            Text(stringResource(R.string.login_continue))
        }
    }
}
