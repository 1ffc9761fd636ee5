/*
 * Builds the add-payment-card route, with AddPaymentCardArgs filling its placeholder and optional
 * navigation options.
 */
package screens

import androidx.navigation.NavOptions
import destinations.routeWithArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs

fun addPaymentCardDestination(args: AddPaymentCardArgs, options: NavOptions? = null) =
    routeWithArgs("addPaymentCardRoute/{argumentPlaceholder}", AddPaymentCardArgs::class.java, args, options)
