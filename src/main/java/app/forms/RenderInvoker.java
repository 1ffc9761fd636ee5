/*
 * Shared stateless composable body that ignores its entry and changed arguments and calls
 * PurchaseSuccessDialog.render with null and zero flags, returning z_2.a.
 */
package app.forms;

import androidx.compose.runtime.Composer;

import Ph.z_2;

import app.payment2.PurchaseSuccessDialog;

public final class RenderInvoker implements fi.e_2 {
    public static final RenderInvoker INSTANCE = new RenderInvoker();

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        PurchaseSuccessDialog.render(null, (Composer) composerArg, 0);
        return z_2.a;
    }
}
