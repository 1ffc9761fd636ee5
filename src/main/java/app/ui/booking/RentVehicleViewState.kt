/*
 * Holds the immutable screen state for the rental calendar. RentScreenLambda replaces its four day
 * bounds through copy, and dialog defaults to null.
 */
package app.ui.booking

import calendar.MonthData
import mvi.AvailableCarsButtonState
import mvi.ViewState

data class RentVehicleViewState(
    val showAvailableCarsButton: AvailableCarsButtonState,
    val months: List<MonthData>,
    val startDay: Ph.i_2?,
    val endDay: Ph.i_2?,
    val currentDay: Ph.i_2?,
    val maxDay: Ph.i_2?,
    val isConfirmButtonLoading: Boolean,
    val dialog: Any? = null
) : ViewState
