// Obfuscated name of Compose's ComposableLambdaImpl (project-made lambdas only): the same as lambdas.ComposableLambda.
package M0;

public class d_2 extends lambdas.ComposableLambda {
    public d_2(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
