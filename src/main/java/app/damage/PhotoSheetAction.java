/*
 * Captures the arguments for ReportDamageScreens.photoScreen and, on each invoke, renders it with
 * the caller's composer, returning z_2.a. The changed bits passed on are always c_2.K(1), whatever
 * flags the constructor or invoke received.
 */
package app.damage;

import E0.c_2;
import androidx.compose.runtime.Composer;

import Ph.z_2;

import app.strings.StringResolver;

import java.io.File;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.reportdamagephoto.ReportDamagePhotoArgs;

import app.payment2.ReportDamageScreens;

public final class PhotoSheetAction implements fi.d_2 {
    public final StringResolver $activity;
    public final fi.a_2 $onCapture;
    public final File $imageFile;
    public final fi.a_2 $onPick;
    public final fi.a_2 $onCloseCamera;
    public final boolean $uploading;
    public final Function1 $onSelect;
    public final Function1 $onError;
    public final fi.a_2 $onUpload;
    public final fi.a_2 $openLibrary;
    public final ReportDamagePhotoArgs $args;

    public PhotoSheetAction(StringResolver activity, fi.a_2 onCapture, File imageFile, fi.a_2 onPick, fi.a_2 onCloseCamera, boolean uploading, Function1 onSelect, Function1 onError, fi.a_2 onUpload, fi.a_2 openLibrary, ReportDamagePhotoArgs args, int flags) {
        this.$activity = activity;
        this.$onCapture = onCapture;
        this.$imageFile = imageFile;
        this.$onPick = onPick;
        this.$onCloseCamera = onCloseCamera;
        this.$uploading = uploading;
        this.$onSelect = onSelect;
        this.$onError = onError;
        this.$onUpload = onUpload;
        this.$openLibrary = openLibrary;
        this.$args = args;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Arguments go through in constructor order, activity first and args last, so any change
        // to photoScreen's parameter list must be mirrored here and in the fields.
        ReportDamageScreens.photoScreen(this.$activity, this.$onCapture, this.$imageFile, this.$onPick, this.$onCloseCamera, this.$uploading, this.$onSelect, this.$onError, this.$onUpload, this.$openLibrary, this.$args, (Composer) composerArg, c_2.K(1));
        return z_2.a;
    }
}
