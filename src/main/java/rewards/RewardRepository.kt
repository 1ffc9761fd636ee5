package rewards

import common.RepositoryHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * The rider's rewards.
 */
class RewardRepository(@JvmField val api: RewardApi, @JvmField val helper: RepositoryHelper) {
    /** The rider's loyalty points and levels, read once per collection; a failure is the result. */
    fun loyalty(): Flow<Result<LoyaltyResponse>> = flow {
        val result = try {
            Result.success(api.loyalty())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        emit(result)
    }
}

/** The rider's rewards under the name the loyalty screen uses. */
typealias LoyaltyRepository = RewardRepository
