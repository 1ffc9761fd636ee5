/*
 * Holds a repository and the navigator that RouteActionFunction type 0 pops back through.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import app.core.AppRepository
import app.routing.AppNavigator

public class RouteViewModel(public val repository: AppRepository, public val navigator: AppNavigator) :
    ViewModel() {
}
