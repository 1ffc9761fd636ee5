// Stand-in for an R8-merged class of the app's inlined flow operators (a mapped flow and the kind of mapping; no
// library holds it under any name): a flow of the source's values, each mapped as the kind says. Kinds of callers in
// the build: 8, the stored preferences' entries (the customer-info view model).
package observers;

import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public class ObserverCallback implements Flow<Object> {
    private final Flow<?> source;
    private final int kind;

    public ObserverCallback(Flow<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return source.collect((value, next) -> collector.emit(map(value), next), continuation);
    }

    private Object map(Object value) {
        if (kind == 8) {
            return ((Preferences) value).asMap();
        }
        throw new IllegalStateException("no mapping of kind " + kind);
    }
}
