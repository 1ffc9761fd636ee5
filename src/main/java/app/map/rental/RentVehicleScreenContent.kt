/*
 * Draws the rental vehicle sheet: a full-width card with rounded top corners holds the vehicle
 * card content, and a drag handle is laid over it. Most constructor values are passed straight
 * through to RentVehicleCardContent. Label, strings and callbacks are also used here, while state,
 * bottomPadding and maxWidth are used only here. A click on the handle goes to a handler built
 * from the sheet state, the coroutine scope and the callbacks. The handle's bar is drawn behind a
 * spacer from maxWidth and a 5 dp stroke.
 */
package app.map.rental

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.common.SimpleActions
import app.intercom.compose.SheetState
import app.intercom.compose.StringResolver
import app.rent.flow.VehicleLevelInfo
import app.ride.routes.ClickableModifier
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.RentVehicleModel

class RentVehicleScreenContent(
    private val label: String?,
    private val bottomPadding: Float,
    private val strings: SheetState,
    private val state: CoroutineScope,
    private val callbacks: a0.z0,
    private val theme: E0.c0_2,
    private val iconRes: Int?,
    private val text: String,
    private val carInfo: VehicleLevelInfo,
    private val vehicle: RentVehicleModel,
    private val cornerRadius: Float,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val selected: Boolean,
    private val count: Int,
    private val onClick: (Any?) -> Unit,
    private val badge: Int?,
    private val onAction: (Any?) -> Unit,
    private val date: String?,
    private val time: String?,
    private val rentInfo: RentalDates,
    private val plate: String?,
    private val startMinutes: Int?,
    private val endMinutes: Int?,
    private val weight: Float,
    private val fareInfo: StringResolver,
    private val settings: RiderSettings,
    private val startLabel: String?,
    private val endLabel: String?,
    private val statusText: String?,
    private val durationSeconds: Int?,
    private val items: List<*>,
    private val expandedIds: Set<*>,
    private val maxWidth: Float
) {

    @Composable
    operator fun invoke(scope: g0.y_2) {
        // Box children stack in order, so the handle declared after the card is drawn above it,
        // and both align to the top centre.
        Box(contentAlignment = Alignment.TopCenter) {
            // With no keys, this handler is created once and kept across recompositions.
            val cardClick = remember { SimpleActions(27) }
            // The 5 dp top padding leaves a gap above the card's top edge inside the box.
            Card(
                modifier = Modifier.fillMaxWidth().padding(top = 5.dp).ClickableModifier(onClick = cardClick),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (label != null) AppColors.cardHighlighted else AppColors.cardBackground
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
            ) {
                // Arguments are positional, so their order must match the RentVehicleCardContent
                // constructor exactly. Neighbours share types such as String?, Int? and Boolean,
                // so a swap can still compile.
                RentVehicleCardContent(
                    label, theme, strings, callbacks, iconRes, text, carInfo, vehicle, cornerRadius, enabled,
                    loading, selected, count, onClick, badge, onAction, date, time, rentInfo, plate, startMinutes,
                    endMinutes, weight, fareInfo, settings, startLabel, endLabel, statusText, durationSeconds,
                    items, expandedIds
                )(this)
            }
            // Drag handle on top of the card
            val handleClick = remember(strings, state, callbacks) { SheetHandleClick(strings, state, callbacks) }
            // bottomPadding is read directly as dp; for example, 10f puts the clickable area 10 dp
            // below the box top. The 12 dp vertical padding lies inside the click area, which
            // enlarges the touch target around the 48 dp-wide handle.
            Box(
                modifier = Modifier.padding(top = bottomPadding.dp)
                    .ClickableModifier(onClick = handleClick)
                    .padding(top = 12.dp, bottom = 12.dp)
                    .width(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // Drawing works in pixels, so 5 dp is converted with the current density, for
                // example to 12.5 px at density 2.5.
                val handleStrokePx = with(LocalDensity.current) { 5.dp.toPx() }
                // A new maxWidth, or a density change that alters the stroke, rebuilds the draw
                // action.
                val drawHandle = remember(maxWidth, handleStrokePx) { HandleDrawActions(maxWidth, handleStrokePx, 1) }
                // The spacer only reserves a 36 by 8 dp area. The visible bar comes entirely from
                // the draw-behind action.
                Spacer(Modifier.size(36.dp, 8.dp).drawBehind(drawHandle))
            }
        }
    }

}
