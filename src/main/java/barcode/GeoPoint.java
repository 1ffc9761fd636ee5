/*
 * Holds a latitude and longitude pair as doubles, built on g0_2 and z0, with one default instance
 * made when the class loads. It has no explicit constructor, so both coordinates start at 0.0 and
 * the byte flag starts at 2 from its field initializer.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import proto.MessageBuilder;

public final class GeoPoint extends g0_2 implements z0 {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField0;
    private double latitude;
    private double longitude;
    private byte memoizedIsInitialized = 2;

    // Dispatches the generated-message operations by their one-based id.
    @Override
    public final Object m(int methodId, g0_2 message) {
        // As in BarcodeDetails, case 0 reports the flag, and the default branch, which id 2 also
        // reaches, sets it to 0 for a null message and to 1 otherwise.
        switch (methodId - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return new G0_2(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new GeoPoint();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
        }
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeoPoint geoPoint = new GeoPoint();
        DEFAULT_INSTANCE = geoPoint;
        g0_2.h(GeoPoint.class, DEFAULT_INSTANCE);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
