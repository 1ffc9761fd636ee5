/*
 * Binder interface with separate callbacks for a failed call and a successful call, each of which
 * is handed the call's Status.
 */
package app.media2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onCallFailed(Status status);
    void onCallSucceeded(Status status);
}
