package app.payment2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import app.localization.Translations
import app.map.HomeViewModel
import app.nav.args.RouteArgs
import app.sharing.map.MapViewModel
import app.ui.common.localizedString
import app.ui.paint.VehicleImage
import components.PrimaryButton
import navigation.Destination as NavigationTarget
import theme.AppColors
import tormevan.app.data.vehicle.VehiclePricingResponse
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.Ride
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The sharing map's bottom panel. On top, the card of the selected vehicle (or of [lastVehicle],
 * the one it keeps while it slides out): its name and code, battery, prices, whether the rider
 * holds it, and start, reserve and more actions; a vehicle the rider rides offers ending its ride
 * instead. Below it the panel: the rider's rides in progress, each to be ended, and the group ride's
 * vehicles, adding a ride, and the payment method. The card's height goes to
 * [vehicleCardHeight] and the panel's to [bottomPanelHeight], from which the map takes its padding.
 */
@Composable
fun VehicleBottomPanel(
    lastVehicle: Ref<SharingVehicle>,
    activeRides: List<*>,
    vehicle: SharingVehicle?,
    promoBanners: List<*>,
    translations: Translations,
    mapViewModel: MapViewModel,
    reservedVehicleIds: Set<*>,
    groupRideVehicleIds: List<String>,
    hasActiveRide: Boolean,
    paymentTitle: String,
    onPaymentMethodClick: () -> Unit,
    paymentIconUrl: String?,
    paymentSubtitle: String?,
    paymentBrand: String?,
    bookingOptions: List<*>,
    onNavigate: (NavigationTarget) -> Unit,
    // The selected vehicle's type info: the card shows the type's name from the vehicle itself.
    selectedVehicleType: Any?,
    viewModel: HomeViewModel,
    vehicleCardHeight: MutableIntState,
    bottomPanelHeight: MutableIntState,
    isLoading: Boolean,
    settings: RiderSettings?,
    onScanCodeClick: () -> Unit,
    maxGroupRideVehicles: Int,
    vehicles: List<SharingVehicle>?,
    onAddRideClick: () -> Unit,
    onGroupRideVehicleClick: (Int) -> Unit,
) {
    val shown = vehicle ?: lastVehicle.value
    // While the group ride has room, one more vehicle may be started, as the map's scan button does.
    val hasRoom = groupRideVehicleIds.size < maxGroupRideVehicles
    val rides = activeRides.filterIsInstance<Ride>()
    // Ends a ride: where it would end inside a paid parking zone, once the rider confirms the map's warning.
    val endRide = { ride: Ride -> mapViewModel.onEndRideClick(EndRideArgs(ride.id), viewModel.endsInPaidParking(ride.vehicle)) }
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
    ) {
        if (shown != null) {
            val reserved = shown.reserved || reservedVehicleIds.any { it == shown.id }
            Column(
                Modifier
                    .onGloballyPositioned { vehicleCardHeight.intValue = it.size.height }
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(shown.name, style = MaterialTheme.typography.titleLarge, color = AppColors.textPrimary)
                        Text(listOfNotNull(shown.vehicleType, shown.identifier).joinToString(" · "), color = AppColors.textSecondary)
                    }
                    shown.batteryLevel?.let { Text("$it %", style = MaterialTheme.typography.titleMedium) }
                }
                // The selected vehicle's price groups once loaded; until then its own unlock and minute prices.
                val priceGroups = bookingOptions.filterIsInstance<VehiclePricingResponse.PriceGroup>()
                if (priceGroups.isEmpty()) {
                    Text(
                        localizedString(translations, "vehicle.panel.price")
                            .format(price(shown.unlockPrice), price(shown.pricePerMinute)),
                        Modifier.padding(top = 8.dp),
                        color = AppColors.textSecondary,
                    )
                }
                priceGroups.forEach { group ->
                    Row(Modifier.padding(top = 8.dp)) {
                        Text(group.name, Modifier.weight(1f), color = AppColors.textSecondary)
                        Text(group.value)
                    }
                }
                // The pricing's promotion and notice; a tap opens the promo code entry.
                promoBanners.filterIsInstance<String>().forEach { banner ->
                    Text(
                        banner,
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .background(AppColors.noticeBackground, RoundedCornerShape(8.dp))
                            .clickable {
                                onNavigate(NavigationTarget(RouteArgs.route("addPromoCodeRoute/{argumentPlaceholder}", AddPromoArgs()), RouteArgs.SINGLE_TOP, null))
                            }
                            .padding(12.dp),
                    )
                }
                val state = when {
                    reserved -> "vehicle.panel.reserved"
                    // The vehicles of the rider's own rides are not taken by another rider.
                    shown.isBlocked && shown.id.toString() !in groupRideVehicleIds -> "vehicle.panel.unavailable"
                    else -> null
                }
                state?.let { Text(localizedString(translations, it), Modifier.padding(top = 4.dp), color = AppColors.Primary) }
                Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    val ride = rides.firstOrNull { it.vehicle.id == shown.id }
                    if (ride != null) {
                        PrimaryButton({ endRide(ride) }, Modifier.weight(1f)) { Text(localizedString(translations, "end.ride.title")) }
                    } else if (!shown.isBlocked && hasRoom) {
                        PrimaryButton(
                            onClick = {
                                // The scan-to-ride flow starts only from the code on the vehicle.
                                if (settings?.scanToRideFlow == true) {
                                    onScanCodeClick()
                                } else {
                                    viewModel.onStartClick(shown)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            isLoading = isLoading,
                        ) {
                            Text(localizedString(translations, "start.ride.title"))
                        }
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                    if (!reserved && shown.available && !hasActiveRide) {
                        TextButton({
                            val args = ReservationArgs(shown.id, shown.identifier ?: shown.name)
                            onNavigate(NavigationTarget(RouteArgs.route("reservationRoute/{argumentPlaceholder}", args), RouteArgs.SINGLE_TOP, null))
                        }) {
                            Text(localizedString(translations, "vehicle.panel.reserve"))
                        }
                    }
                    TextButton({
                        mapViewModel.navigateToMoreVehicleActions(
                            MoreVehicleActionsArgs(shown.id, shown.identifier ?: shown.name, shown.name, reserved, shown.coordinates, shown.available)
                        )
                    }) {
                        Text(localizedString(translations, "vehicle.panel.more"))
                    }
                }
            }
        }
        Column(
            Modifier
                .onGloballyPositioned { bottomPanelHeight.intValue = it.size.height }
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 12.dp),
        ) {
            if (hasActiveRide) {
                // The vehicles ridden now, then those picked for the group ride that run no ride yet.
                val ridden = rides.map { it.vehicle }
                val grouped = vehicles.orEmpty()
                    .filter { it.id.toString() in groupRideVehicleIds && ridden.none { r -> r.id == it.id } }
                Text(localizedString(translations, "vehicle.panel.rides"), style = MaterialTheme.typography.titleMedium)
                (ridden + grouped).forEach { rideVehicle ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onGroupRideVehicleClick(rideVehicle.id) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(rideVehicle.name, Modifier.weight(1f))
                        rideVehicle.identifier?.let { Text(it, color = AppColors.textSecondary) }
                        rides.firstOrNull { it.vehicle.id == rideVehicle.id }?.let { ride ->
                            TextButton({ endRide(ride) }) { Text(localizedString(translations, "end.ride.title")) }
                        }
                    }
                }
                if (hasRoom && maxGroupRideVehicles > 1) {
                    TextButton(onAddRideClick) { Text(localizedString(translations, "vehicle.panel.add.ride")) }
                }
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onPaymentMethodClick)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VehicleImage(paymentIconUrl, Modifier.size(32.dp), Alignment.Center)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // An empty title: no payment method is chosen yet.
                    Text(paymentTitle.ifEmpty { localizedString(translations, "vehicle.panel.payment.choose") })
                    paymentSubtitle?.let { Text(it, color = AppColors.textSecondary) }
                }
                paymentBrand?.let { Text(it, color = AppColors.textSecondary) }
            }
        }
    }
}

private fun price(amount: Double): String = "%.2f".format(amount)
