/*
 * A coroutine body that posts a true PaymentMethodUpdatedResult through the view model's
 * navigator. It then registers handlers for six navigation results on one saved-state handle
 * looked up by the payment method route. Each registration is given the scope this coroutine was
 * started with, and create stores that scope on the fresh instance before invokeSuspend reads it.
 */
package app.payment.methods;

import androidx.lifecycle.SavedStateHandle;

import routing.AppNavigator;

import app.ride.routes.ExpandToggle;

import navresults.NavigationResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import kotlin.Unit;

import app.home.ResultUtils;

public final class PaymentNavigationResultsCollector extends SuspendLambda implements EffectBlock {
   /**
    * Set by create before invokeSuspend runs. It stays null on an instance that was not produced
    * by create.
    */
   public Object scope;
   public final PaymentMethodsViewModel viewModel;

   public PaymentNavigationResultsCollector(PaymentMethodsViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      PaymentNavigationResultsCollector collector = new PaymentNavigationResultsCollector(this.viewModel, continuation);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PaymentNavigationResultsCollector)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      AppNavigator navigator = this.viewModel.navigator;
      // Posted before any handler is registered.
      navigator.setResult("PaymentMethodUpdatedResult", null, Boolean.TRUE);
      // All six registrations share this one handle.
      SavedStateHandle handle = navigator.savedStateHandleFor("paymentMethodRoute/{argumentPlaceholder}");
      // The save card cost handler is the only one that also receives the handle.
      ExpandToggle.collectResult(handle, NavigationResult.SaveCardCostNavigationResult, scope, new SaveCardCostResultHandler(this.viewModel, handle, (Continuation)null));
      ExpandToggle.collectResult(handle, NavigationResult.PaymentCardAddedNavigationResult, scope, new PaymentCardAddedResultHandler(this.viewModel, (Continuation)null));
      // This handler takes no view model.
      ExpandToggle.collectResult(handle, NavigationResult.AddPaymentCardNavigationResult, scope, new AddPaymentCardResultHandler(2, (Continuation)null));
      ExpandToggle.collectResult(handle, NavigationResult.WebPaymentSuccessNavigationResult, scope, new WebPaymentSuccessResultHandler(this.viewModel, (Continuation)null));
      ExpandToggle.collectResult(handle, NavigationResult.SelectionNavigationResult, scope, new SelectionResultHandler(this.viewModel, (Continuation)null));
      ExpandToggle.collectResult(handle, NavigationResult.CorporateAccountUpdatedResult, scope, new CorporateAccountUpdatedResultHandler(this.viewModel, (Continuation)null));
      // Nothing here suspends, so the body finishes in a single step once the six registration
      // calls return.
      return Unit.INSTANCE;
   }
}
