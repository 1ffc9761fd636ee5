/*
 * Holds the form's collaborators for the activity callbacks, registers the form adapter with the
 * result caller and saved-state handle, and then starts a FormEventCollector. The constructor's
 * effectHandler parameter is stored in resultHandler and its resultHandler parameter in
 * effectHandler; FormActivityLambda reads them by these field names.
 */
package app.paymentform;

import app.ride.flow.RentalRepository;

import androidx.lifecycle.K_2;
import androidx.lifecycle.v0_2;

import formevents.AppConfig2;

import concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import chat.ChatRepository;

import events.SelectionEvents;

import formargs.FormArguments;

import registry.ResultCaller;

import selection.SelectionHolder;

public final class FormViewModel {

    public final RentalRepository formConfig;
    public final ChatRepository formArgs;
    public final AppConfig2 formAdapter;
    public final FormArguments paymentParams;
    public final SelectionHolder selectionState;
    public final FormStateHolder stateHolder;
    public final CaptureErrorBlock resultHandler;
    public final SelectionEvents effectHandler;

    public final CoroutineScope coroutineScope;

    public FormViewModel(
            RentalRepository formConfig,
            ChatRepository formArgs,
            AppConfig2 formAdapter,
            FormArguments paymentParams,
            SelectionHolder selectionState,
            FormStateHolder stateHolder,
            CaptureErrorBlock effectHandler,
            SelectionEvents resultHandler,
            K_2 savedStateHandle,
            ResultCaller owner,
            CoroutineScope coroutineScope
    ) {
        this.formConfig = formConfig;
        this.formArgs = formArgs;
        this.formAdapter = formAdapter;
        this.paymentParams = paymentParams;
        this.selectionState = selectionState;
        this.stateHolder = stateHolder;
        this.resultHandler = effectHandler;
        this.effectHandler = resultHandler;
        this.coroutineScope = coroutineScope;

        formAdapter.register(owner, savedStateHandle);
        // The collector runs on the scope derived from the saved-state handle, not on the
        // coroutineScope field, which confirmation launches use.
        CoroutineLauncher.launch(v0_2.h(savedStateHandle), null, 0, new FormEventCollector(this, null), 3);
    }
}
