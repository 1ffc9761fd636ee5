/*
 * Calls the sign-in endpoints through ProfileApi on a Backends instance and checks the rules of
 * the SigninEndpoints area: code expiry, taken numbers, refresh and logout, and the ID document
 * check. Tests change the area's settings before calling, such as code validity, required
 * documents, processing time and the rejection message. The code sent to a phone is read from the
 * backend's sentCodes, keyed by the number as typed.
 */
package backend

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import profile.IdDocument
import profile.ProfileApi
import tormevan.rider.data.user.RegisterBody
import tormevan.rider.data.user.RequestSmsBody
import tormevan.rider.data.user.VerifySmsCodeBody

/** The backend's sign-in rules the screens rest on. */
class SigninBackendTest {
    private val backends = Backends()
    private val api = backends.api(ProfileApi::class.java)
    /**
     * A getter, so every use finds the area in the current backend.
     */
    private val signin get() = backends.backend.areas.filterIsInstance<SigninEndpoints>().single()

    @After
    fun stop() = backends.close()

    /**
     * getValue throws if no code was sent to that phone, so a missing SMS fails the test at the
     * lookup.
     */
    private fun code(phone: String) = backends.backend.sentCodes.getValue(phone)

    @Test
    fun anExpiredCodeIsRefusedAndCanNotBeUsedAgain() = runBlocking {
        val sms = api.requestSms(RequestSmsBody("+49 170 1234567"))
        // A validity of 0 ms plus a 5 ms sleep puts the code past its time. The first verify gets
        // 410, and the repeat gets 404 because the expired request is gone.
        signin.codeValidMillis = 0
        Thread.sleep(5)
        assertEquals(410, refusal { api.verifySmsCode(VerifySmsCodeBody(code("+49 170 1234567"), sms.token)) })
        assertEquals(404, refusal { api.verifySmsCode(VerifySmsCodeBody(code("+49 170 1234567"), sms.token)) })
    }

    @Test
    fun aTakenNumberCanNotRegister() = runBlocking {
        // The number is stored without spaces while requests use the spaced form. Direct
        // registration is refused with 409, and so is registerByPhone with a verification token
        // proven by SMS.
        signin.takenNumbers.add("+491701234567")
        assertEquals(409, refusal { api.register(RegisterBody("Ana", "ana@example.org", phone = "+49 170 1234567")) })
        val sms = api.requestSms(RequestSmsBody("+49 170 1234567"))
        val proof = api.verifySmsCode(VerifySmsCodeBody(code("+49 170 1234567"), sms.token)).verificationToken!!
        assertEquals(409, refusal { api.registerByPhone(proof) })
    }

    @Test
    fun aRefreshTokenRenewsItsSessionUntilLogout() = runBlocking {
        val sms = api.requestSms(RequestSmsBody("+43 660 123456"))
        val session = api.verifySmsCode(VerifySmsCodeBody(code("+43 660 123456"), sms.token))
        // Refreshing replaces the session: only the renewed access token remains in sessions.
        // After logout with the old refresh token, that token is refused with 401.
        val renewed = api.refreshToken(session.refreshToken!!)
        assertNotEquals(session.accessToken, renewed.accessToken)
        assertEquals(setOf(renewed.accessToken), signin.sessions.keys)
        api.logout(session.refreshToken!!)
        assertEquals(401, refusal { api.refreshToken(session.refreshToken!!) })
    }

    @Test
    fun theIdentityCheckTakesJpegPhotosAndCanBeRejected() = runBlocking {
        // Two documents are required and processing takes 60 s, so the status stays in_progress
        // until decidedAt is set to 0, which places the decision in the past.
        signin.documentsRequired = 2
        signin.processingMillis = 60_000
        signin.rejectWith = "the photo is blurred"
        val jpeg = java.util.Base64.getEncoder().encodeToString(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0))
        // Text content is 415. The first JPEG leads to collecting, the second completes the set
        // (in_progress), and a third is 409.
        assertEquals(415, refusal { api.uploadIdDocument(IdDocument(1, java.util.Base64.getEncoder().encodeToString("text".toByteArray()))) })
        assertEquals("collecting", api.uploadIdDocument(IdDocument(1, jpeg)).status)
        assertEquals("in_progress", api.uploadIdDocument(IdDocument(2, jpeg)).status)
        assertEquals(409, refusal { api.uploadIdDocument(IdDocument(3, jpeg)) })
        assertEquals("in_progress", api.idVerification().status)
        signin.decidedAt = 0
        val decided = api.idVerification()
        assertEquals("rejected", decided.status)
        assertEquals("the photo is blurred", decided.message)
        // The rejection carries the configured message and resets documentCount to 0.
        assertEquals(0, decided.documentCount)
    }
}
