/*
 * Reacts to a registration result. On success it tracks the event and starts loading registration
 * data through the use case. On error it shows an API error dialog, sends a follow-up event, or
 * only clears loading. Results of any other type are ignored.
 */
package app.registration

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.ui.handlers.MultiCaseHandler
import app.user.ErrorHolder
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.user.RegisterResponseError
import tormevan.rider.data.user.RegisterResponseSuccess

private suspend fun HandleRegisterResult(
    result: ErrorHolder,
    viewModel: RegistrationViewModel
) {
    if (result is RegisterResponseSuccess) {
        viewModel.analytics.track("USER_REGISTERED")
        viewModel.registerUseCase.execute(
            scope = viewModel.viewModelScope,
            request = { viewModel.userRepository.loadRegistrationData() },
            onSuccess = { OnRegistrationDataLoaded(viewModel) },
            onError = { OnRegistrationDataFailed(viewModel) }
        )
    } else if (result is RegisterResponseError) {
        val displayableMessage = result.message
        // A message takes priority over canDismiss, and only this branch opens the error dialog.
        if (displayableMessage != null) {
            viewModel.eventChannel.send(
                NavigateToApiErrorDialog(
                    args = DialogArgs(displayableMessage),
                    navOptions = navOptions(MultiCaseHandler(16, result))
                )
            )
            // Loading is cleared only after send, which suspends while the event buffer is full.
            viewModel.isLoading.value = false
        } else if (result.canDismiss) {
            // Loading state is left as is on this path.
            viewModel.eventChannel.send(NavMassBookingViewModel)
        } else {
            viewModel.isLoading.value = false
        }
    }
}
