/*
 * Compose screens for a vehicle rental: RentBottomSheet hosts a draggable sheet, and its expand
 * fraction drives a scrim, back handling and the scaling of the RentCard image and title. Under
 * the card, RentDetails lists locations and times in InfoRow cells, and some cells become tappable
 * to edit or extend dates. Every user action leaves as a RentCardAction through one callback.
 * Events from the action handler's flow are forwarded while the screen is started, and the
 * measured peek height is reported in pixels. The file also holds a payment error dialog and an
 * AudioManager getter that uses a shared field and blocks on a latch when called off the main
 * thread.
 */
package g3

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import components.RiderAlertDialog
import components.RiderButton
import components.formatDateTime
import components.is24HourFormat
import executor.BackgroundExecutor
import kotlinx.coroutines.launch
import localization.LocalizedStringLookup
import payment.PaymentViewModel
import rent.RentActionHandler
import rent.RentCardAction
import rent.RentEvent
import app.map.rental.RentalDates
import tormevan.core.ui.components.BottomSheet
import tormevan.core.ui.components.rememberSheetState
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.RentVehicleModel
import settings.SettingsLocal
import app.dispatch.BlockingLatch
import theme.RiderColors
import translation.rememberText
import vehicle.FuelType
import vehicle.VehicleLevelInfo
import java.time.LocalDateTime

@JvmField
var audioManager: AudioManager? = null

/**
 * Draws the vehicle card, whose layout follows progress in the range 0..1. At 1 the image and
 * title are full size; at 0 the image is about 0.59 scale and the title 0.8, and both are shifted
 * up. label picks the mode ("BOOKED", "RIDE" or other) and which action buttons appear. count and
 * iconSize only travel into the Cancel action, and iconSize == 2 also puts the lock button into
 * its loading state. Navigate and lock go to onClick; Cancel and Report go to onBadgeClick.
 */
@Composable
fun RentCard(
    count: Int?,
    label: String,
    vehicleLevel: VehicleLevelInfo?,
    model: RentVehicleModel?,
    progress: Float,
    selected: Boolean,
    loading: Boolean,
    highlighted: Boolean,
    iconSize: Int,
    onClick: (RentCardAction) -> Unit,
    badge: Int?,
    onBadgeClick: (RentCardAction) -> Unit
) {
    val strings = LocalizedStringLookup.current
    // The action row appears for booked and ride states or for any non-null badge; when it
    // appears, the bottom padding shrinks from 24dp to 16dp.
    val showActions = label == "BOOKED" || label == "RIDE" || badge != null
    val bottomPadding = if (showActions) 16.dp else 24.dp
    val topPadding = 20.dp
    val sidePadding = 24.dp

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 18.dp, bottomStart = 18.dp))
            .background(Color.White)
            .padding(
                start = sidePadding,
                top = topPadding,
                end = sidePadding,
                bottom = bottomPadding
            )
    ) {
        // Outside a ride the image shrinks and slides up as the progress drops
        val offsetY = if (label != "RIDE") (-((1 - progress) * 42)).dp else 0.dp

        // Worked numbers for the offset above: progress 1 gives 0dp, 0.5 gives -21dp and 0 gives
        // -42dp; in a ride there is no image and no shift.
        if (label != "RIDE") {
            // Linear map from progress to scale: 1 gives 1.0, 0.5 gives about 0.79 and 0 gives
            // about 0.59, remembered per progress value.
            val imageScale = remember(progress) { 0.41176468f * progress + 0.5882353f }
            AsyncImage(
                model = model?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 11.dp)
                    .height(102.dp)
                    .scale(imageScale)
                    .offset(y = offsetY)
            )
        }

        // Title scale runs from 0.8 at progress 0 to 1.0 at progress 1, for example 0.9 at
        // progress 0.5.
        val textScale = remember(progress) { 0.19999999f * progress + 0.8f }
        // Holds the title's measured pixel height, written by onGloballyPositioned below; it
        // starts at 1, so the offset is near zero until the real height arrives and triggers
        // recomposition.
        val titleHeight = remember { mutableIntStateOf(1) }
        val titleHeightDp = with(LocalDensity.current) { titleHeight.intValue.toDp() }
        // Moves the content up by the space the scaled-down title leaves free
        val scaleOffset = remember(textScale, titleHeightDp) {
            (titleHeightDp - titleHeightDp * textScale) / 2f
        }

        // Worked example: a 27dp title at scale 0.8 leaves (27 - 21.6) / 2 = 2.7dp free, so this
        // column moves up 2.7dp plus the image offset.
        Column(
            modifier = Modifier.offset(y = -scaleOffset + offsetY)
        ) {
            // Single-line title; in a ride, where no image is drawn above it, it gets 6dp of top
            // padding instead of 2dp.
            Text(
                text = model?.name.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (label == "RIDE") 6.dp else 2.dp)
                    .scale(textScale)
                    .onGloballyPositioned { titleHeight.intValue = it.size.height },
                color = RiderColors.Title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp,
                maxLines = 1
            )

            // Centred info line made of an optional fuel part, an optional badge chip and the
            // tags, joined by bullet separators; the 21dp minimum height keeps the row from
            // collapsing when all of them are empty.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .heightIn(min = 21.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fuel part needs a model, a fuel type other than NONE and level info; a fuel
                // type other than electric or gasoline still shows the level title and separator,
                // but no icon.
                if (model != null && model.fuelType != FuelType.NONE && vehicleLevel != null) {
                    val level = vehicleLevel.level
                    // Picks a drawable resource id by fuel type and level string, remembered per
                    // pair; null means no icon is drawn.
                    val fuelIcon = remember(model.fuelType, level) {
                        when (model.fuelType) {
                            // Electric vehicles get one of three resources, chosen by whether the
                            // level string is "FULL", "LOW" or anything else.
                            FuelType.ELECTRIC -> when {
                                vehicleLevel.level == "FULL" -> 2131231139
                                vehicleLevel.level == "LOW" -> 2131231140
                                else -> 2131231141
                            }
                            FuelType.GASOLINE -> 2131231231
                            else -> null
                        }
                    }

                    if (fuelIcon != null) {
                        // Only gasoline icons are tinted with the secondary colour; electric icons
                        // keep their own colours.
                        val tint = remember(model.fuelType) {
                            when (model.fuelType) {
                                FuelType.GASOLINE -> RiderColors.Secondary
                                else -> null
                            }
                        }
                        Image(
                            painter = painterResource(fuelIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .height(13.dp)
                                .widthIn(min = 14.dp),
                            colorFilter = tint?.let { ColorFilter.tint(it) }
                        )
                    }

                    // The level title is padded 6dp from the icon only when an icon was drawn.
                    vehicleLevel.title?.let { title ->
                        Text(
                            text = title,
                            modifier = if (fuelIcon != null) Modifier.padding(start = 6.dp) else Modifier,
                            color = RiderColors.Secondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 16.sp,
                            maxLines = 1
                        )
                    }

                    // Separator after the fuel part, drawn even when neither an icon nor a title
                    // was shown.
                    Text(
                        text = " • ",
                        color = RiderColors.Secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                }

                // Badge chip on a rounded button-colour background, followed by its own separator.
                if (vehicleLevel?.badge != null) {
                    Text(
                        text = vehicleLevel.badge ?: "",
                        modifier = Modifier
                            .background(RiderColors.ButtonBackground, RoundedCornerShape(6.dp))
                            .padding(start = 5.dp, top = 3.dp, end = 5.dp, bottom = 3.dp),
                        color = RiderColors.Secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                    Text(
                        text = " • ",
                        color = RiderColors.Secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                }

                // Tags joined with bullets and remembered per tag set; a null model or null tags
                // give empty text.
                val tagsText = remember(model?.tags) {
                    model?.tags?.joinToString(" • ").orEmpty()
                }
                Text(
                    text = tagsText,
                    color = RiderColors.Secondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
            }

            // Buttons share the row by weight, and each button left of Navigate is followed by a
            // 10dp spacer.
            if (showActions) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // Booked state: a cancel button, routed through onBadgeClick with count and
                    // iconSize.
                    if (label == "BOOKED") {
                        val cancelText = remember(strings) { strings.get("prompt_cancel") }
                        RiderButton(
                            onClick = { onBadgeClick(RentCardAction.Cancel(count, iconSize)) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = RiderColors.ButtonBackground),
                            contentPadding = PaddingValues(4.dp),
                            text = cancelText,
                            contentColor = RiderColors.Secondary,
                            icon = { Icon(Icons.Default.Close, contentDescription = null) },
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    } else if (loading) {
                        // Otherwise, a lock toggle appears only when loading is true; highlighted
                        // selects the unlock label, the light background and the open-lock icon,
                        // and the label is looked up again when strings or highlighted change.
                        val buttonText = remember(strings, highlighted) {
                            val key = if (highlighted) "rent.card.unlock" else "rent.card.lock"
                            strings.get(key)
                        }
                        // The spinner follows iconSize == 2, not the loading flag; loading only
                        // decides whether this button exists.
                        RiderButton(
                            onClick = { onClick(RentCardAction.ToggleLock) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (highlighted) RiderColors.Light else RiderColors.ButtonBackground
                            ),
                            contentPadding = PaddingValues(4.dp),
                            text = buttonText,
                            isLoading = iconSize == 2,
                            contentColor = RiderColors.Secondary,
                            icon = {
                                Icon(
                                    if (highlighted) Icons.Default.LockOpen else Icons.Default.Lock,
                                    contentDescription = null
                                )
                            },
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }

                    val navigateText = remember(strings) { strings.get("navigate") }
                    // Navigate is always present. It takes an equal share (weight 1f) when the
                    // card is outside a ride with no badge, or when loading or selected is set;
                    // otherwise it is a fixed 160dp. Because && binds tighter than ||, label
                    // "RIDE" with loading and selected both false gives 160dp.
                    RiderButton(
                        onClick = { onClick(RentCardAction.Navigate(vehicleLevel)) },
                        modifier = Modifier
                            .height(34.dp)
                            .then(
                                if (label != "RIDE" && badge == null || loading || selected) {
                                    Modifier.weight(1f)
                                } else {
                                    Modifier.width(160.dp)
                                }
                            ),
                        colors = ButtonDefaults.buttonColors(containerColor = RiderColors.ButtonBackground),
                        contentPadding = PaddingValues(4.dp),
                        text = navigateText,
                        contentColor = RiderColors.Secondary,
                        icon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
                        fontSize = 14.sp
                    )

                    // The report button appears only when selected is true, after a spacer, and
                    // goes through onBadgeClick.
                    if (selected) {
                        Spacer(modifier = Modifier.width(10.dp))
                        val reportText = remember(strings) { strings.get("report") }
                        RiderButton(
                            onClick = { onBadgeClick(RentCardAction.Report(vehicleLevel)) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = RiderColors.ButtonBackground),
                            contentPadding = PaddingValues(4.dp),
                            text = reportText,
                            contentColor = RiderColors.Secondary,
                            icon = { Icon(Icons.Default.Warning, contentDescription = null) },
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * One label/value cell that takes an equal share of its Row. highlighted true pads 4dp at the end
 * (left cell) and false pads 4dp at the start (right cell). When onClick is given, the cell is
 * tappable with no ripple and its value is drawn in the link colour, underlined.
 */
@Composable
fun RowScope.InfoRow(
    title: String,
    value: String,
    highlighted: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .then(
                if (onClick != null) {
                    // Passing null for interactionSource and indication gives a tap with no
                    // pressed or ripple feedback.
                    Modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
                } else {
                    Modifier
                }
            )
            .then(if (highlighted) Modifier.padding(end = 4.dp) else Modifier.padding(start = 4.dp))
    ) {
        Text(
            text = title,
            color = RiderColors.Hint,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // The value wraps to at most two lines, unlike the one-line title.
        Text(
            text = value,
            color = if (onClick != null) RiderColors.Link else RiderColors.Secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textDecoration = if (onClick != null) TextDecoration.Underline else TextDecoration.None,
            lineHeight = 19.sp,
            maxLines = 2
        )
    }
}

/**
 * White card with the pickup and return locations above a divider, then the pickup and return
 * times when rider settings are available. Times are ISO local date-time strings, parsed with
 * LocalDateTime.parse and formatted with the 12/24-hour preference and the settings' date format.
 * Which time cells are tappable, and which action they emit, depends on status, rentalId and
 * bookingId.
 */
@Composable
fun RentDetails(
    pickupLocation: String,
    returnLocation: String,
    dates: RentalDates,
    bookingId: String?,
    status: String?,
    rentalId: Int?,
    onAction: (RentCardAction) -> Unit,
    minValue: Int?,
    maxValue: Int?,
    extensionLimit: Int?
) {
    val strings = LocalizedStringLookup.current
    val settings: RiderSettings? = SettingsLocal.current
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .padding(24.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            InfoRow(title = strings.rememberText("rent.card.pickup.location"), value = pickupLocation)
            InfoRow(
                title = strings.rememberText("rent.card.return.location"),
                value = returnLocation,
                highlighted = false
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = RiderColors.Light
        )

        // Without settings there is no date format, so the whole time row is left out.
        if (settings != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                val is24Hour = is24HourFormat()
                val pickupDate = remember(strings) { strings.get("rent.card.pickup.date") }
                val dateFormat = settings.dateFormat
                // An empty start string shows empty text; any other value must parse as an ISO
                // local date-time, or parse throws. The text is recomputed only when the string,
                // the hour format or the date format changes.
                val pickupTime = remember(dates.start, is24Hour, dateFormat) {
                    if (dates.start.isEmpty()) {
                        ""
                    } else {
                        formatDateTime(LocalDateTime.parse(dates.start), strings, is24Hour, dateFormat)
                    }
                }

                // Pickup time is editable only for a rental (rentalId present) whose status is not
                // "BOOKED"; a tap emits EditPickupDate with the minValue/maxValue bounds.
                val pickupClick: (() -> Unit)? = if (rentalId != null && status != "BOOKED") {
                    { onAction(RentCardAction.EditPickupDate(dates, rentalId, minValue, maxValue)) }
                } else {
                    null
                }
                InfoRow(title = pickupDate, value = pickupTime, onClick = pickupClick)

                val returnDate = remember(strings) { strings.get("rent.card.return.date") }
                val returnTime = remember(dates.end, is24Hour, dateFormat) {
                    if (dates.end.isEmpty()) {
                        ""
                    } else {
                        formatDateTime(LocalDateTime.parse(dates.end), strings, is24Hour, dateFormat)
                    }
                }

                // Return cell: a booked entry with a bookingId offers ExtendBooking with the
                // extension limit, a non-booked rental offers EditReturnDate with the bounds, and
                // anything else is read-only. For example, status "BOOKED" with bookingId null and
                // rentalId 5 gives null, because the rental branch needs a non-booked status.
                val returnClick: (() -> Unit)? = if (bookingId != null && status == "BOOKED") {
                    { onAction(RentCardAction.ExtendBooking(dates, extensionLimit, bookingId)) }
                } else if (rentalId != null && status != "BOOKED") {
                    { onAction(RentCardAction.EditReturnDate(dates, rentalId, minValue, maxValue)) }
                } else {
                    null
                }
                InfoRow(title = returnDate, value = returnTime, highlighted = false, onClick = returnClick)
            }
        }
    }
}

/**
 * Alert that shows the localized payment error text with an OK button; dismissal and confirm both
 * go to the payment view model, and the texts recompose whenever its localization flow emits new
 * strings.
 */
@Composable
fun PaymentErrorDialog(viewModel: PaymentViewModel = hiltViewModel()) {
    val strings by viewModel.localization.strings.collectAsState()

    val message = strings.rememberText("payment.error")
    val confirmText = strings.rememberText("alert.ok")

    RiderAlertDialog(
        onDismissRequest = viewModel::onDismissRequest,
        emoji = "⚠️",
        message = message,
        confirmText = confirmText,
        onConfirm = viewModel::onPositiveButtonClick
    )
}

/**
 * Hosts the rental sheet: a scrim, a BottomSheet holding RentCard and RentDetails in one scrolling
 * column, and a footer card pinned to the bottom that shows subtitle. The expand fraction, taken
 * from sheet state, drives scrim alpha, card scaling, tap-to-collapse and back handling. Peek
 * height is built from the measured footer and details heights and reported through onClick in
 * pixels. weight serves as both the card count and the rental id, badge as the booking id, and
 * padding as the extension limit.
 */
@Composable
fun RentBottomSheet(
    count: Int,
    onClick: (Float) -> Unit,
    title: String,
    subtitle: String,
    items: List<String>?,
    limit: Int,
    vehicle: VehicleLevelInfo?,
    highlighted: Boolean,
    selected: Boolean,
    badge: String?,
    startLabel: String?,
    endLabel: String?,
    text: String?,
    loading: Boolean,
    onSelect: (RentCardAction) -> Unit,
    dates: RentalDates,
    viewModel: RentActionHandler,
    plate: String?,
    onEvent: (RentEvent) -> Unit,
    weight: Int?,
    model: RentVehicleModel?,
    tags: Set<String>?,
    min: Int?,
    max: Int?,
    returnLabel: String?,
    padding: Int?,
    badgeCount: String?,
    borderRadius: Int?
) {
    val strings = LocalizedStringLookup.current
    val settings = SettingsLocal.current

    val scope = rememberCoroutineScope()

    // The sheet starts fully expanded only for title "BOOK" with a null weight; the effect below
    // animates to that same value once, on first composition.
    val sheetState = rememberSheetState(
        if (title == "BOOK" && weight == null) SheetValue.Expanded else SheetValue.PartiallyExpanded
    )

    LaunchedEffect(Unit) {
        sheetState.animateTo(
            if (title == "BOOK" && weight == null) SheetValue.Expanded else SheetValue.PartiallyExpanded
        )
    }

    // Footer and details heights in pixels, written by onGloballyPositioned; the footer starts at
    // 1 and the details at 0 until measured.
    val headerHeight = remember { mutableFloatStateOf(1f) }
    val headerHeightDp = with(LocalDensity.current) { headerHeight.floatValue.toDp() }
    val contentHeight = remember { mutableIntStateOf(0) }
    val contentHeightDp = with(LocalDensity.current) { contentHeight.intValue.toDp() }

    // For example, title "BOOKED" with a 50dp footer and 200dp of details gives 155 + 50 + 64 +
    // 200 = 469dp; other titles with a null weight add 9dp instead of 64dp.
    val peekHeight = remember(title, headerHeightDp, contentHeightDp, weight) {
        155.dp + headerHeightDp + (if (title == "BOOKED" || weight != null) 64 else 9).dp + contentHeightDp
    }

    // Each new peek height animates the sheet to its current value again, so the sheet is driven
    // with the new height.
    LaunchedEffect(peekHeight) {
        sheetState.animateTo(sheetState.currentValue)
    }

    val peekHeightPx = with(LocalDensity.current) { peekHeight.toPx() }

    // How far the sheet is towards the expanded state, from 0 (collapsed) to 1 (expanded)
    val expandFraction = remember(sheetState.progress.floatValue, sheetState.currentValue) {
        // Keyed on progress and currentValue. While moving away from expanded, progress 0.25 gives
        // 0.75; from the partially expanded side, progress 0.4 gives 0.4. At rest (progress 1) the
        // result is 1 or 0, depending on targetValue.
        val progress = sheetState.progress.floatValue
        if (sheetState.currentValue == SheetValue.Expanded) {
            when {
                progress != 1f -> 1 - sheetState.progress.floatValue
                sheetState.targetValue == SheetValue.Expanded -> 1f
                else -> 0f
            }
        } else {
            when {
                progress != 1f -> sheetState.progress.floatValue
                sheetState.targetValue != SheetValue.PartiallyExpanded -> 1f
                else -> 0f
            }
        }
    }

    // Reaches 1 at a fraction of 0.3 and scales linearly below it, so 0.15 gives about 0.5; this
    // value becomes RentCard's progress, so the image and title reach full size within the first
    // 30% of expansion.
    val contentAlpha = remember(expandFraction) {
        if (expandFraction >= 0.3f) 1f else expandFraction * 3.33333f
    }

    // Shared by the sheet column and the scrim, so collapsing can scroll back first.
    val scrollState = rememberScrollState()

    // Scrim behind the sheet; tapping it collapses an expanded sheet
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (expandFraction > 0.5f) {
                    // Tappable only above half expansion; it scrolls the content to the top, then
                    // collapses. The scrim alpha below is 0.3 times the fraction, so a fully
                    // expanded sheet gets 30% black.
                    Modifier.clickable(interactionSource = null, indication = null) {
                        scope.launch {
                            scrollState.scrollTo(0)
                            sheetState.animateTo(SheetValue.PartiallyExpanded)
                        }
                    }
                } else {
                    Modifier
                }
            )
            .background(Color.Black.copy(alpha = expandFraction * 0.3f))
    )

    // The sheet itself is transparent and square; the white rounded surfaces come from RentCard
    // and RentDetails, and the width is capped at 640.
    BottomSheet(
        modifier = Modifier.statusBarsPadding(),
        state = sheetState,
        peekHeight = peekHeight,
        maxWidth = 640,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            // Argument names cross over here: this sheet's highlighted becomes the card's selected
            // (report button), selected becomes loading (lock button), loading becomes highlighted
            // (unlock label), limit becomes iconSize and min becomes badge.
            RentCard(
                count = weight,
                label = title,
                vehicleLevel = vehicle,
                model = model,
                progress = contentAlpha,
                selected = highlighted,
                loading = selected,
                highlighted = loading,
                iconSize = limit,
                onClick = onSelect,
                badge = min,
                onBadgeClick = onSelect
            )
            // The details height measured here goes into contentHeight and so into the peek
            // height.
            Box(
                modifier = Modifier.onGloballyPositioned { contentHeight.intValue = it.size.height }
            ) {
                RentDetails(
                    pickupLocation = startLabel.orEmpty(),
                    returnLocation = endLabel.orEmpty(),
                    dates = dates,
                    bookingId = badge,
                    status = title,
                    rentalId = weight,
                    onAction = onSelect,
                    minValue = min,
                    maxValue = max,
                    extensionLimit = padding
                )
            }
        }
    }

    // Footer drawn after the sheet, so it sits on top of it at the bottom of the screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The empty clickable consumes taps on the footer, so they do not fall through to the
        // scrim; the footer's pixel height goes into headerHeight.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .clickable(interactionSource = null, indication = null) {}
                .onGloballyPositioned { headerHeight.floatValue = it.size.height.toFloat() },
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center
            )
        }
    }

    // Back collapses the sheet instead of leaving, using the same 0.5 threshold as the scrim;
    // unlike the scrim, it does not reset scrolling.
    BackHandler(enabled = expandFraction > 0.5f) {
        scope.launch { sheetState.animateTo(SheetValue.PartiallyExpanded) }
    }

    // Sends the peek height in pixels to the caller on first composition and on every change.
    LaunchedEffect(peekHeightPx) {
        onClick(peekHeightPx)
    }

    // Survives recreation, so the collapse below runs once per new title and not again when the
    // screen is recreated with the same title.
    val shownStatus = rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(title) {
        if (shownStatus.value != title) {
            shownStatus.value = title
            sheetState.animateTo(SheetValue.PartiallyExpanded)
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Events are collected only while the lifecycle is at least STARTED; collection stops on stop,
    // resumes on start, and the effect restarts if the lifecycle or flow instance changes.
    LaunchedEffect(lifecycle, viewModel.eventFlow) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventFlow.collect { onEvent(it) }
        }
    }
}

/**
 * Builds log text; for example, code 0 gives "activity with result code: 0 indicating not
 * RESULT_OK".
 */
fun resultCodeMessage(resultCode: Int) =
    "activity with result code: $resultCode indicating not RESULT_OK"

@Synchronized
fun getAudioManager(context: Context): AudioManager {
    val appContext = context.applicationContext

    // The cached manager is dropped whenever an application context is available
    if (appContext != null) {
        audioManager = null
    }

    // Returns early only when the field is still set, which after the reset above happens only
    // when appContext is null.
    audioManager?.let { return it }

    // Looper of the calling thread; it is null for a thread that never prepared one.
    val prevLooper = Looper.myLooper()

    if (prevLooper == null || prevLooper == Looper.getMainLooper()) {
        val manager = appContext.getSystemService("audio") as AudioManager
        audioManager = manager
        return manager
    }

    // Off the main thread the manager is created on the background executor and awaited
    val latch = BlockingLatch()

    // The task stores the manager in the shared field before opening the latch, so the field is
    // set by the time await returns.
    BackgroundExecutor.get().execute {
        val manager = appContext.getSystemService("audio") as AudioManager
        audioManager = manager
        latch.open()
    }

    // Blocks the calling thread, still inside the synchronized call, until the background task
    // opens the latch.
    latch.await()
    // Non-null here because the task assigned the field before opening the latch.
    return audioManager!!
}
