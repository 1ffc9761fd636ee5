package tormevan.app.ui.screens.loyalty

import tormevan.app.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyData

/** The loyalty screen: loading, then the rider's points, level and the levels to reach. */
sealed class LoyaltyUiState {
    object Loading : LoyaltyUiState()

    data class Content(
        val data: LoyaltyData,
        val activeLevel: ActiveLevel?,
        val levels: List<ActiveLevel>,
        val isRefreshing: Boolean,
        val selectedLevel: Int?,
    ) : LoyaltyUiState()
}
