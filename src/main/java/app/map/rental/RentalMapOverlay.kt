/*
 * Lays the rental home's controls over the map and reports their measured heights back through the
 * two MutableIntState holders, which the caller turns into map padding. Each height is written
 * from onSizeChanged, so it follows every relayout of its bar.
 */
package app.map.rental

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.widgets.AppButton
import config.ScreenConfig
import home.SheetContent
import tormevan.rider.R
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * What the rental home shows over its map: a top bar (back; while a car is quoted, back drops the
 * quote and close ends the booking) and, at the bottom, the notice of [sheetContent] with its
 * action. The bars' heights go to [topBarHeight] and [bottomBarHeight], for the map's padding.
 */
@Composable
fun RentalMapOverlay(
    sheetContent: SheetContent?,
    screenConfig: ScreenConfig,
    onSheetAction: (SheetContent) -> Unit,
    topBarHeight: MutableIntState,
    bottomBarHeight: MutableIntState,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onHideDetails: () -> Unit,
    onCloseClick: () -> Unit,
    bookingResponse: State<AvailableBookingResponseSuccess?>,
) {
    // Read from State, so the back action and the close button follow the quote each time it
    // changes.
    val quoted = bookingResponse.value != null
    Box(Modifier.fillMaxSize()) {
        val top = if (screenConfig.edgeToEdge) Modifier.statusBarsPadding() else Modifier
        // onSizeChanged sits inside statusBarsPadding, so the height it reports leaves out the
        // status bar inset.
        Row(top.fillMaxWidth().padding(horizontal = 8.dp).onSizeChanged { topBarHeight.intValue = it.height },
            verticalAlignment = Alignment.CenterVertically) {
            TextButton({
                onHideDetails()
                // onHideDetails runs first either way; then a quote is dropped through onClose,
                // and otherwise the screen goes back.
                if (quoted) onClose() else onBack()
            }) { Text(stringResource(R.string.back)) }
            if (quoted) {
                // A weighted spacer pushes the close button to the bar's end.
                Box(Modifier.weight(1f))
                TextButton(onCloseClick) { Text(stringResource(R.string.rent_addon_close)) }
            }
        }
        if (sheetContent != null) {
            Card(Modifier.align(Alignment.BottomCenter).navigationBarsPadding().fillMaxWidth().padding(16.dp)
                .onSizeChanged { bottomBarHeight.intValue = it.height }) {
                Column(Modifier.padding(16.dp)) {
                    sheetContent.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                    Text(sheetContent.message, Modifier.padding(vertical = 8.dp))
                    AppButton({ onSheetAction(sheetContent) }, Modifier.fillMaxWidth(), text = sheetContent.actionLabel)
                }
            }
        } else {
            // With no card there is nothing to measure, so the last height would remain; this
            // resets it to 0 after each composition without a sheet.
            SideEffect { bottomBarHeight.intValue = 0 }
        }
    }
}
