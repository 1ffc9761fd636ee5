package calendar

import java.time.DayOfWeek

/** A day of the rental calendar: its label, year, day of month, month (1-12) and weekday. */
data class CalendarDate(
    val label: String,
    val year: Int,
    val day: Int,
    val month: Int,
    val dayOfWeek: DayOfWeek,
)
