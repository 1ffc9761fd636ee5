/*
 * A one-argument suspending step that, when run, updates the view model's state with
 * ValueMapper(5, true) and completes with a unit result. ResendTimerStopper and
 * SmsRequestResponseHandler write the same slot with false.
 */
package phoneconfirmation;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import app.home.ResultUtils;
import kotlin.jvm.functions.Function1;
import app.ui.booking.ValueMapper;
import viewmodels.BaseViewModel;

public final class ResendTimerStarter extends SuspendingBlock implements Function1 {
    public final PhoneConfirmationViewModel viewModel;

    public ResendTimerStarter(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Each call makes a fresh instance bound to the given continuation and runs it straight
        // away.
        return ((ResendTimerStarter) create((Resumption) obj)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Sets the flag to true; the two counterparts set it back to false.
        BaseViewModel.updateState(this.viewModel, new ValueMapper(5, true));
        return UnitResult.INSTANCE;
    }

    @Override
    public Resumption create(Resumption continuation) {
        return new ResendTimerStarter(this.viewModel, continuation);
    }
}
