package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import runtime.MutableState;
import runtime.States;

import activity.PermissionChecker;

import content.ResourceHelper;

public final class AudioPermissionHandler implements PermissionHandler {
    public final Context context;
    public final Activity activity;
    public final MutableState audioPermission;

    public AudioPermissionHandler(Context context, Activity activity) {
        // Context for checking permission
        // Activity for rationale check
        this.context = context;
        this.activity = activity;
        
        // The initial value is read once from the current grant status; when denied, it records
        // whether the activity should show a rationale.
        this.audioPermission = States.mutableStateOf(
                ResourceHelper.check(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED 
                    ? PermissionGranted.INSTANCE 
                    : new PermissionDenied(PermissionChecker.shouldShowRationale(activity, android.Manifest.permission.RECORD_AUDIO))
        );
    }
}
