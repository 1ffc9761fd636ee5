package app.navigation

import androidx.navigation.NavOptions
import app.payment2.VehicleTypeSelector
import destinations.routeWithArgs
import tormevan.app.ui.screens.rentalcarlist.CarListArgs

/** The car list (carListRoute) on the cars found for a period. */
fun carListRoute(args: CarListArgs, options: NavOptions) =
    routeWithArgs("carListRoute/{argumentPlaceholder}", CarListArgs::class.java, args, options)

/** A refused rental search: the server's title and message in the app's API error dialog. */
fun showRentError(navigator: navigation.AppNavigator, title: String?, message: String?) =
    VehicleTypeSelector.show(navigator, title, message)
