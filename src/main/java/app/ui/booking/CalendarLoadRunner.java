/*
 * After a new rental period has been requested, launches RentalRepository in the view model scope
 * with the same start and end text the request used. It is a two-argument suspend block whose
 * invoke casts the incoming value to Unit and discards it, so only the captured strings reach the
 * launched block.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModelKt;
import app.home.ResultUtils;
import builders.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CalendarLoadRunner extends SuspendLambda implements EffectBlock {

    public final CalendarViewModel viewModel;
    public final String startDate;
    public final String endDate;

    public CalendarLoadRunner(CalendarViewModel calendarViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calendarViewModel;
        this.startDate = str;
        this.endDate = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invoke gets a new instance carrying the same view model and strings.
        return new CalendarLoadRunner(this.viewModel, this.startDate, this.endDate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarLoadRunner) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CalendarViewModel calendarViewModel = this.viewModel;
        final String str = this.startDate;
        final String str2 = this.endDate;
        ResultUtils.throwOnFailure(obj);
        // The launched coroutine is tied to the view model scope, so it outlives this block and is
        // cancelled with the view model. This block returns as soon as the launch is made.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(calendarViewModel), null, 0, new RentalRepository(calendarViewModel, str, str2, null), 3);
        return Unit.INSTANCE;
    }
}
