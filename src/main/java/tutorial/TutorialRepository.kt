package tutorial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tormevan.app.data.tutorial.ShortTutorial

/** Reads the tutorials that the ride screens show. */
class TutorialRepository(private val api: TutorialApi) {
    /** The short tutorial of a vehicle type (kind START or END), read once per collection. */
    fun shortTutorial(vehicleTypeId: Int, kind: String): Flow<ShortTutorial> = flow { emit(api.shortTutorial(vehicleTypeId, kind)) }

    /** The steps of the full tutorial of a ride type (SHARING, RENTAL, TAXI). */
    suspend fun tutorial(type: String): List<tormevan.app.data.tutorial.TutorialStep> = api.tutorial(type).steps
}
