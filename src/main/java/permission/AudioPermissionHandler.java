/*
 * Holds the record-audio permission status in Compose observable state, reading it once when
 * constructed: Granted if the permission is held, otherwise a denied status carrying whether the
 * activity should show a rationale.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.google.accompanist.permissions.PermissionStatus;

public final class AudioPermissionHandler implements PermissionHandler {
    public final Context context;
    public final Activity activity;
    public final MutableState audioPermission;

    public AudioPermissionHandler(Context context, Activity activity) {
        // Context for checking permission
        // Activity for rationale check
        this.context = context;
        this.activity = activity;
        
        // Structural equality means a later write of an equal status, such as another denial with
        // the same rationale flag, triggers no recomposition.
        this.audioPermission = SnapshotStateKt.mutableStateOf(
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED 
                    ? PermissionStatus.Granted.INSTANCE 
                    : new PermissionDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.RECORD_AUDIO)), SnapshotStateKt.structuralEqualityPolicy()
        );
    }
}
