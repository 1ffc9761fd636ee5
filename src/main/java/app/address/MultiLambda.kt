/*
 * MultiLambda packs many unrelated one-argument callbacks into a single class. Each callback keeps
 * three captured values, and the int kind picks the branch that reads them. When invoked, the
 * branch casts the captured values and the invocation argument to the types it expects. It then
 * does one of three things: updates Compose state, launches a coroutine in a captured scope, or
 * builds and returns an object such as a view model, launcher or dispose handle. Branches with
 * only side effects return Unit. The captured values are fixed at construction, so the kind and
 * the argument order must match what that branch casts.
 */
package app.address

import android.content.Context
import android.graphics.Color
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.bankaccount.BankAccountFormViewModel
import app.bankaccount.FormHost
import app.callbacks.IndexedCallback
import app.cancel.CancelOutcome
import app.cancel.CancelOutcomeAsync
import app.cancel.CancelOutcomeNavigate
import app.cancel.CancelRideLambda
import app.cards.CardKind
import app.collect.RideDetails
import app.collect.RideViewModel
import app.content.SheetStateLambda
import app.defaults.SheetDefaults
import app.di.FieldProvider
import app.dialog.DialogCallback
import app.dialog.DialogViewModel
import app.dispose.DisposeHandle
import app.drawer.AnchorsNode
import app.drawer.CloseDrawerAction
import app.drawer.DrawerPosition
import app.drawer.DrawerStateHolder
import app.effects.EffectHandle
import app.events.ActionEvent
import app.events.IgnoredActionEvent
import app.events.PrimaryActionEvent
import app.events.SecondaryActionEvent
import app.events.TertiaryActionEvent
import app.filter.AllowedNetworks
import app.filter.AnyNetwork
import app.formfields.FieldConfig
import app.forms.FormElements
import app.formspec.FormSpec
import app.handlers.SheetCallbacks
import app.home.WalletNavigation
import app.hometabs.ServiceTab
import app.hosts.HostProvider
import app.inject.ApplicationComponent
import app.launch.ResultLauncher
import app.launchers.BankAccountLauncher
import app.map.HomeViewModel
import app.map.TutorialStep
import app.map.WalletStep
import app.map.rental.RentViewModel
import app.navigation.BackStackEntry
import app.navigation.Navigator
import app.navigation.compose.EntryNavigator
import app.paymentlauncher.LauncherFactory
import app.paymentlauncher.PaymentLauncher
import app.jallerix.forms.FormScreenViewModel
import app.jallerix.screens.PaymentScreenViewModel
import app.jallerix.ui.FormController
import app.jallerix.ui.FormDefaults
import app.jallerix.ui.FormSpacing
import app.results.ResultHolder
import app.ride.routes.Interactor
import app.ride.routes.SharedLambda
import app.ride.taxi.TaxiCleanup
import app.ride.taxi.RideViewModel as TaxiRideViewModel
import app.rider.ui2.BooleanProvider
import app.rider.ui2.LifecycleCallback
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsReceiver
import app.sharing.map.SharingViewModel
import app.sheet.SheetStateHolder
import app.sheetstate.DisplayOptions
import app.sheetstate.Extras
import app.sheetstate.SheetArguments
import app.sheetstate.Toggles
import app.state.StateHolder
import app.suppliers.HostLambda
import app.text.SheetLoader
import app.theme.ThemeColors
import app.util.ContextUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.data.payment.InputField
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import unnamed.SuspendCallTwoCoroutine

/**
 * Callback shared by several screens; [kind] selects the behaviour and how the
 * three captured arguments are interpreted.
 */
class MultiLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Takes the scope as its second parameter but stores it in arg1, where the scope-launching
     * branches read it. The value passed first ends up in arg2.
     */
    constructor(arg2: Any?, scope: CoroutineScope, arg3: Any?, kind: Int) : this(scope, arg2, arg3, kind)

    /**
     * Fixes kind 5 and places scope, title and drawer where the pane-semantics branch reads them:
     * arg1, arg2 and arg3.
     */
    constructor(title: String, drawer: DrawerStateHolder, scope: CoroutineScope) : this(scope, title, drawer, 5)

    /**
     * Every cast below is unchecked against the captured values. A wrong raw type fails with
     * ClassCastException only when the callback runs. Generic parameters such as
     * MutableState<Boolean> are not checked at all.
     */
    override fun invoke(p0: Any?): Any? {
        val unit = Unit

        when (kind) {
            // The result is delivered asynchronously. This call returns as soon as
            // AddressResultSuspendLambda is launched in the captured scope, not after the activity
            // finishes.
            0 -> {
                val result = p0 as CaptureLocationBlock
                val activity = arg3 as AddressElementActivity
                val interactor = arg2 as Interactor
                (arg1 as CoroutineScope).launch(block = AddressResultSuspendLambda(interactor, activity, result))
                return unit
            }

            // A one-shot trigger. The captured callback runs at most once, and only after the
            // captured string is non-empty.
            1 -> {
                val accepted = arg3 as MutableState<Boolean>
                if (!accepted.value && (arg1 as String).length > 0) {
                    (arg2 as () -> Unit).invoke()
                    // Setting the flag after the call blocks repeat calls on later invocations. An
                    // empty string never fires and never sets the flag.
                    accepted.value = true
                }
                return unit
            }

            // Accepts an edit only within the field's length limit. With maxLength 4, typing
            // "12345" is dropped and the state keeps its previous value. A null maxLength means no
            // limit.
            2 -> {
                val value = p0 as TextFieldValue
                val field = arg1 as InputField
                val maxLength = field.maxLength
                if (maxLength == null || value.text.length <= maxLength) {
                    val state = arg3 as MutableState<TextFieldValue>
                    state.value = value
                    // This reads back the value just stored. The callback then receives the field
                    // key together with that text.
                    val text = state.value.text
                    val key = field.key
                    (arg2 as (String, String) -> Unit).invoke(key, text)
                }
                return unit
            }

            // A non-null content lambda is stored as the sheet's new content. Null instead
            // launches SheetStateLambda on the sheet state, without touching the stored content.
            3 -> {
                val content = p0 as ((Any?, Any?, Any?) -> Any?)?
                if (content != null) {
                    (arg2 as MutableState<Any?>).value = content
                } else {
                    val sheetState = arg3 as SheetStateHolder
                    (arg1 as CoroutineScope).launch(block = SheetStateLambda(sheetState))
                }
                return unit
            }

            // Places the anchored child. During a lookahead pass it uses the anchor position of
            // the target value, which is where the drag will settle. Otherwise it uses the live
            // offset, and requireOffset requires that an offset already exists.
            4 -> {
                val scope = p0 as Placeable.PlacementScope
                val lookingAhead = (arg1 as MeasureScope).isLookingAhead
                val node = arg2 as AnchorsNode
                val offset = if (lookingAhead) {
                    node.state.anchors().positionOf(node.state.target.value)
                } else {
                    node.state.requireOffset()
                }
                val orientation = node.orientation
                // The offset moves the child along one axis only. With Vertical orientation and
                // offset 12.6, x is 0 and y is 12.6, so the child is placed at (0, 13) after
                // rounding.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                val roundedX = x.roundToInt()
                val roundedY = y.roundToInt()
                val placeable = arg3 as Placeable
                with(scope) { placeable.place(roundedX, roundedY) }
                return unit
            }

            // Sets the pane title on every invocation.
            5 -> {
                val receiver = p0 as SemanticsReceiver
                SemanticsHelpers.paneTitle(arg2 as String, receiver)
                val drawer = arg3 as DrawerStateHolder
                // The dismiss semantics action is added only while the drawer is open, so a closed
                // drawer offers no dismiss. The action carries the drawer and scope it needs to
                // close the drawer later.
                if (drawer.draggable.current.value == DrawerPosition.Open) {
                    val scope = arg1 as CoroutineScope
                    SemanticsHelpers.dismiss(receiver, CloseDrawerAction(drawer, scope))
                }
                return unit
            }

            // The new value is always stored, so cursor and selection changes are kept. The
            // callback fires only when the text differs from the captured text. A null captured
            // text differs from any text, including "".
            6 -> {
                val value = p0 as TextFieldValue
                (arg3 as MutableState<TextFieldValue>).value = value
                val text = value.text
                if (arg1 as String? != text) {
                    (arg2 as (String) -> Unit).invoke(value.text)
                }
                return unit
            }

            // Switches a 24-hour time between halves of the day. At 15:00, choosing "am" calls
            // onHourChange(3); at 09:00, choosing "pm" calls it with 21. Nothing is called if the
            // hour is already in the chosen half. Any period other than "am" counts as pm.
            7 -> {
                val period = p0 as String
                (arg3 as MutableState<String>).value = period
                val isAm = period == "am"
                val time = arg1 as LocalDateTime
                val onHourChange = arg2 as (Int) -> Unit
                if (isAm) {
                    val hour = time.hour
                    if (hour >= 12) {
                        onHourChange(hour - 12)
                    }
                } else {
                    val hour = time.hour
                    if (hour < 12) {
                        onHourChange(hour + 12)
                    }
                }
                return unit
            }

            // A factory branch that assembles a PaymentScreenViewModel from the component's
            // providers and returns it. The callbacks and result handler come from arg2 and arg3.
            8 -> {
                val component = arg1 as ApplicationComponent
                val config = component.config
                val flowHandler = component.flowHandler.get()
                val linkBundle = component.linkBundle.get()
                val sheetData = component.viewModel.get().sheetData
                val loader = SheetLoader(linkBundle.config, linkBundle.repository, sheetData, 3)
                // The form controller runs in this view model's viewModelScope, so its work is
                // cancelled when that view model is cleared.
                val scope = component.viewModel.get().viewModelScope
                val tracker = component.eventTracker.get()
                val defaultMode = SheetDefaults.mode
                val defaultItems = SheetDefaults.emptyItems
                val preferences = config.networkPreferences
                // Networks are restricted only when preferences exist and are enabled. Then the
                // codes are mapped through CardKind.fromCode into AllowedNetworks. In every other
                // case AnyNetwork applies.
                val enabled = preferences != null && preferences.enabled
                // Missing preferences or codes give an empty list. If preferences exist but are
                // disabled, the list is still built but only AnyNetwork is used.
                val kinds = preferences?.codes?.map { CardKind.fromCode(it) } ?: emptyList()
                val filter = when (enabled) {
                    true -> AllowedNetworks(kinds)
                    false -> AnyNetwork
                }
                val toggles = Toggles(false, false, false, false)
                val options = DisplayOptions(true, false, toggles)
                val extras = Extras(null)
                val spacing = FormSpacing(1)
                val color = ThemeColors.resolve(null)
                // The arguments are positional, so the order must match the SheetArguments
                // constructor. Most list slots are empty and most flags are false.
                val arguments = SheetArguments(
                    config.merchant, defaultMode, false, false, false, emptyList(), defaultItems, filter,
                    config.merchantName, null, null, emptyList(), emptyList(), emptyList(), options,
                    false, spacing, extras, null, null, null, color, config.billingConfig, config.countryCode
                )
                val linkConfigurator = component.linkConfigurator.get()
                val savedState = component.viewModel.get().savedState
                val controller = FormController(
                    scope, FormDefaults(), tracker, arguments, IndexedCallback(4), SharedLambda(26),
                    null, false, linkConfigurator, savedState
                )
                val repository = component.paymentRepository.get()
                val reporter = component.reporter.get()
                val callbacks = arg2 as SheetCallbacks
                val onResult = arg3 as (Any?) -> Unit
                return PaymentScreenViewModel(
                    config, callbacks, flowHandler, loader, repository, controller, reporter, component.mode, onResult
                )
            }

            // Registers the bank-account result callback with the owner's registry. The
            // registration key and handler depend on args.instantDebits. The resulting launcher is
            // stored on the view model.
            9 -> {
                val viewModel = arg1 as BankAccountFormViewModel
                val args = viewModel.args
                val instantDebits = args.instantDebits
                val hostedSurface = args.hostedSurface
                val owner = arg2 as ActivityResultRegistryOwner
                val launcher = if (instantDebits) {
                    val registered = owner.activityResultRegistry.register(
                        "CollectBankAccountForInstantDebitsLauncher",
                        CollectBankAccountContract(),
                        viewModel::handleInstantDebitsResult
                    )
                    BankAccountLauncher(registered, args.statusBarColor, hostedSurface)
                } else {
                    val registered = owner.activityResultRegistry.register(
                        "CollectBankAccountLauncher",
                        CollectBankAccountContract(),
                        viewModel::handleCollectBankAccountResult
                    )
                    BankAccountLauncher(registered, hostedSurface, ThemeColors.resolve(null))
                }
                // The launcher is assigned before the EffectHandle is returned, so the view model
                // already has it when the handle is used.
                viewModel.launcher = launcher
                return EffectHandle(4, arg3 as FormHost, viewModel)
            }

            // A factory branch for FormScreenViewModel. It takes savedState straight from the
            // component, while branch 8 reads it through the component's view model. The result
            // and dismiss callbacks come from arg2 and arg3.
            10 -> {
                val component = arg1 as ApplicationComponent
                val config = component.config
                val accountRepository = component.accountRepository.get()
                val repository = component.paymentRepository.get()
                val flowStarter = component.flowStarter.get()
                val reporter = component.reporter.get()
                val savedState = component.savedState
                val onResult = arg2 as (Any?) -> Unit
                val onDismiss = arg3 as () -> Unit
                return FormScreenViewModel(
                    config, accountRepository, repository, flowStarter, savedState, reporter, onResult, onDismiss
                )
            }

            // Selecting a tab first clears the boolean flag, then stores the tab, then logs one
            // event chosen by the tab's ordinal.
            11 -> {
                val tab = p0 as ServiceTab
                (arg2 as MutableState<Boolean>).value = false
                (arg3 as MutableState<ServiceTab>).value = tab
                val viewModel = arg1 as HomeViewModel
                // Ordinals 0, 1 and 2 each map to one tracking event. Any other ordinal throws,
                // but only after both states have already been updated.
                when (tab.ordinal) {
                    0 -> viewModel.tracker.track("SHARING_FLOW_OPENED")
                    1 -> viewModel.tracker.track("RIDE_HAILING_FLOW_OPENED")
                    2 -> viewModel.tracker.track("RENT_FLOW_OPENED")
                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }

            // The coroutine is launched and the callback is called right away with the same value.
            // The callback does not wait for the coroutine to run or finish.
            12 -> {
                val value = p0 as Int
                val holder = arg3 as StateHolder
                (arg1 as CoroutineScope).launch(block = SuspendCallTwoCoroutine(holder))
                (arg2 as (Int) -> Unit).invoke(value)
                return unit
            }

            // Forwards the tutorial step to the rent stepper, along with the captured scope and
            // the activity found from the context.
            13 -> {
                val step = p0 as TutorialStep
                val activity = ContextUtils.findActivity(arg3 as Context)
                (arg2 as RentViewModel).tutorialStepper.handle(step, arg1 as CoroutineScope, activity)
                return unit
            }

            14 -> {
                val step = p0 as TutorialStep
                val activity = ContextUtils.findActivity(arg3 as Context)
                val viewModel = arg2 as SharingViewModel
                // The wallet step bypasses the stepper. It navigates to the wallet destination
                // with the "SHARING" argument. Every other step goes to the sharing stepper, as in
                // branch 13.
                if (step == WalletStep) {
                    val destination = WalletNavigation.destination(WalletArgs("SHARING"))
                    viewModel.navigation.navigate(destination)
                } else {
                    viewModel.tutorialStepper.handle(step, arg1 as CoroutineScope, activity)
                }
                return unit
            }

            // true starts the launcher with an intent built from the context and no options. false
            // asks the BooleanProvider to request instead.
            15 -> {
                if (p0 as Boolean) {
                    val intent = ContextUtils.createIntent(arg2 as Context)
                    (arg1 as ResultLauncher).launch(intent, null)
                } else {
                    (arg3 as BooleanProvider).request()
                }
                return unit
            }

            // Returns the form elements built from the spec, the sheet arguments, the invocation
            // string and the field config.
            16 -> {
                val config = arg3 as FieldConfig
                return FormElements.create(arg1 as FormSpec, arg2 as SheetArguments, p0 as String, config)
            }

            // Draws the route as a polyline 3 dp wide, converted to pixels. Points are added in
            // list order. An empty list still adds a polyline, just one with no points.
            17 -> {
                // The ObjectRef lets the returned TaxiCleanup share the same polyline reference
                // that is set below.
                val polylineRef = Ref.ObjectRef<Polyline>()
                val options = PolylineOptions()
                options.color(Color.parseColor("#353535"))
                options.width(ContextUtils.dpToPx(3.0f, arg1 as Context))
                for (point in arg2 as List<LatLng>) {
                    options.add(point)
                }
                polylineRef.element = (arg3 as GoogleMap).addPolyline(options)
                return TaxiCleanup(0, polylineRef)
            }

            // Registers a LifecycleCallback on the owner and returns a DisposeHandle. The handle
            // holds the owner, the callback and the shared observer reference needed to undo the
            // registration.
            18 -> {
                // Shared between the callback and the handle, so both see the same observer slot.
                val observerRef = Ref.ObjectRef<Any?>()
                val callback = LifecycleCallback(arg2 as ResultHolder, observerRef, arg3 as (Any?) -> Unit, 1)
                val owner = arg1 as LifecycleOwner
                owner.lifecycle.addObserver(callback)
                return DisposeHandle(owner, callback, observerRef)
            }

            // Stores the taxi classes response, then posts its selected payment method and the
            // captured ride details to the ride view model.
            19 -> {
                val success = p0 as TaxiClassesResponseSuccess
                (arg1 as TaxiRideViewModel).taxiClasses.value = success
                val rideViewModel = arg2 as RideViewModel
                rideViewModel.paymentMethod.post(success.selectedPaymentMethod)
                rideViewModel.rideDetails.post(arg3 as RideDetails)
                return unit
            }

            // A navigate outcome pops the back stack to the cancel-ride route, with the route
            // itself included by the true flag. An async outcome launches CancelRideLambda in the
            // captured scope.
            20 -> {
                val outcome = p0 as CancelOutcome
                val navigator = arg2 as Navigator
                if (outcome is CancelOutcomeNavigate) {
                    navigator.popBackStack("cancelTaxiRideRoute/{argumentPlaceholder}", true)
                } else {
                    // Any outcome that is neither navigate nor async throws.
                    if (outcome !is CancelOutcomeAsync) {
                        throw NoWhenBranchMatchedException()
                    }
                    val viewModel = arg3 as TaxiRideViewModel
                    (arg1 as CoroutineScope).launch(block = CancelRideLambda(navigator, viewModel))
                }
                return unit
            }

            // A dialog request is submitted only when the argument is true. false does nothing.
            21 -> {
                if (p0 as Boolean) {
                    val viewModel = arg2 as DialogViewModel
                    val launcher = arg3 as ResultLauncher
                    val callback = DialogCallback(launcher, 0)
                    viewModel.dialogRequests.submit(callback, arg1 as CoroutineScope)
                }
                return unit
            }

            // Kinds 22 to 26 only rearrange arguments. The captured values go first, the
            // invocation argument goes last, and the target's return value is passed back
            // unchanged.
            22 -> {
                val onItemClick = arg3 as (String) -> Unit
                return HelpCenterCollectionDetailsScreenKt.c(
                    arg1 as MutableState<Any?>,
                    arg2 as (String) -> Unit,
                    onItemClick,
                    p0 as LazyListScope
                )
            }

            23 -> {
                val type = p0 as SpaceItemType
                return HomeContentScreenKt.g(
                    arg1 as () -> Unit,
                    arg2 as () -> Unit,
                    arg3 as () -> Unit,
                    type
                )
            }

            24 -> {
                return ConversationDestinationKt.b(
                    arg1 as LifecycleOwner,
                    arg2 as ConversationViewModel,
                    arg3 as Context,
                    p0 as DisposableEffectScope
                )
            }

            25 -> {
                return MultipleChoiceQuestionKt.a(
                    arg1 as Answer,
                    arg2 as (String) -> Unit,
                    arg3 as String,
                    p0 as String
                )
            }

            26 -> {
                return TextAttributeCollectorKt.g(
                    arg1 as AttributeData,
                    arg2 as MutableState<Any?>,
                    arg3 as MutableState<Any?>,
                    p0 as String
                )
            }

            // Sends each event type to its own nullable handler. A null handler skips the event
            // silently. Ignored events do nothing, and any other event type throws.
            27 -> {
                val event = p0 as ActionEvent
                if (event is PrimaryActionEvent) {
                    (arg1 as ((ActionEvent) -> Unit)?)?.invoke(event)
                } else if (event is SecondaryActionEvent) {
                    (arg2 as ((ActionEvent) -> Unit)?)?.invoke(event)
                } else if (event is TertiaryActionEvent) {
                    (arg3 as ((ActionEvent) -> Unit)?)?.invoke(event)
                } else if (event !is IgnoredActionEvent) {
                    throw NoWhenBranchMatchedException()
                }
                return unit
            }

            // Builds a PaymentLauncher for the given result caller. Two HostLambda instances share
            // one provider and differ only by their selector, 1 or 2.
            28 -> {
                val caller = p0 as ActivityResultCaller
                val provider = arg3 as HostProvider
                val first = HostLambda(provider, 1)
                val second = HostLambda(provider, 2)
                val module = (arg1 as LauncherFactory).module
                // Both provider values are cast without checks. A provider returning another type
                // fails here with ClassCastException.
                val enabled = (module.enabledProvider as FieldProvider).get() as Boolean
                val values = (module.valuesProvider as FieldProvider).get() as Set<*>
                // The code may be null and is passed through as is.
                val code = arg2 as Int?
                return PaymentLauncher(first, second, caller, code, true, enabled, values)
            }

            else -> {
                // Every kind outside 0 to 28 lands here, negative values included.
                val entry = arg2 as BackStackEntry
                val entries = arg1 as MutableList<BackStackEntry>
                // The entry is added to the list as soon as this runs, not when the returned
                // handle is used. The handle receives the navigator, the entry and the same list.
                entries.add(entry)
                return DisposeHandle(arg3 as EntryNavigator, entry, entries, 4)
            }
        }
    }
}
