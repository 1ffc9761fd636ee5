/*
 * A restart lambda that holds the eighteen arguments of a payment methods content call. On invoke
 * it replays them into PaymentMethodsScreens.PaymentMethodsContent with the composer it is given.
 * The captured values are fixed at construction, so each restart sends exactly the content of the
 * first call.
 */
package app.payment.methods;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.payment.PaymentMethodsResponse;

import app.payment2.PaymentMethodsScreens;

import resources.StringResolver;

import functions.ActionCallback;
import functions.EffectBlock;

import app.sync.model.MixedHelper;

import runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PaymentMethodsSheetContent implements EffectBlock {
   public final ActionCallback $callbacks;
   public final ActionCallback $cancelCallback;
   public final ActionCallback $confirmCallback;
   /**
    * enabled, isProcessing and showBanner are all booleans, and onAddCard through onOpenHelp are
    * all Function1. A swap among these would compile without any error.
    */
   public final boolean $enabled;
   public final StringResolver $header;
   public final boolean $isProcessing;
   public final MixedHelper $layoutState;
   public final List $methods;
   public final Function1 $onAddCard;
   public final Function1 $onCancel;
   public final Function1 $onOpenHelp;
   public final Function1 $onPay;
   public final Function1 $onRemove;
   public final Function1 $onSelect;
   public final PaymentMethodsResponse $paymentMethodsResponse;
   public final boolean $showBanner;
   public final PhotoUiState $state;
   public final String $title;

   /**
    * Of the constructor arguments, only the eighteen content values are kept as fields.
    */
   public PaymentMethodsSheetContent(StringResolver header, ActionCallback callbacks, PaymentMethodsResponse paymentMethodsResponse, Function1 onAddCard, Function1 onSelect, List methods, Function1 onRemove, MixedHelper layoutState, Function1 onPay, Function1 onCancel, ActionCallback confirmCallback, ActionCallback cancelCallback, String title, boolean enabled, boolean isProcessing, Function1 onOpenHelp, boolean showBanner, PhotoUiState state, int changed) {
      this.$header = header;
      this.$callbacks = callbacks;
      this.$paymentMethodsResponse = paymentMethodsResponse;
      this.$onAddCard = onAddCard;
      this.$onSelect = onSelect;
      this.$methods = methods;
      this.$onRemove = onRemove;
      this.$layoutState = layoutState;
      this.$onPay = onPay;
      this.$onCancel = onCancel;
      this.$confirmCallback = confirmCallback;
      this.$cancelCallback = cancelCallback;
      this.$title = title;
      this.$enabled = enabled;
      this.$isProcessing = isProcessing;
      this.$onOpenHelp = onOpenHelp;
      this.$showBanner = showBanner;
      this.$state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every restart sends the same flags, built from the constant 1, whatever flags the first
      // call received.
      int updatedChanged = ComposerKt.updateChangedFlags(1);
      // Arguments follow the constructor's order, not the order in which the fields are declared.
      PaymentMethodsScreens.PaymentMethodsContent(this.$header, this.$callbacks, this.$paymentMethodsResponse, this.$onAddCard, this.$onSelect, this.$methods, this.$onRemove, this.$layoutState, this.$onPay, this.$onCancel, this.$confirmCallback, this.$cancelCallback, this.$title, this.$enabled, this.$isProcessing, this.$onOpenHelp, this.$showBanner, this.$state, (Composer)composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
