package app.intercom.compose;

/**
 * Wraps the pager state so it can travel as one typed holder, as ScrollOffsetCalculator and
 * TrackInvoker expect.
 */
public final class ScrollStateHolder {
    public final pager.PagerStateImpl state;

    public ScrollStateHolder(pager.PagerStateImpl state) {
        this.state = state;
    }
}
