/*
 * Renders the action row of a rent card and picks its button from the status string. BOOKED gives
 * a start button, RIDE gives an end button in the end-ride colour, and BOOK gives a book button
 * with extra text. Each label is looked up through the string resolver. Each click handler is
 * remembered against the values it captures, so it is rebuilt only when one of those changes.
 * Every button shows its loading state when mode equals 1.
 */
package app.map.rental

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.i18n.localizedString
import app.intercom.compose.StringResolver
import app.rent.actions.ClickActions
import app.rent.actions.RentClickActions
import app.rent.content.TextContents
import app.rent.flow.VehicleLevelInfo
import app.ride.routes.ButtonComposable
import app.ride.routes.ButtonWithContent
import app.ride.routes.FontSizeUnit
import app.ui.theme.AppColors

class RentCardActionContent(private val iconSize: Int, private val status: String, private val fareInfo: StringResolver, private val onClick: (Any?) -> Unit, private val mode: Int, private val vehicle: VehicleLevelInfo, private val badge: Int?, private val highlighted: Boolean, private val text: String) {

    @Composable
    operator fun invoke(scope: g0.y_2) {
        // Without an explicit bottom offset the default inset modifier is used
        val bottomOffset = if (iconSize == 0) {
            g0.d_2.o(Modifier)
        } else {
            Modifier.padding(bottom = with(LocalDensity.current) { iconSize.toDp() })
        }
        // The offset is chained inside the fixed 24 dp padding, so the bottom gets 24 dp plus the
        // offset.
        Row(modifier = Modifier.padding(24.dp, 24.dp, 24.dp, 24.dp).then(bottomOffset)) {
            // Matching is exact and case-sensitive. Any other status leaves the row empty.
            when (status) {
                "BOOKED" -> {
                    val title = localizedString(fareInfo, "rent.card.start")
                    // Every captured value is a key, so a changed vehicle, callback or badge
                    // yields a fresh handler rather than a stale one.
                    val startClick = remember(vehicle, onClick, badge) { RentClickActions(vehicle, onClick, badge, 8) }
                    ButtonComposable(
                        modifier = Modifier.weight(1f).height(50.dp),
                        fontSize = FontSizeUnit(14),
                        isLoading = mode == 1,
                        onClick = startClick,
                        text = title
                    )
                }
                "RIDE" -> {
                    val title = localizedString(fareInfo, "rent.card.end")
                    val colors = ButtonDefaults.buttonColors(containerColor = AppColors.endRideButton)
                    // Highlighted is an extra key here because this handler captures it, unlike
                    // the start handler.
                    val endClick = remember(vehicle, onClick, badge, highlighted) {
                        RideClickActions(vehicle, onClick, badge, highlighted, 0)
                    }
                    ButtonComposable(
                        modifier = Modifier.weight(1f).height(50.dp),
                        fontSize = FontSizeUnit(14),
                        isLoading = mode == 1,
                        colors = colors,
                        onClick = endClick,
                        text = title,
                        indication = p1.x_2.q(false, X0.q_2.f)
                    )
                }
                "BOOK" -> {
                    val title = localizedString(fareInfo, "rent.card.book")
                    // Only onClick is captured, so it is the sole key.
                    val bookClick = remember(onClick) { ClickActions(onClick, 29) }
                    ButtonWithContent(
                        onClick = bookClick,
                        modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
                        isLoading = mode == 1
                    ) {
                        // The content is built from the localized title and the raw text value,
                        // then invoked in the button's content scope.
                        TextContents(title, text, 6)(this)
                    }
                }
            }
        }
    }

}
