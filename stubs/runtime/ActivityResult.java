// Stand-in for an obfuscated static holder; called member: the default coroutine dispatcher.
package runtime;

import dispatch.TaskDispatcher;

public final class ActivityResult {
    public static final TaskDispatcher defaultDispatcher = new TaskDispatcher();

    private ActivityResult() {
    }
}
