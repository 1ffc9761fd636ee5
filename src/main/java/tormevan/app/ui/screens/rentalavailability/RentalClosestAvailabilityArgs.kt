package tormevan.app.ui.screens.rentalavailability

/** The car model and the period asked for, whose closest free period rentalClosestAvailabilityRoute shows. */
data class RentalClosestAvailabilityArgs(val modelId: Int, val startDate: String, val endDate: String)
