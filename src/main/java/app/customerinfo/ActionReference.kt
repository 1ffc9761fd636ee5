/*
 * Runs one of many actions, chosen by caseIndex, against the receiver this callable was built
 * with. It casts that receiver to the type the case expects, so a receiver of another type fails
 * with a ClassCastException. Most cases do one of four things: call a refresh-style method, launch
 * a coroutine block in the receiver's viewModelScope, update a state field or emit an event. Case
 * 12 instead tears down a storage handler. Every branch ends with Unit, so invoke's Any result is
 * always Unit.
 */
package app.customerinfo

import actions.ActionsViewModel
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ride.routes.RideRouteFactory
import app.ride.routes.RideRouteLoader
import app.rider.nav.FlowCollector
import app.signup.SignUpViewModel
import base.BaseViewModel
import callbacks.ActionCallback
import common.CaptureErrorBlock
import concurrency.CoroutineLauncher
import coroutines.EmptyContext
import errors.ErrorHandler
import linkconfig.AppModule
import linkconfig.AppServices
import linkconfig.ConfigKeys
import linkconfig.LinkEvent
import linkconfig.RideScreen
import linkconfig.StartupBlock
import navigation.effects.DismissEvent
import provider.LinkProvider
import ride.RideErrorBlock
import ride.RideLoadBlock
import ride.RideRefreshBlock
import ride.RideViewModel
import settings.FetchBlock
import storage.InvalidateBlock
import storage.ItemHandler
import sync.InvalidateCoroutine
import verification.VerificationLoadBlock
import verification.VerificationSubmitBlock
import verification.VerificationViewModel

/**
 * All constructor arguments except caseIndex go straight to the superclass. Only caseIndex is kept
 * in a field here, and invoke reads it on each call.
 */
class ActionReference(
    arity: Int, receiver: Any?, ownerClass: Class<*>?,
    name: String, signature: String, flags: Int, val caseIndex: Int
) : kotlin.jvm.internal.i_2(arity, flags, ownerClass, receiver, name, signature), ActionCallback {

    // caseIndex selects which bound member of the receiver this reference runs
    override fun invoke(): Any {
        // The else branch catches any caseIndex outside 0–18, so -1 or 19 behaves exactly like
        // case 16.
        return when (caseIndex) {
            0 -> {
                val vm = receiver as CustomerInfoViewModel
                // The fetch runs inside a launched coroutine, so invoke returns before the load
                // finishes.
                CoroutineLauncher.launch(vm.viewModelScope) { RideRouteLoader.load(vm.dataSource.store, FetchBlock(false, null)) }
                Unit
            }
            1 -> { (receiver as RideViewModel).onScreenShown(); Unit }
            // The !! throws NullPointerException when the view model has no navigator yet.
            2 -> { (receiver as RideViewModel).navigator!!.navigate(RideRouteFactory.sharePromoCodeRoute()); Unit }
            // The error handler is bound first, then vm.source is collected in viewModelScope with
            // the load, error and refresh blocks.
            3 -> { val vm = receiver as RideViewModel; BaseViewModel.bind(vm, ErrorHandler(16)); FlowCollector.collect(vm.source, vm.viewModelScope, null, RideLoadBlock(vm, null), RideErrorBlock(vm, null), RideRefreshBlock(vm, null), null, 34); Unit }
            4 -> { (receiver as ActionsViewModel).refresh(); Unit }
            5 -> { (receiver as ActionsViewModel).refresh(); Unit }
            6 -> { (receiver as VerificationViewModel).refresh(); Unit }
            // The field is cleared before the submit block is launched, so it does not wait for
            // submission.
            7 -> { val vm = receiver as VerificationViewModel; vm.field.setValue(null, true); CoroutineLauncher.launch(vm.viewModelScope, null, 0, VerificationSubmitBlock(vm, null), 3); Unit }
            8 -> { (receiver as VerificationViewModel).refresh(); Unit }
            9 -> { val vm = receiver as VerificationViewModel; CoroutineLauncher.launch(vm.viewModelScope, null, 0, VerificationLoadBlock(vm, null), 3); Unit }
            10 -> { val vm = receiver as SignUpViewModel; vm.imagesState.setValue(null, CaptureErrorBlock); Unit }
            11 -> { val vm = receiver as SignUpViewModel; vm.imagesState.setValue(null, CaptureErrorBlock); Unit }
            12 -> {
                val vm = receiver as ItemHandler
                CoroutineLauncher.cancel(vm.scope, null)
                val client = vm.tracker.multiInstanceClient
                // Stop multi-instance invalidation once and detach from the service
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val tracker = client.tracker
                    val lock = tracker.lock
                    lock.lock()
                    val entry = try {
                        tracker.observers.remove(client.observer)
                    } finally {
                        lock.unlock()
                    }
                    // Invalidation runs only when an observer was actually removed and that
                    // removal changed the table states.
                    if (entry != null && tracker.tableTracker.tableStates.removeObserver(entry.tableIds)) {
                        val block = InvalidateBlock(tracker, null)
                        // Any pending interrupt status is cleared before the calling thread blocks
                        // on the invalidation coroutine.
                        Thread.interrupted()
                        CoroutineLauncher.runBlocking(EmptyContext, InvalidateCoroutine(block, null))
                    }
                    try {
                        client.service?.unregisterCallback(client.callback, client.clientId)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    client.context.unbindService(client.serviceConnection)
                }
                // The pool is closed whether or not a multi-instance client existed.
                vm.connection.pool.close()
                Unit
            }
            13 -> { val vm = receiver as AppModule; CoroutineLauncher.launch(vm.viewModelScope, null, 0, StartupBlock(vm, null), 3); Unit }
            // The config flag is written as false before AppModule.setConfig applies ConfigKeys.
            14 -> { val vm = receiver as AppModule; vm.configStore.set<Boolean>(false, "use_link_configuration_customer_info"); AppModule.setConfig(vm, ConfigKeys, true); Unit }
            15 -> { val vm = receiver as AppModule; vm.emit(LinkEvent(1, LinkProvider.create(vm.linkState))); Unit }
            // DismissEvent is emitted only while the current AppServices reports enabled.
            16 -> { val vm = receiver as AppModule; if ((vm.servicesRef.ref.get() as AppServices).enabled) vm.eventBus.events.emit(DismissEvent); Unit }
            17 -> { val vm = receiver as AppModule; if ((vm.servicesRef.ref.get() as AppServices).enabled) vm.emit(LinkEvent(1, LinkProvider.create(vm.linkState))); Unit }
            // Nothing happens when onResult is null. Otherwise RideScreen is set before the
            // callback receives userState.
            18 -> { val vm = receiver as AppModule; vm.onResult?.let { AppModule.setConfig(vm, RideScreen, true); it.invoke(vm.userState) }; Unit }
            else -> { val vm = receiver as AppModule; if ((vm.servicesRef.ref.get() as AppServices).enabled) vm.eventBus.events.emit(DismissEvent); Unit }
        }
    }
}
