/*
 * invoke looks up the TabPosition at itemIndex in the supplied list and wraps it in an offset
 * lambda inside a modifier. It then reads the color palette from a composition local. That
 * modifier and the palette's tint go to TabDefaults.indicator.
 */
package app.intercom.compose;

import material.TabDefaults;
import material.TabOffsetLambda;
import material.TabPosition;

import java.util.List;

// Draws the indicator under the tab at the stored index.
public final class ListItemContentLambda implements callbacks.ComposableContent {
    public final int itemIndex;

    public ListItemContentLambda(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke(Object items, Object context, Object index) {
        List list = (List) items;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) context;
        ((Number) index).intValue();
        TabDefaults mathTask = TabDefaults.INSTANCE;
        // itemIndex must be within the list's range; List.get throws otherwise.
        TabPosition item = (TabPosition) list.get(this.itemIndex);

        TabOffsetLambda offsetLambda = new TabOffsetLambda(2, item);
        ui.FactoryModifier contentLambda = new ui.FactoryModifier(offsetLambda);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The start and end of this group must stay paired around consume.
        composerImpl.startReplaceGroup(-1555553176);
        theme.ColorPalette mathTask2 = (theme.ColorPalette) composerImpl.consume(theme.ThemeLocals.LocalColorPalette);
        composerImpl.endGroup(false);
        long fillColor = mathTask2.tint();
        int dashPathEffect = 48;
        mathTask.indicator(2, dashPathEffect, 0, fillColor, composer, contentLambda);
        return kotlin.Unit.INSTANCE;
    }
}
