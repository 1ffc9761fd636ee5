/*
 * Failed is an immutable ReactionResult that holds a reaction time and a count of remaining
 * attempts, with value equality over both fields.
 */
package app.reaction;

import androidx.appcompat.widget.N0_2;

public final class Failed implements ReactionResult {
    public final int reactionTime;
    public final int remainingAttempts;

    public Failed(int i, int i2) {
        this.reactionTime = i;
        this.remainingAttempts = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) obj;
        return this.reactionTime == failed.reactionTime && this.remainingAttempts == failed.remainingAttempts;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as reactionTime * 31 + remainingAttempts, so (250, 2) gives 7752.
        // Different pairs can collide, such as (1, 0) and (0, 31), which is harmless because
        // equals still compares both fields.
        return (this.reactionTime * 31) + this.remainingAttempts;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Failed(reactionTime=");
        sb.append(this.reactionTime);
        sb.append(", remainingAttempts=");
        return N0_2.q(sb, this.remainingAttempts, ")");
    }
}
