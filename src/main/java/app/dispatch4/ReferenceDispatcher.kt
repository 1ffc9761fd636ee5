/*
 * Routes single-argument callbacks to one of many handlers, chosen by the caseId fixed at
 * construction. Each branch casts this.receiver and the argument to the types its case needs, then
 * acts on that receiver: form analytics, navigation routes with JSON-encoded arguments, stop,
 * wallet and vehicle updates, key input, focus moves, or event store cleanup. Several branches
 * repeat one pattern: enter a nested mutable snapshot, write state, restore the previous frame,
 * then apply. The class keeps no state of its own besides caseId, so each call depends only on the
 * receiver and the argument.
 */
package app.dispatch4

import actions.TextAction
import android.graphics.Rect
import android.os.SystemClock
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.v0_2
import app.ride.routes.AppBar
import calls.CallRunner
import chat.ChatAction
import chat.ChatViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import commands.VehicleCommand
import common.TextRanges
import confirmation.AppConfig2
import confirmation.CanceledOutcome
import confirmation.CanceledState
import confirmation.CompleteConfirmationTask
import confirmation.CompletedOutcome
import confirmation.ConfirmationOutcome
import confirmation.FailedOutcome
import confirmation.FailedState
import confirmation.NextActionOutcome
import confirmation.NextActionState
import coroutines.Launcher
import customersheet.CustomerSheetConfig
import customersheet.CustomerSheetEvent
import customersheet.CustomerSheetViewModel
import editcommands.SelectionEditor
import editing.CommitTextCommand
import editing.EditorValue
import focus.FocusMove
import focus.FocusUtils
import formanalytics.FormState
import formanalytics.FormStore
import formanalytics.FormStoreOwner
import formevents.FormEvent
import geometry.RectConversions
import hostlisteners.HostListener
import interaction.PressEvent
import java.net.URLEncoder
import java.util.Collections
import json.JsonCodec
import json.JsonCodecBuilder
import keycommands.KeyCommandAction
import keyinput.KeyEventHolder
import keyinput.KeyEventTypes
import kotlin.jvm.internal.Ref
import links.InputViewModel
import links.OpenLinkTask
import navbuilders.OptionsBuilder
import navhelpers.BackNavigation
import navigation.CustomCommand
import navigation.NavigateCommand
import app.home.SettingsFlowSource
import receipt.PressReleaseTask
import receipt.ReceiptViewModel
import requests.OpenEvent
import requests.OpenFailure
import requests.OpenStart
import requests.OpenSuccess
import requests.RequestEvent
import requests.RequestViewModel
import requests.SubmitEvent
import requests.SubmitFinish
import requests.SubmitRequest
import requests.SubmitStart
import requests.SubmitSuccess
import reservation.ReservationTimer
import reservationroutes.CancelReservationRoute
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingArgs
import tormevan.app.ui.screens.taxidriverinfo.NorriRiaInfoArgs
import tormevan.rider.data.taxi.Place
import routing.RouteOptions
import screenevents.EventHandler
import screenevents.ScreenEvent
import selection.ConversationArgs
import snapshotresults.ApplyResults
import snapshots.MutableSnapshotFrame
import snapshots.SnapshotFrame
import snapshots.Snapshots
import taxibooking.TaxiBookingViewModel
import app.taxi.screens.TaxiRideViewModel
import taxistops.StopField
import taxistops.StopsViewModel
import textfield.KeyInputHandler
import tracking.EventStore
import kotlinx.coroutines.flow.MutableStateFlow as FormFieldController
import vehicle.BeepAction
import vehicle.BeepDone
import vehicle.BeepRequest
import vehicle.BeepStart
import vehicle.CancelReservationAction
import vehicle.CloseAction
import vehicle.CommandAction
import vehicle.ReportAction
import vehicle.ReportDone
import vehicle.ReportRequest
import vehicle.ReportStart
import vehicle.ReserveAction
import vehicle.UnlockAction
import vehicle.UnlockDone
import vehicle.UnlockRequest
import vehicle.UnlockStart
import vehicle.VehicleAction
import vehicle.VehicleCallback
import vehicle.VehicleViewModel
import viewmodels.ViewModelActions
import views.HostView
import wallet.AutoTopUpRequest
import wallet.AutoTopUpResult
import wallet.AutoTopUpStart
import wallet.WalletCallback
import wallet.WalletSection
import app.wallet.WalletViewModel

/**
 * One instance serves one handler. If an instance is built with a receiver of another type, its
 * first call fails with ClassCastException. Most cases return Unit. Case 15 returns the
 * AppBar.fromText result, and cases 23 and 25 return a Boolean that tells whether the key event or
 * focus move was handled.
 */
class ReferenceDispatcher(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val caseId: Int,
) : kotlin.jvm.internal.i_2(
  arity, flags, owner, receiver, name, signature,
), Function1<Any?, Any?> {

  /**
   * Used by case 27. Removes the entry with the given id under "identifys" while holding the
   * store's monitor, so the removal cannot interleave with other code that synchronizes on the
   * same EventStore.
   */
  private fun reportIdentify(value: Any?): Any? {
    // Any Number is accepted, so Int and Long ids both work.
    val id = (value as Number).toLong()
    val receiver = this.receiver as EventStore
    synchronized(receiver) { receiver.removeEntry(id, "identifys") }
    return Unit
  }

  /**
   * Used by case 28. Works like reportIdentify but targets "identify_interceptor", and only when
   * the store version is at least 4. On older versions the call changes nothing and still returns
   * Unit.
   */
  private fun reportIdentifyInterceptor(value: Any?): Any? {
    val id = (value as Number).toLong()
    val receiver = this.receiver as EventStore
    synchronized(receiver) {
      // The version is read inside the lock, so the check and the removal see the same store
      // state.
      if (receiver.version >= 4) {
        receiver.removeEntry(id, "identify_interceptor")
      }
    }
    return Unit
  }

  /**
   * Any caseId not listed here, including negative ones, falls through to the final else branch.
   */
  override fun invoke(p1: Any?): Any? = when (caseId) {
    // Cases 0 and 1 run identical code, and a null selection is passed through unchanged.
    0, 1 -> {
      (this.receiver as ConversationArgs).updateSelection(p1 as PaymentSelection?)
      Unit
    }
    2 -> {
      (this.receiver as FormStore).reportFormOpened(p1 as String)
      Unit
    }
    3 -> {
      (this.receiver as FormStore).reportFormCompleted(p1 as String)
      Unit
    }
    4 -> {
      // Reports an interaction only when the form code differs from the last stored one. With
      // codes A, A, B, A, events fire on the first A, on B and on the last A, three times in all.
      val formCode = p1 as String
      val receiver = this.receiver as FormStoreOwner
      val savedStateHandle = receiver.savedStateHandle
      val value = savedStateHandle.a<String>("previously_interacted_payment_form")
      if (value != formCode) {
        val store = receiver.store as FormStore
        store.fireEvent(FormEvent(formCode))
        store.fireAnalyticsEvent(
          FormState(formCode, store.deferredIntent, store.linkEnabled, store.walletAvailable, 5)
        )
        // The code is stored only after both events fire. If either event call throws, nothing is
        // stored, and the next call with the same code fires again.
        savedStateHandle.c(formCode, "previously_interacted_payment_form")
      }
      Unit
    }
    5 -> {
      // True activates the receiver. False releases every tracked press, clears the set and
      // deactivates.
      val enabled = p1 as Boolean
      val receiver = this.receiver as ReceiptViewModel
      if (enabled) {
        receiver.activate()
      } else {
        val copyConversationUUID = receiver.interactionSource
        val pressSet = receiver.pressSet
        // Presses are released only when an interaction source exists. The set is cleared either
        // way, so without a source the stored presses are dropped with no release.
        if (copyConversationUUID != null) {
          // Visits every occupied slot of the press set and releases the stored press.
          val elements = pressSet.elements
          val metadata = pressSet.metadata
          // Groups 0 through lastIndex are walked. A metadata array shorter than two words skips
          // the walk entirely.
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var slot = metadata[group]
              // A group that meets this test is skipped whole. Otherwise its byte-wide slots are
              // examined one by one, low byte first.
              if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                // The count is 8 for every group before lastIndex and 7 for the last one. For
                // example, with lastIndex 2, groups 0 and 1 examine 8 slots each and group 2
                // examines 7.
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                  // A low byte below 128 marks an occupied slot. Its element sits at
                  // group*8+offset, so group 1, offset 3 reads element 11.
                  if ((slot and 0xffL) < 128L) {
                    val press = elements[(group shl 3) + offset] as PressEvent
                    // Each release runs as its own launched task in the receiver's scope, so it
                    // may finish after clear and deactivate have run.
                    Launcher.launch(receiver.scope(), null, 0, PressReleaseTask(receiver, press, null), 3)
                  }
                  slot = slot shr 8
                }
                // Only the last group has a count other than 8, so the walk ends after that group.
                if (count != 8) {
                  break
                }
              }
              if (group == lastIndex) {
                break
              }
              group++
            }
          }
        }
        pressSet.clear()
        receiver.deactivate()
      }
      Unit
    }
    6 -> {
      val text = p1 as String
      val receiver = this.receiver as TaxiRideViewModel
      // Wraps the text in a TextAction and sends it as a custom command through the ride
      // repository. No navigation happens here.
      val command = CustomCommand(TextAction(text, 6))
      receiver.rideRepository.send(command)
      Unit
    }
    7 -> {
      val driverId = p1 as String
      val receiver = this.receiver as TaxiRideViewModel
      // Pairs the tapped driverId with the ride id of the current screen's arguments.
      val args = NorriRiaInfoArgs(receiver.args.rideId, driverId)
      // The arguments are JSON-encoded, "%" and "+" are pre-escaped, and the result is then
      // URL-encoded as UTF-8. A "+" in the JSON therefore ends up as "%252B", and a space becomes
      // "+". The decoder on the other side must reverse both steps.
      val route = "norriRiaInfoRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(
          JsonCodec(JsonCodecBuilder(0)).adapterFor(NorriRiaInfoArgs::class.java).encode(args)
            .replace("%", "%25", false).replace("+", "%2B", false),
          "utf-8"
        ),
        false
      )
      // Cases 7 and 8 pass the same positional RouteOptions values.
      val norriRiaInfoRoute = NavigateCommand(
        route,
        RouteOptions(true, false, -1, false, false, -1, -1, -1, -1), null
      )
      receiver.rideRepository.send(norriRiaInfoRoute)
      Unit
    }
    8 -> {
      // toInt truncates a Long id that lies beyond the Int range.
      val bookingId = (p1 as Number).toInt()
      val receiver = this.receiver as TaxiBookingViewModel
      val args = CancelTaxiBookingArgs(bookingId)
      val route = "cancelTaxiBookingRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(
          JsonCodec(JsonCodecBuilder(0)).adapterFor(CancelTaxiBookingArgs::class.java).encode(args)
            .replace("%", "%25", false).replace("+", "%2B", false),
          "utf-8"
        ),
        false
      )
      val cancelTaxiBookingRoute = NavigateCommand(
        route,
        RouteOptions(true, false, -1, false, false, -1, -1, -1, -1), null
      )
      receiver.navigator.send(cancelTaxiBookingRoute)
      Unit
    }
    9 -> {
      // A completed outcome removes the awaiting-result entry and finishes inside a coroutine.
      // Every other outcome becomes a screen state right away.
      val outcome = p1 as ConfirmationOutcome
      val receiver = this.receiver as AppConfig2
      if (outcome is CompletedOutcome) {
        val savedStateHandle = receiver.savedStateHandle
        val stateStore = savedStateHandle.b
        (stateStore.values as LinkedHashMap<String, Any?>).remove("AwaitingConfirmationResult")
        (stateStore.providers as LinkedHashMap<String, Any?>).remove("AwaitingConfirmationResult")
        (stateStore.flows as LinkedHashMap<String, Any?>).remove("AwaitingConfirmationResult")
        if (savedStateHandle.a.remove("AwaitingConfirmationResult") != null) {
          throw ClassCastException()
        }
        // The completion task runs on receiver.scope, so in this branch updateState is not called
        // synchronously.
        Launcher.launch(receiver.scope, null, 0, CompleteConfirmationTask(outcome, receiver, null), 3)
      } else {
        // Each outcome subtype maps to the state that carries the same fields. Any other subtype
        // throws NoWhenBranchMatchedException.
        receiver.updateState(
          when (outcome) {
            is NextActionOutcome -> NextActionState(outcome.result, outcome.code)
            is FailedOutcome -> FailedState(outcome.cause, outcome.message, outcome.errorType)
            is CanceledOutcome -> CanceledState(outcome.action)
            else -> throw NoWhenBranchMatchedException()
          }
        )
      }
      Unit
    }
    10 -> {
      val index = (p1 as Number).toInt()
      val receiver = this.receiver as StopsViewModel
      // This reads the previously focused index before the update below. A negative value means no
      // stop had focus, and the reset step is skipped.
      val value = ((receiver.focusedIndexState.source as FormFieldController).value as Number).toInt()
      val focusedIndex = receiver.focusedIndex
      focusedIndex.update(null, index)
      val fields = receiver.fields
      // The query is refreshed from the newly focused stop's text.
      receiver.onQueryChanged((fields[index] as StopField).value.annotatedText.text)
      if (value >= 0) {
        val places = (receiver.places() as Collection<Place>).toMutableList()
        // Example: stop 1 holds a place with the address "Main St 5", but its text now reads "Main
        // St". When focus moves away, place 1 becomes emptyPlace and its field is reset, so a
        // half-edited stop never keeps a stale place.
        if (!places[value].address.equals((fields[value] as StopField).value.annotatedText.text)) {
          places[value] = receiver.emptyPlace
          fields[value] = StopField(EditorValue(7, 0L, null))
          // Applies the new list inside a nested mutable snapshot.
          val current = Snapshots.current()
          // The current frame must be mutable. In a read-only frame no nested snapshot can be
          // made, and IllegalStateException is thrown.
          val parent = if (current is MutableSnapshotFrame) current else null
          val nested = parent?.nested(null, null)
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
          try {
            // enter returns the previous frame. The finally block restores it even if setPlaces
            // throws, and the catch disposes the nested snapshot before the error is rethrown.
            val previous = nested.enter()
            try {
              receiver.setPlaces(places)
            } finally {
              SnapshotFrame.restore(previous)
            }
          } catch (e: Throwable) {
            nested.dispose()
            throw e
          }
          // The new places become visible outside the nested snapshot only once this apply runs.
          // If setPlaces threw, this line is never reached.
          ApplyResults.applyAndCheck(nested)
        }
      }
      Unit
    }
    11 -> {
      // Stop 0 is never removed, and removal needs more than two places, so at least two always
      // remain.
      val index = (p1 as Number).toInt()
      val receiver = this.receiver as StopsViewModel
      if (index != 0) {
        val places = (receiver.places() as Collection<Place>).toMutableList()
        if (places.size > 2) {
          places.removeAt(index)
          // If the removed stop was at or before the focused one, focus moves to the first place
          // with an empty placeId, or to the last place if none is empty. Example: places [A, B,
          // C, empty] with focus 3; removing 1 gives [A, C, empty] with focus 2.
          if (index <= ((receiver.focusedIndexState.source as FormFieldController).value as Number).toInt()) {
            val emptyIndex = places.indexOfFirst { it.placeId.isEmpty() }
            val focusedIndex = receiver.focusedIndex
            focusedIndex.update(null, emptyIndex.takeIf { it != -1 } ?: places.size - 1)
          }
          // Applies the shortened list inside a nested mutable snapshot.
          val current = Snapshots.current()
          val parent = if (current is MutableSnapshotFrame) current else null
          val nested = parent?.nested(null, null)
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
          try {
            val previous = nested.enter()
            try {
              receiver.setPlaces(places)
            } finally {
              SnapshotFrame.restore(previous)
            }
          } catch (e: Throwable) {
            nested.dispose()
            throw e
          }
          ApplyResults.applyAndCheck(nested)
          // The field is removed after the places are applied, so both lists lose the same index
          // and stay aligned.
          receiver.fields.removeAt(index)
        }
      }
      Unit
    }
    12 -> {
      val index = (p1 as Number).toInt()
      val receiver = this.receiver as ChatViewModel
      // Case 12 records the selected index before dispatching. Case 13 dispatches with the
      // opposite argument order and does not touch the selection.
      val selectedIndex = receiver.selectedIndex
      selectedIndex.update(null, index)
      ViewModelActions.dispatch(receiver, ChatAction(receiver, index))
      Unit
    }
    13 -> {
      val index = (p1 as Number).toInt()
      val receiver = this.receiver as ChatViewModel
      ViewModelActions.dispatch(receiver, ChatAction(index, receiver))
      Unit
    }
    14 -> {
      (this.receiver as CustomerSheetViewModel).handleEvent(p1 as CustomerSheetEvent)
      Unit
    }
    15 -> {
      val text = p1 as String?
      val receiver = this.receiver as CustomerSheetViewModel
      if (text != null) {
        receiver.config.value as CustomerSheetConfig
      }
      AppBar.fromText("")
    }
    16 -> {
      (this.receiver as InputViewModel).onInput(p1 as String)
      Unit
    }
    17 -> {
      val event = p1 as RequestEvent
      val receiver = this.receiver as RequestViewModel
      // A submit goes through CallRunner with start, request, success and finish steps. An open is
      // launched as an OpenLinkTask with start, success and failure steps. Any other event type
      // throws.
      when (event) {
        is SubmitEvent -> {
          val scope = v0_2.i(receiver)
          CallRunner.run(
            receiver.callState,
            scope,
            SubmitStart(receiver, null),
            SubmitRequest(receiver, event, null),
            SubmitSuccess(receiver, event, null),
            SubmitFinish(receiver, null),
            null,
            32
          )
        }
        is OpenEvent -> {
          // The opening flag is set before the task is launched, so it is already true when any of
          // the task's steps run.
          receiver.opening.update(null, true)
          val scope = v0_2.i(receiver)
          val start = OpenStart(receiver, null)
          val success = OpenSuccess(receiver, null)
          val failure = OpenFailure(receiver, null)
          Launcher.launch(
            scope, null, 0,
            OpenLinkTask(event.target, event.context, receiver.launcher, scope, start, success, failure, null),
            3
          )
        }
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
    // Cases 18 and 19 both forward the screen event to the same handler.
    18, 19 -> {
      (this.receiver as EventHandler).handle(p1 as ScreenEvent)
      Unit
    }
    20 -> {
      // The section switch is applied first. The enabled flag is updated next, and only then does
      // the request start.
      val booleanValue = p1 as Boolean
      val receiver = this.receiver as WalletViewModel
      // Switches the section inside a nested mutable snapshot.
      val current = Snapshots.current()
      val parent = if (current is MutableSnapshotFrame) current else null
      val nested = parent?.nested(null, null)
        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
      try {
        val previous = nested.enter()
        try {
          receiver.setActiveSection(WalletSection.AutoTopUp)
        } finally {
          SnapshotFrame.restore(previous)
        }
      } catch (e: Throwable) {
        nested.dispose()
        throw e
      }
      ApplyResults.applyAndCheck(nested)
      receiver.autoTopUpEnabled.update(null, booleanValue)
      CallRunner.run(
        receiver.callState,
        v0_2.i(receiver),
        AutoTopUpStart(receiver, null),
        AutoTopUpRequest(receiver, booleanValue, null),
        null,
        AutoTopUpResult(receiver, booleanValue, null),
        WalletCallback(receiver, 0),
        8
      )
      Unit
    }
    21 -> {
      // The amount is written inside a nested snapshot and becomes visible outside it only once
      // applyAndCheck runs.
      val amount = (p1 as Number).toInt()
      val receiver = this.receiver as WalletViewModel
      // Stores the amount inside a nested mutable snapshot.
      val current = Snapshots.current()
      val parent = if (current is MutableSnapshotFrame) current else null
      val nested = parent?.nested(null, null)
        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
      try {
        val previous = nested.enter()
        try {
          receiver.selectedAmount = amount
        } finally {
          SnapshotFrame.restore(previous)
        }
      } catch (e: Throwable) {
        nested.dispose()
        throw e
      }
      ApplyResults.applyAndCheck(nested)
      Unit
    }
    22 -> {
      val action = p1 as VehicleAction
      val receiver = this.receiver as VehicleViewModel
      val navigator = receiver.navigator
      // Each vehicle action maps to one navigation or call path. Any other action type throws
      // NoWhenBranchMatchedException.
      when (action) {
        is CloseAction -> {
          // Pops the back stack to the more-actions route, with true passed as the second
          // argument.
          BackNavigation.popTo("moreVehicleActionsRoute/{argumentPlaceholder}", true, null, 12, navigator)
        }
        is ReserveAction -> {
          // A reservation opens only when the more-actions route is already on the back stack.
          // Otherwise the action does nothing.
          if (receiver.backStack.hasRoute("moreVehicleActionsRoute/{argumentPlaceholder}")) {
            val args = receiver.args
            val reservationArgs = ReservationArgs(args.vehicleId, args.vehicleCode, args.zoneId)
            val options = SettingsFlowSource.buildOptions(OptionsBuilder(5))
            val moreVehicleActionsRoute = "reservationRoute/{argumentPlaceholder}".replace(
              "{argumentPlaceholder}",
              URLEncoder.encode(
                JsonCodec(JsonCodecBuilder(0)).adapterFor(ReservationArgs::class.java).encode(reservationArgs)
                  .replace("%", "%25", false).replace("+", "%2B", false),
                "utf-8"
              ),
              false
            )
            navigator.send(NavigateCommand(moreVehicleActionsRoute, options, null))
          }
        }
        is CancelReservationAction -> {
          // With no timer, the remaining time counts as 0.
          val timer = (receiver.reservationStore.timer.state as FormFieldController).value as ReservationTimer?
          val longValue = timer?.remaining() ?: 0L
          // The cancel screen receives an absolute deadline on the elapsedRealtime clock. For
          // example, 120000 remaining at clock 5000000 gives 5120000. Remaining values of 300 or
          // less send nothing.
          if (longValue > 300L) {
            navigator.send(
              CancelReservationRoute.command(
                CancelReservationArgs(SystemClock.elapsedRealtime() + longValue),
                SettingsFlowSource.buildOptions(OptionsBuilder(4))
              )
            )
          }
        }
        is CommandAction -> {
          // The custom command is sent before the pop, so it is queued while the more-actions
          // route is still present.
          navigator.send(CustomCommand(VehicleCommand(1, receiver)))
          BackNavigation.popTo("moreVehicleActionsRoute/{argumentPlaceholder}", true, null, 12, navigator)
        }
        is BeepAction -> CallRunner.run(
          receiver.callState, v0_2.i(receiver), BeepStart(receiver, null),
          BeepRequest(receiver, null), BeepDone(receiver, null), null, VehicleCallback(receiver, 2), 16
        )
        is UnlockAction -> CallRunner.run(
          receiver.callState, v0_2.i(receiver), UnlockStart(receiver, null),
          UnlockRequest(receiver, null), UnlockDone(receiver, null), null, VehicleCallback(receiver, 0), 16
        )
        is ReportAction -> CallRunner.run(
          receiver.callState, v0_2.i(receiver), ReportStart(receiver, null),
          ReportRequest(receiver, null), ReportDone(receiver, null), null, VehicleCallback(receiver, 1), 16
        )
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
    23 -> {
      // A printable key-down becomes a one-character text commit, with dead keys taken into
      // account. Other key events are mapped to editing commands. The result tells whether the
      // event was consumed.
      val event = (p1 as KeyEventHolder).nativeEvent
      val receiver = this.receiver as KeyInputHandler
      val action = event.action
      var handled = true
      val command: CommitTextCommand?
      if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
        val combiner = receiver.deadKeyCombiner
        val unicodeChar = event.unicodeChar
        var codePoint: Int?
        if ((0x80000000.toInt() and unicodeChar) != 0) {
          // A dead key only remembers its accent for the next key press.
          combiner.pendingDeadChar = unicodeChar and 0x7fffffff
          codePoint = null
        } else {
          // A pending accent is used up by this key. If getDeadChar returns 0, no combined
          // character exists, the plain character is committed and the accent is lost.
          val pending = combiner.pendingDeadChar
          if (pending != null) {
            combiner.pendingDeadChar = null
            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
            codePoint = if (deadChar == 0) null else deadChar
            if (codePoint == null) {
              codePoint = unicodeChar
            }
          } else {
            codePoint = unicodeChar
          }
        }
        // The text is committed with a new cursor position of 1.
        command = if (codePoint != null) {
          CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
        } else {
          null
        }
      } else {
        command = null
      }
      val selectionState = receiver.selectionState
      val editable = receiver.editable
      if (command != null) {
        // On a field that is not editable, a printable key is reported as not handled and the text
        // stays unchanged.
        if (editable) {
          receiver.applyCommands(Collections.singletonList(command))
          // The cached horizontal position is cleared after typing, so later vertical moves start
          // from the new cursor.
          selectionState.cachedX = null
        } else {
          handled = false
        }
      } else if (KeyEventTypes.typeOf(event) == 2) {
        // A mapped command of 0 means the key has no binding, and the event is reported as not
        // handled.
        val keyCommand = receiver.keyMapping.map(event)
        if (keyCommand != 0) {
          // Commands in the first group never change the text and run even when not editable.
          val alwaysAllowed: Boolean = when (keyCommand) {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> {
              true
            }
            18, 19, 20, 21, 22, 23, 24, 25, 44, 45, 46, 47, 48 -> {
              false
            }
            else -> {
              throw NullPointerException()
            }
          }
          if (alwaysAllowed || editable) {
            // The flag starts true. KeyCommandAction receives it and may set it to false to report
            // the event as unhandled.
            val result = Ref.BooleanRef()
            result.element = true
            val keyAction = KeyCommandAction(keyCommand, receiver, result)
            val layoutResult = receiver.textState.layoutResult()
            val current = receiver.value
            val editor = SelectionEditor(current, receiver.offsetMapping, layoutResult, selectionState)
            keyAction.invoke(editor)
            // onValueChange is called only when the text or the selection actually changed.
            // Pressing an arrow key with the cursor already at that end of the text makes no
            // callback.
            if (!TextRanges.same(editor.selection, current.selection) || editor.annotatedText != current.annotatedText) {
              val selection = editor.selection
              val newValue = EditorValue.copyWith(current, editor.annotatedText, selection, 4)
              receiver.onValueChange.invoke(newValue)
            }
            val history = receiver.history
            if (history != null) {
              // This flag is set after every executed command, whether or not the value changed.
              history.forceSnapshot = true
            }
            handled = result.element
          } else {
            handled = false
          }
        } else {
          handled = false
        }
      } else {
        handled = false
      }
      handled
    }
    24 -> {
      val interceptor = p1 as HostListener
      val mutableList = (this.receiver as HostView).listeners
      // The listener is added only when it is not already in the list, so registering the same
      // listener twice leaves one copy.
      val indexOf = mutableList.indexOf(interceptor)
      if (indexOf < 0) {
        mutableList.add(interceptor)
      }
      Unit
    }
    25 -> {
      val direction = (p1 as FocusMove).value
      val receiver = this.receiver as HostView
      val moved: Boolean
      // Directions 7 and 8 never move focus, and the branch returns false.
      if (direction != 7 && direction != 8) {
        // A direction with no Android equivalent throws instead of returning false.
        val number = FocusUtils.toAndroidDirection(direction)
          ?: throw IllegalStateException("Invalid focus direction")
        val androidDirection = number.toInt()
        val bounds = receiver.currentFocusBounds()
        val rect: Rect? = if (bounds != null) RectConversions.toAndroidRect(bounds) else null
        val finder = FocusFinder.getInstance()
        // The search starts from the focused bounds when they are known, and otherwise from the
        // currently focused view. If no next view is found, the branch returns false.
        val view: View? = if (rect == null) {
          finder.findNextFocus(receiver, receiver.findFocus(), androidDirection)
        } else {
          finder.findNextFocusFromRect(receiver, rect, androidDirection)
        }
        moved = if (view != null) FocusUtils.requestFocus(view, androidDirection, rect) else false
      } else {
        moved = false
      }
      moved
    }
    26 -> {
      val id = (p1 as Number).toLong()
      val receiver = this.receiver as EventStore
      // Works like case 27 but targets the "events" key, and no version check applies.
      synchronized(receiver) { receiver.removeEntry(id, "events") }
      Unit
    }
    27 -> reportIdentify(p1)
    28 -> reportIdentifyInterceptor(p1)
    else -> {
      // Unlike case 4, this branch fires both events on every call and stores nothing, so repeated
      // codes are reported each time.
      val formCode = p1 as String
      val receiver = this.receiver as FormStore
      receiver.fireEvent(FormEvent(formCode))
      receiver.fireAnalyticsEvent(
        FormState(formCode, receiver.deferredIntent, receiver.linkEnabled, receiver.walletAvailable, 5)
      )
      Unit
    }
  }
}
