package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ride.RideApi
import tormevan.rider.data.vehicle.TestReactionResponse

/** The ride screens' client of the backend's ride calls that come before the ride itself. */
class AddressService(private val rides: RideApi) {
    /** Sends one attempt of reaction test [testId] (the rider's reaction time in ms) when collected: one answer. */
    fun testReaction(testId: Int, reactionTime: Int): Flow<TestReactionResponse> = flow { emit(rides.testReaction(testId, reactionTime)) }
}
