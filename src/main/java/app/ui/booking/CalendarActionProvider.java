/*
 * Two calendar callbacks are chosen by kind. A nonzero kind snapshots the current selection into a
 * CalendarBody. Kind 0 submits the selection through the view model's FlowCollector as loading,
 * request, success and error steps. It goes either as an extension of an existing booking, sending
 * only the end date, or as a new period with both dates. Both kinds call format on the start and
 * end states directly, so those states must hold non-null dates when this runs.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModelKt;
import app.rider.nav.FlowCollector;
import kotlin.Unit;
import functions.ActionCallback;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import tormevan.rider.data.rent.CalendarBody;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CalendarActionProvider implements ActionCallback {
    public final int kind;
    public final CalendarViewModel viewModel;

    public CalendarActionProvider(CalendarViewModel calendarViewModel, int i) {
        this.kind = i;
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Object invoke() {
        String text;
        if (kind != 0) {
            CalendarViewModel calendarViewModel = viewModel;
            Integer rentalBookingId = calendarViewModel.dialogArgs.rentalBookingId;
            // A missing booking id is sent as -1.
            int id = rentalBookingId != null ? rentalBookingId.intValue() : -1;
            String startDate = ((LocalDateTime) calendarViewModel.startDateState.getValue())
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            String endDate = ((LocalDateTime) calendarViewModel.endDateState.getValue())
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            int minDays = calendarViewModel.dialogArgs.minDays;
            int maxDays = calendarViewModel.dialogArgs.maxDays;
            // The selection counts as valid only when the validation holder's state is null.
            boolean isValid = ((MutableStateFlow) calendarViewModel.validationHolder.state).getValue() == null;
            return new CalendarBody(id, startDate, endDate, minDays, maxDays, isValid);
        } else {
            CalendarViewModel calendarViewModel = viewModel;
            LocalDateTime endDateTime = (LocalDateTime) calendarViewModel.endDateState.getValue();
            text = endDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            // An extendedBooking in the dialog arguments picks the extension path. Only the
            // end-date text goes to SingleDateLoadRunner, and BookingExtendedResultHandler
            // receives the response.
            if (calendarViewModel.dialogArgs.extendedBooking != null) {
                FlowCollector.collectFlow(
                    calendarViewModel.flowCollector, 
                    ViewModelKt.getViewModelScope(calendarViewModel),
                    new EditLoadingStartAction(calendarViewModel, null),
                    new SingleDateLoadRunner(calendarViewModel, text, null),
                    new BookingExtendedResultHandler(calendarViewModel, null),
                    new LoadErrorHandler(calendarViewModel, null),
                    null, 32
                );
            } else {
                // The new-period path formats the start as well. Both strings use
                // ISO_LOCAL_DATE_TIME, like the body built for the other kind.
                String startText = ((LocalDateTime) calendarViewModel.startDateState.getValue())
                    .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                // CalendarLoadRunner takes the slot where the extension path passes
                // BookingExtendedResultHandler. It runs with the request's result and then starts
                // the follow-up load with the same two strings.
                FlowCollector.collectFlow(
                    calendarViewModel.flowCollector,
                    ViewModelKt.getViewModelScope(calendarViewModel),
                    new LoadingStartAction(calendarViewModel, null),
                    new CalendarLoadRunnerAlt(calendarViewModel, startText, text, null),
                    new CalendarLoadRunner(calendarViewModel, startText, text, null),
                    new LoadErrorHandlerAlt(calendarViewModel, null),
                    null, 32
                );
            }
            // Kind 0 returns Unit once the request is handed to the collector, without waiting for
            // it to finish.
            return Unit.INSTANCE;
        }
    }
}
