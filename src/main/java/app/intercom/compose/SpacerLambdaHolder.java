/*
 * Shares one composable lambda over SwitchLambda3 case 3, which draws the gradient spacer.
 */
package app.intercom.compose;

public abstract class SpacerLambdaHolder {
    public static final lambdas.ComposableLambda lambda = new lambdas.ComposableLambda(false, 2094056764, SwitchLambda3.lambdaCase3);
}
