/*
 * Holds the arguments of one composable call and makes that call again when invoked with a
 * Composer. Kind 0 calls RentalScreen and kind 1 calls PaymentSheetHost. Each constructor fixes
 * the kind and stores its arguments in shared Object fields, so a field's type depends on the
 * kind, and the casts in invoke must match the constructor that filled them.
 */
package app.map.rental;

import app.payment2.PaymentSheetHostKt;
import app.rider.ui2.BooleanProvider;
import app.ui.rental.RentalScreenKt;
import kotlin.Unit;
import conversations.ConversationArgs;
import functions.ActionCallback;
import functions.EffectBlock;
import kotlin.jvm.functions.Function1;
import location.LocationState;
import androidx.compose.ui.Modifier;
import navigation.NavArguments;
import androidx.navigation.NavController;
import paymentconfig.PaymentSheetConfig;
import paymentmethods.PaymentMethodMetadata;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import app.ride.flow.PaymentSheetAction;
import app.ride.flow.PaymentSheetViewState;

public final class ComposeContentLambda implements EffectBlock {
    /**
     * This is set to 0 by the RentalScreen constructor and to 1 by the PaymentSheetHost
     * constructor.
     */
    public final int kind;
    public final Object state;
    public final Object config;
    public final Object section;
    public final Object sectionState;
    public final Object secondConfig;
    public final Object metadata;
    public final Object model;
    public final Object modifier;
    /**
     * For kind 0 this is RentalScreen's int argument. For kind 1 it is the changed-flags value
     * used to build the flags passed to PaymentSheetHost.
     */
    public final int flags;

    /**
     * The field names do not match the values stored here: secondConfig holds the view model,
     * metadata the BooleanProvider, model the NavController, modifier the NavArguments, and
     * sectionState the second Function1.
     */
    public ComposeContentLambda(ActionCallback actionCallback, int i, LocationState locationState, Function1 function1, RentViewModel rentViewModel, BooleanProvider booleanProvider, NavController navController, NavArguments navArguments, Function1 function12, int i2) {
        this.kind = 0;
        this.state = actionCallback;
        this.flags = i;
        this.config = locationState;
        this.section = function1;
        this.secondConfig = rentViewModel;
        this.metadata = booleanProvider;
        this.model = navController;
        this.modifier = navArguments;
        this.sectionState = function12;
    }

    /**
     * Here the fields follow the PaymentSheetHost parameters in order, and flags holds the
     * caller's changed flags.
     */
    public ComposeContentLambda(ConversationArgs conversationArgs, PaymentSheetConfig paymentSheetConfig, PaymentSheetViewState paymentSheetViewState, PaymentSheetAction paymentSheetAction, PaymentSheetConfig paymentSheetConfig2, PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.paymentsheet.model.c_2 paymentSheetState, Modifier modifier, int i) {
        this.kind = 1;
        this.state = conversationArgs;
        this.config = paymentSheetConfig;
        this.section = paymentSheetViewState;
        this.sectionState = paymentSheetAction;
        this.secondConfig = paymentSheetConfig2;
        this.metadata = paymentMethodMetadata;
        this.model = paymentSheetState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                ((Number) obj2).intValue();
                // flags is passed to RentalScreen as an ordinary argument on this path, so the
                // changed flags are built from 1 alone.
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(1);
                RentalScreenKt.RentalScreen((ActionCallback) this.state, this.flags, (LocationState) this.config, (Function1) this.section, (RentViewModel) this.secondConfig, (BooleanProvider) this.metadata, (NavController) this.model, (NavArguments) this.modifier, (Function1) this.sectionState, composer, iUpdateChangedFlags);
                break;
            default:
                ((Number) obj2).intValue();
                // Bit 1 is ORed into the saved flags before updateChangedFlags, so the repeated
                // call receives the caller's flags plus that bit.
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.flags | 1);
                PaymentSheetHostKt.PaymentSheetHost((ConversationArgs) this.state, (PaymentSheetConfig) this.config, (PaymentSheetViewState) this.section, (PaymentSheetAction) this.sectionState, (PaymentSheetConfig) this.secondConfig, (PaymentMethodMetadata) this.metadata, (com.stripe.android.paymentsheet.model.c_2) this.model, (Modifier) this.modifier, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
