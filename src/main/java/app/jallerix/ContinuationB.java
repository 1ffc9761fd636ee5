/*
 * Stores the suspended state of SheetViewModel.resolve. On resumption, invokeSuspend records the
 * incoming result and calls resolve again with this object.
 */
package app.jallerix;

public final class ContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SheetViewModel viewModel;
    public String label;
    public final SheetViewModel owner;
    public Object result;
    public int stateBits;

    public ContinuationB(SheetViewModel sheetViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Whatever resolve returns, including the suspended marker, goes back as it is, with no
        // Result wrapping.
        return owner.resolve(null, this);
    }
}
