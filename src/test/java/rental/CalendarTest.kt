/*
 * Builds the calendar ViewModel through ViewModelComponent's ViewModel map with route arguments in
 * saved state, then picks days and times and confirms, reading the handed-back period from results
 * or the server's refusal from message. The ContainerBackend rule supplies the component, the
 * argument state and await, which polls until a value appears.
 */
package rental

import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import app.ui.booking.CalendarResult
import app.ui.booking.CalendarViewModel
import backend.ContainerBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import java.time.LocalDate

/**
 * The calendar of calendarRoute (app.ui.booking.CalendarViewModel, SwitchingProvider slot 6) built
 * from the container's singletons, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @get:Rule val rule = ContainerBackend()
    /**
     * Three days ahead, so the day before it, picked later as a new pickup, is still in the
     * future.
     */
    private val day = LocalDate.now().plusDays(3)

    /** The calendar as the activity's ViewModel factory builds it for the route's arguments. */
    private fun calendar(args: CalendarDialogArgs): CalendarViewModel {
        val c = rule.component
        return ViewModelComponent(FeatureFlagProvider(c, SettingsStore(c), null), rule.argsState(CalendarDialogArgs::class.java, args))
            .hiltViewModelMap.getValue(CalendarViewModel::class.java.name).get() as CalendarViewModel
    }

    /**
     * Collects the first result in the ViewModel's own scope; await polls until that collection
     * has stored it.
     */
    private fun result(vm: CalendarViewModel): CalendarResult {
        var result: CalendarResult? = null
        vm.viewModelScope.launch { result = vm.results.first() }
        return rule.await("the period") { result }
    }

    @Test
    fun aPeriodPickedForACarIsCheckedByTheServerAndHandedBack() {
        val vm = calendar(CalendarDialogArgs(day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 30, null, vehicleId = 1))
        // The car's free days and opening hours cover the calendar; then the overlay goes.
        assertEquals(31, rule.await("the free days") { vm.availabilityState.value }.availableDates.size)
        assertEquals(false, vm.overlayVisibility().value)

        vm.onDateSelected(day.plusDays(1), true)
        vm.onDateSelected(day.plusDays(4), true)
        vm.onReturnHourChange(9)
        vm.onReturnMinuteChange(30)
        vm.onConfirm()
        // The pickup time 10:00 comes from the arguments and the return is changed to 9:30;
        // LocalDateTime.toString drops zero seconds, hence the appended :00.
        assertEquals(CalendarResult(day.plusDays(1).atTime(10, 0).toString() + ":00", day.plusDays(4).atTime(9, 30).toString() + ":00"), result(vm))
    }

    @Test
    fun theCalendarKeepsTheReturnWithinTheLongestRentalAndTheServerRefusesAReturnOutsideTheHours() {
        // With 3 as the third argument, day+4 is not accepted as a return, and the range from a
        // pickup on day-1 ends at day+2.
        val vm = calendar(CalendarDialogArgs(day.atTime(10, 0).toString(), day.plusDays(1).atTime(10, 0).toString(), 3, null))
        vm.onDateSelected(day, true)
        // A taken day and a return beyond three days are not picked; an earlier day is a new pickup.
        vm.onDateSelected(day.plusDays(1), false)
        vm.onDateSelected(day.plusDays(4), true)
        assertEquals(day to null, vm.selection.value.pickupDay!!.first to vm.selection.value.returnDay)
        vm.onDateSelected(day.minusDays(1), true)
        assertEquals(day.minusDays(1) to day.plusDays(2), vm.selection.value.pickupDay!!.first to vm.selection.value.returnRange!!.second)
        // Confirming with no return day picked leaves isLoading false.
        vm.onConfirm()
        assertEquals(false, vm.isLoading.value)

        vm.onDateSelected(day.plusDays(1), true)
        // A return at 22:00 lies outside the server's 08:00 to 20:00 hours, so the server refuses
        // it and loading ends.
        vm.onReturnHourChange(22)
        vm.onConfirm()
        assertEquals("Cars are picked up and returned between 08:00 and 20:00", rule.await("the refusal") { vm.message.value })
        assertEquals(false, vm.isLoading.value)
    }
}
