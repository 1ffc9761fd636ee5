/*
 * Renders a header row and a content column for one screen, driven by a ScreenController's state
 * flow, and adds tag-gated logging and a string interleaving helper. InstallReferrerContent
 * collects controller.state, decides whether to show the header, and hands the remaining state
 * fields and two callbacks to BodyContent.Body. Scroll and cancel events go back to the controller
 * through these callbacks. InstallReferrerHeader draws an optional image, a one-line title and an
 * optional badge, and dims the title while actions are disabled.
 */
package app.payment2

import android.util.Log

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.handlers.ClickHandler
import app.headers.HeaderInfo
import app.screens.ScreenController

object InstallReferrerUi {

    @Composable
    @JvmStatic
    fun InstallReferrerHeader(
        actionEnabled: Boolean,
        secondaryCta: HeaderInfo,
    ) {
        val context = LocalContext.current
        // remember keeps one ClickHandler across recompositions, so the image receives the same
        // handler rather than a fresh one each time.
        val clickHandler = remember {
            ClickHandler(context, 30)
        }
        // In a dark theme darkText is used when it is non-null; otherwise, including in a light
        // theme, text is used.
        val ctaText = secondaryCta.darkText.takeIf { ThemeChecks.isDarkTheme() } ?: secondaryCta.text

        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image and its 12 dp end gap appear only when the header has an image; otherwise
            // the title starts at the row's padding.
            if (secondaryCta.hasImage) {
                HeaderImages.HeaderImage(
                    imageResource = secondaryCta.imageResource,
                    ctaText = ctaText,
                    onClick = clickHandler,
                    hideImage = secondaryCta.hideImage,
                    modifier = Modifier.padding(end = 12.dp).size(20.dp),
                    contentAlignment = Alignment.Center,
                )
            }
            val baseColor = MaterialTheme.colors.onSurface
            // While actions are disabled, the title uses onSurface with alpha set to 0.6;
            // otherwise it uses onSurface unchanged.
            val textColor =
                if (actionEnabled) baseColor
                else baseColor.copy(alpha = 0.6f)

            // The title is limited to one line and cut with an ellipsis, and the test tag lets UI
            // tests locate it.
            Text(
                text = TextResolution.resolve(secondaryCta.title),
                modifier = Modifier.testTag("TEST_TAG_HEADER_TITLE"),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h4,
            )

            // The badge is drawn only when badgeText is non-null.
            secondaryCta.badgeText?.let { resolved ->
                Badges.Badge(
                    text = resolved,
                    modifier = Modifier.padding(start = 12.dp),
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun InstallReferrerContent(
        controller: ScreenController,
        showImage: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val columnWidth = Dimensions.dimension(R.dimen.boosted_split_view_drag_resize_rhs_column_span)
        val formScrollState = remember { mutableStateOf(false) }
        // Collecting the controller's state makes this composable recompose whenever a new state
        // is emitted.
        val state by FlowStates.collectAsState(controller.state)
        Column(modifier = modifier) {
            val cta = state.header
            // Actions count as enabled exactly when the state is not processing; the flag both
            // dims the header title and is passed to the body as isFocused.
            val actionEnabled = !state.isProcessing
            // The header is drawn only when the state carries one and showImage is false.
            if (cta != null && !showImage) {
                InstallReferrerHeader(actionEnabled, cta)
            }
            // The scroll callback forwards to controller.trackScroll, and the cancel callback sets
            // formScrollState before calling controller.cancel().
            BodyContent.Body(
                isFocused = actionEnabled,
                bottomSheetScrollState = state.title,
                activeTabInfo = state.items,
                userState = state.details,
                bodyScrollState = state.content,
                cancelButtonContentDescription = columnWidth,
                trackScroll = { controller.trackScroll(it) },
                cancelAction = {
                    formScrollState.value = true
                    controller.cancel()
                },
            )
        }
    }

    @JvmStatic
    fun logDebug(formOpenedPayload: String) {
        // isLoggable checks whether VERBOSE is enabled for this tag, so the message is written
        // only when that level is on; logWarning does the same at WARN.
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", formOpenedPayload)
        }
    }

    @JvmStatic
    fun logWarning(formOpenedPayload: String) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", formOpenedPayload)
        }
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    @JvmStatic
    fun interleave(paymentMethodsUuid: String, selectedPaymentMethodUuid: String): String {
        val length1 = paymentMethodsUuid.length
        val length2 = selectedPaymentMethodUuid.length
        // Throws IllegalArgumentException unless the first string is as long as the second or
        // exactly one character longer.
        require(length1 - length2 in 0..1) { "Invalid input received" }
        // The capacity is the combined length, which is exactly the size of the output.
        val sb = StringBuilder(length2 + length1)
        // Each index of the first string adds its character, then the second string's character at
        // that index if one exists: "abc" and "xy" give "axbyc", "ab" and "xy" give "axby", and
        // two empty strings give "".
        for (i in paymentMethodsUuid.indices) {
            sb.append(paymentMethodsUuid[i])
            if (length2 > i) sb.append(selectedPaymentMethodUuid[i])
        }
        return sb.toString()
    }
}
