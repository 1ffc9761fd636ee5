package app.ui.booking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.controller.ApplicationContext
import app.home.DialogUiFactory
import app.prefs.PreferenceStore
import app.rent.flow.RentalRepository
import app.rider.nav.FlowCollector
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import navigation.NavigationController
import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CalendarResponse
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ExtendBookingResponse
import tormevan.rider.data.rent.ValidateDateRangeBody
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The period the calendar hands back to the screen that opened it. */
data class CalendarResult(@JvmField val startDate: String, @JvmField val endDate: String)

/**
 * The calendar (calendarRoute): the rider picks a pickup and a return day, then their times. A
 * pickup falls between today and maxDays days ahead; a return on or after the pickup day and
 * at most [CalendarDialogArgs.maxDays] days after it. For an extension (the args carry a booking)
 * only the return can move. Confirming asks the server to accept the period (or to extend the
 * booking) and hands the period back on [results].
 */
class CalendarViewModel(
    savedStateHandle: SavedStateHandle,
    val applicationContext: ApplicationContext,
    val navigationController: NavigationController,
    val preferenceStore: PreferenceStore,
    val rentalRepository: RentalRepository,
    val flowCollector: FlowCollector,
) : ViewModel() {

    /** The calendar's days: the chosen pickup and return days, and the days each may fall on. */
    data class Selection(
        val months: List<YearMonth> = emptyList(),
        val pickupDay: Pair<LocalDate, LocalDate>? = null,
        val returnDay: Pair<LocalDate, LocalDate>? = null,
        val pickupRange: Pair<LocalDate, LocalDate>? = null,
        val returnRange: Pair<LocalDate, LocalDate>? = null,
    )

    /** The chosen pickup and return times. */
    data class Times(val pickupTime: LocalDateTime, val returnTime: LocalDateTime)

    val arguments: CalendarDialogArgs = savedStateHandle.get<String>("argumentPlaceholder")
        ?.let { Moshi.Builder().build().adapter(CalendarDialogArgs::class.java).fromJson(URLDecoder.decode(it, "utf-8")) }
        ?: throw IllegalStateException("argumentPlaceholder not set")

    private val today = LocalDate.now()
    private val maxDays = (arguments.maxDays ?: DEFAULT_MAX_DAYS).toLong()
    private val lastDay = today.plusDays(maxDays)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val overlay = MutableStateFlow(arguments.vehicleId != null)
    private val _selection = MutableStateFlow(Selection())
    val selection: StateFlow<Selection> = _selection.asStateFlow()
    private val initialStart = parse(arguments.startDate) ?: today.plusDays(1).atTime(10, 0)
    /** The chosen pickup and return times, as the pickers set them. */
    @JvmField val startDateState = MutableStateFlow<LocalDateTime?>(initialStart)
    @JvmField val endDateState = MutableStateFlow<LocalDateTime?>(parse(arguments.endDate)?.takeIf { it.isAfter(initialStart) } ?: initialStart.plusDays(1))
    val times: StateFlow<Times> = combine(startDateState.filterNotNull(), endDateState.filterNotNull(), ::Times)
        .stateIn(viewModelScope, SharingStarted.Eagerly, Times(startDateState.value!!, endDateState.value!!))
    private val _availability = MutableStateFlow<CalendarResponse?>(null)
    val availabilityState: StateFlow<CalendarResponse?> = _availability.asStateFlow()
    /** The server's message when it refused the period. */
    val message = MutableStateFlow<String?>(null)
    private val resultChannel = Channel<CalendarResult>(Channel.BUFFERED)
    val results = resultChannel.receiveAsFlow()

    init {
        val start = startDateState.value!!
        val end = endDateState.value!!
        _selection.value = Selection(
            months = generateSequence(YearMonth.from(today)) { it.plusMonths(1) }
                .takeWhile { !it.isAfter(YearMonth.from(lastDay.plusDays(maxDays))) }.toList(),
            pickupDay = day(start.toLocalDate()),
            returnDay = day(end.toLocalDate()),
            pickupRange = if (arguments.extendedBooking != null) null else today to lastDay,
            returnRange = returnRange(start.toLocalDate()),
        )
        // The free and taken days are asked for one car (or one booking's car) only.
        if (arguments.vehicleId != null || arguments.rentalBookingId != null) {
            flowCollector.launchRequest(viewModelScope,
                request = {
                    rentalRepository.api.fetchCalendar(CalendarBody(arguments.rentalBookingId ?: -1, format(start), format(end),
                        1, maxDays.toInt(), true))
                },
                onSuccess = { _availability.value = it; overlay.value = false },
                onError = { message.value = rentalRepository.errorMessage(it); overlay.value = false })
        }
    }

    /** Covers the calendar while the car's free days are read. */
    fun overlayVisibility(): StateFlow<Boolean> = overlay.asStateFlow()

    /**
     * A tapped day. A day the car is not free on is not taken. For a new period the first tap picks
     * the pickup day; a tap after it within the return range picks the return day, and any other
     * tap starts again from a new pickup day. For an extension every tap moves the return day.
     */
    fun onDateSelected(date: LocalDate, isAvailable: Boolean) {
        if (!isAvailable) return
        val current = _selection.value
        val pickupTime = startDateState.value!!.toLocalTime()
        val returnTime = endDateState.value!!.toLocalTime()
        val range = current.returnRange
        val isReturn = arguments.extendedBooking != null ||
            (current.pickupDay != null && current.returnDay == null && range != null && date in range)
        if (isReturn) {
            if (range == null || date !in range) return
            _selection.value = current.copy(returnDay = day(date))
            endDateState.value = date.atTime(returnTime)
            return
        }
        val pickupRange = current.pickupRange ?: return
        if (date !in pickupRange) return
        _selection.value = current.copy(pickupDay = day(date), returnDay = null, returnRange = returnRange(date))
        startDateState.value = date.atTime(pickupTime)
        endDateState.value = date.atTime(returnTime)
    }

    fun onPickupHourChange(hour: Int) { startDateState.value = startDateState.value?.withHour(hour) }
    fun onPickupMinuteChange(minute: Int) { startDateState.value = startDateState.value?.withMinute(minute) }
    fun onReturnHourChange(hour: Int) { endDateState.value = endDateState.value?.withHour(hour) }
    fun onReturnMinuteChange(minute: Int) { endDateState.value = endDateState.value?.withMinute(minute) }

    /**
     * Confirms the period: without a return day nothing happens. The server checks it (past,
     * order, working hours, length) or extends the booking; the accepted period goes to [results],
     * an extension back to the home, a refusal to [message].
     */
    fun onConfirm() {
        if (_selection.value.returnDay == null || _isLoading.value) return
        val start = format(startDateState.value!!)
        val end = format(endDateState.value!!)
        val booking = arguments.extendedBooking
        flowCollector.launchRequest(viewModelScope,
            onStart = { _isLoading.value = true; message.value = null },
            request = {
                if (booking != null) rentalRepository.api.extendBooking(ExtendBookingBody(booking.id, end))
                else rentalRepository.api.validateDateRange(ValidateDateRangeBody(start, end))
            },
            onSuccess = {
                _isLoading.value = false
                // An extension goes back to the home, which reads the rental again, and shows the server's message
                // (as BookingExtendedResultHandler); a new period is handed back.
                if (it is ExtendBookingResponse) {
                    navigationController.navigateWithResult(BookingExtendedRoute.INSTANCE, "BookingExtendedCalendarResult", "homeRoute")
                    navigationController.navigate(DialogUiFactory.createDialog(DialogArgs(icon = DialogIcon.EmojiDialogIcon(text = "\uD83C\uDF89"),
                        title = it.message, buttonLocalizationKey = "alert.ok"), null, 0))
                } else resultChannel.send(CalendarResult(start, end))
            },
            onError = { _isLoading.value = false; message.value = rentalRepository.errorMessage(it) })
    }

    private fun returnRange(pickup: LocalDate) = pickup to pickup.plusDays(maxDays)

    private fun day(date: LocalDate) = date to date

    private operator fun Pair<LocalDate, LocalDate>.contains(date: LocalDate) = !date.isBefore(first) && !date.isAfter(second)

    private fun parse(text: String?) = text?.takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it) }

    private fun format(time: LocalDateTime) = time.withSecond(0).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    companion object {
        /** The longest rental when the args name none. */
        private const val DEFAULT_MAX_DAYS = 30

        /** Marks the calendar busy while a request of its runs. */
        @JvmStatic
        fun setLoading(viewModel: CalendarViewModel, loading: Boolean) {
            viewModel._isLoading.value = loading
        }
    }
}
