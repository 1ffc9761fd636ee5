/*
 * Provides four composable bodies in one class: a ride history list, a fleet list, a screen
 * scaffold and an overlay host. The constructor that is used fixes kind, which selects the branch
 * invoke runs. Every constructor stores its six arguments in the same untyped fields, and invoke
 * casts them back according to kind, so a field's meaning depends on the branch. Layout nodes are
 * emitted by hand: start a reusable node, create or reuse it, write measure policy, locals, key
 * hash and modifier, emit children, then end it. Each start must be matched by an end in reverse
 * order, and invoke returns Unit in every branch.
 */
package app.ridehistory

import androidx.compose.foundation.layout.LayoutWeightElement
import appbar.AppTopBar
import appcore.Dimens
import callbacks.ClickCallback
import checks.Preconditions
import components.ScreenEffects
import components.ScrollStates
import composablelambda.ComposableLambdas
import composables.BodySlot
import composekeys.GroupKeys
import content.StateContent
import functions.ActionCallback
import functions.EffectBlock
import handlers.ItemHandler
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.WindowInsetsAccess
import lazylist.ListState
import lazylist.ListStates
import localization.Localization
import main.MainViewModel
import androidx.navigation.NavController
import node.ComposeNode
import overlay.OverlayRoute
import overlayhost.OverlayHost
import overlayhost.OverlayOptions
import pager.ItemSnapshot
import pagingcompose.PagingItemsCollector
import platform.CompositionLocals
import tormevan.rider.data.user.Fleet
import ridelist.ItemsBuilder
import routing.Router
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Composers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.Updater
import scaffold.ScreenScaffold
import screens.HistoryState
import scrolling.ScrollState
import slots.ContentSlot
import translations.Translations
import ui.ItemFlow
import uicore.Alignments
import uicore.ComposedModifiers
import uicore.ModifierCompanion
import units.Density
import widgets.LazyListView
import widgets.ListRow
import widgets.PrimaryButton
import widgets.ScrollIndicator

/** Two-argument composable lambdas used by the ride history and fleet screens. */
class RideHistoryScreenLambda : EffectBlock {
    /**
     * Selects the branch of invoke. The constructors set it to 0 through 3, and as a val it never
     * changes afterwards.
     */
    @JvmField val kind: Int
    /**
     * owner holds Translations for kinds 0 and 1, a ScrollState for kind 2 and a MainViewModel for
     * kind 3. The other fields are reused in the same per-kind way, so read a field only through
     * the cast its own branch applies.
     */
    @JvmField val owner: Any?
    @JvmField val source: Any?
    @JvmField val callback: Any?
    @JvmField val handler: Any?
    @JvmField val action: Any?
    @JvmField val extra: Any?

    constructor(
        owner: ScrollState?,
        source: HistoryState?,
        callback: ActionCallback?,
        handler: ItemHandler?,
        action: ActionCallback?,
        extra: ActionCallback?,
    ) {
        // Builds the scaffold variant. The kind 2 branch pairs source (the HistoryState) with
        // callback in the header slot, and gives handler, action and extra to the body slot.
        kind = 2
        this.owner = owner
        this.source = source
        this.callback = callback
        this.handler = handler
        this.action = action
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        // Sentinel that rememberedValue returns when a slot holds nothing yet; the remember blocks
        // below compare against it by identity.
        val empty = Composers.Empty
        return when (kind) {
            // Ride history: top bar above a paged list
            0 -> {
                val composer = composerArg as Composer
                // The group is skipped only when the low two flag bits equal 2 and the composer
                // may skip. For example, flags 6 gives 6 and 3 = 2, so it can skip, while flags 7
                // gives 3, so the body always runs.
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = ModifierCompanion.Instance
                // Outer column that stacks the top bar above the box holding the list.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, modifierCompanion)
                val constructor = ComposeNode.Constructor
                composerImpl.startReusableNode()
                // createNode runs only while inserting. On later compositions useNode attaches to
                // the existing node, so the setters below are what bring it up to date.
                if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
                val setMeasurePolicy = ComposeNode.SetMeasurePolicy
                Updater.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = ComposeNode.SetCompositionLocals
                Updater.set(composer, setLocals, localMap)
                val setKeyHash = ComposeNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupKeys.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = ComposeNode.SetModifier
                Updater.set(composer, setModifier, materialized)
                // The same Translations are used for the bar title and are later captured by the
                // item builder.
                val translations = owner as Translations?
                AppTopBar.show(
                    null,
                    Localization.text(translations, "menu.ride.history", composer),
                    callback as ActionCallback?,
                    false,
                    null,
                    composer,
                    0,
                    53,
                )
                // The returned holder's snapshotState is read just below to choose how the list
                // state is remembered.
                val pagingItems = PagingItemsCollector.collect(source as ItemFlow?, composer)
                // Separate group around the density and inset reads; it is closed right after the
                // conversion, before the list-state group opens.
                composerImpl.startReplaceGroup(-676034614)
                val localDensity = CompositionLocals.LocalDensity
                val density = composerImpl.consume(localDensity) as Density
                val insets = WindowInsetsAccess.current(composer)
                composerImpl.consume(localDensity)
                // The bottom navigation bar inset, read in pixels, is converted to dp with the
                // current density and later added into the list's padding.
                val bottomInset = density.toDp(insets.navigationBars.currentValue().bottom)
                composerImpl.end(false)
                composerImpl.startReplaceGroup(1160006263)
                val listState: ListState
                // An empty snapshot gets a fresh list state keyed on the paging items
                if ((pagingItems.snapshotState.value as ItemSnapshot).size() == 0) {
                    // Each branch sits in its own replace group with its own key, so switching
                    // between an empty and a non-empty snapshot replaces the remembered state
                    // rather than sharing it.
                    composerImpl.startReplaceGroup(440150117)
                    composerImpl.startReplaceGroup(5004770)
                    val itemsChanged = composerImpl.changed(pagingItems)
                    var remembered = composerImpl.rememberedValue()
                    if (itemsChanged || remembered === empty) {
                        remembered = ListState(0, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    listState = remembered as ListState
                    composerImpl.end(false)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1925459698)
                    // A non-empty snapshot takes a list state kept across recompositions by
                    // ListStates.remember.
                    listState = ListStates.remember(0, 0, 3, composerImpl)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                // Box that holds the list and, after it, the scroll indicator.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composerImpl.compositeKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, modifierCompanion)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
                Updater.set(composer, setMeasurePolicy, boxPolicy)
                Updater.set(composer, setLocals, boxLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    GroupKeys.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                Updater.set(composer, setModifier, boxModifier)
                // topSpacing is used twice: as the second number given when building listModifier,
                // and added to bottomInset for the fourth number of contentPadding. For example, a
                // 24 dp bar inset gives 8 + 24 = 32.
                val topSpacing = 8f
                val contentPadding =
                    androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 0.0f, topSpacing + bottomInset, 5)
                val listModifier =
                    androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                composerImpl.startReplaceGroup(-1224400529)
                // The item builder is rebuilt only when pagingItems or translations is a different
                // instance, or the handler, action or title has changed. Otherwise LazyListView
                // receives the same content lambda again.
                val pagingChanged = composerImpl.changedInstance(pagingItems)
                val onItemClick = handler as Function1<Any?, Any?>?
                val changedWithHandler =
                    pagingChanged or composerImpl.changed(onItemClick) or composerImpl.changedInstance(translations)
                val secondaryAction = action as ActionCallback?
                val changedWithAction = changedWithHandler or composerImpl.changed(secondaryAction)
                val title = extra as String?
                val changedWithTitle = changedWithAction or composerImpl.changed(title)
                var content = composerImpl.rememberedValue()
                if (changedWithTitle || content === empty) {
                    val itemsBuilder = ItemsBuilder(pagingItems, onItemClick, translations, secondaryAction, title, 1)
                    composerImpl.updateRememberedValue(itemsBuilder)
                    content = itemsBuilder
                }
                val listContent = content as Function1<Any?, Any?>
                composerImpl.end(false)
                // listState is shared with the indicator below, which is given whether this list
                // is scrolled.
                LazyListView.show(
                    listModifier, listState, contentPadding, null, null, null, false, null, listContent,
                    composer, 6, 504,
                )
                ScrollIndicator.show(listState.isScrolled(), composer, 0)
                // The first end closes the box and the second closes the outer column; dropping or
                // swapping either would unbalance the node stack.
                composerImpl.end(true)
                composerImpl.end(true)
                Unit
            }

            // Fleet list: top bar, fleet rows and a join-with-code button
            1 -> {
                val composer = composerArg as Composer
                // Same skip rule as the ride history branch.
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierCompanion = ModifierCompanion.Instance
                val verticalArrangement = Arrangements.Top
                val horizontalAlignment = Alignments.Start
                val columnPolicy =
                    ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, modifierCompanion)
                val constructor = ComposeNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
                val setMeasurePolicy = ComposeNode.SetMeasurePolicy
                Updater.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = ComposeNode.SetCompositionLocals
                Updater.set(composer, setLocals, localMap)
                val setKeyHash = ComposeNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupKeys.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = ComposeNode.SetModifier
                Updater.set(composer, setModifier, materialized)
                // The title comes from the menu.fleet key, and callback goes to the bar exactly as
                // in the ride history branch.
                val translations = owner as Translations?
                AppTopBar.show(
                    null,
                    Localization.text(translations, "menu.fleet", composer),
                    callback as ActionCallback?,
                    false,
                    null,
                    composer,
                    0,
                    53,
                )
                // This group is started and ended whether or not fleets and selectedId are
                // present, so if either is null only the top bar is shown and the group stays
                // empty.
                composerImpl.startReplaceGroup(73917168)
                val fleets = source as List<*>?
                if (fleets != null) {
                    // The selected id comes from extra and is handed to every row's trailing
                    // content together with that row's fleet.
                    val selectedId = extra as Int?
                    if (selectedId != null) {
                        // Box holding the scrolling column and, after it, the scroll indicator; it
                        // is closed after the indicator.
                        val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
                        val boxKeyHash = composerImpl.compositeKeyHash
                        val boxLocalMap = composerImpl.currentCompositionLocalMap()
                        val boxModifier = ComposedModifiers.materialize(composer, modifierCompanion)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
                        Updater.set(composer, setMeasurePolicy, boxPolicy)
                        Updater.set(composer, setLocals, boxLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                            GroupKeys.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        Updater.set(composer, setModifier, boxModifier)
                        // Remembered scroll state shared by the vertical scroll modifier and the
                        // scroll indicator.
                        val scrollState = ScrollStates.remember(0, composer, 1)
                        val scrollModifier = LayoutHelpers.applyInsets(
                            ScrollStates.verticalScroll(
                                androidx.compose.foundation.layout.d_2.c,
                                scrollState,
                                false,
                                14,
                            ),
                        )
                        // The inner column reuses the outer column's arrangement and alignment but
                        // takes the scrolling modifier.
                        val innerPolicy =
                            ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                        val innerKeyHash = composerImpl.compositeKeyHash
                        val innerLocalMap = composerImpl.currentCompositionLocalMap()
                        val innerModifier = ComposedModifiers.materialize(composer, scrollModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
                        Updater.set(composer, setMeasurePolicy, innerPolicy)
                        Updater.set(composer, setLocals, innerLocalMap)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                            GroupKeys.updateKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        Updater.set(composer, setModifier, innerModifier)
                        // A spacer built with the value 30 comes before the first fleet row.
                        LayoutHelpers.spacer(
                            composer,
                            androidx.compose.foundation.layout.d_2.g(modifierCompanion, 30f),
                        )
                        // One group wraps every row, so the number of fleets can change between
                        // compositions without shifting the groups that follow.
                        composerImpl.startReplaceGroup(1350637208)
                        for (fleet in fleets as List<Fleet>) {
                            val fleetName = fleet.name
                            // Per-row group for one remembered click callback. It is rebuilt when
                            // the handler changes or the fleet is a different instance, so a fresh
                            // list of new Fleet objects rebuilds every callback even if their
                            // contents match.
                            composerImpl.startReplaceGroup(-1633490746)
                            val onFleetClick = handler as Function1<Any?, Any?>?
                            val changed = composerImpl.changed(onFleetClick) or composerImpl.changedInstance(fleet)
                            var remembered = composerImpl.rememberedValue()
                            if (changed || remembered === empty) {
                                remembered = ClickCallback(26, onFleetClick, fleet)
                                composerImpl.updateRememberedValue(remembered)
                            }
                            val onClick = remembered as ActionCallback
                            composerImpl.end(false)
                            // Each row shows fleet.name with its remembered click callback and
                            // trailing content built from ContentSlot with the fleet and
                            // selectedId.
                            ListRow.show(
                                fleetName, 0L, onClick, false, false,
                                ComposableLambdas.create(1936595207, ContentSlot(9, fleet, selectedId), composer),
                                null, 0L, null, 0L, null, composer, 196608, 0, 4058,
                            )
                        }
                        composerImpl.end(false)
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // A spacer with weight 1 and fill true sits between the rows and the join
                        // button.
                        LayoutHelpers.spacer(composer, LayoutWeightElement(1.0f, true))
                        // The button label comes from the fleet.join.with.code key, and action is
                        // the button's click callback.
                        val joinLabel = Localization.text(translations, "fleet.join.with.code", composer)
                        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                        val horizontalPadding = 24f
                        val buttonModifier = androidx.compose.foundation.layout.a_2.p(
                            fullWidth,
                            horizontalPadding,
                            horizontalPadding,
                            horizontalPadding,
                            Dimens.BottomPadding,
                        )
                        PrimaryButton.show(
                            action as ActionCallback?, buttonModifier, false, null, null, null, null, false,
                            joinLabel, 0.0f, false, false, null, null, 0L, null, null, false, 0L, 0,
                            composer, 0, 0, 0, 2096636,
                        )
                        // Closes the inner scrolling column. The indicator is then emitted in the
                        // box, and the next end closes the box.
                        composerImpl.end(true)
                        ScrollIndicator.show(scrollState.isScrolled(), composer, 0)
                        composerImpl.end(true)
                    }
                }
                // Closes the fleet group started before the null checks, then the outer column.
                composerImpl.end(false)
                composerImpl.end(true)
                Unit
            }

            // Scaffold with a header slot and a body slot
            2 -> {
                val composer = composerArg as Composer
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The header slot is a ContentSlot over the state and callback, and the body slot
                // is a BodySlot over the state, handler, action and extra. owner is passed to the
                // scaffold as its ScrollState.
                val onBack = callback as ActionCallback?
                val state = source as HistoryState?
                val header = ComposableLambdas.create(-430365911, ContentSlot(24, state, onBack), composer)
                val itemHandler = handler as ItemHandler?
                val primaryAction = action as ActionCallback?
                val secondaryAction = extra as ActionCallback?
                ScreenScaffold.show(
                    header,
                    ComposableLambdas.create(
                        1449160712,
                        BodySlot(state, itemHandler, primaryAction, secondaryAction, 4),
                        composer,
                    ),
                    null,
                    owner as ScrollState?,
                    composer,
                    54,
                    4,
                )
                Unit
            }

            // Overlay host driven by a state holding a route and its options
            else -> {
                val composer = composerArg as Composer
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // callback must hold a MutableState whose value is a Pair of route and options;
                // any other value fails these casts. Because both halves come from one state,
                // assigning a new Pair updates route and options together.
                val pairState: State = callback as MutableState
                val route = (pairState.value as Pair<*, *>).first as OverlayRoute?
                val options = (pairState.value as Pair<*, *>).second as OverlayOptions?
                val sheetState = extra as MutableState?
                val viewModel = owner as MainViewModel
                val navController = action as NavController?
                val router = source as Router?
                val contentState = handler as MutableState?
                OverlayHost.show(
                    route,
                    options,
                    ComposableLambdas.create(
                        -2005903680,
                        StateContent(navController, router, contentState, sheetState, viewModel, 7),
                        composer,
                    ),
                    composer,
                    384,
                )
                // Observes viewModel.messages inside this composition. owner must be non-null
                // here, because the non-null MainViewModel cast above throws on null.
                ScreenEffects.observe(viewModel.messages, composer, 8)
                Unit
            }
        }
    }

    /**
     * Overlay host variant (kind 3). callback is the route-and-options state, extra the sheet
     * state and handler the content state, all handed with action and source to the StateContent
     * lambda.
     */
    constructor(
        owner: MainViewModel?,
        callback: MutableState?,
        action: NavController?,
        source: Router?,
        handler: MutableState?,
        extra: MutableState?,
    ) {
        kind = 3
        this.owner = owner
        this.callback = callback
        this.action = action
        this.source = source
        this.handler = handler
        this.extra = extra
    }

    /**
     * Fleet list variant (kind 1). source is the fleet list, extra the selected id and handler the
     * per-fleet click function. A null source or extra leaves only the top bar.
     */
    constructor(
        owner: Translations?,
        callback: ActionCallback?,
        source: List<*>?,
        extra: Int?,
        action: ActionCallback?,
        handler: Function1<*, *>?,
    ) {
        kind = 1
        this.owner = owner
        this.callback = callback
        this.source = source
        this.extra = extra
        this.action = action
        this.handler = handler
    }

    /**
     * Ride history variant (kind 0). source is the paged item flow, handler the item click
     * function, and action and extra the callback and title given to the item builder.
     */
    constructor(
        owner: Translations?,
        callback: ActionCallback?,
        source: ItemFlow?,
        handler: Function1<*, *>?,
        action: ActionCallback?,
        extra: String?,
    ) {
        kind = 0
        this.owner = owner
        this.callback = callback
        this.source = source
        this.handler = handler
        this.action = action
        this.extra = extra
    }
}
