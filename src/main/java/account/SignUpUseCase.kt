package account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import profile.ProfileApi
import tormevan.rider.data.user.RegisterResponseSuccess

/**
 * Signing up: whether photos of an identity document must come with it (the backend's identity
 * check still wants some), and the registration by the phone number a verified code proved, with the
 * form's name and e-mail.
 */
class SignUpUseCase(private val api: ProfileApi) {
    fun isImagesRequired(): Flow<Boolean> = flow {
        val check = api.idVerification()
        emit(!check.isVerified && check.documentCount < check.documentsRequired)
    }.catch { emit(false) }

    suspend fun signUp(phoneVerificationToken: String, name: String, email: String): RegisterResponseSuccess =
        api.registerByPhone(phoneVerificationToken, name, email)
}
