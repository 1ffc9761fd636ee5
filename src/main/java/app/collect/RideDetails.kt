package app.collect

/** The ride's schedule as the order sheet shows it: the day and, once chosen, the time, each with its label. */
data class RideDetails(val date: ScheduleChoice, val time: ScheduleChoice?)

/** A day or a time of the schedule: what is shown and what is sent. */
data class ScheduleChoice(val label: String, val value: String)
