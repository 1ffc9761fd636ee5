package app.ui.payments;

import material.BottomSheetValue;

import selection.SelectionMode;

import rideui.Dimens;
import app.intercom.compose.GateState;
import rideui.RideUiState;

import collections.IterableUtils;

import paymentui.PaymentUiEvent;

import androidx.navigation.NavBackStackEntry;
import navigation.NavEntryHolder;

import style.UiStyle;

import backstack.NavArguments;

import semantics.NotificationDispatcher;
import semantics.NotificationPayload;

import components.AmountFormatter;
import components.ComposeDestinations;

import common.RouteMatcher;

import app.dispatch4.PaymentMethodsState;

import selectionitems.Defaults;
import selectionitems.SelectionItem;

import labels.Labels;

import fields.FieldValue;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 serving many callbacks; kind picks the branch, and any kind outside 0 to 28 falls
 * to the default.
 */
public final class RouteArgumentMapper implements Function1 {
    public final int kind;

    public RouteArgumentMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                // Custom entry transition only when the current arguments match the corporate
                // account route; otherwise null.
                return RouteMatcher.matches(((NavArguments) ((NavEntryHolder) entry).getArguments()).route, "corporateAccountRoute/{argumentPlaceholder}") ? ComposeDestinations.enterTransition(entry, 5) : null;
            case 1:
                return ComposeDestinations.exitTransition((NavBackStackEntry) obj, 5);
            case 2:
                return ComposeDestinations.enterTransition((NavBackStackEntry) obj, 2);
            case 3:
                NavBackStackEntry entry2 = (NavBackStackEntry) obj;
                // Unlike kinds 0 and 4, this matches against the saved arguments rather than the
                // current ones.
                return RouteMatcher.matches(((NavArguments) ((NavEntryHolder) entry2).getSavedArguments()).route, "rideHistoryDetailsRoute/{argumentPlaceholder}") ? ComposeDestinations.exitTransition(entry2, 4) : null;
            case 4:
                NavBackStackEntry entry3 = (NavBackStackEntry) obj;
                return RouteMatcher.matches(((NavArguments) ((NavEntryHolder) entry3).getArguments()).route, "rideHistoryDetailsRoute/{argumentPlaceholder}") ? ComposeDestinations.enterTransition(entry3, 5) : null;
            case 5:
                return ComposeDestinations.exitTransition((NavBackStackEntry) obj, 3);
            case 6:
                BottomSheetValue sheetValue = (BottomSheetValue) obj;
                return Boolean.TRUE;
            case 7:
                float floatValue = ((Float) obj).floatValue();
                float f = Dimens.spacing;
                // Halves the input, e.g. 24.0 becomes 12.0.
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
                return AmountFormatter.format((Integer) obj);
            case 12:
                return AmountFormatter.format((Integer) obj);
            case 13:
                return AmountFormatter.format((Integer) obj);
            case 14:
                // Plain decimal digits, unlike kinds 11 to 13, which go through AmountFormatter.
                return String.valueOf(((Integer) obj).intValue());
            case 15:
                FieldValue fieldValue = (FieldValue) obj;
                // An absent value is treated like null, so null is returned instead of the stored
                // value.
                if (!fieldValue.present) {
                    fieldValue = null;
                }
                if (fieldValue == null) {
                    return null;
                }
                return fieldValue.value;
            case 16:
                FieldValue fieldValue2 = (FieldValue) obj;
                if (!fieldValue2.present) {
                    fieldValue2 = null;
                }
                if (fieldValue2 == null) {
                    return null;
                }
                return fieldValue2.value;
            case 17:
                FieldValue fieldValue3 = (FieldValue) obj;
                if (!fieldValue3.present) {
                    fieldValue3 = null;
                }
                if (fieldValue3 == null) {
                    return null;
                }
                return fieldValue3.value;
            case 18:
                // Attaches a fixed label to the payload and returns Unit.
                NotificationDispatcher.setLabel("LinkLogoIcon", (NotificationPayload) obj);
                return Unit.INSTANCE;
            case 19:
                NotificationDispatcher.setLabel("CircularProgressIndicator", (NotificationPayload) obj);
                return Unit.INSTANCE;
            case 20:
                // Last element, or null for an empty list.
                return IterableUtils.lastOrNull((List) obj);
            case 21:
                List list = (List) obj;
                // Second-to-last element; sizes 0 and 1 give null, e.g. [a, b, c] gives b.
                if (list.isEmpty() || list.size() == 1) {
                    return null;
                }
                return list.get(list.size() - 2);
            case 22:
                return ((PaymentMethodsState) obj).getHeaderText();
            case 23:
                SelectionItem selectionItem = (SelectionItem) obj;
                SelectionMode mode = Defaults.mode;
                return Labels.format(selectionItem.label);
            case 24:
                SelectionItem selectionItem2 = (SelectionItem) obj;
                return Boolean.TRUE;
            case 25:
                return ComposeDestinations.enterTransition((NavBackStackEntry) obj, 2);
            case 26:
                return ComposeDestinations.exitTransition((NavBackStackEntry) obj, 3);
            case 27:
                PaymentUiEvent event = (PaymentUiEvent) obj;
                return Unit.INSTANCE;
            case 28:
                FieldValue fieldValue4 = (FieldValue) obj;
                // Unlike kinds 15 to 17, an absent or null value becomes an empty string, never
                // null.
                FieldValue fieldValue5 = fieldValue4.present ? fieldValue4 : null;
                if (fieldValue5 != null) {
                    String str = fieldValue5.value;
                    if (str != null) {
                        return str;
                    }
                }
                return "";
            default:
                // Reached by every kind not listed, including out-of-range values; the input must
                // be a FieldValue.
                return Boolean.valueOf(((FieldValue) obj).present);
        }
    }
}
