package booking

import destinations.routeWithArgs
import fleet.FleetJoinRepository
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs

/** The bookings list's error [message], shown in the app's API error dialog. */
internal fun FleetJoinRepository.refreshBookings(message: String) =
    navigator.navigate(
        routeWithArgs("apiErrorRoute/{argumentPlaceholder}", ApiErrorDialogArgs::class.java, ApiErrorDialogArgs(message = message, dismissible = true))
    )
