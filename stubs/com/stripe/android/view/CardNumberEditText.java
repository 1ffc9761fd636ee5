// Stand-in for the payment provider's SDK (not served here): a plain card-number text field with only the members the app uses.
package com.stripe.android.view;

import android.content.Context;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardNumberEditText extends EditText {
    /** Told whether the card brand may be shown; does nothing until the app sets it. */
    public Function1 D = visible -> Unit.INSTANCE;

    public CardNumberEditText(Context context) {
        super(context);
    }
}
