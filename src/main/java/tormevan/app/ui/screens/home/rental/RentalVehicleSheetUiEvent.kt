package tormevan.app.ui.screens.home.rental

/** What the rider asks of the rental card: book the quoted car, or act on the running rental. */
sealed interface RentalVehicleSheetUiEvent {
    data object Book : RentalVehicleSheetUiEvent
    data class ToggleAddon(val addonId: Int) : RentalVehicleSheetUiEvent
    data object PickDates : RentalVehicleSheetUiEvent
    data class PickPlace(val isPickup: Boolean) : RentalVehicleSheetUiEvent
    data object Extend : RentalVehicleSheetUiEvent
    data object ReportDamage : RentalVehicleSheetUiEvent
    data object Cancel : RentalVehicleSheetUiEvent
}
