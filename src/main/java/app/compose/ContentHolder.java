package app.compose;

import M0.d_2;

/**
 * Holds the composable lambda that renders the app content.
 */
public abstract class ContentHolder {
    /**
     * This wraps the single shared AppContentLambda, so it holds no state per call.
     */
    public static final d_2 content = new d_2(false, -389474757, AppContentLambda.instance);
}
