/*
 * Holds the inputs a form needs together: repository arguments, client secret, enabled flag, the
 * selection holder and its flow factory, the coroutine scope, the form state holder and the
 * selection-event handler. Every field is final and the constructor does no checks, so null
 * arguments are stored as given.
 */
package app.paymentform;

import kotlinx.coroutines.CoroutineScope;

import chat.ChatRepository;

import events.SelectionEvents;

import selection.SelectionFlowFactory;
import selection.SelectionHolder;

public final class FormParams {

    public final ChatRepository args;
    public final String clientSecret;
    public final boolean isEnabled;

    public final SelectionHolder selectionFlow;
    public final SelectionFlowFactory flowFactory;
    public final CoroutineScope scope;

    public final FormStateHolder stateHolder;
    public final SelectionEvents resultHandler;

    public FormParams(
            ChatRepository args,
            String clientSecret,
            boolean isEnabled,
            SelectionHolder selectionFlow,
            SelectionFlowFactory flowFactory,
            CoroutineScope scope,
            FormStateHolder stateHolder,
            SelectionEvents resultHandler
    ) {
        this.args = args;
        this.clientSecret = clientSecret;
        this.isEnabled = isEnabled;
        this.selectionFlow = selectionFlow;
        this.flowFactory = flowFactory;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.resultHandler = resultHandler;
    }
}
