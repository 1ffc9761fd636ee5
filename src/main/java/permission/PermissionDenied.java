/*
 * Denied permission status that carries whether a rationale should be shown, with value equality
 * and a readable string form.
 */
package permission;

import com.google.accompanist.permissions.PermissionStatus;

public final class PermissionDenied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean z) {
        this.shouldShowRationale = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionDenied)) {
            return false;
        }
        return this.shouldShowRationale == ((PermissionDenied) obj).shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives, so equal instances always hash alike.
        return this.shouldShowRationale ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Denied(shouldShowRationale=" + this.shouldShowRationale + ')';
    }
}
