/*
 * Parses the card-added screen's arguments from saved state and, on leaving, pops the back stack.
 * When the arguments name a payment status route, it pops to that route. Otherwise it pops to its
 * own route and attaches an empty result under the key PaymentCardAddedNavigationResult.
 */
package tormevan.app.ui.screens.paymentcardadded

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import ew.EmptyResult

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import navigation.NavigationCommand
import sy.NavigationController

import tt.ApiClient

import zu.NavigationResultKey

class PaymentCardAddedViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController
) :
    ViewModel() {

    // The screen arguments arrive as encoded JSON under the route placeholder key
    val args: PaymentCardAddedArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        // Without the key the constructor throws, so no instance exists without arguments.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        jsonMapper.adapter(PaymentCardAddedArgs::class.java).fromJson(j1_2.d(encodedArgs)) as PaymentCardAddedArgs
    }

    fun navigateToCardAdded() {
        val paymentStatusRouteCode = args.paymentStatusRouteCode
        val route = if (paymentStatusRouteCode != null) {
            NavigationCommand.PopUpTo(paymentStatusRouteCode, true)
        } else {
            NavigationResultKey.PhoneNumberVerifiedNavigationResult
            // The result carries EmptyResult, so listeners learn only that a card was added and
            // nothing about which card.
            val result = NavigationCommand.NavigationResult(EmptyResult, "PaymentCardAddedNavigationResult", null)
            NavigationCommand.PopUpTo("paymentCardAddedRoute/{argumentPlaceholder}", true, result)
        }
        navigator.navigate(route)
    }
}
