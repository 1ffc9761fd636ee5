package app.ui.settings

import androidx.compose.runtime.staticCompositionLocalOf

/** How times are picked and shown: minutes step by [timeStep], times read as [timeFormat] (a java.time pattern). */
data class TimeSettings(val timeStep: Int = 15, val timeFormat: String = "HH:mm")

/** The rider's time settings; without them no time picker is drawn. */
val LocalRiderSettings = staticCompositionLocalOf<TimeSettings?> { TimeSettings() }
