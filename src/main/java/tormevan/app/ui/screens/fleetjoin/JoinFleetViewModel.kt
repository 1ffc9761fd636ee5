/*
 * Keeps an access-code field in saved snapshot state and sends its text as a private-fleet join
 * request. uiState turns the field's changes into a StateFlow, and the request reads its current
 * text from it. onPositiveButtonClick hands launchRequest lambdas that set isLoading, make the
 * call, handle the response and handle failure. A success saves any returned fleets and opens a
 * dialog that drops this screen; an error response or failure rewrites the field's error and turns
 * isLoading off.
 */
package tormevan.app.ui.screens.fleetjoin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import composestate.FlowBuilders
import dialogs.ApiErrorDialogDestination
import extensions.FlowExtensions
import fleets.FleetUseCase
import flows.SharingStrategies
import lifecyclescope.ViewModelScopes
import navigation.NavigationController
import requests.AccountRepository
import tormevan.app.data.user.JoinPrivateFleetResponseError
import tormevan.app.data.user.JoinPrivateFleetResponseSuccess
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import savedstate.SavedStateDelegates
import stateflows.StateFlows
import statesnapshots.MutableStateSnapshot
import statesnapshots.StateSnapshot
import statesnapshots.StateSnapshots
import uibase.TextField

class JoinFleetViewModel(
    savedStateHandle: SavedStateHandle,
    val fleetRepository: ApiClient,
    val dialogs: NavigationController,
    val requestRunner: AccountRepository,
    val fleetUseCase: FleetUseCase
) : ViewModel() {
    /**
     * Set true when the request starts and back to false only in the two error paths; on success
     * it stays true while navigation leaves the screen.
     */
    val isLoading = StateFlows.mutableStateFlow(false)

    /**
     * Backed by savedStateHandle so the typed code is restored with it, and held in mutableStateOf
     * so snapshotFlow sees each reassignment.
     */
    private var _accessCodeField by SavedStateDelegates.saveable(savedStateHandle) {
        FlowBuilders.mutableStateOf(TextField())
    }
    /**
     * Starts as an empty TextField and keeps collecting for 5000 ms after the last subscriber
     * leaves, so a brief gap does not restart the flow.
     */
    val uiState = FlowExtensions.stateIn(
        FlowBuilders.snapshotFlow { _accessCodeField },
        ViewModelScopes.scopeOf(this),
        SharingStrategies.whileSubscribed(5000),
        TextField()
    )

    /** The access code as typed; an earlier error goes. */
    fun onAccessCodeChange(text: String) {
        // A fresh TextField(text) drops any error; the mutable snapshot applies the write when the
        // block ends, so snapshotFlow then sees it.
        androidx.compose.runtime.snapshots.Snapshot.withMutableSnapshot { _accessCodeField = TextField(text) }
    }

    fun onPositiveButtonClick() {
        requestRunner.launchRequest(
            ViewModelScopes.scopeOf(this),
            { isLoading.value = true },
            { fleetUseCase.joinPrivateFleet(uiState.value.text) },
            {
                when (it) {
                    is JoinPrivateFleetResponseSuccess -> {
                        it.data?.let { fleets -> fleetUseCase.saveFleets(fleets) }
                        dialogs.navigate(
                            ApiErrorDialogDestination.create(
                                ApiErrorDialogArgs(
                                    message = it.details,
                                    icon = DialogIcon.EmojiDialogIcon(text = "🎉")
                                ),
                                FlowExtensions.navOptions { options ->
                                    options.singleTop = true
                                    // Pops the back stack up to and including joinFleetRoute, so
                                    // Back from the dialog skips this screen; singleTop avoids a
                                    // second copy of the dialog.
                                    options.popUpTo({ inclusive = true }, "joinFleetRoute")
                                }
                            )
                        )
                    }
                    is JoinPrivateFleetResponseError -> {
                        // Update the saved field inside a nested mutable snapshot
                        val snapshot = (StateSnapshots.current() as? MutableStateSnapshot)?.takeNestedMutable(null, null)
                            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                        try {
                            // enter() makes the nested snapshot current and returns the outer one;
                            // restoring it in finally puts the thread back even if the write
                            // throws, verify() throws if the changes cannot be applied, and
                            // dispose runs either way.
                            val previous = snapshot.enter()
                            try {
                                // Keeps the field and attaches the response details as its error.
                                _accessCodeField = TextField.withError(_accessCodeField, it.details)
                            } finally {
                                StateSnapshot.restore(previous)
                            }
                            snapshot.applyChanges().verify()
                        } finally {
                            snapshot.dispose()
                        }
                        isLoading.value = false
                    }
                }
            },
            {
                // Clear the field error inside a nested mutable snapshot
                val snapshot = (StateSnapshots.current() as? MutableStateSnapshot)?.takeNestedMutable(null, null)
                    ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                try {
                    val previous = snapshot.enter()
                    try {
                        // Passing null as the error clears any earlier one, in the same enter,
                        // restore, apply and dispose order as the error branch.
                        _accessCodeField = TextField.withError(_accessCodeField, null)
                    } finally {
                        StateSnapshot.restore(previous)
                    }
                    snapshot.applyChanges().verify()
                } finally {
                    snapshot.dispose()
                }
                isLoading.value = false
                false
            }
        )
    }
}
