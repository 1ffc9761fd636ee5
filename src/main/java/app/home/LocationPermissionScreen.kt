/*
 * Location-permission dialog composables and a few numeric interpolation helpers.
 * LocationPermissionScreen collects the view model's text, fetching and settings-button flows. It
 * registers an IntentSender launcher and requests fine location through PermissionRequester, then
 * shows an AlertDialog. LocationPermissionContent renders that dialog's body. While a location is
 * being fetched, the body shows waiting text and a spinner. Otherwise it shows the prompt and one
 * button, whose label depends on permission state. The view model receives the same coroutine
 * scope and launcher from both the permission callback and the button handler.
 */
package app.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

object LocationPermissionScreen {
    @JvmStatic
    @Composable
    fun LocationPermissionScreen(viewModel: DialogViewModel = hiltViewModel()) {
        val coroutineScope = rememberCoroutineScope()
        val description by viewModel.userFlow.value.collectAsState()
        // Results of launched IntentSenders go to onPermissionResult; the launcher itself is
        // passed into the view model calls below so they can start one.
        val resolutionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            viewModel::onPermissionResult
        )
        // Never-ask-again state is set or reset through the two view model callbacks; the final
        // callback forwards each result together with the scope and launcher.
        val permissionState = PermissionRequester.request(
            "android.permission.ACCESS_FINE_LOCATION",
            viewModel::setNeverAskAgainLocationPermission,
            viewModel::resetNeverAskAgainLocationPermission,
            { result -> viewModel.onPermissionCallback(result, coroutineScope, resolutionLauncher) }
        )
        val fetchingLocation by viewModel.locationFlow.collectAsState()
        val showSettingsButton by viewModel.dialogFlow.settingsButtonVisible.collectAsState()
        // Remembered once so the same no-op lambda survives recompositions; dismiss requests from
        // the dialog are ignored.
        val onPermissionAlertDismissRequest = remember {
            {}
        }

        // The collected userFlow value goes in as the StringResolver, and descriptionKey as the
        // key to resolve. The content's onDismissRequest is really the button handler, routed to
        // onAlertButtonClick.
        AlertDialog(onDismissRequest = onPermissionAlertDismissRequest, content = {
            LocationPermissionContent(
                description,
                viewModel.descriptionKey,
                fetchingLocation,
                permissionState.hasPermission,
                showSettingsButton,
                onDismissRequest = {
                    viewModel.onAlertButtonClick(permissionState, coroutineScope, resolutionLauncher)
                })
        })
    }

    @JvmStatic
    @Composable
    fun LocationPermissionContent(stringResolver: StringResolver, description: String, fetchingLocation: Boolean, hasPermission: Boolean, showSettingsButton: Boolean, onDismissRequest: () -> Unit) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ButtonComposable.Text(
                text = "\ud83d\udce1",
                modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp),
                fontSize = 40.sp,
                fontWeight = E1.s_2.e,
                lineHeight = 40.sp
            )

            // Recomputed only when fetchingLocation or the resolver changes, not on every
            // recomposition.
            val title = remember(fetchingLocation, stringResolver) {
                if (fetchingLocation)
                    stringResolver.get("alert.waiting.for.location.title")
                else stringResolver.get("alert.location.title")
            }
            ButtonComposable.Text(
                text = title,
                modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp),
                color = AppColors.primary,
                fontSize = 24.sp,
                fontWeight = E1.s_2.e,
                textAlign = TextAlign.Center
            )
            // While fetching, the supplied description key is ignored; otherwise description is
            // looked up as a resource key.
            val descriptionText = remember(stringResolver, fetchingLocation, description) {
                if (fetchingLocation)
                    stringResolver.get("alert.waiting.for.location.description")
                else stringResolver.get(description)
            }
            ButtonComposable.Text(
                text = descriptionText,
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                color = AppColors.secondary,
                fontSize = 16.sp,
                fontWeight = E1.s_2.c,
                textAlign = TextAlign.Center
            )

            // While fetching, no button is shown, so the user has no action until fetching ends.
            if (fetchingLocation) {
                ProgressIndicator(modifier = Modifier.padding(24.dp), color = AppColors.primary)
            } else {
                // The settings label appears only for the one combination of no permission and a
                // visible settings button. For example, hasPermission=false with
                // showSettingsButton=true gives "action_settings"; every other combination gives
                // "alert.ok".
                val buttonText = remember(stringResolver, hasPermission, showSettingsButton) {
                    if (!hasPermission && showSettingsButton) {
                        stringResolver.get("action_settings")
                    } else {
                        stringResolver.get("alert.ok")
                    }
                }
                // Keeps the same lambda instance unless the caller passes a different one.
                val onConfirmButtonClick = remember(onDismissRequest) { onDismissRequest }
                ButtonComposable.Button(
                    onClick = onConfirmButtonClick,
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 36.dp, end = 24.dp, bottom = 24.dp),
                    text = buttonText
                )
            }

        }
    }

    /**
     * Rounds the scaled difference and adds it to a. For example, a=10, b=20, t=0.25 gives 10 +
     * round(2.5) = 13. A t outside 0..1 extrapolates. Argument order is (a, t, b), unlike lerp.
     */
    @JvmStatic
    fun lerpInt(a: Int, t: Float, b: Int): Int {
        return a + Math.round((b - a).toDouble() * t).toInt()
    }

    // Bit-level initial guess, refined by two Newton-Raphson steps.
    @JvmStatic
    fun approximateCubeRoot(x: Float): Float {
        val bits = x.toRawBits()
        val approx = Float.fromBits(
            ((bits.toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
        )
        // Newton step for y³ = x: y − (y − x/y²)/3, with 0.33333334f as the float nearest 1/3. At
        // an exact root the correction is zero: x=8, y=2 gives 8/4 = 2, so a stays 2.
        val a = approx - (approx - x / (approx * approx)) * 0.33333334f
        // A second identical step on a roughly squares the remaining relative error again.
        return a - (a - x / (a * a)) * 0.33333334f
    }

    /**
     * t=0 returns a and t=1 returns b. For example, a=2, b=6, t=0.5 gives 3 + 1 = 4.
     */
    @JvmStatic
    fun lerp(a: Float, b: Float, t: Float): Float {
        return t * b + (1 - t) * a
    }
}
