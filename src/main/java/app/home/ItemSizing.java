/*
 * Returns item count times spacing as a long, plus the offset fraction times spacing passed
 * through RoundingUtils.roundToLong; e.g. 4 items, spacing 100, fraction 0.25 gives 400 plus
 * roundToLong(25).
 */
package app.home;

import mathutil.RoundingUtils;
import pager.MeasureState;
import runtime.FloatHolder;

public abstract class ItemSizing {
    public static final long measureTotalSize(MeasureState measureState) {
        long l = (long) measureState.getItemCount() * measureState.getSpacing();
        return RoundingUtils.roundToLong(((FloatHolder) measureState.scrollPosition.offsetFraction).getFloatValue() * measureState.getSpacing()) + l;
    }
}
