/*
 * An error step that ignores the Throwable it gets and clears the view model's loading flag
 * through updateLoading, so a failed request does not leave the screen busy. Its body returns
 * false.
 */
package phoneconfirmation;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import app.home.ResultUtils;

public final class SmsErrorReset extends SuspendingBlock implements EffectBlock {
    public final PhoneConfirmationViewModel viewModel;

    public SmsErrorReset(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SmsErrorReset) create((Throwable) obj, (Resumption) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        // The error is not passed on; a fresh instance only needs the view model and continuation.
        return new SmsErrorReset(this.viewModel, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Runs only after throwOnFailure passes, so a failed resume value stops the reset.
        PhoneConfirmationViewModel.updateLoading(this.viewModel, false);
        return false;
    }
}
