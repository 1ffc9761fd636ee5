/*
 * Holds an info data source and a navigator, and exposes the source's data as flow state bound to
 * the view model's scope.
 */
package app.customerinfo

import androidx.lifecycle.C0_2
import androidx.lifecycle.viewModelScope
import data.InfoDataSource
import data.dataFlow
import navigator.AppNavigator
import observers.ObserverCallback
import ui.MutableFlowState
import ui.RetryPolicy
import ui.flowState

class CustomerInfoViewModel(
    navigator: AppNavigator,
    dataSource: InfoDataSource
) : C0_2() {
    val dataSource = dataSource
    val actions = navigator
    /**
     * The state is built once at construction from dataSource.dataFlow(), with
     * RetryPolicy.create(2, 5000L), in viewModelScope.
     */
    val state: MutableFlowState<*> =
        flowState(
            ObserverCallback(dataSource.dataFlow(), 8),
            viewModelScope,
            RetryPolicy.create(2, 5000L),
            null
        )
}
