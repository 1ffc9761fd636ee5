package tormevan.app.ui.screens.rentalcancelbooking

import androidx.lifecycle.ViewModel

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

    fun navigateToCancelRoute() {
        // Pops up to cancelBookingRoute, passing true as the second PopBackStack argument.
        navigator.navigate(NavigationCommand.PopBackStack("cancelBookingRoute", true))
    }

}
