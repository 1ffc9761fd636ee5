/*
 * Routes every value emitted into this collector to one behaviour picked by the integer kind fixed
 * at construction. Kinds 0 to 28 each have their own branch, and any other kind reaches a last
 * branch that handles packed offset values. Each branch casts value, host and delegate to the
 * types it expects, so a kind paired with a host or delegate of the wrong type fails with
 * ClassCastException on its first emission. Several branches transform the value and re-emit it
 * into host when host is itself a FlowCollector, which chains this collector in front of another.
 * The other branches change state held by host or delegate, navigate, or finish an activity
 * through the two methods at the end.
 */
package app.payment.flow

import androidx.compose.runtime.MutableState as e0_2
import Ef.B1_2
import Ef.M_2
import Ef.a1_2
import Ef.c0_2
import Ef.m0_2
import Ff.S_2
import Ff.d0_2
import Ll.w1_2
import Ll.x1_2
import Sj.T_2
import Vj.u1_2
import Wj.V_2
import Yf.E_2
import Zj.B_2
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.util.Log
import androidx.lifecycle.v0_2
import com.google.android.gms.maps.model.LatLng
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import java.io.Closeable
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l4.A_2
import l4.D_2
import app.taxi.network.H_2
import r4.E0_2
import r4.F_2
import r4.O_2
import r4.p0_2
import r4.y0
import rg.f1_2
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.home.taxi.ride.TaxiRideArgs
import tormevan.rider.data.taxi.TaxiRideResponseSuccess
import ui.O0_2
import app.payment2.F4_2
import app.payment2.L6_2
import app.payment2.N4_2
import app.payment2.N7_2
import app.payment2.S6_2
import app.ride.routes.C_2
import app.home.Y3_2
import app.otp.Z0_2
import app.otp.q0_2

/**
 * Flow collector shared by several call sites; [kind] selects the behaviour, while
 * [host] and [delegate] carry the objects that call site captured.
 */
class PaymentFlowCollector(
    val kind: Int,
    val host: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * The only state carried between emissions is whatever host and delegate hold, such as the
     * counter in kind 9 or the flag in kind 15; emit itself keeps nothing.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val instruction = value as e0.j_2
                val navigator = host as A0.b_2
                if (instruction is e0.n_2) {
                    // navigator.h is built from navigator.g on the first press and stored back, so
                    // later presses reuse it while it stays non-null.
                    var operation = navigator.h
                    if (operation == null) {
                        operation = E8.i_2.d(navigator.g)
                        navigator.h = operation
                    }
                    // The object returned by a is configured with the instruction and the
                    // navigator's current values, then stored in navigator.i so the release and
                    // cancel branch can call d on it.
                    val ripple = operation.a(navigator)
                    ripple.b(
                        instruction,
                        navigator.c,
                        navigator.k,
                        navigator.l,
                        (navigator.e.value as X0.q_2).a,
                        (navigator.f.value as A0.h_2).d,
                        navigator.m,
                    )
                    navigator.i.value = ripple
                } else if (instruction is e0.o_2 || instruction is e0.m_2) {
                    (navigator.i.value as A0.m_2?)?.d()
                } else {
                    // Any other instruction type is forwarded to navigator.b with the delegate,
                    // which must be a CoroutineScope in this kind.
                    navigator.b.g(instruction, delegate as CoroutineScope)
                }
            }
            1 -> {
                val instruction = value as e0.j_2
                val viewModel = host as A0.c_2
                if (instruction is e0.p_2) {
                    // When viewModel.w is true the instruction goes to z0, otherwise to
                    // viewModel.x; e0.p_2 instructions never reach the controller below.
                    if (viewModel.w) viewModel.z0(instruction) else viewModel.x.a(instruction)
                } else {
                    // The controller in t is created from p and s only when t is null, stored back
                    // for later emissions, and p1.f_2.l is called with the view model right after
                    // creation.
                    val existing = viewModel.t
                    val ctl = existing ?: run {
                        val factory = viewModel.s
                        val created = A0.v_2(viewModel.p, factory as fi.a_2)
                        p1.f_2.l(viewModel)
                        viewModel.t = created
                        created
                    }
                    ctl.g(instruction, delegate as CoroutineScope)
                }
            }
            2 -> {
                val intent = value as He.b_2
                val jChannel = host as FlowCollector<Any?>
                val helper = delegate as Ae.w_2
                val parsed = helper.d(intent)
                // Suspends until host accepts the value that the delegate's d parsed from the
                // emitted one.
                jChannel.emit(parsed)
            }
            3 -> {
                // Reads the stored preferences, falling back to defaults for missing keys.
                val request = value as M2.b_2
                val vm = host as FlowCollector<Any?>
                val rest = request
                // Each key is read with c and cast to its expected type; a stored value of another
                // type throws ClassCastException instead of taking the fallback.
                val gmsKey = rest.c(Al.a_2.c) as String?
                val merchant = gmsKey ?: ""
                val countryCode = (rest.c(Al.a_2.d) as Long?)?.toLong() ?: 0L
                val googlePayReady = (rest.c(Al.a_2.a) as Boolean?) ?: false
                val linkSupported = (rest.c(Al.a_2.b) as Boolean?) ?: false
                val linkMessage = (rest.c(Al.a_2.e) as String?) ?: ""
                val linkAttestation = (rest.c(Al.a_2.f) as String?) ?: ""
                // token, merchantInfoNeeded and accountInfo stay null when missing instead of
                // taking a default.
                val token = rest.c(Al.a_2.g) as String?
                val merchantInfoNeeded = rest.c(Al.a_2.h) as Long?
                val accountInfo = rest.c(Al.a_2.i) as Long?
                val isLinkPrimary = (rest.c(Al.a_2.j) as Boolean?) ?: false

                val showCheckboxControl = (rest.c(dm.b_2.a) as Boolean?) ?: false
                val showCheckboxByDefault = (rest.c(dm.b_2.b) as String?) ?: ""
                val sheetHeight = (rest.c(dm.b_2.c) as Int?) ?: 0
                val lastInteraction = (rest.c(dm.b_2.d) as Long?) ?: 0L
                val mandateText = (rest.c(dm.b_2.e) as String?) ?: ""
                // numSavedPaymentMethods falls back to -1 while the other counts fall back to 0,
                // so a missing key differs from a stored zero.
                val numSavedPaymentMethods = (rest.c(dm.b_2.f) as Int?) ?: -1
                val paymentMethodCount = (rest.c(dm.b_2.g) as Int?) ?: 0
                val lastSelectedDate = (rest.c(dm.b_2.h) as Long?) ?: 0L
                val lastSelectedTokenId = (rest.c(dm.b_2.i) as String?) ?: ""
                val previousSelection = (rest.c(dm.b_2.j) as Int?) ?: 0
                // upiSelection, isResolved, currentProductListId and currentPaymentMethodTypeId
                // have no fallback and pass null through when their keys are missing.
                val upiSelection = (rest.c(dm.b_2.k) as Int?)
                val selectedPayment = (rest.c(dm.b_2.l) as String?) ?: ""
                val isCredentialSheetDirty = (rest.c(dm.b_2.m) as Int?) ?: 0
                val isResolved = (rest.c(dm.b_2.n) as Int?)
                val currentProductListId = (rest.c(dm.b_2.o) as Int?)
                val currentPaymentMethodTypeId = (rest.c(dm.b_2.p) as Int?)
                // isEditingMode is the only Boolean read here whose fallback is true.
                val isEditingMode = (rest.c(dm.b_2.q) as Boolean?) ?: true
                // Arguments are positional and follow the order in which the keys were read, so a
                // new key has to go in at the matching constructor position.
                val mapped = dm.a_2(
                    merchant, countryCode, googlePayReady, linkSupported,
                    linkMessage, linkAttestation, token, merchantInfoNeeded,
                    accountInfo, isLinkPrimary, showCheckboxControl, showCheckboxByDefault,
                    sheetHeight, lastInteraction, mandateText, numSavedPaymentMethods,
                    paymentMethodCount, lastSelectedDate, lastSelectedTokenId, previousSelection,
                    upiSelection, selectedPayment, isCredentialSheetDirty, isResolved,
                    currentProductListId, currentPaymentMethodTypeId, isEditingMode,
                )
                vm.emit(mapped)
            }
            4 -> {
                val intent = value as M2.b_2
                val bsn = intent.c(Ba.t_2.c) as String?
                val vm = host as FlowCollector<Any?>
                val parsed = Ba.v_2(bsn)
                vm.emit(parsed)
            }
            5 -> finishWithActivityResult(value as M_2)
            6 -> finishWithPaymentSheetResult(value as a1_2)
            7 -> {
                val payload = value as Pair<*, *>
                val uiState = payload.first as Ff.a_2?
                val removable = (payload.second as Boolean?) ?: false

                // With no ui state, managedIds is an empty map.
                val managedIds = if (uiState != null)
                    Ff.n_2.i(uiState, null)
                else
                    emptyMap()

                val viewModel = host as d0_2
                val switchKey = viewModel.c1
                val idProvider = (delegate as Lf.a_2).get() as Lf.c_2
                // d gets the result of v0_2.i for the view model and e is reset; both are then
                // passed to N7_2.a together with their expected classes.
                idProvider.d = v0_2.i(viewModel)
                idProvider.e = ""

                // shouldShowAuto is true only when removable is false and there is no ui state,
                // its b is null, or b's c is null; for example, removable false with uiState.b.c
                // set gives false.
                val shouldShowAuto = (!removable) && (uiState?.b == null ||
                    (uiState.b as c0_2).c == null)

                val card = viewModel.V0.b
                val focusGrid = Bj.c_2(
                    0, viewModel, d0_2::class.java,
                    "navigateToAutocompleteScreen", "navigateToAutocompleteScreen()V", 0, 12,
                )
                val screenMode = card?.e?.a
                // A null screen mode gives OPTIONAL; switch map values 1, 2 and 3 give HIDDEN,
                // OPTIONAL and REQUIRED; any other value throws NoWhenBranchMatchedException.
                val fieldRequirement = when (
                    if (screenMode == null) -1 else Ff.w_2.`$SwitchMap$Ff$q_2`[screenMode.ordinal]
                ) {
                    -1 -> q0_2.OPTIONAL
                    1 -> q0_2.HIDDEN
                    2 -> q0_2.OPTIONAL
                    3 -> q0_2.REQUIRED
                    else -> throw NoWhenBranchMatchedException()
                }

                // Both variants use the same card fields, requirement and focusGrid and differ
                // only in calling zg.h_2 or zg.i_2.
                val mode = if (shouldShowAuto) {
                    rg.d_2(null, zg.h_2(card?.g, card?.h, fieldRequirement, focusGrid), 39)
                } else {
                    rg.d_2(null, zg.i_2(card?.g, card?.h, fieldRequirement, focusGrid), 39)
                }

                // With a card present, the mode's fields are copied into a new rg.d_2 that has
                // card.c as its second argument; without a card, mode is used unchanged.
                val givenInitial = if (card != null)
                    rg.d_2(mode.a, card.c, mode.c, mode.d, mode.e, mode.f)
                else null

                // The list always holds exactly one mode.
                val initialModes = Collections.singletonList(givenInitial ?: mode)
                idProvider.b = f1_2(initialModes)
                idProvider.c = managedIds
                N7_2.a(CoroutineScope::class.java, idProvider.d)
                N7_2.a(String::class.java, idProvider.e)

                // These values are read back from idProvider, so the arguments below use whatever
                // it holds after the writes above.
                val savedModes = idProvider.b
                val savedIds = idProvider.c
                val savedKey = idProvider.e
                // idProvider.a.c must be a Context; its application context is what gets passed
                // on.
                val applicationContext = (idProvider.a.c as Context).applicationContext
                val args = We.w_2(
                    Jd.r_2(applicationContext),
                    null,
                    savedIds,
                    null,
                    null,
                    false,
                    savedKey,
                    pg.b_2.a,
                    m0_2(31),
                    false,
                    B1_2(12),
                    Gd.d_2.a,
                    false,
                )
                val r = R0.r_2(args)
                val action = S_2(savedModes, r)
                // The action pairs the single-mode list with the built arguments and goes to
                // switchKey.p with a null first argument.
                switchKey.p(null, action)
            }
            8 -> {
                val r = host as FlowCollector<Any?>
                // The delegate is a one-argument function, and its return value, null included, is
                // emitted to host.
                val result = (delegate as (Any?) -> Any?).invoke(value)
                r.emit(result)
            }
            9 -> {
                // Counts presses still in progress and updates the node when that changes.
                val event = value as e0.j_2
                val counter = host as Ref.IntRef
                // Each start adds one and each release or cancel subtracts one; two starts then
                // one release leave 1, so shouldShow stays true, while other event types leave the
                // counter unchanged.
                when (event) {
                    is e0.n_2 -> counter.element += 1
                    is e0.o_2 -> counter.element -= 1
                    is e0.m_2 -> counter.element -= 1
                }
                val shouldShow = counter.element > 0
                val fragment = delegate as w1_2
                // p1.f_2.m runs only when q flips, so events that leave visibility unchanged do
                // not call it.
                if (fragment.q != shouldShow) {
                    fragment.q = shouldShow
                    p1.f_2.m(fragment)
                }
            }
            10 -> {
                val time = value as Z0_2
                val args = delegate as Pe.r_2
                val rawState = args.g1.a as O0_2
                val state = rawState.value as Pe.e_2
                // When state.c is false the result is true without calling time.a.
                val result = if (state.c) time.a() else true
                (host as FlowCollector<Any?>).emit(result)
            }
            11 -> {
                val response = value as H_2
                // Non-success responses and responses without a ride are ignored.
                if (response !is TaxiRideResponseSuccess) return
                val ride = response.a ?: return
                val status = ride.k
                // A null status maps to -1 and is ignored, as is any switch map value other than
                // 1, 2 or 3.
                val branch = if (status != null) Sj.i_2.`$SwitchMap$om$I_2`[status.ordinal] else -1
                if (branch != 1 && branch != 2 && branch != 3) return

                val navController = host as A_2
                // Navigation to homeRoute happens before the delegate state is set to
                // TaxiControlFlow.
                A_2.i(navController, "homeRoute", false)
                val cmd = cm.b_2.TaxiControlFlow
                (delegate as e0_2).value = cmd
            }
            12 -> {
                val keys = delegate as CoroutineScope
                val allowedChatState = value as Boolean
                // T_2.a runs only for true; false emissions do nothing.
                if (allowedChatState) T_2.a(host as T_2, keys)
            }
            13 -> {
                val list = value as List<*>
                val jChan = host as FlowCollector<Any?>
                val wrapper = delegate as u1_2
                // The list is mapped through u1_2.a with the delegate and the result is emitted to
                // host.
                val mapped = u1_2.a(wrapper, list)
                jChan.emit(mapped)
            }
            14 -> {
                val command = value as Sj.e0_2
                val gMap = host as E8.g_2
                // c0_2 commands go to N4_2.b; d0_2 commands go to N4_2.h with 90f passed through
                // F4_2.d against the delegate Context and truncated to Int; any other command
                // throws NoWhenBranchMatchedException.
                when (command) {
                    is Sj.c0_2 -> N4_2.b(gMap, command.a)
                    is Sj.d0_2 -> N4_2.h(
                        F4_2.d(90.0f, delegate as Context).toInt(),
                        gMap,
                        command.a,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> {
                val info = value as dm.a_2
                val autoCollapse = host as Ref.BooleanRef
                val rememberKey = delegate as V_2
                // The first emission after the flag is set calls h1.c once and clears the flag;
                // later emissions call it only when j1 is non-null and differs from info.e.
                if (autoCollapse.element) {
                    rememberKey.h1.c()
                    autoCollapse.element = false
                } else {
                    val lastQuoteId = rememberKey.j1
                    if (lastQuoteId == null || lastQuoteId == info.e) return
                    rememberKey.h1.c()
                }
            }
            16 -> {
                val position = delegate as E8.g_2
                val target = host as (LatLng) -> Unit
                // The emitted value is ignored; the LatLng comes from the delegate's current
                // d().a.
                val emission = position.d().a
                target.invoke(emission)
            }
            17 -> {
                val screen = host as Xj.I_2
                val tracker = screen.W0
                val flow = tracker.i.a as O0_2
                // Returns without action when no location is known or when the delegate state
                // holds no map.
                val location = flow.value as Location?
                if (location == null) return
                val map = (delegate as e0_2).value as E8.g_2? ?: return
                N4_2.b(map, location)
            }
            18 -> {
                val action = value as Yf.H_2
                val parkingEvent = action.c
                // Each guard returns early: c must be an E_2 with a non-null a, and lookup.c must
                // return an Ef.v_2, whose a is then passed to j1.a with true.
                if (parkingEvent !is E_2) return
                val requestId = parkingEvent.a ?: return
                val lookup = host as Ef.j_2
                val maybeRequest = lookup.c(requestId)
                if (maybeRequest !is Ef.v_2) return

                val target = delegate as Zf.d_2
                target.j1.a(maybeRequest.a, true)
            }
            19 -> {
                // Same steps as kind 17, but the location is read from a B_2 host.
                val location = ((host as B_2).W0.i.a as O0_2).value as Location? ?: return
                val map = (delegate as e0_2).value as E8.g_2? ?: return
                N4_2.b(map, location)
            }
            20 -> {
                // The emitted value is ignored; each emission builds a new Wj.c_2 from the
                // delegate with argument 7 and passes it to cb.c.
                val callback = Wj.c_2(delegate as V_2, 7)
                val cb = host as app.collect.P_2
                cb.c(callback, null)
            }
            21 -> {
                val go = value as b5.c_2
                val keySink = delegate as f5.p_2
                (host as b5.e_2).d(keySink, go)
            }
            22 -> {
                // Opens the screen matching the ride's state, or falls back when there is no ride.
                val response = value as TaxiRideResponseSuccess
                val ride = response.a
                val nav = host as A_2
                if (ride != null) {
                    val navOptions = delegate as D_2
                    val status = ride.k
                    // RideRequested is checked before the switch map, so it always opens the
                    // looking-driver screen, with each ride.e item mapped through it.b.a().
                    if (status == om.I_2.RideRequested) {
                        val eta = ride.i
                        val collected = ride.e.map { it.b.a() }
                        L6_2.a(nav, TaxiLookingDriverArgs(ride.a, collected, eta, response.g), navOptions)
                        return
                    }
                    // Switch map values 1, 2 and 3 open the ride screen; a null status or any
                    // other value falls through to S6_2.l, the same as a missing ride.
                    val branch = if (status != null) ck.a_2.`$SwitchMap$om$I_2`[status.ordinal] else -1
                    if (branch == 1 || branch == 2 || branch == 3) {
                        C_2.b(nav, TaxiRideArgs(ride.a), navOptions)
                        return
                    }
                }
                S6_2.l(nav)
            }
            23 -> {
                val emitData = value as e0.j_2
                // Starts of types h_2, d_2 and n_2 are added with a; ends of types i_2, e_2, o_2
                // and m_2 pass the interaction they carry in a to i.
                val started = (emitData is e0.h_2) || (emitData is e0.d_2) || (emitData is e0.n_2)
                val sheetPadding = host as W.G_2
                if (started) sheetPadding.a(emitData)
                else if (emitData is e0.i_2) sheetPadding.i(emitData.a)
                else if (emitData is e0.e_2) sheetPadding.i(emitData.a)
                else if (emitData is e0.o_2) sheetPadding.i(emitData.a)
                else if (emitData is e0.m_2) sheetPadding.i(emitData.a)

                // Combine the kinds of the interactions still active into one set of flags.
                var collapsed = 0
                val sb = sheetPadding.a
                val n = sheetPadding.b
                // Only the first b entries of the array are read; for example, active h_2 and n_2
                // entries give 2 or 4 = 6.
                for (i in 0 until n) {
                    val sbAny = sb[i] as e0.j_2
                    if (sbAny is e0.h_2) collapsed = collapsed or 2
                    else if (sbAny is e0.d_2) collapsed = collapsed or 1
                    else if (sbAny is e0.n_2) collapsed = collapsed or 4
                }
                val helper = delegate as q0.c0_2
                // The combined flags are written through helper.b.g on every emission, even when
                // they did not change.
                helper.b.g(collapsed)
            }
            24 -> {
                val request = value as r4.v_2
                // Passes the host, the delegate and the request to p0_2.b.
                p0_2.b(host as p0_2, delegate as F_2, request)
            }
            25 -> {
                val pagedData = value as O_2
                // The collected page is logged under the Paging tag only when verbose logging for
                // that tag is enabled.
                if (Build.ID != null && Log.isLoggable("Paging", 2))
                    Log.v("Paging", "Collected $pagedData", null)
                val pagingData = host as s4.b_2
                val ch = pagingData.a
                val receiver = delegate as y0
                // withContext switches to pagingData.a and suspends until the block built from the
                // page, holder and receiver completes, so the next page is not collected before
                // then.
                withContext(ch, E0_2(pagedData, pagingData, receiver, null))
            }
            26 -> {
                val rc = value as O_2
                val emitter = host as FlowCollector<Any?>
                // The page is mapped with the delegate and the result is emitted to host.
                val mapped = rc.a(delegate as fi.d_2)
                emitter.emit(mapped)
            }
            27 -> {
                val activity = host as ManageActivity
                // ManageActivity.f runs before finish, and the delegate state becomes true only
                // after finish has been called.
                ManageActivity.f(activity)
                activity.finish()
                (delegate as e0_2).value = true
            }
            28 -> {
                val data = value as List<*>
                val mgr = delegate as CoroutineScope
                // The delegate scope and the list are wrapped in x1_2 and handed to Jl.c_2.V with
                // the host.
                val breadcrumbs = x1_2(mgr, data)
                Jl.c_2.V(host as rk.E_2, breadcrumbs)
            }
            else -> {
                // Animate when both offsets are specified and their y differs; otherwise snap to the new offset.
                val maybeVel = (value as W0.a_2).a
                val holder = host as Z.d_2
                val lastVel = (holder.d() as W0.a_2).a
                // Masking clears the sign bit of each packed half before the comparison with the
                // constant, so either sign of that pattern matches; only the low 32 bits are
                // compared between the old and new values.
                if ((lastVel and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (maybeVel and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((lastVel and 0xffffffffL).toInt()) !=
                    Float.fromBits((maybeVel and 0xffffffffL).toInt())
                ) {
                    (delegate as CoroutineScope).launch(block = u0.w_2(holder, maybeVel, null))
                } else {
                    // Snapping stores a new W0.a_2 built from the packed value.
                    holder.e(W0.a_2(maybeVel))
                }
            }
        }
    }

    /**
     * Puts the result under extra_activity_result on a new Intent, calls the delegate's b, closes
     * each Closeable item in the activity's e1.f list and then finishes; items that are not
     * Closeable are skipped, and an exception from close stops the loop before finish.
     */
    suspend fun finishWithActivityResult(result: M_2) {
        val activity = host as PaymentOptionsActivity
        activity.setResult(result.a, Intent().putExtras(Y3_2.a(Pair("extra_activity_result", result))))
        (delegate as Ag.r_2).b()
        for (any in (host as PaymentOptionsActivity).t().e1.f.value as Iterable<*>) {
            if (any is Closeable) any.close()
        }
        (host as PaymentOptionsActivity).finish()
    }

    /**
     * Same steps as finishWithActivityResult, except that the result goes to activity.v instead of
     * setResult with an Intent.
     */
    suspend fun finishWithPaymentSheetResult(result: a1_2) {
        val activity = host as PaymentSheetActivity
        activity.v(result)
        (delegate as Ag.r_2).b()
        for (any in (host as PaymentSheetActivity).t().e1.f.value as Iterable<*>) {
            if (any is Closeable) any.close()
        }
        (host as PaymentSheetActivity).finish()
    }
}
