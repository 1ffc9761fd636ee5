package tormevan.app.ui.screens.rentalcancelbooking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tormevan.rider.data.rent.CancelBookingBody

import account.AccountRepository

import kotlinx.coroutines.flow.MutableStateFlow

import navigation.NavigationCommand
import navigation.NavigationController

import api.ApiClient

import rental.RentalManager

class CancelBookingViewModel(
    private val repository: ApiClient,
    private val navigator: NavigationController,
    private val vehicleRepository: RentalManager,
    private val userService: AccountRepository
) : ViewModel() {


    /**
     * Starts false. It is a public MutableStateFlow, so callers can set it as well as observe it.
     */
    val isLoading = MutableStateFlow(false)

    /** The server's answer to a refused cancellation, shown in the dialog. */
    val error = MutableStateFlow<String?>(null)

    /**
     * Cancels [bookingId] at the server, which frees its car; the dialog closes once it is done and hands the
     * booking's id to the home under "BookingCancelledResult", so the home and the upcoming list read it again.
     */
    fun cancelBooking(bookingId: Int) {
        isLoading.value = true
        error.value = null
        viewModelScope.launch {
            try {
                vehicleRepository.api.cancelBooking(CancelBookingBody(bookingId))
                navigator.navigate(NavigationCommand.PopBackStack("cancelBookingRoute/{argumentPlaceholder}", true,
                    NavigationCommand.NavigationResult(bookingId, "BookingCancelledResult", "homeRoute")))
            } catch (e: Exception) {
                error.value = vehicleRepository.errorMessage(e) ?: e.toString()
            } finally {
                isLoading.value = false
            }
        }
    }

    fun navigateToCancelRoute() {
        // Pops the dialog (its route as the graph registers it), passing true as the second PopBackStack argument.
        navigator.navigate(NavigationCommand.PopBackStack("cancelBookingRoute/{argumentPlaceholder}", true))
    }

}
