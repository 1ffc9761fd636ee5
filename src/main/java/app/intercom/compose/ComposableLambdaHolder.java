/*
 * Holds one composable lambda over ContentLambdas.holderEntry, built once when the class loads.
 */
package app.intercom.compose;

public abstract class ComposableLambdaHolder {
    public static final lambdas.ComposableLambda lambda = new lambdas.ComposableLambda(false, -898909794, ContentLambdas.holderEntry);
}
