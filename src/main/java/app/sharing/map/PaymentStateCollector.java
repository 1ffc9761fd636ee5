/*
 * FlowCollector whose behaviour is chosen by kind, with one MutableState reused for different
 * contents: kind 0 sets it to true on any number, kind 1 maps a payment sheet model to a
 * ButtonState for the PrimaryButton stored in it, and other kinds store ReactionResult values.
 * emit never suspends and returns Unit in every case.
 */
package app.sharing.map;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import app.payment.ui2.ButtonState;
import app.payment.ui2.ButtonStateCustom;
import app.payment.ui2.ButtonStateDisabled;
import app.payment.ui2.ButtonStateEnabled;
import app.reaction.ReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import errors.IllegalStateError;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;

public final class PaymentStateCollector implements FlowCollector {
    public final int kind;
    public final MutableState _paymentButtonState;

    public PaymentStateCollector(int i, MutableState mutableState) {
        this.kind = i;
        this._paymentButtonState = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                this._paymentButtonState.setValue(Boolean.TRUE);
                break;
            case 1:
                com.stripe.android.paymentsheet.model.l lVar = (com.stripe.android.paymentsheet.model.l) obj;
                PrimaryButton primaryButton = (PrimaryButton) this._paymentButtonState.getValue();
                // With no PrimaryButton in the state the incoming value is dropped.
                if (primaryButton != null) {
                    ButtonState buttonState;
                    if (lVar != null) {
                        if (lVar instanceof com.stripe.android.paymentsheet.model.i_2) {
                            buttonState = ButtonStateEnabled.INSTANCE;
                        } else if (lVar instanceof com.stripe.android.paymentsheet.model.j_2) {
                            buttonState = ButtonStateDisabled.INSTANCE;
                        } else {
                            if (!(lVar instanceof com.stripe.android.paymentsheet.model.h_2)) {
                                // Any model subtype other than the three handled ones fails here.
                                throw new IllegalStateError();
                            }
                            buttonState = new ButtonStateCustom(((com.stripe.android.paymentsheet.model.h_2) lVar).b);
                        }
                    } else {
                        // A null model passes a null ButtonState to the button.
                        buttonState = null;
                    }
                    primaryButton.c(buttonState);
                    break;
                }
                break;
            default:
                // Values that are not a ReactionResult are ignored in the default kind.
                if (obj instanceof ReactionResult) {
                    this._paymentButtonState.setValue((ReactionResult) obj);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
