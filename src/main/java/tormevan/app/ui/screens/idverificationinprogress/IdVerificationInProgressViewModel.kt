/*
 * Polls the profile repository for the identity check and publishes each state. Once the status
 * leaves in_progress, it pops its own route.
 */
package tormevan.app.ui.screens.idverificationinprogress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import navigation.NavigationController
import repositories.ProfileRepository
import services.ApiClient

/**
 * Shows that the rider's identity check is in progress: asks the backend every few seconds until
 * the check is decided, then closes.
 */
public class IdVerificationInProgressViewModel(
    private val verificationRepository: ApiClient,
    private val navigator: NavigationController,
    private val profileRepository: ProfileRepository,
) : ViewModel() {
    /**
     * Latest check state for the screen; null until the first read succeeds.
     */
    private val _verification = MutableStateFlow<profile.IdVerification?>(null)
    val verification = _verification.asStateFlow()

    init {
        viewModelScope.launch {
            while (true) {
                try {
                    val state = profileRepository.idVerification()
                    _verification.value = state
                    // Any status other than in_progress, known or not, ends polling.
                    if (state.status != "in_progress") break
                } catch (e: Exception) {
                    // Failed reads are ignored and retried after the delay; cancellation is
                    // rethrown so clearing the ViewModel stops the loop.
                    if (e is CancellationException) throw e
                }
                delay(POLL_MILLIS)
            }
            navigator.navigate(NavigationCommand.PopBackStack("idVerificationInProgressRoute", true))
        }
    }

    companion object {
        /**
         * Wait between reads, in milliseconds: five seconds.
         */
        const val POLL_MILLIS = 5_000L
    }
}
