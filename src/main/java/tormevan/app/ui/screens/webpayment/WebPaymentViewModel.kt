/*
 * Opens a web payment screen from encoded navigation arguments and sends the user back with a
 * success result. The arguments are decoded once, while the ViewModel is built. The UI state only
 * tracks which result dialog is visible. navigateBackWithResult uses the decoded returnRoute to
 * choose where to go back to.
 */
package tormevan.app.ui.screens.webpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import api.ApiClient

import navigation.NavigationEvent

import outcome.DefaultOutcome

import result.NavigationResultKey

import state.StateStore
import state.StateViewModel

class WebPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val apiClient: ApiClient,
) : StateViewModel<WebPaymentViewModel.WebPaymentViewState>() {

    data class WebPaymentViewState(
        val isPaymentSuccessDialogVisible: Boolean = false,
        val isPaymentErrorDialogVisible: Boolean = false,
        val isPaymentExpiredDialogVisible: Boolean = false,
        val dialog: Any? = null,
    ) : StateStore.State

    /**
     * Built eagerly during construction, so a missing "argumentPlaceholder" entry throws a
     * Throwable. A JSON null fails the !!. Either way the ViewModel cannot be created.
     */
    val args: WebPaymentArgs = Moshi
        .Builder()
        .build()
        .let { moshi ->
            val serializedArgs = savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")

            // The saved string is first passed through j1_2.d, and only that result is parsed as
            // JSON.
            val decodedArgs = j1_2.d(serializedArgs)
            moshi
                .adapter(WebPaymentArgs::class.java)
                .fromJson(decodedArgs)!!
        }

    /**
     * Starts with every dialog flag false, and dialog keeps its null default.
     */
    override val uiState = StateStore(
        viewModelScope,
        WebPaymentViewState(
            isPaymentSuccessDialogVisible = false,
            isPaymentErrorDialogVisible = false,
            isPaymentExpiredDialogVisible = false,
        )
    )

    /**
     * Pops before navigating back, and attaches a result made of DefaultOutcome, the key
     * "WebPaymentSuccessNavigationResult" and a null third value.
     */
    fun navigateBackWithResult() {
        val resultKey = NavigationResultKey.PhoneNumberVerifiedNavigationResult
        navigationController.navigate(
            navigationEvent = NavigationEvent.NavigateBackTo(
                // Falls back to this screen's own route when no return route was passed in.
                destinationRouteName = args.returnRoute ?: "webPaymentRoute/{argumentPlaceholder}",
                isPopNeededBeforeNewNavigation = true,
                navigationResult = NavigationEvent.NavigationResult(
                    DefaultOutcome,
                    "WebPaymentSuccessNavigationResult",
                    null
                ),
            )
        )
    }
}
