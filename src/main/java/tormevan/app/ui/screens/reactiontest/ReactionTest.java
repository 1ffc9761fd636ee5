package tormevan.app.ui.screens.reactiontest;

import java.util.Objects;

/**
 * A reaction test that a vehicle asks for before a ride: its id, the slowest reaction that
 * passes (ms) and, after a failed attempt, the message shown (failure; null before any).
 */
public final class ReactionTest {
    public final int id;
    public final int maxReactionMillis;
    public final String failure;

    public ReactionTest(int id, int maxReactionMillis, String failure) {
        this.id = id;
        this.maxReactionMillis = maxReactionMillis;
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReactionTest)) return false;
        ReactionTest other = (ReactionTest) o;
        return id == other.id && maxReactionMillis == other.maxReactionMillis && Objects.equals(failure, other.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, maxReactionMillis, failure);
    }
}
