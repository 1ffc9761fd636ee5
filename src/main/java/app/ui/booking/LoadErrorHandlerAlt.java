/*
 * The error step of the new-period request. Whatever Throwable arrives, it clears the view model's
 * loading flag that LoadingStartAction set and returns false. invoke builds a fresh instance for
 * each error and runs it at once, without reading the throwable.
 */
package app.ui.booking;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadErrorHandlerAlt extends SuspendLambda implements EffectBlock {
    public final CalendarViewModel viewModel;

    public LoadErrorHandlerAlt(CalendarViewModel calendarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadErrorHandlerAlt(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadErrorHandlerAlt) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
