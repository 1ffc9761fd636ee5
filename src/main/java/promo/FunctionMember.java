/*
 * Function reference that passes one text argument on to the view model held as its receiver, so
 * each edit in the field updates the typed promo code.
 */
package promo;

import app.promo.code.PromoCodeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The promo code screen's reference to its view model's onPromoCodeValueChange (the field's text). */
public final class FunctionMember extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionMember(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        ((PromoCodeViewModel) this.receiver).onPromoCodeValueChange((String) text);
        return Unit.INSTANCE;
    }
}
