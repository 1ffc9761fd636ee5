/*
 * Walks one account through registration, phone confirmation, a profile update and deletion via
 * the ProfileApi client of a fresh Backends, each step relying on the state the previous one left.
 */
package profile

import backend.Backends
import backend.refusal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tormevan.rider.data.user.RegisterBody
import tormevan.rider.data.user.RequestSmsBody
import tormevan.rider.data.user.UpdateUserBody
import tormevan.rider.data.user.VerifySmsCodeBody

class ProfileApiTest {
    private val backends = Backends()
    private val api = backends.api(ProfileApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun registersConfirmsThePhoneByCodeAndDeletesTheAccount() = runBlocking {
        // refusal yields the HTTP status of a refused call; a malformed email is refused with 422
        // before any account exists.
        assertEquals(422, refusal { api.register(RegisterBody("Ana", "not-an-address")) })
        api.register(RegisterBody("Ana", "ana@example.org", language = "de"))
        assertEquals("ana@example.org", api.getProfile().email)

        val sms = api.requestSms(RequestSmsBody("+49 170 1234567"))
        // The code comes from the backend's record of sent codes, keyed by the phone number.
        val code = backends.backend.sentCodes.getValue("+49 170 1234567")
        // Any code other than the sent one: 111111 if the sent code is 000000, else 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(422, refusal { api.verifySmsCode(VerifySmsCodeBody(wrong, sms.token)) })
        assertTrue(api.verifySmsCode(VerifySmsCodeBody(code, sms.token)).verified)
        // A token that has verified once is gone, so reusing it gives 404.
        assertEquals(404, refusal { api.verifySmsCode(VerifySmsCodeBody(code, sms.token)) })
        assertTrue(api.getProfile().phoneVerified)

        val updated = api.updateUser(UpdateUserBody(phone = "+49 170 7654321")).user
        assertEquals("Ana", updated.name)
        assertFalse(updated.phoneVerified)

        api.deleteAccount()
        assertEquals(401, refusal { api.getProfile() })
    }
}
