/*
 * Stores every argument of the payment methods screen call, so the screen can be composed later as
 * a two-argument lambda that takes the composer. invoke never reads its second argument. It
 * forwards the fields in constructor order to paymentMethodsScreen, adding the composer, the
 * stored changed flags with bit 1 ORed in before conversion, and the stored flags word unchanged.
 */
package app.payment.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.payment2.PaymentMethodsScreen;
import kotlin.Unit;
import form.FormConfig;
import formui.FormUiState;
import functions.BiLambda;
import functions.NoArgLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class PaymentMethodsScreenWrapper implements BiLambda {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final String title;
    public final Function1 onSelect;
    public final FormUiState state;
    public final NoArgLambda onAction;
    public final int changedFlags;
    public final int flags;
    public final com.stripe.android.paymentsheet.model.e_2 selection;
    public final FormConfig config;
    public final Function1 onBack;
    public final List options;
    public final ArrayList items;

    /**
     * Only references are stored, so the list and other objects stay shared with the caller, and
     * changes made to them before invoke are seen by the screen.
     */
    public PaymentMethodsScreenWrapper(boolean isEnabled, ArrayList items, String title, com.stripe.android.paymentsheet.model.e_2 selection, List options, Function1 onSelect, FormConfig config, FormUiState state, Function1 onBack, Modifier modifier, NoArgLambda onAction, int changedFlags, int flags) {
        this.isEnabled = isEnabled;
        this.items = items;
        this.title = title;
        this.selection = selection;
        this.options = options;
        this.onSelect = onSelect;
        this.config = config;
        this.state = state;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        ArrayList arrayList = this.items;
        NoArgLambda action = this.onAction;
        int i2 = this.flags;
        // Order matters: the two Function1 callbacks and the two list arguments share types, so
        // swapping them would still compile.
        PaymentMethodsScreen.paymentMethodsScreen(this.isEnabled, arrayList, this.title, this.selection, this.options, this.onSelect, this.config, this.state, this.onBack, this.modifier, action, composer, i, i2);
        return Unit.INSTANCE;
    }
}
