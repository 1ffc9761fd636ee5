/*
 * Passes calls straight to ProfileApi for reading and updating the rider's account and the
 * identity check. Only uploadIdDocument changes its input: it encodes the JPEG bytes as
 * single-line Base64 before sending.
 */
package profile

import android.content.Context
import common.RepositoryHelper
import tormevan.rider.data.user.UpdateUserBody
import tormevan.rider.data.user.UpdateUserResponse
import tormevan.rider.data.user.User

/**
 * The rider's profile: the account data and the identity check.
 */
class ProfileRepository(
    @JvmField val context: Context,
    @JvmField val api: ProfileApi,
    @JvmField val helper: RepositoryHelper,
) {
    /**
     * Each call suspends until the backend answers, and any failure reaches the caller unchanged.
     */
    suspend fun profile(): User = api.getProfile()

    suspend fun updateUser(body: UpdateUserBody): UpdateUserResponse = api.updateUser(body)

    suspend fun idVerification(): IdVerification = api.idVerification()

    /** Uploads one document photo (JPEG bytes). */
    suspend fun uploadIdDocument(side: Int, jpeg: ByteArray): IdVerification =
        api.uploadIdDocument(IdDocument(side, android.util.Base64.encodeToString(jpeg, android.util.Base64.NO_WRAP)))
}
