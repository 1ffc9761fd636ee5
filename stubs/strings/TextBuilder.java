// R8-merged string helper of the compiled data classes' toString: appends the last value and the closing text.
package strings;

public final class TextBuilder {
    private TextBuilder() {}

    public static String finish(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
