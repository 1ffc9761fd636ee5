/*
 * Holds a barcode result with a name, format, raw and display values, a URL and two nested
 * BarcodeMessage parts, built on g0_2 and z0, with one default instance made when the class loads.
 * Its m switch has the same case layout as the other message classes here: it answers case 0 with
 * a constant 1 and returns null from its default branch. The two nested-message getters substitute
 * BarcodeMessage's default instance when nothing is stored. The string getters return fields that
 * the constructor sets to empty strings.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import proto.MessageBuilder;

public final class BarcodeResult extends g0_2 implements z0 {
    private static final BarcodeResult DEFAULT_INSTANCE;

    private int bitField0;
    private String name;
    private String format;
    private String rawValue;
    private String displayValue;
    private String url;
    /**
     * Both nested messages stay null until set, so read them through their getters, which replace
     * null with the BarcodeMessage default instance.
     */
    private BarcodeMessage primaryMessage;
    private BarcodeMessage secondaryMessage;

    public BarcodeResult() {
        this.name = "";
        this.format = "";
        this.rawValue = "";
        this.displayValue = "";
        this.url = "";
    }

    // Dispatches the generated-message operations by their one-based id.
    @Override
    public final Object m(int methodId, g0_2 message) {
        // Id 4 creates a fresh empty result and id 6 returns the shared default; neither one takes
        // values from this instance's fields.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", ""};
                return new G0_2(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new BarcodeResult();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BarcodeResult barcodeResult = new BarcodeResult();
        DEFAULT_INSTANCE = barcodeResult;
        g0_2.h(BarcodeResult.class, barcodeResult);
    }

    public BarcodeMessage getSecondaryMessage() {
        BarcodeMessage message = secondaryMessage;
        if (message == null) {
            message = BarcodeMessage.getDefaultInstance();
        }
        return message;
    }

    public BarcodeMessage getPrimaryMessage() {
        BarcodeMessage message = primaryMessage;
        if (message == null) {
            message = BarcodeMessage.getDefaultInstance();
        }
        return message;
    }

    public String getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
