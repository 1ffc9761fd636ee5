/*
 * Success is an immutable ReactionResult that holds one reaction time, with equality and hashing
 * based on that int alone.
 */
package app.reaction;

import androidx.appcompat.widget.N0_2;

public final class Success implements ReactionResult {
    public final int reactionTime;

    public Success(int i) {
        this.reactionTime = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        return this.reactionTime == success.reactionTime;
    }

    @Override
    public final int hashCode() {
        // Returns the reaction time unchanged, so Success(320) hashes to 320, the same as
        // NotSafe(320). equals still tells the two apart because it checks the class first.
        return this.reactionTime;
    }

    @Override
    public final String toString() {
        return N0_2.q(new StringBuilder("Success(reactionTime="), this.reactionTime, ")");
    }
}
