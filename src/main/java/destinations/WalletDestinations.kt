/*
 * Builds navigation commands for the wallet, payment method and add-promo-code screens. Each
 * serializes its screen's arguments to JSON and URL-encodes them into the route's placeholder. All
 * of them go through routeWithArgs and one shared Moshi instance. The Route objects wrap the same
 * commands in a Direction.
 */
package destinations

import android.net.Uri
import androidx.navigation.NavOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import navigation.NavigationCommand
import routes.Direction
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs

/**
 * The polymorphic factory is added first and the reflective Kotlin adapter last, so registered
 * adapters take precedence.
 */
private val moshi = Moshi.Builder().add(network.ResponseAdapters.polymorphicFactory).addLast(KotlinJsonAdapterFactory()).build()

/** The route [pattern] with its placeholder filled by [args] as encoded JSON. */
fun <T : Any> routeWithArgs(pattern: String, type: Class<T>, args: T, options: NavOptions? = null): NavigationCommand =
    NavigationCommand.ToRoute(
        pattern.replace("{argumentPlaceholder}", Uri.encode(moshi.adapter(type).toJson(args))),
        options?.shouldLaunchSingleTop() == true,
    )

/**
 * Of the options, routeWithArgs keeps only launch-single-top; null options open the route without
 * it.
 */
fun addPromoDestination(args: AddPromoArgs, options: NavOptions? = null) =
    routeWithArgs("addPromoCodeRoute/{argumentPlaceholder}", AddPromoArgs::class.java, args, options)

fun paymentMethodDestination(args: PaymentMethodArgs, options: NavOptions? = null) =
    routeWithArgs("paymentMethodRoute/{argumentPlaceholder}", PaymentMethodArgs::class.java, args, options)

object WalletDestination {
    fun create(args: WalletArgs, options: NavOptions? = null) =
        routeWithArgs("walletRoute/{argumentPlaceholder}", WalletArgs::class.java, args, options)
}

/** The payment method screen's route, as a [Direction]. */
object PaymentMethodRoute {
    @JvmStatic
    fun directionFor(args: PaymentMethodArgs) = Direction(paymentMethodDestination(args))
}

/** The add-promo-code screen's route, as a [Direction]. */
object AddPromoRoute {
    @JvmStatic
    fun directionFor(args: AddPromoArgs) = Direction(addPromoDestination(args))
}
