/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. Kind 0 calls InviteButton.Content with a Modifier in payload. Kind 1 calls
 * RiderMapContent.AnimatedOverlay with a Function1 in payload. The two kinds swap which int is the
 * changed mask: kind 0 updates number and passes otherNumber through, while kind 1 updates
 * otherNumber and passes number as an ordinary argument.
 */
package app.ui2;

import app.payment2.InviteButton;
import app.payment2.RiderMapContent;
import kotlin.Unit;
import functions.EffectBlock;
import kotlin.jvm.functions.Function1;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements EffectBlock {
    public final int kind;
    public final boolean flag;
    /**
     * Typed Object because it holds a Modifier for kind 0 and a Function1 for kind 1. Each branch
     * casts it back.
     */
    public final Object payload;
    public final boolean otherFlag;
    public final int number;
    public final int otherNumber;

    public ContentLambda(boolean flag, Modifier modifier, boolean otherFlag, int number, int otherNumber) {
        this.kind = 0;
        this.flag = flag;
        this.payload = modifier;
        this.otherFlag = otherFlag;
        this.number = number;
        this.otherNumber = otherNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // ORing with 1 sets bit 0 before update, so a mask of 6 becomes 7.
                int changed = ChangedFlags.update(this.number | 1);
                boolean otherFlag = this.otherFlag;
                int otherNumber = this.otherNumber;
                // The argument order differs from the field order: the updated mask comes before
                // otherNumber, not after the flags.
                InviteButton.Content(this.flag, (Modifier)this.payload, otherFlag, composer, changed, otherNumber);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer)obj;
                ((Number)obj2).intValue();
                // For kind 1 the mask is otherNumber, because the second constructor stores it
                // there.
                int changed2 = ChangedFlags.update(this.otherNumber | 1);
                RiderMapContent.AnimatedOverlay(this.flag, this.otherFlag, (Function1)this.payload, this.number, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(boolean flag, boolean otherFlag, Function1 payload, int number, int otherNumber) {
        this.kind = 1;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.payload = payload;
        this.number = number;
        this.otherNumber = otherNumber;
    }
}
