package tormevan.rider.data.subscription

/** A subscription plan; validUntil (epoch milliseconds) is set on one the rider holds. */
data class Subscription(
    val id: Int,
    val name: String,
    val price: Double,
    val currency: String,
    val validDays: Int,
    val freeMinutes: Int = 0,
    val validUntil: Long? = null,
)

/** The plans on offer and those the rider holds. */
data class SubscriptionsResponse(val subscriptions: List<Subscription> = emptyList(), val active: List<Subscription> = emptyList())
