/*
 * Exposes one shared ComposableLambda built around the singleton RouteContentLambda.
 */
package app.ui.payments;

import lambdas.ComposableLambda;

public abstract class RouteContentHolder {
    public static final ComposableLambda routeContent = new ComposableLambda(false, 69607497, RouteContentLambda.instance);
}
