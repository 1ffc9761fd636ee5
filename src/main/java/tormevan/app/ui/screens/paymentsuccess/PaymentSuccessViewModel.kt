/*
 * Reads this screen's arguments once, at construction, from saved state under
 * "argumentPlaceholder" and parses them into PaymentSuccessArgs with Moshi; the OK handler then
 * picks a navigation command from their return route.
 */
package tormevan.app.ui.screens.paymentsuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi
import navigation.NavigationController
import navigation.NavigationCommand

class PaymentSuccessViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApiClient,
    private val navigator: NavigationController,
) : ViewModel() {
    private val args: PaymentSuccessArgs

    /**
     * A missing argument throws here, so the view model is never built without args; the string
     * goes through j1_2.d and only that result is given to Moshi.
     */
    init {
        val json = Moshi.Builder().build()
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decoded = j1_2.d(argument)
        args = json.adapter(PaymentSuccessArgs::class.java).fromJson(decoded) as PaymentSuccessArgs
    }

    /** OK: back to the return route's screen (none: to the screen that opened this one). */
    fun onOkClick() = navigator.navigate(args.returnRoute?.let { NavigationCommand.PopBackStack(it, false) } ?: NavigationCommand.Back)
}
