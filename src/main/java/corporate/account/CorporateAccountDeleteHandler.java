/*
 * When a delete-corporate-account response arrives, this handler records an updated-accounts
 * result and opens a dialog that shows the response's message. `create` builds a fresh handler for
 * the same view model and stores the response in `response`. `invoke` builds that handler and runs
 * `invokeSuspend` on it. `invokeSuspend` reads the stored response and calls the view model's
 * navigator twice: first `setResult`, then `navigate`.
 */
package corporate.account;

import app.corporate.ResultMarker;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.payment.DeleteCorporateAccountResponse;

import app.home.SettingsFlowSource;
import app.home.DialogUiFactory;
import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import lambdas.EffectBlock;

import actions.DismissAction;

public final class CorporateAccountDeleteHandler extends SuspendLambda implements EffectBlock {
    public Object response;
    public final DeleteCorporateAccountViewModel viewModel;

    public CorporateAccountDeleteHandler(DeleteCorporateAccountViewModel deleteCorporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deleteCorporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CorporateAccountDeleteHandler corporateAccountDeleteHandler = new CorporateAccountDeleteHandler(this.viewModel, continuation);
        // `invokeSuspend` casts this field and reads its `message`. If a handler is run without
        // going through `create`, the field is null and reading the message fails.
        corporateAccountDeleteHandler.response = obj;
        return corporateAccountDeleteHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CorporateAccountDeleteHandler corporateAccountDeleteHandler = (CorporateAccountDeleteHandler) create((DeleteCorporateAccountResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value that `invokeSuspend` returns is discarded. Callers of `invoke` always get
        // `Unit`.
        corporateAccountDeleteHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        DeleteCorporateAccountResponse deleteCorporateAccountResponse = (DeleteCorporateAccountResponse) this.response;
        final DeleteCorporateAccountViewModel deleteCorporateAccountViewModel = this.viewModel;
        // The result marker goes to the corporate-accounts route before the dialog navigation is
        // issued.
        deleteCorporateAccountViewModel.navigator.setResult("CorporateAccountUpdatedResult", "corporateAccountsRoute/{argumentPlaceholder}", ResultMarker.INSTANCE);
        // Of the dialog arguments, only the response message is filled in. The other content
        // positions are null or false.
        deleteCorporateAccountViewModel.navigator.navigate(DialogUiFactory.createDialog(new DialogArgs(null, null, null, deleteCorporateAccountResponse.message, null, null, null, null, false, null, false, null, 3063, null), SettingsFlowSource.fromAction(new DismissAction(12)), 4));
        return Unit.INSTANCE;
    }
}
