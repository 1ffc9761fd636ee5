/*
 * Takes a measured Size and stores on the marker a copy of its current IconBundle with that width
 * and height. Both kind values lead to the same copy call, so the result does not depend on kind.
 */
package app.map.rental;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import icons.IconBundle;
import markers.MapMarker;

public final class MapSizeListener implements Function1 {
    public final int kind;
    public final MapMarker this$0;

    public MapSizeListener(MapMarker mapMarker, int i) {
        this.kind = i;
        this.this$0 = mapMarker;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Size, and the marker's icon must already be an IconBundle, or the
        // casts throw ClassCastException.
        Size size = (Size) obj;
        MapMarker mapMarker = this.this$0;
        switch (i) {
            case 0:
                mapMarker.setIcon(IconBundle.copy$default((IconBundle) mapMarker.getIcon(), size.getWidth(), size.getHeight(), false, 28));
                return Unit.INSTANCE;
            default:
                mapMarker.setIcon(IconBundle.copy$default((IconBundle) mapMarker.getIcon(), size.getWidth(), size.getHeight(), false, 28));
                return Unit.INSTANCE;
        }
    }
}
