/*
 * Shows a selection sheet built from a SelectionViewModel's SelectionArgs. SelectionScreen uses
 * the caller's view model or obtains one from the ViewModelStoreOwner, then reads the localized
 * "close.button" label. Each SelectionItem becomes a SelectionRow whose click handler captures the
 * view model and that item. The rows, the title and two references to onDismissRequest are passed
 * to AlertComposable.SelectionSheet. The row list and both references are reused from
 * composerImpl.M() unless their inputs change, and a non-null scope then receives a
 * DispatchFunction2.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dispatch3.DispatchFunction2;
import app.listitems.SelectionRow;
import app.permissions.PermissionStateLambda;
import app.ride.RouteNavigator;
import app.ride.routes.AlertComposable;
import app.selection.SelectionViewModel;
import app.strings.StringResolver;
import app.uikit.LocalizedStringLookup;

import tormevan.app.ui.screens.selection.SelectionArgs;
import tormevan.app.ui.screens.selection.SelectionItem;

import app.payment2.c6_2;
import app.payment2.p7_2;

public abstract class SelectionScreenHost {
   public static final void SelectionScreen(SelectionViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
      E0.q_2 composerImpl = (E0.q_2) composer;
      composerImpl.a0(-1910770747);
      SelectionViewModel resolvedViewModel;
      // Forcing bit 1 on leaves only bit 0 of changed to decide: 0 gives 2 and lets C() choose,
      // while 1 gives 3 and runs the full body.
      if (((changed | 2) & 3) == 2 && composerImpl.C()) {
         composerImpl.S();
         resolvedViewModel = viewModel;
      } else {
         composerImpl.U();
         // With bit 0 set and A() false, the passed viewModel is reused; otherwise one is obtained
         // from the owner the same way LoginRoute does it.
         if ((changed & 1) != 0 && !composerImpl.A()) {
            composerImpl.S();
            resolvedViewModel = viewModel;
         } else {
            composerImpl.Z(1890788296);
            ViewModelStoreOwner owner = a3.a_2.a(composerImpl);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            Wg.f_2 factory = X4.q_2.a(owner, composerImpl);
            composerImpl.Z(1729797275);
            Z2.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Z2.a_2.b;
            ViewModel created = p7_2.g(SelectionViewModel.class, owner, factory, extras, composerImpl);
            composerImpl.p(false);
            composerImpl.p(false);
            resolvedViewModel = (SelectionViewModel) created;
         }

         composerImpl.q();
         // The label is looked up under "close.button" in the StringResolver taken from the view
         // model's localization State.
         String closeLabel = LocalizedStringLookup.localizedString(
               (StringResolver) c6_2.d(resolvedViewModel.localization.strings(), composerImpl).getValue(),
               "close.button", composerImpl);
         SelectionArgs args = resolvedViewModel.args;
         List items = args.items;
         composerImpl.Y(5004770);
         // Rows are rebuilt only when g reports a change in the items list or the stored value is
         // the marker; otherwise the earlier list, with its click lambdas, is reused.
         boolean itemsChanged = composerImpl.g(items);
         Object rows = composerImpl.M();
         Object empty = E0.l.a;
         if (itemsChanged || rows == empty) {
            Iterable source = (Iterable) args.items;
            // Qh.p_2.p(source, 10) gives the initial capacity; an empty items list yields an empty
            // row list.
            int capacity = Qh.p_2.p(source, 10);
            ArrayList list = new ArrayList<>(capacity);
            rows = list;

            for (SelectionItem item : (Iterable<SelectionItem>) source) {
               String id = item.id;
               // A new handler is made per item, capturing that item, so items with duplicate ids
               // still get handlers of their own.
               PermissionStateLambda onClick = new PermissionStateLambda(24, resolvedViewModel, item);
               String title = item.title;
               list.add(new SelectionRow(id, title, onClick));
            }

            composerImpl.j0(rows);
         }

         List rowList = (List) rows;
         composerImpl.p(false);
         composerImpl.Y(5004770);
         boolean dismissChanged = composerImpl.i(resolvedViewModel);
         Object dismiss = composerImpl.M();
         if (dismissChanged || dismiss == empty) {
            // Dismiss and the close button each get their own reference to onDismissRequest, kept
            // through separate Y/M pairs; both are rebuilt when i reports that the view model
            // changed.
            RouteNavigator reference = new RouteNavigator(0, resolvedViewModel, SelectionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 12);
            composerImpl.j0(reference);
            dismiss = reference;
         }

         mi.e_2 dismissFunction = (mi.e_2) dismiss;
         composerImpl.p(false);
         fi.a_2 onDismiss = (fi.a_2) dismissFunction;
         String title = args.title;
         composerImpl.Y(5004770);
         boolean closeChanged = composerImpl.i(resolvedViewModel);
         Object close = composerImpl.M();
         if (closeChanged || close == empty) {
            RouteNavigator reference = new RouteNavigator(0, resolvedViewModel, SelectionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 13);
            composerImpl.j0(reference);
            close = reference;
         }

         mi.e_2 closeFunction = (mi.e_2) close;
         composerImpl.p(false);
         // The rows, title and close label go to SelectionSheet along with both handlers; the
         // remaining arguments are fixed.
         AlertComposable.SelectionSheet(onDismiss, title, rowList, null, closeLabel, (fi.a_2) closeFunction, false, false, composerImpl, 0, 200);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.t();
      if (scope != null) {
         // DispatchFunction2 holds resolvedViewModel and the incoming changed; on the skipped path
         // that is the caller's viewModel.
         scope.d = new DispatchFunction2(resolvedViewModel, changed, 3);
      }
   }

   public abstract void onError(String message, Throwable error);

   public abstract void onComplete();
}
