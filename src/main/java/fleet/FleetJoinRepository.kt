package fleet

import android.content.Context
import codec.ArgumentDecoder
import common.RepositoryHelper
import navigation.AppNavigator
import prefs.PreferenceStorage
import retrofit2.HttpException
import tormevan.app.data.user.JoinPrivateFleetResponseError
import tormevan.app.data.user.VerifySmsCodeResponse

/**
 * The fleets the rider joins.
 */
class FleetJoinRepository(
    @JvmField val context: Context,
    @JvmField val api: FleetJoinApi,
    @JvmField val storage: PreferenceStorage,
    @JvmField val decoder: ArgumentDecoder,
    @JvmField val navigator: AppNavigator,
) {
    /**
     * Joins the private fleet that code opens: a JoinPrivateFleetResponseSuccess, or a
     * JoinPrivateFleetResponseError with the backend's message when the code is refused.
     */
    suspend fun joinPrivateFleet(code: String): Any =
        try {
            api.joinPrivateFleet(code)
        } catch (e: HttpException) {
            JoinPrivateFleetResponseError(RepositoryHelper(decoder).errorMessage(e))
        }

    /**
     * Checks the SMS code sent for the phone number that token names; a code that signs the rider
     * in stores the session's tokens, which the REST clients then send.
     */
    suspend fun verifyPhoneCode(code: String, token: String, appKey: String): VerifySmsCodeResponse =
        api.verifyPhoneCode(code, token, appKey).also { response ->
            val accessToken = response.accessToken
            if (!accessToken.isNullOrEmpty()) {
                storage.write(PreferenceStorage.REFRESH_TOKEN, response.refreshToken)
                storage.write(PreferenceStorage.ACCESS_TOKEN, accessToken)
            }
        }

    /** Redeems a promo code; a refused one throws the backend's HttpException (see [errorMessage]). */
    suspend fun addPromoCode(code: String, appVersion: String) = api.addPromoCode(code, appVersion)

    /** The promo codes redeemed so far. */
    suspend fun promoInfo() = api.promoInfo()

    /** The backend's message of a refused request. */
    fun errorMessage(e: HttpException): String = RepositoryHelper(decoder).errorMessage(e)

    /** Makes [languageCode] the rider's language at the backend. */
    suspend fun saveLanguage(languageCode: String): tormevan.rider.data.user.UpdateUserResponse =
        api.updateUser(tormevan.rider.data.user.UpdateUserBody(language = languageCode))

    /** Reads the rider settings again (their texts are in the rider's language). */
    suspend fun awaitSettings(): tormevan.app.data.app.RiderSettings = api.settings()
}
