package app.flow

import account.AccountViewModel
import account.SelectableRow

import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.I_2
import androidx.lifecycle.M_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner as y_2

import async.WorkContext

import autofill.Autofill
import autofill.AutofillNode
import autofill.PlatformAutofill

import cache.CacheScope

import com.stripe.android.stripe3ds2.transaction.ChallengeResult

import chatproviders.IntercomSupport
import chatproviders.ZendeskSupport

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.CountryTextInputLayout

import common.AnnotatedText
import common.LazyViewModel

import completion.CompletionHandle
import completion.CompletionSource

import composables.ComposableBlock

import configurations.SessionConfig

import country.CountryItem

import descriptors.DescriptorBuilder

import drawblocks.DrawBlock

import drawing.DrawingScope

import effects.DisposeHandle
import effects.LayoutListener
import effects.NavigationRequest
import effects.PopTarget

import feature.ConfigValue
import feature.ContextClient
import feature.ItemKeyFunction

import focus.FocusInfo
import focus.FocusInfoImpl

import forms.AddressForm

import graphics.OutlineDrawing
import graphics.ShapeOutline

import host.AuthHost

import inject.ArgsProvider

import io.intercom.android.sdk.Intercom

import issues.CommentChanged

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import launchers.RegistryLauncher

import lazylist.ListScope
import lazylist.ListScopeImpl
import lazylist.VisibleItem

import listing.ItemContentType

import listutil.ListSnapshots

import navigation.BackStackEntry
import navigation.NavigationOptions
import navigation.Navigator
import navigation.OptionsBuilder

import observers.StateObserver

import photos.PhotoSlot
import photos.PhotoViewModel

import picker.PickerScrollState
import picker.ScrollToTask
import picker.WheelPickerState

import receivers.TimeChangeReceiver

import results.StarterConfig

import tormevan.app.ui.screens.tutorial.TutorialArgs
import tormevan.app.ui.screens.webview.WebViewArgs
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import tormevan.rider.data.vehicle.VehicleIssuesResponse

import routes.TutorialNavigation

import routing.RouteCommand

import rows.BookingRow
import rows.ClickAction

import runtime.ValueState

import scanner.ObserverRemoval
import scanner.ScanController

import screens.SettingsViewModel

import semantics.SemanticsScope
import semantics.SemanticsSetters

import serializers.ElementSerializer

import shapes.OutlineShape

import starters.HostStarter
import starters.LauncherStarter

import stripeargs.StarterArgs

import supportactions.OpenChat
import supportactions.OpenSupport
import supportactions.OpenTutorial
import supportactions.OpenWebView
import supportactions.SelectArea
import supportactions.SupportAction

import web.WebViewNavigation

import widgets.ColorSource
import widgets.DisposeAction
import widgets.ItemKeys

import zendesk.chat.ChatConfiguration

/**
 * Holds the bodies of several small callbacks; [kind] selects which one runs.
 */
class ActionHandler(

    val kind: Int,

    val arg1: Any?,

    val arg2: Any?,

) : Function1<Any?, Any?> {

    /**
     * Shorthand for the navigation-options callback (kind 7). arg1 is the request and arg2 the
     * navigator; route is not kept.
     */
    constructor(request: NavigationRequest, navigator: Navigator, route: String) : this(7, request, navigator)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = input as ChallengeResult
                val activity = arg1 as Stripe3ds2TransactionActivity
                val viewModel = arg2 as LazyViewModel
                // The collector runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    TransactionCollector(activity, result, viewModel).collect()
                }
            }
            1 -> {
                // This cast only checks the type of arg2. The handle is always finished with a
                // null result.
                arg2 as CompletionSource
                (arg1 as CompletionHandle).finish(null)
                Unit
            }
            2 -> {
                val action = input as SupportAction
                val navigator = arg1 as Navigator
                when (action) {
                    is OpenSupport -> Navigator.navigateTo(navigator, "supportRoute/{argumentPlaceholder}", true)
                    is OpenWebView -> WebViewNavigation.openWebView(navigator, WebViewArgs(action.url, action.title))
                    is OpenTutorial -> TutorialNavigation.openTutorial(navigator, TutorialArgs(action.tutorialId))
                    is OpenChat -> {
                        // Intercom takes precedence over the Zendesk chat when both are available
                        if (IntercomSupport.enabled) {
                            Intercom.client().displayMessenger()
                        } else if (ZendeskSupport.enabled) {
                            // The pending flag is cleared before the chat screen is started.
                            ZendeskSupport.pending = false
                            val builder = ZendeskSupport.intentBuilder()
                            // The pre-chat form and the agent-availability step are both turned
                            // off.
                            val configs = arrayOf<SessionConfig>(
                                ChatConfiguration.builder().withPreChatFormEnabled(false)
                                    .withAgentAvailabilityEnabled(false).build()
                            )
                            // The context is cast only on the Zendesk path, so other actions place
                            // no demand on arg2.
                            val context = arg2 as Context
                            context.startActivity(builder.buildIntent(context, configs))
                        }
                    }
                    is SelectArea -> Navigator.navigateWithOptions(
                        navigator,
                        "supportSelectAreaRoute",
                        NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1),
                        4
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            3 -> {
                val host = input as AuthHost
                val launcher = ((arg1 as ArgsProvider).get() as StarterArgs).launcher
                // A launcher supplied in the args takes priority over starting through the host.
                if (launcher != null) {
                    LauncherStarter(launcher)
                } else {
                    HostStarter(host, arg2 as StarterConfig)
                }
            }
            4 -> {
                // The new value is the inverse of the current one, so the state must hold a
                // non-null Boolean.
                val enabled = !((arg2 as ValueState).value as Boolean)
                val viewModel = arg1 as SettingsViewModel
                viewModel.toggleState.update(null, enabled)
                Unit
            }
            5 -> {
                val scope = input as ListScope
                val success = arg1 as UpcomingBookingsResponseSuccess
                val bookings = success.bookings
                val keyFunction = ItemKeyFunction(15)
                // The size is read once here, so the list must not change while these items are in
                // use.
                val size = bookings.size
                val keys = ItemKeys(22, keyFunction, bookings)
                val contentType = ItemContentType(bookings, 3)
                val onClick = arg2 as Function1<*, *>
                val row = BookingRow(bookings, onClick, success, 1)
                val content = ComposableBlock(true, -632812321, row)
                (scope as ListScopeImpl).items(size, keys, contentType, content)
                Unit
            }
            6 -> {
                val state = arg2 as ValueState
                val view = arg1 as View
                val listener = LayoutListener(view, state)
                // The listener is removed only through the returned handle. Dropping the handle
                // leaves it attached to the view.
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                DisposeHandle(0, view, listener)
            }
            7 -> {
                val builder = input as OptionsBuilder
                val request = arg1 as NavigationRequest
                builder.singleTop = request.singleTop
                val popTarget = request.popTarget
                if (popTarget != null) {
                    // Popping back to the graph start is the only supported target; any other
                    // value throws.
                    if (popTarget != PopTarget.START) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The start destination is popped inclusively and its state is not saved, so
                    // the new route has nothing below it.
                    builder.popUpTo((arg2 as Navigator).host.graph().start.id)
                    builder.inclusive = true
                    builder.saveState = false
                }
                Unit
            }
            8 -> {
                val builder = input as DescriptorBuilder
                // The element order defines the indexes: "key" is 0 and "value" is 1.
                DescriptorBuilder.addElement(builder, "key", (arg1 as ElementSerializer).descriptor)
                DescriptorBuilder.addElement(builder, "value", (arg2 as ElementSerializer).descriptor)
                Unit
            }
            9 -> {
                val country = input as String
                (arg1 as AddressForm).selectCountry(country)
                val viewModel = arg2 as AccountViewModel
                viewModel.navigationEvents.post(RouteCommand("chooseCountryRoute", true, null, 12))
                Unit
            }
            10 -> {
                val scope = input as ListScope
                val keyFunction = ItemKeyFunction(18)
                val list = arg1 as List<*>
                val size = list.size
                val keys = ItemKeys(23, keyFunction, list)
                val contentType = ItemContentType(list, 4)
                val onSelect = arg2 as Function1<*, *>
                val row = SelectableRow(0, list, onSelect)
                val content = ComposableBlock(true, -632812321, row)
                (scope as ListScopeImpl).items(size, keys, contentType, content)
                Unit
            }
            11 -> {
                val text = input as String
                // Text longer than maxLength is dropped, not truncated. A length exactly equal to
                // maxLength is accepted.
                if (text.length <= (arg1 as VehicleIssuesResponse).maxLength) {
                    (arg2 as Function1<Any?, Any?>).invoke(CommentChanged(text))
                }
                Unit
            }
            12 -> {
                val focus = input as FocusInfo
                val node = arg1 as AutofillNode
                // Nodes that have not been positioned yet are skipped, both on focus and on blur.
                if (node.bounds != null) {
                    val autofill = arg2 as Autofill?
                    if (autofill != null) {
                        val focused = (focus as FocusInfoImpl).isFocused()
                        val id = node.id
                        if (focused) {
                            val platformAutofill = autofill as PlatformAutofill
                            val bounds = node.bounds
                                ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                            val manager = platformAutofill.manager
                            // Rect needs whole pixels, so each float edge is rounded. For example,
                            // 10.5 becomes 11 and 10.4 becomes 10.
                            val rect = Rect(
                                Math.round(bounds.left),
                                Math.round(bounds.top),
                                Math.round(bounds.right),
                                Math.round(bounds.bottom)
                            )
                            manager.notifyViewEntered(platformAutofill.view, id, rect)
                        } else {
                            val platformAutofill = autofill as PlatformAutofill
                            // Leaving a field reports only the id; no bounds are needed.
                            platformAutofill.manager.notifyViewExited(platformAutofill.view, id)
                        }
                    }
                }
                Unit
            }
            13 -> {
                val offset = input as Int
                // Start and end are both the tap offset, so only "URL" annotations covering that
                // character are returned.
                val annotations = (arg2 as AnnotatedText).annotationsIn("URL", offset, offset)
                (arg1 as Function1<Any?, Any?>).invoke(annotations)
                Unit
            }
            14 -> {
                val entry = arg2 as BackStackEntry
                val tracker = arg1 as tracking.EntryTracker
                DisposeHandle(1, tracker, entry)
            }
            15 -> {
                val state = arg2 as ValueState
                val observer = StateObserver(2, state)
                val entry = arg1 as BackStackEntry
                (entry.handle.source as M_2).a(observer)
                DisposeHandle(2, entry, observer)
            }
            16 -> {
                val config = input as ConfigValue?
                val key = config?.value
                val context = arg1 as Context
                val workContext = arg2 as WorkContext
                ContextClient(context, key, workContext)
            }
            17 -> {
                val parent = input as ViewGroup
                LayoutInflater.from(arg1 as Context)
                    .inflate((arg2 as CountryTextInputLayout).a, parent, false) as TextView
            }
            18 -> {
                val country = input as CountryItem?
                val code = country?.code
                val layout = arg1 as CountryTextInputLayout
                layout.`setSelectedCountryCode$payments_core_release`(code)
                // A chosen country clears and disables the error. A null country shows arg2 as the
                // message, which may itself be null.
                if (country != null) {
                    layout.setError(null)
                    layout.setErrorEnabled(false)
                } else {
                    layout.setError(arg2 as String?)
                    layout.setErrorEnabled(true)
                }
                Unit
            }
            19 -> {
                val target = input as Float
                val state = arg2 as PickerScrollState
                val task = ScrollToTask(state, target, null)
                (arg1 as CoroutineScope).launch(block = task as suspend CoroutineScope.() -> Unit)
                Unit
            }
            20 -> {
                val pickerState = arg1 as WheelPickerState
                val listState = pickerState.listState
                // Only visible items are searched. If the key is off screen, the selection becomes
                // null.
                val match = (listState.layoutInfo().visibleItems as Iterable<*>).firstOrNull {
                    (it as VisibleItem).key.equals(arg2 as String?)
                } as VisibleItem?
                val selected: Any? = match?.index
                val selectedIndex = pickerState.selectedIndex
                selectedIndex.value = selected
                val items = listState.layoutInfo().visibleItems
                val current = selectedIndex.value as Int?
                // Visible items are indexed relative to the first visible one
                val position = if (current != null) current - listState.position.indexState.intValue() else 0
                // For example, with selected index 7 and first visible index 5, visible entry 2
                // supplies the offset. A null selection uses entry 0.
                val offset = ((items as List<*>)[position] as VisibleItem).offset
                pickerState.offsetState.update(offset)
                Unit
            }
            21 -> {
                // TIME_TICK fires every minute and can only reach a receiver registered at
                // runtime. TIME_SET and TIMEZONE_CHANGED cover manual clock changes.
                val filter = IntentFilter("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                val state = arg2 as ValueState
                val receiver = TimeChangeReceiver(false, 5, state)
                val context = arg1 as Context
                context.registerReceiver(receiver, filter)
                // The receiver stays registered until the caller disposes this handle.
                DisposeHandle(3, context, receiver)
            }
            // Returns -1 when arg2 is not in the list.
            22 -> (arg1 as List<*>).indexOf(arg2)
            23 -> {
                val scope = input as SemanticsScope
                SemanticsSetters.setDescription(arg1 as String, scope)
                val onClick = arg2 as () -> Any?
                SemanticsSetters.setOnClick(scope, ClickAction(15, onClick))
                Unit
            }
            24 -> {
                val scope = input as DrawingScope
                val color = (arg2 as ColorSource).color()
                OutlineDrawing.draw(scope, arg1 as ShapeOutline, color)
                Unit
            }
            25 -> {
                val scope = input as CacheScope
                val size = scope.target.size()
                val direction = scope.target.layoutDirection
                val outline = (arg1 as OutlineShape).createOutline_Pq9zytI(size, direction, scope)
                val color = arg2 as ColorSource
                // The outline is built once per cache pass from the current size and direction;
                // each draw reuses it through kind 24.
                val drawOutline = ActionHandler(24, outline, color)
                scope.drawBehind(DrawBlock(drawOutline, 2))
            }
            26 -> {
                // Converts a 12-hour value to a 24-hour one and reports whether it is still allowed
                val hour = input as Int
                var result = 12
                // Any value other than "am", including null, is treated as pm. For example, 12 am
                // → 0, 5 am → 5, 12 pm → 12 and 5 pm → 17.
                if ((arg2 as ValueState).value as String? == "am") {
                    result = if (hour == 12) 0 else hour
                } else if (hour != 12) {
                    result = 12 + hour
                }
                // Returns true when the 24-hour value is absent from arg1, so arg1 holds the
                // disallowed hours.
                !(arg1 as List<*>).contains(result)
            }
            27 -> {
                val controller = arg1 as ScanController
                // The launcher is set before the disposal action is returned.
                controller.launcher = arg2 as RegistryLauncher
                DisposeAction(2, controller)
            }
            28 -> {
                val lifecycle = arg1 as y_2
                val observer = arg2 as I_2
                lifecycle.a(observer)
                // The observer stays on the lifecycle until this removal is run.
                ObserverRemoval(lifecycle, observer, 0)
            }
            else -> {
                val slot = input as PhotoSlot
                val viewModel = arg1 as PhotoViewModel
                val photosState = viewModel.photosState
                // The list is copied so the state receives a new list instead of a mutated one.
                val photos = ArrayList<Any?>(photosState.value as Collection<*>)
                val position = slot.position
                // Slot positions start at 1, so position 3 inserts at index 2. A position past the
                // end appends the file.
                val index = position - 1
                val size = photos.size
                val file = arg2 as File
                if (index < size) {
                    photos.add(index, file)
                } else {
                    photos.add(file)
                }
                photosState.update(null, ListSnapshots.snapshot(photos))
                // The slot is flagged as the last one when its position equals the configured slot
                // count.
                PhotoSlot.copy(slot, file, 0, position == viewModel.config.slots.size, false, false, 122)
            }
        }
    }
}
