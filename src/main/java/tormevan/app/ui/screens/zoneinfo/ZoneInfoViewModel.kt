/*
 * Tells the user the clock time (HH:mm) at which the current or next parking period in a zone
 * ends. The arguments are decoded lazily on first access. timeIn24Hours reads one status value to
 * get the current moment and turns it into a second of the week in the zone's time zone. It then
 * picks the first period, sorted by end, that ends after that moment.
 */
package tormevan.app.ui.screens.zoneinfo

import androidx.compose.ui.platform.t2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import com.squareup.moshi.Moshi

import java.time.Duration

import kotlinx.coroutines.flow.first

import tormevan.rider.database.zone.ZoneEntity

import navigation.NavigationController

import repository.ApiClient

import zone.ZoneRepository

class ZoneInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApiClient,
    private val zoneRepository: ZoneRepository,
    private val navigator: NavigationController,
) : ViewModel() {
    private class ArgsProvider(
        private val savedStateHandle: SavedStateHandle
    ) : () -> ZoneInfoArgs {
        override fun invoke(): ZoneInfoArgs {
            val argumentPlaceholder = savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")

            val args = j1_2.d(argumentPlaceholder)
            val moshi = Moshi.Builder().build()
            return moshi
                .adapter(ZoneInfoArgs::class.java)
                .fromJson(args)!!
        }
    }

    /**
     * Decoding runs on the first args.value access rather than at construction, so any decoding
     * failure surfaces there.
     */
    val args = lazy(ArgsProvider(savedStateHandle))

    /**
     * Orders lists by their element at index 1, which is the period end. A list with fewer than
     * two elements throws.
     */
    private class SecondElementComparator<T : Comparable<T>> : Comparator<List<T>> {
        override fun compare(o1: List<T>, o2: List<T>): Int {
            return compareValues(o1[1], o2[1])
        }
    }

    suspend fun timeIn24Hours(zoneInfoArgs: ZoneInfoArgs): String {
        // An empty period list yields an empty string.
        if (zoneInfoArgs.periods.isEmpty()) return ""

        // Only the first status emitted is used. t2_2.i converts it to the moment that
        // secondOfWeek measures.
        val cameraStatus = zoneRepository.observeStatus().first()
        val now = t2_2.i(cameraStatus)
        val now24HoursSeconds = ZoneEntity.secondOfWeek(zoneInfoArgs.timeZone, now)
        val parkingPeriods = zoneInfoArgs.periods.sortedWith(SecondElementComparator())
        // If every period ended before now, the search wraps to the earliest-ending period, as if
        // moving into the next week.
        val parkingPeriodsUntilNow24HoursSeconds = parkingPeriods.firstOrNull {
            it[1] > now24HoursSeconds
        } ?: parkingPeriods.first()

        // A period ending at the end of the week (604800 s) that continues from the week's start
        // actually ends where the first period ends.
        val nextPeriodInSeconds = if (
            parkingPeriodsUntilNow24HoursSeconds[1] == 604800 &&
            parkingPeriods.first()[0] == 0
        ) {
            parkingPeriods.first()[1]
        } else {
            parkingPeriodsUntilNow24HoursSeconds[1]
        }
        // Keeps only the time of day. For example, an end of 120000 gives 120000 % 86400 = 33600,
        // which formats as 09:20.
        val nextPeriod24HoursSeconds = nextPeriodInSeconds % 86400

        val nextPeriod = Duration.ofSeconds(nextPeriod24HoursSeconds.toLong())
        return String.format("%02d:%02d", nextPeriod.toHours(), nextPeriod.toMinutes() % 60)
    }
}
