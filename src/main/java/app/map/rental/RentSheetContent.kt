/*
 * Draws the rental search sheet as a composable lambda. It shows a title and a divider, then a
 * padded column with the pickup and return zone fields, a row of pickup and return date fields
 * when settings exist, and a timezone hint, and ends with the show-cars button. Each label comes
 * from the MutableStates passed in (zone list, selected zone ids, dates, loading). Each label is
 * stored in the composer and rebuilt only when one of its checked inputs reports a change. Clicks
 * reach the caller's onZoneClick and onDateClick through per-field callback objects, and the
 * button runs a ScopedAction built from the view model and the coroutine scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map.rental

import actions.ScopedAction
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import callbacks.IndexedCallback
import colors.AppColorLocals
import colors.AppColors
import fields.SelectionField
import i18n.StringResolver
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import layout.Spacing
import localization.LocalizedStringLookup
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.database.zone.ZoneEntity
import theme.Palette
import app.ride.routes.ButtonComposable
import app.ride.routes.DateFormatter
import app.ride.routes.FontSizeUnit
import app.ride.routes.LocaleFlags

class RentSheetContent(
    val paddingDp: Int,
    val strings: StringResolver,
    val viewModel: RentViewModel,
    val state: CoroutineScope,
    val onZoneClick: (Any?) -> Unit,
    val settings: RiderSettings?,
    val pickupZoneState: androidx.compose.runtime.MutableState<Int?>,
    val zonesState: androidx.compose.runtime.MutableState<List<ZoneEntity>>,
    val returnZoneState: androidx.compose.runtime.MutableState<Int?>,
    val onDateClick: (Any?) -> Unit,
    val dates: androidx.compose.runtime.MutableState<RentalDates>,
    val loadingState: androidx.compose.runtime.MutableState<Boolean>,
) : (g0.y_2, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Each container below is built the same way: the policy, locals and materialized modifier are
     * read, then the node is created or reused, then the measure policy, locals, key hash and
     * modifier are set in that order.
     */
    override fun invoke(columnScope: g0.y_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && (composer as E0.q_2).C()) {
            (composer as E0.q_2).S()
            return
        }
        val composer1 = composer as E0.q_2
        composer1.Y(1780302588)
        val modifier = Q0.o_2.a
        val padding = paddingDp
        // A paddingDp of 0 takes the g0.d_2.o branch. Any other value is passed through F of the
        // N1.c_2 local and used as the fourth padding argument.
        val outerModifier: Q0.r_2 = if (padding == 0) {
            g0.d_2.o(modifier)
        } else {
            a_2.q(modifier, 0.0f, 0.0f, 0.0f, (composer1.k(q1.h0_2.h) as N1.c_2).F(padding), 7)
        }
        composer1.p(false)

        // Outer column
        val column = g0.l.c
        val start = Q0.c_2.m
        val columnPolicy = g0.w_2.a(column, start, composer1, 0)
        val keyHash = composer1.P
        val locals = composer1.m()
        val materialized = Q0.a_2.c(composer1, outerModifier)
        val constructor = p1.j_2.b
        composer1.c0()
        if (composer1.O) {
            composer1.l(constructor)
        } else {
            composer1.m0()
        }
        val setMeasurePolicy = p1.j_2.f
        E0.c_2.F(composer1, setMeasurePolicy, columnPolicy)
        val setLocals = p1.j_2.e
        E0.c_2.F(composer1, setLocals, locals)
        val setKeyHash = p1.j_2.g
        // The key hash setter runs on first composition, or when the value read back differs from
        // keyHash; otherwise it is skipped.
        if (composer1.O || composer1.M() != keyHash) {
            H.h_2.o(keyHash, composer1, keyHash, setKeyHash)
        }
        val setModifier = p1.j_2.d
        E0.c_2.F(composer1, setModifier, materialized)

        val strings = this.strings
        val title = LocalizedStringLookup.rememberString(strings, "rent.sheet.title", composer1)
        val titleWeight = E1.s_2.f
        val titleSize = FontSizeUnit.sp(20)
        val titleColor = Palette.textPrimary
        val titleLineHeight = FontSizeUnit.sp(26)
        val verticalPadding = 18f
        val horizontalPadding = 24f
        // The title is 20sp with a 26sp line height, padded 24 horizontally and 18 vertically,
        // which matches the 24 side padding used by the fields column and the button.
        B0.O5_2.b(
            title,
            a_2.p(modifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
            titleColor, titleSize, titleWeight, 0L, null, null, titleLineHeight, 0,
            false, 0, 0, null, null, composer1, 199680, 6, 130000,
        )
        val dividerModifier = d_2.e(modifier, 1.0f)
        // The divider is drawn between the title and the fields column.
        B0.g3_2.g(0.0f, 6, 2, Palette.divider, composer1, dividerModifier)

        // Column holding the selection fields
        val fieldsModifier = a_2.q(modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        val fieldsPolicy = g0.w_2.a(column, start, composer1, 0)
        val fieldsKeyHash = composer1.P
        val fieldsLocals = composer1.m()
        val fieldsMaterialized = Q0.a_2.c(composer1, fieldsModifier)
        composer1.c0()
        if (composer1.O) {
            composer1.l(constructor)
        } else {
            composer1.m0()
        }
        E0.c_2.F(composer1, setMeasurePolicy, fieldsPolicy)
        E0.c_2.F(composer1, setLocals, fieldsLocals)
        if (composer1.O || composer1.M() != fieldsKeyHash) {
            H.h_2.o(fieldsKeyHash, composer1, fieldsKeyHash, setKeyHash)
        }
        E0.c_2.F(composer1, setModifier, fieldsMaterialized)

        // Pickup location
        val pickupZoneId = pickupZoneState.value
        val zoneList = zonesState.value
        composer1.Y(-1746271574)
        val pickupChanged = composer1.g(pickupZoneId) or composer1.g(zoneList) or composer1.g(strings)
        var pickupLabel = composer1.M()
        val empty = E0.l.a
        // The label is recomputed only when one of the three checks is true or the value read back
        // equals empty; otherwise the earlier label is reused unchanged.
        if (pickupChanged || pickupLabel == empty) {
            // Worked cases: a null id shows the resolved "rent.all" text. An id with no matching
            // zone, or a zone whose badge or title is null, shows an empty string.
            pickupLabel = if (pickupZoneState.value != null) {
                val zone = zonesState.value.firstOrNull { it.id == pickupZoneState.value }
                zone?.badge?.title ?: ""
            } else {
                strings.resolve("rent.all")
            }
            composer1.j0(pickupLabel)
        }
        // Both branches produce a String, so this cast holds for any value stored by this group.
        val pickupText = pickupLabel as String
        composer1.p(false)
        val pickupTitle = LocalizedStringLookup.rememberString(strings, "rent.sheet.pickup.location", composer1)
        composer1.Y(5004770)
        val onZoneClick = this.onZoneClick
        val zoneClickChanged = composer1.g(onZoneClick)
        var pickupClick = composer1.M()
        if (zoneClickChanged || pickupClick == empty) {
            // Pickup and return wrap the same onZoneClick in IndexedCallback with different
            // integer arguments, 25 here and 26 below. The callback is rebuilt only when
            // onZoneClick itself reports a change.
            pickupClick = IndexedCallback(onZoneClick, 25)
            composer1.j0(pickupClick)
        }
        val pickupAction = pickupClick as () -> Unit
        composer1.p(false)
        SelectionField.draw(0, composer1, pickupAction, pickupTitle, pickupText)

        // Return location
        val returnZoneId = returnZoneState.value
        // The return field repeats the pickup logic but is keyed on returnZoneState. It searches
        // the same zone list, so both fields resolve titles from one shared source.
        val returnZoneList = zonesState.value
        composer1.Y(-1746271574)
        val returnChanged = composer1.g(returnZoneId) or composer1.g(returnZoneList) or composer1.g(strings)
        var returnLabel = composer1.M()
        if (returnChanged || returnLabel == empty) {
            returnLabel = if (returnZoneState.value != null) {
                val zone = zonesState.value.firstOrNull { it.id == returnZoneState.value }
                zone?.badge?.title ?: ""
            } else {
                strings.resolve("rent.all")
            }
            composer1.j0(returnLabel)
        }
        val returnText = returnLabel as String
        composer1.p(false)
        val returnTitle = LocalizedStringLookup.rememberString(strings, "rent.sheet.return.location", composer1)
        composer1.Y(5004770)
        val returnClickChanged = composer1.g(onZoneClick)
        var returnClick = composer1.M()
        if (returnClickChanged || returnClick == empty) {
            // The argument 26 is what separates this callback from the pickup field's 25.
            returnClick = IndexedCallback(onZoneClick, 26)
            composer1.j0(returnClick)
        }
        val returnAction = returnClick as () -> Unit
        composer1.p(false)
        SelectionField.draw(0, composer1, returnAction, returnTitle, returnText)

        // Pickup and return dates, side by side
        composer1.Y(1605926240)
        val settings = this.settings
        val dates = this.dates
        // Without settings there is no timezone to format with, so the whole date row is skipped.
        // The button below still checks pickupAt on its own.
        if (settings != null) {
            val rowPolicy = g0.o0_2.a(g0.l.a, Q0.c_2.j, composer1, 0)
            val rowKeyHash = composer1.P
            val rowLocals = composer1.m()
            val rowMaterialized = Q0.a_2.c(composer1, modifier)
            val rowConstructor = p1.j_2.b
            composer1.c0()
            if (composer1.O) {
                composer1.l(rowConstructor)
            } else {
                composer1.m0()
            }
            val rowSetMeasurePolicy = p1.j_2.f
            E0.c_2.F(composer1, rowSetMeasurePolicy, rowPolicy)
            val rowSetLocals = p1.j_2.e
            E0.c_2.F(composer1, rowSetLocals, rowLocals)
            val rowSetKeyHash = p1.j_2.g
            if (composer1.O || composer1.M() != rowKeyHash) {
                H.h_2.o(rowKeyHash, composer1, rowKeyHash, rowSetKeyHash)
            }
            val rowSetModifier = p1.j_2.d
            E0.c_2.F(composer1, rowSetModifier, rowMaterialized)
            // The 24-hour flag is read once and shared by both date fields, so switching it
            // reformats both texts.
            val use24Hour = LocaleFlags.is24HourFormat(composer1)
            // The weight is the constant 1.0f, so this check always passes and the error branch is
            // never reached.
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // The clamp keeps 1.0f as it is. With fill set to true and both date columns weighted
            // 1.0, the two columns share the row's remaining width equally.
            val pickupWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val dateColumn = g0.l.c
            val pickupPolicy = g0.w_2.a(dateColumn, start, composer1, 0)
            val pickupKeyHash = composer1.P
            val pickupLocals = composer1.m()
            val pickupMaterialized = Q0.a_2.c(composer1, pickupWeight)
            composer1.c0()
            if (composer1.O) {
                composer1.l(rowConstructor)
            } else {
                composer1.m0()
            }
            E0.c_2.F(composer1, rowSetMeasurePolicy, pickupPolicy)
            E0.c_2.F(composer1, rowSetLocals, pickupLocals)
            if (composer1.O || composer1.M() != pickupKeyHash) {
                H.h_2.o(pickupKeyHash, composer1, pickupKeyHash, rowSetKeyHash)
            }
            E0.c_2.F(composer1, rowSetModifier, pickupMaterialized)
            // The field title depends only on strings, so it is resolved again only when strings
            // reports a change.
            composer1.Y(5004770)
            val pickupDateTitleChanged = composer1.g(strings)
            var pickupDateTitle = composer1.M()
            if (pickupDateTitleChanged || pickupDateTitle == empty) {
                pickupDateTitle = strings.resolve("rent.sheet.pickup.date")
                composer1.j0(pickupDateTitle)
            }
            val pickupDateLabel = pickupDateTitle as String
            composer1.p(false)
            val pickupAt = dates.value.pickupAt
            composer1.Y(-1746271574)
            // The formatted pickup date is keyed on the raw pickupAt string, the 24-hour flag and
            // the settings timezone, so a change in any one of them rebuilds the text.
            val pickupAtChanged = composer1.g(pickupAt) or composer1.h(use24Hour)
            val timezone = settings.timezone
            val pickupDateChanged = pickupAtChanged or composer1.g(timezone)
            var pickupDateText = composer1.M()
            if (pickupDateChanged || pickupDateText == empty) {
                // An empty pickupAt gives an empty text and skips parsing. Any other value must be
                // in ISO local date-time form, because LocalDateTime.parse throws
                // DateTimeParseException on anything else.
                pickupDateText = if (dates.value.pickupAt.isEmpty()) "" else DateFormatter.format(LocalDateTime.parse(dates.value.pickupAt), strings, use24Hour, timezone)
                composer1.j0(pickupDateText)
            }
            val pickupDateValue = pickupDateText as String
            composer1.p(false)
            composer1.Y(-1633490746)
            val onDateClick = this.onDateClick
            val pickupDateClickChanged = composer1.g(onDateClick) or composer1.g(dates)
            var pickupDateClick = composer1.M()
            if (pickupDateClickChanged || pickupDateClick == empty) {
                // Both date fields share onDateClick and the dates state. The last argument, 0
                // here and 1 for the return field, is the only difference between the two
                // callbacks.
                pickupDateClick = DateFieldClick(onDateClick, dates, 0)
                composer1.j0(pickupDateClick)
            }
            val pickupDateAction = pickupDateClick as () -> Unit
            composer1.p(false)
            SelectionField.draw(0, composer1, pickupDateAction, pickupDateLabel, pickupDateValue)
            composer1.p(true)
            // Emitted between the two weighted columns, sized from horizontalPadding, so the gap
            // matches the sheet's 24 side padding.
            g0.d_2.d(composer1, d_2.t(modifier, horizontalPadding))
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val returnWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val returnPolicy = g0.w_2.a(dateColumn, start, composer1, 0)
            val returnKeyHash = composer1.P
            val returnLocals = composer1.m()
            val returnMaterialized = Q0.a_2.c(composer1, returnWeight)
            composer1.c0()
            if (composer1.O) {
                composer1.l(rowConstructor)
            } else {
                composer1.m0()
            }
            E0.c_2.F(composer1, rowSetMeasurePolicy, returnPolicy)
            E0.c_2.F(composer1, rowSetLocals, returnLocals)
            if (composer1.O || composer1.M() != returnKeyHash) {
                H.h_2.o(returnKeyHash, composer1, returnKeyHash, rowSetKeyHash)
            }
            E0.c_2.F(composer1, rowSetModifier, returnMaterialized)
            composer1.Y(5004770)
            val returnDateTitleChanged = composer1.g(strings)
            var returnDateTitle = composer1.M()
            if (returnDateTitleChanged || returnDateTitle == empty) {
                returnDateTitle = strings.resolve("rent.sheet.return.date")
                composer1.j0(returnDateTitle)
            }
            val returnDateLabel = returnDateTitle as String
            composer1.p(false)
            val returnAt = dates.value.returnAt
            composer1.Y(-1746271574)
            // The return date uses the same three keys as the pickup date, with returnAt in place
            // of pickupAt.
            val returnDateChanged = composer1.g(returnAt) or composer1.h(use24Hour) or composer1.g(timezone)
            var returnDateText = composer1.M()
            if (returnDateChanged || returnDateText == empty) {
                // As with pickup, an empty returnAt skips parsing. A non-empty value that is not
                // ISO formatted throws here.
                returnDateText = if (dates.value.returnAt.isEmpty()) "" else DateFormatter.format(LocalDateTime.parse(dates.value.returnAt), strings, use24Hour, timezone)
                composer1.j0(returnDateText)
            }
            val returnDateValue = returnDateText as String
            composer1.p(false)
            composer1.Y(-1633490746)
            val returnDateClickChanged = composer1.g(onDateClick) or composer1.g(dates)
            var returnDateClick = composer1.M()
            if (returnDateClickChanged || returnDateClick == empty) {
                returnDateClick = DateFieldClick(onDateClick, dates, 1)
                composer1.j0(returnDateClick)
            }
            val returnDateAction = returnDateClick as () -> Unit
            composer1.p(false)
            SelectionField.draw(0, composer1, returnDateAction, returnDateLabel, returnDateValue)
            composer1.p(true)
            // The first p(true) follows the return column and the second follows the row, which
            // mirrors the order in which they were opened.
            composer1.p(true)
        }
        composer1.p(false)

        // Timezone hint of the pickup zone
        val timezoneZones = zonesState.value
        val timezoneZoneId = pickupZoneState.value
        composer1.Y(-1633490746)
        val timezoneChanged = composer1.g(timezoneZones) or composer1.g(timezoneZoneId)
        var timezoneText = composer1.M()
        // When the pickup id is null or matches no zone, or the zone has a null timezoneInfo, the
        // stored text is an empty string.
        if (timezoneChanged || timezoneText == empty) {
            val zone = zonesState.value.firstOrNull { it.id == pickupZoneState.value }
            val timezoneInfo = zone?.timezoneInfo ?: ""
            composer1.j0(timezoneInfo)
            timezoneText = timezoneInfo
        }
        val timezoneLabel = timezoneText as String
        composer1.p(false)
        composer1.Y(1606063154)
        // An empty hint draws nothing, so the fields column then ends right after the date row, or
        // after the return field when there are no settings.
        if (timezoneLabel.length > 0) {
            val timezoneWeight = E1.s_2.c
            val timezoneSize = FontSizeUnit.sp(14)
            val timezoneColor = Palette.textSecondary
            val timezoneLineHeight = FontSizeUnit.sp(19)
            // Only a top padding of 8 is applied, which separates the hint from the fields above
            // it.
            val timezoneModifier = a_2.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
            B0.O5_2.b(
                timezoneLabel, timezoneModifier, timezoneColor, timezoneSize, timezoneWeight, 0L, null, null,
                timezoneLineHeight, 0, false, 0, 0, null, null, composer1, 199728, 6, 130000,
            )
        }
        composer1.p(false)
        // This p(true) comes after the hint, so the hint stays inside the 24-padded fields column
        // rather than the outer column.
        composer1.p(true)

        // Show available cars button
        val buttonText = LocalizedStringLookup.rememberString(strings, "rent.sheet.show.available.cars", composer1)
        // The button fills the full width. It is padded 24 on the left, top and right, and
        // Spacing.bottomPadding below.
        val buttonModifier = a_2.p(
            d_2.e(modifier, 1.0f),
            horizontalPadding, horizontalPadding, horizontalPadding, Spacing.bottomPadding,
        )
        // The button is enabled only when pickupAt is non-empty; an empty returnAt does not
        // disable it.
        val enabled = !(dates.value.pickupAt.length == 0)
        // The loading flag goes straight to the button, which means it is read on every
        // recomposition of this lambda.
        val loading = loadingState.value
        composer1.Y(573600962)
        val colorsLocal = AppColorLocals.localAppColors
        val appColors = composer1.k(colorsLocal) as AppColors
        composer1.p(false)
        // The container color comes from AppColors.buttonContainer, and Palette.disabled is passed
        // for the disabled state. The same AppColors local is read again below for the content
        // color.
        val buttonColors = B0.P_2.a((appColors.buttonContainer.value as X0.q_2).a, 0L, Palette.disabled, 0L, composer1, 10)
        composer1.Y(573600962)
        val contentColors = composer1.k(colorsLocal) as AppColors
        composer1.p(false)
        val contentColor = (contentColors.buttonContent.value as X0.q_2).a
        val buttonHeight = 50f
        composer1.Y(-1633490746)
        val viewModel = this.viewModel
        val scope = this.state
        // The action is rebuilt only when the viewModel or scope checks report a change, or when
        // the value read back equals empty.
        val actionChanged = composer1.i(viewModel) or composer1.i(scope)
        var onShowCars = composer1.M()
        if (actionChanged || onShowCars == empty) {
            // The action wraps the view model and coroutine scope with the constant 4.
            onShowCars = ScopedAction(4, viewModel, scope)
            composer1.j0(onShowCars)
        }
        composer1.p(false)
        // The button is 50 tall. It receives the enabled and loading flags computed above, along
        // with the content color derived from AppColors.buttonContent.
        ButtonComposable.draw(
            onShowCars as () -> Unit, buttonModifier, enabled, null, null, buttonColors, null, false, buttonText,
            buttonHeight, false, loading, p1.x_2.q(composer1, false, contentColor), null, 0L, null, null, false, 0L,
            0, composer1, 0, 6, 0, 2083256,
        )
        // This final p(true) matches the outer column opened first, after the fields column has
        // already been closed.
        composer1.p(true)
    }
}
