package phone

import profile.ProfileApi
import session.SessionStore
import tormevan.app.data.user.VerifySmsCodeResponse
import tormevan.rider.data.user.RequestSmsBody
import tormevan.rider.data.user.RequestSmsResponse
import tormevan.rider.data.user.VerifySmsCodeBody

/**
 * The phone number's SMS check: asks the backend to send a code, and checks the code typed. A code
 * that signs the rider in starts the session with the tokens the backend answers.
 */
class PhoneRepository(private val api: ProfileApi, private val session: SessionStore) {
    suspend fun requestSmsCode(phone: String): RequestSmsResponse = api.requestSms(RequestSmsBody(phone))

    suspend fun verifySmsCode(code: String, token: String): VerifySmsCodeResponse =
        api.verifySmsCode(VerifySmsCodeBody(code, token)).also { response ->
            val accessToken = response.accessToken
            if (!accessToken.isNullOrEmpty()) session.start(accessToken, response.refreshToken, response.user)
        }
}
