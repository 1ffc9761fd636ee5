package tormevan.app.ui.screens.rentalavailability

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import app.rent.flow.RentalRepository
import app.rent.flow.fetchModelDetailsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import java.io.IOException
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * rentalClosestAvailabilityRoute: the period of the same length nearest to the asked one (a day
 * later, a day earlier, two days later, ...) in which the server has a car of the model free.
 */
class ClosestAvailabilityViewModel(savedStateHandle: SavedStateHandle, private val rentalRepository: RentalRepository) : ViewModel() {
    val args: RentalClosestAvailabilityArgs = ArgumentDecoder(DecoderConfig(0)).forClass(RentalClosestAvailabilityArgs::class.java)
        .decode(URLDecoder.decode(savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"), "utf-8"))!!

    /** Null while searching; then the quote of the closest free period, [NotFound], or the message of a failed search. */
    val state = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch {
            // A server that can't be reached: its error's message takes the place of the period.
            state.value = try {
                closestPeriod(rentalRepository, args) ?: NotFound
            } catch (unreachable: IOException) {
                rentalRepository.errorMessage(unreachable)
            }
        }
    }

    object NotFound

    companion object {
        /** Days searched either side of the asked period. */
        const val SEARCH_DAYS = 30

        suspend fun closestPeriod(repository: RentalRepository, args: RentalClosestAvailabilityArgs): AvailableBookingResponseSuccess? {
            val start = LocalDateTime.parse(args.startDate)
            val end = LocalDateTime.parse(args.endDate)
            val now = LocalDateTime.now()
            for (day in 1..SEARCH_DAYS) {
                for (shift in listOf(day.toLong(), -day.toLong())) {
                    val from = start.plusDays(shift)
                    if (from.isBefore(now)) continue
                    val body = AvailableBookingBody(args.modelId, 0, from.format(FORMAT), end.plusDays(shift).format(FORMAT), 1,
                        emptyList(), null, null, null)
                    try {
                        return fetchModelDetailsRequest(repository) { body }
                    } catch (refused: HttpException) {
                        // No car of the model free then: the next nearest period is asked.
                    }
                }
            }
            return null
        }

        private val FORMAT = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }
}
