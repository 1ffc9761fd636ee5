/*
 * Holds the arguments of one of two composable calls so the call can be replayed through
 * EffectBlock with a Composer. The constructor chosen sets kind and stores its arguments in six
 * shared fields whose names fit only the layout call. For kind 0 these fields hold callbacks, a
 * ReactionTestRequired and a ReactionResult instead, and invoke casts each one back to the type
 * its branch expects.
 */
package app.reaction;

import androidx.compose.runtime.Composer;
import composer.ComposerKt;

import kotlin.Unit;

import app.payment2.ReactionComposables;
import app.payment2.ReactionTestLayout;

import app.ui.focus.Tokens;

import effects.EffectBlock;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.ReactionTestRequired;

public final class ReactionTestLambda implements EffectBlock {
    // 0 renders the reaction test, 1 renders the test layout
    public final int kind;
    /**
     * Each Object field keeps whatever the active constructor stored in it. Reading a field under
     * the other kind's casts would throw ClassCastException.
     */
    public final Object $value;
    public final Object $onReactionChange;
    public final Object $reactionHesitationError;
    public final Object $rideId;
    public final boolean $trackIssueReported;
    public final Function1 $onTrackIssueChange;

    public ReactionTestLambda(Tokens value, Tokens onReactionChange, String reactionHesitationError, String rideId, boolean trackIssueReported, Function1 onTrackIssueChange, int changed) {
        this.kind = 1;
        this.$value = value;
        this.$onReactionChange = onReactionChange;
        this.$reactionHesitationError = reactionHesitationError;
        this.$rideId = rideId;
        this.$trackIssueReported = trackIssueReported;
        this.$onTrackIssueChange = onTrackIssueChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Flags are built from the constant 1 alone, with no change bits captured from the
                // constructor.
                int changedFlags = ComposerKt.updateChangedFlags(1);
                // In this branch $rideId holds the ReactionResult and $value holds the Function1
                // that the kind 0 constructor stored.
                ReactionResult result = (ReactionResult) this.$rideId;
                Function1 onReactionChange = (Function1) this.$onReactionChange;
                ReactionComposables.showReactionTest(this.$onTrackIssueChange, (ReactionTestRequired) this.$reactionHesitationError, (Function1) this.$value, this.$trackIssueReported, result, onReactionChange, currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = ComposerKt.updateChangedFlags(1);
                Tokens value = (Tokens) this.$value;
                Tokens onReactionChange = (Tokens) this.$onReactionChange;
                boolean trackIssueReported = this.$trackIssueReported;
                Function1 onTrackIssueChange = this.$onTrackIssueChange;
                // In this branch each field holds exactly what its name says, as stored by the
                // kind 1 constructor.
                ReactionTestLayout.showTestLayout(value, onReactionChange, (String) this.$reactionHesitationError, (String) this.$rideId, trackIssueReported, onTrackIssueChange, currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for kind 0. The parameter order matches showReactionTest, but the values go into fields
     * named for the layout call, so $rideId keeps the result and $reactionHesitationError keeps
     * the ReactionTestRequired.
     */
    public ReactionTestLambda(Function1 onTrackIssueChange, ReactionTestRequired reactionHesitationError, Function1 value, boolean trackIssueReported, ReactionResult rideId, Function1 onReactionChange, int changed) {
        this.kind = 0;
        this.$onTrackIssueChange = onTrackIssueChange;
        this.$reactionHesitationError = reactionHesitationError;
        this.$value = value;
        this.$trackIssueReported = trackIssueReported;
        this.$rideId = rideId;
        this.$onReactionChange = onReactionChange;
    }
}
