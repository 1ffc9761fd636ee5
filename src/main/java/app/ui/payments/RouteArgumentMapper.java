/*
 * One-argument function whose kind picks one of thirty unrelated behaviors. These are navigation
 * enter and exit transitions (some gated on the route being left or entered), predicates that
 * return true without inspecting their input, integer formatting, reading a completed form field's
 * value, setting a semantics label, picking list elements, and reading header or label text. Kinds
 * above 28 or below 0 fall through to the last branch, which reports form field completeness.
 */
package app.ui.payments;

import androidx.compose.material.BottomSheetValue;

import selection.SelectionMode;

import rideui.Dimens;
import app.intercom.compose.GateState;
import rideui.RideUiState;

import collections.IterableUtils;

import paymentui.PaymentUiEvent;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentTransitionScope;

import style.UiStyle;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import semantics.NotificationDispatcher;
import com.stripe.android.uicore.forms.FormFieldEntry;

import components.AmountFormatter;
import components.ComposeDestinations;

import common.RouteMatcher;

import app.dispatch4.PaymentMethodsState;

import selectionitems.Defaults;
import selectionitems.SelectionItem;

import labels.Labels;


import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RouteArgumentMapper implements Function1 {
    public final int kind;

    /**
     * The kind is fixed at construction and read on every invoke, so one instance always behaves
     * the same way.
     */
    public RouteArgumentMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnimatedContentTransitionScope entry = (AnimatedContentTransitionScope) obj;
                // Custom entry transition only when the screen it comes from is the corporate
                // account route; otherwise null.
                return RouteMatcher.matches(((NavBackStackEntry) entry.getInitialState()).getDestination().getRoute(), "corporateAccountRoute/{argumentPlaceholder}") ? ComposeDestinations.enterTransition(entry, 5) : null;
            case 1:
                // Kinds 1, 2, 5, 25 and 26 return a transition unconditionally, with kind 25
                // matching kind 2 and kind 26 matching kind 5.
                return ComposeDestinations.exitTransition((AnimatedContentTransitionScope) obj, 5);
            case 2:
                return ComposeDestinations.enterTransition((AnimatedContentTransitionScope) obj, 2);
            case 3:
                AnimatedContentTransitionScope entry2 = (AnimatedContentTransitionScope) obj;
                // Unlike kinds 0 and 4, this matches against the screen it goes to rather than
                // the one it comes from.
                return RouteMatcher.matches(((NavBackStackEntry) entry2.getTargetState()).getDestination().getRoute(), "rideHistoryDetailsRoute/{argumentPlaceholder}") ? ComposeDestinations.exitTransition(entry2, 4) : null;
            case 4:
                AnimatedContentTransitionScope entry3 = (AnimatedContentTransitionScope) obj;
                // Same check as kind 0 but for ride history details, with null meaning no custom
                // transition.
                return RouteMatcher.matches(((NavBackStackEntry) entry3.getInitialState()).getDestination().getRoute(), "rideHistoryDetailsRoute/{argumentPlaceholder}") ? ComposeDestinations.enterTransition(entry3, 5) : null;
            case 5:
                return ComposeDestinations.exitTransition((AnimatedContentTransitionScope) obj, 3);
            case 6:
                BottomSheetValue sheetValue = (BottomSheetValue) obj;
                // Kinds 6, 8, 9, 10 and 24 return true for every input of the expected type; all
                // but kind 8 cast the input first, so a wrong type throws.
                return Boolean.TRUE;
            case 7:
                float floatValue = ((Float) obj).floatValue();
                float f = Dimens.spacing;
                // Halves the input: 40f gives 20f.
                return Float.valueOf(floatValue * 0.5f);
            case 8:
                return Boolean.TRUE;
            case 9:
                GateState gateState = (GateState) obj;
                float f2 = Dimens.spacing;
                return Boolean.TRUE;
            case 10:
                BottomSheetValue sheetValue2 = (BottomSheetValue) obj;
                UiStyle style = RideUiState.defaultStyle;
                return Boolean.TRUE;
            case 11:
                // Kinds 11 to 13 all format through AmountFormatter.format, while kind 14 gives
                // the bare decimal digits, for example 1250 becomes "1250".
                return AmountFormatter.format((Integer) obj);
            case 12:
                return AmountFormatter.format((Integer) obj);
            case 13:
                return AmountFormatter.format((Integer) obj);
            case 14:
                return String.valueOf(((Integer) obj).intValue());
            case 15:
                FormFieldEntry fieldValue = (FormFieldEntry) obj;
                // An incomplete entry is turned into null, so kinds 15 to 17 return the value only
                // for complete entries and null otherwise.
                if (!fieldValue.isComplete()) {
                    fieldValue = null;
                }
                if (fieldValue == null) {
                    return null;
                }
                return fieldValue.getValue();
            case 16:
                FormFieldEntry fieldValue2 = (FormFieldEntry) obj;
                if (!fieldValue2.isComplete()) {
                    fieldValue2 = null;
                }
                if (fieldValue2 == null) {
                    return null;
                }
                return fieldValue2.getValue();
            case 17:
                FormFieldEntry fieldValue3 = (FormFieldEntry) obj;
                if (!fieldValue3.isComplete()) {
                    fieldValue3 = null;
                }
                if (fieldValue3 == null) {
                    return null;
                }
                return fieldValue3.getValue();
            case 18:
                // Kinds 18 and 19 attach a fixed label to the semantics receiver and return Unit.
                NotificationDispatcher.setLabel("LinkLogoIcon", (SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 19:
                NotificationDispatcher.setLabel("CircularProgressIndicator", (SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 20:
                // Returns the list's last element through IterableUtils.lastOrNull.
                return IterableUtils.lastOrNull((List) obj);
            case 21:
                List list = (List) obj;
                // Needs at least two elements: [a, b, c] gives b, while an empty or single-element
                // list gives null.
                if (list.isEmpty() || list.size() == 1) {
                    return null;
                }
                return list.get(list.size() - 2);
            case 22:
                // Kinds 22 and 23 read display text: the state's header text, or the selection
                // item's label passed through Labels.format.
                return ((PaymentMethodsState) obj).getHeaderText();
            case 23:
                SelectionItem selectionItem = (SelectionItem) obj;
                SelectionMode mode = Defaults.mode;
                return Labels.format(selectionItem.label);
            case 24:
                SelectionItem selectionItem2 = (SelectionItem) obj;
                return Boolean.TRUE;
            case 25:
                return ComposeDestinations.enterTransition((AnimatedContentTransitionScope) obj, 2);
            case 26:
                return ComposeDestinations.exitTransition((AnimatedContentTransitionScope) obj, 3);
            case 27:
                PaymentUiEvent event = (PaymentUiEvent) obj;
                // Accepts the event and does nothing with it.
                return Unit.INSTANCE;
            case 28:
                FormFieldEntry fieldValue4 = (FormFieldEntry) obj;
                // Like kinds 15 to 17, except that an incomplete entry or a null value yields an
                // empty string instead of null.
                FormFieldEntry fieldValue5 = fieldValue4.isComplete() ? fieldValue4 : null;
                if (fieldValue5 != null) {
                    String str = fieldValue5.getValue();
                    if (str != null) {
                        return str;
                    }
                }
                return "";
            default:
                // Default branch for every kind not listed, returning whether the entry is
                // complete.
                return Boolean.valueOf(((FormFieldEntry) obj).isComplete());
        }
    }
}
