package promocode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import offers.OfferApi
import tormevan.rider.data.user.PromoCodeResponse

/** Redeems promo codes at the backend: an unknown or used code is refused. */
class PromoCodeRepository(private val api: OfferApi) {
    fun addPromoCode(code: String, appVersion: String): Flow<PromoCodeResponse> = flow { emit(api.addPromoCode(code, appVersion)) }
}
