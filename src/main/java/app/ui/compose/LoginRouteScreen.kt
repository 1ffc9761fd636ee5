package app.ui.compose

import account.CountryCodeProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.LoginAction
import app.country.ChooseCountryViewModel
import app.dispatch2.NavRouteHandler
import app.home.BackstackNavigator
import app.otp.PhoneNumberFormatter
import tormevan.app.ui.screens.login.LoginViewModel
import tormevan.rider.R

/**
 * loginRoute: the rider's phone number, shown in the form of the chosen country (the device's
 * country until chooseCountryRoute gives another); Continue asks the backend for a login code, and
 * the ViewModel opens the code's screen, whose confirmed code leads home.
 */
@Composable
fun LoginRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: LoginViewModel = hiltViewModel(entry)
    val state by viewModel.viewState().collectAsState()
    val context = LocalContext.current
    var isoCode by rememberSaveable { mutableStateOf(CountryCodeProvider(context).getCountryIsoCode()) }
    CountryResult(entry) { isoCode = it }
    val formatter = remember(isoCode) { PhoneNumberFormatter.forCountry(isoCode) }
    var number by rememberSaveable { mutableStateOf("") }
    // The code's screen hands back the proven number's token once the session is stored: the sign-in
    // screen leaves (the graph's LoginAction) and the home graph opens in place of the registration graph.
    val verified by entry.savedStateHandle.getStateFlow<String?>("PhoneNumberVerifiedNavigationResult", null).collectAsState()
    LaunchedEffect(verified) {
        if (verified == null) return@LaunchedEffect
        NavRouteHandler(navController, 9).invoke(LoginAction)
        BackstackNavigator.navigate(navController)
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
        PhoneNumberRow(navController, formatter, number) { number = it }
        state.userNotFound?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        Button({ viewModel.onContinueClick(formatter.format(number)) }, Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = number.isNotEmpty() && !state.isContinueButtonLoading) {
            Text(stringResource(R.string.login_continue))
        }
    }
}

/** The country button (it opens chooseCountryRoute) and the number typed, in [formatter]'s form. */
@Composable
internal fun PhoneNumberRow(navController: NavController, formatter: PhoneNumberFormatter, number: String, onChange: (String) -> Unit) {
    Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton({ navController.navigate("chooseCountryRoute") }) { Text("${formatter.getCode()} ${formatter.getPrefix()}") }
        OutlinedTextField(number, { onChange(formatter.filter(it)) }, Modifier.weight(1f),
            label = { Text(stringResource(R.string.login_phone_number)) }, placeholder = { Text(formatter.getPattern()) },
            visualTransformation = formatter.getTransformation(), singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
    }
}

/** Hands the country that chooseCountryRoute gave back to [entry] (its ISO code) to [onCountry], once. */
@Composable
internal fun CountryResult(entry: NavBackStackEntry, onCountry: (String) -> Unit) {
    val chosen by entry.savedStateHandle.getStateFlow<String?>(ChooseCountryViewModel.RESULT_KEY, null).collectAsState()
    LaunchedEffect(chosen) {
        chosen?.let {
            onCountry(it)
            entry.savedStateHandle[ChooseCountryViewModel.RESULT_KEY] = null
        }
    }
}
