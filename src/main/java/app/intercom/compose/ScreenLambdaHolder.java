/*
 * Shares one composable lambda over SwitchLambda3 case 2, which emits nothing.
 */
package app.intercom.compose;

public abstract class ScreenLambdaHolder {
    public static final lambdas.ComposableLambda lambda = new lambdas.ComposableLambda(false, -1774972584, SwitchLambda3.lambdaCase2);
}
