/*
 * Recomputes the primary button and sheet configuration from the current form state each time it
 * is launched as a coroutine. invoke copies the block and runs its body straight away. The body
 * reads the form and enabled states, forwards any sheet config, and pushes either a dismiss update
 * or a full button action to the view model. It ends by updating the sheet config with the
 * selected item's config.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.home.ResultUtils;

import app.corporate.NavigationInvoker;

import app.ride.routes.AppBar;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import text.PaymentSheetConfig;

public final class PrimaryButtonEffect extends SuspendLambda implements EffectBlock {
    public final MutableState enabledFlow;
    public final PaymentHandler handler;
    public final MutableState stateFlow;
    public final AppContext viewModel;

    public PrimaryButtonEffect(AppContext appContext, PaymentHandler paymentHandler, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appContext;
        this.handler = paymentHandler;
        this.stateFlow = mutableState;
        this.enabledFlow = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrimaryButtonEffect(this.viewModel, this.handler, this.stateFlow, this.enabledFlow, continuation);
    }

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        ((PrimaryButtonEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        FormState value = (FormState) this.stateFlow.getValue();
        boolean z2;
        if ((Boolean) this.enabledFlow.getValue()) {
            FormState current = (FormState) this.stateFlow.getValue();
            // The button is enabled only when the flag is on and any required item is present. For
            // example, enabled true with requiresItem true and paymentItem null gives false.
            z2 = !current.requiresItem || current.paymentItem != null;
        } else {
            z2 = false;
        }
        // Binds the handler's click method as a callback, so the button action can call
        // handlePrimaryButtonClick without a direct reference.
        NavigationInvoker navigationInvoker = new NavigationInvoker(0, this.handler, PaymentHandler.class, "handlePrimaryButtonClick", "handlePrimaryButtonClick()V", 0, 28);
        PaymentSheetConfig paymentSheetConfig = value.sheetConfig;
        if (paymentSheetConfig != null) {
            // Sent only when the form carries a config. A null config leaves the previous value in
            // place.
            this.viewModel.onSheetConfig.invoke(paymentSheetConfig);
        }
        Function1 function1 = this.viewModel.updatePrimaryButton;
        PaymentItem paymentItem = value.paymentItem;
        if (paymentItem != null) {
            // With an item already chosen, the button gets a dismiss update instead of a new
            // labelled action.
            function1.invoke(new DismissLambda(8));
        } else {
            // The label comes from a string resource, and the enabled flag computed above decides
            // whether the click can fire.
            function1.invoke(new PaymentAction(AppBar.stringResource(2132018135, new Object[0]), z2, this.viewModel, this.viewModel.settings, navigationInvoker));
        }
        AppContext appContext = this.viewModel;
        // Sends null when no item is selected, and always sends false as the second argument.
        appContext.updateSheetConfig.invoke(paymentItem != null ? paymentItem.sheetConfig : null, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
