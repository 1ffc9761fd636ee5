/*
 * Runs one of thirty single-argument callbacks, chosen by caseIndex, each acting on the bound
 * receiver cast to the type that branch expects. The branches fall into a few kinds. Some replace
 * an immutable state value through compare-and-set retry loops. Some forward the argument straight
 * to a handler, some build a route and navigate, and some start asynchronous work through Launcher
 * or ApiCaller. The receiver and caseIndex are fixed at construction, so a receiver or argument
 * that does not match the chosen branch fails with ClassCastException at its cast. Every branch
 * returns Unit except cases 22 and 23, which return whatever the forwarded call returns.
 */
package app.actions

import android.location.Location
import androidx.lifecycle.SavedStateHandle as q0_2; import androidx.lifecycle.a; import androidx.lifecycle.c
import androidx.lifecycle.v0_2
import callbacks.ViewModelCallback
import com.google.android.gms.maps.model.LatLng
import confirmation.ConfirmationEvent
import confirmation.ConfirmationHandler
import coroutines.Launcher
import destinations.DialogDestination
import destinations.WalletDestination
import errors.UnmatchedBranchException
import eventreporting.DefaultEventReporter
import eventreporting.EventReporter
import eventreporting.FormCompletedEvent
import eventreporting.FormInteractionEvent
import eventreporting.FormInteractionTracker
import eventreporting.LoadFailedEvent
import events.FormInteractedEvent
import formfields.FieldChange
import formfields.FieldValueSource
import formfields.FormController
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.i_2
import lambdas.CapturedLambda
import links.LinkRouter
import model.InputSpec
import model.OptionItem
import navigation.BuilderDestination
import navigation.RouteDestination
import navoptions.NavigationOptions
import paymentform.ConfirmOptionTask
import paymentform.PaymentFormState
import paymentform.PaymentFormViewModel
import paymentform.SelectOptionTask
import paymentroutes.PaymentMethodDestination
import placepicker.AddressLookupCall
import placepicker.AddressLookupSucceeded
import placepicker.LookupStarted
import placepicker.PickLocationViewModel
import promocode.PromoCodeViewModel
import rental.BookAction
import rental.BookRentalCall
import rental.BookingOptions
import rental.BookingStarted
import rental.BookingSucceeded
import rental.FinishAction
import rental.FinishRentalCall
import rental.FinishRentalFailed
import rental.FinishRentalSucceeded
import rental.FinishStarted
import rental.LockStarted
import rental.LockSucceeded
import rental.LockVehicleCall
import app.map.rental.NavigateAction
import rental.PaymentAction
import rental.RentalAction
import rental.RentalCallback
import rental.RentalViewModel
import rental.StartAction
import rental.StartRentalCall
import rental.StartRentalStarted
import rental.StartRentalSucceeded
import rental.ToggleLockAction
import rental.UnlockStarted
import rental.UnlockSucceeded
import rental.UnlockVehicleCall
import requests.ApiCaller
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.data.DialogIcon
import tormevan.core.data.map.Coordinates
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import ridemap.MapNavigationLambda
import ridemap.RideMapViewModel
import ridemap.UnlockViewModel
import routes.RouteFormatter
import routes.Routes
import serialization.Codec
import serialization.CodecConfig
import sheetstate.SheetStateLoader
import snapshots.Snapshots
import snapshots.StateSnapshot
import snapshots.WritableSnapshot
import snapshotutil.SnapshotChecks
import subscriptions.LoadSubscriptionTask
import subscriptions.SubscriptionsReducer
import subscriptions.SubscriptionsViewModel
import textinput.InputEvent
import textinput.InputEventHandler
import textinput.LimitedText
import textinput.TextInputState
import textinput.TextInputViewModel
import timing.DurationTracker
import timing.TrackedStep
import ui.StateHolder
import uistate.StateUpdates
import uistate.TextValue

// One function reference class shared by many bound members; caseIndex picks the member to call.
class CaseDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : i_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to its own expected type before use. Any caseIndex outside 0 to 28
     * falls into the final else branch, which starts an address lookup, rather than throwing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The spec may be null; it is passed into the copy as-is.
                val spec = p1 as InputSpec?
                val state = (this.receiver as SelectionViewModel).uiState
                // Reads the current state, builds a copy carrying the new spec, and retries if
                // another writer replaced the value between the read and the compareAndSet, so a
                // concurrent update is never overwritten by a stale copy.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value,
                            SelectionState.copyOf(value as SelectionState, null, false, null, spec, null, false, 55))) break
                }
                Unit
            }
            1 -> {
                val event = p1 as ConfirmationEvent?
                (this.receiver as ConfirmationHandler).handle(event)
                Unit
            }
            2 -> {
                val s = p1 as String
                val receiver = this.receiver as PromoCodeViewModel
                // Accepts only ASCII letters and digits, at most 32 of them, including the empty
                // string. For example "ab1" is stored as "AB1", while "ab-1" or a 33-character
                // code leaves code untouched. The pattern is compiled again on every call.
                if (Pattern.compile("^[A-Za-z\\d]{0,32}$").matcher(s).matches()) {
                    // The write goes through a nested mutable snapshot of whatever snapshot is
                    // current. If the current one is not a WritableSnapshot, the exception below
                    // is thrown and nothing is written.
                    val current = Snapshots.current()
                    val parent = current as? WritableSnapshot
                    val snapshot = parent?.takeNested(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // The nested snapshot is made current only for the single assignment. The
                        // finally block restores the previous snapshot even when the assignment
                        // throws.
                        val previous = snapshot.makeCurrent()
                        try {
                            // Locale.ROOT keeps uppercasing independent of the device language, so
                            // a letter such as "i" does not map differently under locales with
                            // special casing rules.
                            receiver.code = TextValue(s.uppercase(Locale.ROOT), null)
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        snapshot.dispose()
                        throw e
                    }
                    // Reached only when the write succeeded; the change becomes visible outside
                    // the nested snapshot here.
                    SnapshotChecks.applyAndCheck(snapshot)
                }
                Unit
            }
            3 -> {
                val event = p1 as InputEvent?
                (this.receiver as InputEventHandler).onEvent(event)
                Unit
            }
            4 -> {
                val s = p1 as String
                val state = (this.receiver as TextInputViewModel).state
                // Compare-and-set retry: the field is rebuilt from the freshly read state on every
                // attempt, so a retry never reuses a field taken from an older state.
                do {
                    val value = state.value
                    val current = value as TextInputState
                    var field = current.field
                    val spec = field.spec
                    // Text longer than the field allows leaves the field unchanged.
                    if (s.length <= spec.maxLength) {
                        // With maxLength 10, "abc" (length 3) replaces the field with new
                        // LimitedText, while an 11-character string keeps the old field. Even
                        // then, the state is still swapped for a copy.
                        field = LimitedText(s, spec)
                    }
                } while (!state.compareAndSet(value, TextInputState.copyOf(current, field, false, 11)))
                Unit
            }
            5 -> {
                val option = p1 as OptionItem
                val receiver = this.receiver as PaymentFormViewModel
                // Compares the new option with the one the current form state reports as selected.
                // Only a real change clears both text fields, so reselecting the same option keeps
                // whatever the user typed.
                if (option != ((receiver.uiState.source as StateHolder).value as PaymentFormState).selectedOption()) {
                    receiver.primaryField.setText("")
                    receiver.secondaryField.setText("")
                }
                // After the optional clearing, the option id is written into the state with a
                // retry loop that repeats until no concurrent writer intervened.
                do {
                    val state = receiver.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value,
                        PaymentFormState.copyOf(value as PaymentFormState, null, option.id, false, null, null, null, null, null, null, 129015)))
                Unit
            }
            6 -> {
                // Stores the boolean in the payment form state; the loop retries until its copy is
                // based on the latest value.
                val flag = p1 as Boolean
                val state = (this.receiver as PaymentFormViewModel).mutableState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value,
                            PaymentFormState.copyOf(value as PaymentFormState, null, null, false, flag, null, null, null, null, null, 129023))) break
                }
                Unit
            }
            7 -> {
                val option = p1 as OptionItem
                val receiver = this.receiver as PaymentFormViewModel
                // The option id is written into the state before the task is launched, so
                // SelectOptionTask starts with the state already reflecting the choice.
                val state = receiver.mutableState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value,
                            PaymentFormState.copyOf(value as PaymentFormState, null, null, false, null, option.id, null, null, null, null, 126975))) break
                }
                // The task receives both the view model and the option; the launch returns
                // immediately and the work proceeds asynchronously.
                Launcher.start(v0_2.i(receiver), null, 0, SelectOptionTask(receiver, null, option), 3)
                Unit
            }
            8 -> {
                val option = p1 as OptionItem
                val receiver = this.receiver as PaymentFormViewModel
                // Fills the paymentDetails route pattern, replacing its "payment_details"
                // parameter with the option id. The resulting string is then opened through
                // LinkRouter with the receiver's navigator.
                val template = Routes.paymentDetails
                val id = option.id
                val params = mapOf("payment_details" to id)
                val s = RouteFormatter.fill(template.pattern, params)
                LinkRouter.open(receiver.navigator, s)
                Unit
            }
            9 -> {
                val option = p1 as OptionItem
                val receiver = this.receiver as PaymentFormViewModel
                // Writes the same state copy as case 7; the two branches differ only in which task
                // is launched afterwards.
                val state = receiver.mutableState
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value,
                            PaymentFormState.copyOf(value as PaymentFormState, null, null, false, null, option.id, null, null, null, null, 126975))) break
                }
                // ConfirmOptionTask starts after the state update, mirroring the order used for
                // SelectOptionTask.
                Launcher.start(v0_2.i(receiver), null, 0, ConfirmOptionTask(receiver, null, option), 3)
                Unit
            }
            10 -> {
                val subscription = p1 as Subscription?
                val receiver = this.receiver as SubscriptionsViewModel
                // The subscription, which may be null, is captured in a lambda that
                // StateUpdates.update applies to the receiver's state.
                StateUpdates.update(receiver, CapturedLambda(14, subscription))
                Unit
            }
            11 -> {
                val intValue = (p1 as Number).toInt()
                val receiver = this.receiver as SubscriptionsViewModel
                // The currently selected subscription id is read from a state holder and may be
                // null when nothing is selected yet.
                val selected = receiver.selectedSubscriptionId
                val value = selected.value as Int?
                if (value == null || value != intValue) {
                    selected.updateState(null, intValue)
                    StateUpdates.update(receiver, SubscriptionsReducer(4))
                    Launcher.start(v0_2.i(receiver), null, 0, LoadSubscriptionTask(receiver, intValue, null), 3)
                    receiver.purchaseState.clear()
                }
                Unit
            }
            12 -> {
                val intValue = (p1 as Number).toInt()
                val navigator = (this.receiver as SubscriptionsViewModel).navigator
                val args = CancelSubscriptionArgs(intValue)
                val config = CodecConfig(0)
                // The args are encoded by Codec. A literal "%" becomes "%25" and "+" becomes
                // "%2B", and then the whole string is URL-encoded with UTF-8. For example, "%"
                // ends as "%2525" and "+" as "%252B", and this string replaces the placeholder in
                // the route.
                val s = "cancelSubscriptionRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}",
                    URLEncoder.encode(Codec(config).forType(CancelSubscriptionArgs::class.java).encode(args)
                        .replace("%", "%25").replace("+", "%2B"), "utf-8"))
                // The same navigation options are used for the location route in case 13.
                val options = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                navigator.navigate(RouteDestination(s, options, null))
                Unit
            }
            13 -> {
                val booleanValue = p1 as Boolean
                val receiver = this.receiver as RentalViewModel
                // Navigation happens only while isLocationLocked holds false. The boolean argument
                // travels in RentSelectLocationArgs through the same double-escaping route
                // encoding as case 12.
                if (!(receiver.isLocationLocked.value as Boolean)) {
                    val args = RentSelectLocationArgs(booleanValue)
                    val config = CodecConfig(0)
                    val s = "rentSelectLocationRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}",
                        URLEncoder.encode(Codec(config).forType(RentSelectLocationArgs::class.java).encode(args)
                            .replace("%", "%25").replace("+", "%2B"), "utf-8"))
                    val options = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                    val destination = RouteDestination(s, options, null)
                    receiver.navigator.navigate(destination)
                }
                Unit
            }
            14 -> {
                val action = p1 as RentalAction?
                val receiver = this.receiver as RentalViewModel
                // The gate is consulted only for BookAction and PaymentAction; the other actions
                // check pendingRequests or nothing at all.
                val gate = receiver.actionGate
                // Booking needs the gate to allow it, both a start and an end id, and a non-null
                // available booking. If any is missing, the action is dropped silently. Booking
                // options and duration are passed on even when null.
                if (action is BookAction) {
                    if (gate.allows(null)) {
                        val startId = receiver.selectedStartId.value as Int?
                        if (startId != null) {
                            val endId = receiver.selectedEndId.value as Int?
                            if (endId != null) {
                                val options = receiver.bookingOptions.value as BookingOptions?
                                val duration = receiver.selectedDuration()
                                val booking = receiver.availableBooking.value as AvailableBookingResponseSuccess?
                                if (booking != null) {
                                    val scope = v0_2.i(receiver)
                                    val onStart = BookingStarted(receiver, null)
                                    val call = BookRentalCall(receiver, startId, endId, options, booking, duration, null)
                                    val onSuccess = BookingSucceeded(receiver, null)
                                    val onFinish = RentalCallback(receiver, 9)
                                    // ApiCaller.call receives the start, request, success and
                                    // finish callbacks; null takes the failure slot, so no failure
                                    // callback is given for booking.
                                    ApiCaller.call(receiver.apiCaller, scope, onStart, call, onSuccess, null, onFinish, 16)
                                }
                            }
                        }
                    }
                } else {
                    val pendingRequests = receiver.pendingRequests
                    val locationTracker = receiver.locationTracker
                    // Start, toggle lock and navigate run only when the pendingRequests count is
                    // zero. While any request is outstanding, these actions are ignored.
                    if (action is StartAction) {
                        if ((pendingRequests.value as Number).toInt() == 0) {
                            // The last known location may be null, for example before any fix has
                            // arrived; it is passed to the start call as-is.
                            val location = (locationTracker.lastLocation.source as StateHolder).value as Location?
                            val scope = v0_2.i(receiver)
                            val onStart = StartRentalStarted(receiver, null)
                            val call = StartRentalCall(receiver, action, location, null)
                            val onSuccess = StartRentalSucceeded(receiver, action, null)
                            val onFinish = RentalCallback(receiver, 3)
                            ApiCaller.call(receiver.apiCaller, scope, onStart, call, onSuccess, null, onFinish, 16)
                        }
                    } else if (action is ToggleLockAction) {
                        if ((pendingRequests.value as Number).toInt() == 0) {
                            val ride = (receiver.currentRide.source as StateHolder).value as CurrentRideResponse?
                            if (ride != null) {
                                val vehicle = ride.vehicle
                                // Toggling needs a current ride whose vehicle exists and reports
                                // canToggleLock. A locked vehicle gets an unlock call and an
                                // unlocked one gets a lock call.
                                if (vehicle != null && vehicle.canToggleLock) {
                                    val isLocked = vehicle.isLocked
                                    val vehicleId = vehicle.id
                                    if (isLocked) {
                                        val scope = v0_2.i(receiver)
                                        val onStart = UnlockStarted(receiver, null)
                                        val call = UnlockVehicleCall(vehicleId, null, receiver)
                                        val onSuccess = UnlockSucceeded(receiver, null)
                                        val onFinish = RentalCallback(receiver, 8)
                                        ApiCaller.call(receiver.apiCaller, scope, onStart, call, onSuccess, null, onFinish, 16)
                                    } else {
                                        val scope = v0_2.i(receiver)
                                        val onStart = LockStarted(receiver, null)
                                        val call = LockVehicleCall(vehicleId, null, receiver)
                                        val onSuccess = LockSucceeded(receiver, null)
                                        val onFinish = RentalCallback(receiver, 4)
                                        ApiCaller.call(receiver.apiCaller, scope, onStart, call, onSuccess, null, onFinish, 16)
                                    }
                                }
                            }
                        }
                    } else {
                        val navigator = receiver.navigator
                        if (action is NavigateAction) {
                            if ((pendingRequests.value as Number).toInt() == 0) {
                                // The action is captured in a lambda that builds the destination
                                // when the navigator resolves it.
                                val builder = CapturedLambda(8, action)
                                navigator.navigate(BuilderDestination(builder))
                            }
                        } else {
                            val paymentMethodState = receiver.selectedPaymentMethod
                            // Finishing skips both the gate and the pendingRequests check.
                            // Location and payment method id may each be null, and this is the
                            // only path here that supplies a failure callback, via
                            // callWithFallback.
                            if (action is FinishAction) {
                                val location = (locationTracker.lastLocation.source as StateHolder).value as Location?
                                val method = paymentMethodState.value as SelectedPaymentMethod?
                                val paymentMethodId = method?.id
                                val scope = v0_2.i(receiver)
                                val onStart = FinishStarted(receiver, null)
                                val call = FinishRentalCall(receiver, action, location, paymentMethodId, null)
                                val onSuccess = FinishRentalSucceeded(receiver, action, paymentMethodId, null)
                                val onFailure = FinishRentalFailed(receiver, null)
                                val onFinish = RentalCallback(receiver, 6)
                                receiver.apiCaller.callWithFallback(scope, onStart, call, onSuccess, onFailure, onFinish)
                            } else {
                                // Any other action type, and a null action, ends here with
                                // UnmatchedBranchException.
                                if (action !is PaymentAction) {
                                    throw UnmatchedBranchException()
                                }
                                if (gate.allows(null)) {
                                    val method = paymentMethodState.value as SelectedPaymentMethod?
                                    if (method != null) {
                                        val methodAction = method.action
                                        // Only the two action strings "OPEN_WALLET" and
                                        // "OPEN_PAYMENT_METHOD" navigate, both with the "RENTAL"
                                        // context. Any other value, or no selected method, leaves
                                        // the tap without effect.
                                        if (methodAction == "OPEN_WALLET") {
                                            navigator.navigate(WalletDestination.create(WalletArgs("RENTAL")))
                                        } else if (methodAction == "OPEN_PAYMENT_METHOD") {
                                            navigator.navigate(PaymentMethodDestination.create(
                                                PaymentMethodArgs("RENTAL", isSelectable = true)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            15 -> {
                val e = p1 as Throwable?
                val receiver = this.receiver as SheetStateLoader
                // The error is logged first; then the Loading step's timer is ended, so the
                // reported duration spans up to this failure.
                receiver.logger.error("Failure loading PaymentSheetState", e)
                val reporter = receiver.eventReporter as DefaultEventReporter
                val step = TrackedStep.Loading
                val duration = (reporter.durationTracker as DurationTracker).end(step)
                val isDeferred = reporter.isDeferred
                val isLinkEnabled = reporter.isLinkEnabled
                val isGooglePayReady = reporter.isGooglePayReady
                // The event carries the duration, the error, and the reporter's deferred, link and
                // Google Pay flags as read at this moment.
                reporter.report(LoadFailedEvent(duration, e, isDeferred, isLinkEnabled, isGooglePayReady))
                Unit
            }
            16 -> {
                val intValue = (p1 as Number).toInt()
                val receiver = this.receiver as RideMapViewModel
                // Selecting a vehicle also sets vehicleSheetVisible to false in the same call.
                receiver.selectedVehicleId.updateState(null, intValue)
                receiver.vehicleSheetVisible.updateState(null, false)
                Unit
            }
            17 -> {
                val flag = p1 as Boolean
                (this.receiver as RideMapViewModel).parkingVisible.updateState(null, flag)
                Unit
            }
            18 -> {
                val flag = p1 as Boolean
                (this.receiver as RideMapViewModel).zonesVisible.updateState(null, flag)
                Unit
            }
            19 -> {
                val coordinates = p1 as Coordinates?
                val receiver = this.receiver as RideMapViewModel
                // The coordinates, possibly null, are captured in a lambda that builds the
                // navigation target.
                val builder = MapNavigationLambda(0, coordinates)
                val destination = BuilderDestination(builder)
                receiver.navigator.navigate(destination)
                Unit
            }
            20 -> {
                val intValue = (p1 as Number).toInt()
                val receiver = this.receiver as RideMapViewModel
                // The id is stored only when canSelectVehicle(false) returns true; otherwise the
                // selection stays as it was.
                if (receiver.canSelectVehicle(false)) {
                    receiver.selectedVehicleId.updateState(null, intValue)
                }
                Unit
            }
            21 -> {
                val s = p1 as String?
                val receiver = this.receiver as UnlockViewModel
                val icon = DialogIcon.EmojiDialogIcon(emoji = "\ud83d\udd12")
                // The string argument goes in as the first DialogArgs value, alongside a fixed
                // emoji icon and the title key "alert.manual.unlock.title".
                val destination = DialogDestination.create(
                    DialogArgs(s, icon = icon, title = "alert.manual.unlock.title"), null, 6)
                receiver.navigator.navigate(destination)
                Unit
            }
            22 -> {
                // Unlike most branches, this returns the result of valueFor rather than Unit.
                val s = p1 as String?
                (this.receiver as FieldValueSource).valueFor(s)
            }
            23 -> {
                val s = p1 as String?
                (this.receiver as FieldValueSource).labelFor(s)
            }
            24 -> {
                val s = p1 as String?
                val receiver = this.receiver as FormInteractionTracker
                val savedState: q0_2 = receiver.savedStateHandle
                // Report the form interaction only once per form code.
                if (savedState.a<String>("previously_interacted_payment_form") != s) {
                    val reporter = receiver.eventReporter as DefaultEventReporter
                    reporter.emit(FormInteractedEvent(s))
                    val isDeferred = reporter.isDeferred
                    val isLinkEnabled = reporter.isLinkEnabled
                    val isGooglePayReady = reporter.isGooglePayReady
                    // Two events go out: FormInteractedEvent through emit and FormInteractionEvent
                    // through report, both for the same form code.
                    reporter.report(FormInteractionEvent(s, isDeferred, isLinkEnabled, isGooglePayReady, 5))
                    savedState.c(s, "previously_interacted_payment_form")
                }
                Unit
            }
            25 -> {
                val s = p1 as String?
                (this.receiver as EventReporter).onFormShown(s)
                Unit
            }
            26 -> {
                val change = p1 as FieldChange?
                (this.receiver as FormController).onFieldChanged(change)
                Unit
            }
            27 -> {
                val s = p1 as String?
                val receiver = this.receiver as DefaultEventReporter
                // The flags are read at call time, so the event reflects the reporter's state at
                // the moment the form completes.
                val isDeferred = receiver.isDeferred
                val isLinkEnabled = receiver.isLinkEnabled
                val isGooglePayReady = receiver.isGooglePayReady
                receiver.report(FormCompletedEvent(s, isDeferred, isLinkEnabled, isGooglePayReady))
                Unit
            }
            28 -> {
                val spec = p1 as InputSpec?
                val receiver = this.receiver as DefaultEventReporter
                val isDeferred = receiver.isDeferred
                val isLinkEnabled = receiver.isLinkEnabled
                val isGooglePayReady = receiver.isGooglePayReady
                // Builds the interaction event from an InputSpec rather than a form code string,
                // unlike case 24, and does not consult any saved state first.
                receiver.report(FormInteractionEvent(spec, isDeferred, isLinkEnabled, isGooglePayReady))
                Unit
            }
            else -> {
                val lng = p1 as LatLng?
                val receiver = this.receiver as PickLocationViewModel
                // Any lookup still running for an earlier point is cancelled first. The new job is
                // stored in lookupJob so the next call can cancel it, which leaves only the latest
                // point's lookup able to finish.
                receiver.lookupJob?.cancel(null)
                val scope = v0_2.i(receiver)
                val onStart = LookupStarted(receiver, null)
                // The coordinates may be null and are passed to both the lookup call and the
                // success callback.
                val call = AddressLookupCall(receiver, lng, null)
                val onSuccess = AddressLookupSucceeded(receiver, lng, null)
                val onFinish = ViewModelCallback(23, receiver)
                receiver.lookupJob = ApiCaller.call(receiver.apiCaller, scope, onStart, call, onSuccess, null, onFinish, 16)
                Unit
            }
        }
    }
}
