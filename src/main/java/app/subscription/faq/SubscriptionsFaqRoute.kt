package app.subscription.faq

import navigation.RideEndRequest

/** The subscriptions' questions screen's route. */
object SubscriptionsFaqRoute : RideEndRequest("subscriptionsFaqRoute", null, null)
