package promo;

import app.promo.code.PromoCodeViewModel;
import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The promo code screen's submit button: its view model's onSubmitButtonClick with the typed code and the app's version. */
public final class SubmitAction extends FunctionReferenceImpl implements ActionCallback {
    public final int kind;

    public SubmitAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((PromoCodeViewModel) this.receiver).onSubmitButtonClick(null, null);
        return Unit.INSTANCE;
    }
}
