/*
 * Answers a pending JavaScript dialog when one of its buttons is clicked: kind 0 confirms the
 * JsResult and every other kind cancels it. The clicked button index is ignored, and a null result
 * makes the click do nothing.
 */
package app.bank;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                JsResult jsResult = result;
                if (jsResult != null) {
                    jsResult.confirm();
                    return;
                }
                return;
            default:
                jsResult = result;
                if (jsResult != null) {
                    jsResult.cancel();
                    return;
                }
                return;
        }
    }
}
