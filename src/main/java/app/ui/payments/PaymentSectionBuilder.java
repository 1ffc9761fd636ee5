/*
 * Composable content for one animated payment section row, with kind 0 treating item as a
 * CorporateAccount and any other kind treating it as a PaymentMethod. Each call obtains a float
 * holder from the composer's remembered slot and converts its value to dp with the current
 * density, giving the item height. It then emits two pieces of content, each under a left-to-right
 * layout direction. The first is a ScreenContentLambda given the item and the holder. The second
 * is a PaymentSectionContent given the container height, the item height and the item.
 */
package app.ui.payments;

import material.AnimatableDefaults;

import runtime.AnimatedFloat;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.CompositionLocalKey;
import runtime.FloatValueHolder;

import lambdas.ComposableLambdas;

import app.address.ScreenContentLambda;

import kotlin.Unit;

import density.DensityScope;
import density.LayoutDirection;

import locals.LocalDensityKey;

import functions.ComposableContent;

import animation.AnimatedVisibilityScope;

import tormevan.rider.data.payment.CorporateAccount;
import tormevan.rider.data.payment.PaymentMethod;

public final class PaymentSectionBuilder implements ComposableContent {
    /**
     * A value of 0 picks the CorporateAccount branch and every other value runs the PaymentMethod
     * branch, so item must match that type or the casts fail.
     */
    public final int kind;
    public final Object item;
    /**
     * Passed unchanged to PaymentSectionContent, which subtracts the item height from it.
     */
    public final float containerHeight;

    public PaymentSectionBuilder(float containerHeight, int kind, Object item) {
        this.kind = kind;
        this.item = item;
        this.containerHeight = containerHeight;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                Number changed = (Number) obj3;
                // Work is skipped only when changed & 0x11 is 16 and the composer is skipping. For
                // example, changed 16 can skip, while 17 gives 17 and always recomposes.
                if ((changed.intValue() & 0x11) != 16 || !((ComposerImpl) composer).isSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1849434622);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // An EMPTY slot means nothing is remembered yet, so a new holder is created
                    // through AnimatableDefaults.createHolder with argument 1.
                    if (rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = AnimatableDefaults.createHolder(1, composerImpl);
                    }
                    composerImpl.endGroup(false);
                    FloatValueHolder animatedFloat2 = (FloatValueHolder) rememberedValue;
                    // Density converts the holder's pixel value to dp; for example, 60 pixels at
                    // density 2 give 30 dp.
                    float itemHeight = ((DensityScope) composerImpl.consume(LocalDensityKey.LocalDensity)).toDp(((AnimatedFloat) animatedFloat2).floatValue());
                    CompositionLocalKey compositionLocalKey = LocalDensityKey.LocalLayoutDirection;
                    LayoutDirection layoutDirection = LayoutDirection.Ltr;
                    // Both content blocks get the same holder instance, so the value read for
                    // itemHeight and the value handed to ScreenContentLambda come from one object.
                    ComposerKt.provideLocal(compositionLocalKey.provides(layoutDirection), ComposableLambdas.rememberLambda(-132893738, new ScreenContentLambda(3, (CorporateAccount) this.item, animatedFloat2), composerImpl), composerImpl, 56);
                    ComposerKt.provideLocal(compositionLocalKey.provides(layoutDirection), ComposableLambdas.rememberLambda(1934039935, new PaymentSectionContent(this.containerHeight, itemHeight, (CorporateAccount) this.item, 0), composerImpl), composerImpl, 56);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Mirrors case 0 with PaymentMethod items, ScreenContentLambda kind 25,
                // PaymentSectionContent kind 2 and different numbers passed to rememberLambda.
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                Number changed2 = (Number) obj3;
                if ((changed2.intValue() & 0x11) != 16 || !((ComposerImpl) composer2).isSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceGroup(1849434622);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (rememberedValue2 == ComposerDefaults.EMPTY) {
                        rememberedValue2 = AnimatableDefaults.createHolder(1, composerImpl2);
                    }
                    composerImpl2.endGroup(false);
                    FloatValueHolder animatedFloat4 = (FloatValueHolder) rememberedValue2;
                    float itemHeight2 = ((DensityScope) composerImpl2.consume(LocalDensityKey.LocalDensity)).toDp(((AnimatedFloat) animatedFloat4).floatValue());
                    CompositionLocalKey compositionLocalKey2 = LocalDensityKey.LocalLayoutDirection;
                    LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
                    ComposerKt.provideLocal(compositionLocalKey2.provides(layoutDirection2), ComposableLambdas.rememberLambda(1305064915, new ScreenContentLambda(25, (PaymentMethod) this.item, animatedFloat4), composerImpl2), composerImpl2, 56);
                    ComposerKt.provideLocal(compositionLocalKey2.provides(layoutDirection2), ComposableLambdas.rememberLambda(-1745661316, new PaymentSectionContent(this.containerHeight, itemHeight2, (PaymentMethod) this.item, 2), composerImpl2), composerImpl2, 56);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
