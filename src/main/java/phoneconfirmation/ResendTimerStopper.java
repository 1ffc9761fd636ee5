/*
 * An error step that ignores the Throwable it receives and writes ValueMapper(5, false) into the
 * view model's state, the opposite of ResendTimerStarter. Its body returns false rather than a
 * unit result.
 */
package phoneconfirmation;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import app.home.ResultUtils;
import app.ui.booking.ValueMapper;
import viewmodels.BaseViewModel;

public final class ResendTimerStopper extends SuspendingBlock implements EffectBlock {
    public final PhoneConfirmationViewModel viewModel;

    public ResendTimerStopper(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Throwable is only cast here and never stored, so the error details are not used.
        return ((ResendTimerStopper) create((Throwable) obj, (Resumption) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        return new ResendTimerStopper(this.viewModel, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Writes false into the same slot that ResendTimerStarter sets to true.
        BaseViewModel.updateState(this.viewModel, new ValueMapper(5, false));
        return false;
    }
}
