/*
 * Builds the support screen and two small entry points that share one object. The first `show`
 * opens the app's API error dialog by putting `ApiErrorDialogArgs` into the `apiErrorRoute` route,
 * always as dismissible. The second `show` passes its arguments on to `support.AreaSelector`.
 * `render` finds the screen's view model through Hilt and calls `SupportScreen`. `SupportScreen`
 * reads the view model's load state and chosen area, then turns each loaded support entry into a
 * tappable row.
 */
package app.payment2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import destinations.routeWithArgs
import iy.LoadState
import support.SupportItemType
import supportactions.OpenChat
import supportactions.OpenTutorial
import supportactions.OpenWebView
import supportactions.SelectArea
import supportactions.SupportAction
import tormevan.app.ui.screens.support.SupportViewModel
import tormevan.core.ui.screens.apierror.ApiErrorDialogArgs
import tormevan.rider.R

/** Composables shared by several screens under one name. */
object VehicleTypeSelector {
    /** The app's API error dialog with the server's [title] and [message]. */
    @JvmStatic
    fun show(navigator: navigation.AppNavigator, title: String?, message: String?) =
        navigator.navigate(
            routeWithArgs("apiErrorRoute/{argumentPlaceholder}", ApiErrorDialogArgs::class.java,
                ApiErrorDialogArgs(message = message, title = title, dismissible = true))
        )

    /** The vehicle types a subscription is valid for, in the subscriptions screen's dialog. */
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, onDismiss: functions.ActionCallback, items: List<app.intercom.compose.ListItem>) =
        support.AreaSelector.show(modifier, onDismiss, items)

    /**
     * The support screen (supportRoute): the support entries of the route's flow. Web, tutorial and
     * chat entries go to [onAction] as SupportActions; e-mail and call entries open the system's
     * mail and phone apps. The chat entry shows only while a chat service [isEnabled].
     */
    @JvmStatic
    @Composable
    fun render(isEnabled: Boolean, onAction: (Any?) -> Any?, modifier: Modifier?) {
        // A null modifier becomes the empty `Modifier`, and `hiltViewModel()` supplies the
        // `SupportViewModel` scoped to the current navigation entry.
        SupportScreen(hiltViewModel(), isEnabled, onAction, modifier ?: Modifier)
    }
}

@Composable
fun SupportScreen(viewModel: SupportViewModel, isEnabled: Boolean, onAction: (SupportAction) -> Any?, modifier: Modifier = Modifier) {
    // Through `collectAsState`, the screen recomposes each time the load state or the area
    // changes.
    val state by viewModel.state.collectAsState()
    val area by viewModel.holderState.collectAsState()
    // The Android context is needed because the e-mail and call rows start system activities
    // themselves instead of going through `onAction`.
    val context = LocalContext.current
    Column(modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.support_title), style = MaterialTheme.typography.titleLarge)
        // The area button always emits `SelectArea`; until an area is set, it shows a prompt
        // string instead of the area.
        TextButton(onClick = { onAction(SelectArea) }) { Text(area ?: stringResource(R.string.support_select_area)) }
        when (val shown = state) {
            // A state that has not been set yet (null) is treated like `Loading`, so both show the
            // spinner.
            null, LoadState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is LoadState.Failed -> Text(shown.message)
            is LoadState.Loaded -> for (item in shown.value) {
                // When no chat service is enabled, chat entries are skipped entirely rather than
                // shown disabled.
                if (item.type == SupportItemType.Chat && !isEnabled) continue
                val open: () -> Unit = when (item.type) {
                    // A web entry without a URL does nothing when tapped; the page title falls
                    // back to the entry's own title when its data has none.
                    SupportItemType.Web -> { { item.data?.url?.let { onAction(OpenWebView(it, item.data?.title ?: item.title)) } } }
                    // Tutorial entries carry no data of their own; they pass on the control flow
                    // from the view model's route arguments.
                    SupportItemType.Tutorial -> { { onAction(OpenTutorial(viewModel.args.controlFlow)) } }
                    SupportItemType.Chat -> { { onAction(OpenChat) } }
                    // With no app able to handle `mailto:`, the exception is caught and the tap
                    // does nothing.
                    SupportItemType.Email -> { { item.data?.email?.let { try { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) } catch (e: ActivityNotFoundException) { } } } }
                    SupportItemType.Call -> { { item.data?.phone?.let { try { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) } catch (e: ActivityNotFoundException) { } } } }
                    else -> { {} }
                }
                // Every kept entry becomes a full-width clickable row; entry types not listed
                // above get a handler that does nothing.
                Text(item.title, Modifier.fillMaxWidth().clickable(onClick = open).padding(vertical = 12.dp))
            }
        }
    }
}
