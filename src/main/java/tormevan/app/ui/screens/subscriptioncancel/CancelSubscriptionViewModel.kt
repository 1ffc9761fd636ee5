/*
 * Backs the cancel-subscription confirmation. onConfirmClick runs cancelUseCase for
 * args.subscriptionId in viewModelScope. On success it pops back to the subscriptions route; any
 * other exception navigates to the destination apiErrorDestination builds from it. cancellingState
 * exposes whether a cancel is in flight.
 */
package tormevan.app.ui.screens.subscriptioncancel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import subscription.CancelSubscriptionUseCase

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi

import account.AccountRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import navigation.NavigationController
import navigation.NavigationCommand
import androidx.lifecycle.viewModelScope
import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import api.ApiClient

class CancelSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    private val authSession: ApiClient,
    private val subscriptionRepository: NavigationController,
    private val billingRepository: AccountRepository,
    private val cancelUseCase: CancelSubscriptionUseCase
) : ViewModel() {
    val args: CancelSubscriptionArgs

    private val cancelling = MutableStateFlow(false)
    val cancellingState: StateFlow<Boolean> = cancelling.asStateFlow()

    init {
        val moshi: Moshi = Moshi.Builder()
            .build()

        args =
            savedStateHandle.get<String>("argumentPlaceholder")?.let { params ->
                moshi.adapter(CancelSubscriptionArgs::class.java).fromJson(j1_2.d(params)) as CancelSubscriptionArgs
            } ?: throw Throwable("argumentPlaceholder not set")
    }

    /**
     * Cancels the subscription: from now on its free minutes no longer count; back on the
     * subscriptions screen, which reads the plans again. A refusal shows the API error.
     */
    fun onConfirmClick() {
        // Ignores repeated taps. The flag is set on the calling thread before launch, so a second
        // call made right away already sees true.
        if (cancelling.value) return
        cancelling.value = true
        viewModelScope.launch {
            try {
                cancelUseCase(args.subscriptionId)
                subscriptionRepository.navigate(NavigationCommand.PopBackStack("subscriptionsRoute/{argumentPlaceholder}", false))
            } catch (e: Exception) {
                // CancellationException is an Exception, so without this rethrow a cleared
                // viewModelScope would navigate to an API error screen instead of ending the
                // coroutine.
                if (e is CancellationException) throw e
                subscriptionRepository.navigate(apiErrorDestination(e))
            } finally {
                // Runs after success, failure and cancellation alike, so the flag always returns
                // to false.
                cancelling.value = false
            }
        }
    }
}
