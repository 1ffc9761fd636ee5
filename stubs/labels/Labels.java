// Stand-in for an obfuscated label formatter of an R8-merged lambda: the label as it is, none as empty text.
package labels;

public final class Labels {
    private Labels() {}

    public static String format(String label) {
        return label == null ? "" : label;
    }
}
