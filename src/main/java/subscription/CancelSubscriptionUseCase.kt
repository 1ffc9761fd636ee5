package subscription

import purchase.PurchaseApi
import tormevan.rider.data.subscription.SubscriptionsResponse

/** Cancels a held subscription: it no longer counts from then on; the plans and those still held come back. */
class CancelSubscriptionUseCase(private val api: PurchaseApi) {
    suspend operator fun invoke(subscriptionId: Int): SubscriptionsResponse = api.cancelSubscription(subscriptionId)
}
