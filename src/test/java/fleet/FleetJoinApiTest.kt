/*
 * Calls the fleet-joining API against the backend replacement and checks what that backend
 * recorded.
 */
package fleet

import backend.Backends
import backend.refusal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import profile.ProfileApi
import tormevan.rider.data.user.RequestSmsBody
import vehicle.VehicleApi

class FleetJoinApiTest {
    private val backends = Backends()
    private val api = backends.api(FleetJoinApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun joinsAPrivateFleetByCodeAndRidesItsVehicles() = runBlocking {
        // Before any join, the code NOPE is unknown, fleet 2 can't be selected, and only fleet 1
        // is listed.
        assertEquals(404, refusal { api.joinPrivateFleet("NOPE") })
        assertEquals(403, refusal { api.selectFleet(2) })
        assertEquals(listOf(1), api.fleets().fleets.map { it.id })

        assertEquals("Joined Campus", api.joinPrivateFleet("campus2").details)
        assertEquals(2, api.selectFleet(2).id)
        assertEquals(2, api.fleets().selectedFleetId)
        // Once fleet 2 is selected, the vehicle list for it holds vehicle 4 only.
        assertEquals(listOf(4), backends.api(VehicleApi::class.java).vehicles(2).vehicles.map { it.id })
    }

    @Test
    fun verifiesThePhoneCodeSentBySms() = runBlocking {
        val token = backends.api(ProfileApi::class.java).requestSms(RequestSmsBody("+43 660 123456")).token
        // The backend keeps the code it would text, keyed by the number exactly as sent, spaces
        // included.
        val code = backends.backend.sentCodes.getValue("+43 660 123456")
        // An empty app key is refused with 400 even when the code and token are right.
        assertEquals(400, refusal { api.verifyPhoneCode(code, token, "") })
        assertTrue(api.verifyPhoneCode(code, token, "YOUR_APP_KEY").verified)
    }
}
