package store;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The app's store of screen state kept on the device; the rental's pending action is one of its flows. */
public class LocalStore {
    public final MutableStateFlow<Object> rentActionFlow = StateFlowKt.MutableStateFlow(null);
}
