package tormevan.app.ui.screens.codescan;

/** The code scanner's arguments: whether the code read is a promo code (else a vehicle's). */
public final class ScanCodeArgs {
    public final boolean isPromoCode;

    public ScanCodeArgs(boolean isPromoCode) {
        this.isPromoCode = isPromoCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanCodeArgs && ((ScanCodeArgs) o).isPromoCode == isPromoCode;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isPromoCode);
    }
}
