/*
 * Wraps a pager state so that ScrollOffsetCalculator and TrackInvoker can share it as one object.
 */
package app.intercom.compose;

public final class ScrollStateHolder {
    public final androidx.compose.foundation.pager.PagerState state;

    public ScrollStateHolder(androidx.compose.foundation.pager.PagerState state) {
        this.state = state;
    }
}
