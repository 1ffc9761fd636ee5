package app.home

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.bank.LazyInitializer
import app.forms.CallbackAdapter
import app.intercom.compose.CloseAction
import app.intercom.compose.GateState
import app.intercom.compose.StateControllerKt
import app.location.ui.LocationScreenLambda
import app.location.ui.ScreenActionReference
import app.map.DrawerSyncEffect
import app.map.HomeViewModel
import app.map.LifecycleCollector
import app.map.NotificationPermissionEffect
import app.map.ObserveStateEffect
import app.map.RefreshEffect
import app.map.ShowToastEffect
import app.payment2.ArrayViewModelHelpers
import app.reflect.FunctionMember
import app.ride.routes.BackPressHandler
import app.ride.routes.ClickableModifier
import app.ride.routes.FontSizeUnit
import app.ride.routes.ObserveState
import app.ride.routes.PermissionRequester
import app.ride.routes.TextBlock
import app.ui.compose.FlowListLambda
import app.ui.paint.VehicleImage
import chain.ModifierChain
import checks.Preconditions
import clip.ClipModifier
import kotlinx.coroutines.CoroutineScope
import extras.CreationExtrasDefaults
import factories.ViewModelFactories
import flowList.data.ControlFlowCategory
import graphics.ColorValue
import graphics.Graphics
import graphics.TintColorFilter
import helpers.NodeHelpers
import i18n.TranslatorLocals
import lambdas.ComposableLambdas
import layout.ArrangementConstants
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.RowLayout
import lifecycleowner.LifecycleOwnerLocal
import material.RippleFactory
import navigation.NavArguments
import androidx.navigation.NavController
import navigation.effects.HomeScreenLambda
import node.NodeSetters
import owners.ViewModelOwnerHelper
import restart.TextRestartLambda
import results.PermissionResultHandler
import tormevan.rider.data.app.ControlFlow
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.ComposerKt
import androidx.compose.runtime.MutableState
import settings.SettingsViewModel
import shadow.ShadowModifier
import shapes.RoundedCornerShapes
import text.FontWeights
import theme.ColorScheme
import theme.Palette
import theme.ThemeLocals
import translation.Translator
import ui.Alignment
import ui.ComposedModifier
import androidx.compose.ui.Modifier as Modifier2
import unnamed.DrawerContentLambda

fun FlowList(
    list: List<ControlFlow>,
    selected: ControlFlowCategory,
    onCategory: (ControlFlowCategory) -> Unit,
    onFlowSelect: (Any?) -> Unit,
    composer: Composer?,
    changed: Int
): Unit {
    val boxScope = androidx.compose.foundation.layout.b_2.a
    val currentComposer = composer as ComposerImpl
    currentComposer.startRestartGroup(-2038325507)
    val dirty = changed or
        (if (currentComposer.changedInstance(list)) 32 else 16) or
        (if (currentComposer.changed(selected.ordinal)) 256 else 128) or
        (if (currentComposer.changedInstance(onCategory)) 2048 else 1024)
    // The mask 0x2493 covers bit 0 (force) and every parameter slot. Skipping needs exactly 9362:
    // list 16, selected 128 and onCategory 1024 set by the checks above, plus 2 and 8192, which
    // only changed can supply.
    if ((dirty and 0x2493) == 9362 && currentComposer.isSkipping()) {
        currentComposer.skipToGroupEnd()
    } else {
        val translator = currentComposer.consume(TranslatorLocals.localTranslator) as Translator
        val modifier = Modifier2.companion
        val aligned = boxScope.a(modifier, Alignment.bottomCenter)
        // Below API 28 the shadow is drawn with an explicit shape
        val elevation = if (Build.VERSION.SDK_INT < 28) {
            val radius = 18f
            // Only the top two corners are rounded, matching the clip shape below, so the shadow
            // follows the clipped outline of the bar.
            ShadowModifier.shadow(modifier, 10f, RoundedCornerShapes.create(radius, radius, 0.0f, 0.0f, 12), 0L, 0L, 28)
        } else {
            ClickableModifier.elevated(14f)
        }
        val combined = aligned.then(elevation)
        val corner = 18f
        val barModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.a_2.b(
                ClickableModifier.styled(
                    ClipModifier.clip(combined, RoundedCornerShapes.create(corner, corner, 0.0f, 0.0f, 12))
                ),
                ColorValue.white,
                Graphics.rectangleShape
            ),
            1.0f
        )
        // The adapter is built on first composition only. Later recompositions reuse the stored
        // instance whatever onFlowSelect is passed.
        currentComposer.startReplaceGroup(5004770)
        var data = currentComposer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (data === empty) {
            data = CallbackAdapter(onFlowSelect, 4)
            currentComposer.updateRememberedValue(data)
        }
        val onPositioned = data as (Any?) -> Unit
        currentComposer.end(false)
        val rowModifier = androidx.compose.foundation.layout.a_2.q(
            LayoutModifiers.insetsPadding(androidx.compose.ui.layout.a_2.e(barModifier, onPositioned)),
            corner, 0.0f, corner, 0.0f, 10
        )
        val rowPolicy = RowLayout.rowMeasurePolicy(ArrangementConstants.start, Alignment.centerVertically, currentComposer, 0)
        val rowHash = currentComposer.compoundKeyHash
        val rowLocals = currentComposer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifier.materialize(currentComposer, rowModifier)
        val rowFactory = NodeSetters.nodeFactory
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(rowFactory)
        } else {
            currentComposer.useNode()
        }
        ComposerKt.updateNode(currentComposer, NodeSetters.setMeasurePolicy, rowPolicy)
        ComposerKt.updateNode(currentComposer, NodeSetters.setCompositionLocalMap, rowLocals)
        val rowSetHash = NodeSetters.setCompositeKeyHash
        // The key hash is written when the node is created or when the stored hash differs, and
        // skipped otherwise.
        if (currentComposer.inserting || currentComposer.rememberedValue() != rowHash) {
            NodeHelpers.applyCompositeKeyHash(rowHash, currentComposer, rowHash, rowSetHash)
        }
        ComposerKt.updateNode(currentComposer, NodeSetters.setModifier, rowMaterialized)
        currentComposer.startReplaceGroup(2044245302)
        // Categories are matched to flows by key with a linear scan. The first entry with an equal
        // key wins, and a flow with no matching key gets no item at all. Two flows with the same
        // key both show as selected together.
        for (flow in list) {
            var match: ControlFlowCategory? = null
            val categories = ControlFlowCategory.entries.iterator()
            while (categories.hasNext()) {
                val candidate = categories.next()
                if (candidate.key == flow.key) {
                    match = candidate
                    break
                }
            }
            val category = match
            // This group is opened for every flow, matched or not, so the slot layout stays
            // aligned from one iteration to the next.
            currentComposer.startReplaceGroup(2044248547)
            if (category != null) {
                currentComposer.startReplaceGroup(-1633490746)
                val title = flow.title
                // Translation is cached per item and redone only when the translator or the flow
                // title changes.
                val titleChanged = currentComposer.changed(translator) or currentComposer.changed(title)
                var label = currentComposer.rememberedValue()
                if (titleChanged || label === empty) {
                    label = translator.translate(title)
                    currentComposer.updateRememberedValue(label)
                }
                val text = label as String
                currentComposer.end(false)
                val isSelected = selected == category
                currentComposer.startReplaceGroup(2139225328)
                val iconColor: Long
                if (isSelected) {
                    currentComposer.startReplaceGroup(-1555553176)
                    val scheme = currentComposer.consume(ThemeLocals.localColorScheme) as ColorScheme
                    currentComposer.end(false)
                    iconColor = scheme.primary()
                } else {
                    iconColor = Palette.inactive
                }
                currentComposer.end(false)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Every item gets weight 1 with fill, so the row is split evenly. For example,
                // with four categories each item takes a quarter of the width.
                val weight = LayoutWeightElement(1.0f, true)
                currentComposer.startReplaceGroup(2139236033)
                // Only unselected items get a click handler. Tapping the current category never
                // calls onCategory.
                val clickModifier = if (!isSelected) {
                    currentComposer.startReplaceGroup(-1555553176)
                    val scheme = currentComposer.consume(ThemeLocals.localColorScheme) as ColorScheme
                    currentComposer.end(false)
                    val indication = RippleFactory.ripple(
                        false,
                        50f,
                        Graphics.compositeOver(ColorValue.withAlpha(scheme.primary(), 0.2f), ColorValue.white)
                    )
                    currentComposer.startReplaceGroup(-1633490746)
                    // 0x1c00 (7168) is the onCategory slot, bits 1024, 2048 and 4096. Reading
                    // exactly 2048 means the caller's lambda changed, so the click lambda is
                    // rebuilt.
                    val categoryChanged = (dirty and 0x1c00) == 2048
                    val clickChanged = currentComposer.changed(category.ordinal) or categoryChanged
                    var onClick = currentComposer.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        // The lambda captures this iteration's category. It is rebuilt only when
                        // that category's ordinal or onCategory changes.
                        onClick = { onCategory(category) }
                        currentComposer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    currentComposer.end(false)
                    ClickableModifier.clickable(modifier, null, indication, false, null, clickAction, 29)
                } else {
                    modifier
                }
                currentComposer.end(false)
                val itemModifier = ModifierChain.concat(weight, clickModifier)
                val itemAlignment = Alignment.centerHorizontally
                val columnPolicy = ColumnLayout.columnMeasurePolicy(ArrangementConstants.top, itemAlignment, currentComposer, 48)
                val columnHash = currentComposer.compoundKeyHash
                val columnLocals = currentComposer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifier.materialize(currentComposer, itemModifier)
                val columnFactory = NodeSetters.nodeFactory
                currentComposer.startReusableNode()
                if (currentComposer.inserting) {
                    currentComposer.createNode(columnFactory)
                } else {
                    currentComposer.useNode()
                }
                ComposerKt.updateNode(currentComposer, NodeSetters.setMeasurePolicy, columnPolicy)
                ComposerKt.updateNode(currentComposer, NodeSetters.setCompositionLocalMap, columnLocals)
                val columnSetHash = NodeSetters.setCompositeKeyHash
                if (currentComposer.inserting || currentComposer.rememberedValue() != columnHash) {
                    NodeHelpers.applyCompositeKeyHash(columnHash, currentComposer, columnHash, columnSetHash)
                }
                ComposerKt.updateNode(currentComposer, NodeSetters.setModifier, columnMaterialized)
                // The icon is 30 square with 19 of top padding, and its tint follows the selected
                // state.
                val iconModifier = androidx.compose.foundation.layout.d_2.p(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 19f, 0.0f, 0.0f, 13),
                    30f
                )
                val tint = TintColorFilter(iconColor, 5)
                VehicleImage.draw(flow.icon, iconModifier, null, null, tint, currentComposer, 432, 1784)
                val fontWeight = FontWeights.medium
                val fontSize = FontSizeUnit.sp(12)
                currentComposer.startReplaceGroup(770623233)
                val textColor: Long
                if (isSelected) {
                    currentComposer.startReplaceGroup(-1555553176)
                    val scheme = currentComposer.consume(ThemeLocals.localColorScheme) as ColorScheme
                    currentComposer.end(false)
                    textColor = scheme.primary()
                } else {
                    textColor = Palette.inactive
                }
                currentComposer.end(false)
                val lineHeight = FontSizeUnit.sp(16)
                TextBlock.text(
                    text,
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 6f, 0.0f, 4f, 5),
                    textColor,
                    fontSize,
                    fontWeight,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    1,
                    null,
                    null,
                    currentComposer,
                    199728,
                    3078,
                    56272
                )
                currentComposer.end(true)
            }
            currentComposer.end(false)
        }
        currentComposer.end(false)
        currentComposer.end(true)
    }
    // A null scope means nothing read here can trigger recomposition. Otherwise the block
    // recomposes with the same arguments and the original changed flags.
    val scope = currentComposer.endRestartGroup()
    if (scope != null) {
        scope.block = FlowListLambda(list, selected, onCategory, onFlowSelect, changed)
    }
}

fun HomeScreen(
    navController: NavController,
    backStackEntry: NavArguments,
    onEvent: (Any?) -> Unit,
    homeViewModel: HomeViewModel,
    settingsViewModel: SettingsViewModel?,
    composer: Composer?,
    changed: Int
): Unit {
    val currentComposer = composer as ComposerImpl
    currentComposer.startRestartGroup(290918694)
    var dirty: Int
    // Each parameter is compared only when the caller left its slot empty. Otherwise the caller's
    // bits are trusted as given.
    if ((changed and 6) == 0) {
        dirty = (if (currentComposer.changedInstance(navController)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (currentComposer.changedInstance(backStackEntry)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (currentComposer.changedInstance(onEvent)) 256 else 128)
    }
    // The homeViewModel slot is always marked "unchanged" (0x400), so a new instance never forces
    // recomposition by itself.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    val activeHomeViewModel: HomeViewModel
    val activeSettingsViewModel: SettingsViewModel?
    if ((((if ((changed and 0x6000) == 0) dirty or 0x2000 else dirty) and 0x2493) == 9362) && currentComposer.isSkipping()) {
        currentComposer.skipToGroupEnd()
        activeHomeViewModel = homeViewModel
        activeSettingsViewModel = settingsViewModel
    } else {
        currentComposer.startDefaults()
        // Bit 1 of changed means the caller already supplied resolved arguments. If defaults are
        // still valid, the passed view models are kept as they are.
        if ((changed and 1) != 0 && !currentComposer.isDefaultsInvalid()) {
            currentComposer.skipToGroupEnd()
            activeHomeViewModel = homeViewModel
            activeSettingsViewModel = settingsViewModel
        } else {
            // Otherwise both view models are resolved from the current ViewModelStoreOwner, and
            // the homeViewModel and settingsViewModel arguments are not used.
            currentComposer.startReplaceableGroup(1890788296)
            val homeOwner = ViewModelOwnerHelper.current(currentComposer)
            // Resolution needs a ViewModelStoreOwner in scope. Without one, composition fails
            // here.
            if (homeOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val homeFactory = ViewModelFactories.create(homeOwner, currentComposer)
            currentComposer.startReplaceableGroup(1729797275)
            // Owners with a default factory supply their own creation extras. All others get the
            // empty set.
            val homeExtras = if (homeOwner is HasDefaultViewModelProviderFactory) {
                homeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtrasDefaults.empty
            }
            val homeCreated = ArrayViewModelHelpers.createViewModelForClass(
                HomeViewModel::class.java, homeOwner, homeFactory, homeExtras, currentComposer
            )
            currentComposer.end(false)
            currentComposer.end(false)
            activeHomeViewModel = homeCreated as HomeViewModel
            currentComposer.startReplaceableGroup(1890788296)
            val settingsOwner = ViewModelOwnerHelper.current(currentComposer)
            if (settingsOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val settingsFactory = ViewModelFactories.create(settingsOwner, currentComposer)
            currentComposer.startReplaceableGroup(1729797275)
            val settingsExtras = if (settingsOwner is HasDefaultViewModelProviderFactory) {
                settingsOwner.defaultViewModelCreationExtras
            } else {
                CreationExtrasDefaults.empty
            }
            val settingsCreated = ArrayViewModelHelpers.createViewModelForClass(
                SettingsViewModel::class.java, settingsOwner, settingsFactory, settingsExtras, currentComposer
            )
            currentComposer.end(false)
            currentComposer.end(false)
            activeSettingsViewModel = settingsCreated as SettingsViewModel
        }
        currentComposer.endDefaults()
        currentComposer.startReplaceGroup(5004770)
        // The home entry is looked up again only when backStackEntry changes, and the cached
        // lookup is reused otherwise.
        val entryChanged = currentComposer.changed(backStackEntry)
        var data = currentComposer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (entryChanged || data === empty) {
            data = navController.getBackStackEntry("homeRoute")
            currentComposer.updateRememberedValue(data)
        }
        val homeEntry = data as NavArguments
        currentComposer.end(false)
        val controller = StateControllerKt.rememberController(currentComposer)
        val targetValue = controller.state.targetState.value as GateState
        val controllerState = controller.state
        val currentValue = controllerState.currentState.value as GateState
        currentComposer.startReplaceGroup(-1633490746)
        // The open flag is true while the drawer is open or heading to Open, so it stays true
        // through both animations. It is rebuilt only when either GateState ordinal changes, and
        // rebuilding replaces the state object.
        val gateChanged = currentComposer.changed(targetValue.ordinal) or currentComposer.changed(currentValue.ordinal)
        var openData = currentComposer.rememberedValue()
        val open = GateState.Open
        if (gateChanged || openData === empty) {
            openData = ComposerKt.mutableStateOf(
                (controllerState.targetState.value as GateState) == open ||
                    (controllerState.currentState.value as GateState) == open
            )
            currentComposer.updateRememberedValue(openData)
        }
        val drawerOpenState = openData as MutableState<Boolean>
        currentComposer.end(false)
        var scopeData = currentComposer.rememberedValue()
        if (scopeData === empty) {
            // The scope is created once and kept for as long as this composition slot lives.
            // Drawer and screen actions launch into it.
            scopeData = ComposerKt.createCoroutineScope(currentComposer)
            currentComposer.updateRememberedValue(scopeData)
        }
        val coroutineScope = scopeData as CoroutineScope
        val lifecycle = (currentComposer.consume(LifecycleOwnerLocal.localLifecycleOwner) as LifecycleOwner).lifecycle
        // An empty key array means the saved category is never reset by keys. It is restored from
        // saved state after recreation.
        val categoryKeys = arrayOf<Any>()
        currentComposer.startReplaceGroup(1849434622)
        var categoryInit = currentComposer.rememberedValue()
        if (categoryInit === empty) {
            categoryInit = LazyInitializer(16)
            currentComposer.updateRememberedValue(categoryInit)
        }
        val categoryInitializer = categoryInit as () -> Any?
        currentComposer.end(false)
        val categoryState = ObserveState.rememberSaveable(
            categoryKeys, null, categoryInitializer, currentComposer, 3072, 6
        ) as MutableState<ControlFlowCategory>
        val category = categoryState.value
        currentComposer.startReplaceGroup(-1633490746)
        val categoryChanged = currentComposer.changed(categoryState) or currentComposer.changedInstance(activeHomeViewModel)
        var observeData = currentComposer.rememberedValue()
        if (categoryChanged || observeData === empty) {
            observeData = ObserveStateEffect(categoryState, activeHomeViewModel, null)
            currentComposer.updateRememberedValue(observeData)
        }
        val observeEffect = observeData as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Keyed on the category value, so the observer restarts every time the selected category
        // changes.
        ComposerKt.launchedEffect(currentComposer, observeEffect, category)
        val promptKeys = arrayOf<Any>()
        currentComposer.startReplaceGroup(1849434622)
        var promptInit = currentComposer.rememberedValue()
        if (promptInit === empty) {
            promptInit = LazyInitializer(17)
            currentComposer.updateRememberedValue(promptInit)
        }
        val promptInitializer = promptInit as () -> Any?
        currentComposer.end(false)
        val notificationPromptState = ObserveState.rememberSaveable(
            promptKeys, null, promptInitializer, currentComposer, 3072, 6
        ) as MutableState<Boolean>
        StateControllerKt.host(
            ComposableLambdas.rememberLambda(
                -804998402,
                DrawerContentLambda(activeSettingsViewModel, coroutineScope, controller, categoryState, 1),
                currentComposer
            ),
            null,
            controller,
            false,
            ColorValue.withAlpha(Palette.scrim, 0.8f),
            drawerOpenState.value,
            ComposableLambdas.rememberLambda(
                1886975928,
                LocationScreenLambda(
                    activeHomeViewModel,
                    lifecycle,
                    categoryState,
                    navController,
                    backStackEntry,
                    onEvent,
                    homeEntry,
                    coroutineScope,
                    notificationPromptState
                ),
                currentComposer
            ),
            currentComposer,
            1572870
        )
        currentComposer.startReplaceGroup(-1746271574)
        val drawerChanged = currentComposer.changedInstance(activeHomeViewModel) or
            currentComposer.changed(drawerOpenState) or
            currentComposer.changed(controller)
        var drawerData = currentComposer.rememberedValue()
        if (drawerChanged || drawerData === empty) {
            drawerData = DrawerSyncEffect(activeHomeViewModel, drawerOpenState, controller, null)
            currentComposer.updateRememberedValue(drawerData)
        }
        val drawerEffect = drawerData as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Keyed on Unit, so this starts once when HomeScreen enters composition. A block rebuilt
        // on a later recomposition is not relaunched.
        ComposerKt.launchedEffect(currentComposer, drawerEffect, Unit)
        currentComposer.startReplaceGroup(400462843)
        // Back is intercepted only once the drawer has settled in Open. During the opening
        // animation, back presses go to whatever handler sits below.
        if ((controllerState.currentState.value as GateState) == open) {
            currentComposer.startReplaceGroup(-1633490746)
            val closeChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changed(controller)
            var closeData = currentComposer.rememberedValue()
            if (closeChanged || closeData === empty) {
                closeData = CloseAction(coroutineScope, controller, 1)
                currentComposer.updateRememberedValue(closeData)
            }
            val closeAction = closeData as () -> Unit
            currentComposer.end(false)
            BackPressHandler.register(false, closeAction, currentComposer, 0, 1)
        }
        currentComposer.end(false)
        currentComposer.startReplaceGroup(400469593)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, permissionState
        // is null and no request is set up.
        val permissionState = if (Build.VERSION.SDK_INT >= 33) {
            currentComposer.startReplaceGroup(5004770)
            val setChanged = currentComposer.changedInstance(activeHomeViewModel)
            var setData = currentComposer.rememberedValue()
            if (setChanged || setData === empty) {
                // Function references let the permission helper mark or clear the "never ask
                // again" flag on the home view model. They are rebuilt only when the view model
                // instance changes.
                val reference = ScreenActionReference(
                    0,
                    activeHomeViewModel,
                    HomeViewModel::class.java,
                    "setNeverAskAgainPostNotificationPermission",
                    "setNeverAskAgainPostNotificationPermission()V",
                    0,
                    8
                )
                currentComposer.updateRememberedValue(reference)
                setData = reference
            }
            val setMember = setData as FunctionMember
            currentComposer.end(false)
            val setNeverAskAgain = setMember as () -> Unit
            currentComposer.startReplaceGroup(5004770)
            val resetChanged = currentComposer.changedInstance(activeHomeViewModel)
            var resetData = currentComposer.rememberedValue()
            if (resetChanged || resetData === empty) {
                val reference = ScreenActionReference(
                    0,
                    activeHomeViewModel,
                    HomeViewModel::class.java,
                    "resetNeverAskAgainPostNotificationPermission",
                    "resetNeverAskAgainPostNotificationPermission()V",
                    0,
                    9
                )
                currentComposer.updateRememberedValue(reference)
                resetData = reference
            }
            val resetMember = resetData as FunctionMember
            currentComposer.end(false)
            val resetNeverAskAgain = resetMember as () -> Unit
            currentComposer.startReplaceGroup(1849434622)
            var handlerData = currentComposer.rememberedValue()
            if (handlerData === empty) {
                handlerData = PermissionResultHandler(12)
                currentComposer.updateRememberedValue(handlerData)
            }
            val resultHandler = handlerData as (Any?) -> Unit
            currentComposer.end(false)
            PermissionRequester.rememberPermission(
                "android.permission.POST_NOTIFICATIONS",
                setNeverAskAgain,
                resetNeverAskAgain,
                resultHandler,
                currentComposer,
                3078
            )
        } else {
            null
        }
        currentComposer.end(false)
        val requestKeys = arrayOf<Any>()
        currentComposer.startReplaceGroup(1849434622)
        var requestInit = currentComposer.rememberedValue()
        if (requestInit === empty) {
            requestInit = LazyInitializer(18)
            currentComposer.updateRememberedValue(requestInit)
        }
        val requestInitializer = requestInit as () -> Any?
        currentComposer.end(false)
        val permissionRequestState = ObserveState.rememberSaveable(
            requestKeys, null, requestInitializer, currentComposer, 3072, 6
        ) as MutableState<*>
        val promptValue = notificationPromptState.value
        currentComposer.startReplaceGroup(-1224400529)
        val permissionChanged = currentComposer.changed(permissionState) or
            currentComposer.changed(notificationPromptState) or
            currentComposer.changedInstance(activeHomeViewModel) or
            currentComposer.changed(permissionRequestState)
        var permissionData = currentComposer.rememberedValue()
        if (permissionChanged || permissionData === empty) {
            val effect = NotificationPermissionEffect(
                permissionState, activeHomeViewModel, notificationPromptState, permissionRequestState, null
            )
            currentComposer.updateRememberedValue(effect)
            permissionData = effect
        }
        val permissionEffect = permissionData as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Restarts whenever the permission state object or the prompt flag changes. Flipping the
        // prompt flag re-runs the permission flow.
        ComposerKt.launchedEffectWithKeys(permissionState, promptValue, permissionEffect, currentComposer)
        currentComposer.startReplaceGroup(-1633490746)
        val lifecycleChanged = currentComposer.changedInstance(lifecycle) or currentComposer.changedInstance(activeHomeViewModel)
        var lifecycleData = currentComposer.rememberedValue()
        if (lifecycleChanged || lifecycleData === empty) {
            lifecycleData = LifecycleCollector(lifecycle, activeHomeViewModel, null)
            currentComposer.updateRememberedValue(lifecycleData)
        }
        val lifecycleEffect = lifecycleData as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Keyed on the lifecycle, so a new LifecycleOwner restarts collection.
        ComposerKt.launchedEffect(currentComposer, lifecycleEffect, lifecycle)
        currentComposer.startReplaceGroup(5004770)
        val refreshChanged = currentComposer.changedInstance(activeHomeViewModel)
        var refreshData = currentComposer.rememberedValue()
        if (refreshChanged || refreshData === empty) {
            refreshData = RefreshEffect(activeHomeViewModel, null)
            currentComposer.updateRememberedValue(refreshData)
        }
        val refreshEffect = refreshData as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Same as the drawer effect: keyed on Unit, it runs once per entry into composition.
        ComposerKt.launchedEffect(currentComposer, refreshEffect, Unit)
    }
    val scope = currentComposer.endRestartGroup()
    if (scope != null) {
        // The restart block carries the resolved view models, so a recomposition started from here
        // reuses the same instances.
        scope.block = HomeScreenLambda(
            navController, backStackEntry, onEvent, activeHomeViewModel, activeSettingsViewModel, changed
        )
    }
}

fun ShowToast(text: String, composer: Composer?, changed: Int): Unit {
    val currentComposer = composer as ComposerImpl
    currentComposer.startRestartGroup(-1198321012)
    val dirty = (if (currentComposer.changed(text)) 4 else 2) or changed
    // The low bits say the text is unchanged and no recomposition was forced, so the toast effect
    // is left as is.
    if ((dirty and 3) == 2 && currentComposer.isSkipping()) {
        currentComposer.skipToGroupEnd()
    } else {
        val context = currentComposer.consume(LocalContext) as Context
        currentComposer.startReplaceGroup(-1633490746)
        // A masked value of exactly 4 means the caller reported the text as changed.
        val invalid = ((dirty and 0xe) == 4) or currentComposer.changedInstance(context)
        var data = currentComposer.rememberedValue()
        if (invalid || data === ComposerDefaults.empty) {
            data = ShowToastEffect(context, text, null)
            currentComposer.updateRememberedValue(data)
        }
        val toastEffect = data as suspend CoroutineScope.() -> Unit
        currentComposer.end(false)
        // Keyed on text, so a toast shows when the text changes. Recomposing with the same text
        // shows nothing new.
        ComposerKt.launchedEffect(currentComposer, toastEffect, text)
    }
    val scope = currentComposer.endRestartGroup()
    if (scope != null) {
        scope.block = TextRestartLambda(text, changed, 11)
    }
}
