/*
 * Maps any ButtonState to null. The argument is cast but otherwise ignored.
 */
package app.payment.ui;

import app.payment.ui2.ButtonState;

import kotlin.jvm.functions.Function1;

public final class NullMapper implements Function1 {
    public static final NullMapper instance = new NullMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast fails on any non-ButtonState argument, even though the result is always null.
        ButtonState buttonState = (ButtonState) obj;
        return null;
    }
}
