/*
 * Implements one function object that serves many unrelated one-argument callbacks: kind picks the
 * branch, payload carries the captured object that branch works on, and p1 is the call argument.
 * Each branch casts both values to the types it expects. A mismatched pairing of kind and payload
 * therefore fails with a ClassCastException when called, not when constructed. Branches either
 * perform a side effect and return Unit, or return a computed value such as a copied state, a
 * string or an intent. Any kind outside 0 to 28 falls to the purchase-error parser.
 */
package app.ride.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.activity.BackPressCallback
import app.bacs.BackPressedAction
import app.billing.BillingState
import app.chat.ChatRefreshTask
import app.chat.ChatState
import app.chat.ChatViewModel
import app.customersheet.BankAccountState
import app.customersheet.CustomerSheetEmpty
import app.customersheet.CustomerSheetLoading
import app.customersheet.CustomerSheetSaved
import app.customersheet.CustomerSheetState
import app.customersheet.CustomerSheetViewModel
import app.dialogs.DialogViewModel
import app.events.ScanCardEvent
import app.filters.VehicleFilterState
import paymentsheet.form.FormFieldValues
import app.geo.GeoPoint
import app.layout.LayoutScope
import app.location.JsonAdapters
import app.map.PhotoEditorViewModel
import app.map.UpdateBackgroundTask
import app.map.rental.MapViewModel
import app.markers.MapMarker
import app.media.ActivityResult
import app.paymentmethods.FormValuesChanged
import app.dispatch4.PaymentMethodController
import app.payment.ui2.CardBrandChoice
import app.payment.ui2.PaymentController
import app.payment.ui2.PaymentHandler
import app.payment.ui2.PaymentRequest
import app.permissions.PermissionController
import app.purchases.PurchaseErrorBody
import app.purchases.PurchaseRepository
import app.dispatch3.RideEndDone
import app.dispatch3.RideEndEvent
import app.ride.routes.EndRideScreens
import app.rider.nav.MarkerEntry
import app.rider.nav.PhotoSession
import app.selection.VehicleSelection
import app.semantics.SemanticsActions
import app.semantics.SemanticsScope
import app.sheet.SheetVisibility
import app.ui.compose2.SubscriptionState
import app.vehicles.VehicleId
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import coroutines.ActionRequest
import fleetjoin.JoinFleetViewModel
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.B_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.subscription.PurchaseResponseError
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.VehiclesResponse

class MultiCaseLambda(
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The executor is only type-checked. The captured ImageCapture is returned
                // unchanged.
                p1 as Executor
                payload as ImageCapture
            }
            1 -> {
                // Finds the first MarkerEntry whose marker equals the argument by equals, or null
                // if the session holds none.
                val marker = p1 as MapMarker
                (payload as PhotoSession).entries.firstOrNull { it is MarkerEntry && it.marker == marker } as MarkerEntry?
            }
            2 -> {
                p1 as BackPressCallback
                (payload as BacsMandateConfirmationActivity).t().handleAction(BackPressedAction)
                Unit
            }
            3 -> {
                // Compares by identity so a collection that contains itself prints a placeholder
                // instead of recursing. A null element prints as null.
                if (p1 === payload as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            4 -> {
                val entry = p1 as Map.Entry<*, *>
                // Renders key=value and replaces either side with a placeholder when it is the map
                // itself. An entry whose value is the map prints as key=(this Map).
                val map = payload as AbstractMap<*, *>
                ((if (entry.key === map) "(this Map)" else entry.key.toString()) + '=' + if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            5 -> {
                p1 as LayoutScope
                (payload as JoinFleetViewModel).collectEvents()
                Unit
            }
            6 -> {
                val itemIndex = p1 as Int
                val viewModel = payload as PhotoEditorViewModel
                // Launch returns at once without waiting for the task, which is cancelled with the
                // view model's scope. The caller gets Unit, not the Job.
                viewModel.viewModelScope.launch(block = UpdateBackgroundTask(viewModel, itemIndex, null))
                Unit
            }
            7 -> {
                val granted = p1 as Boolean
                val controller = payload as PermissionController
                if (granted) controller.onPermissionGranted() else controller.onPermissionDenied()
                Unit
            }
            8 -> {
                p1 as Context
                val coordinates: Coordinates = (payload as ActionRequest).coordinates
                // The coordinates fill both the location and the query, so 51.5 and -0.1 give
                // geo:51.5,-0.1?q=51.5,-0.1. The chooser has an empty title and the context is not
                // used, so the caller must start the returned intent.
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("geo:${coordinates.latitude},${coordinates.longitude}?q=${coordinates.latitude},${coordinates.longitude}")
                    ),
                    ""
                )
            }
            9 -> {
                // Stores the measured height, in pixels, as a float. The width is ignored.
                val size = p1 as IntSize
                (payload as MutableFloatState).floatValue = size.height.toFloat()
                Unit
            }
            10 -> {
                val endRideState = p1 as RideEndEvent
                val viewModel = payload as MapViewModel
                val endRideArgs: EndRideArgs? = viewModel.endRideArgs.value
                // With no pending end-ride arguments the event is ignored. Otherwise the end-ride
                // job is cancelled for every event, and navigation happens only when the event is
                // RideEndDone.
                if (endRideArgs != null) {
                    viewModel.endRideJob.cancel(null)
                    if (endRideState == RideEndDone) {
                        viewModel.router.navigate(EndRideScreens.create(endRideArgs))
                    }
                }
                Unit
            }
            11 -> {
                val rideResponse = p1 as RideResponse
                // Returns a copy without every vehicle whose id matches. When none match, the copy
                // holds the same vehicles.
                rideResponse.copy(vehicles = rideResponse.vehicles.filter { it.id != (payload as VehicleId).id })
            }
            12 -> {
                val rideResponse = p1 as RideResponse
                // The payload cast sits inside the mapping lambda, so an empty vehicle list never
                // checks it. Only the vehicle with the matching id gets the new selected flag.
                rideResponse.copy(vehicles = rideResponse.vehicles.map { vehicle ->
                    val selection = payload as VehicleSelection
                    if (vehicle.id == selection.vehicleId) vehicle.copy(selected = selection.selected) else vehicle
                })
            }
            13 -> {
                val vehiclesResponse = p1 as VehiclesResponse
                vehiclesResponse.copy(vehicles = vehiclesResponse.vehicles.map { vehicle ->
                    val filter = payload as VehicleFilterState
                    if (vehicle.id == filter.vehicleId) {
                        // A null available in the filter keeps the vehicle's current value instead
                        // of clearing it.
                        vehicle.copy(available = filter.available ?: vehicle.available)
                    } else {
                        vehicle
                    }
                })
            }
            14 -> (p1 as SubscriptionState).copy(selectedSubscription = payload as Subscription?)
            15 -> {
                val state = p1 as SubscriptionState
                val response = payload as SubscriptionsResponse
                // When not subscribed, an existing selection wins over the first offered
                // subscription, and an empty offer list leaves it null. When subscribed, the
                // selection is cleared. Both loading flags are reset in every case.
                val subscription = if (!response.isSubscribed) {
                    state.selectedSubscription ?: response.subscriptions.firstOrNull()
                } else {
                    null
                }
                state.copy(isLoading = false, isRefreshing = false, selectedSubscription = subscription)
            }
            16 -> {
                val billingState = p1 as BillingState
                (payload as PaymentHandler).submit(PaymentRequest(billingState.details))
                Unit
            }
            17 -> {
                p1 as BackPressCallback
                (payload as PaymentController).viewModel.onBackPressed()
                Unit
            }
            18 -> {
                val scope = p1 as SemanticsScope
                SemanticsActions.applyLabel((payload as CardBrandChoice).option.label, scope)
                Unit
            }
            19 -> {
                val values = p1 as FormFieldValues
                (payload as PaymentMethodController).handleAction(FormValuesChanged(values))
                Unit
            }
            20 -> {
                val key = p1 as String
                // JSONObject.get throws JSONException for a missing key, so the key must be one
                // this object holds.
                Pair(key, (payload as JSONObject).get(key).toString())
            }
            // Returns whether the requested visibility change may go ahead. Only a change to
            // Hidden can be refused.
            21 -> {
                var allowed = true
                if ((p1 as SheetVisibility?) == SheetVisibility.Hidden) {
                    val viewModel = (payload as CustomerSheetActivity).t()
                    when (val screen = viewModel.screenState.current() as CustomerSheetState) {
                        is CustomerSheetLoading, is CustomerSheetEmpty, is CustomerSheetSaved -> Unit
                        is BankAccountState -> {
                            // Hiding the sheet is held back until the bank account dismissal is confirmed
                            if (screen.paymentMethodCode == "us_bank_account" && screen.linkedAccount != null) {
                                // update retries the lambda if the flow changes in between. It
                                // marks every bank account screen in the list, not just the
                                // current one.
                                viewModel.screens.update { screens ->
                                    screens.map { if (it is BankAccountState) it.copy(pendingDismissConfirmation = true) else it }
                                }
                                allowed = false
                            }
                        }
                    }
                }
                allowed
            }
            22 -> {
                val point = p1 as GeoPoint
                (payload as CustomerSheetViewModel).dispatcher.dispatch(ScanCardEvent(1, point))
                Unit
            }
            23 -> {
                // -1 is Activity.RESULT_OK, so any cancelled or other result leaves the confirmed
                // flag as it was.
                if ((p1 as ActivityResult).resultCode == -1) {
                    (payload as DialogViewModel).store.confirmed.value = true
                }
                Unit
            }
            // The new count is one more than the payload's count, not the argument's: a payload
            // count of 2 gives 3 on whatever state is passed in.
            24 -> (p1 as ChatState).copy(reloadCount = (payload as ChatState).reloadCount + 1)
            25 -> {
                // Each call builds a new scope from the given context, so the task's lifetime
                // follows that context's job. The Job is dropped and Unit is returned.
                CoroutineScope(p1 as CoroutineContext).launch(block = ChatRefreshTask(payload as ChatViewModel, null))
                Unit
            }
            // Kinds 26 and 27 forward payload and argument to static helpers and return their
            // result.
            26 -> CardWebView.a(payload as CardWebView, p1 as IntercomEvent)
            27 -> IntercomNotificationHandler.b(payload as IntercomPushConversation, p1 as IntercomPushConversation)
            28 -> {
                val projection = p1 as KTypeProjection
                payload as B_2
                val variance = projection.variance
                // A projection with no variance is the star projection, which also has no type, so
                // it prints as *.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // A type of class B_2 is rendered with e(true) and any other with toString.
                    // OUT then prefixes out, IN prefixes in, and INVARIANT leaves the bare text.
                    val typeString = (type as? B_2)?.e(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            else -> {
                // Every other kind, including negative numbers, parses the string as a purchase
                // error body and returns what the adapter yields, possibly null.
                val body = p1 as String
                JsonAdapters.parse(
                    (payload as PurchaseRepository).decoder.forType(PurchaseResponseError::class.java),
                    body
                ) as PurchaseErrorBody?
            }
        }
    }
}
