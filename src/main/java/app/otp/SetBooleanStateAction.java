package app.otp;

import Ph.Unit;

/**
 * Zero-argument action that writes a fixed Boolean into state.
 */
public final class SetBooleanStateAction implements fi.a_2 {
    public final int classId;
    public final E0.e0_2 state;

    public SetBooleanStateAction(int i, E0.e0_2 mutableState) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only classId 0 sets true; every other value, negative ones included, sets false.
        switch (this.classId) {
            case 0:
                Boolean boolValueOf = Boolean.TRUE;
                state.setValue(boolValueOf);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
