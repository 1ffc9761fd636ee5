/*
 * Holds a result callback, rental dates, a limit and a label. When invoked, it hands the callback
 * a CalendarDialogArgs built from the dates' start and end, the limit and the label, with the last
 * three arguments null, and returns Unit.
 */
package app.map.rental;

import kotlin.Unit;
import functions.ActionCallback;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.rentalcalendar.CalendarDialogArgs;

public final class CalendarDialogAction implements ActionCallback {
    public final int kind;
    public final Function1 onResult;
    public final RentalDates dialogState;
    public final Integer limit;
    public final String label;

    public CalendarDialogAction(Function1 function1, RentalDates rentalDates, Integer num, String str, int kind) {
        this.kind = kind;
        this.onResult = function1;
        this.dialogState = rentalDates;
        this.limit = num;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same CalendarDialogArgs, so the kind value does not change what
        // the callback receives.
        switch (kind) {
            case 0:
                RentalDates rentalDates = dialogState;
                // dialogState is read without a null check, so it must be set whenever this action
                // can run.
                this.onResult.invoke(new CalendarDialogArgs(rentalDates.startDate, rentalDates.endDate, this.limit, this.label, null, null, null));
                break;
            default:
                RentalDates rentalDates2 = dialogState;
                this.onResult.invoke(new CalendarDialogArgs(rentalDates2.startDate, rentalDates2.endDate, this.limit, this.label, null, null, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
