package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The main button with a text label, under the payment screens' parameter names. */
@Composable
fun PrimaryButton(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier, isLoading: Boolean) =
    components.PrimaryButton(onClick, modifier, enabled, text, 48.dp, isLoading)
