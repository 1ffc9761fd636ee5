/*
 * Packs the arguments of one of nine composable calls into a shared set of untyped fields and
 * replays the chosen call from invoke. Each typed constructor fixes kind and maps its parameters
 * onto payload, handler, primary and extra; invoke casts them back according to kind, so each
 * field's real type depends on kind. Kinds 0 to 3 and the default branch return the unit result
 * after the call, and kinds 4 to 7 return whatever the called function returns. The roles of
 * number and mask also change between kinds.
 */
package app.intercom.compose;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.TaxiRideResponseSuccess;

import app.payment2.OptionItemKt;
import app.payment2.OptionListKt;
import app.payment2.TaxiRideKt;

import app.ride.routes.IconLabelKt;

import functions.ActionCallback;
import functions.ComposableContent;
import functions.EffectBlock;
import lambdas.ComposableLambda;
import lang.FunctionBase;
import lang.UnitResult;
import listing.ItemLayout;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import selection.Selector;
import spacing.InsetSpec;
import taxi.RideDetails;
import ui.Alignment2;
import androidx.compose.ui.Modifier;

public final class MultiContentLambda implements EffectBlock {
    /**
     * Selects the branch in invoke: 0 to 7 pick their own case, and 8 or any other value falls
     * into the default branch.
     */
    public final int kind;
    public final int number;
    /**
     * Holds a String for kinds 0, 1 and default, a List for 2 and 5, RideDetails for 3, a
     * Conversation for 4, a Block for 6 and AttributeData for 7.
     */
    public final Object payload;
    /**
     * Holds an ActionCallback for kinds 0, 3, 4 and 5, a Selector for 1 and 2, a Function1 for 6
     * and 7, and an Integer in the default branch.
     */
    public final Object handler;
    public final boolean enabled;
    /**
     * A Modifier in every kind except 3, where it carries the TaxiRideResponseSuccess.
     */
    public final Object primary;
    public final Object extra;
    /**
     * Kinds 1 to 3 use mask as their changed mask; kinds 0, 4 to 7 and default pass it on as a
     * defaults argument.
     */
    public final int mask;

    /**
     * Builds kind 1; number becomes OptionItem's leading int and mask its changed mask.
     */
    public MultiContentLambda(int number, String payload, Selector handler, boolean enabled, Modifier primary, Alignment2 extra, int mask) {
        this.kind = 1;
        this.number = number;
        this.payload = payload;
        this.handler = handler;
        this.enabled = enabled;
        this.primary = primary;
        this.extra = extra;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            // Kind 0 calls TextRow, using number as the changed mask with its lowest bit forced on
            // and passing mask as defaults.
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ChangedFlags.update(this.number | 1);
                ComposableContent content = (ComposableContent) this.extra;
                int defaults = this.mask;
                TextRowKt.TextRow((Modifier) this.primary, (String) this.payload, (ActionCallback) this.handler, this.enabled, content, composer, flags, defaults);
                return UnitResult.INSTANCE;
            }
            // Kind 1 forces the lowest bit of mask, so 4 becomes 5; OptionItem takes no defaults
            // argument.
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ChangedFlags.update(this.mask | 1);
                Alignment2 alignment = (Alignment2) this.extra;
                OptionItemKt.OptionItem(this.number, (String) this.payload, (Selector) this.handler, this.enabled, (Modifier) this.primary, alignment, composer, flags);
                return UnitResult.INSTANCE;
            }
            // Kind 2 calls OptionList with the list payload, number, enabled, the selector, the
            // modifier and the item layout, adjusting mask as kind 1 does.
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ChangedFlags.update(this.mask | 1);
                Modifier modifier = (Modifier) this.primary;
                ItemLayout itemLayout = (ItemLayout) this.extra;
                OptionListKt.OptionList((List) this.payload, this.number, this.enabled, (Selector) this.handler, modifier, itemLayout, composer, flags);
                return UnitResult.INSTANCE;
            }
            // Here the second argument is unboxed with intValue instead of getClass; either way a
            // null or non-Integer value fails before the call.
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int flags = ChangedFlags.update(this.mask | 1);
                TaxiRideKt.TaxiRideCard((TaxiRideResponseSuccess) this.primary, this.enabled, (ActionCallback) this.handler, (RideDetails) this.payload, this.number, (ActionCallback) this.extra, composer, flags);
                return UnitResult.INSTANCE;
            }
            // Kinds 4 to 7 pass the incoming Integer unchanged as the last argument, hand on
            // number and mask without adjusting them, and return the callee's result directly.
            case 4: {
                Composer composer = (Composer) first;
                int changedValue = (Integer) second;
                Conversation conversation = (Conversation) this.payload;
                ActionCallback onClick = (ActionCallback) this.handler;
                int number = this.number;
                int defaults = this.mask;
                return ConversationItemKt.b(conversation, (Modifier) this.primary, (InsetSpec) this.extra, this.enabled, onClick, number, defaults, composer, changedValue);
            }
            // Only the general constructor can produce kind 5, so it must receive ActionCallback
            // instances for handler and extra or the casts here fail.
            case 5: {
                Composer composer = (Composer) first;
                int changedValue = (Integer) second;
                Modifier modifier = (Modifier) this.primary;
                List list = (List) this.payload;
                int number = this.number;
                int defaults = this.mask;
                return BottomBarButtonComponentKt.h(modifier, list, this.enabled, (ActionCallback) this.handler, (ActionCallback) this.extra, number, defaults, composer, changedValue);
            }
            case 6: {
                Composer composer = (Composer) first;
                int changedValue = (Integer) second;
                Block block = (Block) this.payload;
                int number = this.number;
                int defaults = this.mask;
                return ImageBlockKt.a(block, (Modifier) this.primary, (Function1) this.handler, this.enabled, (ImageRenderType) this.extra, number, defaults, composer,
                        changedValue);
            }
            // Kind 7 also comes only from the general constructor; here handler and extra must be
            // Function1 instances.
            case 7: {
                Composer composer = (Composer) first;
                int changedValue = (Integer) second;
                AttributeData attributeData = (AttributeData) this.payload;
                int number = this.number;
                int defaults = this.mask;
                return TextAttributeCollectorKt.k((Modifier) this.primary, attributeData, this.enabled, (Function1) this.handler, (Function1) this.extra, number,
                        defaults, composer, changedValue);
            }
            // Covers kind 8 and any kind outside 0 to 7. The casts need an Integer handler, a
            // String payload and a ComposableLambda extra, and number serves as the changed mask.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ChangedFlags.update(this.number | 1);
                ComposableLambda content = (ComposableLambda) this.extra;
                int defaults = this.mask;
                IconLabelKt.IconLabel((Integer) this.handler, (String) this.payload, (Modifier) this.primary, this.enabled, content, composer, flags, defaults);
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * General constructor with an explicit kind. handler and extra are typed only as FunctionBase,
     * so whether they match the chosen kind shows up only in the casts inside invoke.
     */
    public MultiContentLambda(Modifier modifier, Object payload, boolean enabled, FunctionBase handler, FunctionBase extra, int number, int mask, int kind) {
        this.kind = kind;
        this.primary = modifier;
        this.payload = payload;
        this.enabled = enabled;
        this.handler = handler;
        this.extra = extra;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Builds kind 0 for TextRow.
     */
    public MultiContentLambda(Modifier primary, String payload, ActionCallback handler, boolean enabled, ComposableContent extra, int number, int mask) {
        this.kind = 0;
        this.primary = primary;
        this.payload = payload;
        this.handler = handler;
        this.enabled = enabled;
        this.extra = extra;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Builds kind 6; the Function1 handler and ImageRenderType extra are cast back in that branch.
     */
    public MultiContentLambda(Block payload, Modifier primary, Function1 handler, boolean enabled, ImageRenderType extra, int number, int mask) {
        this.kind = 6;
        this.payload = payload;
        this.primary = primary;
        this.handler = handler;
        this.enabled = enabled;
        this.extra = extra;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Builds kind 4, storing the InsetSpec in extra and the click callback in handler.
     */
    public MultiContentLambda(Conversation payload, Modifier primary, InsetSpec extra, boolean enabled, ActionCallback handler, int number, int mask) {
        this.kind = 4;
        this.payload = payload;
        this.primary = primary;
        this.extra = extra;
        this.enabled = enabled;
        this.handler = handler;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Builds kind 8, the default branch, with the Integer kept in handler.
     */
    public MultiContentLambda(Integer handler, String payload, Modifier primary, boolean enabled, ComposableLambda extra, int number, int mask) {
        this.kind = 8;
        this.handler = handler;
        this.payload = payload;
        this.primary = primary;
        this.enabled = enabled;
        this.extra = extra;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Builds kind 2 for OptionList; mask becomes the changed mask.
     */
    public MultiContentLambda(List payload, int number, boolean enabled, Selector handler, Modifier primary, ItemLayout extra, int mask) {
        this.kind = 2;
        this.payload = payload;
        this.number = number;
        this.enabled = enabled;
        this.handler = handler;
        this.primary = primary;
        this.extra = extra;
        this.mask = mask;
    }

    /**
     * Builds kind 3; the ride response goes into primary and the ride details into payload, unlike
     * the other kinds.
     */
    public MultiContentLambda(TaxiRideResponseSuccess primary, boolean enabled, ActionCallback handler, RideDetails payload, int number, ActionCallback extra, int mask) {
        this.kind = 3;
        this.primary = primary;
        this.enabled = enabled;
        this.handler = handler;
        this.payload = payload;
        this.number = number;
        this.extra = extra;
        this.mask = mask;
    }
}
