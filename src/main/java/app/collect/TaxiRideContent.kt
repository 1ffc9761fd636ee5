package app.collect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.PrimaryButton
import components.appClickable
import dimens.Dimens
import app.ui.paint.VehicleImage
import selector.OptionSelector
import strings.StringResolver
import theme.LocalThemeColors
import theme.Palette
import widgets.AddressRow
import widgets.commentFontWeight
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.R

/**
 * Bottom sheet body for a taxi order: class picker, route, comment field and the order button with
 * an optional schedule shortcut. The choice of class is kept in selectedClassId, which the caller
 * owns.
 */
@Composable
fun TaxiRideContent(
    selectedClass: TaxiClass?,
    orderData: RideDetails?,
    taxiClassesResponse: TaxiClassesResponseSuccess,
    routePlan: TaxiRequestRideArgs,
    selectedClassId: MutableIntState,
    enrouteLabel: String,
    destLabel: String,
    commentHint: String,
    onCommentClick: () -> Unit,
    onEvent: (Any) -> Unit,
    comment: String,
    resourcesProvider: StringResolver,
    isScheduled: Boolean,
    onOrderClick: (TaxiClass?) -> Unit,
    isLoading: Boolean,
) {
    Column {
        // accentNote outranks note. The icon, tint and text below all follow the same order, and
        // the row is skipped when neither is set.
        val iconId = when {
            (selectedClass?.accentNote != null) -> R.drawable._step
            (selectedClass?.note != null) -> R.drawable.p_s
            else -> null
        }
        if (iconId != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val tint = if (selectedClass?.accentNote != null) Palette.accent else Color.White
                Icon(
                    painter = painterResource(id = iconId),
                    tint = tint,
                    contentDescription = null,
                )
                // iconId is non-null here, so one of the notes is set and the "" fallback never
                // applies.
                val text = selectedClass?.accentNote ?: selectedClass?.note ?: ""
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 4.dp),
                    color = tint,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    lineHeight = 19.sp,
                    maxLines = 1,
                )
            }
        }
        // Clipping comes before the background so the white fill gets rounded top corners. The
        // navigation bar padding comes after it, so the white extends behind the bar.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color.White, RectangleShape)
                .navigationBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 22.dp)
                    .horizontalScroll(rememberScrollState()),
            ) {
                // 18 dp here plus each card's 6 dp start padding puts the first card 24 dp from
                // the edge, matching the 24 dp insets used below.
                Spacer(modifier = Modifier.width(18.dp))
                taxiClassesResponse.classes.forEach {
                    Box {
                        Column(
                            modifier = Modifier
                                .padding(start = 6.dp, end = 6.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .background(Palette.cardBackground, RectangleShape)
                                .then(
                                    if (it.isAvailable) {
                                        // Unavailable classes get no click handler, so tapping can
                                        // only select an available class.
                                        Modifier.clickable { selectedClassId.intValue = it.id }
                                    } else {
                                        Modifier
                                    },
                                )
                                .heightIn(min = 67.dp)
                                .widthIn(min = 86.dp, max = 300.dp)
                                .then(
                                    if (selectedClassId.intValue == it.id) {
                                        Modifier.border(
                                            2.dp,
                                            LocalThemeColors.current.selection,
                                            RoundedCornerShape(15.dp),
                                        )
                                    } else {
                                        Modifier
                                    },
                                )
                                .padding(horizontal = 11.dp, vertical = 5.dp),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            VehicleImage(
                                it.imageUrl,
                                Modifier.size(width = 54.dp, height = 24.dp),
                                Alignment.Center,
                            )
                            Text(
                                text = it.name,
                                color = Palette.textPrimary,
                                fontWeight = FontWeight.Medium,
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                            Text(
                                text = it.price,
                                color = Palette.accent,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                        }
                        // Dims classes that cannot be selected.
                        if (!it.isAvailable) {
                            // matchParentSize covers the card's full measured size, including its
                            // outer 6 dp padding.
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .background(Color.White.copy(alpha = 0.5f), RectangleShape),
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(18.dp))
            }

            val scheduleText = remember(orderData) {
                // This is null unless both orderData and its time are present. For example, a date
                // label "Today" and a time label "14:30" give "Today, 14:30". It is recomputed
                // only when a different orderData arrives.
                orderData?.time?.let { orderData.date.label + ", " + it.label }
            }
            val scheduledData = taxiClassesResponse.scheduledData
            val scheduleDescription = scheduledData?.description
            // The schedule description shows only when a time has been chosen and the response
            // supplies a description.
            if (scheduleText != null && scheduleDescription != null) {
                Text(
                    text = scheduleDescription,
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    color = Palette.textPrimary,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    maxLines = 2,
                )
            }

            Spacer(modifier = Modifier.height(19.dp))

            // first() and last() throw on an empty list, so places must hold at least one entry.
            // With exactly one, origin and destination are the same place.
            val orig = remember(routePlan.places) {
                routePlan.places.first()
            }
            AddressRow(orig.address, R.drawable.mc_p)

            val dest = remember(routePlan.places) {
                routePlan.places.last()
            }
            AddressRow(dest.address, R.drawable.dc_pv)

            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 1.dp)
                    .fillMaxWidth(),
                color = Palette.horizontalDivider,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OptionSelector(
                    Modifier.weight(1f),
                    enrouteLabel,
                    destLabel,
                    commentHint,
                    onCommentClick,
                )

                // A missing commentLimit counts as 0, which hides the comment field and its
                // divider.
                if ((taxiClassesResponse.commentLimit ?: 0) > 0) {
                    VerticalDivider(
                        modifier = Modifier
                            .height(27.dp)
                            .width(1.dp),
                        color = Palette.verticalDivider,
                    )
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .appClickable(onClick = { onEvent(comment) })
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            val placeholder = remember(resourcesProvider) {
                                // The placeholder is looked up once per resourcesProvider, not on
                                // every recomposition.
                                resourcesProvider.getString("add.comment.placeholder")
                            }
                            Text(
                                text = placeholder,
                                color = Palette.textSecondary,
                                fontWeight = commentFontWeight(),
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                maxLines = 1,
                            )
                            Text(
                                text = comment.ifEmpty { "..." },
                                color = Palette.textPrimary,
                                fontWeight = commentFontWeight(),
                                fontSize = 14.sp,
                                lineHeight = 19.sp,
                                maxLines = 1,
                            )
                        }
                        Image(
                            painter = painterResource(id = 2131231134),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp),
                            alignment = Alignment.Center,
                        )
                    }
                }
            }

            // The intrinsic minimum height gives the Box a definite height. This lets the
            // overlay's fillMaxHeight divider match the button's height.
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, top = 17.dp, end = 24.dp, bottom = Dimens.bottomPadding)
                    .height(IntrinsicSize.Min),
            ) {
                // If a schedule is required, the shortcut shows once the ride is marked scheduled,
                // or once both scheduledData and a chosen time exist. If it is not required, any
                // scheduledData is enough.
                val showScheduleButton = remember(
                    scheduledData,
                    taxiClassesResponse.requiresSchedule,
                    scheduleText,
                    isScheduled,
                ) {
                    if (taxiClassesResponse.requiresSchedule) {
                        isScheduled || (scheduledData != null && scheduleText != null)
                    } else {
                        scheduledData != null
                    }
                }
                PrimaryButton(
                    onClick = {
                        if (taxiClassesResponse.requiresSchedule && !showScheduleButton) {
                            onEvent(taxiClassesResponse)
                        } else {
                            onOrderClick(selectedClass)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp)
                        .height(IntrinsicSize.Min),
                    contentPadding = PaddingValues(start = 57.dp, end = 57.dp),
                    isLoading = isLoading,
                ) {
                    // Without a chosen schedule time, the button orders now.
                    Text(text = scheduleText ?: resourcesProvider.getString("taxi.order"))
                }
                // Schedule shortcut drawn over the end of the order button.
                if (showScheduleButton) {
                    // The overlay sits at the button's end, and only its end corners are rounded,
                    // so its click ripple stays inside that end. The button's 57 dp end padding
                    // keeps the label from running under it.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clip(
                                RoundedCornerShape(
                                    topStartPercent = 0,
                                    topEndPercent = 50,
                                    bottomEndPercent = 50,
                                    bottomStartPercent = 0,
                                ),
                            )
                            .appClickable(onClick = { onEvent(taxiClassesResponse) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .padding(top = 12.dp, bottom = 12.dp)
                                .background(LocalThemeColors.current.content.copy(alpha = 0.5f)),
                        )
                        Icon(
                            painter = painterResource(id = 2131230918),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 15.dp, end = 17.dp),
                            tint = LocalThemeColors.current.content,
                        )
                    }
                }
            }
        }
    }
}
