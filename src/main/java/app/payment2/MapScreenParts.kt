package app.payment2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import app.localization.Translations
import app.theme.AppTokens
import app.theme.LocalAppTokens
import app.ui.theme.LocalTranslations
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement
import com.stripe.android.uicore.text.EmbeddableImage
import com.stripe.android.uicore.text.Html
import components.CircleIconButton
import java.util.Locale
import navigation.Destination
import palette.LocalAppPalette
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station

/** The colours of the home map's controls: their icons and text ([AppTokens.content]) on their [AppTokens.background]. */
@Composable
fun themeColors(): AppTokens = LocalAppTokens.current

/** The text of the map's top bar field, which opens the search for where to go. */
@Composable
fun TopBarTitle(content: Color, background: Color, translations: Translations) {
    Text(translations.text("taxi.where.to.go"), Modifier.background(background), color = content, maxLines = 1)
}

/** Where the top bar field leads: the search for where to go, opened once on top. */
fun searchTarget(): Destination =
    Destination("taxiWhereToGoDummyRoute", androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build(), null)

/** The scan mark before the large scan button's text, in the button's content colour. */
@Composable
fun ScanIcon() {
    Icon(painterResource(2131231215), null, Modifier.size(24.dp))
}

/**
 * The minimal UI's controls, stacked at the map's bottom end: menu, my location and, when there is something to
 * filter, the filter (in the accent colour while a filter is on; a click shows the filter sheet). They keep above
 * the vehicle's card and panel while a vehicle is selected, else above [compactPanelHeight] (px).
 */
@Composable
fun CompactMapControls(
    vehicle: SharingVehicle?,
    compactPanelHeight: MutableIntState,
    vehicleCardHeight: MutableIntState,
    bottomPanelHeight: MutableIntState,
    onMenuClick: () -> Unit,
    onMyLocationClick: () -> Unit,
    hasFilters: Boolean,
    isFilterVisible: MutableState<Boolean>,
    isFilterActive: Boolean,
) {
    val bottom = if (vehicle != null) vehicleCardHeight.intValue + bottomPanelHeight.intValue else compactPanelHeight.intValue
    val colors = themeColors()
    Column(
        Modifier.padding(end = 16.dp, bottom = with(LocalDensity.current) { bottom.toDp() } + 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CircleIconButton(Modifier.testTag("menu"), onMenuClick, 2131231144, colors.content, colors.background)
        CircleIconButton(onClick = onMyLocationClick, icon = 2131231191, tint = colors.content, background = colors.background)
        if (hasFilters) {
            val tint = if (isFilterActive) LocalAppPalette.current.accent.value else colors.content
            CircleIconButton(onClick = { isFilterVisible.value = true }, icon = 2131231175, tint = tint, background = colors.background)
        }
    }
}

/**
 * The card at the map's bottom while the map can't show where the rider is: without the location permission it
 * asks for it, else it asks to turn location on. Its button calls [onEnableLocationClick] with whether the
 * permission is granted. It keeps [bottomPadding] px above the bottom, or the navigation bar's height when 0.
 */
@Composable
fun LocationWarningCard(bottomPadding: Int, onEnableLocationClick: (Boolean) -> Unit, isLocationPermissionGranted: Boolean) {
    val texts = LocalTranslations.current
    val message = if (isLocationPermissionGranted) "location.mandatory.message" else "location.rationale.message"
    val button = if (isLocationPermissionGranted) "location.settings" else "location.allow"
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Card(
            Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = with(LocalDensity.current) { bottomPadding.toDp() } + 16.dp)
                .then(if (bottomPadding > 0) Modifier else Modifier.navigationBarsPadding()),
        ) {
            Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(texts.get(message), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                TextButton({ onEnableLocationClick(isLocationPermissionGranted) }) { Text(texts.get(button)) }
            }
        }
    }
}

/**
 * The map's filter sheet: the vehicle types ([selectedTypes] on; a click hands the type and its new state to
 * [onVehicleTypeClick]; in a group ride the types can't change, as the ride keeps its vehicles' type), clear all
 * while any is on, and the parking points' and stations' switches, each shown only when not null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleFilterSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    translations: Translations,
    vehicleTypes: List<String>,
    isGroupRideMode: Boolean,
    selectedTypes: List<String>,
    onVehicleTypeClick: (String, Boolean) -> Unit,
    onClearAll: () -> Unit,
    showParkingPoints: Boolean?,
    onShowParkingPointsChange: (Boolean) -> Unit,
    showStations: Boolean?,
    onShowStationsChange: (Boolean) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        VehicleFilterContent(
            translations, vehicleTypes, isGroupRideMode, selectedTypes, onVehicleTypeClick, onClearAll,
            showParkingPoints, onShowParkingPointsChange, showStations, onShowStationsChange,
        )
    }
}

/** The filter sheet's content (see [VehicleFilterSheet]). */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun VehicleFilterContent(
    translations: Translations,
    vehicleTypes: List<String>,
    isGroupRideMode: Boolean,
    selectedTypes: List<String>,
    onVehicleTypeClick: (String, Boolean) -> Unit,
    onClearAll: () -> Unit,
    showParkingPoints: Boolean?,
    onShowParkingPointsChange: (Boolean) -> Unit,
    showStations: Boolean?,
    onShowStationsChange: (Boolean) -> Unit,
) {
    Column(Modifier.navigationBarsPadding().padding(start = 24.dp, end = 24.dp, bottom = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(translations.text("map.filter.title"), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            if (!isGroupRideMode && selectedTypes.any { it in vehicleTypes }) {
                TextButton(onClearAll) { Text(translations.text("map.filter.clear")) }
            }
        }
        if (vehicleTypes.size > 1) {
            FlowRow(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in vehicleTypes) {
                    val selected = type in selectedTypes
                    FilterChip(
                        selected = selected,
                        onClick = { onVehicleTypeClick(type, !selected) },
                        label = { Text(translations.text(type)) },
                        enabled = !isGroupRideMode,
                    )
                }
            }
        }
        if (showParkingPoints != null) {
            FilterSwitch(translations.text("map.filter.parking"), showParkingPoints, onShowParkingPointsChange)
        }
        if (showStations != null) {
            FilterSwitch(translations.text("map.filter.stations"), showStations, onShowStationsChange)
        }
    }
}

@Composable
private fun FilterSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(checked, null)
    }
}

/**
 * The sheet of a station tapped on the map: its name and free slots, the way there ([onNavigateClick]) and the
 * vehicles standing in it; a vehicle's click hands its id to [onVehicleClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationSheet(
    onDismiss: () -> Unit,
    sheetState: SheetState,
    translations: Translations,
    station: Station,
    onNavigateClick: () -> Unit,
    vehicles: List<SharingVehicle>,
    onVehicleClick: (Int) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.navigationBarsPadding().padding(start = 24.dp, end = 24.dp, bottom = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(station.name, style = MaterialTheme.typography.titleLarge)
                    Text("${translations.text("map.station.free.slots")}: ${station.freeSlots}/${station.totalSlots}")
                }
                TextButton(onNavigateClick) { Text(translations.text("map.station.navigate")) }
            }
            for (vehicle in vehicles) {
                Row(Modifier.fillMaxWidth().clickable { onVehicleClick(vehicle.id) }.padding(vertical = 12.dp)) {
                    Text(vehicle.name, Modifier.weight(1f))
                    vehicle.batteryLevel?.let { Text("$it %") }
                }
            }
            Spacer(Modifier.size(8.dp))
        }
    }
}

/**
 * Text with simple HTML (bold, links, `<img src="key"/>` drawn from [images]), on the payment SDK's Html; the
 * images align by [imageAlign], a PlaceholderVerticalAlign by number (1 AboveBaseline .. 7 TextCenter).
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier,
    images: Map<String, EmbeddableImage>,
    color: Color,
    style: TextStyle,
    enabled: Boolean,
    urlSpanStyle: SpanStyle,
    imageAlign: Int,
    onClick: () -> Unit,
) {
    val align = listOf(
        PlaceholderVerticalAlign.AboveBaseline, PlaceholderVerticalAlign.Top, PlaceholderVerticalAlign.Bottom,
        PlaceholderVerticalAlign.Center, PlaceholderVerticalAlign.TextTop, PlaceholderVerticalAlign.TextBottom,
        PlaceholderVerticalAlign.TextCenter,
    )[imageAlign - 1]
    Html(html, modifier, images, color, style, enabled, urlSpanStyle, align, onClick)
}

/** The Afterpay line of a payment form; its [currency] picks the brand (GBP: Clearpay). */
data class AfterpayHeader(val currency: String?)

/** Opens the Afterpay (Clearpay for GBP) info page in the browser, in the rider's language. */
fun openAfterpayInfo(context: Context, info: AfterpayHeader) {
    val locale = if ("GBP".equals(info.currency, ignoreCase = true)) Locale.UK else Locale.getDefault()
    val url = AfterpayClearpayHeaderElement.url.format(locale.language + "_" + locale.country)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
