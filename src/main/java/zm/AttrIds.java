/*
 * Gathers four theme attribute ids from R.attr into one array.
 */
package zm;

public abstract class AttrIds {
    public static final int[] attrIds = {R.attr.bottomSheetDialogTheme, R.attr.chatInputFieldStyle, R.attr.chatMessageListStyle, R.attr.roundedImageViewStyle};
}
