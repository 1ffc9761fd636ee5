/*
 * Selectable entry that pairs a GeoPoint brand with an enabled flag. It supplies the brand's icon
 * and a label, and has value-style equality. The label is the brand's displayName as plain text
 * when the entry is enabled. When disabled, the label is built from a string resource.
 */
package app.payment.ui2;

import app.otp.SelectableItem;
import app.ride.routes.AppBar;
import config.PaymentSheetConfig;
import geo.GeoPoint;

public final class CardBrandChoice implements SelectableItem {
    public final GeoPoint brand;
    public final boolean enabled;

    public CardBrandChoice(GeoPoint brand, boolean enabled) {
        this.brand = brand;
        this.enabled = enabled;
    }

    @Override
    public final PaymentSheetConfig getLabel() {
        boolean enabled = this.enabled;
        GeoPoint brand = this.brand;
        if (enabled) {
            // Enabled entries show displayName unchanged.
            return AppBar.fromText(brand.displayName);
        }
        // Disabled entries format resource 2132018120 with displayName as its single argument.
        return AppBar.fromResource(2132018120, new Object[]{brand.displayName});
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardBrandChoice)) {
            return false;
        }
        CardBrandChoice cardBrandChoice = (CardBrandChoice) other;
        GeoPoint otherBrand = cardBrandChoice.brand;
        // Brands are compared by reference, so two separate GeoPoint objects with equal contents
        // make the choices unequal.
        return this.brand == otherBrand && this.enabled == cardBrandChoice.enabled;
    }

    @Override
    public final Integer getIcon() {
        return this.brand.icon;
    }

    public final int hashCode() {
        // The enabled flag adds 1231 and the disabled flag adds 1237, the same values
        // Boolean.hashCode returns.
        return (this.brand.hashCode() * 31) + (this.enabled ? 1231 : 1237);
    }

    public final String toString() {
        return "CardBrandChoice(brand=" + this.brand + ", enabled=" + this.enabled + ")";
    }
}
