/*
 * Captures the arguments for one of two list-style composables and replays them when invoke runs
 * with a Composer. Kind 0, from the constructor taking an ArrayList, draws
 * PaymentMethodsContent.renderPaymentMethodsList. Kind 1 draws AttributeCollectorCardKt.c. The
 * header, footer and extra fields are typed Object and hold different types depending on kind.
 * invoke casts them back, so each field's content must match the constructor that set kind.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import androidx.compose.ui.Modifier;
import app.payment2.PaymentMethodsContent;
import forms.ItemStyle;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AttributeCollectorWrapper implements fi.d_2 {
    /**
     * Decides both which composable runs and how header, footer and extra are cast in invoke.
     */
    public final int kind;
    public final Modifier modifier;
    public final List items;
    /**
     * Holds the selection model for kind 0 and a List for kind 1.
     */
    public final Object header;
    /**
     * Holds an ItemStyle for kind 0 and a List for kind 1.
     */
    public final Object footer;
    public final boolean enabled;
    public final Function1 onClick;
    public final int index;
    /**
     * Holds an i0.z_2 for kind 0 and a String for kind 1.
     */
    public final Object extra;
    public final int changed;

    /**
     * Sets kind 1. header and footer are Lists here, and extra is a String.
     */
    public AttributeCollectorWrapper(Modifier modifier, List items, List header, List footer, String extra, boolean enabled, Function1 onClick, int index, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.header = header;
        this.footer = footer;
        this.extra = extra;
        this.enabled = enabled;
        this.onClick = onClick;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = E0.c_2.K(this.changed | 1);
                // This cast succeeds because the kind 0 constructor accepts only an ArrayList for
                // items.
                ArrayList arrayList = (ArrayList) this.items;
                int index = this.index;
                boolean enabled = this.enabled;
                com.stripe.android.paymentsheet.model.e_2 selection = (com.stripe.android.paymentsheet.model.e_2) this.header;
                Function1 onClick = this.onClick;
                ItemStyle itemStyle = (ItemStyle) this.footer;
                PaymentMethodsContent.renderPaymentMethodsList(arrayList, index, enabled, selection, onClick, itemStyle, this.modifier, (i0.z_2) this.extra, composer, changedFlags);
                return Unit.a;
            default:
                // Unlike kind 0, this branch returns whatever AttributeCollectorCardKt.c returns.
                // It also passes the caller's Integer as a plain int next to the stored changed
                // value, with no E0.c_2.K step.
                return AttributeCollectorCardKt.c(this.modifier, this.items, (List) this.header, (List) this.footer, (String) this.extra, this.enabled, this.onClick, this.index, this.changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Sets kind 0. The selection goes into header, itemStyle into footer, and extra into extra,
     * matching the casts in invoke's first branch.
     */
    public AttributeCollectorWrapper(ArrayList items, int index, boolean enabled, com.stripe.android.paymentsheet.model.e_2 selection, Function1 onClick, ItemStyle itemStyle, Modifier modifier, i0.z_2 extra, int changed) {
        this.kind = 0;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.header = selection;
        this.onClick = onClick;
        this.footer = itemStyle;
        this.modifier = modifier;
        this.extra = extra;
        this.changed = changed;
    }
}
