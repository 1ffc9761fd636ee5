package repository

import domain.AppConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.app.data.app.RiderSettings

/**
 * The app-wide endpoints of the rider backend: settings, start sliders, app config, the app's
 * texts and the rider's position.
 */
interface RiderApi {
    @GET("settings")
    suspend fun settings(): RiderSettings

    @GET("sliders")
    suspend fun sliders(): Sliders

    @GET("config")
    suspend fun config(): AppConfig

    /** The app's texts by key, which the app keeps in its database's Localization table. */
    @GET("localization")
    suspend fun localization(): List<tormevan.core.data.app.LocalizationItem>

    @POST("location")
    suspend fun sendLocation(@Body location: RiderPosition)
}

/** One slide of the start carousel. */
data class Slide(val title: String, val text: String? = null, val image: String? = null)

data class Sliders(val items: List<Slide> = emptyList())

/** A position report: degrees, metres and the fix time in milliseconds. */
data class RiderPosition(val latitude: Double, val longitude: Double, val accuracy: Float, val time: Long)
