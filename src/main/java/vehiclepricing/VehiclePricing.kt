/*
 * Turns the backend's pricing answer into the sheet's state and draws the sheet's header from it.
 * The state is Loading or Content; of builds Content from a VehiclePricingResponse, and
 * PricingHeader reads only Content. The events carry either a close or the Content shown when
 * subscribing was tapped.
 */
package vehiclepricing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import tormevan.app.data.vehicle.VehiclePricingResponse

/** The pricing sheet's ViewModel, under the name the sheet uses. */
typealias VehiclePricingViewModel = tormevan.app.ui.screens.vehiclepricing.VehiclePricingViewModel

/** The pricing sheet: Loading until the backend answers, then its Content. */
sealed class VehiclePricingUiState {
    /**
     * Shown before the answer arrives; the header draws nothing for it.
     */
    object Loading : VehiclePricingUiState()

    /** A name and a value: a price group's own price or one of its rates. */
    data class Price(val name: String, val value: String)

    /**
     * price is the group's own line, prices its rates, kept in the backend's order.
     */
    data class PriceGroup(val price: Price, val prices: List<Price>)

    data class Content(
        val title: String,
        val vehicleTypeName: String?,
        val subtitle: String,
        val promotion: String?,
        val warning: String?,
        val notice: String?,
        val isSubscribed: Boolean,
        val hasOffer: Boolean,
        val groups: List<PriceGroup>,
    ) : VehiclePricingUiState()

    companion object {
        /**
         * subtitle falls back to an empty string, and == true turns a null flag into false, so a
         * response without isSubscribed reads as not subscribed.
         */
        fun of(response: VehiclePricingResponse): VehiclePricingUiState = Content(
            title = response.title,
            vehicleTypeName = response.vehicleTypeName,
            subtitle = response.subtitle.orEmpty(),
            promotion = response.promotion,
            warning = response.warning,
            notice = response.notice,
            isSubscribed = response.isSubscribed == true,
            hasOffer = response.hasOffer == true,
            groups = response.groups.map { group ->
                PriceGroup(Price(group.name, group.value), group.prices.map { Price(it.name, it.value) })
            },
        )
    }
}

sealed class VehiclePricingUiEvent {
    object Close : VehiclePricingUiEvent()

    data class SubscriptionClicked(val state: VehiclePricingUiState.Content) : VehiclePricingUiEvent()
}

/** The sheet's header: the vehicle and its type, and the banner (promotion, else warning, else notice). */
@Composable
fun PricingHeader(state: VehiclePricingUiState) {
    // Loading draws nothing: no empty column and no padding is laid out.
    if (state !is VehiclePricingUiState.Content) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(state.title, color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        // Without a type name the row is left out, not drawn empty.
        state.vehicleTypeName?.let { Text(it, color = AppColors.TextSecondary, fontSize = 14.sp) }
        (state.promotion ?: state.warning ?: state.notice)?.let {
            // Only the first non-null of promotion, warning and notice shows; with warning and
            // notice set and no promotion, the warning shows.
            Text(it, modifier = Modifier.padding(top = 4.dp), color = AppColors.TextPrimary, fontSize = 14.sp)
        }
    }
}
