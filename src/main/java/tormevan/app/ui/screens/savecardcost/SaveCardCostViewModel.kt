/*
 * Parses SaveCardCostArgs from the saved state during construction. When asked, it navigates away
 * by popping the back stack to a route taken from those arguments.
 */
package tormevan.app.ui.screens.savecardcost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import navigation.NavigationCommand
import sy.NavigationController

import tt.ApiClient

class SaveCardCostViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ApiClient,
    val navigator: NavigationController
) : ViewModel() {

    val args: SaveCardCostArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = j1_2.d(encodedArgs)
        jsonMapper.adapter(SaveCardCostArgs::class.java).fromJson(decodedArgs) as SaveCardCostArgs
    }

    fun navigateToSaveCardCost() {
        // Read once into a local so the null check applies to it. A non-null routeWithArgs is
        // popped. Otherwise the screen's own pattern is used, so null gives
        // saveCardCostRoute/{argumentPlaceholder}.
        val route = args.routeWithArgs
        navigator.navigate(
            if (route != null) NavigationCommand.PopBackStack(route, true)
            else NavigationCommand.PopBackStack("saveCardCostRoute/{argumentPlaceholder}", true)
        )
    }

}
