package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchase.PurchaseApi
import tormevan.app.data.subscription.FaqResponse

/** The subscriptions' questions and answers, read from the backend once per collection. */
class FaqUseCase(private val api: PurchaseApi) {
    fun faq(): Flow<FaqResponse> = flow { emit(api.faq()) }
}
