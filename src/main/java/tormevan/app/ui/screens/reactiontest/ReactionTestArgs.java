/*
 * Pairs a reaction test with the ride-start arguments to use once the test is passed, and compares
 * them field by field. Equality rests on ReactionTest's own equals (id, limit and failure message)
 * and on whatever StartRideArgs's equals compares.
 */
package tormevan.app.ui.screens.reactiontest;

import java.util.Objects;

import tormevan.app.ui.screens.startride.StartRideArgs;

/** The reaction test screen's arguments: the test, and the ride to start once it is passed. */
public final class ReactionTestArgs {
    public final ReactionTest reactionTest;
    public final StartRideArgs startRideArgs;

    public ReactionTestArgs(ReactionTest reactionTest, StartRideArgs startRideArgs) {
        this.reactionTest = reactionTest;
        this.startRideArgs = startRideArgs;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReactionTestArgs)) return false;
        ReactionTestArgs other = (ReactionTestArgs) o;
        // Objects.equals treats two null fields as equal, so arguments built without a test or
        // without a ride still compare.
        return Objects.equals(reactionTest, other.reactionTest) && Objects.equals(startRideArgs, other.startRideArgs);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null for either field, which matches equals.
        return Objects.hash(reactionTest, startRideArgs);
    }
}
