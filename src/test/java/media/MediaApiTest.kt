/*
 * Uploads a photo through MediaApi, reads it back, and attaches it when a ride ends, all against
 * the backend replacement.
 */
package media

import backend.Backends
import backend.refusal
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import ride.RideApi

class MediaApiTest {
    private val backends = Backends()
    private val api = backends.api(MediaApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun uploadedPhotosAreReadBackAndEndTheRide() = runBlocking {
        // A short byte array sent as image/jpeg; only its size and bytes are compared.
        val jpeg = byteArrayOf(-1, -40, -1, -32, 0, 16, 13, 10, 45, 45)
        val photo = MultipartBody.Part.createFormData("file", "parked.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
        val stored = api.upload("ride_photo".toRequestBody("text/plain".toMediaType()), photo)
        assertEquals(jpeg.size.toLong(), stored.size)
        assertArrayEquals(jpeg, api.download(stored.id).bytes())
        assertEquals(404, refusal { api.download("missing") })

        val rides = backends.api(RideApi::class.java)
        // The wallet gets a balance before the ride starts.
        backends.backend.wallet["balance"] = 5.0
        rides.startRide(2, null, null)
        // The refusal leaves the ride open, since the next call ends it successfully with the
        // stored photo.
        assertEquals(400, refusal { rides.endRide(null, null, listOf("missing")) })
        assertEquals(listOf(stored.id), rides.endRide(null, null, listOf(stored.id)).ride!!.photoIds)
    }
}
