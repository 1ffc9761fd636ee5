/*
 * Decodes the card-added screen arguments from saved state during construction, then pops back
 * when navigateWithResult is called. A backRoute in the arguments returns straight to that route
 * with no result. Without one, the screen's own route is popped and a named navigation result
 * carrying PaymentCardAddedResultHandler is attached.
 */
package app.paymentcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.codec.ArgumentDecoder
import app.codec.DecoderConfig
import app.core.AppRepository
import app.routing.AppNavigator
import app.routing.NavigationResult
import app.routing.PopBackCommand
import java.net.URLDecoder
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs

public class PaymentCardAddedViewModel(
    navigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    repository: AppRepository
) : ViewModel() {

    public val repository: AppRepository = repository
    public val navigator: AppNavigator = navigator
    public val args: PaymentCardAddedArgs

    init {
        // URLDecoder turns plus signs into spaces before the JSON is parsed into
        // PaymentCardAddedArgs.
        val decoder = ArgumentDecoder(DecoderConfig(0))
        // A missing argument throws a plain Throwable, so the view model cannot be built without
        // it.
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The navigation argument arrives URL-encoded
        args = decoder
            .adapter(PaymentCardAddedArgs::class.java)
            .fromJson(URLDecoder.decode(encoded, "utf-8")) as PaymentCardAddedArgs
    }

    public fun navigateWithResult() {
        val backRoute = args.backRoute
        // A non-null backRoute always wins, even when it names a route other than this screen.
        val command = if (backRoute != null) {
            PopBackCommand(backRoute, true)
        } else {
            PopBackCommand(
                "paymentCardAddedRoute/{argumentPlaceholder}",
                true,
                NavigationResult("PaymentCardAddedNavigationResult", null, PaymentCardAddedResultHandler)
            )
        }
        navigator.dispatch(command)
    }
}
