package app.ui.booking;

import widgets.ItemRenderer;

import runtime.AnimatedFloat;

import app.ui.TextFieldLambdaDispatcher;

import composables.ComposableLambda;

import lazy.LazyListReceiver;
import lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import functions.EffectBlock;

import common.Pair2;

/**
 * Builds the lazy list with one item per element of the first list.
 */
public final class LazyListBuilder implements Function1 {
    public final List length;
    public final Pair2 remainingMinutesElement;
    public final AnimatedFloat seatAdjustmentLayout;
    public final Pair2 seatBasedExtrasRecordFactory;
    public final List seatAdjustmentContainer;
    public final List headerOptions;
    public final EffectBlock tripTypeOption;
    public final Pair2 checkoutCapability;
    public final Pair2 paymentOption;

    public LazyListBuilder(List list, AnimatedFloat animatedFloat, List list2, List list3, EffectBlock effectBlock, Pair2 pair2, Pair2 pair22, Pair2 pair23, Pair2 pair24) {
        this.length = list;
        this.seatAdjustmentLayout = animatedFloat;
        this.headerOptions = list2;
        this.seatAdjustmentContainer = list3;
        this.tripTypeOption = effectBlock;
        this.remainingMinutesElement = pair2;
        this.seatBasedExtrasRecordFactory = pair22;
        this.checkoutCapability = pair23;
        this.paymentOption = pair24;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldLambdaDispatcher textFieldLambdaDispatcher = new TextFieldLambdaDispatcher(4);
        List list = this.length;
        ((LazyListReceiver) ((LazyListScope) obj)).items(list.size(), new ItemRenderer(9, textFieldLambdaDispatcher, list), new KeyLambda(list, 0), new ComposableLambda(true, -1091073711, new ContentLambda(list, list, this.seatAdjustmentLayout, this.headerOptions, this.seatAdjustmentContainer, this.tripTypeOption, this.remainingMinutesElement, this.seatBasedExtrasRecordFactory, this.checkoutCapability, this.paymentOption)));
        return Unit.INSTANCE;
    }
}
