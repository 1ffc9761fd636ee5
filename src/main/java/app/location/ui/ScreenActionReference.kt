/*
 * Runs one of several screen actions chosen by the integer kind, each casting the stored receiver
 * to the view model type that branch expects and then navigating, updating state, dispatching or
 * starting a request on it. The object keeps only the kind and the receiver and does the whole
 * branch again on every call. A receiver of the wrong type for its kind fails with a
 * ClassCastException at the cast. Several kinds run identical code: 3, 4 and 5; 13 and 15; 25 and
 * 27; and 28 together with every kind from 29 upward and every negative kind.
 */
package app.location.ui

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.base.BaseViewModel
import app.callbacks.ViewModelCallback
import app.common.CarListRoutes
import app.common.LocationMapper
import app.payment2.SupportRoutes
import app.destinations.Destination
import app.dialog.DialogRoutes
import app.logout.LogoutTask
import app.logout.LogoutViewModel
import app.map.HomeCheckTask
import app.map.HomeRefreshTask
import app.map.HomeReloadTask
import app.map.HomeSyncTask
import app.map.HomeViewModel
import app.map.rental.RentViewModel
import app.navigation.RouteNavigation
import app.network.RequestRunner
import app.rider.nav.NavRoute
import app.startride.StartRideRequest
import app.startride.StartRideSuccess
import app.startride.StartRideViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.cancel.CancelSubscriptionLoad
import app.subscription.cancel.CancelSubscriptionLoadFailed
import app.subscription.cancel.CancelSubscriptionLoadStart
import app.subscription.cancel.CancelSubscriptionLoaded
import app.subscription.cancel.CancelSubscriptionViewModel
import app.ui.compose2.ActionRouter
import app.ui.compose2.ComposableContent
import app.ui.polling.PollingScreenViewModel
import app.ui.compose2.SubscriptionState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tormevan.core.data.DialogIcon.ResDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.feature.support.SupportArgs

/**
 * Bound reference to a screen action of one of several view models; [kind] selects the action run on [receiver].
 */
class ScreenActionReference(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        // Each branch casts the receiver itself, so one kind is valid only with the view model
        // type named in that branch.
        when (kind) {
            0 -> {
                val vm = receiver as RideScreen
                val route = Destination.Default.route
                RouteNavigation.navigateTo(vm.router, route)
            }
            // update applies the copied state through an atomic compare-and-set, so a concurrent
            // change is not lost.
            1 -> (receiver as RideScreen).uiState.update { it.copy() }
            2 -> (receiver as PollingScreenViewModel).load()
            3 -> (receiver as HomeViewModel).load()
            4 -> (receiver as HomeViewModel).load()
            5 -> (receiver as HomeViewModel).load()
            6 -> {
                val vm = receiver as HomeViewModel
                // Kinds 6 to 9 start their task in viewModelScope, so the work is cancelled when
                // the view model is cleared.
                vm.viewModelScope.launch(block = HomeRefreshTask(vm, null))
            }
            7 -> {
                val vm = receiver as HomeViewModel
                vm.viewModelScope.launch(block = HomeReloadTask(vm, null))
            }
            8 -> {
                val vm = receiver as HomeViewModel
                vm.viewModelScope.launch(block = HomeSyncTask(vm, null))
            }
            9 -> {
                val vm = receiver as HomeViewModel
                vm.viewModelScope.launch(block = HomeCheckTask(vm, null))
            }
            10 -> {
                val vm = receiver as StartRideViewModel
                // The loading flag is raised before the request starts; the request's onFinished
                // handler is a ViewModelCallback of kind 20 on the same view model.
                vm.loading.value = true
                val location = vm.locationSource.location.value
                // When no location has been received yet the request is built with a null point
                // rather than being skipped.
                val point = if (location != null) LocationMapper.toLatLng(location) else null
                RequestRunner.execute(
                    vm.apiCaller,
                    vm.viewModelScope,
                    request = StartRideRequest(vm, point, null),
                    onSuccess = StartRideSuccess(vm, null),
                    onFinished = ViewModelCallback(20, vm)
                )
            }
            11 -> {
                val vm = receiver as StartRideViewModel
                val startArgs = vm.startArgs
                // Support arguments carry the vehicle id and code from the ride's start arguments,
                // and the event is logged only after navigate has returned.
                val args = SupportArgs(startArgs.vehicleId, startArgs.vehicleCode)
                vm.navigator.navigate(SupportRoutes.route(args))
                vm.analytics.log("SUPPORT_OPENED")
            }
            12 -> {
                val vm = receiver as StartRideViewModel
                vm.navigator.navigate(NavRoute("startRideRoute/{argumentPlaceholder}", true))
            }
            13 -> {
                val vm = receiver as LogoutViewModel
                vm.navigator.navigate(NavRoute("logoutRoute", true))
            }
            14 -> {
                val vm = receiver as LogoutViewModel
                vm.viewModelScope.launch(block = LogoutTask(vm, null))
            }
            15 -> {
                val vm = receiver as LogoutViewModel
                vm.navigator.navigate(NavRoute("logoutRoute", true))
            }
            16 -> {
                val vm = receiver as ComposableContent
                vm.navigator.navigate(NavRoute("subscriptionsRoute/{argumentPlaceholder}", true))
            }
            17 -> {
                val vm = receiver as ComposableContent
                // Kinds 17, 18, 21, 22 and 23 differ only in the number handed to ActionRouter
                // before it is dispatched through BaseViewModel.
                BaseViewModel.dispatch(vm, ActionRouter(5))
            }
            18 -> {
                val vm = receiver as ComposableContent
                BaseViewModel.dispatch(vm, ActionRouter(2))
            }
            19 -> {
                val vm = receiver as ComposableContent
                vm.navigator.navigate(SubscriptionState)
            }
            20 -> {
                val vm = receiver as ComposableContent
                val set = vm.subscriptions.value
                // With no subscriptions loaded yet, this kind does nothing at all.
                if (set != null) {
                    val target = vm.stateStore.state.value.selectedSubscription
                    // With a current tier of 2, a target of tier 3 or 2 subscribes at once and a
                    // target of tier 1 opens the dialog; with no current tier the dialog always
                    // opens.
                    val threshold = set.currentTier
                    // A subscription at or above the current tier is taken without asking for confirmation
                    if (threshold != null && target.tier >= threshold) {
                        vm.subscribe(target.id)
                        return
                    }
                    val icon = ResDialogIcon(resId = 2131232083)
                    // The dialog is given the view model's confirmAction, so subscribing after
                    // confirmation goes through that action instead of the direct subscribe call
                    // above.
                    val args = DialogArgs(
                        messageKey = "subscription.confirmation.message",
                        icon = icon,
                        titleKey = "subscription.confirmation.title",
                        confirmButtonKey = "confirmation.button",
                        onConfirm = vm.confirmAction,
                        dismissButtonKey = "close.button"
                    )
                    vm.navigator.navigate(DialogRoutes.route(args))
                }
            }
            21 -> {
                val vm = receiver as ComposableContent
                BaseViewModel.dispatch(vm, ActionRouter(1))
            }
            22 -> {
                val vm = receiver as ComposableContent
                BaseViewModel.dispatch(vm, ActionRouter(0))
            }
            23 -> {
                val vm = receiver as ComposableContent
                BaseViewModel.dispatch(vm, ActionRouter(3))
            }
            24 -> {
                val vm = receiver as RentViewModel
                // The reset and navigation run only while rentalCount is zero; any other count
                // leaves the screen as it is.
                if (vm.rentalCount.value == 0) {
                    // The pending booking job is cancelled before the selection is cleared.
                    vm.bookingJob?.cancel()
                    vm.selectedItem.value = null
                    vm.selectedItemInfo.value = null
                    // Inside withMutableSnapshot the index change is applied atomically when the
                    // block exits, so observers never see it half written.
                    Snapshot.withMutableSnapshot {
                        vm.setSelectedIndex(-1)
                    }
                    val carListArgs = vm.carListArgs.value
                    if (carListArgs != null) {
                        val nav = vm.navigator
                        // The flag is stored in the home route's saved state before navigating, so
                        // it is already there when that screen reads it.
                        nav.savedStateFor("homeRoute").put(true, "slideHorizontallyKey")
                        nav.navigate(
                            CarListRoutes.route(
                                carListArgs,
                                navOptions {
                                    // launchSingleTop keeps a second copy of the car list off the
                                    // top of the back stack, and restoreState brings back any
                                    // state saved for that destination.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            )
                        )
                    }
                }
            }
            25 -> {
                val vm = receiver as CancelSubscriptionViewModel
                vm.navigator.navigate(NavRoute("cancelSubscriptionRoute/{argumentPlaceholder}", true))
            }
            26 -> {
                val vm = receiver as CancelSubscriptionViewModel
                // The start, request, success and error handlers are all bound to the same view
                // model, and RequestRunner runs them in viewModelScope.
                RequestRunner.execute(
                    vm.apiCaller,
                    vm.viewModelScope,
                    onStart = CancelSubscriptionLoadStart(vm, null),
                    request = CancelSubscriptionLoad(vm, null),
                    onSuccess = CancelSubscriptionLoaded(vm, null),
                    onError = CancelSubscriptionLoadFailed(vm, null)
                )
            }
            27 -> {
                val vm = receiver as CancelSubscriptionViewModel
                vm.navigator.navigate(NavRoute("cancelSubscriptionRoute/{argumentPlaceholder}", true))
            }
            28 -> {
                val vm = receiver as SubscriptionViewModel
                vm.navigator.navigate(NavRoute("noInternetRoute", true))
            }
            else -> {
                val vm = receiver as SubscriptionViewModel
                vm.navigator.navigate(NavRoute("noInternetRoute", true))
            }
        }
    }
}
