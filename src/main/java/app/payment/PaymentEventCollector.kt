/*
 * Turns each PaymentAction emitted by a flow into a side effect. It can resume through the
 * activity result API once loading ends, launch a themed add-payment-method sheet, or navigate to
 * confirmation or a required-action screen. Both MutableState objects come from the caller and are
 * shared with it: the delay case reads the loading state, and the two navigation cases clear the
 * error state. When the host activity is in an invalid state, launch failures go to the launcher's
 * error handler instead of being thrown to the flow.
 */
package app.payment

import android.app.ActivityOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toArgb
import app.colors.SuccessColor
import app.navigation.PaymentNavigator
import app.options.ActivityOptionsHolder
import app.request.ActivityRequest
import app.result.ActivityResult
import app.sheet.ColorOverride
import app.sheet.ErrorResult
import app.sheet.LabelValues
import app.sheet.LaunchParams
import app.sheet.LayoutValues
import app.sheet.LinkConfig
import app.jallerix.LinkParams
import app.sheet.ShapeHolder
import app.jallerix.ShapeValues
import app.sheet.SheetColors
import app.sheet.SizeValues
import app.sheet.Spacing
import app.jallerix.StateHolder
import app.theme.ThemeColors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class PaymentEventCollector(
    private val api: ActivityResult,
    private val clientSecret: String,
    private val navigator: PaymentNavigator,
    private val themeColors: ThemeColors,
    private val launcher: StateHolder,
    private val returnUrl: String,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String>,
) : FlowCollector<PaymentAction> {

    /**
     * Runs once per emitted action. The next action is not delivered until this call returns, so a
     * waiting DelayEvent holds back everything after it.
     */
    override suspend fun emit(value: PaymentAction) {
        when (value) {
            is DelayEvent -> {
                // Wait until loading has finished before resuming.
                snapshotFlow { loadingState.value }
                    .filter { !it }
                    .first()
                // snapshotFlow emits the current value first, so if loading is already false the
                // wait ends at once. The event's delayMillis is passed along with the client
                // secret given to this collector, and the other two arguments are null.
                api.resume(
                    clientSecret,
                    null,
                    value.delayMillis,
                    null
                )
            }

            is OpenAddPaymentMethod -> {
                // Five ARGB ints, built from the theme's primary and onPrimary colors and
                // SuccessColor, converted with toArgb.
                val padding = ShapeHolder(
                    themeColors.primary().toArgb(),
                    themeColors.onPrimary().toArgb(),
                    themeColors.primary().toArgb(),
                    SuccessColor.toArgb(),
                    themeColors.onPrimary().toArgb()
                )

                val spacingUnit = Spacing(16)
                val shapeParams = ShapeValues(
                    cornerRadius = 12f,
                    borderStrokeWidth = 1f,
                )
                val borderParams = ColorOverride(
                    1.1f,
                    2131296260,
                )
                val sizeParams = SizeValues(
                    height = 24f,
                    horizontalPadding = 0f,
                )
                val labelParams = LabelValues(
                    text = 2131296258,
                    minFontSize = 16f,
                )

                // The same ShapeHolder instance is used for both padding and text.
                val primaryButton = LayoutValues(
                    padding = padding,
                    text = padding,
                    size = sizeParams,
                    label = labelParams,
                )
                // Nests the shape, border override and button layout into the appearance that
                // LinkConfig carries alongside the return URL and spacing.
                val appearance = LinkParams(
                    SheetColors.Default,
                    SheetColors.Default,
                    shapeParams,
                    borderParams,
                    primaryButton
                )
                val configuration = LinkConfig(
                    returnUrl = returnUrl,
                    params = appearance,
                    spacingUnit = spacingUnit,
                )

                // The request uses the secret carried by the event, not this collector's
                // clientSecret. statusBarColor is null when the activity has no window.
                val launchParams = LaunchParams(
                    request = ActivityRequest(value.paymentIntentClientSecret),
                    config = configuration,
                    extraPath = launcher.source.returnUrl,
                    statusBarColor = launcher.source.activity
                        .window
                        ?.statusBarColor,
                    isPaymentFlow = true,
                )
                // The custom enter and exit animations are resolved against the application
                // context, not the activity.
                val options = ActivityOptionsHolder(
                    animations = ActivityOptions.makeCustomAnimation(
                        launcher.source.application.applicationContext,
                        2130772030,
                        2130772031
                    )
                )
                try {
                    // Only IllegalStateException is caught. It is wrapped with the current
                    // lifecycle state so the report shows why launching failed, and collection
                    // continues. Other exceptions propagate to the collecting coroutine.
                    launcher.source.launcher.launch(launchParams, options)
                } catch (e: IllegalStateException) {
                    launcher.source.errorHandler.handle(
                        ErrorResult(
                            IllegalStateException(
                                "The host activity is not in a valid state (${
                                    launcher.source.lifecycleOwner.lifecycle
                                        .currentState
                                }).",
                                e
                            )
                        )
                    )
                }
            }

            is ConfirmPaymentIntent -> {
                // Clears any previous error message before navigation starts a new confirmation
                // attempt.
                errorState.value = ""
                navigator.confirmPayment(value.params)
            }

            is RequiresAction -> {
                // Also clears the shared error message, before opening the required-action step
                // for the event's secret.
                errorState.value = ""
                navigator.openRequiresAction(value.clientSecret)
            }
        }
    }
}
