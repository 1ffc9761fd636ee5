// Invented name of Compose's ComposableLambdaImpl (project-made lambdas only): the same as lambdas.ComposableLambda.
package composables;

public class ComposableLambda extends lambdas.ComposableLambda {
    public ComposableLambda(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
