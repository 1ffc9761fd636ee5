/*
 * One class stands for several argument-free action references to a SubscriptionViewModel: the
 * receiver given to the constructor is the ViewModel, and kind selects which of its methods invoke
 * calls. The reflective details go to FunctionReferenceImpl; only kind and the receiver drive the
 * call.
 */
package screen;

import app.ui.compose2.SubscriptionViewModel;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The subscriptions screen's references to its ViewModel's actions without arguments; kind picks the action. */
public final class ScreenActionReference extends FunctionReferenceImpl implements FunctionMember, ActionCallback {
    /**
     * Chooses the action; 16 to 22 each name one method, and any other value reaches the default
     * branch.
     */
    public final int kind;

    /**
     * Arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl unchanged;
     * only kind is kept here.
     */
    public ScreenActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The receiver passed at construction must be a SubscriptionViewModel, or this cast throws
        // on every call.
        SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
        switch (this.kind) {
            case 16:
                viewModel.onBackButtonClick();
                break;
            case 17:
                viewModel.onValidInDialogDismissRequest();
                break;
            case 18:
                viewModel.onValidForDismissRequest();
                break;
            case 19:
                viewModel.onFaqClick();
                break;
            case 20:
                viewModel.onPurchaseButtonClick();
                break;
            case 21:
                viewModel.onValidInClick();
                break;
            case 22:
                viewModel.onValidForClick();
                break;
            // Any kind outside 16 to 22, for example 0 or 23, dismisses the purchase success
            // dialog.
            default:
                viewModel.onSubscriptionPurchaseSuccessDialogDismissRequest();
                break;
        }
        // Returns Unit so the reference can act as a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
