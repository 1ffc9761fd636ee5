/*
 * Renders one of two Compose screens from a single function object, and the variant field fixed by
 * the chosen constructor decides which. Both paths build the same frame: an outer column holding
 * the top bar from z1_2.a, then a box holding a vertically scrolling column, with q3_2.a given
 * scrollState.c() right after that column. Variant 0 reads a SubscriptionsResponse and shows U2.a,
 * A0_2.a, F4_2.a, or the area picker with the plan list and buy control. Variant 1 reads a
 * PaymentMethodsResponse, mounts F8.e_2.a when a STRIPE add-method exists and passes the data on
 * to a0_2.d. Derived values and callbacks are read with M() and are recomputed and stored with j0
 * only when a g, h or i check on their inputs returns true or the stored value is the E0.l.a
 * sentinel.
 */
package unnamed

import B0.E4_2

import androidx.compose.runtime.MutableState as e0_2

import Ef.O_2

import Ff.W_2

import Lg.T_2

import Ll.Q_2
import Ll.z1_2

import androidx.compose.foundation.layout.LayoutWeightElement

import g0.w_2

import l4.A_2

import kotlinx.coroutines.CoroutineScope as z_2

import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.subscription.Area
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse

import app.payment2.A0_2
import app.payment2.B0_2
import app.payment2.F4_2
import app.payment2.a0_2
import app.payment2.a7_2
import app.payment2.k7_2

import app.ride.routes.O3_2
import app.ride.routes.R2_2
import app.ride.routes.U2
import app.ride.routes.X3_2
import app.ride.routes.q3_2

import app.home.y4_2

// Composable body shared by the subscription screen (variant 0) and the payment methods screen (variant 1).
@Suppress("UNCHECKED_CAST")
class SubscriptionPaymentLambda : fi.d_2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the subscription constructor and to 1 by the payment constructor; invoke runs
     * the payment path for any value other than 0.
     */
    @JvmField val variant: Int
    /**
     * Variant 0 resolves keys through Jl.n_2.i with this object, while variant 1 calls its a(key)
     * method directly.
     */
    @JvmField val translations: zl.a_2
    @JvmField val onBack: fi.a_2<Any?>
    /**
     * Holds a SubscriptionsResponse in variant 0 and a qk.t_2 in variant 1; invoke casts it to the
     * type for its variant, so the two constructors must not be mixed up.
     */
    @JvmField val state: Any?
    @JvmField val onAction: fi.a_2<Any?>
    /**
     * In variant 0, true replaces the whole content with U2.a; in variant 1 it selects the pay
     * title and is passed to a0_2.d as payMode.
     */
    @JvmField val showAlternate: Boolean
    @JvmField val onDismiss: fi.a_2<Any?>
    /**
     * Holds a callback passed to A0_2.a in variant 0, and the PaymentMethodsResponse that drives
     * the content in variant 1.
     */
    @JvmField val content: Any?
    @JvmField val onSelect: Function1<Any?, Any?>
    /**
     * Holds the selected area id (Int?) in variant 0 and a callback in variant 1; handler, source,
     * navigator and sheet below likewise change type with the variant.
     */
    @JvmField val selection: Any?
    @JvmField val handler: Any?
    @JvmField val source: Any?
    @JvmField val navigator: Any?
    @JvmField val sheet: Any?
    @JvmField val enabled: Boolean
    /**
     * In variant 0, true shows U2.a in place of the plan list and buy control; in variant 1 it is
     * only forwarded to a0_2.d.
     */
    @JvmField val processing: Boolean
    /**
     * Holds the chosen Subscription in variant 0, which decides whether the buy control is shown,
     * and a callback in variant 1.
     */
    @JvmField val selected: Any?
    @JvmField val onChange: Function1<Any?, Any?>
    /**
     * Holds an fi.a_2 used to build the buy callback in variant 0, and the f5.n_2 passed to
     * F8.e_2.a in variant 1.
     */
    @JvmField val launcher: Any?

    constructor(
        translations: zl.a_2,
        onBack: fi.a_2<Any?>,
        response: SubscriptionsResponse?,
        onAction: fi.a_2<Any?>,
        showAlternate: Boolean,
        onDismiss: fi.a_2<Any?>,
        content: fi.a_2<Any?>?,
        onSelect: Function1<Any?, Any?>,
        selection: Int?,
        handler: Q_2?,
        source: z_2?,
        navigator: A_2?,
        sheet: E4_2?,
        enabled: Boolean,
        processing: Boolean,
        selected: Subscription?,
        onChange: Function1<Any?, Any?>,
        launcher: fi.a_2<Any?>?
    ) {
        // Selects the subscription path in invoke, which casts state, selection, handler, source,
        // navigator, sheet, selected and launcher to the types this constructor takes.
        variant = 0
        this.translations = translations
        this.onBack = onBack
        this.state = response
        this.onAction = onAction
        this.showAlternate = showAlternate
        this.onDismiss = onDismiss
        this.content = content
        this.onSelect = onSelect
        this.selection = selection
        this.handler = handler
        this.source = source
        this.navigator = navigator
        this.sheet = sheet
        this.enabled = enabled
        this.processing = processing
        this.selected = selected
        this.onChange = onChange
        this.launcher = launcher
    }

    /**
     * The parameter order differs from the first constructor even where names match, so callers
     * must pass arguments in this order.
     */
    constructor(
        translations: zl.a_2,
        showAlternate: Boolean,
        onBack: fi.a_2<Any?>,
        enabled: Boolean,
        content: PaymentMethodsResponse?,
        launcher: f5.n_2?,
        onSelect: Function1<Any?, Any?>,
        onChange: Function1<Any?, Any?>,
        onAction: fi.a_2<Any?>,
        onDismiss: fi.a_2<Any?>,
        state: qk.t_2?,
        selection: Function1<Any?, Any?>?,
        handler: Function1<Any?, Any?>?,
        source: List<*>?,
        navigator: Function1<Any?, Any?>?,
        sheet: String?,
        selected: Function1<Any?, Any?>?,
        processing: Boolean
    ) {
        // Selects the payment path, which casts content to PaymentMethodsResponse and state to
        // qk.t_2.
        variant = 1
        this.translations = translations
        this.showAlternate = showAlternate
        this.onBack = onBack
        this.enabled = enabled
        this.content = content
        this.launcher = launcher
        this.onSelect = onSelect
        this.onChange = onChange
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.state = state
        this.selection = selection
        this.handler = handler
        this.source = source
        this.navigator = navigator
        this.sheet = sheet
        this.selected = selected
        this.processing = processing
    }

    /**
     * Always returns Ph.z_2.a; all the work is done through calls on the composer.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // Only the low two bits of changedArg are used: when they equal 2 and C() reports
                // true, S() is called and nothing is emitted.
                val changedBits = (changedArg as Number).toInt() and 3
                val unit = Ph.z_2.a
                if (changedBits == 2) {
                    val skipping = composer as E0.q_2
                    if (skipping.C()) {
                        skipping.S()
                        return unit
                    }
                }
                val modifier = Q0.o_2.a
                val arrangement = g0.l.c
                // The outer column uses alignment Q0.c_2.m, while the scrolling column at 214 uses
                // Q0.c_2.n with flag 48.
                val columnPolicy = w_2.a(arrangement, Q0.c_2.m, composer, 0)
                val composerImpl = composer as E0.q_2
                // Outer column node
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = Q0.a_2.c(composer, modifier)
                val nodeFactory = p1.j_2.b
                // Node sequence: read P and m(), call c0(), then call l(nodeFactory) if O is true
                // or m0() otherwise, set the policy and locals, write the hash only when O is true
                // or M() differs from it, and set the modifier last; the box and content column
                // repeat this order.
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = p1.j_2.f
                E0.c_2.F(composer, setMeasurePolicy, columnPolicy)
                val setLocals = p1.j_2.e
                E0.c_2.F(composer, setLocals, columnLocals)
                val setHash = p1.j_2.g
                if (composerImpl.O || composerImpl.M() != columnHash) {
                    H.h_2.o(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = p1.j_2.d
                E0.c_2.F(composer, setModifier, columnModifier)
                val translations = this.translations
                // Resolves the title key through the translations object for the current
                // composition.
                val title = Jl.n_2.i(translations, "subscription.title", composer)
                val response = this.state as SubscriptionsResponse?
                val titleActions = M0.e_2.d(1133615079, W_2(4, response, onAction), composer)
                // Unlike variant 1, this passes false in the enabled position and adds the actions
                // slot, which is built from W_2(4, response, onAction).
                z1_2.a(null, title, this.onBack, false, titleActions, composer, 196608, 21)
                // Box node
                val boxPolicy = g0.q_2.d(Q0.c_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = Q0.a_2.c(composer, modifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composer, setMeasurePolicy, boxPolicy)
                E0.c_2.F(composer, setLocals, boxLocals)
                if (composerImpl.O || composerImpl.M() != boxHash) {
                    H.h_2.o(boxHash, composerImpl, boxHash, setHash)
                }
                E0.c_2.F(composer, setModifier, boxModifier)
                // Scrollable content column node
                val scrollState = k7_2.a(0, composer, 1)
                val scrollModifier = k7_2.c(androidx.compose.foundation.layout.d_2.c, scrollState, false, 14)
                val contentPolicy = w_2.a(arrangement, Q0.c_2.n, composer, 48)
                val contentHash = composerImpl.P
                val contentLocals = composerImpl.m()
                val contentModifier = Q0.a_2.c(composer, scrollModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                E0.c_2.F(composer, setMeasurePolicy, contentPolicy)
                E0.c_2.F(composer, setLocals, contentLocals)
                if (composerImpl.O || composerImpl.M() != contentHash) {
                    H.h_2.o(contentHash, composerImpl, contentHash, setHash)
                }
                E0.c_2.F(composer, setModifier, contentModifier)
                // If showAlternate is true or the response is null, this whole block is skipped
                // and the else branch shows only U2.a followed by a g0.d_2.o spacer.
                if (!this.showAlternate && response != null) {
                    composerImpl.Y(-1439873595)
                    // When the response's b flag is true, A0_2.a takes over the content and
                    // neither the area picker nor the plan list is shown.
                    if (response.b) {
                        composerImpl.Y(-1439963371)
                        A0_2.a(translations, response, onDismiss, this.content as fi.a_2<Any?>?, this.onSelect, composer, 6)
                        composerImpl.p(false)
                    } else {
                        val noPlans = response.d.isEmpty()
                        val areas: List<*> = response.e
                        // The empty view needs both lists to be empty; for example, no plans but
                        // two areas still goes to the subtitle and picker path.
                        if (noPlans && areas.isEmpty()) {
                            composerImpl.Y(-1439324926)
                            F4_2.a(translations, composer, 6)
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(-1439002495)
                            y4_2.d(Jl.n_2.i(translations, "subscription.subtitle", composer), composer, 0)
                            composerImpl.Y(5004770)
                            // hasAreas is cached against the areas list and is recomputed only
                            // when g(areas) returns true or no value is stored yet.
                            val areasChanged = composerImpl.g(areas)
                            var hasAreasValue = composerImpl.M()
                            val empty = E0.l.a
                            if (areasChanged || hasAreasValue === empty) {
                                hasAreasValue = !areas.isEmpty()
                                composerImpl.j0(hasAreasValue)
                            }
                            val hasAreas = hasAreasValue as Boolean
                            composerImpl.p(false)
                            composerImpl.Y(369232233)
                            // Stays null unless the buy control below is emitted; a null value
                            // triggers the two fallback spacers at 346.
                            var subscriptionShown: Ph.z_2? = null
                            val selectedArea = this.selection as Int?
                            val handler = this.handler as Q_2?
                            val sheet = this.sheet as E4_2?
                            val enabled = this.enabled
                            // The area picker is emitted only when there is at least one area.
                            if (hasAreas) {
                                composerImpl.Y(-1746271574)
                                // areaName is recomputed when the areas, the selected id or the
                                // translations change.
                                val areaKeyChanged = composerImpl.g(areas) or composerImpl.g(selectedArea) or composerImpl.g(translations)
                                var areaNameValue = composerImpl.M()
                                if (areaKeyChanged || areaNameValue === empty) {
                                    // Example: with selectedArea 3 and an Area whose a is 3 and b
                                    // is "North", the result is "North"; if no area has id 3 it is
                                    // "", and if selectedArea is null it is null.
                                    areaNameValue = if (selectedArea != null) {
                                        val area = areas.firstOrNull { (it as Area).a == selectedArea } as Area?
                                        if (area != null) area.b else ""
                                    } else {
                                        null
                                    }
                                    composerImpl.j0(areaNameValue)
                                }
                                val areaName = areaNameValue as String?
                                composerImpl.p(false)
                                composerImpl.Y(-1224400529)
                                val handlerChanged = composerImpl.i(handler)
                                val scope = this.source as z_2?
                                val scopeChanged = handlerChanged or composerImpl.i(scope)
                                val navigator = this.navigator as A_2?
                                val openChanged = scopeChanged or composerImpl.i(navigator) or composerImpl.g(sheet)
                                var openAreasValue = composerImpl.M()
                                if (openChanged || openAreasValue === empty) {
                                    // The click callback comes from Bk.g_2 over handler, scope,
                                    // navigator and sheet, and is rebuilt whenever any one of
                                    // those four changes.
                                    openAreasValue = Bk.g_2(handler, scope, navigator, sheet, 6)
                                    composerImpl.j0(openAreasValue)
                                }
                                val onAreaClick = openAreasValue as fi.a_2<Any?>
                                composerImpl.p(false)
                                // The picker stays enabled whenever there is exactly one area,
                                // whatever the enabled field says; with 2 areas it follows
                                // enabled.
                                a7_2.a(translations, areaName, onAreaClick, areas.size == 1 || enabled, composer, 0)
                            }
                            composerImpl.p(false)
                            // While processing is true, U2.a and a spacer replace the plan list
                            // and buy control, and the fallback spacers at 346 are not reached.
                            if (processing) {
                                composerImpl.Y(-1436676007)
                                U2.a(0L, composer, 6, 1)
                                g0.d_2.d(composer, g0.d_2.o(modifier))
                                composerImpl.p(false)
                            } else {
                                composerImpl.Y(-1436422086)
                                val subscription = this.selected as Subscription?
                                if (hasAreas && selectedArea == null) {
                                    composerImpl.Y(-1436397844)
                                    if (!(1.0f > 0.0)) {
                                        h0.a_2.a("invalid weight; must be greater than zero")
                                    }
                                    // The same weight-1 element with fill true is passed before
                                    // and after the message, so both sides get equal weight.
                                    g0.d_2.d(composer,
                                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                            true))
                                    // Resolves the prompt shown while no area is chosen.
                                    val notSelected = Jl.n_2.i(translations, "subscription.area.not.selected", composer)
                                    val textColor = Vl.b_2.c
                                    val fontWeight = E1.s_2.e
                                    val fontSize = X3_2.d(18)
                                    val lineHeight = X3_2.d(24)
                                    // The text is drawn with size X3_2.d(18), line height
                                    // X3_2.d(24) and L1.k_2(3), using the Vl.b_2.c color and the
                                    // E1.s_2.e weight.
                                    R2_2.b(notSelected, null, textColor, fontSize, fontWeight, 0L, null, L1.k_2(3), lineHeight, 0, false, 0, null,
                                            null, composer, 199680, 6, 63954)
                                    if (!(1.0f > 0.0)) {
                                        h0.a_2.a("invalid weight; must be greater than zero")
                                    }
                                    g0.d_2.d(composer,
                                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                                            true))
                                    composerImpl.p(false)
                                } else {
                                    composerImpl.Y(-1435549436)
                                    val onChange = this.onChange
                                    // The plan list gets the response's plan list d, the current
                                    // subscription and onChange.
                                    B0_2.c(translations, response.d, subscription, onChange, composer, 6)
                                    composerImpl.p(false)
                                }
                                composerImpl.Y(369351704)
                                // The buy control is emitted only when a subscription is selected;
                                // it then marks subscriptionShown.
                                if (subscription != null) {
                                    composerImpl.Y(-1633490746)
                                    val buyHandlerChanged = composerImpl.i(handler)
                                    val launcher = this.launcher as fi.a_2<Any?>?
                                    val buyChanged = buyHandlerChanged or composerImpl.g(launcher)
                                    var onBuyValue = composerImpl.M()
                                    if (buyChanged || onBuyValue === empty) {
                                        // The buy callback from Sj.g_2(1, handler, launcher) is
                                        // rebuilt when the handler or the launcher changes.
                                        onBuyValue = Sj.g_2(1, handler, launcher)
                                        composerImpl.j0(onBuyValue)
                                    }
                                    val onBuy = onBuyValue as fi.a_2<Any?>
                                    composerImpl.p(false)
                                    // Passes the subscription's e and i fields, together with the
                                    // enabled flag, to y4_2.a.
                                    y4_2.a(translations, subscription.e, onBuy, enabled, subscription.i, composer, 0)
                                    subscriptionShown = unit
                                }
                                composerImpl.p(false)
                                // When no subscription is selected, a spacer built from
                                // d_2.g(modifier, 10) and a g0.d_2.o spacer fill the space the buy
                                // control would take.
                                if (subscriptionShown == null) {
                                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.g(modifier, 10))
                                    g0.d_2.d(composer, g0.d_2.o(modifier))
                                }
                                composerImpl.p(false)
                            }
                            // With an empty inputs array, O3_2.d has no keys to reset on.
                            val noInputs = arrayOfNulls<Any>(0)
                            composerImpl.Y(1849434622)
                            var initValue = composerImpl.M()
                            // The initializer T_2(20) is stored only when no value exists yet, so
                            // later recompositions reuse the first instance.
                            if (initValue === empty) {
                                initValue = T_2(20)
                                composerImpl.j0(initValue)
                            }
                            val init = initValue as fi.a_2<Any?>
                            composerImpl.p(false)
                            // The result is cast to MutableState and then used as a key of the
                            // area effect below.
                            val savedState = O3_2.d(noInputs, null, init, composer, 3072, 6) as e0_2<Any?>
                            composerImpl.Y(-1224400529)
                            // The effect object is rebuilt when hasAreas, selectedArea, savedState
                            // or sheet changes.
                            val effectChanged = composerImpl.h(hasAreas) or composerImpl.g(selectedArea) or composerImpl.g(savedState) or composerImpl.g(sheet)
                            var effectValue = composerImpl.M()
                            if (effectChanged || effectValue === empty) {
                                val effect = SubscriptionAreaEffect(hasAreas, selectedArea, sheet, savedState, null)
                                composerImpl.j0(effect)
                                effectValue = effect
                            }
                            val areaEffect = effectValue as fi.d_2<Any?, Any?, Any?>
                            composerImpl.p(false)
                            // The effect is passed to E0.c_2.g with selectedArea as its key
                            // argument.
                            E0.c_2.g(composer, areaEffect, selectedArea)
                            composerImpl.p(false)
                        }
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1440229475)
                    U2.a(0L, composer, 6, 1)
                    g0.d_2.d(composer, g0.d_2.o(modifier))
                    composerImpl.p(false)
                }
                // The three p(true) calls pair with the three c0() openings, innermost first, so
                // q3_2.a runs after the scrolling column but still inside the box.
                composerImpl.p(true)
                q3_2.a(scrollState.c(), composer, 0)
                composerImpl.p(true)
                composerImpl.p(true)
                return unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // This is the same skip test as variant 0, written as a single condition.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as E0.q_2).C()) {
                    (composer as E0.q_2).S()
                } else {
                    val modifier = Q0.o_2.a
                    val arrangement = g0.l.c
                    // Both columns in this variant share alignment Q0.c_2.m and flag 0.
                    val alignment = Q0.c_2.m
                    val columnPolicy = w_2.a(arrangement, alignment, composer, 0)
                    val composerImpl = composer as E0.q_2
                    // Outer column node
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = Q0.a_2.c(composer, modifier)
                    val nodeFactory = p1.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = p1.j_2.f
                    E0.c_2.F(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = p1.j_2.e
                    E0.c_2.F(composer, setLocals, columnLocals)
                    val setHash = p1.j_2.g
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        H.h_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = p1.j_2.d
                    E0.c_2.F(composer, setModifier, columnModifier)
                    composerImpl.Y(-1633490746)
                    val translations = this.translations
                    val translationsChanged = composerImpl.g(translations)
                    val payMode = this.showAlternate
                    val titleChanged = translationsChanged or composerImpl.h(payMode)
                    var titleValue = composerImpl.M()
                    val empty = E0.l.a
                    // Example: with payMode true the title is the "payment.methods.title.pay"
                    // text, and with false it is "wallet.payment.method"; it is recomputed only
                    // when the translations or payMode change.
                    if (titleChanged || titleValue === empty) {
                        titleValue = if (payMode) translations.a("payment.methods.title.pay") else translations.a("wallet.payment.method")
                        composerImpl.j0(titleValue)
                    }
                    val title = titleValue as String
                    composerImpl.p(false)
                    // Unlike variant 0, the enabled field is forwarded to the top bar and no
                    // actions slot is passed.
                    z1_2.a(null, title, this.onBack, this.enabled, null, composer, 0, 37)
                    // Box node
                    val boxPolicy = g0.q_2.d(Q0.c_2.a, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = Q0.a_2.c(composer, modifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    E0.c_2.F(composer, setMeasurePolicy, boxPolicy)
                    E0.c_2.F(composer, setLocals, boxLocals)
                    if (composerImpl.O || composerImpl.M() != boxHash) {
                        H.h_2.o(boxHash, composerImpl, boxHash, setHash)
                    }
                    E0.c_2.F(composer, setModifier, boxModifier)
                    // Scrollable content column node
                    val scrollState = k7_2.a(0, composer, 1)
                    // The scroll modifier is further wrapped by g0.d_2.o, which variant 0 does not
                    // do.
                    val scrollModifier = g0.d_2.o(k7_2.c(androidx.compose.foundation.layout.d_2.c, scrollState, false, 14))
                    val contentPolicy = w_2.a(arrangement, alignment, composer, 0)
                    val contentHash = composerImpl.P
                    val contentLocals = composerImpl.m()
                    val contentModifier = Q0.a_2.c(composer, scrollModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    E0.c_2.F(composer, setMeasurePolicy, contentPolicy)
                    E0.c_2.F(composer, setLocals, contentLocals)
                    if (composerImpl.O || composerImpl.M() != contentHash) {
                        H.h_2.o(contentHash, composerImpl, contentHash, setHash)
                    }
                    E0.c_2.F(composer, setModifier, contentModifier)
                    val methods = this.content as PaymentMethodsResponse?
                    if (methods == null) {
                        composerImpl.Y(2121166588)
                        U2.a(0L, composer, 6, 1)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Y(2121321464)
                        composerImpl.Y(5004770)
                        val addMethods: List<*> = methods.c
                        val addMethodsChanged = composerImpl.g(addMethods)
                        var hasStripeValue = composerImpl.M()
                        if (addMethodsChanged || hasStripeValue === empty) {
                            // Example: add-methods with b values "CARD" and "STRIPE" give true; an
                            // empty list gives false.
                            hasStripeValue = addMethods.firstOrNull { (it as AddPaymentMethod).b == "STRIPE" } != null
                            composerImpl.j0(hasStripeValue)
                        }
                        val hasStripe = hasStripeValue as Boolean
                        composerImpl.p(false)
                        composerImpl.Y(1849434622)
                        var readyStateValue = composerImpl.M()
                        // The ready state starts as E0.c_2.z(null) and is created once, with no
                        // key, so its value survives recompositions.
                        if (readyStateValue === empty) {
                            readyStateValue = E0.c_2.z(null)
                            composerImpl.j0(readyStateValue)
                        }
                        val readyState = readyStateValue as e0_2<Any?>
                        composerImpl.p(false)
                        composerImpl.Y(1592462284)
                        if (hasStripe) {
                            composerImpl.Y(5004770)
                            var onReadyValue = composerImpl.M()
                            if (onReadyValue === empty) {
                                // The ready callback O_2(25, readyState) is also created once and
                                // always refers to the same readyState.
                                onReadyValue = O_2(25, readyState)
                                composerImpl.j0(onReadyValue)
                            }
                            val onReady = onReadyValue as Function1<Any?, Any?>
                            composerImpl.p(false)
                            val onChange = this.onChange
                            val launcher = this.launcher as f5.n_2?
                            val publishableKey = methods.g
                            val customerId = methods.e
                            val ephemeralKey = methods.d
                            val setupSecret = methods.f
                            val onSelect = this.onSelect
                            // F8.e_2.a is mounted only when a STRIPE add-method exists; it gets
                            // the launcher, the response's g, e, d and f values, all four
                            // callbacks, and onReady.
                            F8.e_2.a(launcher, publishableKey, customerId, ephemeralKey, setupSecret, onSelect, onChange, onAction, onDismiss, onReady, composer, 805306368)
                        }
                        composerImpl.p(false)
                        // Example: when STRIPE is present and the ready value is still null, U2.a
                        // is shown instead of the list; once the value is non-null, the list
                        // appears.
                        if (hasStripe && readyState.value as Boolean? == null) {
                            composerImpl.Y(2122766932)
                            U2.a(0L, composer, 6, 1)
                            composerImpl.p(false)
                        } else {
                            composerImpl.Y(2122878563)
                            val ready = readyState.value as Boolean?
                            val stripeReady = ready ?: false
                            val processing = this.processing
                            // The list gets methods.a, methods.c and methods.h, the variant 1
                            // callbacks and values from the fields, payMode, stripeReady and
                            // processing.
                            a0_2.d(methods.a, this.state as qk.t_2?, methods.c, this.selection as Function1<Any?, Any?>?, translations, this.handler as Function1<Any?, Any?>?, this.source as List<*>?,
                                    this.navigator as Function1<Any?, Any?>?, this.sheet as String?, payMode, stripeReady, methods.h, this.selected as Function1<Any?, Any?>?, processing, composer, 0, 0,
                                    0)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                    // These close the three nodes opened above, in the same layout as variant 0.
                    composerImpl.p(true)
                    q3_2.a(scrollState.c(), composer, 0)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Ph.z_2.a
            }
        }
    }
}
