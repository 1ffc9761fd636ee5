/*
 * A placement callback with two layouts chosen by kind, which reuse the same four Object fields
 * for different data. Kind 0 keeps a drag state's anchors in step with the measured width,
 * rebuilding them with Closed at minus the width and Open at zero, then places every measured item
 * at the origin. Any other kind lays out up to four measured items and treats $width as the row
 * height.
 */
package app.intercom.compose;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureAction implements Function1 {
    public final int kind;
    public final Object $anchoredState$delegate;
    public final Object $controller;
    public final Object $isLaidOut$delegate;
    public final Object $placeables;
    public final int $width;

    /**
     * The parameter order is width, then kind, then the four slots; for kind 0 they are the
     * controller, the placeables list, the laid-out flag and the offset state, and otherwise the
     * first, second, third and optional fourth item.
     */
    public MeasureAction(int width, int i, Object controller, Object placeables, Object isLaidOut$delegate, Object anchoredState$delegate) {
        this.kind = i;
        this.$controller = controller;
        this.$width = width;
        this.$placeables = placeables;
        this.$isLaidOut$delegate = isLaidOut$delegate;
        this.$anchoredState$delegate = anchoredState$delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                measure.PlacementContext layout = (measure.PlacementContext) obj;
                GateDragState state = ((StateController) this.$controller).state;
                GateAnchors anchors = state.getAnchors();
                GateState gateState = GateState.Closed;
                float closedPosition = anchors.positionOf(gateState);
                // The closed anchor sits at minus the width, so a width of 300 puts Closed at -300
                // and Open at 0.
                float f2 = -(float) this.$width;
                float defaultOffset = GateDefaults.DEFAULT_OFFSET;
                androidx.compose.runtime.MutableState isLaidOut = (androidx.compose.runtime.MutableState) this.$isLaidOut$delegate;
                // Anchors are only rebuilt on the first layout or when the closed position no longer matches the width.
                if (!((Boolean) isLaidOut.getValue()).booleanValue() || closedPosition != f2) {
                    // The flag is set only once; after that a rebuild happens only when the closed
                    // anchor no longer equals minus the width.
                    if (!((Boolean) isLaidOut.getValue()).booleanValue()) {
                        isLaidOut.setValue(Boolean.TRUE);
                    }
                    // The value is written to the shared float state and then read back for the
                    // map, so the map uses the value just stored.
                    runtime.FloatHolder floatHolder = (runtime.FloatHolder) (runtime.MutableFloatState) this.$anchoredState$delegate;
                    floatHolder.setFloatValue(f2);
                    Map map = new LinkedHashMap<>();
                    map.put(gateState, floatHolder.getFloatValue());
                    map.put(GateState.Open, 0.0f);
                    GateAnchors newAnchors = new GateAnchors(map);
                    Object target;
                    // With a NaN offset the nearest-anchor lookup is skipped, and the current
                    // value is kept as the target.
                    if (!Float.isNaN(state.offset.getFloatValue())) {
                        target = newAnchors.closestAnchor(state.offset.getFloatValue());
                        // closestAnchor may return null; in that case the current value is the
                        // fallback as well.
                        if (target == null) {
                            target = state.currentValue.getValue();
                        }
                    } else {
                        target = state.currentValue.getValue();
                    }
                    state.updateAnchors(newAnchors, target);
                }
                ArrayList arrayList = (ArrayList) this.$placeables;
                int size = arrayList.size();
                // All items go to (0, 0), so they are stacked on top of each other.
                for (int index = 0; index < size; index++) {
                    measure.PlacementContext.place(layout, (measure.MeasuredItem) arrayList.get(index), 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Places three items in a row, centred vertically, and the optional fourth item below the first.
                measure.PlacementContext layout2 = (measure.PlacementContext) obj;
                measure.MeasuredItem first = (measure.MeasuredItem) this.$controller;
                // Items are centred vertically inside $width: a row height of 48 and an item
                // height of 20 give y = 14, and integer division rounds odd gaps down, so 48 - 21
                // = 27 gives 13.
                measure.PlacementContext.place(layout2, first, 0, (this.$width - first.height) / 2);
                int secondX = first.width;
                measure.MeasuredItem second = (measure.MeasuredItem) this.$placeables;
                measure.PlacementContext.place(layout2, second, secondX, (this.$width - second.height) / 2);
                // Items are packed left to right with no gap: widths of 30 and 40 put the third
                // item at x = 70.
                int thirdX = secondX + second.width;
                measure.MeasuredItem third = (measure.MeasuredItem) this.$isLaidOut$delegate;
                measure.PlacementContext.place(layout2, third, thirdX, (this.$width - third.height) / 2);
                measure.MeasuredItem optional = (measure.MeasuredItem) this.$anchoredState$delegate;
                if (optional != null) {
                    // The fourth item starts at x = first.width, the same x as the second item,
                    // and at y = $width, the bottom edge of the row.
                    measure.PlacementContext.place(layout2, optional, first.width, this.$width);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
