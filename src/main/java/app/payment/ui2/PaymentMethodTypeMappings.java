/*
 * Fills an int array, once when the class loads, with one slot per PaymentMethodType constant:
 * ordinal 1 gets 1, ordinal 0 gets 2, ordinal 5 gets 3 and ordinal 34 gets 4. Every other slot
 * stays 0.
 */
package app.payment.ui2;

import android.os.Parcelable;

import paymentmethods.PaymentMethodType;

// Ordinal-to-branch table used by switch statements over PaymentMethodType.
public abstract class PaymentMethodTypeMappings {
    public static final int[] $SwitchMap$paymentmethods$PaymentMethodType;

    static {
        // Sized from values(), so writing index 34 needs at least 35 constants; an
        // ArrayIndexOutOfBoundsException is not among the errors caught below.
        int[] is = new int[PaymentMethodType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError in one leaves that slot at 0 and
        // the remaining writes still run.
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            is[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            is[34] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$paymentmethods$PaymentMethodType = is;
    }
}
