/*
 * Adapts one ActionCallback into a Kotlin single-argument function whose behaviour is fixed at
 * construction by caseIndex. invoke switches on that index. Several branches cast the argument and
 * then call the callback, in some only under a condition, and return Unit. One branch builds and
 * wires up a map view and returns it, and the last three pass the callback and argument to
 * Intercom SDK functions and return their results.
 */
package app.intercom.ui;

import android.content.Context;

import com.google.android.gms.maps.GoogleMapOptions;

import app.ui.focus.FocusEvent;
import app.ui.focus.FocusTarget;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;

import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 through 9 falls to the default branch,
     * which treats the argument as an IntercomPreviewFile.
     */
    public final int caseIndex;
    public final functions.ActionCallback action;

    public ActionInvoker(int caseIndex, functions.ActionCallback action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        switch (caseIndex) {
            case 0:
                // Unboxing makes a null argument throw NullPointerException; the callback runs
                // only for false, so true does nothing.
                if (!(Boolean) o) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    // The argument is cast only so that a non-null value of another type fails
                    // with ClassCastException; the event itself is never read.
                    support.SupportEvent event = (support.SupportEvent) o;
                    action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    screen.ScreenEvent event = (screen.ScreenEvent) o;
                    action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = (Context) o;
                    // Here the callback's return value becomes the map options, so in this branch
                    // it must return a GoogleMapOptions or the cast fails.
                    maps.MapContainer mapContainer = new maps.MapContainer(context, (GoogleMapOptions) action.invoke());
                    app.rider.nav.MapComponentCallbacks listener = new app.rider.nav.MapComponentCallbacks(mapContainer);
                    // The listener is registered on the context, and then it and the lifecycle are
                    // stored together in the view's tag, so both can be reached from the returned
                    // view.
                    context.registerComponentCallbacks(listener);
                    app.rider.nav.MapLifecycle lifecycle = new app.rider.nav.MapLifecycle(mapContainer);
                    mapContainer.setTag(new app.rider.nav.MapTag(listener, lifecycle));
                    mapContainer.addOnAttachStateChangeListener(new app.rider.nav.ViewAttachListener(lifecycle));
                    return mapContainer;
                }
            case 4:
                // The callback is not run here; it is wrapped in SettingsAction with index 15 and
                // handed to subscribe along with the payload.
                notifications.NotificationDispatcher.subscribe((notifications.NotificationPayload) o, new settings.SettingsAction(15, action));
                return kotlin.Unit.INSTANCE;
            case 5:
                // The argument must pass both casts, as FocusEvent and as FocusTarget, and the
                // callback runs only while isFocused returns true.
                if (((FocusTarget) (FocusEvent) o).isFocused()) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                {
                    Throwable throwable = (Throwable) o;
                    action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    Throwable throwable = (Throwable) o;
                    action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                return io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt.b(action, (image.HeaderState) o);
            case 9:
                return io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt.b(action, (String) o);
            default:
                return io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt.a(action, (IntercomPreviewFile) o);
        }
    }
}
