/*
 * Holds one barcode field with a name, value, label and numeric type, built on g0_2 and z0, with a
 * single default instance created when the class loads. Its m switch answers case 0 with a
 * constant 1 rather than a stored flag, and its default branch just returns null. getType turns
 * the stored number into a one-based code before returning it.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import proto.MessageBuilder;

public final class BarcodeField extends g0_2 implements z0 {

    private static final BarcodeField DEFAULT_INSTANCE;
    private int bitField0;
    private String name;
    private String value;
    private String label;
    private int type;

    public BarcodeField() {
        this.name = "";
        this.value = "";
        this.label = "";
    }

    // Dispatches the generated-message operations by their one-based id.
    @Override
    public final Object m(int methodId, g0_2 message) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", FieldTypeVerifier.INSTANCE, "", "", ""};
                return new G0_2(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new BarcodeField();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static BarcodeField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The instance built here is the one getDefaultInstance returns and the one passed to
        // MessageBuilder in case 4 of m.
        BarcodeField barcodeField = new BarcodeField();
        DEFAULT_INSTANCE = barcodeField;
        g0_2.h(BarcodeField.class, barcodeField);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    // Maps the stored number 0, 1, 2 to 1, 2, 3; any other number falls back to 1.
    public int getType() {
        int type = this.type;
        int resultValue;

        // resultValue is preset to 2, so a stored 1 needs no inner branch; a stored 2 overrides it
        // to 3, and any other nonzero number, such as 7, sets it to 0.
        if (type != 0) {
            resultValue = 2;
            if (type != 1) {
                if (type != 2) {
                    resultValue = 0;
                } else {
                    resultValue = 3;
                }
            }
        } else {
            resultValue = 1;
        }

        // The 0 marker becomes 1, so a stored 7 gives 1, the same as a stored 0.
        return Integer.valueOf(resultValue == 0 ? 1 : resultValue).intValue();

    }
}
