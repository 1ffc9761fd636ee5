/*
 * NotSafe is an immutable ReactionResult that carries only a reaction time and is compared and
 * hashed by that one int.
 */
package app.reaction;

import androidx.appcompat.widget.N0_2;

public final class NotSafe implements ReactionResult {
    public final int reactionTime;

    public NotSafe(int i) {
        this.reactionTime = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSafe)) {
            return false;
        }
        NotSafe notSafe = (NotSafe) obj;
        return this.reactionTime == notSafe.reactionTime;
    }

    @Override
    public final int hashCode() {
        // The reaction time is itself the hash, so objects that are equal always hash alike, as
        // equals requires.
        return this.reactionTime;
    }

    @Override
    public final String toString() {
        return N0_2.q(new StringBuilder("NotSafe(reactionTime="), this.reactionTime, ")");
    }
}
