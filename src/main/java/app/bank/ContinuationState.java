/*
 * Holds the resume result and label between suspensions of AccountRangeLoader.load, which receives
 * this same object again when the work resumes.
 */
package app.bank;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountRangeLoader owner;

    public ContinuationState(AccountRangeLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label before load is re-entered, and the lower bits stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return AccountRangeLoader.load(owner, this);
    }
}
