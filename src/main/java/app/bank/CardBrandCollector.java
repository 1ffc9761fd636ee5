/*
 * Reacts to each emitted Boolean for a card number field. Kind 0 passes the flag to the field's
 * loading callback on the main dispatcher. Every other kind recomputes the field's card brand from
 * the account ranges the field's account range service currently holds. The kind is fixed at
 * construction, so one instance always takes the same branch.
 */
package app.bank;

import app.coroutines.CoroutineSingletons;
import cards.AccountRangeInfo;
import cards.GeoPoint;
import collections.CollectionUtils;
import collections.IterableUtils;
import com.stripe.android.view.CardNumberEditText;
import contexts.CoroutineContexts;
import kotlin.coroutines.Continuation;
import dispatch.Dispatcher;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;
import java.util.List;
import launch.CoroutineLauncher;
import launch.MainContext;
import kotlin.Unit;

public final class CardBrandCollector implements FlowCollector {
    public final int kind;
    public final CardNumberEditText editText;

    public CardBrandCollector(CardNumberEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final Unit unit = Unit.INSTANCE;
        final CardNumberEditText editText = this.editText;
        return switch (kind) {
            default -> {
                // The value must be a Boolean for every kind; any other type fails with
                // ClassCastException here or in the kind 0 branch.
                boolean cbcEligible = (Boolean) value;
                editText.B = cbcEligible;
                Iterable brandInfos = (Iterable) editText.getAccountRangeService().i;
                ArrayList brands = new ArrayList(CollectionUtils.collectionSizeOrDefault(brandInfos, 10));
                for (AccountRangeInfo brandInfo : (Iterable<AccountRangeInfo>) brandInfos) {
                    brands.add(brandInfo.brandInfo.brand);
                }
                // Duplicates are removed and first-seen order is kept, so ranges giving brands A,
                // A, B yield [A, B].
                List distinctBrands = IterableUtils.distinct(IterableUtils.toList(brands));
                if (cbcEligible) {
                    // With [A, B], eligible input picks A as the implicit brand and still offers
                    // both as possible brands; an empty list falls back to Unknown.
                    GeoPoint geoPoint = (GeoPoint) IterableUtils.firstOrNull(distinctBrands);
                    if (geoPoint == null) {
                        geoPoint = GeoPoint.Unknown;
                    }
                    editText.setImplicitCardBrandForCbc$payments_core_release(geoPoint);
                    editText.setPossibleCardBrands$payments_core_release(distinctBrands);
                } else {
                    // Outside the eligible case only one distinct brand counts: [A, B] makes
                    // singleOrNull return null and so gives Unknown, while [A] gives A.
                    GeoPoint geoPoint2 = (GeoPoint) IterableUtils.singleOrNull(distinctBrands);
                    if (geoPoint2 == null) {
                        geoPoint2 = GeoPoint.Unknown;
                    }
                    editText.setCardBrand$payments_core_release(geoPoint2);
                }
                yield unit;
            }
            case 0 -> {
                boolean visibilityEnabled = ((Boolean) value).booleanValue();
                Dispatcher mainDispatcher = MainContext.MAIN;
                // withContext returns COROUTINE_SUSPENDED when the switch to the main dispatcher
                // cannot finish at once; that marker must be returned unchanged so the caller
                // suspends instead of treating the emit as done.
                Object coroutineScope = CoroutineLauncher.withContext(mainDispatcher, new CardNumberVisibilitySuspend(editText, visibilityEnabled, null), continuation);
                if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield coroutineScope;
                }
                yield unit;
            }
        };
    }
}
