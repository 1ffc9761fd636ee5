/*
 * Each of the three constructors fixes kind (2, 1 or 0) and stores its arguments in fields typed
 * Object wherever the kinds differ. invoke casts those fields back to the types that kind's
 * constructor took. Kind 0 re-invokes SlotLayout with changed normalized through
 * updateChangedFlags and returns Unit. Kind 1 calls PoweredByBadgeKt.b and kind 2 calls
 * BoxedTextLayoutKt.a, each with flags and changed as stored plus the incoming integer, and
 * returns that call's result. A field read under the wrong kind would fail its cast, so kind and
 * constructor must stay paired.
 */
package app.intercom.compose;

import io.intercom.android.sdk.m5.components.PoweredByBadgeKt;
import io.intercom.android.sdk.models.PoweredBy;
import io.intercom.android.sdk.ui.component.BoxedTextLayoutKt;

import app.ride.routes.SlotLayoutKt;

// Restarts one of three composables; kind selects which one.
public final class BadgeContentLambda implements callbacks.EffectBlock {
    /**
     * Set only by the constructors, to 0, 1 or 2.
     */
    public final int kind;
    public final long colorValue;
    /**
     * A ComposableLambda for kind 0, a String for kinds 1 and 2.
     */
    public final Object content;
    public final long backgroundColor;
    /**
     * A ComposableLambda for kind 0, a PoweredByIconType for kind 1, a ComposableContent for kind
     * 2.
     */
    public final Object iconType;
    /**
     * Holds a ComposableLambda, an ActionCallback or a ComposableContent for kinds 0, 1 and 2
     * respectively.
     */
    public final Object contentSlot;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public BadgeContentLambda(androidx.compose.ui.Modifier modifier, String content, long colorValue, long backgroundColor, callbacks.ComposableContent iconType, callbacks.ComposableContent contentSlot, int flags, int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.content = content;
        this.colorValue = colorValue;
        this.backgroundColor = backgroundColor;
        this.iconType = iconType;
        this.contentSlot = contentSlot;
        this.flags = flags;
        this.changed = changed;
    }

    public BadgeContentLambda(String content, PoweredBy.PoweredByIconType iconType, callbacks.ActionCallback contentSlot, androidx.compose.ui.Modifier modifier, long colorValue, long backgroundColor, int flags, int changed) {
        this.kind = 1;
        this.content = content;
        this.iconType = iconType;
        this.contentSlot = contentSlot;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.backgroundColor = backgroundColor;
        this.flags = flags;
        this.changed = changed;
    }

    public BadgeContentLambda(int flags, androidx.compose.ui.Modifier modifier, long colorValue, long backgroundColor, composables.ComposableLambda content, composables.ComposableLambda iconType, composables.ComposableLambda contentSlot, int changed) {
        this.kind = 0;
        this.flags = flags;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.iconType = iconType;
        this.contentSlot = contentSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object parameter) {
        // Any kind other than 0 or 1 takes the default branch, which is the kind 2 path.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer) composer;
                ((Integer) parameter).getClass();
                // Sets the lowest bit before normalizing, so changed 6 becomes 7.
                int updatedParameter = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                composables.ComposableLambda contentSlotLambda = (composables.ComposableLambda) this.contentSlot;
                SlotLayoutKt.SlotLayout(this.flags, this.modifier, this.colorValue, this.backgroundColor,
                        (composables.ComposableLambda) this.content, (composables.ComposableLambda) this.iconType,
                        contentSlotLambda, compose, updatedParameter);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int var5 = (Integer) parameter;
                String contentString = (String) this.content;
                PoweredBy.PoweredByIconType iconTypeObj = (PoweredBy.PoweredByIconType) this.iconType;
                callbacks.ActionCallback contentSlotLambda = (callbacks.ActionCallback) this.contentSlot;
                // flags and changed go to the callee unchanged, in that order, after the two
                // colors.
                int paddingValues = this.flags;
                int colorValue = this.changed;
                return PoweredByBadgeKt.b(
                        contentString, iconTypeObj, contentSlotLambda, this.modifier,
                        this.colorValue, this.backgroundColor, paddingValues,
                        colorValue, composer2, var5
                );
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int var5 = (Integer) parameter;
                String contentString = (String) this.content;
                int paddingValues = this.flags;
                int colorValue = this.changed;
                return BoxedTextLayoutKt.a(this.modifier, contentString, this.colorValue, this.backgroundColor,
                        (callbacks.ComposableContent) this.iconType, (callbacks.ComposableContent) this.contentSlot,
                        paddingValues, colorValue, composer2, var5);
            }
        }
    }
}
