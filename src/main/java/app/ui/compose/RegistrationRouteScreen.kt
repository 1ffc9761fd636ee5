/*
 * Builds the sign-up form from the ViewModel's state flows and sends typed values and checkbox
 * changes straight back to it. Results from other routes come in through the entry's
 * savedStateHandle and a country callback. The ViewModel's RegistrationAction events, the terms
 * link and Log in all go through one remembered NavRouteHandler. Sign up itself is handled here:
 * it requests an SMS code for the formatted phone number and opens phoneConfirmationRoute with the
 * returned token, keeping any failure's message in a saveable error state.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.otp.PhoneNumberFormatter
import app.dispatch2.NavRouteHandler
import app.signup.RegistrationAction
import app.signup.RegistrationLogin
import app.signup.RegistrationWebView
import app.signup.SignUpViewModel
import kotlinx.coroutines.launch
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import tormevan.rider.R

/**
 * registrationRoute: name, e-mail, the phone number in its country's form (chooseCountryRoute gives
 * another country), the terms, the marketing opt-in and the ID photos (scanIdRoute). Sign up asks the
 * backend for a code for the number; the code's screen hands back the proven number's token, with
 * which the ViewModel registers the rider and leads home. With the settings' Google client id, Google's
 * sign-in leads a known rider home and a new one to the alternative registration. The terms' link and
 * Log in (a rider with an account) go through the graph's registration handler, as the form's steps do.
 */
@Composable
fun RegistrationRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: SignUpViewModel = hiltViewModel(entry)
    val handle = entry.savedStateHandle
    // Both results are read as state so the effect below reruns whenever either key is written;
    // handleNavigationResults then reads the handle itself.
    val verified by handle.getStateFlow<String?>("PhoneNumberVerifiedNavigationResult", null).collectAsState()
    val images by handle.getStateFlow<List<String>?>("ImagesNavigationResult", null).collectAsState()
    LaunchedEffect(verified, images) { viewModel.handleNavigationResults(handle) }
    CountryResult(entry) { viewModel.updateCountryIsoCode(it) }
    val country by viewModel.selectedCountry.collectAsState()
    val name by viewModel.nameField.collectAsState()
    val email by viewModel.emailField.collectAsState()
    val phone by viewModel.phoneNumberField.collectAsState()
    val terms by viewModel.isTermsCheckboxChecked.collectAsState()
    val termsError by viewModel.isTermsErrorVisible.collectAsState()
    val marketing by viewModel.isMarketingEmailsChecked.collectAsState()
    val enabled by viewModel.isSignUpEnabled.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    // Rebuilt only when the country changes; with no country chosen, the formatter gets an empty
    // ISO code.
    val formatter = remember(country) { PhoneNumberFormatter.forCountry(country?.isoCode ?: "") }
    val context = LocalContext.current
    val component = (context.applicationContext as RiderApplication).component
    val phones = component.phoneRepository
    val googleLoading by viewModel.isGoogleSignInLoading.collectAsState()
    // The form's steps go through the graph's registration handler.
    val handler = remember(navController) { NavRouteHandler(navController, 15) }
    LaunchedEffect(viewModel) {
        // Only RegistrationAction events are acted on; any other event from the flow is dropped.
        viewModel.events.collect { event -> if (event is RegistrationAction) handler.invoke(event) }
    }
    // When settings is null, neither the terms link nor the Google button shows.
    val settings = component.sessionStore.settingsFlow().collectAsState().value
    val scope = rememberCoroutineScope()
    // Saveable, so a shown error survives a configuration change.
    var error by rememberSaveable { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        Text(stringResource(R.string.registration_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(name.value, viewModel::onNameChanged, Modifier.fillMaxWidth().padding(top = 16.dp),
            label = { Text(stringResource(R.string.registration_name)) }, singleLine = true)
        OutlinedTextField(email.value, viewModel::onEmailChanged, Modifier.fillMaxWidth().padding(top = 8.dp),
            label = { Text(stringResource(R.string.registration_email)) }, singleLine = true)
        PhoneNumberRow(navController, formatter, phone.value, viewModel::onPhoneNumberChanged)
        CheckRow(stringResource(R.string.registration_terms), terms) {
            viewModel.setTermsCheckboxChecked(it)
            // Ticking or unticking the box hides the terms error again.
            viewModel.isTermsErrorVisible.value = false
        }
        settings?.termsLink?.let { link ->
            val title = stringResource(R.string.legal_docs_terms)
            TextButton({ handler.invoke(RegistrationWebView(link, title)) }) { Text(title) }
        }
        if (termsError) Text(stringResource(R.string.registration_terms_error), color = MaterialTheme.colorScheme.error)
        CheckRow(stringResource(R.string.registration_marketing), marketing, viewModel::setMarketingEmailsChecked)
        OutlinedButton({ navController.navigate("scanIdRoute") }, Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.registration_id_photos))
        }
        error?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        // Disabled while loading; otherwise enabled when the ViewModel allows sign-up or the terms
        // are unticked, so a tap can still reveal the terms error.
        Button({
            // With the terms box unticked, a tap only shows the terms error and makes no request.
            if (!terms) {
                viewModel.isTermsErrorVisible.value = true
            } else {
                scope.launch {
                    // Clears the last error before each request, so a retry that succeeds leaves
                    // no old message.
                    error = null
                    // The backend gives the retry delay in seconds and the route takes
                    // milliseconds, so 30 becomes 30000; the trailing false is passed to
                    // PhoneConfirmationArgs as it is.
                    runCatching { phones.requestSmsCode(formatter.format(phone.value)) }
                        .onSuccess { navController.navigate(phoneConfirmationRoute(PhoneConfirmationArgs(it.token, it.retryAfterSeconds * 1000L, false))) }
                        .onFailure { error = errors.errorMessage(it) }
                }
            }
        }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = !loading && (enabled == true || !terms)) {
            Text(stringResource(R.string.registration_sign_up))
        }
        val googleClientId = settings?.googleSignInServerClientId
        // The Google button appears only when settings carry a client id, and it is disabled while
        // that sign-in is loading.
        if (googleClientId != null) {
            OutlinedButton({ viewModel.onGoogleSignInClick(googleClientId, context) }, Modifier.fillMaxWidth().padding(top = 8.dp),
                enabled = !googleLoading) {
                Text(stringResource(R.string.registration_google))
            }
        }
        TextButton({ handler.invoke(RegistrationLogin) }, Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.login_title))
        }
    }
}

/**
 * A checkbox with its label beside it; only the box reacts to taps, not the text.
 */
@Composable
internal fun CheckRow(text: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onChange)
        Text(text)
    }
}

/** phoneConfirmationRoute with [args] as its JSON argument, as LoginViewModel opens it. */
internal fun phoneConfirmationRoute(args: PhoneConfirmationArgs): String {
    // Encodes the args to JSON with a fresh Moshi adapter, then URL-encodes the result so quotes,
    // braces and slashes can't split the route path; for example, {"a":1} becomes
    // %7B%22a%22%3A1%7D.
    val json = com.squareup.moshi.Moshi.Builder().build().adapter(PhoneConfirmationArgs::class.java).toJson(args)
    return "phoneConfirmationRoute/" + java.net.URLEncoder.encode(json, "utf-8")
}
