package app.ui.booking;

import app.payment.ui2.ButtonState;

import pending.PendingValue;

import notifications.NotificationPayload;
import notifications.NotificationDispatcher;
import notifications.NotificationKey;
import notifications.NotificationKeys;
import notifications.NotificationStore;

import phoneconfirmation.ResendState;
import phoneconfirmation.Companion;
import phoneconfirmation.PhoneConfirmationViewModel;

import sheet.SheetState;

import app.reflect.DispatchQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mapper with a fixed flag. Each kind applies update to a different state type.
 */
public final class ValueMapper implements Function1 {
    public final int kind;
    public final boolean update;

    public ValueMapper(int i, boolean z) {
        this.kind = i;
        this.update = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.update;
        switch (this.kind) {
            case 0:
                return RentVehicleViewState.copy$default((RentVehicleViewState) obj, null, null, null, null, null, this.update, 191);
            case 1:
                {
                    Object pendingValue = (PendingValue) obj;
                    // When update is true, TRUE is returned whatever the input. Otherwise the
                    // input passes through.
                    return z ? Boolean.TRUE : pendingValue;
                }
            case 2:
                {
                    ButtonState buttonState = (ButtonState) obj;
                    // A null input gives a null output.
                    return buttonState != null ? ButtonState.copy$default(buttonState, z) : null;
                }
            case 3:
                {
                    NotificationPayload notificationPayload = (NotificationPayload) obj;
                    Unit unit = Unit.INSTANCE;
                    // The key is set to Unit only when update is false; when it is true the store
                    // is left untouched. Both paths return Unit.
                    if (!z) {
                        DispatchQueue[] properties = NotificationDispatcher.properties;
                        NotificationKey key = NotificationKeys.key;
                        ((NotificationStore) notificationPayload).set(key, unit);
                    }
                    return unit;
                }
            case 4:
                {
                    ResendState resendState = (ResendState) obj;
                    Companion companion = PhoneConfirmationViewModel.Companion;
                    // Kinds 4 and 5 write update into different positions of the resend state and
                    // set the other flags to false.
                    return ResendState.copy$default(resendState, z, false, false, 14);
                }
            case 5:
                {
                    ResendState resendState = (ResendState) obj;
                    Companion companion = PhoneConfirmationViewModel.Companion;
                    return ResendState.copy$default(resendState, false, z, false, 13);
                }
            case 6:
                // Kind 6 passes the negation of update, while the default passes update itself,
                // each with its own mask.
                return SheetState.copy$default((SheetState) obj, false, false, null, null, null, false, !z, false, false, false, false, 16127);
            default:
                return SheetState.copy$default((SheetState) obj, false, false, null, null, null, false, this.update, false, false, false, false, 15615);
        }
    }
}
