/*
 * The error step of the booking-extension request. Whatever Throwable arrives, it clears the view
 * model's loading flag and returns false. invoke builds a fresh instance for each error and runs
 * it at once. The throwable itself is not read, so no error detail is shown from here.
 */
package app.ui.booking;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadErrorHandler extends SuspendLambda implements EffectBlock {
    public final CalendarViewModel viewModel;

    public LoadErrorHandler(CalendarViewModel calendarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadErrorHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CalendarViewModel calendarViewModel = this.viewModel;
        ResultUtils.throwOnFailure(obj);
        CalendarViewModel.setLoading(calendarViewModel, false);
        // The false result goes back to the FlowCollector that called this step.
        return Boolean.FALSE;
    }
}
