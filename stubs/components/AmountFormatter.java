// Stand-in for an obfuscated number formatter of R8-merged lambdas (which library holds it the code does not show): the whole number in the default locale's grouping.
package components;

import java.text.NumberFormat;

public final class AmountFormatter {
    private AmountFormatter() {}

    public static String format(Integer value) {
        return NumberFormat.getIntegerInstance().format(value.longValue());
    }
}
