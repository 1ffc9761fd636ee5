/*
 * One zero-argument callback type serving five unrelated actions. kind chooses the branch, and
 * target plus thunk1 to thunk4 are cast to whatever that branch needs, so callers must pass
 * matching types. All state is read when invoke runs, not when the callback is built. Only kind 0
 * returns a value other than Unit.
 */
package app.rider.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;
import android.location.Location;

import app.analytics.DispatchFunction;
import app.dialogs.DialogAction;
import app.dialogs.DialogViewModel;
import app.dispatch.DispatchAction;
import app.fleet.JoinFleetState;
import app.geo.LocationState;
import app.location.LocationResult;
import app.results.ResultArguments;
import app.results.ResultCategory;
import app.results.ResultEnvelope;
import app.results.ResultHandler;
import app.results.ResultSender;
import app.ride.routes.RideRouteLauncher;
import app.rider.ui2.BooleanProvider;
import app.signup.SignUpViewModel;
import app.taxi.screens.TaxiRideViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.taxi.TaxiRide;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RiderUiCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object thunk1;
    public final Object thunk2;
    public final Object thunk3;
    public final Object thunk4;

    public RiderUiCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.target = obj;
        this.thunk1 = obj2;
        this.thunk2 = obj3;
        this.thunk3 = obj4;
        this.thunk4 = obj5;
    }

    @Override
    public final Object invoke() {
        // str stays null except in the default branch, where it becomes an empty string when the
        // phone number fails isNonEmpty.
        String str = null;
        switch (this.kind) {
            case 0:
                // The four flows' current values are read in thunk order and passed as the four
                // arguments of the target function.
                Object value = ((StateFlow) this.thunk1).getValue();
                Object value2 = ((StateFlow) this.thunk2).getValue();
                Object value3 = ((StateFlow) this.thunk3).getValue();
                Object value4 = ((StateFlow) this.thunk4).getValue();
                return ((Function4) this.target).invoke(value, value2, value3, value4);
            case 1:
                LocationState locationState = (LocationState) ((MutableState) this.thunk2).getValue();
                // Nothing is launched while no location state is present, and the route list falls
                // back to an empty list when its state holds null.
                if (locationState != null) {
                    TaxiRide taxiRide = (TaxiRide) ((MutableState) this.thunk3).getValue();
                    Location location = (Location) ((MutableStateFlow) ((TaxiRideViewModel) this.target).paymentRepository.locationHolder.state).getValue();
                    List list = (List) ((MutableState) this.thunk4).getValue();
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    RideRouteLauncher.launch(locationState, taxiRide, location, list, (Context) this.thunk1);
                }
                return Unit.INSTANCE;
            case 2:
                ResultEnvelope resultEnvelope = (ResultEnvelope) this.thunk3;
                // The arguments pair the sender and category with the envelope's code. launch runs
                // with the handler's key before handle receives thunk4 and the envelope's payload
                // with the same sender and category.
                ResultArguments resultArguments = new ResultArguments((ResultSender) this.thunk1, (ResultCategory) this.thunk2, resultEnvelope.code);
                ResultHandler resultHandler = (ResultHandler) this.target;
                resultHandler.launcher.launch(resultArguments, resultHandler.key);
                resultHandler.handler.handle(this.thunk4, resultEnvelope.payload, (ResultSender) this.thunk1, (ResultCategory) this.thunk2);
                return Unit.INSTANCE;
            case 3:
                BooleanProvider booleanProvider = (BooleanProvider) this.target;
                // When the provider reports disabled, a valid location result dispatches a
                // DispatchAction wrapping DispatchFunction(16), while a missing or invalid one
                // calls refresh. When enabled, a DialogAction built from thunk4 and 1 is launched
                // in the thunk2 scope.
                boolean enabled = booleanProvider.isEnabled();
                DialogViewModel dialogViewModel = (DialogViewModel) this.thunk1;
                if (!enabled) {
                    LocationResult locationResult = (LocationResult) ((MutableState) this.thunk3).getValue();
                    if (locationResult != null && locationResult.valid) {
                        DispatchFunction dispatchFunction = new DispatchFunction(16);
                        dialogViewModel.dispatcher.dispatch(new DispatchAction(dispatchFunction));
                    } else {
                        booleanProvider.refresh();
                    }
                } else {
                    f.j_2 payload2 = (f.j_2) this.thunk4;
                    dialogViewModel.coroutineLauncher.launch(new DialogAction(payload2, 1), (CoroutineScope) this.thunk2);
                }
                return Unit.INSTANCE;
            default:
                final MutableState mutableState = (MutableState) this.thunk1;
                JoinFleetState joinFleetState = (JoinFleetState) mutableState.getValue();
                String phoneNumber = joinFleetState.phoneNumber;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                boolean isNonEmpty = SignUpViewModel.isNonEmpty(phoneNumber);
                RiderSettings riderSettings = (RiderSettings) ((MutableState) this.thunk2).getValue();
                boolean z = riderSettings != null ? riderSettings.documentVerificationEnabled : false;
                List files = (List) ((MutableState) this.thunk3).getValue();
                // isValid is true only when the phone number passes isNonEmpty, the settings exist
                // with documentVerificationEnabled set, and the file list is empty. For example, a
                // filled phone with settings absent gives false.
                boolean filesEmpty = z ? files.isEmpty() : false;
                Boolean isValid = Boolean.valueOf(isNonEmpty && filesEmpty);
                MutableState mutableState2 = (MutableState) this.thunk4;
                // The validity flag is written to thunk4 before the phone field is updated.
                mutableState2.setValue(isValid);
                // The phone field update runs inside the object returned by D(null, null) on the
                // current O0.e_2. If the current object is not an O0.e_2, or D returns null, the
                // IllegalStateException below is thrown.
                O0.i_2 current = O0.o_2.k();
                O0.e_2 mutableSnapshot = current instanceof O0.e_2 ? (O0.e_2) current : null;
                if (mutableSnapshot != null) {
                    O0.e_2 takeNestedMutableSnapshot = mutableSnapshot.D(null, null);
                    if (takeNestedMutableSnapshot != null) {
                        try {
                            // The value returned by j is handed to O0.i_2.q in the finally,
                            // whether or not setValue throws.
                            O0.i_2 makeCurrent = takeNestedMutableSnapshot.j();
                            try {
                                JoinFleetState joinFleetState2 = (JoinFleetState) mutableState.getValue();
                                if (!isNonEmpty) {
                                    str = "";
                                }
                                // The copy is taken from the join state read again here and gets
                                // str, which is null when the phone passed isNonEmpty and empty
                                // otherwise. Index 3 selects the delegated property metadata for
                                // the field.
                                signUpViewModel.phoneNumberField.setValue(JoinFleetState.copy(joinFleetState2, str), SignUpViewModel.$$delegatedProperties[3]);
                            } finally {
                                O0.i_2.q(makeCurrent);
                            }
                        } catch (Throwable th) {
                            // On failure, c is called on the nested object and the throwable
                            // propagates; only on success is the object passed to x4.b_2.k.
                            try {
                                throw th;
                            } finally {
                                takeNestedMutableSnapshot.c();
                            }
                        }
                        x4.b_2.k(takeNestedMutableSnapshot);
                        return Unit.INSTANCE;
                    }
                }
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
        }
    }
}
