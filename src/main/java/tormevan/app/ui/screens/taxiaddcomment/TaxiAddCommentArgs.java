package tormevan.app.ui.screens.taxiaddcomment;

import java.util.Objects;

/** The comment screen's arguments: the comment so far and the longest one allowed (JSON in the route). */
public final class TaxiAddCommentArgs {
    public final String comment;
    public final int maxLength;

    public TaxiAddCommentArgs(String comment, int maxLength) {
        this.comment = comment;
        this.maxLength = maxLength;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaxiAddCommentArgs)) return false;
        TaxiAddCommentArgs other = (TaxiAddCommentArgs) o;
        return Objects.equals(comment, other.comment) && Objects.equals(maxLength, other.maxLength);
    }

    @Override
    public int hashCode() {
        return Objects.hash(comment, maxLength);
    }
}
