/*
 * Body for a lazy row. When invoked with the list scope, it registers one item per element of
 * items, with a content-type function over the same list and a per-item composable built from the
 * captured selection, sizing, sheet state and click data. All of these are captured at
 * construction, so new values need a new instance.
 */
package app.payment.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import composable.ComposableLambda;
import kotlin.Unit;
import lazy.LazyListScope;
import lazy.LazyListScopeImpl;
import lists.IndexedListFunction;
import sheet.PaymentSheetState;

public final class PaymentMethodsLazyItems implements Function1 {
    public final PaymentSheetState sheetState;
    public final ArrayList items;
    public final int selectedIndex;
    public final Function1 onItemClick;
    public final boolean isEnabled;
    public final float itemHeight;
    public final com.stripe.android.paymentsheet.model.e_2 selection;

    public PaymentMethodsLazyItems(ArrayList items, int selectedIndex, com.stripe.android.paymentsheet.model.e_2 selection, float itemHeight, PaymentSheetState sheetState, boolean isEnabled, Function1 onItemClick) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.selection = selection;
        this.itemHeight = itemHeight;
        this.sheetState = sheetState;
        this.isEnabled = isEnabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        ArrayList buttonItems = this.items;
        // The item count is taken once per invoke; the item content receives the list itself.
        int j = buttonItems.size();
        IndexedListFunction contentType = new IndexedListFunction(2, buttonItems);
        PaymentMethodItemContent itemContent = new PaymentMethodItemContent(buttonItems, selectedIndex, selection, itemHeight, sheetState, isEnabled, onItemClick, buttonItems);
        // The per-item content is wrapped with a fixed key, and the items call that follows passes
        // null for its key argument, so no per-item key function is supplied.
        ComposableLambda composableLambda = new ComposableLambda(true, -1091073711, itemContent);
        ((LazyListScopeImpl) scope).items(j, null, contentType, composableLambda);
        return Unit.INSTANCE;
    }
}
