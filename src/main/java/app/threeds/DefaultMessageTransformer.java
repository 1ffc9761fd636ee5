/*
 * Holds a live-mode flag and two per-direction byte counters for 3DS2 messages. Equality, hashing
 * and text output are all built over those three fields. It also offers a static check on string
 * values.
 */
package app.threeds;

import androidx.appcompat.widget.N0_2;

import com.nimbusds.jose.EncryptionMethod;

import text.StringUtils;
import text.StringUtils2;

public final class DefaultMessageTransformer implements MessageTransformer {
    public static final EncryptionMethod DEFAULT_CODEC = EncryptionMethod.A128CBC_HS256;
    public final boolean isLiveMode;
    public byte counterSdkToAcs;
    /**
     * Both counters start at zero and are signed bytes, so they range from -128 to 127.
     */
    public byte counterAcsToSdk;

    public DefaultMessageTransformer(boolean isLiveMode) {
        this.isLiveMode = isLiveMode;
        counterSdkToAcs = 0;
        counterAcsToSdk = 0;
    }

    // True when the value holds none of '=', ' ', '+', a line break or '/'
    public static boolean isSafeValue(String value) {
        return !StringUtils2.contains(value, "=", false) && !StringUtils.contains(false, value, " ")
                && !StringUtils.contains(false, value, "+") && !StringUtils.contains(false, value, "\n")
                && !StringUtils.contains(false, value, "/");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultMessageTransformer)) {
            return false;
        }
        DefaultMessageTransformer transformer = (DefaultMessageTransformer) other;
        boolean otherLiveMode = transformer.isLiveMode;
        // Equal only when live mode and both counters all match, the same fields that hashCode
        // mixes.
        if (isLiveMode != otherLiveMode) {
            return false;
        }
        if (counterSdkToAcs != transformer.counterSdkToAcs) {
            return false;
        }
        return counterAcsToSdk == transformer.counterAcsToSdk;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. With live mode on and
        // both counters at zero, the hash is 1231*31*31 = 1182991. The counters are mutable, so
        // the hash follows their current values.
        return ((isLiveMode ? 1231 : 1237) * 31 + counterSdkToAcs) * 31 + counterAcsToSdk;
    }

    @Override
    public String toString() {
        // The counters are read into locals before the text is built.
        byte sdkToAcs = this.counterSdkToAcs;
        byte acsToSdk = this.counterAcsToSdk;
        return N0_2.q(new StringBuilder("DefaultMessageTransformer(isLiveMode=").append(isLiveMode)
                .append(", counterSdkToAcs=").append(sdkToAcs).append(", counterAcsToSdk="), acsToSdk, ")");
    }
}
