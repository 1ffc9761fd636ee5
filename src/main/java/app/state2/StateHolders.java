/*
 * Holds four process-wide mutable state flows, each starting at null, that any code can read, set
 * or collect.
 */
package app.state2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateHolders {
    public static final MutableStateFlow primaryState = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow secondaryState = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow tertiaryState = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow quaternaryState = StateFlowKt.MutableStateFlow(null);
}
