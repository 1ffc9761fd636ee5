/*
 * Bundles a ScrollModel with a TaskScope in two final fields set at construction.
 */
package app.intercom.compose;

import coroutines.TaskScope;
import foundation.ScrollModel;

public final class ProgressPair {
    public final ScrollModel scrollModel;
    public final TaskScope scope;

    public ProgressPair(ScrollModel scrollModel, TaskScope scope) {
        this.scrollModel = scrollModel;
        this.scope = scope;
    }
}
