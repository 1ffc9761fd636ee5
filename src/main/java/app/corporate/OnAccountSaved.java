/*
 * Handles a SaveCorporateAccountResponse after a corporate account is saved. It first posts
 * CorporateAccountUpdatedResult with the ResultMarker payload through the navigator. It then
 * branches on the screen's accountId. With no id, it opens a dialog with an emoji icon, the
 * response message and a DialogAction callback. With an id, it turns off editing, clears the input
 * state and opens a plain message dialog.
 */
package app.corporate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import tormevan.core.data.DialogIcon$EmojiDialogIcon;

import tormevan.core.ui.screens.apierror.DialogArgs;

import tormevan.rider.data.payment.SaveCorporateAccountResponse;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import routing.AppNavigator;

import dialogs.DialogAction;

import app.home.ActivityResult;

import app.home.ResultUtils;

import app.home.SettingsFlowSource;

public final class OnAccountSaved extends SuspendLambda implements EffectBlock {

    /**
     * Holds the response handed to create, and invokeSuspend reads it as a
     * SaveCorporateAccountResponse.
     */
    public Object response;

    public final CorporateAccountViewModel viewModel;

    public OnAccountSaved(CorporateAccountViewModel corporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnAccountSaved lambda = new OnAccountSaved(this.viewModel, continuation);
        lambda.response = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument other than a SaveCorporateAccountResponse throws ClassCastException
        // here.
        OnAccountSaved lambda = (OnAccountSaved) create((SaveCorporateAccountResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SaveCorporateAccountResponse saveCorporateAccountResponse = (SaveCorporateAccountResponse) this.response;
        CorporateAccountViewModel corporateAccountViewModel = this.viewModel;
        // The result is posted before the branch, so it is sent whether or not accountId is set.
        corporateAccountViewModel.navigator.setResult("CorporateAccountUpdatedResult", null, ResultMarker.INSTANCE);
        // A null accountId in the screen arguments selects the dialog that carries the emoji icon
        // and an action.
        if (corporateAccountViewModel.arguments.accountId == null) {
            AppNavigator appNavigator = corporateAccountViewModel.navigator;
            String navigationText = saveCorporateAccountResponse.message;
            DialogArgs dialogArgs = new DialogArgs(null, null, new DialogIcon$EmojiDialogIcon(null, "\ud83c\udf89", 0, 5, null), navigationText, null, null, null, null, false, null, false, null, 4083, null);
            Function1 settingsFlowSource = SettingsFlowSource.of(new DialogAction(8));
            appNavigator.navigate(ActivityResult.dialogRoute(dialogArgs, settingsFlowSource, 4));
        } else {
            // On this branch, editingState is set to FALSE and inputState is cleared before the
            // dialog route is pushed.
            Boolean bool = Boolean.FALSE;
            MutableStateFlow formFieldController = corporateAccountViewModel.editingState;
            formFieldController.getClass();
            formFieldController.update(null, bool);
            corporateAccountViewModel.inputState.clear();
            AppNavigator appNavigator2 = corporateAccountViewModel.navigator;
            String statusDescription = saveCorporateAccountResponse.message;
            DialogArgs dialogArgs2 = new DialogArgs(null, null, null, statusDescription, null, null, null, null, false, null, false, null, 3063, null);
            appNavigator2.navigate(ActivityResult.dialogRoute(dialogArgs2, null, 6));
        }

        return Unit.INSTANCE;
    }
}
