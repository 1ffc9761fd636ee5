/*
 * Used by LoginResultHandler as the error step of the follow-up request: it ignores the Throwable
 * and clears the view model's loading flag, so a failed request does not leave the screen busy.
 * Its body returns false.
 */
package phoneconfirmation;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import app.home.ResultUtils;

public final class SmsLoadingResetOnError extends SuspendingBlock implements EffectBlock {
    public final PhoneConfirmationViewModel viewModel;

    public SmsLoadingResetOnError(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance and runs it at once with a unit resume value.
        return ((SmsLoadingResetOnError) create((Throwable) obj, (Resumption) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        return new SmsLoadingResetOnError(this.viewModel, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Clears loading in the same way as the non-success branch in LoginResultHandler.
        PhoneConfirmationViewModel.updateLoading(this.viewModel, false);
        return false;
    }
}
