/*
 * Holds the arguments of the insufficient-funds screen and turns its three button actions into
 * navigation commands. The arguments are decoded once, during construction, so every click handler
 * reads the same args.
 */
package app.wallet.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import decoding.ArgumentDecoder
import decoding.DecoderConfig
import destinations.WalletDestination
import destinations.paymentMethodDestination
import navigation.NavigationCommand
import app.routing.NavigationResult
import navigation.AppNavigator
import repository.FundsRepository
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import java.net.URLDecoder

class InsufficientFundsViewModel(
    appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    fundsRepository: FundsRepository
) : ViewModel() {

    val repository: FundsRepository = fundsRepository

    val navigator: AppNavigator = appNavigator

    val args: InsufficientFundsArgs

    init {
        val argumentDecoder = ArgumentDecoder(DecoderConfig(0))
        // The saved-state key has the same name as the {argumentPlaceholder} segment of this
        // screen's route. If the key is missing, the constructor throws and no view model is
        // created.
        val str = savedStateHandle.get<String>("argumentPlaceholder")
        if (str == null) {
            throw Throwable("argumentPlaceholder not set")
        }

        // The stored string is URL-decoded as UTF-8 before ArgumentDecoder parses it. The cast
        // fails if the decoder yields a type other than InsufficientFundsArgs.
        val decode = URLDecoder.decode(str, "utf-8")
        this.args = argumentDecoder.forClass(InsufficientFundsArgs::class.java).decode(decode) as InsufficientFundsArgs
    }

    /** Pays the missing amount: on the payment method screen when the args say so, else in the wallet. */
    fun onPayClick() {
        if (args.openPaymentMethod) {
            navigator.navigate(paymentMethodDestination(PaymentMethodArgs(args.amount, args.paymentMethodId, true, true)))
        } else {
            navigator.navigate(WalletDestination.create(WalletArgs(args.amount, true)))
        }
    }

    /** Ends the ride instead: back on the home screen, which hears it under its result key. */
    fun onEndRideClick() = navigator.navigate(
        NavigationCommand.PopBackStack("homeRoute", false, NavigationResult("InsufficientFundsEndRideNavigationResult", null, NoResult))
    )

    /**
     * Pops at this screen's own route pattern with the flag true, whereas onEndRideClick pops to
     * homeRoute with false and carries a result.
     */
    fun onDismissClick() = navigator.navigate(NavigationCommand.PopBackStack("insufficientFundsRoute/{argumentPlaceholder}", true))
}
