/*
 * Holds two shared composable lambdas, each built once when the class loads, with a fixed key
 * around a singleton content object.
 */
package app.payment.ui2;

import composable.ComposableLambda;

public abstract class ContentLambdaHolder {
    public static final ComposableLambda FIRST_CONTENT_LAMBDA = new ComposableLambda(false, -1448355750, TitleWithIconContent.INSTANCE);
    public static final ComposableLambda SECOND_CONTENT_LAMBDA = new ComposableLambda(false, 72907088, PlaceholderTextContent.INSTANCE);
}
