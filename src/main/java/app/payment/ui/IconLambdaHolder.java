/*
 * Wraps the shared icon body in one static composable lambda, built once at class load.
 */
package app.payment.ui;

import compose.ComposableLambda;

public abstract class IconLambdaHolder {
    public static final ComposableLambda composable;

    static {
        IconComposable iconComposable = IconComposable.instance;
        composable = new ComposableLambda(false, 1951545572, iconComposable);
    }
}
