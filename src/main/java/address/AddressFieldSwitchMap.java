/*
 * Builds an array indexed by AddressField ordinal holding 1 for AdministrativeArea, 2 for
 * PostalCode, and 0 for every other constant or for either one absent at run time.
 */
package address;

// Maps AddressField constants to switch case indices
public abstract class AddressFieldSwitchMap {
    public static final int[] $SwitchMap$address$AddressField;

    static {
        int[] is = new int[AddressField.values().length];
        try {
            is[AddressField.AdministrativeArea.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AddressField.PostalCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$address$AddressField = is;
    }
}
