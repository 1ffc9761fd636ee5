// Stand-in for an R8-merged text helper (no library holds it) that address.ScreenHandler (case 0) calls
// before ValueWrapper.wrap; its one caller shows no more of it: it hands the text on unchanged.
package support;

public final class TextConverter {
    private TextConverter() {
    }

    public static String convert(String text) {
        return text;
    }
}
