/*
 * Stores the inputs of PaymentMethodComposables.PaymentMethodCardLayout and replays them, in the
 * same order, whenever invoke receives a Composer. The inputs are an enabled flag, a
 * CardBrandChoice, a request, a collector, a repository, a list with an index and three callbacks.
 */
package app.payment.ui2;

import androidx.compose.runtime.Composer;
import Ph.Unit;
import app.payment2.PaymentMethodComposables;
import java.util.List;
import kotlin.jvm.functions.Function1;
import sharing.SharingRepository;

public final class FormSectionComposable implements fi.d_2 {
    public final boolean enabled;
    public final CardBrandChoice choice;
    public final SearchRequest request;
    public final VehicleCollector collector;
    public final SharingRepository repository;
    /**
     * Typed Object but set only from the constructor's List, so the cast in invoke holds.
     */
    public final Object items;
    public final int index;
    /**
     * onSelect, onEdit and onRemove are all Function1, so the compiler does not catch a swap
     * between them.
     */
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function1 onRemove;

    public FormSectionComposable(boolean enabled, CardBrandChoice choice, SearchRequest request, VehicleCollector collector, SharingRepository repository, List items, int index, Function1 onSelect, Function1 onEdit, Function1 onRemove, int unused) {
        this.enabled = enabled;
        this.choice = choice;
        this.request = request;
        this.collector = collector;
        this.repository = repository;
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag value is always the fixed 1 through E0.c_2.K, never a stored changed value.
        int changedFlags = E0.c_2.K(1);
        PaymentMethodComposables.PaymentMethodCardLayout(this.enabled, this.choice, this.request, this.collector, this.repository, (List) this.items, this.index, this.onSelect, this.onEdit, this.onRemove, composer, changedFlags);
        return Unit.a;
    }
}
