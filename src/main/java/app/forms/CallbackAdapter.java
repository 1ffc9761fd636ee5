/*
 * Adapts one Function1 to many callback shapes: kind picks how the incoming value is cast,
 * filtered or wrapped before the delegate sees it. Most kinds forward the value, its low 32 bits
 * or a wrapper object and return z_2.a; kind 1 and kinds 17 to 20 instead return a new object or
 * another function's result built around the delegate. Kinds 12 and 25 can drop the value, and any
 * kind above 26 behaves like kind 26.
 */
package app.forms;

import Ef.n_2;

import Ll.q0_2;
import Ll.r0_2;

import N1.l;

import Ph.z_2;

import Rf.x_2;

import Ve.g_2;

import android.view.View;
import android.webkit.WebView;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import fe.k_2;
import fe.t_2;
import fe.u_2;
import fe.v_2;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

public final class CallbackAdapter implements Function1 {

    /**
     * Fixed at construction; the same delegate is reused for every invoke.
     */
    public final int kind;

    public final Function1 delegate;

    public CallbackAdapter(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) value;
                this.delegate.invoke(str);
                return z_2.a;
            case 1:
                // The delegate is not called here; it is stored with the r0_2 value in a new q0_2,
                // which is returned.
                return new q0_2((r0_2) value, this.delegate);
            case 2:
                String str2 = (String) value;
                this.delegate.invoke(str2);
                return z_2.a;
            case 3:
                this.delegate.invoke(new x_2((String) value));
                return z_2.a;
            case 4:
                // the low 32 bits of the packed value
                this.delegate.invoke(Integer.valueOf((int) (((l) value).a & 0xffffffffL)));
                return z_2.a;
            case 5:
                // Kinds 5, 10, 11 and 13 repeat kind 4's narrowing: for a packed
                // 0x0000000500000003 only 3 reaches the delegate.
                this.delegate.invoke(Integer.valueOf((int) (((l) value).a & 0xffffffffL)));
                return z_2.a;
            case 6:
                Integer number = (Integer) value;
                // Unboxing first means a null value throws before the delegate runs; kind 16 does
                // the same.
                number.intValue();
                this.delegate.invoke(number);
                return z_2.a;
            case 7:
                // Kinds 7, 8 and 9 forward the whole l value, upper half included.
                this.delegate.invoke((l) value);
                return z_2.a;
            case 8:
                this.delegate.invoke((l) value);
                return z_2.a;
            case 9:
                this.delegate.invoke((l) value);
                return z_2.a;
            case 10:
                this.delegate.invoke(Integer.valueOf((int) (((l) value).a & 0xffffffffL)));
                return z_2.a;
            case 11:
                this.delegate.invoke(Integer.valueOf((int) (((l) value).a & 0xffffffffL)));
                return z_2.a;
            case 12:
                String str3 = (String) value;
                // Strings of up to 256 characters reach the delegate; a 257-character string is
                // dropped without notice and z_2.a is still returned.
                if (str3.length() <= 256) {
                    this.delegate.invoke(str3);
                }
                return z_2.a;
            case 13:
                this.delegate.invoke(Integer.valueOf((int) (((l) value).a & 0xffffffffL)));
                return z_2.a;
            case 14:
                this.delegate.invoke((ScheduledDate) value);
                return z_2.a;
            case 15:
                this.delegate.invoke((ScheduledTime) value);
                return z_2.a;
            case 16:
                Integer number2 = (Integer) value;
                number2.intValue();
                this.delegate.invoke(number2);
                return z_2.a;
            case 17:
                // Kinds 17 to 20 hand the delegate to the named Intercom function and return
                // whatever it builds, rather than calling the delegate here.
                return SingleChoiceQuestionKt.b(this.delegate, (String) value);
            case 18:
                return LongTextQuestionKt.e(this.delegate, (String) value);
            case 19:
                return ShortTextQuestionKt.g(this.delegate, (String) value);
            case 20:
                return MediaPickerButtonKt.f((List) value, this.delegate);
            case 21:
                // Kinds 21 to 23 wrap the value in a fe type before forwarding it; kind 24 ignores
                // the value and sends a new t_2.
                this.delegate.invoke(new u_2((PaymentSelection) value));
                return z_2.a;
            case 22:
                this.delegate.invoke(new v_2((n_2) value));
                return z_2.a;
            case 23:
                this.delegate.invoke(new k_2((g_2) value));
                return z_2.a;
            case 24:
                this.delegate.invoke(new t_2());
                return z_2.a;
            case 25:
                View view = (View) value;
                // Only WebView instances are forwarded; any other View, or null, is ignored.
                if (view instanceof WebView) {
                    this.delegate.invoke(view);
                }
                return z_2.a;
            case 26:
                this.delegate.invoke((String) value);
                return z_2.a;
            default:
                this.delegate.invoke((String) value);
                return z_2.a;
        }
    }
}
