/*
 * With kind 0, computes bottom sheet anchors from the measured sheet size and the layout
 * constraints, then picks a target value; with kind 1, replays a SheetContent call. Anchors go
 * into an insertion-ordered map: partially expanded, then expanded, then hidden. Each anchor is
 * optional, depending on the sheet state's skip flags and on whether the sheet height equals
 * amount. The target prefers anchors present in the map and falls back to the current value when
 * none of its candidates is present.
 */
package app.intercom.compose;

import app.sheets.SheetContentKt;

import errors.UnmatchedBranchException;
import functions.EffectBlock;
import kotlin.Pair;
import lang.UnitResult;
import material.BottomSheetValue;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import screens.ContentModel;
import unit.Bounds;
import unit.SizeValue;

import java.util.LinkedHashMap;

public final class SheetAnchorsLambda implements EffectBlock {
    public final int kind;
    /**
     * The SheetState for kind 0 and the ContentModel for kind 1; in kind 0, amount is subtracted
     * from the maximum height to form the partial anchor.
     */
    public final Object subject;
    public final float amount;

    public SheetAnchorsLambda(SheetState subject, float amount) {
        this.kind = 0;
        this.subject = subject;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                SizeValue size = (SizeValue) first;
                // The height is the low 32 bits of the packed size value.
                int sizeHeight = (int) (size.packed & 4294967295L);
                float maxHeight = Bounds.maxHeight(((Bounds) second).value);
                float sheetHeight = (float) sizeHeight;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                SheetState sheetState = (SheetState) this.subject;
                boolean skipPartial = sheetState.skipPartial;
                BottomSheetValue bottomSheetValue = BottomSheetValue.PartiallyExpanded;
                float offset = this.amount;
                // Example: with maxHeight 2000, amount 400 and sheet height 1500, the anchors are
                // partial 1600, expanded 500 and hidden 2000; a sheet 2500 tall would clamp
                // expanded to 0.
                if (!skipPartial) {
                    linkedHashMap.put(bottomSheetValue, Float.valueOf(maxHeight - offset));
                }
                BottomSheetValue expandedValue = BottomSheetValue.Expanded;
                // When the sheet height equals amount, no expanded anchor is added, because it
                // would sit at maxHeight minus amount, the same place as the partial anchor.
                if (sheetHeight != offset) {
                    linkedHashMap.put(expandedValue, Float.valueOf(Math.max(maxHeight - sheetHeight, 0.0f)));
                }
                boolean skipHidden = sheetState.skipHidden;
                BottomSheetValue hiddenValue = BottomSheetValue.Hidden;
                if (!skipHidden) {
                    linkedHashMap.put(hiddenValue, Float.valueOf(maxHeight));
                }
                AnchorMap anchors = new AnchorMap(linkedHashMap);
                // The target depends on the current value's ordinal. Ordinal 0 takes hidden if
                // present. Ordinal 1 tries expanded, then partial, then hidden. Ordinal 2 tries
                // partial, then expanded, then hidden. When no candidate is present, the current
                // value is kept, and any other ordinal throws.
                BottomSheetValue value = (BottomSheetValue) sheetState.anchoredState.currentValue.getValue();
                int ordinal = value.ordinal();
                // Pick the initial target: the current value's preferred anchor, falling back to the others present
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnmatchedBranchException();
                        }
                        if (!linkedHashMap.containsKey(bottomSheetValue)) {
                            if (!linkedHashMap.containsKey(expandedValue)) {
                                if (linkedHashMap.containsKey(hiddenValue)) {
                                    bottomSheetValue = hiddenValue;
                                } else {
                                    bottomSheetValue = value;
                                }
                            } else {
                                bottomSheetValue = expandedValue;
                            }
                        }
                    } else if (!linkedHashMap.containsKey(expandedValue)) {
                        if (!linkedHashMap.containsKey(bottomSheetValue)) {
                            if (linkedHashMap.containsKey(hiddenValue)) {
                                bottomSheetValue = hiddenValue;
                            } else {
                                bottomSheetValue = value;
                            }
                        }
                    } else {
                        bottomSheetValue = expandedValue;
                    }
                } else if (!linkedHashMap.containsKey(hiddenValue)) {
                    bottomSheetValue = value;
                } else {
                    bottomSheetValue = hiddenValue;
                }
                // Returns the anchors with the chosen target; after the fallback, the target may
                // not be a key of the map.
                return new Pair(anchors, bottomSheetValue);
            default:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Kind 1 uses a fixed changed mask of 1 and passes the content model and amount to
                // SheetContent.
                int flags = ChangedFlags.update(1);
                SheetContentKt.SheetContent((ContentModel) this.subject, this.amount, composer, flags);
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Builds kind 1, storing the content model and amount.
     */
    public SheetAnchorsLambda(ContentModel subject, float amount, int variant) {
        this.kind = 1;
        this.subject = subject;
        this.amount = amount;
    }
}
