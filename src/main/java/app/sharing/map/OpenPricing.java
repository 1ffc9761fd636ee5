/*
 * Immutable value holding a vehicle id, its model id, a selected package id and whether pricing
 * packages exist, with equality, hashing and text built over all four fields.
 */
package app.sharing.map;

public final class OpenPricing {
    public final boolean hasPricingPackages;
    public final int selectedPackageId;

    public final int vehicleId;

    public final int vehicleModelId;

    /**
     * Argument order differs from field order: the third int is selectedPackageId and the boolean
     * comes last.
     */
    public OpenPricing(int i, int i2, int i3, boolean z) {
        this.vehicleId = i;
        this.vehicleModelId = i2;
        this.hasPricingPackages = z;
        this.selectedPackageId = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPricing)) {
            return false;
        }
        OpenPricing openPricing = (OpenPricing) obj;
        return this.vehicleId == openPricing.vehicleId && this.vehicleModelId == openPricing.vehicleModelId && this.hasPricingPackages == openPricing.hasPricingPackages && this.selectedPackageId == openPricing.selectedPackageId;
    }

    public final int hashCode() {
        // Booleans hash as 1231 or 1237; vehicleId 1, model 2, packages true and package 3 give
        // ((2+31)*31+1231)*31+3 = 69877.
        return ((((this.vehicleModelId + (this.vehicleId * 31)) * 31) + (this.hasPricingPackages ? 1231 : 1237)) * 31) + this.selectedPackageId;
    }

    public final String toString() {
        StringBuilder sbS = new StringBuilder("OpenPricing(vehicleId=");
        sbS.append(this.vehicleId);
        sbS.append(", vehicleModelId=");
        sbS.append(this.vehicleModelId);
        sbS.append(", hasPricingPackages=");
        sbS.append(this.hasPricingPackages);
        sbS.append(", selectedPackageId=");
        return androidx.appcompat.widget.N0_2.q(sbS, this.selectedPackageId, ")");
    }
}
