/*
 * Creates three composable lambda wrappers once, when the class loads, each from a fixed key and a
 * content object; two are kept in static fields for shared use.
 */
package app.intercom.compose;

public abstract class ComposableLambdaCache {
    public static final lambdas.ComposableLambda lambdaWithArgs1;
    public static final lambdas.ComposableLambda lambdaWithArgs2;

    static {
        new lambdas.ComposableLambda(false, 1851611647, SwitchLambda3.lambdaCase0);
        lambdaWithArgs1 = new lambdas.ComposableLambda(false, 1906248347, SwitchLambda3.lambdaCase1);
        lambdaWithArgs2 = new lambdas.ComposableLambda(false, -1452444046, ContentLambdas.cacheEntry);
    }
}
