/*
 * Wraps the three shared icon bodies in ComposableLambda instances with fixed keys. ICON_FIRST
 * uses SMALL_ICON (mode 1), ICON_SECOND uses LARGE_ICON (mode 0), and ICON_THIRD uses MEDIUM_ICON
 * (mode 2).
 */
package app.map.rental;

import composable.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda ICON_FIRST;
    public static final ComposableLambda ICON_SECOND;
    public static final ComposableLambda ICON_THIRD;

    static {
        ComposableIconLambda composableIconLambda = ComposableIconLambda.SMALL_ICON;
        ICON_FIRST = new ComposableLambda(false, -747924870, composableIconLambda);
        ICON_SECOND = new ComposableLambda(false, -1015066571, ComposableIconLambda.LARGE_ICON);
        ICON_THIRD = new ComposableLambda(false, 491387939, ComposableIconLambda.MEDIUM_ICON);
    }
}
