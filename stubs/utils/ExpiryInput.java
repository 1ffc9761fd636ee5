// Stand-in for an obfuscated helper of the payment SDK's expiry date field that an R8-merged lambda calls (stripe-android 20.47.3, tried, keeps it internal): the text's digits only.
package utils;

public final class ExpiryInput {
    private ExpiryInput() {}

    public static String digitsOnly(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) digits.append(text.charAt(i));
        }
        return digits.toString();
    }
}
