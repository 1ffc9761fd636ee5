package app.ui.booking;

import runtime.AnimatedFloat;
import runtime.FloatValueHolder;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import density.PackedValue;
import toggle.ToggleState;
import concurrent.CancellableContinuation;

/**
 * The kind picks the action. The no-argument constructor gives kind 2 with a null payload, so its
 * toggle update is skipped.
 */
public final class ResultCallback implements Function1 {
    public final int kind;
    public Object payload;

    public ResultCallback() {
        this.kind = 2;
    }

    public ResultCallback(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * The options are dropped; only the stream is kept, so it can be closed.
     */
    public ResultCallback(BitmapFactory.Options options, InputStream inputStream) {
        this.kind = 1;
        this.payload = inputStream;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Only the low 32 bits are kept: a packed value of 0x0000000500000010 gives
                    // 16. If bit 31 is set, the int is negative.
                    int i = (int) (((PackedValue) obj).packed & 4294967295L);
                    ((FloatValueHolder) ((AnimatedFloat) this.payload)).setValue(i);
                    return Unit.INSTANCE;
                }
            case 1:
                // Close quietly; a failure to close is ignored.
                try {
                    ((InputStream) this.payload).close();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 2:
                {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    ToggleState toggleState = (ToggleState) this.payload;
                    // A null toggle means the value is ignored.
                    if (toggleState != null) {
                        toggleState.enabled = booleanValue;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuation) this.payload).resumeWith(unit);
                    return unit;
                }
        }
    }
}
