package app.ride.routes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import textstyle.FontWeight;
import textstyle.TextAlign;

/** The screens' styled text, in the form the compiled callers call it (the values given are drawn as they are). */
public final class TextBlock {
    private TextBlock() {}

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object fontFamily,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Object onTextLayout, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        FontSizeUnitKt.StyledText(text, modifier, color, fontSize, fontWeight == null ? 400 : fontWeight.weight,
                textAlign == null ? 0 : textAlign.value, lineHeight, composer, 0);
    }
}
