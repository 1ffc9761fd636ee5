/*
 * Composable screens that list the fleets a user can choose from, plus an abstract base with
 * lifecycle hooks for subclasses. SelectFleetScreen collects the view model's user, fleet-user and
 * location flows. It picks the fleet list and the current fleet id for the fleet type in the
 * navigation args, then hands them and the view model's click handlers to FleetSelectContent.
 * FleetSelectContent draws the list on a full-size Surface.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

abstract class FleetSelectScreen {
    
    open fun onHidden() {}
    
    abstract fun onLoad()
    
    abstract fun onUnload()
    
    /**
     * Defaults to not dismissible; subclasses override this to opt in.
     */
    open fun isDismissible(): Boolean {
        return false
    }
    companion object {
        @JvmStatic
        @Composable
        fun SelectFleetScreen(viewModel: PhotoEditorViewModel = hiltViewModel()) {
            val stringResolver by viewModel.currentUser.value.collectAsState()
            val fleetUser by viewModel.fleetUser.collectAsState()
            val location by viewModel.locationResult.collectAsState(null)

            // Any fleetType other than the two literals leaves fleets null, so the list gets no
            // entries.
            val fleets = when (viewModel.args.fleetType) {
                "SHARING" -> fleetUser?.emailAuthProvider
                "RENTAL" -> fleetUser?.rentalFleets
                else -> null
            }

            // The location flow is collected with an initial null, so no fleet is marked current
            // until a location result arrives.
            val currentFleet = when (viewModel.args.fleetType) {
                "SHARING" -> location?.sharingFleetId
                "RENTAL" -> location?.rentalFleetId
                else -> null
            }

            FleetSelectContent(stringResolver, fleets, currentFleet, viewModel::onBackButtonClick, viewModel::onItemClick, viewModel::onJoinWithCodeClick)
            BoxFactory.SystemBarsColor(X0.q_2.l, true, false, null)
            BoxFactory.Footer()
        }
        @JvmStatic
        @Composable
        fun FleetSelectContent(stringResolver: StringResolver, fleets: List<*>?, currentFleet: Int?, onBackButtonClick: () -> Unit, onItemClick: (Any?) -> Unit, onJoinWithCodeClick: () -> Unit) {
            // FleetSelectList takes its arguments in a different order from this function's
            // parameters: back click, fleets, current fleet, join click, then item click.
            Surface(modifier = app.ride.routes.J3_2.e(Modifier.fillMaxSize()), color = X0.q_2.f) {
                FleetSelectList(
                    stringResolver,
                    onBackButtonClick,
                    fleets,
                    currentFleet,
                    onJoinWithCodeClick,
                    onItemClick)
            }
        }
    }
}
