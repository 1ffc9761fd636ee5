/*
 * A two-argument composable callback that re-runs one of two WebView layouts with the state,
 * navigation state, callbacks and both clients it captured. The kind picks the branch and also
 * decides how arg1 is cast. Kind 0 treats it as FrameLayout.LayoutParams and calls layoutOverlay.
 * Any other kind treats it as an ElementModifier and calls layoutModifier.
 */
package rider.webview;

import basics.UnitResult;
import composition.ChangedFlags;
import composition.UiComposer;
import functions.EffectBlock;
import layout.ElementModifier;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class WebViewLayoutInvoker implements EffectBlock {
    public final int kind;
    public final PhotoUiState state;
    /**
     * Must match kind: a FrameLayout.LayoutParams for kind 0 and an ElementModifier otherwise, or
     * the cast in invoke fails.
     */
    public final Object arg1;
    public final boolean flag;
    public final SelectPhotoBlock navigationState;
    public final Function1 onLoad;
    public final Function1 onError;
    public final BaseWebViewClient basicWebViewClient;
    public final WebChromeProgressClient wrappedWebChromeClient;

    public WebViewLayoutInvoker(PhotoUiState photoUiState, Object obj, boolean z, SelectPhotoBlock selectPhotoBlock, Function1 function1, Function1 function12, BaseWebViewClient baseWebViewClient, WebChromeProgressClient webChromeProgressClient, int i, int i2) {
        // Only the last int sets the branch; the other int is not stored.
        this.kind = i2;
        this.state = photoUiState;
        this.arg1 = obj;
        this.flag = z;
        this.navigationState = selectPhotoBlock;
        this.onLoad = function1;
        this.onError = function12;
        this.basicWebViewClient = baseWebViewClient;
        this.wrappedWebChromeClient = webChromeProgressClient;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The first argument is the composer driving this call; the second is not read.
                UiComposer composer = (UiComposer) obj;
                // The constant passed to ChangedFlags.update is fixed per branch and differs
                // between the two layouts.
                int changed = ChangedFlags.update(385);
                PhotoUiState photoUiState = this.state;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.arg1;
                BaseWebViewClient baseWebViewClient2 = this.basicWebViewClient;
                WebChromeProgressClient webChromeProgressClient2 = this.wrappedWebChromeClient;
                WebViewLayoutHelper.layoutOverlay(photoUiState, layoutParams, this.flag, this.navigationState, this.onLoad, this.onError, baseWebViewClient2, webChromeProgressClient2, composer, changed);
                return UnitResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int changed = ChangedFlags.update(196657);
                PhotoUiState photoUiState2 = this.state;
                BaseWebViewClient baseWebViewClient3 = this.basicWebViewClient;
                WebChromeProgressClient webChromeProgressClient3 = this.wrappedWebChromeClient;
                // Same captured values as the overlay branch, but arg1 is cast to ElementModifier
                // for layoutModifier.
                WebViewLayoutHelper.layoutModifier(photoUiState2, (ElementModifier) this.arg1, this.flag, this.navigationState, this.onLoad, this.onError, baseWebViewClient3, webChromeProgressClient3, composer, changed);
                return UnitResult.INSTANCE;
            }
        }
    }
}
