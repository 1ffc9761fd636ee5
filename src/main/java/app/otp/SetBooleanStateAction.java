/*
 * No-argument action that writes a Boolean into the captured MutableState.
 */
package app.otp;

import kotlin.Unit;

public final class SetBooleanStateAction implements fi.a_2 {
    public final int classId;
    /**
     * The state written on every invoke; the class never reads it back.
     */
    public final androidx.compose.runtime.MutableState state;

    public SetBooleanStateAction(int i, androidx.compose.runtime.MutableState mutableState) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // classId 0 stores true, and any other value, such as 1 or -1, stores false. Each call
        // returns Unit.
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
