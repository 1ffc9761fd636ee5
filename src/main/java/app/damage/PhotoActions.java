/*
 * No-argument action whose seven fields mean different things per mode, so each branch casts them
 * to the types it needs. Mode 0 takes a camera photo into a temporary image folder, mode 1 reads
 * five current values and hands them to an H1_2, mode 2 starts a schedule request for a ride, and
 * any other mode returns the result of PdfAttachmentBlockKt.a. Fields of the wrong type for the
 * chosen mode fail with a ClassCastException at the first cast.
 */
package app.damage;

import androidx.compose.runtime.MutableState;

import Ef.H1_2;

import Ph.z_2;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.reportdamagephoto.ReportDamagePhotoArgs;
import tormevan.rider.data.taxi.Place;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

import ui.O0_2;

import app.camera.internal.A_2;

import app.address.MultiLambda;

import app.booking.BookingState;

import app.collect.RideDetails;
import app.collect.RideViewModel;

import app.requests.RequestLauncher;

import app.schedule.ScheduleResultTask;
import app.schedule.ScheduleStartTask;
import app.schedule.ScheduleSubmitTask;
import app.schedule.ScheduleViewModel;

public final class PhotoActions implements fi.a_2 {
    public final int mode;
    public final Object context;
    public final Object val$args;
    public final Object val$imageCapture;
    public final Object val$isSaving;
    public final Object val$onSuccess;
    public final Object val$onError;

    public PhotoActions(Object context, Object args, Object imageCapture, Object isSaving, Object onSuccess, Object onError, int mode) {
        this.mode = mode;
        this.context = context;
        this.val$args = args;
        this.val$imageCapture = imageCapture;
        this.val$isSaving = isSaving;
        this.val$onSuccess = onSuccess;
        this.val$onError = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState isSaving = (MutableState) this.val$isSaving;
                // isSaving becomes true before any file work, and the same state object is handed
                // to CaptureCallback below.
                isSaving.setValue(Boolean.TRUE);
                boolean clearPrevious = ((ReportDamagePhotoArgs) this.val$args).clearPreviousPhotos;
                Context context = (Context) this.context;
                if (clearPrevious) {
                    // start from an empty temporary image folder
                    File file = new File(context.getFilesDir(), "images_tmp");
                    // The folder goes through bi.h_2.f and then mkdir only when
                    // clearPreviousPhotos is set; otherwise images_tmp is left as it is.
                    bi.h_2.f(file);
                    file.mkdir();
                }
                // The relative path is built by A_2.f from the images_tmp/ prefix and the current
                // time in milliseconds followed by .jpg, and the file sits under the app's files
                // directory.
                File file2 = new File(context.getFilesDir(), A_2.f("images_tmp/", System.currentTimeMillis() + ".jpg"));
                Executor executor = e2.g_2.e(context);
                // In this mode onSuccess and onError must be Function1 instances; they go to the
                // callback together with the target file and the isSaving state.
                CaptureCallback captureCallback = new CaptureCallback(file2, false, (Function1) this.val$onSuccess, (Function1) this.val$onError, isSaving);
                ((ImageCapture) this.val$imageCapture).takePicture(executor, captureCallback);
                break;
            case 1:
                Object value = ((O0_2) this.val$args).getValue();
                Object value2 = ((O0_2) this.val$imageCapture).getValue();
                Object value3 = ((O0_2) this.val$isSaving).getValue();
                // Unlike the other four inputs, this value is computed fresh by invoking field b
                // of the Jg.b_2 rather than read from an O0_2.
                Object derivedValue = ((Jg.b_2) this.val$onSuccess).b.invoke();
                Object value4 = ((O0_2) this.val$onError).getValue();
                // The five values are passed in field order args, imageCapture, isSaving,
                // onSuccess, onError, and the H1_2 result is returned directly instead of z_2.a.
                return ((H1_2) this.context).invoke(value, value2, value3, derivedValue, value4);
            case 2:
                boolean isEmpty = ((List) this.context).isEmpty();
                RideViewModel rideViewModel = (RideViewModel) this.val$args;
                RideDetails rideDetails;
                // An empty list marks listEmpty true and schedules without RideDetails; otherwise
                // date and time are read from the two MutableState values.
                if (isEmpty) {
                    O0_2 listEmpty = rideViewModel.listEmpty;
                    listEmpty.getClass();
                    listEmpty.p(null, Boolean.TRUE);
                    rideDetails = null;
                } else {
                    rideDetails = new RideDetails((ScheduledDate) ((MutableState) this.val$isSaving).getValue(), (ScheduledTime) ((MutableState) this.val$onSuccess).getValue());
                }
                Iterable places = (Iterable) rideViewModel.route.places;
                // Collects each place's location, in route order, into a new list whose initial
                // capacity comes from Qh.p_2.p(places, 10).
                ArrayList locations = new ArrayList<>(Qh.p_2.p(places, 10));
                for (Place place : (Iterable<Place>) places) {
                    locations.add(place.location);
                }
                // rideDetails is null here when the list was empty, and it reaches both
                // MultiLambda and ScheduleSubmitTask in that state.
                MultiLambda multiLambda = new MultiLambda((BookingState) this.val$onError, rideViewModel, rideDetails, 19);
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.val$imageCapture;
                // The scope comes from v0_2.i applied to the schedule view model, and all three
                // tasks are built against that same view model.
                b3.a_2 scope = v0_2.i(scheduleViewModel);
                ScheduleStartTask startTask = new ScheduleStartTask(scheduleViewModel, null);
                ScheduleSubmitTask submitTask = new ScheduleSubmitTask(scheduleViewModel, locations, rideDetails, null);
                ScheduleResultTask resultTask = new ScheduleResultTask(scheduleViewModel, multiLambda, null);
                w0_2 supplier = new w0_2(5, scheduleViewModel);
                // Arguments go in this order: the view model's requestState, the scope, the start,
                // submit and result tasks, null, the w0_2 supplier and 16.
                RequestLauncher.launch(scheduleViewModel.requestState, scope, startTask, submitTask, resultTask, null, supplier, 16);
                return z_2.a;
            default:
                // In this mode the fields hold a Context, a BlockAttachment and four strings,
                // passed in field order to PdfAttachmentBlockKt.a, whose result is returned.
                BlockAttachment attachment = (BlockAttachment) this.val$args;
                String first = (String) this.val$imageCapture;
                String second = (String) this.val$isSaving;
                return PdfAttachmentBlockKt.a((Context) this.context, attachment, first, second, (String) this.val$onSuccess, (String) this.val$onError);
        }
        // Reached only through mode 0's break; every other branch returns earlier.
        return z_2.a;
    }
}
