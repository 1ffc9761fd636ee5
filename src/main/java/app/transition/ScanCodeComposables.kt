/*
 * Draws the code scanner's controls from the view model's UI state: a title, a flash switch and a
 * button for typing the code instead. The title comes from the state and falls back to a string
 * resource that depends on whether the args ask for a promo code. The switch writes straight back
 * into that same state. The button hands off to the view model. The private lambda is exposed to
 * Java as ScanCodeComposables.INSTANCE.
 */
package app.transition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import tormevan.app.ui.screens.codescan.ScanCodeViewModel
import tormevan.rider.R

/** The code scanner of scanCodeRoute: what it reads (a vehicle's code or a promo code), the flash, typing the code instead. */
private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ScanCodeViewModel = hiltViewModel()
    val state by viewModel.uiStateFlow.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // A non-empty title in the state always wins, and the resource is read only when the
        // state's title is empty.
        val title = state.title.ifEmpty {
            stringResource(if (viewModel.args.isPromoCode) R.string.scan_code_promo_title else R.string.scan_code_title)
        }
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.scan_code_flash), Modifier.padding(end = 8.dp))
            // The switch keeps no state of its own. It shows isFlashOn and sends each toggle
            // through update with copy, so the new position appears only once the state flow
            // carries it.
            Switch(state.isFlashOn, { on -> viewModel.uiStateFlow.update { copy(isFlashOn = on) } })
        }
        // Without the camera the code is typed in (codeInputRoute).
        TextButton(viewModel::onTypeCodeClick, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.scan_code_type)) }
    }
}

/**
 * The companion's JvmField makes the private lambda a static field. Java code can then read
 * ScanCodeComposables.INSTANCE without creating an instance.
 */
class ScanCodeComposables {
    companion object {
        @JvmField
        val INSTANCE = content
    }
}
