package tormevan.app.ui.screens.home.taxi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.NavigationController

public class RequestTaxiRideViewModel(
    private val navigator: NavigationController,
) : ViewModel() {
    /**
     * Starts as null, before any request state has been set.
     */
    private val _requestState: MutableStateFlow<RequestTaxiRideViewState?> =
        MutableStateFlow(null)
}
