/*
 * A coroutine body that decodes the selected payment method JSON held by the view model. It builds
 * save card cost arguments from that method's amount and currency plus the captured reference id.
 * It then navigates to the save card cost route with those arguments encoded into the path. Each
 * start goes through create, which builds a fresh instance, and any failure along the way leaves
 * the body unchanged.
 */
package app.payment.methods;

import java.net.URLEncoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import json.ArgumentDecoder;
import json.DecoderConfig;

import androidx.navigation.NavOptions;

import app.home.ResultUtils;

import tormevan.app.ui.screens.savecardcost.SaveCardCostArgs;
import tormevan.rider.data.payment.AddPaymentMethod;

import routing.NavRequest;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import text.StringUtils2;

public final class SaveCardCostNavigationLambda extends SuspendLambda implements EffectBlock {
   public final PaymentMethodsViewModel viewModel;
   public final String $referenceId;

   public SaveCardCostNavigationLambda(PaymentMethodsViewModel viewModel, String referenceId, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.$referenceId = referenceId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SaveCardCostNavigationLambda(this.viewModel, this.$referenceId, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SaveCardCostNavigationLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultUtils.throwOnFailure(result);
         PaymentMethodsViewModel viewModel = this.viewModel;
         // The value must be JSON for AddPaymentMethod. A decoding failure propagates out of this
         // body.
         String methodJson = (String)viewModel.selectedMethodState.getValue();
         AddPaymentMethod method = (AddPaymentMethod)new ArgumentDecoder(new DecoderConfig(0)).adapter(AddPaymentMethod.class).fromJson(methodJson);
         // A null currency becomes an empty string, so the arguments always carry a string.
         String currency = method.currency == null ? "" : method.currency;
         long amount = method.amount;
         // The provider is always "STRIPE".
         SaveCardCostArgs args = new SaveCardCostArgs(amount, currency, this.$referenceId, "STRIPE", null, 16, null);
         String argsJson = new ArgumentDecoder(new DecoderConfig(0)).adapter(SaveCardCostArgs.class).toJson(args);
         // Percent and plus signs are escaped by hand first, and then the whole JSON is
         // URL-encoded. A literal "+" therefore becomes "%2B" and then "%252B", and "%" ends as
         // "%2525". The result replaces the placeholder in the route.
         String route = StringUtils2.replace("saveCardCostRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
               URLEncoder.encode(StringUtils2.replace(StringUtils2.replace(argsJson, "%", "%25", false), "+", "%2B", false), "utf-8"), false);
         NavOptions options = new NavOptions(true, false, -1, false, false, -1, -1, -1, -1);
         NavRequest request = new NavRequest(route, options, null);
         viewModel.navigator.navigate(request);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Every failure, checked or unchecked, leaves through this rethrow.
         throw sneakyThrow(thrown);
      }
   }

   // URLEncoder.encode declares a checked exception; it is passed on unchecked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
