/*
 * Sends a reserve-end dialog once a finished tutorial has armed the repository's isSubmitting
 * flow. A finished tutorial sets the flag to true. A later run that sees any other tutorial state
 * while the flag is true clears it and sends one dialog event. Runs with the flag false and the
 * tutorial not finished do nothing; invoke runs a fresh copy from create at once and returns Unit.
 */
package app.sharing.map;

import app.home.DialogUiFactory;
import app.home.ResultUtils;
import app.map.TutorialFinished;
import app.map.TutorialStepper;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import coroutines.jvm.SuspendLambda;

import events.RideEndRequest;

import functions.EffectBlock;

import androidx.navigation.NavOptions;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReserveEndAlert extends SuspendLambda implements EffectBlock {
    public final RideRepository ride;
    public final MutableState effect;

    public ReserveEndAlert(RideRepository viewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.ride = viewModel;
        this.effect = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReserveEndAlert reserveEndAlert = new ReserveEndAlert(this.ride, this.effect, continuation);
        return reserveEndAlert;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ReserveEndAlert reserveEndAlert = (ReserveEndAlert) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reserveEndAlert.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        if (((TutorialStepper) this.effect.getValue()) instanceof TutorialFinished) {
            MutableStateFlow controller = this.ride.isSubmitting;
            Boolean value = Boolean.valueOf(true);
            controller.update(null, value);
        } else if (((Boolean) this.ride.isSubmitting.getValue()).booleanValue()) {
            MutableStateFlow controller2 = this.ride.isSubmitting;
            Boolean value2 = Boolean.valueOf(false);
            // Clearing the flag before sending means a repeated run cannot send a second dialog
            // until a finished tutorial sets it again.
            controller2.update(null, value2);
            // The dialog carries localisation keys for title and description and an emoji icon. It
            // is handed to eventLogger rather than shown here.
            RideEndRequest event = DialogUiFactory.create(new DialogArgs(null, "alert.reserve.end.description", new DialogIcon.EmojiDialogIcon(null, "⏰", 0, 5, null), null, "alert.reserve.end.title", null, null, null, false, null, false, null, 4073, null), new NavOptions(false, false, -1, false, false, -1, -1, -1, -1), 4);
            this.ride.eventLogger.send(event);
        }
        return Unit.INSTANCE;
    }
}
