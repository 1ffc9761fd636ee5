package app.ui.booking;

import widgets.AnimatableDefaults;

import runtime.AnimatedFloat;
import runtime.AnimatedSpacer;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.EmptyState2;
import runtime.FloatValueHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import platform.LocalDensityKey;

import sections.SectionFooter;
import sections.SectionScaffold;

import density.DensityScope;

import design.SpacingHolder;

import padding.PaddingHolder;

import lazy.ListState;
import lazy.RememberHelpers;

import functions.EffectBlock;
import functions.ComposableContent;

import common.Pair2;

/**
 * Section content that receives the padding. It builds the lazy list items and a scroll effect
 * around one remembered animated value.
 */
public final class ScrollableSectionContent implements ComposableContent {
    public final List content;
    public final Pair2 remainingMinutesElement;
    public final Pair2 seatBasedExtrasRecordFactory;
    public final Pair2 checkoutCapability;
    public final List labels;
    public final EffectBlock rowContent;
    public final List serviceDefinition;
    public final Pair2 paymentOption;

    public ScrollableSectionContent(List list, List list2, List list3, EffectBlock effectBlock, Pair2 pair2, Pair2 pair22, Pair2 pair23, Pair2 pair24) {
        this.content = list;
        this.labels = list2;
        this.serviceDefinition = list3;
        this.rowContent = effectBlock;
        this.remainingMinutesElement = pair2;
        this.seatBasedExtrasRecordFactory = pair22;
        this.checkoutCapability = pair23;
        this.paymentOption = pair24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingHolder paddingHolder = (PaddingHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl;
        // If the padding bits are unset, they are computed: 4 when the padding changed and 2 when
        // it did not. The body is skipped only when the masked flags equal 18 and the composer is
        // skipping.
        if ((((intValue & 6) == 0 ? intValue | (((ComposerImpl) composer).changed(paddingHolder) ? 4 : 2) : intValue) & 19) == 18
                && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ListState create = RememberHelpers.create(0, 0, 3, composer);
            CompositionLocalKey key = LocalDensityKey.key;
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The padding is converted to pixels with the current density. It keys the effect
            // below, so a change in padding recreates that effect.
            int pixels = ((DensityScope) composerImpl2.consume(key)).toPixels(((androidx.compose.foundation.layout.c_2) paddingHolder).b());
            composerImpl2.startGroup(1849434622);
            Object rememberedValue = composerImpl2.rememberedValue();
            EmptyState2 emptyState2 = ComposerDefaults.Empty;
            // This group has no keys, so the animated value is created once and then reused from
            // the remembered slot, whatever the other inputs do.
            AnimatedFloat animatedFloat = (AnimatedFloat) (rememberedValue == emptyState2 ? AnimatableDefaults.create(0, composerImpl2) : rememberedValue);
            composerImpl2.endGroup(false);
            composerImpl2.startGroup(-1224400529);
            // The item builder is rebuilt when any of its eight captured inputs changes. The
            // animated value is not a key because it stays the same across passes.
            boolean changed = composerImpl2.changedInstance(this.content) | composerImpl2.changedInstance(this.labels) | composerImpl2.changedInstance(this.serviceDefinition) | composerImpl2.changed(this.rowContent) | composerImpl2.changedInstance(this.remainingMinutesElement) | composerImpl2.changedInstance(this.seatBasedExtrasRecordFactory);
            Pair2 pair2 = this.checkoutCapability;
            boolean changed2 = changed | composerImpl2.changedInstance(pair2) | composerImpl2.changedInstance(this.paymentOption);
            Object rememberedValue2 = composerImpl2.rememberedValue();
            if (changed2 || rememberedValue2 == emptyState2) {
                LazyListBuilder lazyListBuilder = new LazyListBuilder(this.content, animatedFloat, this.labels, this.serviceDefinition, this.rowContent, this.remainingMinutesElement, this.seatBasedExtrasRecordFactory, this.checkoutCapability, this.paymentOption);
                composerImpl2.updateRememberedValue(lazyListBuilder);
                rememberedValue2 = lazyListBuilder;
            }
            Function1 function1 = (Function1) rememberedValue2;
            composerImpl2.endGroup(false);
            SectionScaffold.layout(null, create, null, null, null, null, false, null, function1, composerImpl2, 0, 509);
            int pixels2 = ((DensityScope) composerImpl2.consume(key)).toPixels(SpacingHolder.zero);
            Integer valueOf = Integer.valueOf(pixels);
            Integer value = ((FloatValueHolder) animatedFloat).value();
            composerImpl2.startGroup(-1224400529);
            // The effect is keyed only on the list state, both pixel values and
            // checkoutCapability. A change in paymentOption or the lists does not recreate it.
            boolean changed3 = composerImpl2.changed(create) | composerImpl2.changed(pixels) | composerImpl2.changedInstance(pair2) | composerImpl2.changed(pixels2);
            Object rememberedValue3 = composerImpl2.rememberedValue();
            if (changed3 || rememberedValue3 == emptyState2) {
                SectionCallback sectionCallback = new SectionCallback(create, pixels, this.checkoutCapability, pixels2, animatedFloat, null);
                composerImpl2.updateRememberedValue(sectionCallback);
                rememberedValue3 = sectionCallback;
            }
            EffectBlock effectBlock = (EffectBlock) rememberedValue3;
            composerImpl2.endGroup(false);
            // The launch is driven by the padding pixels, the current animated value and
            // checkoutCapability.
            AnimatedSpacer.launch(valueOf, value, pair2, effectBlock, composerImpl2);
            SectionFooter.show(create.position(), composerImpl2, 0);
        }
        return Unit.INSTANCE;
    }
}
