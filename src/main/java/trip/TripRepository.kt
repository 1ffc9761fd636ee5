package trip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ride.RideApi
import tormevan.app.data.tutorial.ShortTutorial
import tutorial.TutorialApi

/** The running trip's data for the ride screens. */
class TripRepository(private val rides: RideApi, private val tutorials: TutorialApi) {
    /** A read whose [flow] gives the result of each attempt. */
    class Loading<T>(val flow: Flow<Result<T>>)

    /**
     * The short tutorial (kind START or END) of the vehicle type ridden in trip [tripId], read
     * once per collection; it fails when that trip is not the running one.
     */
    fun tutorialFlow(tripId: Int, kind: String): Loading<ShortTutorial> = Loading(flow {
        emit(runCatching {
            val ride = rides.currentRide().ride
            check(ride != null && ride.id == tripId) { "trip $tripId is not running" }
            tutorials.shortTutorial(ride.vehicle.typeId ?: 0, kind)
        })
    })
}
