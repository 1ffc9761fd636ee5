/*
 * Supplies a two-argument composable body whose layout is chosen by kind: a tagged button, a
 * scrolling account list, a focusable field with an optional second field, a navigation host with
 * messages, a subscription list, a navigation scaffold, a questionnaire screen, or a header with
 * an overlay. The five captured values are cast to whatever that kind needs, so a kind paired with
 * the wrong values fails at a cast. Nodes opened with c0() are closed by p(true), and groups
 * opened with Y(...) are closed by p(false), in strictly nested order. Remembered lambdas come
 * from M() and are stored with j0 only when their keys change.
 */
package app.intercom.ui

import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ride.routes.CorporateAccountRows
import app.ride.routes.Loaders
import app.ride.routes.MenuRows
import app.ride.routes.MessageHosts
import app.ride.routes.ScrollDividers
import app.ride.routes.Separators
import app.ride.routes.Subscriptions
import app.ride.routes.TextFields
import app.ride.routes.TopBars
import bars.AppBars
import callbacks.ItemClickLambda
import corporate.CorporateComposables
import corporate.CorporateMethodLambda
import focus.FocusChangeLambda
import forms.FieldState
import forms.FieldValue
import forms.FormFields
import lambdas.DisposableLambda
import lambdas.PairArgLambda
import lambdas.ScopedContentLambda
import lambdas.TripleArgLambda
import messages.MessageState
import navigation.NavScaffolds
import options.FormOptions
import overlay.OverlayLocals
import overlay.OverlayState
import questionnaire.QuestionnaireViewModel
import tormevan.rider.data.payment.CorporateAccountsResponse
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.user.QuestionnaireResponse
import screens.NavigationHosts
import screens.QuestionnaireContent
import semantics.SemanticsLambda
import strings.StringResolver
import subscriptions.SubscriptionListLambda
import text.Translations
import theme.AppColors
import theme.AppShapes
import theme.AppTheme

@Suppress("UNCHECKED_CAST")
class ScreenContentFunction2(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val state: Any?,
    @JvmField val label: Any?,
    @JvmField val onAction: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        val modifierCompanion = Q0.o_2.a
        val empty = E0.l.a
        val composer = param1 as androidx.compose.runtime.Composer
        // Worked mask: param2 = 2 or 6 gives 2, so when C() is true only S() runs and nothing else
        // is emitted. param2 = 3 gives 3 and goes on to the kind switch.
        if (((param2 as Number).toInt() and 3) == 2 && (composer as E0.q_2).C()) {
            composer.S()
            return Unit
        }
        val composerImpl = composer as E0.q_2
        when (kind) {
            0 -> {
                val measurePolicy = g0.q_2.d(Q0.c_2.a, false)
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                // primary is the caller's modifier for the outer box, cast to Q0.r_2 or null.
                val materialized = Q0.a_2.c(composer, primary as Q0.r_2?)
                val factory = p1.j_2.b
                // Box layout node
                composerImpl.c0()
                // O picks between creating the node from factory through l() and calling m0(). The
                // setters that follow run in both cases.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composer, p1.j_2.f, measurePolicy)
                E0.c_2.F(composer, p1.j_2.e, localMap)
                val setHash = p1.j_2.g
                // The hash setter runs only when O is true or the value from M() no longer equals
                // the P read before c0().
                if (composerImpl.O || composerImpl.M() != hash) {
                    H.h_2.o(hash, composerImpl, hash, setHash)
                }
                E0.c_2.F(composer, p1.j_2.d, materialized)
                // The button modifier chain sets the height to AppTheme.buttonHeight, then width
                // fraction 1.0f, then the PrimaryButtonTag string. Anything that looks the button
                // up by that string depends on the exact text.
                val buttonModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.g(modifierCompanion, AppTheme.buttonHeight), 1.0f,
                    ),
                    "PrimaryButtonTag",
                )
                val buttonState = state as ButtonState?
                val enabled = buttonState == ButtonState.Enabled
                val zero = 0f
                // All five elevation values are 0f.
                val elevation = v0.F_2.b(zero, zero, zero, zero, zero, composer, 28086, 0)
                // Each theme read is wrapped in its own Y(...) and the p(false) right after it.
                // Keep each pair together when moving a read.
                composerImpl.Y(-1165442303)
                val shapes = composerImpl.k(AppTheme.LocalShapes) as AppShapes
                composerImpl.p(false)
                val shape = shapes.button
                composerImpl.Y(-443512897)
                val localColors = AppTheme.LocalColors
                val colors = composerImpl.k(localColors) as AppColors
                composerImpl.p(false)
                val containerColor = colors.primary
                composerImpl.Y(-443512897)
                val disabledColors = composerImpl.k(localColors) as AppColors
                composerImpl.p(false)
                // Both the container slot and the disabled slot take the primary color from
                // AppTheme.LocalColors, which is read twice. The 0L fills the slot between them.
                val buttonColors = v0.F_2.a(containerColor, 0L, disabledColors.primary, composer, 0, 10)
                val text = label as String?
                val icon = onAction as Int?
                val content = M0.e_2.d(-1131378722, TripleArgLambda(buttonState, text, icon, 4), composer)
                // secondary is the click handler and must be a no-argument function.
                app.payment2.Z5_2.F(
                    secondary as () -> Unit, buttonModifier, enabled, elevation, shape, null, buttonColors, null,
                    content, composer, 805306416, 328,
                )
                // Closes the box opened by c0() above, and the button is its only child.
                composerImpl.p(true)
            }
            // Three nested nodes are opened here: an outer column, a box, and a scrollable column.
            // The three p(true) calls at the end close them in reverse order. The scroll divider
            // sits between the last two calls, so it lands in the box rather than in the scrolled
            // column.
            1 -> {
                val arrangement = g0.l.c
                val columnPolicy = g0.w_2.a(arrangement, Q0.c_2.m, composer, 0)
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = Q0.a_2.c(composer, modifierCompanion)
                val factory = p1.j_2.b
                // Outer Column layout node
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                // The setter references are kept in locals so that the nested box and column below
                // can reuse them.
                val setMeasurePolicy = p1.j_2.f
                E0.c_2.F(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = p1.j_2.e
                E0.c_2.F(composer, setLocalMap, localMap)
                val setHash = p1.j_2.g
                if (composerImpl.O || composerImpl.M() != hash) {
                    H.h_2.o(hash, composerImpl, hash, setHash)
                }
                val setModifier = p1.j_2.d
                E0.c_2.F(composer, setModifier, materialized)
                // Here primary is a StringResolver or null, used only to resolve the title key
                // corporate.accounts. secondary is the title bar's action.
                AppBars.TopAppBar(
                    null, Translations.resolve(primary as StringResolver?, "corporate.accounts", composer),
                    secondary as () -> Unit, false, null, composer, 24576, 37,
                )
                val boxPolicy = g0.q_2.d(Q0.c_2.a, false)
                val boxHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxModifier = Q0.a_2.c(composer, modifierCompanion)
                // Box layout node
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composer, setMeasurePolicy, boxPolicy)
                E0.c_2.F(composer, setLocalMap, boxLocalMap)
                if (composerImpl.O || composerImpl.M() != boxHash) {
                    H.h_2.o(boxHash, composerImpl, boxHash, setHash)
                }
                E0.c_2.F(composer, setModifier, boxModifier)
                // scrollState is created before the scroll modifier and read again after the
                // column closes, so the divider uses the same state.
                val scrollState = x8.k7_2.a(0, composer, 1)
                val scrollModifier = g0.d_2.l(
                    g0.d_2.o(x8.k7_2.c(androidx.compose.foundation.layout.d_2.c, scrollState, false, 14)),
                )
                val contentPolicy = g0.w_2.a(arrangement, Q0.c_2.n, composer, 48)
                val contentHash = composerImpl.P
                val contentLocalMap = composerImpl.m()
                val contentModifier = Q0.a_2.c(composer, scrollModifier)
                // Scrollable Column layout node
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composer, setMeasurePolicy, contentPolicy)
                E0.c_2.F(composer, setLocalMap, contentLocalMap)
                if (composerImpl.O || composerImpl.M() != contentHash) {
                    H.h_2.o(contentHash, composerImpl, contentHash, setHash)
                }
                E0.c_2.F(composer, setModifier, contentModifier)
                // A null response shows only the spinner and skips the accounts block entirely.
                val response = state as CorporateAccountsResponse?
                if (response == null) {
                    composerImpl.Y(-639842213)
                    Loaders.Spinner(0L, composer, 6, 1)
                    composerImpl.p(false)
                } else {
                    // Group nesting in this branch: -639724413 wraps everything and -1683203346
                    // wraps the loop. Each account gets its own -1633490746 group, and -1683188815
                    // wraps the optional method row. Every group is closed by its matching
                    // p(false).
                    composerImpl.Y(-639724413)
                    composerImpl.Y(-1683203346)
                    for (account in response.accounts) {
                        composerImpl.Y(-1633490746)
                        val onSelect = label as (Any?) -> Unit
                        // The click lambda is rebuilt when the label callback or the account
                        // reports a change, or when M() returns the E0.l.a sentinel. Otherwise the
                        // stored lambda is reused. For example, two accounts give two separate
                        // remembered lambdas, one per loop group.
                        val changed = composerImpl.g(onSelect) or composerImpl.i(account)
                        var remembered = composerImpl.M()
                        if (changed || remembered === empty) {
                            remembered = ItemClickLambda(16, onSelect, account)
                            composerImpl.j0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composerImpl.p(false)
                        CorporateAccountRows.AccountRow(account, onClick, composer, 0)
                    }
                    composerImpl.p(false)
                    // This 10f spacer between the rows and the method row is emitted even when
                    // accounts is empty.
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.g(modifierCompanion, 10f))
                    composerImpl.Y(-1683188815)
                    val method = response.method
                    // With no method, only the 24f spacer follows, and onAction is never read.
                    if (method != null) {
                        val weight = E1.s_2.e
                        val fontSize = app.ride.routes.X3_2.d(16)
                        val lineHeight = app.ride.routes.X3_2.d(22)
                        val icon = CorporateComposables.methodIcon
                        val trailing = M0.e_2.d(2008565161, CorporateMethodLambda(method, 0), composer)
                        MenuRows.MenuRow(
                            method.title, 0L, onAction as () -> Unit, false, false, icon, null, fontSize, weight,
                            lineHeight, trailing, composer, 918749184, 54, 90,
                        )
                    }
                    composerImpl.p(false)
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.g(modifierCompanion, 24f))
                    composerImpl.p(false)
                }
                composerImpl.p(true)
                // The divider is built from scrollState.c() after the scrollable column has closed
                // but while the box is still open.
                ScrollDividers.ScrollDivider(scrollState.c(), composer, 0)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            2 -> {
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 4f, 1)
                composerImpl.Y(1675597197)
                val focusedState = primary as androidx.compose.runtime.MutableState<Any?>
                // The focus listener is keyed only on the MutableState object, so writing to its
                // value does not rebuild the listener. FocusChangeLambda with code 8 receives that
                // state.
                val focusChanged = composerImpl.g(focusedState)
                var remembered = composerImpl.M()
                if (focusChanged || remembered === empty) {
                    remembered = FocusChangeLambda(8, focusedState)
                    composerImpl.j0(remembered)
                }
                val onFocusChanged = remembered as (Any?) -> Unit
                composerImpl.p(false)
                val fieldModifier = androidx.compose.ui.focus.a_2.c(paddedModifier, onFocusChanged)
                // secondary must be a non-null FormOptions here, and its locked flag disables the
                // field.
                val options = secondary as FormOptions
                val enabled = !options.locked
                val focused = focusedState.value as Boolean
                // state must be a non-null FieldValue because of this cast. Text of length 0, such
                // as "", sets isEmpty to true.
                val isEmpty = (state as FieldValue).text.length == 0
                val showExtraField = options.showExtraField
                // imeAction is 6 when the extra field is shown and 7 when it is not.
                val imeAction = if (showExtraField) 6 else 7
                TextFields.InputField(
                    enabled, state as FieldValue?, fieldModifier, null, focused, isEmpty, null, imeAction,
                    composerImpl, 64,
                )
                // This group wraps the optional extra field and is closed by the p(false) below
                // whether or not the field is shown.
                composerImpl.Y(1675613995)
                if (showExtraField) {
                    composerImpl.Y(1675618508)
                    // label holds the extra field's focus state here, and its listener uses code
                    // 9. onAction is the FieldState or null, and the trailing content gets both
                    // the options and that field.
                    val extraFocusedState = label as androidx.compose.runtime.MutableState<Any?>
                    val extraChanged = composerImpl.g(extraFocusedState)
                    var extraRemembered = composerImpl.M()
                    if (extraChanged || extraRemembered === empty) {
                        extraRemembered = FocusChangeLambda(9, extraFocusedState)
                        composerImpl.j0(extraRemembered)
                    }
                    val onExtraFocusChanged = extraRemembered as (Any?) -> Unit
                    composerImpl.p(false)
                    val extraModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.ui.focus.a_2.c(modifierCompanion, onExtraFocusChanged), 0.0f, 8f, 1,
                    )
                    val extraFocused = extraFocusedState.value as Boolean
                    val extraField = onAction as FieldState?
                    FormFields.SecondaryField(
                        extraModifier, extraField, extraFocused,
                        M0.e_2.d(1030944889, PairArgLambda(5, options, extraField), composerImpl),
                        composerImpl, 24576, 8,
                    )
                }
                composerImpl.p(false)
                // The modifier has full width plus 8f and 16f padding values. The separator
                // follows every time, with or without the extra field.
                val bottomModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 16f, 5,
                )
                Separators.Separator(ContentWidth.Full, bottomModifier, 3, composerImpl, 54)
            }
            3 -> {
                // onAction is cast through E0.c0_2 to E0.k0_2, and its f() value becomes
                // selectedIndex. primary and secondary go to the host as l4.A_2, and state goes as
                // l4.k_2.
                val selectedIndex = ((onAction as E0.c0_2) as E0.k0_2).f()
                NavigationHosts.Host(
                    null, primary as l4.A_2?, secondary as l4.A_2?, state as l4.k_2?, selectedIndex, composer, 0,
                )
                // The message host comes after the navigation host and takes label as its
                // MessageState.
                MessageHosts.MessageHost(label as MessageState?, null, composer, 8)
            }
            4 -> {
                composerImpl.Y(-1224400529)
                // Five keys feed this change check. A change in any of them, or the sentinel from
                // M(), rebuilds SubscriptionListLambda from the current values, and that lambda is
                // the list's only content.
                val changed = composerImpl.i(primary as List<*>?) or composerImpl.i(secondary as Subscription?) or
                    composerImpl.g(state as Function1<*, *>?) or composerImpl.g(label as String?) or
                    composerImpl.i(onAction as StringResolver?)
                var remembered = composerImpl.M()
                if (changed || remembered === empty) {
                    val subscription = secondary as Subscription?
                    val onSelect = state as ((Any?) -> Unit)?
                    val list = primary as List<*>?
                    val text = label as String?
                    val resolver = onAction as StringResolver?
                    remembered = SubscriptionListLambda(list, subscription, onSelect, text, resolver, 4)
                    composerImpl.j0(remembered)
                }
                val content = remembered as (Any?) -> Unit
                composerImpl.p(false)
                Subscriptions.SubscriptionList(
                    null, null, null, null, null, null, false, null, content, composerImpl, 0, 511,
                )
            }
            5 -> {
                val navController = primary as l4.k_2?
                val controllerChanged = composerImpl.i(navController)
                val navigator = secondary as n4.n_2?
                val changed = controllerChanged or composerImpl.i(navigator)
                var remembered = composerImpl.M()
                if (changed || remembered === empty) {
                    val owner = label as O0.r_2?
                    remembered = DisposableLambda(owner, navController, navigator, 29)
                    composerImpl.j0(remembered)
                }
                // navController goes together with the remembered lambda to E0.c_2.e.
                E0.c_2.e(navController, remembered as (Any?) -> Any?, composerImpl)
                val graph = onAction as n4.m_2?
                val content = M0.e_2.d(-497631156, PairArgLambda(20, graph, navController), composerImpl)
                // state reaches the scaffold as N0.f_2. Its body is the content built from
                // onAction's graph and the controller.
                NavScaffolds.Scaffold(navController, state as N0.f_2?, content, composerImpl, 384)
            }
            6 -> {
                // state, label and onAction must all be androidx.compose.runtime.MutableState<Any?> in this kind, and their values are
                // read on every invocation.
                val time = (state as androidx.compose.runtime.MutableState<Any?>).value as Long?
                val response = (label as androidx.compose.runtime.MutableState<Any?>).value as QuestionnaireResponse?
                composerImpl.Y(5004770)
                // primary must be a non-null QuestionnaireViewModel, and its onUiEvent reference
                // is remembered per view model instance.
                val viewModel = primary as QuestionnaireViewModel
                val changed = composerImpl.i(viewModel)
                var remembered = composerImpl.M()
                if (changed || remembered === empty) {
                    remembered = viewModel::onUiEvent
                    composerImpl.j0(remembered)
                }
                composerImpl.p(false)
                val onUiEvent = remembered as (Any?) -> Unit
                // onAction's value must be a non-null Boolean. hasNoData is true whenever
                // submitState.data is null at the time of this call.
                val loading = (onAction as androidx.compose.runtime.MutableState<Any?>).value as Boolean
                val hasNoData = viewModel.submitState.data == null
                QuestionnaireContent.Content(
                    time, response, onUiEvent, secondary as ((Any?) -> Unit)?, loading, hasNoData, composerImpl, 0,
                )
            }
            else -> {
                composerImpl.Y(1849434622)
                var remembered = composerImpl.M()
                // This lambda has no keys, so SemanticsLambda(2) is created only when M() returns
                // the sentinel and is reused after that.
                if (remembered === empty) {
                    remembered = SemanticsLambda(2)
                    composerImpl.j0(remembered)
                }
                val properties = remembered as Function1<SemanticsPropertyReceiver, Unit>
                composerImpl.p(false)
                // The remembered properties reach the box through this element, which is
                // materialized as the box's modifier.
                val element = AppendedSemanticsElement(properties, false)
                val boxPolicy = g0.q_2.d(Q0.c_2.a, false)
                val hash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = Q0.a_2.c(composerImpl, element)
                val factory = p1.j_2.b
                // Box layout node
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composerImpl, p1.j_2.f, boxPolicy)
                E0.c_2.F(composerImpl, p1.j_2.e, localMap)
                val setHash = p1.j_2.g
                if (composerImpl.O || composerImpl.M() != hash) {
                    H.h_2.o(hash, composerImpl, hash, setHash)
                }
                E0.c_2.F(composerImpl, p1.j_2.d, materialized)
                // The header and message host are the box's first two children, placed before the
                // overlay block.
                TopBars.Header(null, primary as l4.A_2?, composerImpl, 0)
                MessageHosts.MessageHost(secondary as MessageState?, null, composerImpl, 8)
                val overlayLocal = OverlayLocals.LocalOverlay
                val firstVisible = (state as androidx.compose.runtime.MutableState<Any?>).value as Boolean
                val secondState = label as androidx.compose.runtime.MutableState<Any?>
                // visible is false only when both states hold true. For example, true/false gives
                // true, false/true gives true, and true/true gives false.
                val visible = !firstVisible || !(secondState.value as Boolean)
                val enter = Y.I_2.e(Z.e_2.t(0, 0, null, 6), 0.0f, 2)
                val exit = Y.I_2.f(Z.e_2.t(1, 300, null, 4), 2)
                // onAction is the OverlayState or null, and it goes into the ScopedContentLambda
                // content together with the second state.
                val overlayState = onAction as OverlayState?
                androidx.compose.animation.b_2.f(
                    visible, null, enter, exit, null,
                    M0.e_2.d(-96809826, ScopedContentLambda(11, overlayState, secondState), composerImpl),
                    composerImpl, 200064, 18,
                )
                // Closes the box opened by c0(). Every kind ends by returning Unit.
                composerImpl.p(true)
            }
        }
        return Unit
    }
}
