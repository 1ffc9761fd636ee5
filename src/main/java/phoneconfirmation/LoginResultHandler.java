/*
 * Continues the login flow once a LoginResult arrives. A success starts a second request through
 * the view model's launcher, wiring FlowBody as the work, UserSessionHandler as the success step
 * and SmsLoadingResetOnError as the error step; any other result just clears the loading flag.
 * Each invocation builds a fresh handler through create, so a result is never shared between runs.
 */
package phoneconfirmation;

import auth.LoginResult;
import basics.UnitResult;
import coroutinebase.SuspendingBlock;
import coroutines.Resumption;
import functions.EffectBlock;
import app.home.ResultUtils;
import requests.RequestLauncher;
import scopes.ViewModelScope;

import tormevan.rider.data.user.LoginResponseSuccess;

public final class LoginResultHandler extends SuspendingBlock implements EffectBlock {
    public Object result;
    public final PhoneConfirmationViewModel viewModel;
    public final ViewModelScope scope;

    public LoginResultHandler(PhoneConfirmationViewModel viewModel, ViewModelScope viewModelScope, Resumption continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = viewModelScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a new handler for this result and runs it at once with a unit value as the resume
        // input.
        return ((LoginResultHandler) create((LoginResult) obj, (Resumption) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Resumption create(Object obj, Resumption continuation) {
        LoginResultHandler loginResultHandler = new LoginResultHandler(this.viewModel, this.scope, continuation);
        // The login result is stored on the new instance, which invokeSuspend reads back.
        loginResultHandler.result = obj;
        return loginResultHandler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the result is inspected.
        ResultUtils.throwOnFailure(obj);
        if (((LoginResult) this.result) instanceof LoginResponseSuccess) {
            PhoneConfirmationViewModel phoneConfirmationViewModel = this.viewModel;
            FlowBody flowBody = new FlowBody(phoneConfirmationViewModel, null);
            UserSessionHandler userSessionHandler = new UserSessionHandler(phoneConfirmationViewModel, null);
            SmsLoadingResetOnError smsLoadingResetOnError = new SmsLoadingResetOnError(phoneConfirmationViewModel, null);
            ViewModelScope viewModelScope = this.scope;
            // The trailing 34 is passed through to RequestLauncher.launch unchanged; its meaning
            // lives in that method.
            RequestLauncher.launch(phoneConfirmationViewModel.launcher, viewModelScope, null, flowBody, userSessionHandler, smsLoadingResetOnError, null, 34);
        } else {
            // Non-success results end here, so loading must be cleared or the screen would stay
            // busy.
            PhoneConfirmationViewModel.updateLoading(this.viewModel, false);
        }
        return UnitResult.INSTANCE;
    }
}
