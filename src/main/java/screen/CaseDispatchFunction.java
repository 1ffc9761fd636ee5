/*
 * Turns one-argument calls into calls on the subscriptions ViewModel held as this function
 * reference's receiver, with the stored kind choosing which of three actions runs.
 */
package screen;

import app.ui.compose2.SubscriptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import tormevan.rider.data.subscription.Subscription;

/** The subscriptions screen's references to its ViewModel's actions with one argument; kind picks the action. */
public final class CaseDispatchFunction extends FunctionReferenceImpl implements FunctionMember, Function1 {
    /**
     * Set once at construction: 10 selects the item click, 11 the area click, and any other value
     * cancelling.
     */
    public final int kind;

    public CaseDispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
        switch (this.kind) {
            case 10:
                viewModel.onSubscriptionItemClick((Subscription) argument);
                break;
            case 11:
                // The argument arrives boxed; any Number is accepted and cut to an int, so 3L
                // becomes 3.
                viewModel.onAreaClick(((Number) argument).intValue());
                break;
            default:
                viewModel.onCancelSubscriptionClick(((Number) argument).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
