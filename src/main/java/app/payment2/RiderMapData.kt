package app.payment2

import tormevan.core.data.map.Coordinates
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.database.zone.ParkingLimit

/** The sharing map's models as its screen reads them. */

/** Minimal UI: the menu and location buttons move from the top bar to the compact controls at the side. */
fun RiderSettings.isMinimalUi(): Boolean = mapSideButtonsFlow

/** true: the large scan button at the bottom; false: the small one under the location button; null: neither. */
val RiderSettings.largeScanButton: Boolean? get() = scanButtonBottom

fun SharingVehicle.stationId(): Int? = stationId

fun SharingVehicle.coordinates(): Coordinates = coordinates

fun HiddenVehicle.coordinates(): Coordinates = location

fun ParkingLimit.limit(): Int = limit

/** The group ride keeps its vehicles' ids as text (as the sharing map's selection does). */
operator fun List<String>.contains(vehicleId: Int): Boolean = contains(vehicleId.toString())

/** true: the vehicle markers are drawn as small pins. */
val RiderSettings.markerIconStyle: Boolean get() = smallMapPinsEnabled

/** The payment method row's title, subtitle ("•••• 4242" for a card, the balance for the wallet) and icon. */
val PaymentMethod.title: String get() = label

val PaymentMethod.subtitle: String?
    get() = last4?.let { "\u2022\u2022\u2022\u2022 $it" } ?: balance?.let { String.format(java.util.Locale.US, "%.2f %s", it, currency.orEmpty()).trim() }
