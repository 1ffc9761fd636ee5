/*
 * Wraps one Android Context for passing around.
 */
package zm;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
