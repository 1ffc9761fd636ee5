package tormevan.rider.data.subscription

/**
 * A subscription plan; validUntil (epoch milliseconds) is set on one the rider holds. The plan
 * counts in [areaIds] and for [vehicleTypes].
 */
data class Subscription(
    val id: Int,
    val name: String,
    val price: Double,
    val currency: String,
    val validDays: Int,
    val freeMinutes: Int = 0,
    val validUntil: Long? = null,
    val areaIds: List<Int>? = null,
    @JvmField val vehicleTypes: List<String>? = null,
)

/** An area (fleet) that has plans on offer. */
data class Area(val id: Int, @JvmField val name: String)

/** The plans on offer (in the area asked for), those the rider holds and the areas that have plans. */
data class SubscriptionsResponse(
    @JvmField val subscriptions: List<Subscription> = emptyList(),
    val active: List<Subscription> = emptyList(),
    @JvmField val areas: List<Area>? = null,
)
