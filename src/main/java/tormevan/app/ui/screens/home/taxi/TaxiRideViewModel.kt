/*
 * Ties the taxi ride screen to the navigator; it holds no state and defines no actions.
 */
package tormevan.app.ui.screens.home.taxi

import androidx.lifecycle.ViewModel
import navigation.NavigationController

public class TaxiRideViewModel(
    private val navigator: NavigationController,
) : ViewModel()
