package tormevan.app.ui.screens.rentalcarlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import account.AccountRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import navigation.NavigationCommand
import navigation.NavigationController

import rental.RentalManager

/**
 * ViewModel for car list.
 */

class CarListViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: NavigationController,
    private val userService: AccountRepository,
    private val vehicleRepository: RentalManager

) : ViewModel() {
    /**
     * Car list args, stored as JSON under the route's argument placeholder.
     */
    val args: CarListArgs? = run {
        val moshi = Moshi.Builder().build()
        // Throws while the view model is built if the argument is absent. A JSON null gives null
        // args instead.
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(CarListArgs::class.java).fromJson(j1_2.d(argument))
    }

    /**
     * Cars state.
     */
    private val carsState = MutableStateFlow<List<CarType>?>(null)

    /**
     * Flow of cars.
     */
    private val cars: StateFlow<List<CarType>?> = carsState.asStateFlow()

    /**
     * Running job, cancelled when leaving the screen.
     */
    private var loadJob: Job? = null


    /**
     * Cancels the running job and pops the back stack up to the car list route.
     */
    fun navigateToCarList() {
        // The job is cancelled before navigating, so it stops even if the pop closes the screen. A
        // null cause means no specific reason is attached.
        loadJob?.cancel(null)
        // The route is given in its pattern form, with the placeholder, not as a filled-in path.
        navigator.navigate(NavigationCommand.PopBackStack("carListRoute/{argumentPlaceholder}", true))
    }
}
