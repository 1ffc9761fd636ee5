/*
 * Owns the form's UI state as a mutable state flow, seeded from the payment parameters and form
 * arguments, and starts a SelectionCollector on the given scope as soon as it is built. Other
 * classes replace the state with compare-and-set loops, and uiStateAlias is the same flow, read by
 * the composable. resolveMessage picks the primary button label by form mode.
 */
package app.paymentform;

import app.payment.ui2.ButtonState;
import app.payment.ui2.IdleAppearance;

import paymentmodels.PaymentIntent;
import paymentmodels.PaymentParams;

import concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import ui.FlowAwaitKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.camera.internal.EnumOrdinal;

import app.ride.routes.LocaleFlags;
import app.ride.routes.AppBar;

import amounts.Amount;

import chat.ChatRepository;

import errors.IllegalStateError;

import events.SelectionEvents;

import formargs.FormArguments;

import selection.SelectionHolder;

import text.PaymentSheetConfig;
import text.ResourceText;

public final class FormStateHolder {

    /**
     * Not set here; when non-null, SelectionChangeHandler takes the button's enabled flag from it
     * instead of from the selection.
     */
    public ButtonState errorState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateAlias;
    public final ChatRepository repository;
    public final SelectionHolder selectionState;
    public final FormArguments formArgs;
    public final CaptureErrorBlock effectHandler;
    public final SelectionEvents resultHandler;

    public FormStateHolder(
            ChatRepository repository,
            SelectionHolder selectionState,
            FormArguments formArgs,
            CaptureErrorBlock effectHandler,
            SelectionEvents resultHandler,
            CoroutineScope coroutineScope
    ) {
        this.repository = repository;
        this.selectionState = selectionState;
        this.formArgs = formArgs;
        this.effectHandler = effectHandler;
        this.resultHandler = resultHandler;

        // The initial state has the resolved label, a disabled button and an idle appearance, and
        // one flag is true only when formArgs.mode equals 2.
        FormUiState initialState = new FormUiState(resolveMessage(repository.params, formArgs), false, new IdleAppearance(), false, formArgs.mode == 2, null, null);
        this.uiState = FlowAwaitKt.stateOf(initialState);
        this.uiStateAlias = this.uiState;
        // Launched last, after every field is assigned, so the collector never sees a half-built
        // holder.
        CoroutineLauncher.launch(coroutineScope, null, 0, new SelectionCollector(this, null), 3);
    }

    // Picks the primary button label for the form's mode.
    public static PaymentSheetConfig resolveMessage(PaymentParams paymentParams, FormArguments formArgs) {
        Amount amount = null;
        Long l;
        // Only a PaymentIntent supplies an amount; other parameter types leave it null.
        if (paymentParams instanceof PaymentIntent) {
            l = ((PaymentIntent) paymentParams).amount;
        } else {
            l = null;
        }

        String currency = LocaleFlags.currencyCode(paymentParams);
        // Both parts are needed: an intent with an amount but no currency code gets no Amount, and
        // mode 1 then falls back to the resource label.
        if (l != null && currency != null) {
            amount = new Amount(l, currency);
        }
        String customAmount = formArgs.buttonLabel;
        boolean isIntent = paymentParams instanceof PaymentIntent;
        int ordinal = EnumOrdinal.ordinal(formArgs.mode);
        // A custom buttonLabel wins in both modes. Otherwise ordinal 0 uses a fixed resource,
        // ordinal 1 uses the amount text for intents (or a fallback resource when there is no
        // amount) and another resource for other parameters, and any other ordinal throws.
        return switch (ordinal) {
            case 0 -> {
                if (customAmount != null) {
                    yield AppBar.fromString(customAmount);
                }
                yield AppBar.fromResource(2132018135);
            }
            case 1 -> {
                if (customAmount != null) {
                    yield AppBar.fromString(customAmount);
                }
                if (isIntent) {
                    ResourceText fallback = AppBar.fromResource(2132018279);
                    yield amount != null ? amount.asText() : fallback;
                }
                yield AppBar.fromResource(2132018358);
            }
            default -> throw new IllegalStateError();
        };
    }
}
