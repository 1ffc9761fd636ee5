package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.wallet.TopUpOptionsContent
import kotlinx.coroutines.launch
import localization.Localization
import tormevan.rider.data.payment.TopUpOption

/**
 * The wallet's top-up sheet while [sheetState] shows it: the amounts to choose from ([selected] is
 * the chosen one's index) and the button that pays it, busy while [inProgress].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopUpSheet(
    sheetState: sheet.BottomSheetState,
    inProgress: Boolean,
    onAddBalance: () -> Unit,
    options: List<TopUpOption>,
    selected: Int,
    onOptionSelected: (Int) -> Unit,
) {
    if (!sheetState.isShown) return
    val strings by Localization().resolver().collectAsState()
    val scope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = { scope.launch { sheetState.hide() } }, sheetState = sheetState.state) {
        Column {
            TopUpOptionsContent(strings, selected, options, onAddBalance, inProgress, onOptionSelected).Content(this, 0.dp)
        }
    }
}
