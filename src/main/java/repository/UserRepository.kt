package repository

import profile.ProfileApi
import tormevan.rider.data.user.User
import tormevan.rider.data.user.VerifyAlternativeLoginResponse

/** The rider's account as the sign-up screens read it. */
class UserRepository(private val api: ProfileApi) {
    /** Checks a Google sign-in's ID token with the backend: a session token, or a registration to finish. */
    suspend fun verifyAlternativeLogin(idToken: String): VerifyAlternativeLoginResponse = api.verifyAlternativeLogin(idToken)

    suspend fun fetchUser(): User = api.getProfile()
}
