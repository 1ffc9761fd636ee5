/*
 * Exposes one shared ComposableLambda built around the singleton EmptyContentLambda.
 */
package app.ui.payments;

import lambdas.ComposableLambda;

public abstract class EmptyContentHolder {
    public static final ComposableLambda emptyContent = new ComposableLambda(false, -1304381546, EmptyContentLambda.instance);
}
