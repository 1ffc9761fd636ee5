/*
 * Packs the captured values of three composable bodies into shared generic fields and picks the
 * body in invoke by variant, so what first through seventh and both flags mean depends on which
 * constructor built the instance. Each branch first uses the changed mask and C() to decide
 * whether to return early after S(). It then reads stored values with M(), compares them with
 * empty and writes replacements with j0 before calling the screen's child composables.
 */
package app.sharing.map

import B0.g3_2
import app.checkout.AddonItems
import app.dispatch.NoteText
import app.dispatch.JallerixHeader
import app.jallerix.JallerixState
import app.sharing.actions.ToggleAction
import app.sharing.addons.AddonClick
import app.sharing.details.VehicleItemClick
import app.sharing.icons.StateIcon
import app.sharing.item.VehicleSection
import app.sharing.items.SharingItem
import app.sharing.layout.HeightObserver
import app.ui.list.ListStyle
import app.ui.palette.Palette
import app.ui.theme.RideColors
import app.ui.theme.RideTheme
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Composable bodies of the sharing vehicle screen; [variant] selects which one runs:
 * 0 is the side menu column, 1 is the vehicle item with its addons, 2 is the header row.
 */
class SharingVehicleLambda : fi.e_2 {
    /**
     * Set to 0, 1 or 2 by the three constructors; invoke runs its last branch for any value other
     * than 0 and 1.
     */
    @JvmField val variant: Int
    /**
     * first through seventh hold different types per variant; each constructor sets the mapping,
     * and the matching branch of invoke casts the fields back.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val firstFlag: Boolean
    @JvmField val seventh: Any?
    @JvmField val secondFlag: Boolean

    /**
     * Variant 0: vehicle goes to first, paddingState to second, the two heights to third and
     * fourth, the menu and secondary callbacks to fifth and sixth, showToggle to firstFlag,
     * toggleState to seventh and toggleActive to secondFlag.
     */
    constructor(
        vehicle: SharingVehicle?,
        paddingState: E0.c0_2?,
        firstHeight: E0.c0_2?,
        secondHeight: E0.c0_2?,
        onMenuClick: fi.a_2?,
        onSecondaryClick: fi.a_2?,
        showToggle: Boolean,
        toggleState: androidx.compose.runtime.MutableState<Any?>?,
        toggleActive: Boolean
    ) {
        variant = 0
        first = vehicle
        second = paddingState
        third = firstHeight
        fourth = secondHeight
        fifth = onMenuClick
        sixth = onSecondaryClick
        firstFlag = showToggle
        seventh = toggleState
        secondFlag = toggleActive
    }

    /**
     * o1 is the layout receiver in variant 0 and the selected flag otherwise, o2 is the composer
     * and o3 the changed mask; all fields are copied into locals up front, and every branch
     * returns unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val firstFlag = this.firstFlag
        val empty = E0.l.a
        val companion = Q0.o_2.a
        val unit = Ph.z_2.a
        val seventh = this.seventh
        val sixth = this.sixth
        val fifth = this.fifth
        val second = this.second
        // This bit is ored into the mask when h(selected) returns true in variants 1 and 2; 2 is
        // ored when it returns false.
        val changedBit = 4
        val fourth = this.fourth
        val third = this.third
        val first = this.first
        when (variant) {
            0 -> {
                val column = o1 as g0.v_2
                val composer = o2 as androidx.compose.runtime.Composer
                // Worked mask: with changed 16 and g(column) false, the mask becomes 18 and stays
                // 18 after masking with 0x13, so C() decides on skipping; with g(column) true it
                // becomes 20, masks to 16, and the body runs; a mask already holding 2 or 4
                // bypasses g.
                val changed = (o3 as Number).toInt()
                // Skip recomposition when nothing changed.
                if (((if ((changed and 6) == 0) changed or (if ((composer as E0.q_2).g(column)) 4 else 2) else changed) and 0x13) == 18) {
                    val current = composer as E0.q_2
                    if (current.C()) {
                        current.S()
                        return unit
                    }
                }
                val localDensity = q1.h0_2.h
                val impl = composer as E0.q_2
                // widthPx is the column's b() converted by X through the current density; it is
                // both a key of the stored PaddingEffect and an element of keys.
                val widthPx = (impl.k(localDensity) as N1.c_2).X((column as androidx.compose.foundation.layout.c_2).b())
                impl.Y(1849434622)
                val cachedHeight = impl.M()
                // menuHeight and bottomInset come from B0.k2_2.b(0, impl) when their slots hold
                // empty; menuHeight later goes to HeightObserver, bottomInset feeds the outer q
                // call of the menu modifier, and both reach PaddingEffect.
                val menuHeight = (if (cachedHeight === empty) B0.k2_2.b(0, impl) else cachedHeight) as E0.c0_2?
                val cachedInset = O.w_2.j(1849434622, impl, false)
                val bottomInset = (if (cachedInset === empty) B0.k2_2.b(0, impl) else cachedInset) as E0.c0_2?
                impl.p(false)
                val spacingPx = (impl.k(localDensity) as N1.c_2).X(8f)
                val menuHeightValue = (menuHeight as E0.k0_2).f()
                val widthValue = widthPx
                val firstHeightValue = (third as E0.k0_2).f()
                val secondHeightValue = (fourth as E0.k0_2).f()
                // keys holds plain values: the f() of menuHeight and of both height states,
                // widthPx and whether vehicle is null; it goes with paddingBlock to E0.c_2.j, so a
                // vehicle going from non-null to null turns its last element from false to true.
                val vehicle = first as SharingVehicle?
                val keys = arrayOf<Any?>(menuHeightValue, widthValue, firstHeightValue, secondHeightValue, vehicle == null)
                impl.Y(-1224400529)
                val widthChanged = impl.e(widthPx)
                // A new PaddingEffect is built only when paddingState, widthPx, vehicle or
                // spacingPx report a change or the slot holds empty; the height states and
                // bottomInset it also receives are not part of this check.
                val effectChanged = impl.g(second as E0.c0_2?) or widthChanged or impl.i(vehicle) or impl.e(spacingPx)
                var effect = impl.M()
                if (effectChanged || effect === empty) {
                    val paddingState = second as E0.c0_2?
                    val effectVehicle = first as SharingVehicle?
                    val firstHeight = third as E0.c0_2?
                    val secondHeight = fourth as E0.c0_2?
                    effect = PaddingEffect(widthPx, effectVehicle, spacingPx, menuHeight, paddingState, firstHeight, secondHeight, bottomInset, null)
                    impl.j0(effect)
                }
                val paddingBlock = effect as fi.d_2?
                impl.p(false)
                E0.c_2.j(keys, paddingBlock, impl)
                impl.Y(1849434622)
                // visibleState starts as false from E0.c_2.z(false) on the first pass and is
                // reused afterwards; AppearEffect, stored once, gets this same state and is passed
                // to E0.c_2.g with unit as its key.
                var visibleState = impl.M()
                if (visibleState === empty) {
                    visibleState = E0.c_2.z(false)
                    impl.j0(visibleState)
                }
                val visible = visibleState as androidx.compose.runtime.MutableState<Any?>
                var appear = O.w_2.j(5004770, impl, false)
                if (appear === empty) {
                    appear = AppearEffect(visible, null)
                    impl.j0(appear)
                }
                val appearBlock = appear as fi.d_2?
                impl.p(false)
                E0.c_2.g(impl, appearBlock, unit)
                val base = Q0.o_2.a
                // The middle of the chain depends on visible: M6.b_2.a(base, 0.0f) is used while
                // it holds false, and the androidx.compose.animation call with Z.e_2.t(0, 0, null,
                // 7) once it is true.
                val menuModifier = M9.b_2.b(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.q(base, 0.0f, 0.0f, 12f, 0.0f, 11)
                            .i(
                                if (visible.getValue() as Boolean)
                                    androidx.compose.animation.c_2.a(base, Z.e_2.t(0, 0, null, 7), 2)
                                else M6.b_2.a(base, 0.0f)
                            ),
                        0.0f, 0.0f, 0.0f, (impl.k(localDensity) as N1.c_2).F((bottomInset as E0.k0_2).f()), 7
                    ),
                    p0.g_2.a(50)
                )
                impl.Y(573600962)
                val localColors = RideTheme.LocalColors
                val colors = impl.k(localColors) as RideColors
                impl.p(false)
                val background = androidx.compose.foundation.a_2.b(menuModifier, (colors.surface.getValue() as X0.q_2).a, X0.K_2.a)
                impl.Y(5004770)
                var observer = impl.M()
                if (observer === empty) {
                    // HeightObserver is created once per slot with menuHeight, whose f() is one of
                    // the keys above.
                    observer = HeightObserver(menuHeight, 15)
                    impl.j0(observer)
                }
                val onPositioned = observer as Function1<*, *>?
                impl.p(false)
                val observed = androidx.compose.ui.layout.a_2.e(background, onPositioned)
                val policy = g0.w_2.a(g0.l.c, Q0.c_2.m, impl, 0)
                val hash = impl.P
                val locals = impl.m()
                val materialized = Q0.a_2.c(impl, observed)
                val factory = p1.j_2.b
                // Between c0 here and the p(true) at the end of the branch sit the F calls with
                // policy, locals and materialized, followed by every button call; l(factory) runs
                // when O is true and m0 otherwise.
                impl.c0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.m0()
                }
                E0.c_2.F(impl, p1.j_2.f, policy)
                E0.c_2.F(impl, p1.j_2.e, locals)
                val setHash = p1.j_2.g
                if (impl.O || impl.M() != hash) {
                    H.h_2.o(hash, impl, hash, setHash)
                }
                E0.c_2.F(impl, p1.j_2.d, materialized)
                val buttonSize = 44f
                // All buttons and dividers share buttonSize 44, and only this first button gets
                // the "menu" string through androidx.compose.ui.platform.a_2.a.
                val menuButton = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.p(base, buttonSize), "menu")
                val menuIcon = MenuButtonIcons.menuIcon
                g3_2.h(fifth as fi.a_2?, menuButton, false, null, menuIcon, impl, 196656, 28)
                impl.Y(573600962)
                val dividerColors = impl.k(localColors) as RideColors
                impl.p(false)
                g3_2.g(0.0f, 6, 2, X0.q_2.c(dividerColors.onSurface(), 0.2f), impl, androidx.compose.foundation.layout.d_2.t(base, buttonSize))
                val secondaryButton = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
                val secondaryIcon = MenuButtonIcons.secondaryIcon
                g3_2.h(sixth as fi.a_2?, secondaryButton, false, null, secondaryIcon, impl, 196656, 28)
                // This Y call and the p(false) after the if run on every pass, whether or not the
                // toggle part below is shown.
                impl.Y(-1194551546)
                // The toggle, with its own divider, appears only when showToggle was true at
                // construction.
                if (firstFlag) {
                    impl.Y(573600962)
                    val toggleColors = impl.k(localColors) as RideColors
                    impl.p(false)
                    g3_2.g(0.0f, 6, 2, X0.q_2.c(toggleColors.onSurface(), 0.2f), impl,
                        androidx.compose.foundation.layout.d_2.t(base, buttonSize))
                    impl.Y(5004770)
                    val toggleState = seventh as androidx.compose.runtime.MutableState<Any?>?
                    val toggleChanged = impl.g(toggleState)
                    var toggle = impl.M()
                    // ToggleAction is rebuilt when toggleState reports a change or the slot holds
                    // empty; toggleActive is not a key and reaches only StateIcon, which is built
                    // anew on every pass.
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAction(14, toggleState)
                        impl.j0(toggle)
                    }
                    val onToggle = toggle as fi.a_2?
                    impl.p(false)
                    val toggleButton = androidx.compose.foundation.layout.d_2.p(base, buttonSize)
                    val toggleActive = secondFlag
                    g3_2.h(onToggle, toggleButton, false, null, M0.e_2.d(-2143486962, StateIcon(5, toggleActive), impl), impl, 196656, 28)
                }
                impl.p(false)
                impl.p(true)
                return unit
            }
            1 -> {
                // o1 is selected here and goes to the section and to every addon item; the shifts
                // below move bits 1 to 3 of changed into bits 10 to 12 and 16 to 18, so changed 4
                // becomes 0x800 and 0x20000.
                val selected = o1 as Boolean
                val composer = o2 as androidx.compose.runtime.Composer
                var changed = (o3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(composer as E0.q_2).h(selected)) 2 else changedBit)
                }
                if ((changed and 0x13) == 18) {
                    val current = composer as E0.q_2
                    if (current.C()) {
                        current.S()
                        return unit
                    }
                }
                val vehicle = first as SharingVehicle
                val vehicleName = vehicle.name
                val impl = composer as E0.q_2
                impl.Y(-1746271574)
                val item = second as SharingItem?
                val itemChanged = impl.g(item)
                val nameChanged = impl.g(vehicleName) or itemChanged
                val showOwnName = vehicle.showOwnName
                val titleChanged = nameChanged or impl.h(showOwnName)
                var title = impl.M()
                if (titleChanged || title === empty) {
                    // Own name when requested, else the item's name, else the own name.
                    title = ""
                    val ownName = vehicle.name
                    // Example: showOwnName false, item name "Blue" and own name "Car" give "Blue";
                    // showOwnName true with a null own name leaves the title empty even when the
                    // item has a name.
                    if (showOwnName) {
                        if (ownName != null) {
                            title = ownName
                        }
                    } else {
                        val itemName = item?.name
                        if (item != null && itemName != null) {
                            title = itemName
                        } else if (ownName != null) {
                            title = ownName
                        }
                    }
                    impl.j0(title)
                }
                val text = title as String?
                impl.p(false)
                impl.Y(-1224400529)
                val keysChanged = impl.i(vehicle) or impl.g(item)
                val onSelect = fourth as Function1<*, *>?
                val clickChanged = keysChanged or impl.g(onSelect) or impl.h(firstFlag)
                // firstFlag (selectFlag) is used in this variant only as an input and key of
                // VehicleItemClick, beside vehicle, item and onSelect.
                var click = impl.M()
                if (clickChanged || click === empty) {
                    click = VehicleItemClick(vehicle, item, onSelect, firstFlag)
                    impl.j0(click)
                }
                val onClick = click as fi.a_2?
                impl.p(false)
                VehicleSection.MoreSharingVehicleItemSection(third as ListStyle?, text, onClick, selected, impl, (changed shl 9) and 0x1c00, 0)
                // fifth must be a non-null list of Addon; each addon, including the first, is
                // preceded by a g3_2.g call with Palette.divider and an inset of 24 passed twice
                // to q, and an empty list leaves just the section.
                for (addon in fifth as List<Addon>) {
                    val inset = 24f
                    val dividerModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.e(companion,
                        1.0f), inset, 0.0f, inset, 0.0f, 10)
                    g3_2.g(0.0f, 6, 2, Palette.divider, impl, dividerModifier)
                    impl.Y(-1224400529)
                    val useIds = secondFlag
                    val useIdsChanged = impl.h(useIds)
                    val selectedPairs = sixth as Set<*>?
                    val pairsChanged = useIdsChanged or impl.g(selectedPairs) or impl.g(addon)
                    val selectedIds = seventh as List<Any?>?
                    val checkedChanged = pairsChanged or impl.g(selectedIds)
                    var checked = impl.M()
                    if (checkedChanged || checked === empty) {
                        val contains: Boolean
                        // With useIds, selectedIds is asserted non-null and searched for addon.id;
                        // otherwise each Ph.i_2 in selectedPairs has its a value turned into an
                        // Int, so a values 3 and 7 give [3, 7] and an addon whose id is 7 counts
                        // as checked.
                        if (useIds) {
                            contains = selectedIds!!.contains(addon.id)
                        } else {
                            val pairs = selectedPairs as Iterable<*>?
                            val size = Qh.p_2.p(pairs, 10)
                            val ids = ArrayList<Any?>(size)
                            for (pair in pairs as Iterable<Ph.i_2>) {
                                ids.add((pair.a as Number).toInt())
                            }
                            contains = ids.contains(addon.id)
                        }
                        checked = contains
                        impl.j0(checked)
                    }
                    val isChecked = checked as Boolean
                    impl.p(false)
                    val addonTitle = addon.title
                    impl.Y(-1224400529)
                    val onAddonSelect = fourth as Function1<*, *>?
                    val selectChanged = impl.g(onAddonSelect) or impl.i(addon) or impl.h(isChecked)
                    val addonVehicle = first as SharingVehicle?
                    val addonClickChanged = selectChanged or impl.i(addonVehicle) or impl.h(useIds)
                    var addonClick = impl.M()
                    // AddonClick receives the current isChecked, so a flip of the checked value
                    // rebuilds it, as do changes to onAddonSelect, addon, the vehicle or useIds.
                    if (addonClickChanged || addonClick === empty) {
                        addonClick = AddonClick(onAddonSelect, addon, isChecked, addonVehicle, useIds)
                        impl.j0(addonClick)
                    }
                    val onAddonClick = addonClick as fi.a_2?
                    impl.p(false)
                    val addonDescription = addon.description
                    // Every addon item gets the same style from third and the same selected flag,
                    // with the mask moved into bits 16 to 18.
                    AddonItems.CheckoutSummaryAddonItem(third as ListStyle?, addonTitle, addonDescription, isChecked, onAddonClick, selected, impl,
                        (changed shl 15) and 0x70000, 0)
                }
                return unit
            }
            else -> {
                // Header row: o1 is selected, and the mask check matches the one in variant 1,
                // using h(selected) to choose between 4 and 2.
                val selected = o1 as Boolean
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (!(composer as E0.q_2).h(selected)) 2 else changedBit) else changed) and 0x13)
                    == 18) {
                    val current = composer as E0.q_2
                    if (current.C()) {
                        current.S()
                        return unit
                    }
                }
                val rowPolicy = g0.o0_2.a(g0.l.g(12f), Q0.c_2.k, composer, 54)
                val impl = composer as E0.q_2
                val hash = impl.P
                val locals = impl.m()
                val materialized = Q0.a_2.c(composer, companion)
                val factory = p1.j_2.b
                impl.c0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.m0()
                }
                E0.c_2.F(composer, p1.j_2.f, rowPolicy)
                E0.c_2.F(composer, p1.j_2.e, locals)
                val setHash = p1.j_2.g
                if (impl.O || impl.M() != hash) {
                    H.h_2.o(hash, impl, hash, setHash)
                }
                E0.c_2.F(composer, p1.j_2.d, materialized)
                val row = g0.s0_2.a
                // The arguments follow the third constructor: both flags, icon, title, subtitle,
                // detail and state; note and trailing are handled after the g0.d_2.d call.
                val icon = first as M0.d_2?
                JallerixHeader.Content(firstFlag, secondFlag, icon, second as String?, third as String?, fourth as String?, fifth as JallerixState?, composer, 0)
                impl.Y(-2131526426)
                g0.d_2.d(composer, row.a(companion, 1.0f, true))
                impl.p(false)
                impl.Y(-2131522430)
                // NoteText is called only for a non-null note, while its Y and p(false) run either
                // way.
                val note = sixth as String?
                if (note != null) {
                    NoteText.Content(note, null, false, false, composer, 0, 14)
                }
                impl.p(false)
                impl.Y(-2131519522)
                // Trailing content needs both a non-null trailing and selected set to true; it
                // receives row, the composer and 6 as its mask.
                val trailing = seventh as M0.d_2?
                if (trailing != null && selected) {
                    trailing.invoke(row, composer, 6)
                }
                impl.p(false)
                impl.p(true)
                return unit
            }
        }
    }

    /**
     * Variant 1: vehicle goes to first, item to second, style to third, onSelect to fourth, addons
     * to fifth, selectedPairs to sixth, selectedIds to seventh, selectFlag to firstFlag and useIds
     * to secondFlag.
     */
    constructor(
        vehicle: SharingVehicle?,
        item: SharingItem?,
        style: ListStyle?,
        onSelect: Function1<*, *>?,
        selectFlag: Boolean,
        addons: List<*>?,
        useIds: Boolean,
        selectedPairs: Set<*>?,
        selectedIds: List<*>?
    ) {
        variant = 1
        first = vehicle
        second = item
        third = style
        fourth = onSelect
        firstFlag = selectFlag
        fifth = addons
        secondFlag = useIds
        sixth = selectedPairs
        seventh = selectedIds
    }

    /**
     * Variant 2: both flags keep their names, icon goes to first, and title, subtitle, detail,
     * state, note and trailing fill second through seventh.
     */
    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        icon: M0.d_2?,
        title: String?,
        subtitle: String?,
        detail: String?,
        state: JallerixState?,
        note: String?,
        trailing: M0.d_2?
    ) {
        variant = 2
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        first = icon
        second = title
        third = subtitle
        fourth = detail
        fifth = state
        sixth = note
        seventh = trailing
    }
}
