/*
 * Phone number formatter for a fixed code. Its code is the stored number, its pattern is a plus
 * followed by # marks, its prefix is empty and its transformation is one H_2 built with 3.
 * Filtering keeps only the characters that PhoneNumberFormatter.Companion.isAllowedChar accepts.
 */
package app.otp;

import oi.o_2;
import app.camera.internal.A_2;
import F1.H_2;
import F1.J_2;

public final class FixedPhoneNumberFormatter extends PhoneNumberFormatter {

    public final String number;
    public final H_2 transformation;

    public FixedPhoneNumberFormatter(String str) {
        this.number = str;
        this.transformation = new H_2(3);
    }

    @Override
    public final String getCode() {
        return this.number;
    }

    @Override
    public final String getPattern() {
        return "+############";
    }

    @Override
    public final String getPrefix() {
        return "";
    }

    @Override
    public final J_2 getTransformation() {
        return this.transformation;
    }

    @Override
    public final String format(String str) {
        // Output is built from "+" and the filtered text after o_2.g0 with '0', so the
        // 15-character cap from filter applies here too.
        return A_2.f("+", o_2.g0(new char[]{'0'}, filter(str)));
    }

    @Override
    public final String filter(String str) {
        StringBuilder sb2 = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (PhoneNumberFormatter.Companion.isAllowedChar(ch)) {
                sb2.append(ch);
            }
        }
        String digits = sb2.toString();
        // Math.min keeps substring in range: 9 kept characters stay whole, while 20 are cut to the
        // first 15.
        return digits.substring(0, Math.min(digits.length(), 15));
    }
}
