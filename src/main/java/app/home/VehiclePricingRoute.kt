/*
 * Hosts the vehicle pricing bottom sheet. VehiclePricingScreen collects translations and UI state
 * from the view model as Compose state and passes both to PricingInfoCard. Back presses and sheet
 * dismissal both send the same Close event. PricingInfoCard shows the sheet with a tinted
 * PricingHeader and the PriceGroups list, and for Content state it overlays a bottom panel with a
 * subtitle and a subscription button. The panel's measured height flows back through onSizeChanged
 * into bottomPanelHeight, which becomes PriceGroups' trailing space, so the two depend on each
 * other through that state.
 */
package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import designsystem.AppBottomSheet
import designsystem.AppButton
import dimens.Dimens
import i18n.Translations
import localization.rememberTranslation
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import ui.rememberHeaderStyle
import vehiclepricing.PricingHeader
import vehiclepricing.VehiclePricingUiEvent
import vehiclepricing.VehiclePricingUiState
import vehiclepricing.VehiclePricingViewModel

@Composable
fun VehiclePricingScreen(
    viewModel: VehiclePricingViewModel = koinViewModel(),
) {
    // collectAsState recomposes the screen each time either flow emits, so text and content follow
    // language and pricing updates.
    val translations by viewModel.localization.translations.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    // Pricing info card
    PricingInfoCard(
        translations = translations,
        state = uiState,
        onEvent = viewModel::onUiEvent,
    )

    // System back is routed to the same Close event as the sheet's onDismissRequest, so the view
    // model handles one close path.
    BackHandler { viewModel.onUiEvent(VehiclePricingUiEvent.Close) }
}

@Composable
fun PricingInfoCard(
    translations: Translations,
    state: VehiclePricingUiState,
    onEvent: (VehiclePricingUiEvent) -> Unit,
) {
    // The whole card starts 56.dp below the top of its parent.
    Box(
        modifier = Modifier.padding(top = 56.dp),
    ) {
        // Height of the bottom panel, used to keep the price list clear of it.
        var bottomPanelHeight by remember { mutableIntStateOf(0) }
        // Converts the pixel height from onSizeChanged into dp for PriceGroups. At density 3.0 a
        // 240 px panel is 80.dp. It stays 0 until the panel is measured, and for Loading, where no
        // panel is drawn.
        val bottomPanelHeightDp = with(LocalDensity.current) { bottomPanelHeight.toDp() }
        val title = rememberTranslation(translations, "vehicle.pricing.info.title")
        val headerContent: @Composable () -> Unit = { PricingHeader(state) }
        // The same scroll state is given to the sheet and read below to decide whether the bottom
        // panel casts a shadow.
        val scrollState = rememberScrollState()
        // The tint is picked by precedence: promotion, then warning, then notice, otherwise white.
        // If both a promotion and a warning are set, the header uses Accent.
        val headerColor = if (state is VehiclePricingUiState.Content) {
            when {
                state.promotion != null -> AppColors.Accent
                state.warning != null -> AppColors.Warning
                state.notice != null -> AppColors.Accent
                else -> Color.White
            }
        } else {
            Color.White
        }

        AppBottomSheet(
            onDismissRequest = { onEvent(VehiclePricingUiEvent.Close) },
            title = title,
            scrollState = scrollState,
            headerStyle = rememberHeaderStyle(false, headerColor),
            header = { headerContent() },
        ) {
            // Passes the dp number as a plain Float; PriceGroups turns it back into dp for its
            // trailing spacer.
            PriceGroups(state = state, bottomPadding = bottomPanelHeightDp.value)
        }

        // The bottom panel exists only for Content, so during Loading no panel is drawn and
        // bottomPanelHeight stays at its last value.
        if (state is VehiclePricingUiState.Content) {
            // The panel casts a shadow only while the content behind it can scroll.
            val panelModifier = if (scrollState.canScrollForward || scrollState.canScrollBackward) {
                Modifier.shadow(elevation = 24.dp)
            } else {
                Modifier
            }
            // Modifier order matters here. The background comes after the shadow so it fills the
            // shadowed shape. navigationBarsPadding comes before onSizeChanged, so the reported
            // height excludes the navigation bar inset.
            Column(
                modifier = panelModifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .onSizeChanged { bottomPanelHeight = it.height },
            ) {
                // The button shows both for an active subscription and for an available offer; the
                // two cases differ only in label and style.
                val showSubscription = state.isSubscribed || state.hasOffer

                // Description text
                if (state.subtitle.isNotEmpty()) {
                    // The subtitle's bottom padding is smaller (12.dp) when the button follows,
                    // since the button adds 12.dp of its own top padding; otherwise it is 16.dp.
                    Text(
                        text = state.subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 24.dp,
                                top = 4.dp,
                                end = 24.dp,
                                bottom = if (showSubscription) 12.dp else 16.dp,
                            ),
                        color = AppColors.TextSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    )
                }

                // Subscription button (if subscribed or has offer)
                if (showSubscription) {
                    // Keyed on translations and isSubscribed, so the label is looked up again only
                    // when the language data or the subscription status changes.
                    val actionText = remember(translations, state.isSubscribed) {
                        translations.translate(
                            if (state.isSubscribed) {
                                "vehicle.pricing.subscription.applied"
                            } else {
                                "vehicle.pricing.subscription.available"
                            }
                        )
                    }

                    // The click sends the whole current state with the event. The button is
                    // outlined when already subscribed and filled when only an offer is available.
                    AppButton(
                        onClick = { onEvent(VehiclePricingUiEvent.SubscriptionClicked(state)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = Dimens.BottomPadding),
                        text = actionText,
                        height = 50.dp,
                        outlined = state.isSubscribed,
                    )
                }
            }
        }
    }
}
