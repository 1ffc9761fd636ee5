/*
 * Holds one M0.d_2, built once at class load around the shared ScaffoldPreviewLambda instance.
 */
package app.ui.compose2;

public abstract class ComposableHolder {
    public static final M0.d_2 previewComposable;

    static {
        ScaffoldPreviewLambda scaffoldPreviewLambda = ScaffoldPreviewLambda.instance;
        previewComposable = new M0.d_2(false, -2109254179, scaffoldPreviewLambda);
    }
}
