/*
 * Handles a successful booking-extension response. It pops the calendar back to the home route
 * with a result, then shows a confirmation dialog that carries the server's message. It is a
 * two-argument suspend block: invoke builds a fresh copy bound to the response and runs it at
 * once. Each response therefore gets its own instance, and shared state lives only in the view
 * model.
 */
package app.ui.booking;

import app.bottomsheet.RouteSelectorLambda;
import app.home.DialogUiFactory;
import app.home.ResultUtils;
import app.home.SettingsFlowSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import navhost.AppNavigator;
import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.rent.ExtendBookingResponse;
import viewmodel.BaseViewModel;

public final class BookingExtendedResultHandler extends SuspendLambda implements EffectBlock {
    /**
     * Filled by create with the value passed to invoke. invokeSuspend reads the response from
     * here, not from its own argument, which is only the resume value.
     */
    public Object response;
    public final CalendarViewModel viewModel;

    public BookingExtendedResultHandler(CalendarViewModel calendarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must get the response stored on it, because the body below never sees the
        // invoke argument directly.
        BookingExtendedResultHandler bookingExtendedResultHandler = new BookingExtendedResultHandler(this.viewModel, continuation);
        bookingExtendedResultHandler.response = obj;
        return bookingExtendedResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookingExtendedResultHandler) create((ExtendBookingResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ExtendBookingResponse extendBookingResponse = (ExtendBookingResponse) this.response;
        BaseViewModel baseViewModel = this.viewModel;
        AppNavigator appNavigator = baseViewModel.navigator;
        // Delivers the BookingExtendedRoute singleton under the key
        // "BookingExtendedCalendarResult" to the "homeRoute" entry. Since that route's equals
        // matches any instance of its class, readers can compare by type.
        appNavigator.popBackStackWithResult("BookingExtendedCalendarResult", "homeRoute", BookingExtendedRoute.INSTANCE);
        appNavigator = baseViewModel.navigator;
        // The dialog body is the response's message, with the "alert.ok" key for its button. The
        // other dialog arguments are null or false.
        appNavigator.showDialog(DialogUiFactory.createDialog(new DialogArgs(null, null, new DialogIcon.EmojiDialogIcon(null, "\ud83c\udf89", 0, 5, null), extendBookingResponse.message, null, null, "alert.ok", null, false, null, false, null, 4019, null), SettingsFlowSource.createSelector(new RouteSelectorLambda(7)), 4));
        return Unit.INSTANCE;
    }
}
