/*
 * Wraps the card-added dialog's route, filled with its arguments by routeWithArgs, in a Direction
 * to navigate to.
 */
package cardroutes

import destinations.routeWithArgs
import routes.Direction
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs

/** The card-added dialog's route. */
object PaymentCardAddedRoute {
    /**
     * JvmStatic lets Java callers use it without going through INSTANCE.
     */
    @JvmStatic
    fun directionFor(args: PaymentCardAddedArgs) =
        Direction(routeWithArgs("paymentCardAddedRoute/{argumentPlaceholder}", PaymentCardAddedArgs::class.java, args))
}
