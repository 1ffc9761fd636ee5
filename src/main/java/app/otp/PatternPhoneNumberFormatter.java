/*
 * Formatter driven by a PhoneNumberMetadata, whose prefix, pattern and code are copied at
 * construction, with every # in the pattern turned into 5. Input is filtered to allowed characters
 * and capped at fifteen, and format puts the metadata prefix in front of the result. The
 * transformation is a PhoneNumberTransformation built around this formatter.
 */
package app.otp;

import androidx.appcompat.widget.N0_2;
import oi.o_2;
import F1.J_2;

public final class PatternPhoneNumberFormatter extends PhoneNumberFormatter {
    
    public final PhoneNumberMetadata source;
    public final String prefix;
    public final String pattern;
    public final String placeholder;
    public final PhoneNumberTransformation transformation;

    public PatternPhoneNumberFormatter(PhoneNumberMetadata config) {
        this.source = config;
        this.prefix = config.prefix;
        String str = config.pattern;
        // A null metadata pattern becomes an empty string, and "(###) ###" becomes "(555) 555".
        this.pattern = str == null ? "" : str.replace('#', '5');
        this.placeholder = config.code;
        // Built last, so prefix, pattern and placeholder are already set when it receives this.
        this.transformation = new PhoneNumberTransformation(1, this);
    }

    @Override
    public final String getCode() {
        return this.placeholder;
    }

    @Override
    public final String getPattern() {
        return this.pattern;
    }

    @Override
    public final String getPrefix() {
        return this.prefix;
    }

    @Override
    public final J_2 getTransformation() {
        return this.transformation;
    }

    @Override
    public final String format(String str) {
        return N0_2.r(new StringBuilder(), this.prefix, o_2.g0(new char[]{'0'}, filter(str)));
    }

    @Override
    public final String filter(String str) {
        StringBuilder builder = new StringBuilder();
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            char ch = str.charAt(i);
            if (PhoneNumberFormatter.Companion.isAllowedChar(ch)) {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        return digits.substring(0, Math.min(digits.length(), 15));
    }
}
