package app.intercom.compose;

import kotlin.jvm.functions.Function1;

import app.home.RangeUtils;

/**
 * Turns the pager's fractional position into a horizontal offset, mapping pages through indexOf.
 */
public final class ScrollOffsetCalculator implements Function1 {
    public final Function1 $indexOf;
    public final ScrollStateHolder $itemProvider;
    public final int $count;
    public final int $itemSize;
    public final int $spacing;

    public ScrollOffsetCalculator(Function1 indexOf, ScrollStateHolder itemProvider, int count, int itemSize, int spacing) {
        this.$indexOf = indexOf;
        this.$itemProvider = itemProvider;
        this.$count = count;
        this.$itemSize = itemSize;
        this.$spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer currentPage = this.$itemProvider.state.getCurrentPage();
        int intValue = ((Number) this.$indexOf.invoke(currentPage)).intValue();
        androidx.compose.foundation.pager.PagerState controller = this.$itemProvider.state;
        float f = controller.getCurrentPageOffsetFraction();
        // This is the index difference between the current page and its neighbour in the scroll
        // direction. A zero fraction makes signum 0, so the difference is 0.
        float floatValue = ((Number) this.$indexOf.invoke(controller.getCurrentPage() + (int) Math.signum(f))).intValue() - intValue;
        // Interpolates between the two mapped indices. For example, mapped index 2, neighbour 3
        // and fraction 0.25 give 2 + 0.25 * 1 = 2.25.
        float f2 = Math.abs(f) * floatValue + intValue;
        int lastIndex = this.$count - 1;
        // Clamped to the range 0 to count - 1, so a count of 0 clamps to 0.
        float clamped = RangeUtils.coerceIn(f2, 0.0f, lastIndex < 0 ? 0 : lastIndex);
        // The x offset goes into the high 32 bits; the y offset is zero.
        long packed = (long) (int) ((this.$itemSize + this.$spacing) * clamped) << 32 | 0 & 0xffffffffL;
        // For example, item size 40, spacing 8 and position 2.25 give x = (int) 108.
        return new geometry.PackedOffset(packed);
    }
}
