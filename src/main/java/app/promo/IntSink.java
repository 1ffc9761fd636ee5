/*
 * Writes an int into a shared IntState on each invoke, taking it from the argument in one of three
 * ways chosen by kind. Some kinds unbox an Integer argument. Others read a PackedSize's 64-bit
 * packedValue and keep either its low or its high 32 bits. The state must be an IntStateHolder,
 * because every branch casts it before setting, and every branch returns Unit.
 */
package app.promo;

import kotlin.Unit;
import geometry.PackedSize;
import kotlin.jvm.functions.Function1;
import runtime.IntState;
import runtime.IntStateHolder;

public final class IntSink implements Function1 {
    /**
     * Chooses the decoding. Kinds 1, 3, 23, 24 and 26 take the high half. Kinds 2, 4, 5, 6, 11, 17
     * and 19 unbox an Integer. Every other value, including ones above 27 or below 0, takes the
     * low half.
     */
    public final int kind;
    /**
     * Overwritten on each invoke, so it holds only the most recently decoded int.
     */
    public final IntState state;

    public IntSink(IntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                // Masking with 0xFFFFFFFF keeps the low 32 bits, and the int cast then reads bit
                // 31 as the sign. For example, packedValue 0x0000000A00000014 gives 20.
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 1:
                // The arithmetic shift by 32 brings the high half down, and the int cast drops the
                // sign-extended upper bits, leaving the high half's exact bit pattern. The same
                // packedValue 0x0000000A00000014 gives 10.
                i = (int) (((PackedSize)obj).packedValue >> 32);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 2:
                // A null argument throws NullPointerException on unboxing, and an argument of
                // another type throws ClassCastException.
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 3:
                // Same high-half decoding as kind 1, so 0x0000000A00000014 again gives 10.
                i = (int) (((PackedSize)obj).packedValue >> 32);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 4:
                // Same unboxing as kind 2, so an Integer 7 sets the state to 7.
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 5:
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 6:
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 7:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 8:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 9:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 10:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 11:
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 12:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 13:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 14:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 15:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 16:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 17:
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 18:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 19:
                i = (Integer) obj;
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 20:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 21:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 22:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 23:
                i = (int) (((PackedSize)obj).packedValue >> 32);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 24:
                i = (int) (((PackedSize)obj).packedValue >> 32);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 25:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 26:
                i = (int) (((PackedSize)obj).packedValue >> 32);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            case 27:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
            // Any kind not matched above decodes the low half, the same as kind 0.
            default:
                i = (int) (((PackedSize)obj).packedValue & 4294967295L);
                ((IntStateHolder)this.state).setValue(i);
                return Unit.INSTANCE;
        }
    }
}
