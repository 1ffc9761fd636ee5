package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.ProfileApi
import tormevan.rider.data.user.RegisterBody
import tormevan.rider.data.user.RegisterResponseSuccess
import tormevan.rider.data.user.UpdateUserResponse

/**
 * Reads the app-wide content of the backend, and the rider's account calls of the sign-in screens.
 */
class ApiClient(
    private val api: RiderApi,
    private val profileApi: ProfileApi? = null,
    private val rideApi: ride.RideApi? = null,
    private val mediaApi: media.MediaApi? = null,
) {
    /** The start sliders, read once per collection; a failed read gives no sliders. */
    fun sliders(): Flow<Sliders> = flow {
        val sliders = try {
            api.sliders()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            gz.a_2.a.apply { d("ApiClient") }.c(e)
            Sliders()
        }
        emit(sliders)
    }

    private fun profiles(): ProfileApi = profileApi ?: throw IllegalStateException("no profile API")

    /** Makes the number that a verified SMS code proved (its verification token) the rider's. */
    suspend fun updatePhoneNumber(verificationToken: String?): UpdateUserResponse =
        profiles().updatePhoneNumber(verificationToken ?: "")

    /** Completes the registration of the rider whose number the verification token proves. */
    suspend fun register(phoneVerificationToken: String): RegisterResponseSuccess =
        profiles().registerByPhone(phoneVerificationToken)

    /** Registers the rider described by [body]. */
    suspend fun register(body: RegisterBody): RegisterResponseSuccess = profiles().register(body)

    /** Uploads a photo (JPEG bytes) of a side of the rider's identity document. */
    suspend fun uploadIdDocument(side: Int, jpeg: ByteArray): profile.IdVerification =
        profiles().uploadIdDocument(profile.IdDocument(side, java.util.Base64.getEncoder().encodeToString(jpeg)))

    /** Asks for a login code sent by SMS to the rider with [phone]; refused (404) for a number that is no rider's. */
    suspend fun requestLoginSms(phone: String): tormevan.rider.data.user.RequestSmsResponse =
        profiles().requestLoginSms(tormevan.rider.data.user.RequestSmsBody(phone))

    private fun rides(): ride.RideApi = rideApi ?: throw IllegalStateException("no ride API")

    /** Unlocks vehicle [vehicleId]: starts a ride on it where the rider stands ([location]; null when unknown). */
    suspend fun startRide(vehicleId: Int, location: android.location.Location?): tormevan.rider.data.vehicle.RideResponse =
        rides().startRide(vehicleId, location?.latitude, location?.longitude)

    /** Rates the finished sharing ride [rideId] ([rating] stars, an optional [comment]). */
    suspend fun rateRide(rideId: Int, rating: Int, comment: String?): tormevan.rider.data.vehicle.RateRideResponse =
        rides().rateRide(rideId, rating, comment)

    /**
     * Ends the running trip [tripId] where the rider stands ([latLng]; null when unknown). The
     * backend refuses an end outside the service area.
     */
    suspend fun endRide(tripId: Int, latLng: com.google.android.gms.maps.model.LatLng?, location: android.location.Location?): tormevan.rider.data.vehicle.RideResponse {
        val running = rides().currentRide().ride
        check(running != null && running.id == tripId) { "trip $tripId is not running" }
        return rides().endRide(latLng?.latitude ?: location?.latitude, latLng?.longitude ?: location?.longitude, emptyList())
    }

    /** Uploads the parking photos (kind "parking"), then ends the running ride with them where the rider stands. */
    suspend fun endRideWithPhotos(photos: List<java.io.File>, latLng: com.google.android.gms.maps.model.LatLng?, location: android.location.Location?): tormevan.rider.data.vehicle.RideResponse {
        val media = mediaApi ?: throw IllegalStateException("no media API")
        val ids = photos.map { photo ->
            val kind = okhttp3.RequestBody.Companion.run { "parking".toRequestBody(null) }
            val body = okhttp3.RequestBody.Companion.run { photo.asRequestBody(okhttp3.MediaType.Companion.run { "image/jpeg".toMediaType() }) }
            media.upload(kind, okhttp3.MultipartBody.Part.createFormData("file", photo.name, body)).id
        }
        return rides().endRide(latLng?.latitude ?: location?.latitude, latLng?.longitude ?: location?.longitude, ids)
    }
}
