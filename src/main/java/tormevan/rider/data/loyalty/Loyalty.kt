package tormevan.rider.data.loyalty

/**
 * A loyalty level, reached at minPoints: level is its rank (1 the lowest), price what a ride minute
 * costs less at it.
 */
data class ActiveLevel(
    val id: Int,
    val name: String,
    val icon: String? = null,
    val minPoints: Int = 0,
    val level: Int? = null,
    val price: Double? = null,
)

data class LoyaltyData(val points: Int = 0, val pointsToNextLevel: Int? = null)

data class LoyaltyResponse(val data: LoyaltyData, val activeLevel: ActiveLevel, val levels: List<ActiveLevel> = emptyList(), val description: String? = null)
