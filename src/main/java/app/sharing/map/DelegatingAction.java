/*
 * When invoked, runs a stored callback against a stored string, and the variant chosen at
 * construction decides how. Variant 0, and any value other than 1, calls the callback with the
 * string and returns Unit. Variant 1 hands both to ChoicePillKt.b and returns whatever that gives
 * back.
 */
package app.sharing.map;

import functions.ActionCallback;

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DelegatingAction implements ActionCallback {
    public final int variant;
    public final Function1 delegate;
    public final String async;

    public DelegatingAction(String str, int i, Function1 function1) {
        this.variant = i;
        this.delegate = function1;
        this.async = str;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.delegate;
        switch (i) {
            case 0:
                function1.invoke(this.async);
                return Unit.INSTANCE;
            case 1:
                return ChoicePillKt.b(function1, this.async);
            default:
                function1.invoke(this.async);
                return Unit.INSTANCE;
        }
    }
}
