/*
 * Captures the arguments of ReactionComposables.showContent so the call can be replayed through
 * the EffectBlock interface, with the current Composer supplied on each replay.
 */
package app.reaction;

import androidx.compose.runtime.Composer;
import composer.ComposerKt;

import kotlin.Unit;

import app.payment2.ReactionComposables;

import effects.EffectBlock;

public final class ReactionContentLambda implements EffectBlock {
    public final String $actionLabel;
    public final String $title;
    public final String $message;
    public final long $durationMillis;
    public final float $scale;
    public final boolean $enabled;
    /**
     * Change flags captured from the original call. Each replay passes them on with bit 0 forced
     * on.
     */
    public final int $$changed;

    public ReactionContentLambda(String actionLabel, String title, String message, long durationMillis, float scale, boolean enabled, int changed) {
        this.$actionLabel = actionLabel;
        this.$title = title;
        this.$message = message;
        this.$durationMillis = durationMillis;
        this.$scale = scale;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is only cast and checked with getClass, which throws
        // NullPointerException if it is null; its value is not used. The flags come from the
        // captured $$changed, run through updateChangedFlags.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        ReactionComposables.showContent(this.$actionLabel, this.$title, this.$message, this.$durationMillis, this.$scale, this.$enabled, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
