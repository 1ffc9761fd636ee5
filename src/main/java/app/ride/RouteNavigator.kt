/*
 * Maps an integer variant to one screen action, run against a receiver that is a different
 * screen's view model or controller for each group of variants. invoke casts the receiver to the
 * type its branch needs. It then sends a PopBackTo or NavigateTo through that object's navigator,
 * posts an effect, updates a state flow, or launches a task in viewModelScope. Branches that
 * update state do so before launching their task, so the coroutine starts from the new value.
 * Variants 0 to 28 have their own branches, and any other value runs the map support-link branch.
 */
package app.ride

import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.actions.ActionsTask
import app.actions.ActionsViewModel
import app.effects.EffectFactory
import app.effects.Effects
import app.error.GeneralErrorViewModel
import app.events.DismissEvent
import app.events.UiEvent
import app.fleet.SelectFleetViewModel
import fleetjoin.JoinFleetViewModel
import app.idscan.IdScanViewModel
import app.map.MapSelectionTask
import app.map.MapState
import app.map.MapViewModel
import app.navigation.NavigateTo
import app.navigation.NavigationHelper
import app.navigation.NavigationResult
import app.navigation.PopBackTo
import app.reload.ReloadState
import app.reload.ReloadTask
import app.reload.ReloadViewModel
import app.ride.ui.EndRidePhotoViewModel
import app.ride.ui.PhotoEffect
import app.selection.SelectionViewModel
import app.status.StatusLoadTask
import app.status.StatusRefreshTask
import app.status.StatusViewModel
import app.support.SupportLinks
import app.ui.focus.FormFieldController
import app.ui.focus.FormFieldState
import app.ui.focus.SubmitTask
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.fleetjoin.JoinFleetArgs

// Each variant is a bound reference to one screen action.
class RouteNavigator(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {

    /**
     * Runs the branch chosen by variant and always returns Unit; if the receiver is not the type
     * that branch casts to, the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val screen = receiver as EndRideScreen
                // Pops using the route template with its placeholder still in it, not a route with
                // a filled-in argument.
                screen.navigator.send(PopBackTo("endRideRoute/{argumentPlaceholder}", true))
            }
            1 -> {
                val navigator = (receiver as IdScanViewModel).navigator
                // Variants 1 and 6 differ only in the route popped: the ID-scan route here, the
                // scan-code template in variant 6.
                NavigationHelper.popBackTo("scanIdRoute", true, null, 12, navigator)
            }
            2 -> {
                val viewModel = receiver as IdScanViewModel
                val images = viewModel.images
                // Drops the most recent image; on an empty list removeAt(-1) throws
                // IndexOutOfBoundsException, so at least one image must exist when this runs.
                images.removeAt(images.size - 1)
                Effects.post(viewModel, EffectFactory(17))
            }
            3 -> {
                val viewModel = receiver as IdScanViewModel
                // Leaves the screen only when the store reports completion, handing back the
                // images list in a NavigationResult labelled ImagesNavigationResult; otherwise the
                // screen stays and an effect is posted.
                if (viewModel.store.state.value.isComplete) {
                    val navigator = viewModel.navigator
                    val images = viewModel.images
                    val result = NavigationResult("ImagesNavigationResult", null, images)
                    navigator.send(PopBackTo("scanIdRoute", true, result))
                } else {
                    Effects.post(viewModel, EffectFactory(19))
                }
            }
            4 -> {
                val viewModel = receiver as IdScanViewModel
                Effects.post(viewModel, EffectFactory(16))
            }
            5 -> {
                val viewModel = receiver as IdScanViewModel
                Effects.post(viewModel, EffectFactory(18))
            }
            6 -> {
                val navigator = (receiver as IdScanViewModel).navigator
                NavigationHelper.popBackTo("scanCodeRoute/{argumentPlaceholder}", true, null, 12, navigator)
            }
            7 -> {
                val viewModel = receiver as ReloadViewModel
                // Resets the reload state before ReloadTask is launched, so the task never sees
                // the previous state.
                viewModel.state.update { ReloadState.copyWith(it, false, null, false, null, 31) }
                viewModel.viewModelScope.launch(block = ReloadTask(viewModel, null))
            }
            8 -> {
                val navigator = (receiver as EndRidePhotoViewModel).navigator
                // Variants 8 and 11 do the same pop of the end-ride photo route.
                NavigationHelper.popBackTo("endRidePhotoRoute/{argumentPlaceholder}", true, null, 12, navigator)
            }
            9 -> {
                val viewModel = receiver as EndRidePhotoViewModel
                Effects.post(viewModel, PhotoEffect(viewModel, 1))
            }
            10 -> {
                val viewModel = receiver as EndRidePhotoViewModel
                Effects.post(viewModel, EffectFactory(26))
            }
            11 -> {
                val navigator = (receiver as EndRidePhotoViewModel).navigator
                NavigationHelper.popBackTo("endRidePhotoRoute/{argumentPlaceholder}", true, null, 12, navigator)
            }
            12 -> {
                val viewModel = receiver as SelectionViewModel
                // Variants 12 and 13 send the same pop of the selection route.
                viewModel.navigator.send(PopBackTo("selectionRoute/{argumentPlaceholder}", true))
            }
            13 -> {
                val viewModel = receiver as SelectionViewModel
                viewModel.navigator.send(PopBackTo("selectionRoute/{argumentPlaceholder}", true))
            }
            14 -> {
                val viewModel = receiver as GeneralErrorViewModel
                // Variants 14 and 15 send the same pop of the general error route.
                viewModel.navigator.send(PopBackTo("generalErrorRoute", true))
            }
            15 -> {
                val viewModel = receiver as GeneralErrorViewModel
                viewModel.navigator.send(PopBackTo("generalErrorRoute", true))
            }
            16 -> {
                val viewModel = receiver as ActionsViewModel
                viewModel.viewModelScope.launch(block = ActionsTask(viewModel, null))
            }
            17 -> {
                (receiver as ActionsViewModel).eventBus.queue.post(DismissEvent)
            }
            18 -> {
                val viewModel = receiver as JoinFleetViewModel
                // Variants 18 and 20 send the same pop of the join-fleet route; variant 19 submits
                // instead.
                viewModel.navigator.send(PopBackTo("joinFleetRoute/{argumentPlaceholder}", true))
            }
            19 -> {
                (receiver as JoinFleetViewModel).submit()
            }
            20 -> {
                val viewModel = receiver as JoinFleetViewModel
                viewModel.navigator.send(PopBackTo("joinFleetRoute/{argumentPlaceholder}", true))
            }
            21 -> {
                val controller = receiver as FormFieldController
                // The controller is reset and its onDismiss callback runs before SubmitTask is
                // launched, so the task starts after both.
                controller.reset()
                controller.onDismiss.invoke()
                controller.viewModelScope.launch(block = SubmitTask(controller, null))
            }
            22 -> {
                val controller = receiver as FormFieldController
                // The state is updated before refresh() is called, so refresh reads the new value.
                controller.state.update { FormFieldState.copyWith(it, false, null, true, false, 247) }
                controller.refresh()
            }
            23 -> {
                val viewModel = receiver as SelectFleetViewModel
                viewModel.navigator.send(PopBackTo("selectFleetRoute/{argumentPlaceholder}", true))
            }
            24 -> {
                val viewModel = receiver as SelectFleetViewModel
                // Builds the join-fleet route by serializing JoinFleetArgs with Moshi and putting
                // the encoded JSON in place of the route's placeholder.
                val args = JoinFleetArgs(viewModel.args.fleetCode)
                val json = Moshi.Builder().build().adapter(JoinFleetArgs::class.java).toJson(args)
                // Percent and plus signs are escaped by hand before URLEncoder runs, so they are
                // encoded twice: a '+' becomes %2B, then URLEncoder turns its '%' into %25,
                // leaving %252B in the route.
                val route = "joinFleetRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                )
                // launchSingleTop stops a second copy of the join-fleet destination from being
                // stacked when that destination is already on top.
                val options = navOptions { launchSingleTop = true }
                viewModel.navigator.send(NavigateTo(route, options, null))
            }
            25 -> {
                (receiver as StatusViewModel).retry()
            }
            // Variant 25 calls retry() directly, while 26 and 27 launch separate load and refresh
            // tasks in viewModelScope.
            26 -> {
                val viewModel = receiver as StatusViewModel
                viewModel.viewModelScope.launch(block = StatusLoadTask(viewModel, null))
            }
            27 -> {
                val viewModel = receiver as StatusViewModel
                viewModel.viewModelScope.launch(block = StatusRefreshTask(viewModel, null))
            }
            28 -> {
                val viewModel = receiver as MapViewModel
                val state = viewModel.state
                // The selection is read before the state update and passed to MapSelectionTask, so
                // the task gets the item as it was before the update; with no selection nothing
                // happens.
                val selected = state.value.selectedItem()
                if (selected != null) {
                    state.update {
                        MapState.copyWith(it, null, null, true, null, null, null, null, null, null, 122863)
                    }
                    viewModel.viewModelScope.launch(block = MapSelectionTask(viewModel, null, selected))
                }
            }
            else -> {
                // Any variant outside 0 to 28 lands here and emits a UiEvent carrying a support
                // link built from the view model's config.
                val viewModel = receiver as MapViewModel
                val link = SupportLinks.build(viewModel.config)
                viewModel.onEvent.invoke(UiEvent(3, link))
            }
        }
        return Unit
    }
}
