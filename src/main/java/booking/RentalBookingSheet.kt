/*
 * Draws the rental card as one column whose layout turns on whether status is exactly "BOOK". In
 * that quoting mode the period, both places and the add-on checkboxes take taps, and a book button
 * ends the card. Otherwise they are read-only, and a row of extend, damage-report and cancel
 * buttons takes the button's place. Every tap becomes a RentalVehicleSheetUiEvent passed to
 * onUiEvent, so the card holds no state of its own. The add-on ticks come from addonSelection and
 * the button's spinner from the view model's isBookingInProgress flow.
 */
package booking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.rental.RentViewModel
import app.map.rental.RentalDates
import app.ui.widgets.AppButton
import tormevan.app.ui.screens.home.rental.RentalVehicleSheetUiEvent
import tormevan.rider.R
import tormevan.rider.data.rent.Addon
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.RentalVehicle

/**
 * The rental card over the map: the quoted car ([status] "BOOK": its period, places, add-ons to
 * choose and price, and the button that books it) or the rider's rental (its car, period, places,
 * booked add-ons and what can be done with it: extend, report damage, cancel before it starts).
 * Its height goes to [onHeightChange], for the map's padding.
 */
@Composable
fun RentalBookingSheet(
    bookingId: Int,
    onHeightChange: (Int) -> Unit,
    status: String,
    price: String?,
    addons: List<Addon>,
    duration: Int,
    vehicle: RentalVehicle?,
    allowLock: Boolean,
    isLocked: Boolean,
    paymentMethodId: String?,
    corporateAccountName: String?,
    paymentInfo: String?,
    rentalMaxExtensionDate: String?,
    damageReportEnabled: Boolean,
    onUiEvent: (RentalVehicleSheetUiEvent) -> Unit,
    dates: RentalDates,
    viewModel: RentViewModel,
    specialPrice: String?,
    onShowDetails: (Boolean) -> Unit,
    selectedVehicleId: Int?,
    model: RentVehicleModel?,
    addonSelection: Set<Int>,
    rentalId: Int?,
    selectedPlanId: Int?,
    pickupBadge: String?,
    pickupZoneId: Int?,
    dropOffBadge: String?,
    dropOffZoneId: Int?,
) {
    // Any status other than the exact string "BOOK" (case included) gives the read-only rental
    // layout.
    val quoting = status == "BOOK"
    // Collected as Compose state so the book button recomposes when a booking starts or ends.
    val booking by viewModel.isBookingInProgress.collectAsState()
    // onSizeChanged reports the height in pixels, not dp, and fires again whenever the content
    // grows or shrinks, such as when add-ons appear.
    Surface(Modifier.fillMaxWidth().onSizeChanged { onHeightChange(it.height) }, tonalElevation = 4.dp) {
        Column(Modifier.navigationBarsPadding().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The model's name wins over the vehicle's; with both missing the title is empty
                // but still opens the details on tap.
                Text(model?.name ?: vehicle?.name.orEmpty(), Modifier.weight(1f).clickable { onShowDetails(true) },
                    style = MaterialTheme.typography.titleLarge)
                // While quoting, the status would only repeat "BOOK", so it is shown for a rental
                // alone.
                if (!quoting) Text(status)
            }
            vehicle?.licensePlate?.let { Text(it) }
            if (allowLock) Text(stringResource(if (isLocked) R.string.rent_card_locked else R.string.rent_card_unlocked))
            // The dates are shown as given, with each 'T' replaced by a space, so an ISO date-time
            // reads as date then time; they are not parsed, so any other format passes through
            // unchanged.
            Text(stringResource(R.string.rent_upcoming_period, dates.startDate.replace('T', ' '), dates.endDate.replace('T', ' ')),
                Modifier.fillMaxWidth().clickable(enabled = quoting) { onUiEvent(RentalVehicleSheetUiEvent.PickDates) }.padding(vertical = 4.dp))
            // A zero or negative duration hides the day count.
            if (duration > 0) Text(stringResource(R.string.rent_card_days, duration))
            // PickPlace(true) is the pickup row and PickPlace(false) the return row; both take
            // taps only while quoting.
            Place(R.string.rent_calendar_pickup, pickupBadge, pickupZoneId, quoting) { onUiEvent(RentalVehicleSheetUiEvent.PickPlace(true)) }
            Place(R.string.rent_calendar_return, dropOffBadge, dropOffZoneId, quoting) { onUiEvent(RentalVehicleSheetUiEvent.PickPlace(false)) }
            addons.forEach { addon ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The checkbox callback ignores the new value and sends a toggle by id, so the
                    // tick changes only once the parent updates addonSelection.
                    Checkbox(addon.id in addonSelection, { onUiEvent(RentalVehicleSheetUiEvent.ToggleAddon(addon.id)) }, enabled = quoting)
                    Text(addon.name, Modifier.weight(1f))
                    // A preformatted price wins; otherwise the per-day price is put into the
                    // string resource.
                    Text(addon.price ?: stringResource(R.string.rent_addon_price_per_day, addon.pricePerDay))
                }
            }
            (specialPrice ?: price)?.let { Text(it, Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.titleMedium) }
            corporateAccountName?.let { Text(it) }
            (paymentInfo ?: paymentMethodId)?.let { Text(it) }
            // Quoting ends with the book button, which shows a spinner while a booking is in
            // progress; a rental gets zero to three text buttons instead.
            if (quoting) {
                AppButton({ onUiEvent(RentalVehicleSheetUiEvent.Book) }, Modifier.fillMaxWidth(), text = stringResource(R.string.rent_card_book),
                    isLoading = booking)
            } else {
                Row {
                    // Extend shows whenever a maximum extension date is present, whatever its
                    // value.
                    if (rentalMaxExtensionDate != null) TextButton({ onUiEvent(RentalVehicleSheetUiEvent.Extend) }) { Text(stringResource(R.string.rent_extend_booking_title)) }
                    if (damageReportEnabled) TextButton({ onUiEvent(RentalVehicleSheetUiEvent.ReportDamage) }) { Text(stringResource(R.string.rent_card_report_damage)) }
                    // Cancel needs both a known rental id and the exact status "BOOKED".
                    if (rentalId != null && status == "BOOKED") TextButton({ onUiEvent(RentalVehicleSheetUiEvent.Cancel) }) { Text(stringResource(R.string.rent_cancel_booking_title)) }
                }
            }
        }
    }
}

/**
 * One place row: the label on the left and, on the right, what has been picked or a prompt to
 * choose.
 */
@Composable
private fun Place(label: Int, badge: String?, zoneId: Int?, enabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 4.dp)) {
        Text(stringResource(label), Modifier.weight(1f))
        // The badge wins, then the zone id; with a null badge and zone 12 it reads "#12", and with
        // both null it shows the choose string.
        Text(badge ?: zoneId?.let { "#$it" } ?: stringResource(R.string.rent_card_choose))
    }
}
