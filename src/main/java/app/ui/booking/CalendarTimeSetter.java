/*
 * A picker callback that replaces the hour or the minute of a date-time and writes the result into
 * the view model's start or end state, with the pair chosen by kind. The new value comes from the
 * captured MutableState, not from the target state. The caller must therefore pass the state that
 * mirrors the field being edited, or edits will start from the wrong date.
 */
package app.ui.booking;

import kotlin.Unit;
import java.time.LocalDateTime;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class CalendarTimeSetter implements Function1 {
    // 0: start hour, 1: start minute, 2: end hour, otherwise end minute
    public final int kind;
    public final CalendarViewModel viewModel;
    public final MutableState currentValue;

    public CalendarTimeSetter(CalendarViewModel calendarViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = calendarViewModel;
        this.currentValue = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument must be an Integer; null or any other type fails at this unboxing cast.
        int value = (Integer) object;
        switch (kind) {
            case 0:
                {
                    CalendarViewModel viewModel = this.viewModel;
                    LocalDateTime localDateTime = (LocalDateTime) this.currentValue.getValue();
                    // withHour accepts 0 to 23 and withMinute accepts 0 to 59; anything else
                    // throws DateTimeException. Date, seconds and nanoseconds are kept. For
                    // example, a current 10:30 with kind 0 and value 14 writes 14:30 to the start
                    // state. A null current value writes null.
                    LocalDateTime time = localDateTime != null ? localDateTime.withHour(value) : null;
                    viewModel.startDateState.setValue(time);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CalendarViewModel viewModel = this.viewModel;
                    LocalDateTime localDateTime = (LocalDateTime) this.currentValue.getValue();
                    LocalDateTime time = localDateTime != null ? localDateTime.withMinute(value) : null;
                    viewModel.startDateState.setValue(time);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CalendarViewModel viewModel = this.viewModel;
                    LocalDateTime localDateTime = (LocalDateTime) this.currentValue.getValue();
                    LocalDateTime time = localDateTime != null ? localDateTime.withHour(value) : null;
                    viewModel.endDateState.setValue(time);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CalendarViewModel viewModel = this.viewModel;
                    LocalDateTime localDateTime = (LocalDateTime) this.currentValue.getValue();
                    LocalDateTime time = localDateTime != null ? localDateTime.withMinute(value) : null;
                    viewModel.endDateState.setValue(time);
                    return Unit.INSTANCE;
                }
        }
    }
}
