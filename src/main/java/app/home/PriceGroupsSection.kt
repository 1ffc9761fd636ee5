/*
 * Renders the price section of the vehicle pricing sheet: a fading-in progress indicator while the
 * state is Loading, and for Content a list of price groups, each with a header row (name and
 * value) followed by its rate rows, separated by dividers. Name and value line up in two columns
 * when a name is narrow enough: each name Text reports its measured width through onTextLayout
 * into remembered state, and the next composition picks a fixed 60.dp column or a weighted column.
 * The trailing spacer grows by the caller-supplied bottomPadding so the last rows can scroll clear
 * of a panel overlaid at the bottom.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.ceil
import colors.AppColors
import vehiclepricing.VehiclePricingUiState

@Composable
fun PriceGroups(
    state: VehiclePricingUiState,
    bottomPadding: Float,
) {
    when (state) {
        VehiclePricingUiState.Loading -> {
            // The indicator fades in once the section has entered the composition.
            var visible by remember { mutableStateOf(false) }
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(animationSpec = tween()),
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            // Setting visible only after the first composition makes AnimatedVisibility see a
            // change from false to true and run the fadeIn; if it started as true, the indicator
            // would appear at once without the enter animation.
            LaunchedEffect(Unit) { visible = true }
        }
        is VehiclePricingUiState.Content -> {
            // Small fixed gap between the sheet's top content and the first group.
            Spacer(modifier = Modifier.height(4.dp))
            // A divider is drawn before every group except the first, so n groups get n − 1
            // dividers and none at the top or bottom.
            state.groups.forEachIndexed { groupIndex, group ->
                if (groupIndex > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                        color = AppColors.TextSecondary.copy(alpha = 0.2f),
                    )
                }
                // Names that fit into this width get a fixed column so the values line up;
                // longer names take the remaining space of the row.
                val nameColumnWidth = 60.dp
                // The name's laid-out width is in pixels, so the 60.dp limit is converted once for
                // comparison. At density 2.0 it is 120 px.
                val nameColumnWidthPx = with(LocalDensity.current) { nameColumnWidth.roundToPx() }
                // The group's own name and value fill the header row; the group's rate rows come
                // from group.prices below it.
                val groupPrice = group.price

                // Group header
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp)
                        .then(
                            if (group.prices.isEmpty()) {
                                // A group with no rates is just a single header line, so it gets a
                                // 58.dp minimum height with 6.dp above and below. A group with
                                // rates gets only 12.dp on top, because the rate rows below add
                                // their own spacing.
                                Modifier.heightIn(min = 58.dp).padding(top = 6.dp, bottom = 6.dp)
                            } else {
                                Modifier.padding(top = 12.dp)
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both Texts align by their first baseline, so name and value sit on the same
                    // text line even if their line boxes differ.
                    Row {
                        // Starts at Int.MAX_VALUE so the first layout always uses the weighted
                        // branch. Later passes compare the name's own laid-out width. The
                        // remember key resets it whenever the group's value text changes.
                        var nameWidth by remember(groupPrice.value) { mutableIntStateOf(Int.MAX_VALUE) }
                        Text(
                            text = groupPrice.name,
                            modifier = Modifier
                                .alignBy(FirstBaseline)
                                .then(
                                    if (nameWidth <= nameColumnWidthPx) {
                                        // maxIntrinsicWidth is the width the name needs on one
                                        // line, whatever constraint it was laid out under, so once
                                        // the name fits the column it keeps reporting the same
                                        // width and stays here. At density 2.0 a 95 px name gets
                                        // the fixed column; a 150 px name falls to the weighted
                                        // branch.
                                        Modifier.width(nameColumnWidth)
                                    } else {
                                        // weight(1f) gives a long name all the space the value
                                        // Text does not take, so the value is pushed right but
                                        // never off the row.
                                        Modifier.weight(1f)
                                    }
                                ),
                            color = AppColors.TextSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 22.sp,
                            maxLines = 1,
                            onTextLayout = { nameWidth = ceil(it.multiParagraph.maxIntrinsicWidth).toInt() },
                        )
                        // Fixed gap between the name column and the value in both layouts.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = groupPrice.value,
                            modifier = Modifier.alignBy(FirstBaseline),
                            color = AppColors.TextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                        )
                    }
                }

                // Rate rows within this group
                group.prices.forEachIndexed { rateIndex, rate ->
                    if (rateIndex == 0) {
                        // 9.dp above the first rate plus 9.dp after each rate means consecutive
                        // rates are 9.dp apart and the last rate has 9.dp before the next divider.
                        Spacer(modifier = Modifier.height(9.dp))
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row {
                            // Same fixed-or-weighted choice as the header name, measured
                            // separately for each rate row's name, with the 60.dp limit shared
                            // with the header.
                            var rateNameWidth by remember(groupPrice.value) { mutableIntStateOf(Int.MAX_VALUE) }
                            Text(
                                text = rate.name,
                                modifier = Modifier
                                    .alignBy(FirstBaseline)
                                    .then(
                                        if (rateNameWidth <= nameColumnWidthPx) {
                                            Modifier.width(nameColumnWidth)
                                        } else {
                                            Modifier.weight(1f)
                                        }
                                    ),
                                color = AppColors.TextSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 19.sp,
                                maxLines = 1,
                                onTextLayout = { rateNameWidth = ceil(it.multiParagraph.maxIntrinsicWidth).toInt() },
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = rate.value,
                                modifier = Modifier.alignBy(FirstBaseline),
                                color = AppColors.TextPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 19.sp,
                                maxLines = 1,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(9.dp))
                }
            }
            // Total height is 12.dp plus bottomPadding dp. With a bottom panel 80.dp tall the
            // spacer is 92.dp, so the last rate can scroll above the panel. With no panel,
            // bottomPadding is 0 and only 12.dp remains.
            Spacer(modifier = Modifier.padding(bottom = bottomPadding.dp).height(12.dp))
        }
    }
}
