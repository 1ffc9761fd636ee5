/*
 * Holds many composable bodies in one Function2<Composer, Int, Unit> and picks one by the kind
 * value; each caller supplies up to three captured values. invoke switches on kind, checks whether
 * the body may be skipped, then casts arg1 to arg3 to the types that branch expects and emits UI
 * straight through the Composer. Branches share two patterns. Callbacks are cached in the slot
 * table and rebuilt only when the object they close over changes. Layout nodes are opened with
 * startReusableNode and closed with endNode around their children. The argument layout differs per
 * kind, so a constructor call must put each value where its branch casts it, or composition fails
 * with ClassCastException.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.address.AddressSheetContent
import app.address.SheetBodyContent
import app.address.VisibilityContent
import app.flow.StateStream
import app.fleet.FleetJoinViewModel
import app.fleet.ui.FleetJoinActions
import app.i18n.Translations
import app.localization.InputFieldState
import app.localization.translate
import app.manage.ManageActions
import app.manage.ManageArgs
import app.manage.ManageInteractor
import app.manage.model.ManageState
import app.navigation.NavigationHost
import app.navigation.SheetEntry
import app.palette.Palette
import app.payment.edit.EditPaymentState
import app.payment.form.PaymentFormState
import app.payment.ui.PaymentFieldItem
import app.screen.ContentScreenState
import app.screen.DoneScreenState
import app.screen.FailedScreenState
import app.screen.LoadingScreenState
import app.screen.ScreenState
import app.sheet.SheetController
import app.sheet.SheetInsets
import app.sheet.SheetOptions
import app.sheet.actions.SheetActions
import app.theme.ThemeLocals
import app.ui.bars.TopBar
import app.ui.content.SectionState
import app.ui.edit.EditActions
import app.ui.elements.InputField
import app.ui.elements.LoadingIndicator
import app.ui.elements.OtpInput
import app.ui.elements.ScrollEdgeShadow
import app.ui.elements.StyledText
import app.ui.elements.textSize
import app.ui.focus.FocusHandle
import app.ui.graphics.Colors
import app.ui.input.InputStyle
import app.ui.input.OtpColors
import app.ui.input.OtpState
import app.ui.insets.insetsPadding
import app.ui.keyboard.KeyboardCallbacks
import app.ui.keyboard.KeyboardConfig
import app.ui.lambda.ComposableContent
import app.ui.lambda.rememberContent
import app.ui.material.Divider
import app.ui.material.ModalSheet
import app.ui.material.ModalSheetProperties
import app.ui.material.ModalSheetState
import app.ui.screens.BottomSheetLayout
import app.ui.screens.EditPaymentMethod
import app.ui.screens.LoadingScreen
import app.ui.screens.PaymentForm
import app.ui.screens.ResultContent
import app.ui.screens.ResultDone
import app.ui.screens.ResultFailure
import app.ui.scroll.ScrollPosition
import app.ui.shape.roundedShape
import app.ui.sheet.BottomSheetState
import app.ui.slots.PlaceholderSlot
import app.ui.text.style.TextAlignment
import app.ui.text.weight.TextWeight
import app.ui.widgets.BottomSpacer
import app.ui.widgets.FaqList
import app.ui.widgets.HtmlContent
import app.ui.widgets.ItemList
import app.ui.widgets.LabeledSelector
import app.ui.widgets.ManageContent
import app.ui.widgets.collectState
import app.ui.widgets.rememberScrollPosition
import app.ui.widgets.verticalScrollable
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import tormevan.rider.data.taxi.InfoItem

/**
 * Composable lambda bodies selected by [kind]; [arg1], [arg2] and [arg3] hold the captured values.
 * Implements the composable signature `(Composer, Int) -> Unit`.
 */
class DispatchingComposeLambda private constructor(
    val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Dedicated overload for kind 8. It reorders its parameters so the section lands in arg1, the
     * scroll position in arg2 and the visibility state in arg3, which is exactly where branch 8
     * casts them.
     */
    constructor(visible: MutableState<*>, section: SectionState, scrollPosition: ScrollPosition) :
        this(8, section, scrollPosition, visible)

    /**
     * General overload with kind last; the three values are stored in the order given. Each branch
     * below fixes which type it expects in each slot, so passing a kind with the wrong argument
     * layout surfaces only as a ClassCastException when invoke runs.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) : this(kind, arg1, arg2, arg3)

    // The flag only selects this overload, which receives the last two captures in swapped order.
    constructor(arg1: Any?, arg3: Any?, arg2: Any?, kind: Int, swapped: Boolean) : this(kind, arg1, arg2, arg3)

    /**
     * Runs the body chosen by kind against the given Composer. Every branch tests only the low two
     * bits of changed before doing any work. Example: changed = 6 gives 6 and 3 = 2, so a skipping
     * composer jumps to the group end; changed = 1 gives 1, so the body runs. The unchecked casts
     * are needed because the captures are stored as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 13 select dedicated bodies; any other value, including a negative one, falls
        // through to the else branch that renders the manage screen.
        when (kind) {
            0 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 0 layout: arg1 is the view model, arg2 a one-argument callback passed
                // through to ItemList, and arg3 the MutableState holding the current selection.
                val viewModel = arg1 as ItemListViewModel
                // The replace group scopes the single remembered slot below, so rememberedValue
                // reads the reference stored on an earlier pass, or Composer.Empty on the first.
                composer.startReplaceGroup(5004770)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onItemClick = composer.rememberedValue()
                // The method reference is rebuilt only when a different view-model instance
                // arrives, so ItemList receives the identical callback across recompositions.
                if (viewModelChanged || onItemClick === Composer.Empty) {
                    onItemClick = viewModel::onListItemClick
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceGroup()
                // Reading the state value during composition subscribes this body to it, so a
                // selection change recomposes the lambda and hands ItemList the new value.
                val selection = (arg3 as MutableState<*>).value
                ItemList(
                    viewModel.listState,
                    onItemClick as (Int, Int?, String, String) -> Unit,
                    selection,
                    arg2 as Function1<*, *>,
                    composer,
                    0,
                )
            }

            1 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 1 layout: arg1 is the bottom-sheet state, arg2 the host activity, and arg3
                // the navigation host used by the sheet content.
                val activity = arg2 as AddressElementActivity
                val viewModel = AddressElementActivity.e(activity)
                composer.startReplaceGroup(582905322)
                val navigator = viewModel.navigator
                val navigatorChanged = composer.changedInstance(navigator)
                var onDismissed = composer.rememberedValue()
                // The dismiss callback is bound to whichever navigator the view model currently
                // exposes; a new navigator instance rebuilds it, otherwise the cached one is
                // reused.
                if (navigatorChanged || onDismissed === Composer.Empty) {
                    val dismiss: () -> Unit = navigator::dismiss
                    composer.updateRememberedValue(dismiss)
                    onDismissed = dismiss
                }
                composer.endReplaceGroup()
                val navigationHost = arg3 as NavigationHost
                // The sheet body is wrapped as remembered composable content built from the
                // navigation host and the activity, and BottomSheetLayout composes it inside the
                // sheet.
                val content = rememberContent(-1774571606, AddressSheetContent(navigationHost, activity, 1), composer)
                BottomSheetLayout(arg1 as BottomSheetState, null, onDismissed as () -> Unit, content, composer, 3080)
            }

            2 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 2 layout: arg1 is the sheet entry, whose options must be SheetOptions; arg2
                // is the controller and arg3 the modal sheet state.
                val entry = arg1 as SheetEntry
                val options = entry.options as SheetOptions
                val windowFlags = options.windowFlags
                // Only the window flags from the entry's options feed the sheet's window
                // properties.
                val properties = ModalSheetProperties(windowFlags)
                // The sheet is square-cornered and transparent, with the same clear color passed
                // to both sheet color arguments. Only the scrim is tinted, using the dark color at
                // 30 percent alpha.
                val shape = roundedShape(0)
                val sheetColor = Colors.clear
                val scrimColor = Colors.withAlpha(Colors.dark, 0.3f)
                composer.startReplaceGroup(-1633490746)
                val controller = arg2 as SheetController
                // The non-short-circuit or makes both comparisons run on every pass, so each
                // records the instance it saw. With ||, a changed controller would leave the entry
                // comparison uncalled on that pass.
                val invalid = composer.changedInstance(controller) or composer.changedInstance(entry)
                var onDismissRequest = composer.rememberedValue()
                if (invalid || onDismissRequest === Composer.Empty) {
                    // The dismiss handler captures both the controller and the entry, which is why
                    // a change in either one rebuilds it.
                    onDismissRequest = SheetActions(13, controller, entry)
                    composer.updateRememberedValue(onDismissRequest)
                }
                composer.endReplaceGroup()
                val insets = SheetInsets
                // The body content receives the same options that configured the window, together
                // with the entry and the controller.
                val content = rememberContent(-396317282, SheetBodyContent(entry, controller, options, 3), composer)
                ModalSheet(
                    onDismissRequest as () -> Unit, Modifier, arg3 as ModalSheetState, 0f, shape, sheetColor,
                    sheetColor, 0f, scrimColor, null, insets, properties, content, composer, 907739136, 384, 136,
                )
            }

            3 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 3 layout: arg1 is the label text, arg2 the change callback, and arg3 the
                // field item that supplies both the field and its validation.
                val item = arg3 as PaymentFieldItem
                val field = item.field
                val onChange = arg2 as Function1<*, *>
                LabeledSelector(arg1 as String, field, true, onChange, item.validation, null, composer, 384, 32)
            }

            4 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 4 layout: arg1 is the form state, arg2 the input style, and arg3 the focus
                // handle.
                val state = arg1 as PaymentFormState
                // The form is editable exactly when the state is not locked, so locking the state
                // disables input without a separate flag.
                PaymentForm(!state.isLocked, arg2 as InputStyle, state, arg3 as FocusHandle, composer, 3072)
            }

            5 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 5 renders the access-code entry. arg1 is the fleet-join view model, arg2
                // the State holding the InputFieldState, and arg3 the MutableState holding the
                // loaded Translations.
                val modifier = Modifier
                val horizontal = 12.dp
                // The column is inset 12dp on both sides and 22dp from the top, with no bottom
                // padding.
                val paddedModifier = modifier.padding(start = horizontal, top = 22.dp, end = horizontal)
                val alignment = Alignment.Start
                // The measure policy, key hash, composition locals and materialized modifier are
                // gathered before the node is opened, because they are written into it right after
                // it exists.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, paddedModifier)
                val factory = ComposeUiNode.Constructor
                // Opens a layout node. The first composition creates it from the factory; later
                // passes reuse the existing one. Everything emitted before the matching endNode
                // becomes a child of this column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These writes run on every pass, but Updater.set applies a value only on
                // insertion or when it differs from the stored one.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash follows the same rule by hand: it is written only on insertion or
                // when it differs from the remembered value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The placeholder comes from the translations held by arg3; reading that state
                // here recomposes the field when the translations change.
                val placeholder = translate(
                    (arg3 as MutableState<*>).value as Translations, "fleet.join.code.placeholder", composer,
                )
                val fieldState = arg2 as State<*>
                val text = (fieldState.value as InputFieldState).text
                // Two groups with the same key each guard one remembered callback; they stay
                // separate because they sit at different positions in the slot table.
                composer.startReplaceGroup(5004770)
                val viewModel = arg1 as FleetJoinViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var onValueChange = composer.rememberedValue()
                val empty = Composer.Empty
                if (viewModelChanged || onValueChange === empty) {
                    // Typing is routed straight to the view model's access-code handler through a
                    // cached method reference.
                    onValueChange = viewModel::onAccessCodeChange
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceGroup()
                val fieldModifier = modifier.fillMaxWidth()
                val keyboardConfig = KeyboardConfig(1, 1, 7, 114)
                composer.startReplaceGroup(5004770)
                val viewModelChangedAgain = composer.changedInstance(viewModel)
                var onDone = composer.rememberedValue()
                if (viewModelChangedAgain || onDone === empty) {
                    // The keyboard done action is a FleetJoinActions bound to the view model,
                    // rebuilt only when the view-model instance changes.
                    onDone = FleetJoinActions(5, viewModel)
                    composer.updateRememberedValue(onDone)
                }
                val onDoneAction = onDone as Function1<*, *>
                composer.endReplaceGroup()
                // Only the done callback is supplied; the other two callback slots are null.
                val keyboardCallbacks = KeyboardCallbacks(onDoneAction, null, null, 62)
                val isError = (fieldState.value as InputFieldState).hasError()
                InputField(
                    text, onValueChange as Function1<*, *>, fieldModifier, false, null, null,
                    rememberContent(-795595688, PlaceholderSlot(placeholder, 4), composer),
                    null, isError, null, keyboardConfig, keyboardCallbacks, false, 0, 0, null, null, composer,
                    12583296, 0, 1035128,
                )
                composer.startReplaceGroup(1355267153)
                // The error text lives in its own replace group, so it can appear or disappear
                // without disturbing the slots around it.
                if ((fieldState.value as InputFieldState).hasError()) {
                    val error = (fieldState.value as InputFieldState).error
                    val weight = TextWeight.emphasized
                    val fontSize = textSize(12)
                    val lineHeight = textSize(16)
                    // The message sits 4dp under the field in the palette's error color,
                    // emphasized, with textSize 12 on a textSize 16 line height.
                    StyledText(
                        error, modifier.padding(top = 4.dp), Palette.error, fontSize, weight, 0L, null, null,
                        lineHeight, 0, false, 0, null, null, composer, 199728, 6, 64464,
                    )
                }
                composer.endReplaceGroup()
                // Closes the column opened above; the field and the optional error text are its
                // children.
                composer.endNode()
            }

            6 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 6 layout: arg1 is the verification state type, arg2 the OTP state, and arg3
                // the focus handle. Input is disabled while that state reports loading.
                val enabled = !(arg1 as VerificationStateHolder.Type).isLoading
                val cellSpacing = 8f
                // The test tag lets UI tests locate the OTP field, which also gets 10dp of
                // vertical padding.
                val fieldModifier = Modifier.testTag("verification_otp_tag").padding(vertical = 10.dp)
                // The theme colors are read three times, once per OTP color.
                composer.startReplaceGroup(-443512897)
                val localColors = ThemeLocals.LocalColors
                val colors = composer.consume(localColors)
                composer.endReplaceGroup()
                val contentColor = colors.content
                composer.startReplaceGroup(-443512897)
                val outlineColors = composer.consume(localColors)
                composer.endReplaceGroup()
                val outlineColor = outlineColors.outline
                composer.startReplaceGroup(-443512897)
                val surfaceColors = composer.consume(localColors)
                composer.endReplaceGroup()
                val surfaceColor = surfaceColors.surface
                // The theme's content, outline and surface colors are passed to OtpColors in that
                // order.
                val otpColors = OtpColors(contentColor, outlineColor, surfaceColor)
                OtpInput(
                    enabled, arg2 as OtpState, fieldModifier, null, null, 0f, cellSpacing, " ", otpColors,
                    arg3 as FocusHandle, composer, 14156224, 56,
                )
            }

            7 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 7 layout: arg1 is the edit state, arg2 the input style, and arg3 the edit
                // actions.
                val state = arg1 as EditPaymentState
                // Whether removal is offered is derived from the state on each pass rather than
                // passed in.
                val canRemove = state.canRemove()
                EditPaymentMethod(state, arg2 as InputStyle, arg3 as EditActions, canRemove, null, composer, 512)
            }

            8 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 8 reads the visibility flag from arg3; the state's value must be a Boolean,
                // or the cast fails.
                val visible = (arg3 as MutableState<*>).value as Boolean
                val modifier = Modifier.fillMaxWidth()
                val section = arg1 as SectionState
                val scrollPosition = arg2 as ScrollPosition
                // AnimatedVisibility animates the section content in and out as the flag toggles.
                // The content is remembered together with the section and the scroll position it
                // shows.
                AnimatedVisibility(
                    visible, modifier, null, null, null,
                    rememberContent(1471340973, VisibilityContent(6, section, scrollPosition), composer),
                    composer, 196656, 28,
                )
            }

            9 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 9 renders the FAQ screen: arg1 is the Translations, arg2 the back action,
                // and arg3 the FAQ list, or null while it loads. It nests three nodes: an outer
                // column, a box, and a scrollable inner column.
                val modifier = Modifier
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                // The outer column holds the top bar followed by the box.
                val columnPolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                // The title is the translation for the subscription.faq key, and arg2 is the
                // navigation callback.
                TopBar(
                    null, translate(arg1 as Translations, "subscription.faq", composer), arg2 as () -> Unit, false,
                    null, composer, 24576, 37,
                )
                // The box stacks its children from the top start, so the edge shadow emitted after
                // the inner column is drawn over it.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = materializeModifier(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                // The scroll position is remembered at this level, outside the loading and list
                // groups, so it survives switching between them. It also drives the edge shadow
                // below.
                val scrollPosition = rememberScrollPosition(0, composer, 1)
                val horizontal = 24.dp
                // The inner column fills the box, scrolls vertically, applies insets padding, and
                // then adds 24dp on the left and right.
                val scrollModifier = insetsPadding(
                    verticalScrollable(Modifier.fillMaxSize(), scrollPosition, false, 14),
                ).padding(start = horizontal, end = horizontal)
                val innerPolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = materializeModifier(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    composer.updateRememberedValue(innerKeyHash)
                    composer.apply(innerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                // Null means the list has not arrived and shows the loading indicator; an empty
                // list is not null, so it goes to FaqList.
                val faqItems = arg3 as List<*>?
                if (faqItems == null) {
                    // Distinct group keys make the loading and list branches replace each other
                    // instead of sharing slots.
                    composer.startReplaceGroup(1394971676)
                    LoadingIndicator(0L, composer, 6, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1395041550)
                    FaqList(faqItems, composer, 0)
                    composer.endReplaceGroup()
                }
                // Closes the inner column, so the shadow below becomes a sibling inside the box
                // rather than a child of the list.
                composer.endNode()
                // The shadow's visibility follows whether the content can still scroll forward.
                ScrollEdgeShadow(scrollPosition.canScrollForward(), composer, 0)
                // Closes the box and then the outer column, in reverse order of opening; a missing
                // endNode would attach later content to the wrong parent.
                composer.endNode()
                composer.endNode()
            }

            10 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 10 is a generic column: arg1 is the padding, arg2 the vertical arrangement,
                // and arg3 the content placed inside.
                val paddedModifier = Modifier.padding(arg1 as PaddingValues)
                val alignment = Alignment.Start
                // Children are aligned to the start edge whatever arrangement is passed in.
                val measurePolicy = columnMeasurePolicy(arg2 as Arrangement.Vertical, alignment, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, paddedModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The content runs with the shared ColumnScopeInstance, so it can use
                // column-scoped modifiers. It is called before endNode, so everything it emits
                // becomes a child of this column.
                val scope = ColumnScopeInstance
                val contentChanged = 6
                (arg3 as ComposableContent).invoke(scope, composer, contentChanged)
                composer.endNode()
            }

            11 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 11 renders a list of info items: arg1 is the title text, arg2 the back
                // action, and arg3 the item list, or null while it loads.
                val modifier = Modifier
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start
                val columnPolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                // The top bar is the first child of the outer column, above either the loader or
                // the list.
                TopBar(null, arg1 as String, arg2 as () -> Unit, false, null, composer, 0, 53)
                val infoItems = arg3 as List<*>?
                if (infoItems == null) {
                    composer.startReplaceGroup(326624265)
                    LoadingIndicator(0L, composer, 6, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(326726906)
                    // Unlike kind 9, the scroll position is remembered inside the list group. It
                    // is forgotten whenever the list goes back to null, and a new one is
                    // remembered when the list returns.
                    val scrollModifier = verticalScrollable(
                        Modifier.fillMaxSize(), rememberScrollPosition(0, composer, 1), false, 14,
                    )
                    val padding = 24.dp
                    // The list column scrolls and gets 24dp of padding on every side plus insets
                    // padding.
                    val contentModifier = insetsPadding(
                        scrollModifier.padding(start = padding, top = padding, end = padding, bottom = padding),
                    )
                    val listPolicy = columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocals = composer.currentCompositionLocalMap
                    val listModifier = materializeModifier(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(listPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        composer.updateRememberedValue(listKeyHash)
                        composer.apply(listKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(listModifier, setModifier)
                    // The loop group, plus a per-item group around the optional divider, keep each
                    // item's slots in step even though the first item has no divider.
                    composer.startReplaceGroup(-639889496)
                    infoItems.forEachIndexed { index, element ->
                        val item = element as InfoItem
                        composer.startReplaceGroup(-639888474)
                        // Items after the first are separated by a divider.
                        if (index > 0) {
                            val verticalGap = 8.dp
                            val dividerModifier = modifier.fillMaxWidth().padding(top = verticalGap, bottom = verticalGap)
                            // Example: three items give two dividers, before the second and the
                            // third. Each divider fills the width with 8dp above and below.
                            Divider(0f, 6, 2, Palette.divider, composer, dividerModifier)
                        }
                        composer.endReplaceGroup()
                        // Each item is a title in the secondary color at textSize 12 on a 16 line
                        // height, followed by its value in the primary color at 15 on 20. Both use
                        // normal weight and the same alignment.
                        val title = item.title
                        val weight = TextWeight.normal
                        val titleSize = textSize(12)
                        val titleColor = Palette.secondaryText
                        val titleLineHeight = textSize(16)
                        StyledText(
                            title, null, titleColor, titleSize, weight, 0L, null, TextAlignment(3), titleLineHeight, 0,
                            false, 1, null, null, composer, 199680, 3078, 55762,
                        )
                        val valueSize = textSize(15)
                        val valueColor = Palette.primaryText
                        val valueLineHeight = textSize(20)
                        val textAlignment = TextAlignment(3)
                        StyledText(
                            item.value, null, valueColor, valueSize, weight, 0L, null, textAlignment, valueLineHeight, 0,
                            false, 1, null, null, composer, 199680, 3078, 55762,
                        )
                    }
                    // Closes, in reverse order of opening, the loop group, then the list column
                    // node, then the list branch group.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Closes the outer column in both the loading and the list cases.
                composer.endNode()
            }

            12 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 12 renders a result screen from the ScreenState in arg1. arg2 is the action
                // callback and arg3 a second callback used only for content. The column animates
                // its size as the state switches.
                val contentModifier = Modifier.animateContentSize()
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, contentModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val state = arg1 as ScreenState
                // Loading shows no bottom spacer; each of the other three states adds one after
                // its content.
                if (state is LoadingScreenState) {
                    composer.startReplaceGroup(-386614300)
                    LoadingScreen(null, composer, 0, 1)
                    composer.endReplaceGroup()
                } else {
                    val isContent = state is ContentScreenState
                    // arg2 is cast for all three non-loading states, including done, which never
                    // uses it.
                    val onAction = arg2 as Function1<*, *>
                    if (isContent) {
                        composer.startReplaceGroup(-386460075)
                        ResultContent(state as ContentScreenState, onAction, arg3 as Function1<*, *>, null, composer, 0)
                        BottomSpacer(0f, composer, 0, 1)
                        composer.endReplaceGroup()
                    } else if (state is FailedScreenState) {
                        composer.startReplaceGroup(-386049263)
                        ResultFailure(state, onAction, composer, 0)
                        BottomSpacer(0f, composer, 0, 1)
                        composer.endReplaceGroup()
                    } else {
                        // A ScreenState that matches none of the four handled types opens and
                        // closes an empty group, then throws NoWhenBranchMatchedException. Adding
                        // a ScreenState subtype therefore requires a branch here.
                        if (state !is DoneScreenState) {
                            composer.startReplaceGroup(-982304019)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-385666165)
                        ResultDone(state, null, composer, 0)
                        BottomSpacer(0f, composer, 0, 1)
                        composer.endReplaceGroup()
                    }
                }
                composer.endNode()
            }

            13 -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 13 shows a titled page of HTML in a plain column: arg1 is the title, arg2
                // the back action, and arg3 the HTML string.
                val modifier = Modifier
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                TopBar(null, arg1 as String, arg2 as () -> Unit, false, null, composer, 24576, 37)
                HtmlContent(arg3 as String, null, composer, 0, 2)
                composer.endNode()
            }

            else -> if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Any other kind renders the manage screen: arg1 is the interactor, arg2 the
                // manage arguments, and arg3 the hosting activity.
                composer.startReplaceGroup(-2084019447)
                val interactor = arg1 as ManageInteractor
                // This check uses changed, which compares by equality, while the other cached
                // values here use changedInstance, which compares by identity. An equal but new
                // interactor therefore keeps the existing stream.
                val interactorChanged = composer.changed(interactor)
                var stateStream = composer.rememberedValue()
                val empty = Composer.Empty
                if (interactorChanged || stateStream === empty) {
                    // The state flow is created once per interactor and cached, so recomposition
                    // does not start a new stream.
                    stateStream = interactor.stateFlow()
                    composer.updateRememberedValue(stateStream)
                }
                composer.endReplaceGroup()
                // Reading the collected value during composition recomposes this body whenever it
                // changes; the value must be a ManageState.
                val state = collectState(stateStream as StateStream, composer, 0).value as ManageState
                // Whether the screen is enabled is read from the configuration in the manage
                // arguments on every pass.
                val enabled = (arg2 as ManageArgs).configuration.isEnabled()
                composer.startReplaceGroup(-2084009574)
                val activity = arg3 as ManageActivity
                val activityChanged = composer.changedInstance(activity)
                var onDismiss = composer.rememberedValue()
                if (activityChanged || onDismiss === empty) {
                    // The dismiss handler is a ManageActions bound to the activity, rebuilt only
                    // for a new activity instance.
                    onDismiss = ManageActions(activity, 3)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                ManageContent(0f, 384, composer, state, onDismiss as () -> Unit, enabled, true)
            }
        }
    }
}
