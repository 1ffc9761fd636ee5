/*
 * Reads the add-card screen's arguments from saved state and, when asked to leave, pops the back
 * stack to one of two routes. If the arguments carry a payment status route, it pops to that;
 * otherwise it pops to this screen's own route. The arguments are parsed once, when the view model
 * is built.
 */
package tormevan.app.ui.screens.paymentaddcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import navigation.NavigationCommand
import sy.NavigationController

import tt.ApiClient

class AddPaymentCardViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController
) : ViewModel() {

    // The screen arguments arrive as encoded JSON under the route placeholder key
    val args: AddPaymentCardArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        // A missing key throws during construction, so the view model cannot exist without its
        // arguments.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        jsonMapper.adapter(AddPaymentCardArgs::class.java).fromJson(j1_2.d(encodedArgs)) as AddPaymentCardArgs
    }

    fun navigateToAddPaymentCard() {
        val paymentStatusRouteCode = args.paymentStatusRouteCode
        val route = if (paymentStatusRouteCode != null) {
            NavigationCommand.PopUpTo(paymentStatusRouteCode, true)
        } else {
            NavigationCommand.PopUpTo("addPaymentCardRoute/{argumentPlaceholder}", true)
        }
        navigator.navigate(route)
    }
}
