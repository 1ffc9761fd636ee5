/*
 * Composable route content that takes the NavController from its composition local, remembers a
 * navigation handler keyed on that controller, and shows the payment methods screen with the
 * handler. The handler is rebuilt only when the controller differs from the last composition or
 * nothing is remembered yet, so recompositions with the same controller reuse it.
 */
package app.payment.methods;

import kotlin.Unit;

import functions.QuadFunction;

import app.dispatch2.NavRouteHandler;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import routing.NavigationHost;

import runtime.ComposerConstants;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import app.payment2.PaymentMethodsScreens;

public final class PaymentMethodsRouteContent implements QuadFunction {
   public static final PaymentMethodsRouteContent INSTANCE = new PaymentMethodsRouteContent();

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changedFlags) {
      CompositionLocal localNavController = NavigationHost.LocalNavController;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      NavController navController = (NavController)composerImpl.consume(localNavController);
      // The group opened here must be closed by endReplaceGroup before the screen is composed, so
      // that the remembered slot keeps a stable position.
      composerImpl.startReplaceGroup(5004770);
      boolean changed = composerImpl.changed(navController);
      Object handler = composerImpl.rememberedValue();
      // A change in the controller, or an EMPTY slot on first composition, replaces the remembered
      // handler.
      if (changed || handler == ComposerConstants.EMPTY) {
         handler = new NavRouteHandler(navController, 11);
         composerImpl.updateRememberedValue(handler);
      }

      Function1 onNavigate = (Function1)handler;
      composerImpl.endReplaceGroup();
      PaymentMethodsScreens.Companion.PaymentMethodsScreen(null, onNavigate, composerImpl, 0, 1);
      return Unit.INSTANCE;
   }
}
