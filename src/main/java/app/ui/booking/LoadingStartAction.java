/*
 * The first step of the new-period request: it sets the view model's loading flag to true before
 * the request runs. Unlike the two-argument blocks, it takes only a continuation, so invoke
 * creates a new instance from it and runs the body at once. LoadErrorHandlerAlt clears the flag
 * again if the request fails.
 */
package app.ui.booking;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingStartAction extends SuspendLambda implements Function1<Object, Object> {
    public final CalendarViewModel viewModel;

    public LoadingStartAction(CalendarViewModel calendarViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadingStartAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadingStartAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CalendarViewModel calendarViewModel = this.viewModel;
        ResultUtils.throwOnFailure(obj);
        CalendarViewModel.setLoading(calendarViewModel, true);
        return Unit.INSTANCE;
    }
}
