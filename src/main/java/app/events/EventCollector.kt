/*
 * Dispatches flow emissions to one of many handlers, chosen by the integer branch fixed at
 * construction, so a single collector class serves many collection sites. Each handler casts the
 * shared target and the incoming value to the types it expects, then updates state flows, saved
 * state, navigation, channels or an activity. Several branches change a MutableStateFlow with a
 * compareAndSet retry loop so that concurrent writers do not lose updates. The caller must pair
 * each branch with a matching target; CollectEventsContinuation, for example, builds branch 0 with
 * a CaptureLocationStore.
 */
package app.events

import analytics.FormEventReporter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle as q0_2; import androidx.lifecycle.a; import androidx.lifecycle.c
import browser.TabIntentBuilder
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import app.otp.FieldConfig
import fields.TextFieldElement
import form.FormViewModel
import handlers.EventHandler
import helpers.StoreWrites
import app.ride.routes.TaxiRideRoutes
import app.map.HomeViewModel
import host.HostViewModel
import input.InputProcessor
import kotlin.time.Duration
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import launcher.LaunchResult
import lite.FinishEffect
import lite.LiteEffect
import lite.LoadUrlEffect
import lite.OpenBrowserEffect
import model.PendingInput
import mvi.StateUpdates
import navhost.NavHosts
import navigation.ActionDirections
import navigation.BackStackEntry
import navigation.NavigationOptions
import navigation.Navigator
import payment.PaymentMethodType
import paymentform.FormSelectionHandler
import paymentform.FormType
import progress.ProgressHolder
import relay.EventRelay
import ride.RideStatus
import tormevan.app.features.BlankFragment
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.home.taxi.ride.TaxiRideArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.taxi.TaxiRide
import tormevan.rider.data.taxi.TaxiRideResponseSuccess
import screens.LookingDriverRoutes
import settings.SettingsUpdate
import settings.SettingsViewModel
import sheet.SheetScreen
import sheet.SheetState
import sheet.SheetViewModel
import state.IntStateHolder
import state.LongStateHolder
import storage.FileStore
import storage.FinalState
import support.Destinations
import taxiscreens.RideStatusMappings
import textinput.FieldAction
import textinput.TextInputViewModel
import timer.TimerState
import timer.TimerViewModel
import toggle.ToggleState
import toggle.ToggleViewModel
import verification.VerificationEvent
import verification.VerificationViewModel
import webcommand.IdleCommand
import webcommand.LoadPageCommand
import webcommand.WebCommand

/**
 * The branch selects the handler in emit. Any value outside 0 to 28 falls through to the
 * web-command handler, and target must have the type that handler casts it to.
 */
class EventCollector(
    private val branch: Int,
    private val target: Any
) : FlowCollector<Any?> {

    /**
     * A value or target of the wrong type for the branch throws ClassCastException; nothing is
     * skipped quietly.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Only the most recent block is kept, overwriting any earlier one.
                val block = value as CaptureLocationBlock
                (target as CaptureLocationStore).latest.set(block)
            }
            1 -> {
                // Null results are ignored.
                val result = value as LaunchResult?
                if (result != null) {
                    (target as PaymentLauncherConfirmationActivity).e(result)
                }
            }
            2 -> {
                val selection = value as PaymentSelection?
                val handler = target as FormSelectionHandler
                // The selection callback runs first, even for a null selection, before any
                // form-completion reporting.
                handler.onSelection.invoke(selection)
                var key: String? = null
                if (selection != null) {
                    // The key names the payment method type, for example "google_pay" for
                    // GooglePay, or the type name for a saved method.
                    key = when (selection) {
                        is PaymentSelection.ExternalPaymentMethod -> {
                            selection.type
                        }
                        is PaymentSelection.CustomPaymentMethod -> {
                            selection.id
                        }
                        is PaymentSelection.GooglePay -> {
                            "google_pay"
                        }
                        is PaymentSelection.Link -> {
                            "link"
                        }
                        is PaymentSelection.New -> {
                            selection.paymentMethodCreateParams.a
                        }
                        is PaymentSelection.Saved -> {
                            val type: PaymentMethodType? = selection.paymentMethod.e
                            // A saved method whose type is null, or whose type name is null, is
                            // keyed as "card".
                            if (type != null) type.name() ?: "card" else "card"
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (key != null) {
                    // Only form types that require input are reported; a null key skips reporting.
                    if (handler.formTypeFor(key) == FormType.RequiresInput) {
                        val savedState: q0_2 = handler.savedState
                        // Reports a completed form only once per payment method type.
                        if (savedState.a("previously_completed_payment_form") as String? != key) {
                            (handler.eventReporter as FormEventReporter).onFormCompleted(key)
                            // The key is stored after reporting, so only a repeat of the last
                            // stored key is suppressed: emitting card, card, link, card reports
                            // card, link, card.
                            savedState.c(key, "previously_completed_payment_form")
                        }
                    }
                }
            }
            3 -> {
                val length = (value as String).length
                val viewModel = target as TextInputViewModel
                val flow = viewModel.inputField.trailingIcon
                // The loop retries if another writer changes the flow between the read and the
                // compareAndSet. An empty string clears the trailing icon and any other length
                // sets it.
                do {
                    val current = flow.value
                    val icon = if (length == 0) null else FieldConfig(2131231956, true, FieldAction(viewModel, 2), 2)
                } while (!flow.compareAndSet(current, icon))
            }
            4 -> {
                val entry = value as BackStackEntry
                val host = target as HostViewModel
                // The comparison is against the route pattern itself, so any other destination, or
                // a null route, sets the flag to false.
                val matches = (entry.destination.spec.route as String?) == "scanCodeRoute/{argumentPlaceholder}"
                host.onScanRoute.value = matches
            }
            5 -> {
                val store = target as FileStore
                // The state is read again only until the cache reaches FinalState; after that,
                // emissions do nothing.
                if (store.cache.currentState() !is FinalState) {
                    store.readState(true)
                }
            }
            6 -> {
                (target as Function0<*>).invoke()
            }
            7 -> {
                val event = value as VerificationEvent
                @Suppress("UNCHECKED_CAST")
                (target as suspend (VerificationEvent) -> Unit).invoke(event)
            }
            8 -> {
                val input = value as String
                val element = target as TextFieldElement?
                var s: String? = null
                if (element != null) {
                    val controller = element.controller
                    s = oi.o_2.N(controller.fieldValue.value, controller.formatting.format.invoke().prefix())
                }
                // The incoming text is applied only when the computed s is null or blank, so text
                // already in the field is not overwritten, and a null element does nothing.
                if ((s == null || s.isBlank()) && element != null) {
                    val field = element.controller.input
                    field?.onValueChange(input)
                }
            }
            9 -> {
                val enabled = value as Boolean
                (target as CardMultilineWidget).`getCardBrandView$payments_core_release`().setCbcEligible(enabled)
            }
            10 -> {
                // 8 is View.GONE. A false value leaves the progress bar as it is.
                if (value as Boolean) {
                    (target as PaymentAuthWebViewActivity).v().progressBar.setVisibility(8)
                }
            }
            11 -> {
                // The value is ignored. elapsedRealtime counts from boot, so the stamp is
                // unaffected by wall-clock changes.
                val now = SystemClock.elapsedRealtime()
                (target as LongStateHolder).setLongValue(now)
            }
            12 -> {
                val screen = value as SheetScreen
                val flow = (target as SheetViewModel).state
                var current: Any?
                while (!flow.compareAndSet(flow.value.also { current = it }, (current as SheetState).copy(screen = screen))) {}
            }
            13 -> {
                val s = value as String?
                if (s != null) {
                    (target as FormViewModel).controller.input.onValueChange(s)
                }
            }
            14 -> {
                val settings = value as RiderSettings?
                if (settings != null) {
                    val update = SettingsUpdate(settings, 0)
                    // Null settings are skipped; otherwise the update goes through the view
                    // model's reducer.
                    StateUpdates.reduce(target as SettingsViewModel, update)
                }
            }
            15 -> {
                val s = value as String?
                if (s != null) {
                    (target as InputProcessor).process(s)
                }
            }
            16 -> {
                val enabled = value as Boolean
                val flow = (target as ToggleViewModel).state
                var current: Any?
                while (!flow.compareAndSet(flow.value.also { current = it }, (current as ToggleState).copy(isDisabled = !enabled))) {}
            }
            17 -> {
                val remaining = value as Duration
                val flow = (target as TimerViewModel).state
                var current: Any?
                while (!flow.compareAndSet(flow.value.also { current = it }, (current as TimerState).copy(remaining = remaining))) {}
            }
            18 -> {
                // Only the exact string "loyalty" navigates; any other string still clears the
                // pending input.
                val isLoyalty = (value as String) == "loyalty"
                val viewModel = target as HomeViewModel
                if (isLoyalty) {
                    viewModel.events.post(Destinations.loyalty())
                }
                val dataStore = viewModel.store.dataStore
                // The pending input is cleared in both cases, after any loyalty navigation has
                // been posted.
                StoreWrites.write(dataStore, PendingInput("", null))
            }
            19 -> {
                val counter = target as IntStateHolder
                // The emitted value is ignored; each emission adds one to the stored count.
                counter.setIntValue(counter.getIntValue() + 1)
            }
            20 -> {
                val success = value as TaxiRideResponseSuccess
                val ride: TaxiRide? = success.ride
                // A response without a ride does nothing.
                if (ride != null) {
                    val requested = RideStatus.RideRequested
                    val nav = target as Navigator
                    val status = ride.status
                    // A requested ride opens the driver search with every place's coordinates, in
                    // the order of the ride's places.
                    if (status == requested) {
                        val waitTime = ride.waitTime
                        val list = ride.places.map { place -> place.location.toCoordinates() }
                        LookingDriverRoutes.navigate(nav, TaxiLookingDriverArgs(ride.id, list, waitTime, success.requestInfo))
                    } else {
                        // Other statuses are mapped through statusMap by ordinal, and a null
                        // status becomes -1. Only mapped values 1, 2 and 3 open the ride screen;
                        // anything else leaves navigation unchanged.
                        val statusIndex = if (status == null) -1 else RideStatusMappings.statusMap[status.ordinal]
                        if (statusIndex == 1 || statusIndex == 2 || statusIndex == 3) {
                            val args = TaxiRideArgs(ride.id)
                            val builder = NavigationOptions()
                            if ("taxiMainRoute".isBlank()) {
                                throw IllegalArgumentException("Cannot pop up to an empty route")
                            }
                            builder.launchSingleTop = false
                            builder.restoreState = false
                            // Popping up to taxiMainRoute without including it or saving state
                            // leaves the ride screen directly above the main taxi screen.
                            builder.popUpToRoute = "taxiMainRoute"
                            builder.popUpToId = -1
                            builder.popUpToInclusive = false
                            builder.popUpToSaveState = false
                            TaxiRideRoutes.navigate(nav, args, builder.build())
                        }
                    }
                }
            }
            21 -> {
                val effect = value as LiteEffect
                val activity = target as FinancialConnectionsSheetLiteActivity
                if (effect is LoadUrlEffect) {
                    val web: WebView? = activity.j
                    web!!.loadUrl(effect.url)
                } else if (effect is FinishEffect) {
                    val result = effect.result
                    // -1 is Activity.RESULT_OK, and the result travels under the contract's extra
                    // key.
                    activity.setResult(
                        -1,
                        Intent().putExtras(
                            bundleOf("com.stripe.android.financialconnections.ConnectionsSheetContract.extra_result" to result)
                        )
                    )
                    // Finishing after setResult makes sure the caller receives the result.
                    activity.finish()
                } else {
                    // Any effect other than the three known kinds throws.
                    if (effect !is OpenBrowserEffect) {
                        throw NoWhenBranchMatchedException()
                    }
                    val url = effect.url
                    val builder = TabIntentBuilder()
                    val intent = builder.intent as Intent
                    // Extras are put on the builder's intent before build() so that they carry
                    // into the built tab intent.
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    builder.applyDefaults()
                    intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                    val tabIntent = builder.build()
                    val uri = Uri.parse(url)
                    val browser = tabIntent.intent as Intent
                    browser.data = uri
                    // The built tab intent's start-animation bundle is passed as the activity
                    // options.
                    activity.startActivity(browser, tabIntent.startAnimationBundle as Bundle?)
                }
            }
            22 -> {
                // Any Number is accepted and narrowed to a float.
                val floatValue = (value as Number).toFloat()
                (target as ProgressHolder).state.setFloatValue(floatValue)
            }
            23 -> {
                if (!(value as Boolean)) {
                    // Only a false value triggers the navigation action; true does nothing.
                    NavHosts.findNavigator(target as BlankFragment).navigate(ActionDirections(2131361856))
                }
            }
            24 -> {
                val relay = target as EventRelay
                @Suppress("UNCHECKED_CAST")
                val events = relay.events as MutableSharedFlow<Any?>
                // The emit may suspend until subscribers take the value, so the handler runs only
                // after the shared flow has accepted it.
                events.emit(value)
                val handler = relay.handler as EventHandler
                handler.handle(value)
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Any?>).send(value)
            }
            26 -> {
                val producer = target as UpdatesProducer
                try {
                    // Here a closed channel is tolerated, but other exceptions still propagate to
                    // the collector.
                    producer.channel.send(value)
                } catch (ignored: ClosedSendChannelException) {
                    // The receiving side may already be closed; the update is dropped.
                }
            }
            27 -> {
                (target as ti.i_2).m(value as Unit)
            }
            28 -> {
                val code = value as String
                val viewModel = target as VerificationViewModel
                // Only a code of exactly six characters is submitted; shorter or longer input is
                // ignored.
                if (code.length == 6) {
                    // The mutable snapshot applies the new code at once, so submitCode and Compose
                    // readers see the updated value.
                    Snapshot.withMutableSnapshot {
                        viewModel.enteredCode = oi.o_2.d0(code)
                    }
                    viewModel.submitCode()
                }
            }
            else -> {
                // A load command opens its URL with its headers, an idle command does nothing, and
                // any other command throws.
                val command = value as WebCommand
                if (command is LoadPageCommand) {
                    (target as WebView).loadUrl(command.url, command.headers)
                } else if (command !is IdleCommand) {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
