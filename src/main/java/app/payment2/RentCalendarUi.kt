/*
 * Lays out a full-screen rental calendar where the user picks pickup and return days and times,
 * plus two small Android platform helpers. CalendarScreen collects the view model's state flows,
 * parses the server's date strings and hands everything to CalendarDialogContent.
 * CalendarDialogContent holds no state of its own: it renders the months, the confirm button and
 * up to two time pickers, and works out which hours and minutes are disabled from the working
 * hours it is given. Every user action goes back to the view model through callbacks, and the view
 * model's results reach the caller through onResult.
 */
@file:JvmName("RentCalendarUi")

package app.payment2

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.booking.CalendarMonths
import app.ui.booking.CalendarOverlay
import app.ui.booking.CalendarViewModel
import app.ui.common.SystemBarColors
import app.ui.common.rememberTranslation
import app.ui.palette.AppColors
import app.ui.settings.LocalRiderSettings
import app.ui.theme.Dimens
import app.ui.theme.LocalTranslations
import app.ui.toolbar.AppTopBar
import app.ui.widgets.AppButton
import app.ui.widgets.AppText
import app.ui.widgets.TimePicker
import app.window.DecorFits
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import tormevan.rider.data.rent.CalendarResponse
import tormevan.rider.data.rent.TimeRange

/**
 * Hosts the calendar and bridges CalendarViewModel to the stateless content below. onResult
 * receives null when the user presses back, or whatever value the view model emits on its results
 * flow.
 */
@Composable
fun CalendarScreen(
    viewModel: CalendarViewModel = hiltViewModel(),
    onResult: (Any?) -> Unit
) {

    val isLoading by viewModel.isLoading.collectAsState()
    val overlayVisible by viewModel.overlayVisibility().collectAsState()
    val selection by viewModel.selection.collectAsState()
    val times by viewModel.times.collectAsState()
    // Availability is only observed when a vehicle id was passed. Without one, calendarResponse
    // stays null, so no dates are marked and no hours or minutes are disabled.
    val calendarResponse: CalendarResponse? = if (viewModel.arguments.vehicleId != null) {
        viewModel.availabilityState.collectAsState().value
    } else {
        null
    }
    // Re-parses only when the list from the response changes. LocalDate.parse expects ISO dates
    // such as 2024-05-01 and throws DateTimeParseException on any other format.
    val availableDates = remember(calendarResponse?.availableDates) {
        calendarResponse?.availableDates?.let { list ->
            list.map { LocalDate.parse(it) }
        }
    }
    // Parsed the same way as availableDates and passed to CalendarMonths next to it; null when
    // there is no response.
    val reservedDates = remember(calendarResponse?.reservedDates) {
        calendarResponse?.reservedDates?.let { list ->
            list.map { LocalDate.parse(it) }
        }
    }

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        CalendarDialogContent(
            months = selection.months,
            onBack = { onResult(null) },
            onDateSelected = viewModel::onDateSelected,
            pickupDay = selection.pickupDay,
            returnDay = selection.returnDay,
            pickupRange = selection.pickupRange,
            returnRange = selection.returnRange,
            onConfirm = viewModel::onConfirm,
            isLoading = isLoading,
            bookingId = viewModel.arguments.bookingId,
            pickupTime = times.pickupTime,
            onPickupHourChange = viewModel::onPickupHourChange,
            onPickupMinuteChange = viewModel::onPickupMinuteChange,
            returnTime = times.returnTime,
            onReturnHourChange = viewModel::onReturnHourChange,
            onReturnMinuteChange = viewModel::onReturnMinuteChange,
            showOverlay = overlayVisible,
            availableDates = availableDates,
            reservedDates = reservedDates,
            workingHours = calendarResponse?.workingHours
        )
    }
    SystemBarColors(Color.Transparent, true, false)

    // Keyed on Unit, so the collection starts once and lasts as long as this composable stays in
    // composition; each value the view model emits is passed to onResult.
    LaunchedEffect(Unit) {
        viewModel.results.collect { onResult(it) }
    }
}

/**
 * Everything it shows comes in through parameters, and every change goes out through the
 * callbacks, so the caller must feed back the updated days and times. The pickup and return pairs
 * are passed straight to CalendarMonths.
 */
@Composable
fun CalendarDialogContent(
    months: List<YearMonth>,
    onBack: () -> Unit,
    onDateSelected: (LocalDate, Boolean) -> Unit,
    pickupDay: Pair<LocalDate, LocalDate>?,
    returnDay: Pair<LocalDate, LocalDate>?,
    pickupRange: Pair<LocalDate, LocalDate>?,
    returnRange: Pair<LocalDate, LocalDate>?,
    onConfirm: () -> Unit,
    isLoading: Boolean,
    bookingId: String?,
    pickupTime: LocalDateTime,
    onPickupHourChange: (Int) -> Unit,
    onPickupMinuteChange: (Int) -> Unit,
    returnTime: LocalDateTime,
    onReturnHourChange: (Int) -> Unit,
    onReturnMinuteChange: (Int) -> Unit,
    showOverlay: Boolean,
    availableDates: List<LocalDate>?,
    reservedDates: List<LocalDate>?,
    workingHours: List<TimeRange>?,
) {

    val settings = LocalRiderSettings.current
    val translations = LocalTranslations.current

    Column(modifier = Modifier.systemBarsPadding()) {

        // Keyed on bookingId: a non-null id means an existing booking is being extended, which
        // selects the extension title instead of the new-rental title.
        val title = remember(bookingId) {
            translations.get(if (bookingId != null) "rent.extend.booking.title" else "rent.calendar.title")
        }
        AppTopBar(title = title, onBack = onBack)

        Box {

            Column {

                // weight(1f) gives the month grid all the height left over after the time row, the
                // warning and the button below it.
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    CalendarMonths(
                        months,
                        availableDates,
                        reservedDates,
                        onDateSelected,
                        pickupDay,
                        returnDay,
                        pickupRange,
                        returnRange
                    )
                }
                HorizontalDivider(color = AppColors.divider)

                // Until a pickup day is chosen, the time row is drawn fully transparent. It still
                // takes up its space in the layout, so the divider and button do not move when it
                // appears.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .alpha(if (pickupDay == null) 0f else 1f)
                ) {
                    // With no rider settings, neither time picker is shown, because the time step
                    // and time format come from them.
                    if (settings != null) {
                        // The pickup picker appears only for a new rental; when extending a
                        // booking, only the return time can be changed.
                        if (bookingId == null) {
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppTextLabel(rememberTranslation(translations, "rent.calendar.pickup"))
                                Box(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .background(Color.White, RectangleShape)
                                        .clip(RectangleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .background(AppColors.fieldBackground, RoundedCornerShape(8.dp))
                                            .fillMaxWidth(1f)
                                            .height(40.dp)
                                    )
                                    // Hours of the day that fall outside every working range.
                                    val disabledHours = remember(workingHours) {
                                        // Each range counts as open from its start hour through
                                        // its end hour, both included. Example: a single range
                                        // from 09:00 to 18:00 opens hours 9 to 18, so 0 to 8 and
                                        // 19 to 23 are disabled. Null working hours disable
                                        // nothing.
                                        if (workingHours != null) {
                                            val allHours = (0..23).toSet()
                                            val openHours = ArrayList<Int>()
                                            for (range in workingHours) {
                                                // Only the part before the first colon is read. A
                                                // value that is not a number there throws
                                                // NumberFormatException.
                                                val fromHour = range.from.split(":")[0].toInt()
                                                val toHour = range.to.split(":")[0].toInt()
                                                openHours.addAll((fromHour..toHour).toList())
                                            }
                                            (allHours - openHours.toSet()).toList()
                                        } else {
                                            emptyList()
                                        }
                                    }
                                    // Minutes of the selected pickup hour that fall outside the working ranges.
                                    val disabledMinutes = remember(pickupTime.hour, disabledHours, workingHours) {
                                        // When the selected pickup hour is itself disabled, all 60
                                        // minutes are disabled too.
                                        if (disabledHours.contains(pickupTime.hour)) {
                                            List(60) { it }
                                        } else if (workingHours != null) {
                                            val hour = pickupTime.hour
                                            val allMinutes = (0..59).toSet()
                                            val openMinutes = ArrayList<Int>()
                                            for (range in workingHours) {
                                                val from = range.from.split(":")
                                                val to = range.to.split(":")
                                                val fromHour = from[0].toInt()
                                                val toHour = to[0].toInt()
                                                // Works out the open minutes of the selected hour
                                                // within one range. Example with 09:30 to 18:15:
                                                // hour 9 opens 30 to 59, hour 18 opens 0 to 15, and
                                                // every other hour adds nothing here.
                                                val minutes: Collection<Int> = if (hour == fromHour) {
                                                    val fromMinute = from[1].toInt()
                                                    val toMinute = to[1].toInt()
                                                    // A range that starts and ends in the same hour,
                                                    // such as 10:05 to 10:40, opens only minutes 5 to
                                                    // 40.
                                                    if (hour == toHour) {
                                                        (fromMinute..toMinute).toList()
                                                    } else if (fromMinute == 0) {
                                                        // A range that starts on the hour opens every minute
                                                        // of its first hour.
                                                        allMinutes
                                                    } else {
                                                        (fromMinute..59).toList()
                                                    }
                                                } else if (hour == toHour) {
                                                    val toMinute = to[1].toInt()
                                                    (0..toMinute).toList()
                                                } else {
                                                    // An hour strictly between a range's start and end
                                                    // hours is fully open. The whole calculation stops
                                                    // here with nothing disabled, and later ranges are
                                                    // not checked.
                                                    if (fromHour + 1 <= hour && hour < toHour) {
                                                        return@remember emptyList()
                                                    }
                                                    emptyList()
                                                }
                                                openMinutes.addAll(minutes)
                                            }
                                            (allMinutes - openMinutes.toSet()).toList()
                                        } else {
                                            emptyList()
                                        }
                                    }
                                    TimePicker(
                                        pickupTime,
                                        settings.timeStep,
                                        onPickupHourChange,
                                        onPickupMinuteChange,
                                        settings.timeFormat,
                                        disabledHours,
                                        disabledMinutes
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.width(16.dp))
                        }

                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AppTextLabel(rememberTranslation(translations, "rent.calendar.return"))
                            Box(
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .background(Color.White, RectangleShape)
                                    .clip(RectangleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .background(AppColors.fieldBackground, RoundedCornerShape(8.dp))
                                        .fillMaxWidth(1f)
                                        .height(40.dp)
                                )
                                // Disabled return hours, plus the last return hour with its disabled minutes.
                                val returnOptions: Pair<List<Int>, Pair<Int, List<Int>>>? =
                                    remember(pickupTime, returnTime, workingHours) {
                                        if (workingHours != null) {
                                            if (workingHours.isEmpty()) {
                                                // An empty working-hours list disables all 24 hours.
                                                // The marker hour -1 never equals a real hour, so no
                                                // extra minutes are disabled.
                                                Pair((0..23).toList(), Pair(-1, emptyList()))
                                            } else {
                                                // Picks the first range whose start and end times,
                                                // both included, contain the pickup time.
                                                // LocalTime.parse accepts values like 09:00 or
                                                // 09:00:30.
                                                val range = workingHours.firstOrNull {
                                                    val from = LocalTime.parse(it.from)
                                                    val to = LocalTime.parse(it.to)
                                                    val time = pickupTime.toLocalTime()
                                                    time >= from && time <= to
                                                }
                                                if (range != null) {
                                                    val lastReturn = range.lastReturn
                                                    if (lastReturn != null) {
                                                        val last = lastReturn.split(":")
                                                        val lastHour = last[0].toInt()
                                                        // Disables every hour after the last return hour.
                                                        // Example: lastReturn 20:30 gives 23 - 20 = 3 hours,
                                                        // namely 21, 22 and 23; a last hour of 23 disables
                                                        // none.
                                                        var hours: List<Int> = List(23 - lastHour) { lastHour + 1 + it }
                                                        // When the return falls on the pickup date, the
                                                        // hours before the range's start hour are disabled
                                                        // as well. A start of 09:00 adds hours 0 to 8.
                                                        if (pickupTime.toLocalDate() == returnTime.toLocalDate()) {
                                                            val fromHour = range.from.split(":")[0].toInt()
                                                            hours = List(fromHour) { it } + hours
                                                        }
                                                        // Inside the last return hour, the minutes after the
                                                        // last minute are disabled. For 20:30 that is 59 -
                                                        // 30 = 29 minutes, namely 31 to 59.
                                                        val lastMinute = last[1].toInt()
                                                        Pair(
                                                            hours,
                                                            Pair(lastHour, List(59 - lastMinute) { lastMinute + 1 + it })
                                                        )
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                // Falls back to an empty list when there are no return limits.
                                val disabledHours = remember(returnOptions) {
                                    returnOptions?.first ?: emptyList()
                                }
                                // The three cases run in order. A disabled hour disables all
                                // minutes. The last return hour disables only the minutes past
                                // lastReturn. Any other hour disables nothing.
                                val disabledMinutes = remember(returnTime.hour, returnOptions) {
                                    if (disabledHours.contains(returnTime.hour)) {
                                        List(60) { it }
                                    } else if (returnOptions != null) {
                                        val last = returnOptions.second
                                        if (last.first == returnTime.hour) last.second else emptyList()
                                    } else {
                                        emptyList()
                                    }
                                }
                                TimePicker(
                                    returnTime,
                                    settings.timeStep,
                                    onReturnHourChange,
                                    onReturnMinuteChange,
                                    settings.timeFormat,
                                    disabledHours,
                                    disabledMinutes
                                )
                            }
                        }
                    }
                }

                HorizontalDivider(modifier = Modifier.padding(top = 20.dp), color = AppColors.divider)
                Spacer(modifier = Modifier.height(20.dp))

                // The vehicle counts as unavailable only when working hours were given and are
                // empty. Null working hours, as in the no-vehicle case, keep confirm enabled.
                val isUnavailable = remember(workingHours) { workingHours != null && workingHours.isEmpty() }

                if (isUnavailable) {
                    val message = remember(translations) { translations.get("rent.calendar.vehicle.unavailable") }
                    AppText(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        color = AppColors.textWarning,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }

                // Disabled while the vehicle is unavailable. The loading state from the view model
                // is passed to the button for display only; the shown code does not block clicks
                // with it.
                AppButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = Dimens.bottomPadding),
                    enabled = !isUnavailable,
                    text = rememberTranslation(translations, "rent.calendar.confirm"),
                    isLoading = isLoading
                )
            }

            // Added to the Box after the Column, so it draws on top of the whole calendar. It
            // fades in after a 300 ms delay and fades out right away.
            androidx.compose.animation.AnimatedVisibility(
                visible = showOverlay,
                enter = fadeIn(tween(delayMillis = 300)),
                exit = fadeOut()
            ) {
                CalendarOverlay()
            }
        }
    }
}

/**
 * A centered, single-line, semi-bold heading used above each time picker.
 */
@Composable
private fun AppTextLabel(text: String) {
    androidx.compose.material3.Text(
        text = text,
        color = AppColors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
        maxLines = 1
    )
}

/**
 * Bitmap.Config.HARDWARE exists only from API 26. The && stops before the constant is compared on
 * older devices, where the result is always false.
 */
fun isHardware(config: Bitmap.Config): Boolean {
    return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}

/**
 * Chooses a path by API level: 35 and above, then 30 to 34, each passed to DecorFits and returning
 * early. Only older devices reach the legacy systemUiVisibility flags below.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        DecorFits.applyApi35(window, decorFitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        DecorFits.applyApi30(window, decorFitsSystemWindows)
        return
    }
    val decorView: View = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
    decorView.systemUiVisibility = if (decorFitsSystemWindows) {
        // Fitting the decor to system windows clears those layout flags, and every other flag in
        // systemUiVisibility is kept.
        systemUiVisibility and 0x700.inv()
    } else {
        // Not fitting sets the same flags, so content can lay out behind the system bars; the
        // existing flags are kept.
        systemUiVisibility or 0x700
    }
}
