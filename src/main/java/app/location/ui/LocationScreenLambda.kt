/*
 * Supplies a composable body, taking a Composer and change flags, that renders one of two screens
 * chosen by the kind set in the constructors. Kind 0 wraps the given handlers into remembered
 * callbacks and passes them with the screen state to ScreenContent. Kind 1 builds a full-size box
 * for the home map. It collects the view model's selector, settings, map, location and
 * location-request flows, asks for fine location permission, picks primary, taxi or secondary
 * content from the current control flow type, and may show a flow selector above them. After the
 * box it launches a sync effect tied to the flow list and lifecycle owner, then shows any settings
 * notice. Each remembered value follows the same steps: read the slot, rebuild it when a key
 * changed or the slot holds Composer.Empty, store it, and close the group.
 */
package app.location.ui

import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.LifecycleOwner as y_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.map.CenterOnLocationEffect
import app.map.ControlFlowBranches
import app.map.ControlFlowSyncEffect
import app.map.HomeViewModel
import app.map.LocationRequestEffect
import app.map.PermissionResultHandler
import app.map.TaxiBackHandler
import app.map.TaxiPreloadEffect
import app.map.ViewModelEventHandler
import callbacks.CallbackInvoker
import controlflow.ControlFlowType
import flowcontent.SecondaryFlowContent
import flowscreens.PrimaryFlowContent
import flowscreens.TaxiFlowContent
import kotlinx.coroutines.CoroutineScope
import launchers.ScopedAction
import measure.IntStateSetter
import navigation.LocalNavController
import pending.PendingActionSetter
import permissions.PermissionResultAction
import permissionui.rememberPermissionRequest
import tormevan.rider.data.app.ControlFlow
import tormevan.rider.data.app.RiderSettings
import saved.SavedFlagInitializer
import screenactions.ScreenEventHandler
import screens.ControlFlowSelector
import screens.ScreenContent
import screens.SettingsNotice
import selection.ControlFlowSelectHandler
import sheets.SheetNavigator
import taxi.TaxiViewModel
import taxinav.TaxiNavHostContent
import toggles.ToggleAction

/**
 * Both screen variants store their captured arguments in one set of untyped fields, and kind
 * decides how invoke casts them. A field's name matches its content only for kind 1. The casts are
 * unchecked, so pairing a constructor with the wrong kind fails at runtime with a
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class LocationScreenLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val onEvent: Function1<Any?, Unit>,
    private val owner: Any?,
    private val scope: Any?,
    private val controlFlowType: Any?,
    private val navController: Any?,
    private val backStackEntry: Any?,
    private val pendingState: Any?,
    private val parentEntry: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 0. The screen state goes into target, and the handlers are stored in order in
     * owner, scope, controlFlowType, navController, backStackEntry, pendingState and parentEntry,
     * which is where invoke reads them back. For example, onConfirm lands in pendingState and
     * trailingCallback in parentEntry.
     */
    constructor(
        state: ScreenState,
        onEvent: Function1<Any?, Unit>,
        firstHandler: Function1<Any?, Unit>,
        openHandler: Function0<Unit>,
        secondHandler: Function1<Any?, Unit>,
        thirdHandler: Function1<Any?, Unit>,
        fourthHandler: Function1<Any?, Unit>,
        onConfirm: Function0<Unit>,
        trailingCallback: Function1<Any?, Unit>
    ) : this(
        0, state, onEvent, firstHandler, openHandler, secondHandler, thirdHandler, fourthHandler, onConfirm,
        trailingCallback
    )

    /**
     * Builds kind 1, with each argument in the field of the same name. The view model becomes
     * target, and onEvent is forwarded to the primary and secondary flow contents.
     */
    constructor(
        viewModel: HomeViewModel,
        owner: y_2,
        controlFlowType: MutableState<ControlFlowType?>,
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
        onEvent: Function1<Any?, Unit>,
        parentEntry: NavBackStackEntry,
        scope: CoroutineScope,
        pendingState: MutableState<Any?>
    ) : this(
        1, viewModel, onEvent, owner, scope, controlFlowType, navController, backStackEntry, pendingState,
        parentEntry
    )

    /**
     * The runtime calls this to compose or recompose the body; changed carries the caller's flags
     * about whether the arguments changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 runs the home map body; the public constructors only ever pass 0
        // or 1.
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2, the caller reports that nothing
                // changed. If the composer is also skipping, the body is skipped and the previous
                // output is kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(-2036669059)
                // Each changed call consumes a slot, so these five checks must run in the same
                // order on every composition. The non-short-circuit or keeps all five calls
                // running even after one returns true.
                val handlersChanged = composer.changed(owner) or composer.changed(scope) or
                    composer.changed(controlFlowType) or composer.changed(navController) or
                    composer.changed(backStackEntry)
                var rememberedHandler = composer.rememberedValue()
                // Rebuilds when any of the five handlers changed, or on first composition when the
                // slot holds Composer.Empty. Otherwise the stored ScreenEventHandler is reused, so
                // ScreenContent receives a stable callback.
                if (handlersChanged || rememberedHandler === Composer.Empty) {
                    rememberedHandler = ScreenEventHandler(
                        owner as Function1<Any?, Unit>,
                        scope as Function0<Unit>,
                        controlFlowType as Function1<Any?, Unit>,
                        navController as Function1<Any?, Unit>,
                        backStackEntry as Function1<Any?, Unit>,
                        2
                    )
                    composer.updateRememberedValue(rememberedHandler)
                }
                val onScreenEvent = rememberedHandler as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2036634727)
                // Reads the trailing callback from parentEntry and wraps it into a no-argument
                // action that is rebuilt only when that callback instance changes.
                val trailingCallback = parentEntry as Function1<Any?, Unit>
                val trailingChanged = composer.changed(trailingCallback)
                var rememberedTrailing = composer.rememberedValue()
                if (trailingChanged || rememberedTrailing === Composer.Empty) {
                    rememberedTrailing = CallbackInvoker(trailingCallback, 21)
                    composer.updateRememberedValue(rememberedTrailing)
                }
                val onTrailingAction = rememberedTrailing as Function0<Unit>
                composer.endReplaceGroup()
                // For this kind pendingState holds onConfirm, which is passed straight through
                // without being remembered.
                ScreenContent(
                    target as ScreenState, onEvent, onScreenEvent, pendingState as Function0<Unit>,
                    onTrailingAction, composer, 0
                )
            }
            else -> {
                // Uses the same skip rule as kind 0: unchanged arguments plus a skipping composer
                // keep the last output.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val homeViewModel = target as HomeViewModel
                // Both flows are collected as State, so a new emission recomposes this body. The
                // settings value is nullable and is read through settingsState wherever it is
                // needed below.
                val selectorVisible = homeViewModel.controlFlowSelectorVisible.collectAsState(composer)
                val settingsState = homeViewModel.settingsRepository.settings().collectAsState(composer)
                val settings: RiderSettings? = settingsState.value
                composer.startReplaceGroup(5004770)
                // composer.changed compares settings with equals, so the flow list is read again
                // only when the settings value changes. With null settings the list is null, which
                // hides the selector and skips the taxi preload further down.
                val settingsChanged = composer.changed(settings)
                var rememberedFlows = composer.rememberedValue()
                if (settingsChanged || rememberedFlows === Composer.Empty) {
                    val currentSettings: RiderSettings? = settingsState.value
                    rememberedFlows = currentSettings?.controlFlows
                    composer.updateRememberedValue(rememberedFlows)
                }
                val list = rememberedFlows as List<ControlFlow>?
                composer.endReplaceGroup()

                // Full-size box holding the map content and the control flow selector
                val boxModifier = Modifier.fillMaxSize()
                // Lays out children from the top-start corner without passing on minimum
                // constraints. The steps that follow create or reuse a layout node and set its
                // measure policy, composition locals, key hash and modifier, the same work a Box
                // does.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Inserting means this is the first composition at this position, so a new node is
                // created; otherwise the existing node is reused and only the updates below apply.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied to the node only when inserting or when it differs from
                // the stored hash, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                // selectorHeight starts at 0 and is remembered once with no keys. The selector's
                // height callback writes it, and the primary and secondary contents and the taxi
                // nav host read it.
                composer.startReplaceGroup(1849434622)
                val rememberedHeight = composer.rememberedValue()
                val selectorHeight = (
                    if (rememberedHeight === Composer.Empty) {
                        mutableIntStateOf(0).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedHeight
                    }
                    ) as MutableIntState
                composer.endReplaceGroup()
                val mapState = homeViewModel.mapProvider.map.collectAsState(composer)
                // shouldCenter starts true and is remembered without keys, so it keeps its value
                // across recompositions but not across recreation of this entry.
                composer.startReplaceGroup(1849434622)
                var rememberedCenter = composer.rememberedValue()
                if (rememberedCenter === Composer.Empty) {
                    rememberedCenter = mutableStateOf(true)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val shouldCenter = rememberedCenter as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(121771760)
                // Centering runs only while shouldCenter is true and a map exists. The surrounding
                // group keeps slot positions aligned whether or not the conditional collect runs.
                // Once the flag turns false or the map goes null, the branch leaves composition
                // and its effect is cancelled.
                if (shouldCenter.value && mapState.value != null) {
                    val locationState = homeViewModel.locationProvider.location.collectAsState(composer)
                    val location: Location? = locationState.value
                    composer.startReplaceGroup(-1746271574)
                    // The effect object is rebuilt when the location or map State instances
                    // change. It is given the shouldCenter state along with both states.
                    val centerChanged = composer.changed(locationState) or composer.changed(mapState)
                    var rememberedEffect = composer.rememberedValue()
                    if (centerChanged || rememberedEffect === Composer.Empty) {
                        rememberedEffect = CenterOnLocationEffect(locationState, mapState, shouldCenter, null)
                        composer.updateRememberedValue(rememberedEffect)
                    }
                    val centerEffect = rememberedEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    // The effect is keyed on the current location, so its coroutine restarts with
                    // each new location value while centering stays active.
                    LaunchedEffect(location, centerEffect, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849434622)
                var rememberedInit = composer.rememberedValue()
                if (rememberedInit === Composer.Empty) {
                    // The initializer is remembered once, so rememberSaveable always receives the
                    // same init function.
                    rememberedInit = SavedFlagInitializer(19)
                    composer.updateRememberedValue(rememberedInit)
                }
                val toggleInit = rememberedInit as Function0<Any?>
                composer.endReplaceGroup()
                // The toggle has no input keys, so it keeps its value for the life of this entry
                // and is restored from saved state. SavedFlagInitializer only supplies the first
                // value.
                val savedToggle = rememberSaveable(arrayOf(), null, toggleInit, composer, 3072, 6) as MutableState<Boolean>
                val flowTypeState = controlFlowType as MutableState<ControlFlowType?>
                val currentType = flowTypeState.value
                composer.startReplaceGroup(5004770)
                // The key is the ordinal of the current flow type, or -1 for null, so a fresh
                // pending-action state holding PermissionResultAction(12) is created whenever the
                // type changes. For example, moving from null to a type with ordinal 0 turns -1
                // into 0 and replaces the state.
                val typeChanged = composer.changed(if (currentType == null) -1 else currentType.ordinal)
                var rememberedAction = composer.rememberedValue()
                if (typeChanged || rememberedAction === Composer.Empty) {
                    rememberedAction = mutableStateOf(PermissionResultAction(12))
                    composer.updateRememberedValue(rememberedAction)
                }
                val pendingAction = rememberedAction as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849434622)
                var rememberedRequest = composer.rememberedValue()
                // Created once with the scope and pendingState from the first composition and
                // reused on every later composition.
                if (rememberedRequest === Composer.Empty) {
                    rememberedRequest = ScopedAction(29, scope as CoroutineScope, pendingState as MutableState<Any?>)
                    composer.updateRememberedValue(rememberedRequest)
                }
                val onRequest = rememberedRequest as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                // The bound references to the view model are rebuilt only when a different view
                // model instance arrives. This keeps the permission callbacks stable across
                // recompositions.
                val neverAskChanged = composer.changedInstance(homeViewModel)
                var rememberedNeverAsk = composer.rememberedValue()
                if (neverAskChanged || rememberedNeverAsk === Composer.Empty) {
                    rememberedNeverAsk = homeViewModel::setNeverAskAgainLocationPermission
                    composer.updateRememberedValue(rememberedNeverAsk)
                }
                composer.endReplaceGroup()
                val onNeverAskAgain = rememberedNeverAsk as () -> Unit
                composer.startReplaceGroup(5004770)
                val resetChanged = composer.changedInstance(homeViewModel)
                var rememberedReset = composer.rememberedValue()
                if (resetChanged || rememberedReset === Composer.Empty) {
                    rememberedReset = homeViewModel::resetNeverAskAgainLocationPermission
                    composer.updateRememberedValue(rememberedReset)
                }
                composer.endReplaceGroup()
                val onResetNeverAskAgain = rememberedReset as () -> Unit
                composer.startReplaceGroup(-1633490746)
                // The result handler captures onRequest and the current pending-action state. It
                // is rebuilt whenever that state object is replaced, which happens on each flow
                // type change.
                val actionChanged = composer.changed(pendingAction)
                var rememberedResult = composer.rememberedValue()
                if (actionChanged || rememberedResult === Composer.Empty) {
                    rememberedResult = PermissionResultHandler(onRequest, pendingAction, 0)
                    composer.updateRememberedValue(rememberedResult)
                }
                val onPermissionResult = rememberedResult as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // Requests fine location. The returned permission object goes to the request
                // effect below and to every flow content.
                val permission = rememberPermissionRequest(
                    "android.permission.ACCESS_FINE_LOCATION", onNeverAskAgain, onResetNeverAskAgain,
                    onPermissionResult, composer, 6
                )
                val requests = homeViewModel.locationRequests.requests()
                // Collected with null as the initial value, so the request effect waits for the
                // first emission.
                val requestState = requests.collectAsState(null, composer, 48)
                composer.startReplaceGroup(121837894)
                // With Unit as its only key, the effect starts when a request first becomes
                // non-null and is not restarted while the value stays non-null; it reads later
                // values through requestState. If the value returns to null, the group is left and
                // the coroutine is cancelled.
                if (requestState.value != null) {
                    composer.startReplaceGroup(-1746271574)
                    val requestChanged = composer.changed(permission) or composer.changed(requestState)
                    var rememberedEffect = composer.rememberedValue()
                    if (requestChanged || rememberedEffect === Composer.Empty) {
                        rememberedEffect = LocationRequestEffect(permission, onRequest, requestState, null)
                        composer.updateRememberedValue(rememberedEffect)
                    }
                    val requestEffect = rememberedEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    LaunchedEffect(Unit, requestEffect, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849434622)
                var rememberedNavigator = composer.rememberedValue()
                // The sheet navigator is remembered once, so rememberNavController receives the
                // same navigator instance on every composition.
                if (rememberedNavigator === Composer.Empty) {
                    rememberedNavigator = SheetNavigator()
                    composer.updateRememberedValue(rememberedNavigator)
                }
                val sheetNavigator = rememberedNavigator as SheetNavigator
                composer.endReplaceGroup()
                val flowNavController = rememberNavController(arrayOf(sheetNavigator), composer)
                val branchType = flowTypeState.value
                // ControlFlowBranches.byType maps the type ordinal to a branch number. A null type
                // gives -1, which falls to the empty else group.
                val branch = if (branchType == null) -1 else ControlFlowBranches.byType[branchType.ordinal]
                val hostNavController = navController as NavHostController
                val entry = backStackEntry as NavBackStackEntry
                val parent = parentEntry as NavBackStackEntry?
                when (branch) {
                    1 -> {
                        composer.startReplaceGroup(-517162090)
                        composer.startReplaceGroup(5004770)
                        val drawerChanged = composer.changedInstance(homeViewModel)
                        var rememberedDrawer = composer.rememberedValue()
                        if (drawerChanged || rememberedDrawer === Composer.Empty) {
                            rememberedDrawer = homeViewModel::openNavigationDrawer
                            composer.updateRememberedValue(rememberedDrawer)
                        }
                        composer.endReplaceGroup()
                        val openDrawer = rememberedDrawer as () -> Unit
                        // Reading intValue here subscribes this body to selector height changes,
                        // so the content recomposes when the selector reports a new height or is
                        // hidden.
                        val heightValue = selectorHeight.intValue
                        val map = mapState.value
                        composer.startReplaceGroup(5004770)
                        val handlerChanged = composer.changedInstance(homeViewModel)
                        var rememberedFlowHandler = composer.rememberedValue()
                        if (handlerChanged || rememberedFlowHandler === Composer.Empty) {
                            rememberedFlowHandler = ViewModelEventHandler(homeViewModel, 1)
                            composer.updateRememberedValue(rememberedFlowHandler)
                        }
                        val onFlowEvent = rememberedFlowHandler as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val setterChanged = composer.changed(pendingAction)
                        var rememberedSetter = composer.rememberedValue()
                        if (setterChanged || rememberedSetter === Composer.Empty) {
                            // Rebuilt together with the pending-action state, so after a type
                            // change the setter writes into the new state rather than the
                            // discarded one.
                            rememberedSetter = PendingActionSetter(11, pendingAction)
                            composer.updateRememberedValue(rememberedSetter)
                        }
                        val onPendingAction = rememberedSetter as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        // Receives the drawer action, the current selector height, the map, the
                        // view model handler, the permission and the pending-action setter, plus
                        // the host controller, this screen's entry and onEvent.
                        PrimaryFlowContent(
                            openDrawer, heightValue, map, onFlowEvent, permission, onPendingAction, null,
                            hostNavController, entry, onEvent, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-516239592)
                        composer.startReplaceableGroup(1890788296)
                        // The taxi view model is obtained through the Hilt factory with parent as
                        // its store owner. The creation extras come from parent, or
                        // CreationExtras.Empty when parent is null. The preload block below asks
                        // the same owner for the same class.
                        val factory = createHiltViewModelFactory(parent, composer)
                        composer.startReplaceableGroup(1729797275)
                        val extras = if (parent != null) parent.defaultViewModelCreationExtras else CreationExtras.Empty
                        val taxiViewModel = viewModel(TaxiViewModel::class.java, parent, factory, extras, composer)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.startReplaceGroup(5004770)
                        val drawerChanged = composer.changedInstance(homeViewModel)
                        var rememberedDrawer = composer.rememberedValue()
                        if (drawerChanged || rememberedDrawer === Composer.Empty) {
                            rememberedDrawer = homeViewModel::openNavigationDrawer
                            composer.updateRememberedValue(rememberedDrawer)
                        }
                        composer.endReplaceGroup()
                        val map = mapState.value
                        // Reading savedToggle.value here makes this body recompose whenever the
                        // toggle flips.
                        val toggleValue = savedToggle.value
                        val openDrawer = rememberedDrawer as () -> Unit
                        composer.startReplaceGroup(5004770)
                        val toggleChanged = composer.changed(savedToggle)
                        var rememberedToggle = composer.rememberedValue()
                        if (toggleChanged || rememberedToggle === Composer.Empty) {
                            rememberedToggle = ToggleAction(8, savedToggle)
                            composer.updateRememberedValue(rememberedToggle)
                        }
                        val onToggle = rememberedToggle as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val setterChanged = composer.changed(pendingAction)
                        var rememberedSetter = composer.rememberedValue()
                        if (setterChanged || rememberedSetter === Composer.Empty) {
                            rememberedSetter = PendingActionSetter(12, pendingAction)
                            composer.updateRememberedValue(rememberedSetter)
                        }
                        val onPendingAction = rememberedSetter as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1633490746)
                        // The back handler captures the flow nav controller and the taxi view
                        // model, and it is rebuilt if either instance changes.
                        val backChanged = composer.changedInstance(flowNavController) or
                            composer.changedInstance(taxiViewModel)
                        var rememberedBack = composer.rememberedValue()
                        if (backChanged || rememberedBack === Composer.Empty) {
                            rememberedBack = TaxiBackHandler(0, flowNavController, taxiViewModel)
                            composer.updateRememberedValue(rememberedBack)
                        }
                        val onBack = rememberedBack as Function0<Unit>
                        composer.endReplaceGroup()
                        TaxiFlowContent(
                            openDrawer, map, toggleValue, onToggle, permission, onPendingAction, taxiViewModel,
                            onBack, flowNavController, composer, 0
                        )
                        // Makes flowNavController the LocalNavController for the taxi nav host
                        // content. The composable lambda is remembered under a fixed key, so the
                        // same wrapper is reused across recompositions.
                        CompositionLocalProvider(
                            LocalNavController provides flowNavController,
                            rememberComposableLambda(
                                -1140224399,
                                true,
                                TaxiNavHostContent(
                                    flowNavController, hostNavController, parent, sheetNavigator, selectorHeight, 3
                                ),
                                composer
                            ),
                            composer,
                            56
                        )
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(-513804139)
                        composer.startReplaceGroup(5004770)
                        val drawerChanged = composer.changedInstance(homeViewModel)
                        var rememberedDrawer = composer.rememberedValue()
                        if (drawerChanged || rememberedDrawer === Composer.Empty) {
                            rememberedDrawer = homeViewModel::openNavigationDrawer
                            composer.updateRememberedValue(rememberedDrawer)
                        }
                        composer.endReplaceGroup()
                        val openDrawer = rememberedDrawer as () -> Unit
                        val heightValue = selectorHeight.intValue
                        val map = mapState.value
                        composer.startReplaceGroup(5004770)
                        val handlerChanged = composer.changedInstance(homeViewModel)
                        var rememberedFlowHandler = composer.rememberedValue()
                        if (handlerChanged || rememberedFlowHandler === Composer.Empty) {
                            // Differs from the primary branch in the handler's second argument and
                            // in having no pending-action setter.
                            rememberedFlowHandler = ViewModelEventHandler(homeViewModel, 0)
                            composer.updateRememberedValue(rememberedFlowHandler)
                        }
                        val onFlowEvent = rememberedFlowHandler as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        SecondaryFlowContent(
                            openDrawer, heightValue, map, onFlowEvent, null, permission, hostNavController, entry,
                            onEvent, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // A null type, or a branch number other than 1 to 3, emits only an empty
                        // group, so the box then holds at most the selector.
                        composer.startReplaceGroup(-513137298)
                        composer.endReplaceGroup()
                    }
                }
                composer.startReplaceGroup(121997192)
                // Preloads the taxi flow only while some flow other than taxi is active and the
                // settings list contains a flow whose type string is TAXI. The first match serves
                // only as a presence check.
                if (flowTypeState.value != null && flowTypeState.value != ControlFlowType.TaxiControlFlow) {
                    val taxiFlow = list?.firstOrNull { it.type == "TAXI" }
                    if (taxiFlow != null) {
                        composer.startReplaceableGroup(1890788296)
                        val factory = createHiltViewModelFactory(parent, composer)
                        composer.startReplaceableGroup(1729797275)
                        val extras = if (parent != null) parent.defaultViewModelCreationExtras else CreationExtras.Empty
                        val taxiViewModel = viewModel(TaxiViewModel::class.java, parent, factory, extras, composer)
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.startReplaceGroup(-1224400529)
                        val lifecycleOwner = owner as y_2
                        // The preload effect is rebuilt if the lifecycle owner, taxi view model,
                        // host controller or flow type state instance changes. It is launched
                        // keyed on the taxi view model, so the coroutine restarts only when that
                        // instance changes.
                        val preloadChanged = composer.changedInstance(lifecycleOwner) or
                            composer.changedInstance(taxiViewModel) or composer.changedInstance(hostNavController) or
                            composer.changed(flowTypeState)
                        var rememberedEffect = composer.rememberedValue()
                        if (preloadChanged || rememberedEffect === Composer.Empty) {
                            rememberedEffect = TaxiPreloadEffect(
                                lifecycleOwner, taxiViewModel, hostNavController, flowTypeState, null
                            )
                            composer.updateRememberedValue(rememberedEffect)
                        }
                        val preloadEffect = rememberedEffect as suspend CoroutineScope.() -> Unit
                        composer.endReplaceGroup()
                        LaunchedEffect(taxiViewModel, preloadEffect, composer)
                    }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(122052140)
                // The selector appears only when the view model marks it visible, a type is
                // selected and there are at least two flows. For example, with one flow in the
                // list the else branch runs and the height drops to 0, so every reader of
                // selectorHeight sees 0.
                if (selectorVisible.value && flowTypeState.value != null && list != null && list.size > 1) {
                    val selectedType = flowTypeState.value
                    composer.startReplaceGroup(-1746271574)
                    // The select handler is rebuilt if the saved toggle, the flow type state or
                    // the view model changes. It receives both states alongside the view model.
                    val selectChanged = composer.changed(savedToggle) or composer.changed(flowTypeState) or
                        composer.changedInstance(homeViewModel)
                    var rememberedSelect = composer.rememberedValue()
                    if (selectChanged || rememberedSelect === Composer.Empty) {
                        rememberedSelect = ControlFlowSelectHandler(homeViewModel, savedToggle, flowTypeState, 11)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    var rememberedHeightSetter = composer.rememberedValue()
                    // The height setter is remembered once with no keys, because selectorHeight
                    // itself is never replaced.
                    if (rememberedHeightSetter === Composer.Empty) {
                        rememberedHeightSetter = IntStateSetter(selectorHeight, 2)
                        composer.updateRememberedValue(rememberedHeightSetter)
                    }
                    val onHeightChanged = rememberedHeightSetter as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    ControlFlowSelector(list, selectedType, onSelect, onHeightChanged, composer, 24582)
                } else {
                    selectorHeight.intValue = 0
                }
                composer.endReplaceGroup()
                // Closes the box node; composables emitted after this point sit outside the box.
                composer.endNode()

                composer.startReplaceGroup(1849434622)
                var rememberedFirstSync = composer.rememberedValue()
                // firstSyncState starts true and is remembered once. Its value is used below as an
                // effect key.
                if (rememberedFirstSync === Composer.Empty) {
                    rememberedFirstSync = mutableStateOf(true)
                    composer.updateRememberedValue(rememberedFirstSync)
                }
                val firstSyncState = rememberedFirstSync as MutableState<Boolean>
                composer.endReplaceGroup()
                val firstSyncValue = firstSyncState.value
                composer.startReplaceGroup(-1224400529)
                // The list is compared by instance, so a new list instance counts as a change even
                // when its elements are equal.
                val listChanged = composer.changedInstance(list) or composer.changed(flowTypeState)
                val lifecycleOwner = owner as y_2
                val syncChanged = listChanged or composer.changedInstance(lifecycleOwner) or
                    composer.changedInstance(homeViewModel)
                var rememberedSync = composer.rememberedValue()
                if (syncChanged || rememberedSync === Composer.Empty) {
                    rememberedSync = ControlFlowSyncEffect(
                        flowTypeState, firstSyncState, target as HomeViewModel, null, owner as y_2, list
                    )
                    composer.updateRememberedValue(rememberedSync)
                }
                val syncEffect = rememberedSync as suspend CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                // The sync coroutine restarts when the list, the lifecycle owner or the first-sync
                // flag changes. Because the flag is passed as a value, any write to it restarts
                // the effect.
                LaunchedEffect(list, lifecycleOwner, firstSyncValue, syncEffect, composer)
                val settingsForNotice: RiderSettings? = settingsState.value
                // Shows the notice from the latest settings, passing null while no settings are
                // present.
                SettingsNotice(settingsForNotice?.notice, composer, 0)
            }
        }
    }
}
