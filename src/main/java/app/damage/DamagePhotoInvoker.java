/*
 * Captures every argument of ReportDamageScreens.photoPreview at construction and replays them on
 * each invoke with the composer the caller supplies, returning z_2.a. The changed value passed on
 * is fixed when the object is made; the changedArg given to invoke is unboxed but has no effect on
 * the call.
 */
package app.damage;

import E0.c_2;
import androidx.compose.runtime.Composer;

import Ph.z_2;

import g0.v_2;

import java.io.File;

import app.payment2.ReportDamageScreens;

public final class DamagePhotoInvoker implements fi.d_2 {
    public final v_2 $pages;
    public final File $photo;
    public final boolean $scrollEnabled;
    public final String $showHintOf;
    public final fi.a_2 $uiEvents;
    public final String $title;
    public final fi.a_2 $totalPages;
    public final fi.a_2 $viewModel;
    public final fi.a_2 $showSheet;
    public final boolean $withSpacer;
    public final boolean $withScaffold;
    /**
     * Changed bits captured from the original call; invoke ORs in the lowest bit before c_2.K, so
     * a stored 6 is passed on as 7 and a stored 7 stays 7.
     */
    public final int $$changed;

    public DamagePhotoInvoker(v_2 pages, File photo, boolean scrollEnabled, String showHintOf, fi.a_2 uiEvents, String title, fi.a_2 totalPages, fi.a_2 viewModel, fi.a_2 showSheet, boolean withSpacer, boolean withScaffold, int changed) {
        this.$pages = pages;
        this.$photo = photo;
        this.$scrollEnabled = scrollEnabled;
        this.$showHintOf = showHintOf;
        this.$uiEvents = uiEvents;
        this.$title = title;
        this.$totalPages = totalPages;
        this.$viewModel = viewModel;
        this.$showSheet = showSheet;
        this.$withSpacer = withSpacer;
        this.$withScaffold = withScaffold;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        ReportDamageScreens.photoPreview(this.$pages, this.$photo, this.$scrollEnabled, this.$showHintOf, this.$uiEvents, this.$title, this.$totalPages, this.$viewModel, this.$showSheet, this.$withSpacer, this.$withScaffold, (Composer) composerArg, c_2.K(this.$$changed | 1));
        return z_2.a;
    }
}
