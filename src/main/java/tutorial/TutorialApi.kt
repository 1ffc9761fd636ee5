package tutorial

import retrofit2.http.GET
import retrofit2.http.Query
import tormevan.app.data.tutorial.ShortTutorial
import tormevan.app.data.tutorial.TutorialResponse

/** The backend's tutorials (Retrofit), relative to the app base URL. */
interface TutorialApi {
    /** The short tutorial of a vehicle type, kind START or END. */
    @GET("user/tutorials/short")
    suspend fun shortTutorial(@Query("vehicle_type_id") vehicleTypeId: Int, @Query("kind") kind: String): ShortTutorial

    /** The full tutorial of a ride type (SHARING, RENTAL, TAXI). */
    @GET("user/tutorials")
    suspend fun tutorial(@Query("type") type: String): TutorialResponse
}
