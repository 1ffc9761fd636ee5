/*
 * Lays out a single horizontal row: an icon-and-label slot followed by a trailing slot, with its
 * colour chosen by the enabled flag.
 */
@file:JvmName("ReportComposablesKt")

package app.promo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import layout.PaddingSpec
import layout.SpacingSpec
import styles.ColorSpec

/** A row of an icon and its label, then [trailing], in the colours [colors] give for [enabled]. */
@Composable
fun iconLabelRow(
    enabled: Boolean, padding: PaddingSpec, spacing: SpacingSpec, content: @Composable () -> Unit, modifier: Modifier,
    colors: ColorSpec, trailing: @Composable () -> Unit,
) {
    // Providing `LocalContentColor` lets the icon and text inside pick up
    // `colors.contentColor(enabled)` without receiving a colour themselves.
    CompositionLocalProvider(LocalContentColor provides colors.contentColor(enabled)) {
        // The padding is applied after the caller's modifier; both slots are centred vertically
        // and separated by `spacing`.
        Row(modifier.padding(padding), horizontalArrangement = spacing, verticalAlignment = Alignment.CenterVertically) {
            content()
            trailing()
        }
    }
}
