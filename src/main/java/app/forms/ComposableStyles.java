/*
 * Holds one M0.d_2 built once at class load around RenderInvoker.INSTANCE.
 */
package app.forms;

import M0.d_2;

public abstract class ComposableStyles {

    public static final d_2 DEFAULT_STYLE = new d_2(false, 1005502368, RenderInvoker.INSTANCE);
}
