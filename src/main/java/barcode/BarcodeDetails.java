/*
 * Holds a barcode detail record with a title, subtitle, description, four item lists and an
 * options object, built on g0_2 and z0. One shared default instance is created when the class
 * loads, and getDefaultInstance and cases 4 and 5 of m return it or build from it. The m switch
 * also reports and records a byte flag that starts at 2 and is set to 0 or 1 by its default
 * branch. Each getter returns its stored value directly, except getOptions, which substitutes
 * H_2.n() when no options object is stored.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0;

import proto.MessageBuilder;

public final class BarcodeDetails extends g0_2 implements z0 {
    private static final BarcodeDetails DEFAULT_INSTANCE;

    /**
     * Starts at 2 in the constructor, and only m's default branch changes it: to 0 for a null
     * message and to 1 otherwise. Case 0 of m returns it.
     */
    private byte memoizedIsInitialized;
    private int bitField0;
    private String title;
    private String subtitle;
    private m0_2 leftItems;
    private m0_2 rightItems;
    private m0_2 topItems;
    private m0_2 bottomItems;
    private String description;
    private H_2 options;

    public BarcodeDetails() {
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.subtitle = "";
        this.leftItems = F0_2.d;
        // All four item lists start as the same F0_2.d object, so a fresh instance holds one
        // shared starting list in all four slots.
        this.rightItems = this.leftItems;
        this.topItems = this.leftItems;
        this.bottomItems = this.leftItems;
        this.description = "";
    }

    // Dispatches the generated-message operations by their one-based id.
    @Override
    public final Object m(int methodId, g0_2 message) {
        // Subtracting one makes case 0 handle id 1 and case 5 handle id 6; id 2 has no case of its
        // own and lands in the default branch.
        switch (methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", I_2.class, "", BarcodeField.class, "", "", G_2.class, ""};
                return new G0_2(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new BarcodeDetails();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
        }
    }

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BarcodeDetails barcodeDetails = new BarcodeDetails();
        DEFAULT_INSTANCE = barcodeDetails;
        g0_2.h(BarcodeDetails.class, barcodeDetails);
    }

    public H_2 getOptions() {
        H_2 options = this.options;
        if (options == null) {
            options = H_2.n();
        }
        return options;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public m0_2 getBottomItems() {
        return bottomItems;
    }

    public m0_2 getRightItems() {
        return rightItems;
    }

    public m0_2 getLeftItems() {
        return leftItems;
    }

    public m0_2 getTopItems() {
        return topItems;
    }
}
