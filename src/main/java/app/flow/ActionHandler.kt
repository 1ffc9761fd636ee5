/*
 * Dispatches many unrelated small callbacks through one Function1 class. The constructor fixes an
 * integer kind and two captured arguments, and invoke casts input, arg1 and arg2 to whatever that
 * kind needs. The branches cover 3-D Secure challenge results, support navigation, lazy list
 * items, navigation options, serializer descriptors, form, autofill and picker updates, listener
 * registrations returned as handles, and photo slot insertion. Kind 25 builds a nested kind 24
 * instance to draw with. When a kind is paired with the wrong argument types, the call fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE") // the payment SDK keeps its 3-D Secure and browser-auth steps internal; these kinds are its own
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

import androidx.lifecycle.LifecycleObserver as I_2
import androidx.lifecycle.Lifecycle as M_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle as y_2

import kotlin.coroutines.CoroutineContext as WorkContext

import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AndroidAutofill as PlatformAutofill

import androidx.compose.ui.draw.CacheDrawScope as CacheScope

import com.stripe.android.stripe3ds2.transaction.ChallengeResult

import app.support.SupportState as IntercomSupport
import app.support.ZendeskChatConfig as ZendeskSupport

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.CountryTextInputLayout

import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import common.LazyViewModel

import completion.CompletionHandle
import completion.CompletionSource

import composables.ComposableLambda as ComposableBlock

import configurations.SessionConfig

import com.stripe.android.core.model.Country as CountryItem

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder

import androidx.compose.ui.graphics.drawOutline

import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope

import effects.DisposeHandle
import effects.LayoutListener
import effects.NavigationRequest
import effects.PopTarget

import feature.ConfigValue
import feature.ContextClient
import feature.ItemKeyFunction

import androidx.compose.ui.focus.FocusState as FocusInfo
import androidx.compose.ui.focus.FocusState as FocusInfoImpl

import forms.AddressForm

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModel
import androidx.compose.ui.graphics.Outline as ShapeOutline

import com.stripe.android.view.AuthActivityStarterHost as AuthHost

import inject.ArgsProvider

import io.intercom.android.sdk.Intercom

import issues.CommentChanged

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import launchers.RegistryLauncher

import androidx.compose.foundation.lazy.LazyListScope as ListScope
import androidx.compose.foundation.lazy.LazyListScope as ListScopeImpl
import androidx.compose.foundation.lazy.LazyListItemInfo as VisibleItem

import listing.ItemContentType

import android.content.Intent

import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavController as Navigator
import androidx.navigation.NavOptionsBuilder as OptionsBuilder

import observers.StateObserver

import photos.PhotoSlot
import photos.PhotoViewModel

import picker.PickerScrollState
import picker.ScrollToTask
import picker.WheelPickerState

import receivers.TimeChangeReceiver

import com.stripe.android.payments.DefaultReturnUrl as StarterConfig

import tormevan.app.ui.screens.tutorial.TutorialArgs
import tormevan.app.ui.screens.webview.WebViewArgs
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import tormevan.rider.data.vehicle.VehicleIssuesResponse

import app.home.TutorialNavigator as TutorialNavigation

import navigation.NavigationCommand.ToRoute as RouteCommand

import rows.BookingRow
import androidx.compose.ui.semantics.onClick

import runtime.ValueState

import scanner.ObserverRemoval
import scanner.ScanController

import screens.SettingsViewModel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.contentDescription

import kotlinx.serialization.KSerializer as ElementSerializer

import androidx.compose.ui.graphics.Shape as OutlineShape

import com.stripe.android.PaymentBrowserAuthStarter.Legacy as HostStarter
import com.stripe.android.PaymentBrowserAuthStarter.Modern as LauncherStarter

import stripeargs.StarterArgs

import supportactions.OpenChat
import supportactions.OpenSupport
import supportactions.OpenTutorial
import supportactions.OpenWebView
import supportactions.SelectArea
import supportactions.SupportAction

import app.webview.WebViewNavigator as WebViewNavigation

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
     * Builds the navigation-options callback (kind 7), with the request in arg1 and the navigator
     * in arg2, which is the order branch 7 reads them in.
     */
    constructor(request: NavigationRequest, navigator: Navigator, route: String) : this(7, request, navigator)

    /**
     * Selects the branch by kind and casts input, arg1 and arg2 to the types that branch expects.
     * Most branches return Unit. Others return a value the caller uses, such as a launched Job, a
     * starter, a dispose handle, a Boolean or an index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = input as ChallengeResult
                val activity = arg1 as Stripe3ds2TransactionActivity
                val viewModel = arg2 as LazyViewModel
                // Processing runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first. The Job from launch is this branch's return value.
                activity.lifecycleScope.launch {
                    val flowResult = (viewModel.value as Stripe3ds2TransactionViewModel).processChallengeResult(result)
                    // -1 equals Activity.RESULT_OK. The processed flow result travels back as
                    // intent extras, and finish() then closes the activity.
                    activity.setResult(-1, Intent().putExtras(flowResult.toBundle()))
                    activity.finish()
                }
            }
            1 -> {
                arg2 as CompletionSource
                (arg1 as CompletionHandle).complete(null)
                Unit
            }
            2 -> {
                // Maps a support action to navigation or chat; arg2 is read as a Context only on
                // the Zendesk chat path.
                val action = input as SupportAction
                val navigator = arg1 as Navigator
                when (action) {
                    is OpenSupport -> navigator.navigate("supportRoute/{argumentPlaceholder}", NavOptions.Builder().setLaunchSingleTop(true).build())
                    is OpenWebView -> WebViewNavigation.navigateSimple(navigator, WebViewArgs(action.url, action.title))
                    is OpenTutorial -> TutorialNavigation.navigate(navigator, TutorialArgs(action.tutorialId))
                    is OpenChat -> {
                        // Intercom takes precedence over the Zendesk chat when both are available
                        if (IntercomSupport.isEnabled) {
                            Intercom.client().displayMessenger()
                        } else if (ZendeskSupport.isEnabled) {
                            // The flag is reset before the chat intent is built. When neither chat
                            // service is enabled, OpenChat does nothing.
                            ZendeskSupport.initialized = false
                            val builder = ZendeskSupport.createChatConfig()
                            // One configuration that turns off the pre-chat form and the
                            // agent-availability check is passed to the intent builder.
                            val configs = arrayOf<SessionConfig>(
                                ChatConfiguration.builder().withPreChatFormEnabled(false)
                                    .withAgentAvailabilityEnabled(false).build()
                            )
                            val context = arg2 as Context
                            context.startActivity(builder.buildIntent(context, configs))
                        }
                    }
                    is SelectArea -> navigator.navigate(
                        "supportSelectAreaRoute",
                        NavOptions.Builder().setLaunchSingleTop(true).build()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            3 -> {
                val host = input as AuthHost
                val launcher = ((arg1 as ArgsProvider).get() as StarterArgs).launcher
                // The modern starter is used whenever the provided args carry a launcher.
                // Otherwise the host-based starter is built with arg2 as its return-URL setting.
                // Either starter is returned.
                if (launcher != null) {
                    LauncherStarter(launcher)
                } else {
                    HostStarter(host, arg2 as StarterConfig)
                }
            }
            4 -> {
                // Writes the negation of the state's current value, so a state holding true sets
                // toggleState to false.
                val enabled = !((arg2 as ValueState).value as Boolean)
                val viewModel = arg1 as SettingsViewModel
                viewModel.toggleState.value = enabled
                Unit
            }
            5 -> {
                val scope = input as ListScope
                val success = arg1 as UpcomingBookingsResponseSuccess
                val bookings = success.bookings
                // Registers bookings.size lazy items; the keys, content types and row content are
                // each built over the same bookings list.
                val keyFunction = ItemKeyFunction(15)
                val size = bookings.size
                val keys = ItemKeys(22, keyFunction, bookings)
                val contentType = ItemContentType(bookings, 3)
                val onClick = arg2 as Function1<*, *>
                // The row gets the click callback from arg2 and the whole response in addition to
                // the list.
                val row = BookingRow(bookings, onClick, success, 1)
                // Wraps the row as the per-index composable content handed to items.
                val content = ComposableBlock(true, -632812321, row)
                (scope as ListScopeImpl).items(size, keys, contentType, content as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
            6 -> {
                val state = arg2 as ValueState
                val view = arg1 as View
                val listener = LayoutListener(view, state)
                // Adds a global layout listener tied to the state. The returned DisposeHandle
                // holds the view and the listener that was added.
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                DisposeHandle(0, view, listener)
            }
            7 -> {
                val builder = input as OptionsBuilder
                val request = arg1 as NavigationRequest
                // Single-top comes straight from the request.
                builder.launchSingleTop = request.singleTop
                val popTarget = request.popTarget
                if (popTarget != null) {
                    // Only the START pop target is handled; any other value throws. A null target
                    // leaves the back stack untouched.
                    if (popTarget != PopTarget.START) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Pops up to and including the graph's start destination without saving its
                    // state, clearing the back stack down through the start destination.
                    builder.popUpTo((arg2 as Navigator).graph.startDestinationId) {
                    inclusive = true
                    saveState = false }
                }
                Unit
            }
            8 -> {
                val builder = input as DescriptorBuilder
                // Elements are declared in order, so "key" gets descriptor index 0 and "value"
                // gets index 1. arg1 supplies the key serializer and arg2 the value serializer.
                builder.element("key", (arg1 as ElementSerializer<*>).descriptor)
                builder.element("value", (arg2 as ElementSerializer<*>).descriptor)
                Unit
            }
            9 -> {
                val country = input as String
                (arg1 as AddressForm).selectCountry(country)
                val viewModel = arg2 as AccountViewModel
                // The chosen country is written to the form before the navigation command is sent.
                // trySend does not suspend, and its outcome is not checked.
                viewModel.navigationEvents.trySend(RouteCommand("chooseCountryRoute", true))
                Unit
            }
            10 -> {
                val scope = input as ListScope
                // Repeats the bookings registration over a plain list, using a selectable row that
                // receives the selection callback from arg2.
                val keyFunction = ItemKeyFunction(18)
                val list = arg1 as List<*>
                val size = list.size
                val keys = ItemKeys(23, keyFunction, list)
                val contentType = ItemContentType(list, 4)
                val onSelect = arg2 as Function1<*, *>
                val row = SelectableRow(0, list, onSelect)
                val content = ComposableBlock(true, -632812321, row)
                (scope as ListScopeImpl).items(size, keys, contentType, content as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }
            11 -> {
                val text = input as String
                // Text longer than the response's maxLength is not forwarded. With maxLength 200,
                // a 201-character string produces no CommentChanged, while a 200-character one
                // does.
                if (text.length <= (arg1 as VehicleIssuesResponse).maxLength) {
                    (arg2 as Function1<Any?, Any?>).invoke(CommentChanged(text))
                }
                Unit
            }
            12 -> {
                val focus = input as FocusInfo
                val node = arg1 as AutofillNode
                // Autofill is reported only once the node has a bounding box and an Autofill
                // instance exists; otherwise focus changes are ignored.
                if (node.boundingBox != null) {
                    val autofill = arg2 as Autofill?
                    if (autofill != null) {
                        val focused = (focus as FocusInfoImpl).isFocused
                        val id = node.id
                        if (focused) {
                            val platformAutofill = autofill as PlatformAutofill
                            val bounds = node.boundingBox
                                ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                            val manager = platformAutofill.autofillManager
                            // Float bounds are rounded to whole pixels with Math.round, so a left
                            // edge of 10.5 becomes 11 and 10.4 becomes 10.
                            val rect = Rect(
                                Math.round(bounds.left),
                                Math.round(bounds.top),
                                Math.round(bounds.right),
                                Math.round(bounds.bottom)
                            )
                            // Focus gain reports the view as entered, with the node id and its
                            // rounded bounds.
                            manager.notifyViewEntered(platformAutofill.view, id, rect)
                        } else {
                            val platformAutofill = autofill as PlatformAutofill
                            // Focus loss reports the same id as exited; no bounds are passed.
                            platformAutofill.autofillManager.notifyViewExited(platformAutofill.view, id)
                        }
                    }
                }
                Unit
            }
            13 -> {
                val offset = input as Int
                // Looks up URL annotations whose range covers the tapped offset, since start and
                // end are both that offset. The callback receives the list even when it is empty.
                val annotations = (arg2 as AnnotatedText).getStringAnnotations("URL", offset, offset)
                (arg1 as Function1<Any?, Any?>).invoke(annotations)
                Unit
            }
            14 -> {
                val entry = arg2 as BackStackEntry
                val tracker = arg1 as tracking.EntryTracker
                // Returns a handle that pairs the tracker with this back-stack entry; nothing is
                // registered here.
                DisposeHandle(1, tracker, entry)
            }
            15 -> {
                val state = arg2 as ValueState
                val observer = StateObserver(2, state)
                val entry = arg1 as BackStackEntry
                (entry.lifecycle as M_2).addObserver(observer)
                DisposeHandle(2, entry, observer)
            }
            16 -> {
                val config = input as ConfigValue?
                val key = config?.value
                val context = arg1 as Context
                val workContext = arg2 as WorkContext
                // A null config gives a null key, so the client is then built without one.
                ContextClient(context, key, workContext)
            }
            17 -> {
                val parent = input as ViewGroup
                // The item layout resource is a private field of CountryTextInputLayout, read by
                // reflection from the arg2 instance; getDeclaredField throws NoSuchFieldException
                // if the field is absent. With attachToRoot false, the parent only supplies layout
                // parameters and the TextView is returned unattached.
                LayoutInflater.from(arg1 as Context)
                    .inflate(CountryTextInputLayout::class.java.getDeclaredField("itemLayoutRes").apply { isAccessible = true }.getInt(arg2), parent, false) as TextView
            }
            18 -> {
                val country = input as CountryItem?
                val code = country?.code
                val layout = arg1 as CountryTextInputLayout
                // The code is set first, null included. A non-null country then clears and
                // disables the error, while null shows arg2 as the error text.
                layout.selectedCountryCode = code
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
                // The scroll to the target runs as its own coroutine in arg1's scope, so this call
                // returns at once.
                val task = ScrollToTask(state, target, null)
                (arg1 as CoroutineScope).launch(block = task as suspend CoroutineScope.() -> Unit)
                Unit
            }
            20 -> {
                val pickerState = arg1 as WheelPickerState
                val listState = pickerState.listState
                // Finds the first visible item whose key equals arg2. When none matches,
                // selectedIndex is set to null.
                val match = (listState.layoutInfo.visibleItemsInfo as Iterable<*>).firstOrNull {
                    (it as VisibleItem).key.equals(arg2 as String?)
                } as VisibleItem?
                val selected: Any? = match?.index
                val selectedIndex = pickerState.selectedIndex
                selectedIndex.value = selected
                val items = listState.layoutInfo.visibleItemsInfo
                val current = selectedIndex.value as Int?
                // Visible items are indexed relative to the first visible one
                val position = if (current != null) current - listState.firstVisibleItemIndex else 0
                // Example: first visible index 5 and selected index 7 give position 2, so the
                // offset of the third visible item is stored. A null selection falls back to the
                // first visible item.
                val offset = ((items as List<*>)[position] as VisibleItem).offset
                pickerState.offsetState.value = offset
                Unit
            }
            21 -> {
                // One receiver handles TIME_SET, TIME_TICK and TIMEZONE_CHANGED. TIME_TICK is
                // delivered only to receivers registered at runtime, like this one.
                val filter = IntentFilter("android.intent.action.TIME_SET")
                filter.addAction("android.intent.action.TIME_TICK")
                filter.addAction("android.intent.action.TIMEZONE_CHANGED")
                val state = arg2 as ValueState
                val receiver = TimeChangeReceiver(false, 5, state)
                val context = arg1 as Context
                context.registerReceiver(receiver, filter)
                // The returned handle holds the context and the receiver that were registered.
                DisposeHandle(3, context, receiver)
            }
            // Returns arg2's position in the list, or -1 when it is absent.
            22 -> (arg1 as List<*>).indexOf(arg2)
            23 -> {
                val scope = input as SemanticsScope
                scope.contentDescription = arg1 as String
                val onClick = arg2 as () -> Any?
                scope.onClick(action = { onClick(); true })
                Unit
            }
            24 -> {
                val scope = input as DrawingScope
                // The color is fetched each time this branch runs, so each drawing pass uses the
                // current value rather than one captured when the handler was built.
                val color = (arg2 as ColorSource).invoke()
                scope.drawOutline(arg1 as ShapeOutline, color)
                Unit
            }
            25 -> {
                val scope = input as CacheScope
                val size = scope.size
                val direction = scope.layoutDirection
                // The outline is built from the cache scope's current size and layout direction,
                // so it is computed once per cache pass rather than on every draw.
                val outline = (arg1 as OutlineShape).createOutline(size, direction, scope)
                val color = arg2 as ColorSource
                // A nested kind 24 handler draws that outline behind the content. The result of
                // onDrawBehind is this branch's return value.
                val drawOutline = ActionHandler(24, outline, color)
                scope.onDrawBehind(drawOutline as DrawingScope.() -> Unit)
            }
            26 -> {
                // Converts a 12-hour value to a 24-hour one and reports whether it is still allowed
                val hour = input as Int
                var result = 12
                // Any value other than "am", null included, is treated as pm. For example, am 12
                // gives 0, am 9 gives 9, pm 12 gives 12 and pm 3 gives 15.
                if ((arg2 as ValueState).value as String? == "am") {
                    result = if (hour == 12) 0 else hour
                } else if (hour != 12) {
                    result = 12 + hour
                }
                // True means the converted hour is not in arg1's list; with a list containing 15,
                // pm 3 returns false.
                !(arg1 as List<*>).contains(result)
            }
            27 -> {
                val controller = arg1 as ScanController
                // Hands the registry launcher to the scan controller and returns a DisposeAction
                // built for that controller.
                controller.launcher = arg2 as RegistryLauncher
                DisposeAction(2, controller)
            }
            28 -> {
                val lifecycle = arg1 as y_2
                val observer = arg2 as I_2
                // The observer is added immediately, and the returned ObserverRemoval carries the
                // same lifecycle and observer.
                lifecycle.addObserver(observer)
                ObserverRemoval(lifecycle, observer, 0)
            }
            else -> {
                // Every kind not matched above lands here, negative values included.
                val slot = input as PhotoSlot
                val viewModel = arg1 as PhotoViewModel
                val photosState = viewModel.photosState
                // Works on a copy and then assigns a new list, so the state receives a fresh value
                // instead of an in-place change.
                val photos = ArrayList<Any?>(photosState.value as Collection<*>)
                val position = slot.position
                // Slot positions count from 1. With photos [a, b], position 2 inserts at index 1
                // and gives [a, file, b], while position 5 is past the end and appends, giving [a,
                // b, file].
                val index = position - 1
                val size = photos.size
                val file = arg2 as File
                if (index < size) {
                    photos.add(index, file)
                } else {
                    photos.add(file)
                }
                photosState.value = photos.toList()
                // Returns the slot with the file attached, marked last when its position equals
                // the configured slot count, for example position 4 of 4.
                slot.copy(file = file, isLast = position == viewModel.config.slots.size)
            }
        }
    }
}
