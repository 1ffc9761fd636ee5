/*
 * Shows the SMS code entry. The typed code lives in rememberSaveable, so it survives recreation.
 * After each edit it is handed to the view model as six slots. A resend countdown line appears
 * while the view model's seconds are positive. The confirm button's enabled flag comes from the
 * view model's view state.
 */
package phoneconfirmation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationViewModel
import tormevan.rider.R

/**
 * The SMS code screen of phoneConfirmationRoute: the code's digits, verified at the backend (the screen
 * below gets the proven number's token; a refusal opens the API error dialog); the resend countdown.
 */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: PhoneConfirmationViewModel = hiltViewModel()
    val seconds by viewModel.resendSecondsFlow.collectAsState()
    val state by viewModel.viewState().collectAsState()
    var code by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.phone_confirmation_title), style = MaterialTheme.typography.headlineSmall)
        // Non-digits are dropped and the text is cut to six characters, so pasting "12-34 567"
        // leaves "123456".
        OutlinedTextField(code, { text ->
            code = text.filter(Char::isDigit).take(6)
            // The view model always gets six slots, one digit or null each: "123" becomes ["1",
            // "2", "3", null, null, null].
            viewModel.updateSmsCode(List(6) { code.getOrNull(it)?.toString() })
        }, Modifier.fillMaxWidth().padding(top = 16.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
        // Shown only while the countdown is above zero; at zero the line disappears.
        if (seconds > 0) Text(stringResource(R.string.phone_confirmation_resend_in, seconds), Modifier.padding(top = 8.dp))
        // Pressing is possible only when the state allows continuing and no check is loading, so
        // presses during a running verification do nothing.
        Button(viewModel::verifySmsCode, Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = state.isContinueButtonEnabled && !state.isContinueButtonLoading) {
            Text(stringResource(R.string.phone_confirmation_confirm))
        }
    }
}

class PhoneConfirmationComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
