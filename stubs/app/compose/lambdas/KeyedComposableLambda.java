// Invented name of Compose's ComposableLambdaImpl (project-made lambdas only): the same as lambdas.ComposableLambda.
package app.compose.lambdas;

public class KeyedComposableLambda extends lambdas.ComposableLambda {
    public KeyedComposableLambda(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
