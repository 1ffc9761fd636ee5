/*
 * Wraps the wallet-screen invoker in one shared composable lambda instance.
 */
package app.wallet;

import composables.ComposableLambda;

public abstract class ComposableLambdaHolder {

    public static final ComposableLambda LAMBDA = new ComposableLambda(false, 1357449674, ComposableInvoker.INSTANCE);
}
