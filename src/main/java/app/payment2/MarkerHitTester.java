/*
 * Tests whether a screen point falls inside a marker's icon rectangle. The marker position is
 * first projected to screen coordinates through a binder call. The rectangle is then placed around
 * that point from the icon's anchor fractions and size.
 */
package app.payment2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import binder.RemoteProxy;
import app.camera.internal.CameraCompatWrapper;
import crash.CrashReporter;
import delegates.ProjectionDelegate;
import dynamic.WrappedObject;
import dynamic.Wrappers;
import ipc.ParcelWriter;
import logging.ErrorReporter;
import maperrors.RemoteCallException;
import mapmodel.MapMarker;
import markers.MarkerIcon;
import projection.MapProjection;
import support.Checks;
import support.MathHelper;
import tuples.ValuePair;

public abstract class MarkerHitTester {
    public static final int ZERO = 0;

    public static final void resetMarker(MapMarker marker) {
        // The tag is cleared before removal, the same order removeShape uses for polygons.
        marker.setTag(null);
        marker.remove();
    }

    // The marker's screen area is derived from its icon size and anchor around the projected position.
    public static final boolean isPointNearMarker(MapMarker marker, Point point, MapProjection projection) {
        LatLng a = marker.getPosition();
        Checks.checkNotNull(a);
        Point a2;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteProxy delegate = (ProjectionDelegate) projection.delegate;
            // Transaction code 2 sends the LatLng and reads back a wrapped Point. The reply parcel
            // is recycled once the binder is read, and a RemoteException is rethrown as
            // RemoteCallException.
            Parcel data = delegate.obtainData();
            ParcelWriter.writeParcelable(data, a);
            Parcel reply = delegate.transact(data, 2);
            WrappedObject wrapped = Wrappers.asInterface(reply.readStrongBinder());
            reply.recycle();
            a2 = (Point) Wrappers.unwrap(wrapped);
        } catch (RemoteException e) {
            throw new RemoteCallException(e, 0);
        }
        // The tag must be a MarkerIcon. A null tag fails on icon.anchor and a tag of another type
        // fails on the cast, both outside the guarded block, so these errors propagate to the
        // caller.
        MarkerIcon icon = (MarkerIcon) marker.getTag();
        ValuePair anchor = icon.anchor;
        Exception error;
        check: {
            float floatValue;
            try {
                // The left bound is the projected x minus the anchor fraction times the width. For
                // example, x 100, anchor 0.5 and width 40 give 80, so a point at x 79 is rejected.
                if (!(point.x >= a2.x - ((Number) anchor.first).floatValue() * icon.width)) {
                    return false;
                }
                floatValue = ((Number) anchor.first).floatValue();
            } catch (Exception e) {
                error = e;
                break check;
            }
            // The right bound comes from MathHelper.subMulAdd with 1, the anchor fraction, the
            // width and the projected x. The y axis is checked the same way, using the height.
            if (point.x <= MathHelper.subMulAdd(1.0f, floatValue, icon.width, (float) a2.x)) {
                float floatValue2;
                try {
                    if (!(point.y >= a2.y - ((Number) anchor.second).floatValue() * icon.height)) {
                        return false;
                    }
                    floatValue2 = ((Number) anchor.second).floatValue();
                } catch (Exception e) {
                    error = e;
                    break check;
                }
                if (point.y <= MathHelper.subMulAdd(1.0f, floatValue2, icon.height, (float) a2.y)) {
                    return true;
                }
            }
            return false;
        }
        // Anchor values that are missing or not Numbers end up here: the exception is recorded and
        // the point counts as not near.
        ErrorReporter.INSTANCE.getClass();
        CameraCompatWrapper.closeAll();
        CrashReporter.getInstance().recordException(error);
        return false;
    }
}
