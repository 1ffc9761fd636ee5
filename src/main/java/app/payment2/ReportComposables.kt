/*
 * Composable building blocks for selectable list items and the damage-report screen, plus camera
 * helpers that derive a view angle from sensor characteristics. ReportDamageScreen collects the
 * view model's state flows and passes plain values to ReportDamageContent, which sends every user
 * action back as a ReportDamageEvent through a single onEvent callback. The list-item functions
 * nest: SelectableListItem wraps ListItemCard, which wraps ItemSurface, while ItemHeader and
 * ItemTexts draw the leading slot, title and subtitle. getDefaultFocalLength finds the first
 * camera with the requested lens facing, then computeSensorWidth and computeViewAngle turn its
 * first focal length and sensor geometry into whole degrees.
 */
package app.payment2

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.util.SizeF
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.impl.utils.TransformUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.util.Preconditions
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import common.OnScreenResult
import common.StatusBarColor
import common.rememberTranslation
import components.LoadingIndicator
import components.PrimaryButton
import components.ScrollShadow
import components.consumeClicks
import components.noRippleClickable
import defaults.ItemDefaults
import dimens.Dimens
import java.io.File
import listitem.CheckItemStyle
import listitem.ListItemStyle
import listitem.RadioItemStyle
import localization.StringResolver as Localization
import navigation.AppNavigator
import navigation.ScreenEntry
import palette.Palette
import reportdamage.ReportDamageEvent
import reportdamage.ReportDamageViewModel
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import styling.isStandard
import theme.LocalAppColors
import theme.cardBorderColor
import theme.cardColors
import toolbar.TopBar

/**
 * Full-width card row with a header, an optional note and a trailing slot. Clicks are handled by
 * the selectable modifier, which follows clickEnabled rather than enabled, so an item can look
 * enabled yet ignore taps. The row is at least 52dp tall.
 */
@Composable
fun SelectableListItem(
    enabled: Boolean,
    selected: Boolean,
    // Whether the item reacts to clicks; follows [enabled].
    clickEnabled: Boolean = enabled,
    showIndicator: Boolean,
    leading: @Composable RowScope.() -> Unit,
    title: String,
    subtitle: String?,
    testTag: String,
    onClick: () -> Unit,
    note: String? = null,
    modifier: Modifier,
    style: ListItemStyle,
    trailing: @Composable () -> Unit,
) {
    // An item with a subtitle gets 8dp of extra vertical padding instead of 12dp. ListItemCard
    // adds this to the style's inset, so with an inset of 4dp a two-line item gets 12dp above and
    // below, and a one-line item gets 16dp.
    val verticalPadding = if (subtitle != null) 8.dp else 12.dp
    // The selectable modifier is appended after the caller's modifier, so it comes after any
    // padding or size the caller set. It also gives accessibility services the selected state.
    ListItemCard(
        style = style,
        enabled = enabled,
        selected = selected,
        verticalPadding = verticalPadding,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .selectable(selected = selected, enabled = clickEnabled, onClick = onClick),
        trailing = trailing,
        onClick = onClick,
        content = {
            ItemHeader(
                enabled = enabled,
                showIndicator = showIndicator,
                leading = leading,
                title = title,
                subtitle = subtitle,
                testTag = testTag,
                style = style,
            )
            if (note != null) {
                // The note is shown as plain text below the header, and trailing() is drawn after
                // it. Both sit inside the card, not beside it.
                Text(text = note)
            }
            trailing()
        },
    )
}

/**
 * Screen entry point. It turns the view model's flows into Compose state and leaves all layout to
 * ReportDamageContent, so the content can be previewed or tested with plain values.
 */
@Composable
fun ReportDamageScreen(
    entry: ScreenEntry,
    navigator: AppNavigator,
    viewModel: ReportDamageViewModel = hiltViewModel(),
) {
    // When this entry receives a navigation result, the view model is told about it and given the
    // navigator.
    OnScreenResult(entry.args.result) { viewModel.onResult(navigator) }
    // Each collectAsState subscription recomposes the screen when its flow emits, so the content
    // always shows the view model's latest issues, selection, text, photos and loading flag.
    val strings by viewModel.localization.translations().collectAsState()
    val response by viewModel.issues.collectAsState()
    val selectedIssueId by viewModel.selectedIssueId.collectAsState()
    val description by viewModel.description.collectAsState()
    val photos by viewModel.photos.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // viewModel::onEvent is the only channel back to the view model. The content never changes
        // state directly.
        ReportDamageContent(
            strings = strings,
            response = response,
            selectedIssueId = selectedIssueId,
            description = description,
            photos = photos,
            isLoading = isLoading,
            onEvent = viewModel::onEvent,
        )
    }
    StatusBarColor(Color.Transparent, true, false, null)
}

/**
 * Stateless layout. A top bar sits over a scrolling, weighted middle area, with a fixed bottom bar
 * holding the confirm button. Every interaction is reported as a ReportDamageEvent.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportDamageContent(
    strings: Localization,
    response: VehicleIssuesResponse?,
    selectedIssueId: Int?,
    description: String,
    photos: List<File?>,
    isLoading: Boolean,
    onEvent: (ReportDamageEvent) -> Unit,
) {
    Column {
        val title = rememberTranslation(strings, "report.damage.title")
        TopBar(title = title, onBackClick = { onEvent(ReportDamageEvent.Back) })
        val scrollState = rememberScrollState()
        // weight(1f) gives the scroll area all the height left after the top and bottom bars,
        // which keeps the confirm button pinned at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null response means the issue list has not arrived yet, so only a spinner is
                // shown. The form appears once the response exists.
                if (response == null) {
                    LoadingIndicator()
                } else {
                    // remember(strings) looks up each label only once per localization object, and
                    // looks it up again when the translations emit a new one.
                    val selectIssue = remember(strings) { strings.getString("report.damage.select.issue") }
                    Text(
                        text = selectIssue,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp).fillMaxWidth(),
                        color = Palette.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        maxLines = 1,
                    )
                    // Issue chips wrap at three per row and are centred horizontally, with 12dp
                    // gaps both across and down.
                    FlowRow(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        maxItemsInEachRow = 3,
                    ) {
                        IssueChips(response = response, selectedIssueId = selectedIssueId, onEvent = onEvent)
                    }
                    val describeIssue = remember(strings) { strings.getString("report.damage.describe.issue") }
                    // The text field shows whatever description the view model holds. Each
                    // keystroke is sent as DescriptionChanged, so typed text only appears once the
                    // view model updates its flow.
                    OutlinedTextField(
                        value = description,
                        onValueChange = { onEvent(ReportDamageEvent.DescriptionChanged(it)) },
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 28.dp, end = 24.dp),
                        placeholder = { Text(text = describeIssue) },
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                        maxLines = 100,
                    )
                    // Each entry in photos is one slot. A non-null file shows a thumbnail with a
                    // remove button, and a null entry shows the add-photo tile. Because every slot
                    // has weight(1f), all slots share the row width equally whatever they hold.
                    Row(modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp)) {
                        photos.forEachIndexed { index, photo ->
                            if (photo != null) {
                                // aspectRatio(1f) after weight makes each slot a square as wide as
                                // its share of the row.
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10.dp))
                                        .weight(1f)
                                        .aspectRatio(1f, matchHeightConstraintsFirst = true),
                                ) {
                                    AsyncImage(
                                        model = photo,
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                    )
                                    // The remove button passes its slot index to RemovePhoto, so
                                    // the index must match the view model's list order. Padding
                                    // comes before clip, which insets the 24dp circle 6dp from the
                                    // thumbnail's top-end corner.
                                    Box(
                                        modifier = Modifier
                                            .padding(6.dp)
                                            .clip(CircleShape)
                                            .background(Palette.scrim, RectangleShape)
                                            .size(24.dp)
                                            .noRippleClickable(onClick = { onEvent(ReportDamageEvent.RemovePhoto(index)) })
                                            .align(Alignment.TopEnd),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Remove-photo icon
                                        Icon(
                                            painter = painterResource(id = 2131230983),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = Palette.onScrim,
                                        )
                                    }
                                }
                            } else {
                                // An empty slot shows the "add photo" tile
                                Column(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(Palette.surfaceVariant, RectangleShape)
                                        .noRippleClickable(onClick = { onEvent(ReportDamageEvent.AddPhoto) })
                                        .weight(1f)
                                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                                        .padding(4.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // A column of icon, label and "optional" caption is centred in
                                    // the square tile. The tile's 4dp inner padding keeps the text
                                    // off the rounded edges.
                                    Icon(
                                        painter = painterResource(id = 2131230921),
                                        contentDescription = null,
                                        tint = Palette.textPrimary,
                                    )
                                    // Add-photo label lookup. Tapping anywhere on the tile sends
                                    // AddPhoto, with no slot index.
                                    val addPhoto = remember(strings) { strings.getString("report.damage.add.photo") }
                                    Text(
                                        text = addPhoto,
                                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                                        color = Palette.brand,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp,
                                        maxLines = 1,
                                    )
                                    val optional = remember(strings) { strings.getString("optional") }
                                    Text(
                                        text = optional,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Palette.textSecondary,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 14.sp,
                                        maxLines = 1,
                                    )
                                }
                            }
                            // Spacers are placed only between slots, never after the last one. For
                            // example, three slots give two 16dp gaps.
                            if (index < photos.size - 1) {
                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                    }
                }
            }
            // The top shadow appears only after the content has been scrolled down, when it can
            // scroll backward.
            ScrollShadow(scrollState.canScrollBackward)
            // While loading, a transparent box covering the scroll area swallows clicks, so chips,
            // photos and the text field cannot be changed mid-request. It is drawn last, so it
            // sits on top.
            if (isLoading) {
                Box(modifier = Modifier.consumeClicks().matchParentSize())
            }
        }
        // The bottom bar casts a shadow only while more content lies below, hinting that the list
        // continues.
        val bottomModifier = if (scrollState.canScrollForward) Modifier.shadow(24.dp) else Modifier
        // navigationBarsPadding and imePadding lift the confirm button above the system bar and
        // the on-screen keyboard.
        Column(
            modifier = bottomModifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .navigationBarsPadding()
                .imePadding(),
        ) {
            val confirm = remember(strings) { strings.getString("confirmation.button") }
            // Submitting is possible only once an issue is selected. The description and photos do
            // not gate the button.
            PrimaryButton(
                onClick = { onEvent(ReportDamageEvent.Submit) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = Dimens.ScreenBottomPadding),
                enabled = selectedIssueId != null,
                text = confirm,
                height = 50.dp,
                isLoading = isLoading,
            )
        }
    }
}

/**
 * Row with stacked content on the left and a check icon pushed to the right end when checked. The
 * optional trailing row is indented to line up under the text.
 */
@Composable
fun CheckableRow(
    checked: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    trailing: (@Composable RowScope.() -> Unit)?,
    modifier: Modifier,
    style: CheckItemStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(modifier = modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        Column(verticalArrangement = verticalArrangement) {
            content()
            // This inner Row is emitted even when trailing is null. In that case it is simply
            // empty.
            Row {
                if (trailing != null) {
                    // The indent is ItemDefaults.LeadingWidth plus 12dp, matching the 12dp gap
                    // ItemHeader leaves between its leading slot and its texts.
                    Spacer(modifier = Modifier.width(ItemDefaults.LeadingWidth + 12.dp))
                    trailing()
                }
            }
        }
        // The weighted spacer takes all free width, so the icon always sits at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if (checked) {
            // The tint is the style's primary color, chosen from its dark or light set according
            // to the system theme.
            Icon(
                imageVector = checkIcon(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = style.checkEndPadding)
                    .padding(horizontal = 3.dp),
                tint = Color((if (isSystemInDarkTheme()) style.darkColors else style.lightColors).primary),
            )
        }
    }
}

/**
 * Card surface shared by list items. Selection shows as a 1.5dp border and no border otherwise,
 * and a disabled item is drawn at 60% opacity.
 */
@Composable
fun ItemSurface(
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clipping to the small shape comes before the caller's modifier, so any background or click
    // ripple the caller adds stays inside the rounded corners.
    BorderedSurface(
        modifier = Modifier.clip(MaterialTheme.shapes.small).then(modifier.alpha(if (enabled) 1f else 0.6f)),
        shape = MaterialTheme.shapes.small,
        color = cardColors().container,
        borderColor = cardBorderColor(selected),
        borderWidth = if (selected) 1.5.dp else 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = verticalArrangement,
            content = content,
        )
    }
}

/**
 * Horizontal header made of the leading slot, the title and subtitle, and an optional indicator,
 * spaced 12dp apart and centred vertically.
 */
@Composable
fun ItemHeader(
    enabled: Boolean,
    showIndicator: Boolean,
    leading: @Composable RowScope.() -> Unit,
    title: String,
    subtitle: String?,
    testTag: String,
    style: ListItemStyle,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        ItemTexts(title = title, subtitle = subtitle, enabled = enabled, testTag = testTag, style = style)
        if (showIndicator) {
            // The indicator gets 4dp above and below and 6dp at the end, so it does not touch the
            // card edge.
            ItemIndicator(modifier = Modifier.padding(top = 4.dp, end = 6.dp, bottom = 4.dp))
        }
    }
}

/**
 * Wraps content in an ItemSurface with 12dp horizontal padding and vertical padding equal to
 * style.verticalInset plus the caller's verticalPadding. Only standard styles are handled, and any
 * other style throws NoWhenBranchMatchedException before anything is drawn.
 */
@Composable
fun ListItemCard(
    style: ListItemStyle,
    enabled: Boolean,
    selected: Boolean,
    verticalPadding: Dp,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (!style.isStandard()) {
        throw NoWhenBranchMatchedException()
    }
    val vertical = style.verticalInset + verticalPadding
    ItemSurface(
        enabled = enabled,
        selected = selected,
        contentPadding = PaddingValues(start = 12.dp, top = vertical, end = 12.dp, bottom = vertical),
        verticalArrangement = Arrangement.Center,
        modifier = modifier,
    ) {
        content()
    }
}

/**
 * Radio button row. A 20dp radio sits on the left and the content column to its right after a 12dp
 * gap, both centred vertically. The style's primary color marks the selected state and its
 * secondary color the unselected state.
 */
@Composable
fun RadioRow(
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    onClick: () -> Unit,
    modifier: Modifier,
    style: RadioItemStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The dark or light color set is chosen once, from the system theme, for both radio colors.
    val colors = if (isSystemInDarkTheme()) style.darkColors else style.lightColors
    Row(modifier = modifier.padding(contentPadding)) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterVertically).size(20.dp),
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(colors.primary),
                unselectedColor = Color(colors.secondary),
            ),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = verticalArrangement,
        ) {
            content()
        }
    }
}

/**
 * Title and optional subtitle text. Standard styles take their colors from LocalAppColors, and
 * other styles take the title color from the Material color scheme. A disabled item scales both
 * colors to 60% alpha.
 */
@Composable
fun ItemTexts(
    title: String,
    subtitle: String?,
    enabled: Boolean,
    testTag: String,
    style: ListItemStyle,
) {
    val standard = style.isStandard()
    // titleColor is a var so the disabled case can replace it with a faded copy further down.
    var titleColor = if (standard) {
        LocalAppColors.current.primaryText
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Column {
        val titleStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium)
        if (!enabled) {
            titleColor = titleColor.copy(alpha = 0.6f)
        }
        // The test tag is attached only to the title, so tests find an item by its title node.
        // Titles are cut to one line with an ellipsis, while subtitles may wrap.
        Text(
            text = title,
            modifier = Modifier.semantics { this.testTag = testTag },
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        if (subtitle != null) {
            // A standard style uses the selected secondary text color for the subtitle, and any
            // other style uses the plain secondary text color.
            val subtitleColor = if (standard) {
                LocalAppColors.current.selectedSecondaryText
            } else {
                LocalAppColors.current.secondaryText
            }
            val subtitleStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
            Text(
                text = subtitle,
                color = if (!enabled) subtitleColor.copy(alpha = 0.6f) else subtitleColor,
                style = subtitleStyle,
            )
        }
    }
}

/**
 * Returns the full angle of view in whole degrees as 2 * atan(sensorLength / (2 * focalLength)).
 * For example, a focal length of 4 and a sensor length of 6 give atan(0.75) = 36.87°, doubled to
 * 73.74°, truncated to 73.
 */
fun computeViewAngle(
    focalLength: Float,
    sensorLength: Float,
): Int {
    // A zero or negative input fails here with IllegalArgumentException before any division.
    require(focalLength > 0f) { "Focal length should be positive." }
    require(sensorLength > 0f) { "Sensor length should be positive." }
    val degrees = Math.toDegrees(
        kotlin.math.atan(
            (sensorLength / (focalLength * 2f)).toDouble(),
        ) * 2.0,
    ).toInt()
    // With both inputs positive, the atan argument is positive, so the truncated result falls
    // between 0 and 179 and this range check passes.
    Preconditions.checkArgumentInRange(
        degrees,
        0,
        360,
        "The provided focal length and sensor length result in an invalid view angle degrees.",
    )
    return degrees
}

/**
 * Walks the camera ids in list order and returns the view angle, in degrees, of the first camera
 * whose LENS_FACING matches lensFacing. It uses that camera's first listed focal length and its
 * computed sensor width.
 */
fun getDefaultFocalLength(cameraManager: CameraManagerCompat, lensFacing: Int): Int {
    try {
        cameraManager.cameraIdList.forEach { cameraId ->
            val characteristics = cameraManager.getCameraCharacteristicsCompat(cameraId)
            // A camera reporting no lens facing stops the search with an exception instead of
            // being skipped.
            val facing = Preconditions.checkNotNull(
                characteristics.get(CameraCharacteristics.LENS_FACING),
                "Lens facing can not be null",
            )
            // Only the back, front and external constants are accepted. Any other value throws on
            // the first camera checked. With an empty camera list, the check never runs and the
            // final exception is thrown instead.
            val expected = when (lensFacing) {
                CameraCharacteristics.LENS_FACING_BACK -> CameraCharacteristics.LENS_FACING_BACK
                CameraCharacteristics.LENS_FACING_FRONT -> CameraCharacteristics.LENS_FACING_FRONT
                CameraCharacteristics.LENS_FACING_EXTERNAL -> CameraCharacteristics.LENS_FACING_EXTERNAL
                else -> throw IllegalArgumentException("The given lens facing: $lensFacing can not be recognized.")
            }
            if (facing == expected) {
                val focalLengths = Preconditions.checkNotNull(
                    characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS),
                    "The focal lengths can not be empty.",
                )
                // Index 0 of the available focal lengths is used, so a camera listing several
                // focal lengths is judged by its first one only.
                return computeViewAngle(focalLengths[0], computeSensorWidth(characteristics))
            }
        }
    } catch (e: CameraAccessExceptionCompat) {
        // A camera access failure is rethrown as IllegalArgumentException without the original
        // cause.
        throw IllegalArgumentException("Unable to get the default focal length.")
    }
    // This is reached when no camera matches the requested facing, including when the device lists
    // no cameras.
    throw IllegalArgumentException("Unable to get the default focal length with the specified lens facing.")
}

/**
 * Returns the width of the sensor's active area in the physical size's units. The physical width
 * is scaled by the ratio of active width to full pixel-array width. For example, a 6.4 wide sensor
 * with 4000 pixel columns, of which 3840 are active, gives 6.4 * 3840 / 4000 = 6.144.
 */
fun computeSensorWidth(characteristics: CameraCharacteristicsCompat): Float {
    val physicalSize = characteristics.get<SizeF>(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
    val activeArray = characteristics.get<Rect>(
        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE,
    )
    val pixelArray = characteristics.get<Size>(
        CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE,
    )
    val orientation = characteristics.get<Int>(
        CameraCharacteristics.SENSOR_ORIENTATION,
    )
    // All four characteristics are required, and the first one missing, in this order, throws with
    // its own message.
    var sensorSize = Preconditions.checkNotNull(physicalSize, "The sensor size can't be null.")
    val sensorOrientation = Preconditions.checkNotNull(orientation, "The sensor orientation can't be null.")
    val activeRect = Preconditions.checkNotNull(activeArray, "The active array size can't be null.")
    var pixelArraySize = Preconditions.checkNotNull(pixelArray, "The pixel array size can't be null.")
    var activeSize = TransformUtils.rectToSize(activeRect)
    // When the sensor is mounted at 90 or 270 degrees, all three sizes are swapped together. The
    // result then measures the axis that was height in sensor coordinates, and the ratio stays
    // consistent because each size is swapped.
    if (TransformUtils.is90or270(sensorOrientation)) {
        sensorSize = TransformUtils.reverseSizeF(sensorSize)
        activeSize = TransformUtils.reverseSize(activeSize)
        pixelArraySize = TransformUtils.reverseSize(pixelArraySize)
    }
    return sensorSize.width * activeSize.width / pixelArraySize.width
}
