/*
 * A restart lambda that captures every argument of a payment methods list call, together with its
 * two changed-flag words and its default flags. On invoke it calls
 * PaymentMethodsScreens.PaymentMethodsList again with the composer it is given. The captured
 * values are fixed at construction, so each restart replays exactly the inputs of the first call.
 */
package app.payment.methods;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.payment.CorporateMethod;

import app.payment2.PaymentMethodsScreens;

import resources.StringResolver;

import runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.EffectBlock;

public final class PaymentMethodsScreenContent implements EffectBlock {
   public final List $items;
   public final boolean $isDefault;
   public final List $options;
   public final Function1 $onDismiss;
   public final Function1 $onSelect;
   public final PhotoUiState $state;
   public final List $sections;
   public final StringResolver $header;
   public final Function1 $onRetry;
   public final String $title;
   public final boolean $isLoading;
   public final boolean $isSelected;
   public final CorporateMethod $corporateMethod;
   public final Function1 $onEdit;
   /**
    * First flag word, covering the earlier parameters. Only this word gets bit 0 set on restart.
    */
   public final int $$changed;
   public final int $$changed1;
   /**
    * Passed through unchanged, so parameters that used their defaults in the first call use them
    * again.
    */
   public final int $default;

   public PaymentMethodsScreenContent(List items, PhotoUiState state, List sections, Function1 onSelect, StringResolver header, Function1 onDismiss, List options, Function1 onRetry, String title, boolean isLoading, boolean isSelected, CorporateMethod corporateMethod, Function1 onEdit, boolean isDefault, int changed, int changed1, int defaultFlags) {
      this.$items = items;
      this.$state = state;
      this.$sections = sections;
      this.$onSelect = onSelect;
      this.$header = header;
      this.$onDismiss = onDismiss;
      this.$options = options;
      this.$onRetry = onRetry;
      this.$title = title;
      this.$isLoading = isLoading;
      this.$isSelected = isSelected;
      this.$corporateMethod = corporateMethod;
      this.$onEdit = onEdit;
      this.$isDefault = isDefault;
      this.$$changed = changed;
      this.$$changed1 = changed1;
      this.$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bit 0 is ORed into the first word only, so a captured value of 4 becomes 5 before
      // updateChangedFlags. The second word goes through without that bit.
      int updatedChanged = ComposerKt.updateChangedFlags(this.$$changed | 1);
      int updatedChanged1 = ComposerKt.updateChangedFlags(this.$$changed1);
      // Arguments are passed in the constructor's order. Several are same-typed Function1 values
      // or booleans, so swapping two would still compile.
      PaymentMethodsScreens.PaymentMethodsList(this.$items, this.$state, this.$sections, this.$onSelect, this.$header, this.$onDismiss, this.$options, this.$onRetry, this.$title, this.$isLoading, this.$isSelected, this.$corporateMethod, this.$onEdit, this.$isDefault, (Composer)composer, updatedChanged, updatedChanged1, this.$default);
      return Unit.INSTANCE;
   }
}
