/*
 * A callback over two booleans. When both are true it stops the view model's vehicle loading and
 * sets loadingState to false. In every other case it does nothing. invoke copies the two flags
 * into a fresh instance and runs its body at once, returning Unit without suspending.
 */
package app.sharing.map;

import app.home.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ButtonStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.Function3 {
    public boolean first;
    public boolean second;
    public final SharingViewModel viewModel;

    public ButtonStateCollector(SharingViewModel sharingViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonStateCollector collector = new ButtonStateCollector(this.viewModel, (Continuation) obj3);
        // Unboxing throws NullPointerException if either flag argument is null.
        collector.first = ((Boolean) obj).booleanValue();
        collector.second = ((Boolean) obj2).booleanValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        boolean z = this.first;
        boolean z2 = this.second;
        // Both flags must be true. For example, (true, false) or (false, true) leaves the loading
        // state untouched.
        if (z && z2) {
            SharingViewModel sharingViewModel = this.viewModel;
            sharingViewModel.vehicleLoading.stop();
            MutableStateFlow loadingState = sharingViewModel.loadingState;
            // The loading indicator is stopped before the state flow is set to FALSE.
            loadingState.update(null, Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
