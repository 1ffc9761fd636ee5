/*
 * Handles a successful SMS request: it writes ValueMapper(5, false) to the view model's state,
 * stores the resend deadline and the verification token as snapshot state, then starts the resend
 * countdown. Each write runs in its own mutable snapshot that is applied and checked before the
 * next one begins, so the deadline is committed before the token.
 */
package phoneconfirmation;

import android.os.SystemClock;

import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import app.home.ResultUtils;
import reflect.DelegatedProperty;
import snapshots.StateBatch;
import snapshots.StateFrame;
import snapshotting.Snapshots;
import app.ui.booking.ValueMapper;
import viewmodels.BaseViewModel;

import tormevan.rider.data.user.RequestSmsResponse;

public final class SmsRequestResponseHandler extends SuspendingBlock implements EffectBlock {
    public Object response;
    public final PhoneConfirmationViewModel viewModel;

    public SmsRequestResponseHandler(PhoneConfirmationViewModel viewModel, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SmsRequestResponseHandler) create((RequestSmsResponse) obj, (Resumption) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        SmsRequestResponseHandler smsRequestResponseHandler = new SmsRequestResponseHandler(this.viewModel, continuation);
        // The response is kept on the new instance so invokeSuspend can read it.
        smsRequestResponseHandler.response = obj;
        return smsRequestResponseHandler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        RequestSmsResponse requestSmsResponse = (RequestSmsResponse) this.response;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.viewModel;
        phoneConfirmationViewModel.getClass();
        BaseViewModel.updateState(phoneConfirmationViewModel, new ValueMapper(5, false));
        // Deadline = send time plus the retry delay in ms: sentAtMillis 10000 and
        // retryAfterSeconds 60 give 70000.
        long j = requestSmsResponse.sentAtMillis + requestSmsResponse.retryAfterSeconds * 1000;
        StateBatch takeMutableSnapshot = Snapshots.takeMutableSnapshot();
        DelegatedProperty[] properties;
        try {
            StateFrame snapshot = takeMutableSnapshot.enter();
            try {
                // The delegated property table is read inside the first snapshot; the second write
                // reuses it from properties[1].
                properties = PhoneConfirmationViewModel.delegatedProperties;
                phoneConfirmationViewModel.nextSmsCodeResendMillisInFuture.setValue(Long.valueOf(j), properties[0]);
            } finally {
                // Restoring the prior frame in finally keeps the thread out of this snapshot even
                // when setValue throws.
                StateFrame.restore(snapshot);
            }
        } catch (Throwable e) {
            // On failure the snapshot is disposed before rethrowing, so nothing is applied.
            takeMutableSnapshot.dispose();
            throw e;
        }
        // check() raises if applying the snapshot failed; dispose follows only after a successful
        // apply.
        takeMutableSnapshot.apply().check();
        takeMutableSnapshot.dispose();
        StateBatch takeMutableSnapshot2 = Snapshots.takeMutableSnapshot();
        try {
            StateFrame snapshot2 = takeMutableSnapshot2.enter();
            try {
                String token = requestSmsResponse.token;
                // A missing token is stored as an empty string, so this state never holds null.
                phoneConfirmationViewModel.tokenForPhoneVerification.setValue(token == null ? "" : token, properties[1]);
            } finally {
                StateFrame.restore(snapshot2);
            }
        } catch (Throwable e) {
            takeMutableSnapshot2.dispose();
            throw e;
        }
        takeMutableSnapshot2.apply().check();
        takeMutableSnapshot2.dispose();
        // The countdown length is the deadline minus SystemClock.elapsedRealtime(); with a
        // deadline of 70000 and a clock at 25000 the timer runs 45000 ms.
        PhoneConfirmationViewModel.startResendCountdown(j - SystemClock.elapsedRealtime(), phoneConfirmationViewModel);
        return UnitResult.INSTANCE;
    }
}
