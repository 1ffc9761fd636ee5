/*
 * Stateless composable entry that ignores its scope, entry and changed arguments and calls
 * ReportDamageScreens.route with a null first argument and zero flags, returning z_2.a.
 */
package app.damage;

import androidx.compose.runtime.Composer;

import Ph.z_2;

import app.payment2.ReportDamageScreens;

public final class PhotoScreenInvoker implements fi.f_2 {
    public static final PhotoScreenInvoker INSTANCE = new PhotoScreenInvoker();

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        ReportDamageScreens.route(null, (Composer) composerArg, 0);
        return z_2.a;
    }
}
