/*
 * Two static factories: a fixed navigation request for locationRationaleRoute, and a LazyItem
 * assembled for index i from an item provider and an items source.
 */
package app.home;

import java.util.List;

import gestures.Orientation;
import lazylayout.ItemsSource;
import modifiers.ItemAlignment;
import modifiers.VerticalAlignment;
import androidx.navigation.NavOptions;
import navroutes.RideEndRequest;
import pager.ItemProvider;
import pager.LazyItem;
import unit.LayoutDirection;

public abstract class LazyLayoutFactory {
    public static RideEndRequest createLocationRationaleRoute() {
        // Every call builds a new request with the same route string, the same NavOptions values
        // and a null third argument.
        return new RideEndRequest("locationRationaleRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), null);
    }

    public static final LazyItem createLazyItem(ItemsSource itemsSource, int i, long j, ItemProvider itemProvider, long j2, Orientation orientation, ItemAlignment itemAlignment, VerticalAlignment verticalAlignment, LayoutDirection layoutDirection, boolean z, int i2) {
        // The key and the items are fetched for the same index i; j only selects items, while j2
        // and the remaining arguments pass straight into LazyItem.
        Object key = itemProvider.getKey(i);
        List items = itemsSource.getItems(i, j);
        return new LazyItem(i, i2, items, j2, key, orientation, itemAlignment, verticalAlignment, layoutDirection, z);
    }
}
