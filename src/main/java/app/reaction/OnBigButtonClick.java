/*
 * OnBigButtonClick is an immutable value that holds one reaction time. Unlike the result classes
 * beside it, it does not implement ReactionResult.
 */
package app.reaction;

import androidx.appcompat.widget.N0_2;

public final class OnBigButtonClick {
    public final int reactionTime;

    public OnBigButtonClick(int i) {
        this.reactionTime = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBigButtonClick)) {
            return false;
        }
        OnBigButtonClick onBigButtonClick = (OnBigButtonClick) obj;
        return this.reactionTime == onBigButtonClick.reactionTime;
    }

    @Override
    public final int hashCode() {
        // Hashes to the raw reaction time, which matches equals because equals compares only that
        // field.
        return this.reactionTime;
    }

    @Override
    public final String toString() {
        return N0_2.q(new StringBuilder("OnBigButtonClick(reactionTime="), this.reactionTime, ")");
    }
}
