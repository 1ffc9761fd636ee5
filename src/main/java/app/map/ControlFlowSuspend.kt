/*
 * Turns a list of control flows into a shown category by matching the key of the element that
 * Qh.n_2.G returns against ControlFlowCategory entries. A null element or unknown key changes
 * nothing.
 */
package app.map

import androidx.lifecycle.LifecycleOwner as y_2
import app.rider.ui2.DispatchLambda
import controlflow.ControlFlowCategory
import androidx.compose.runtime.MutableState as e0_2
import kotlinx.coroutines.CoroutineScope as z_2
import tormevan.rider.data.app.ControlFlow

suspend fun handleControlFlowSuspend(
    scope: z_2,
    permissions: List<ControlFlow>,
    viewModel: MapViewModel,
    lifecycleOwner: y_2,
    mutableState: e0_2<ControlFlowCategory?>,
    nullabilityReason: e0_2<Boolean>
) {
    val loweredKey = Qh.n_2.G(permissions) as ControlFlow?
    if (loweredKey != null) {
        val listOfHardware =
            ControlFlowCategory.entries.firstOrNull { it.key == loweredKey.key }

        if (listOfHardware != null) {
            // With several flows a map-state request runs first, and its success or failure
            // reaches a DispatchLambda built with both states; a single flow sets the category
            // directly and clears the flag.
            if (permissions.size > 1) {
                val callback =
                    DispatchLambda(lifecycleOwner, listOfHardware, mutableState, nullabilityReason, 3)
                viewModel.requestRunner.launch(
                    scope,
                    request = MapStateCollector(viewModel, null),
                    onSuccess = ControlFlowResultLambda(callback, null),
                    onFailure = ControlFlowErrorLambda(callback, null),
                )
            } else {
                mutableState.value = listOfHardware
                nullabilityReason.value = false
            }
        }
    }
}
